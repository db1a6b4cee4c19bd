/*
 * Shows a vertical list of matches built from three string-array resources. When the image-change
 * switch reads "1", it also adds a frame-image overlay that appears after a delay. onCreateView
 * inflates the layout into rootView and starts the overlay cycle. It then passes the match, date
 * and time arrays together to MatchAdapter and attaches a vertical LinearLayoutManager.
 * showFullScreenAd finds its views through rootView, so rootView must be set before it runs.
 */
package com.sellaria.mplivgamesforyou.ui.history;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;

import adapters.MatchAdapter;
import history.HistoryViewModel;

public class HistoryActivity extends Fragment {

    private HistoryViewModel viewModel;
    private RecyclerView recyclerView;
    private String[]matchArray;
    private String[]dateArray;
    private String[]timeArray;

    View rootView;
// Shows a random frame image overlay after a delay; closing it schedules it again
private void showFullScreenAd() {
    // Any switch value other than "1" leaves the overlay hidden and sets no click handlers.
    if (myprefrence.getImgChangeSwitch().equals("1")) {
        ImageView full_img=rootView.findViewById(R.id.full_img);
        // The image is loaded at once, but the container stays hidden until the 3000 ms callback
        // makes it visible.
        Glide.with(getContext())
                .load(myprefrence.frameImages.get(myprefrence.randomInRange(0, 11)))
                .into(full_img);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rootView.findViewById(R.id.bottofullads).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rootView.findViewById(R.id.bottofullads).setVisibility(View.GONE);
                        // Closing hides the overlay and restarts the cycle with a new random image
                        // and another 3-second wait, so it comes back each time it is closed.
                        showFullScreenAd();
                    }
                });
            }
        }, 3000);
        rootView.findViewById(R.id.bottofullads).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myprefrence.openQurekaLinkInBrowser(getContext());
            }
        });

    }
}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel =
                new ViewModelProvider(this).get(HistoryViewModel.class);
         // Stored in a field before showFullScreenAd runs, since that method and its delayed
         // callbacks look views up through rootView.
         rootView = inflater.inflate(R.layout.fragment_history, container, false);

        recyclerView=rootView.findViewById(R.id.recyclerView);
        showFullScreenAd();
        matchArray=getResources().getStringArray(R.array.matchArray);
        dateArray=getResources().getStringArray(R.array.dateArray);
        timeArray=getResources().getStringArray(R.array.timeArray);
        MatchAdapter adapter = new MatchAdapter(getContext(),matchArray,dateArray,timeArray);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        return rootView;
    }

}
