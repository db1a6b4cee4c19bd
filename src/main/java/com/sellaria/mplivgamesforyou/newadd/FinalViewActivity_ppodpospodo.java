/*
 * Shows a final content screen chosen by myprefrence.activityType, then adds to it according to
 * switches stored in myprefrence. After inflating the layout it may start a timed image overlay
 * that opens a link, loads a native ad and a banner when the Google switch is "1", and, when the
 * Appnext switch is "1", builds a horizontal carousel of three random banner images with a row of
 * dots that follows scrolling. The layout has to be set before these steps because each looks up
 * views in it.
 */
package com.sellaria.mplivgamesforyou.newadd;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;
import com.sellaria.mplivgamesforyou.newadd.adapter.PagerLinearLayoutManager;

import java.util.ArrayList;

import carousel.CarouselAdapter;
import carousel.ItemModel;

public class FinalViewActivity_ppodpospodo extends AppCompatActivity {

    AdView bannerAd;
    TemplateView nativeTemplate;
    private TextView messageText;

    /**
     * Shows the exit hint and hands off to onBackPressed, which shows the hint again and finishes.
     */
    public void back(View view) {
        Toast.makeText(this, "Double press back to Exit...", Toast.LENGTH_SHORT).show();
        onBackPressed();
    }


    /**
     * Finishes on the first press; the toast only displays text.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(this, "Double press back to Exit...", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each check compares with a different value, so at most one layout is inflated.
        if (myprefrence.activityType.equals("earn")) {
            setContentView(R.layout.activity_final_view6_ppodpospodo);
        }
        if (myprefrence.activityType.equals("tips")) {
            setContentView(R.layout.activity_final_view7_ppodpospodo);
        }
        if (myprefrence.activityType.equals("team")) {
            setContentView(R.layout.activity_final_view8);
        }
        if (myprefrence.activityType.equals("dollor")) {
            setContentView(R.layout.activity_final_view9_ppodpospodo);
        }

        // Load full screen ad
        loadFullScreenAd();

        // Looked up after the layout is set, since findViewById searches the current content view.
        nativeTemplate = findViewById(R.id.my_template);
        messageText = findViewById(R.id.text);

        try {

            // Only a stored "1" for the Google switch loads the native ad, with the unit id from
            // getGoogleNative; if the switch was never stored, equals throws and the catch below
            // lets onCreate go on to the banner and slider.
            if (myprefrence.getGoogleId().equals("1")) {
                nativeTemplate.setVisibility(View.VISIBLE);

                AdLoader.Builder builder = new AdLoader.Builder(this, myprefrence.getGoogleNative());

                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    private ColorDrawable background;

                    // Runs asynchronously once the request completes, after onCreate has returned;
                    // it styles the template and then binds the ad to it.
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Create styles with custom theme.
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                                .withBackgroundColor(background)
                                .build();

                        // Apply the styles.
                        nativeTemplate.setStyles(styles);

                        // Set the native ad.
                        nativeTemplate.setNativeAd(unifiedNativeAd);
                    }



                }).build().loadAd(new AdRequest.Builder().build());

            } else {

                if (myprefrence.getFbId().equals("1")) {

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // The banner is built in code: unit id and BANNER size are set before loadAd, then the
            // view is added to banner_container, which becomes visible only on this path.
            if (myprefrence.getGoogleId().equals("1")) {

                bannerAd = new AdView(FinalViewActivity_ppodpospodo.this);
                // A failure to set the unit id is only printed, and the request is still made.
                try {
                    bannerAd.setAdUnitId(myprefrence.getGoogleBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AdRequest adRequest = new AdRequest.Builder().build();

                bannerAd.setAdSize(AdSize.BANNER);

                bannerAd.loadAd(adRequest);

                LinearLayout layout = findViewById(R.id.banner_container);

                layout.setVisibility(View.VISIBLE);
                layout.addView(bannerAd);

            } else {

                if (myprefrence.getFbId().equals("1")) {

                } else {

                    if (myprefrence.getAppnextOg().equals("1")) {

                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //------------- Slider View--------------
        setupSlider();


    }

    /**
     * Runs only when the image-change switch is "1". It loads one of the twelve frame drawables at
     * random (index 0 to 11) into full_img and after 3000 ms shows the bottofullads overlay.
     * Closing the overlay hides it and calls this method again, so each close picks a new image
     * and shows the overlay again three seconds later.
     */
    private void loadFullScreenAd() {

        if (myprefrence.getImgChangeSwitch().equals("1")) {

            ImageView imageView = findViewById(R.id.full_img);
            Glide.with(FinalViewActivity_ppodpospodo.this).load(myprefrence.frameImages.get(myprefrence.randomInRange(0, 11))).into(imageView);
            new Handler().postDelayed(new Runnable() {
                public void run() {


                    findViewById(R.id.bottofullads).setVisibility(View.VISIBLE);
                    findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            findViewById(R.id.bottofullads).setVisibility(View.GONE);
                            loadFullScreenAd();
                        }
                    });
                }
            }, 3000);

            // Tapping the overlay opens the Qureka link; each cycle sets this listener again,
            // replacing the previous one.
            findViewById(R.id.bottofullads).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myprefrence.openQurekaLinkInBrowser(FinalViewActivity_ppodpospodo.this);
                }
            });
        }
    }


    /**
     * Rebuilds the whole dot row on each call: every slot in mDots gets a new bullet TextView in
     * the unselected colour, then only current_index is recoloured, so with three pages and index
     * 1 the middle dot is highlighted. An empty array adds nothing and skips the highlight.
     */
    private void updateDots(int current_index, TextView[] mDots) {
        LinearLayout mDotLayout = findViewById(R.id.ll_dots);
        mDotLayout.removeAllViews();
        for (int i = 0; i < mDots.length; i++) {
            mDots[i] = new TextView(this);
            mDots[i].setText(Html.fromHtml("&#8226;"));
            mDots[i].setTextSize(32);
            mDots[i].setTextColor(getResources().getColor(R.color.unslected_dott));
            mDotLayout.addView(mDots[i]);
        }

        if (mDots.length > 0) {

            mDots[current_index].setTextColor(getResources().getColor(R.color.selected_dott));

        }
    }

    private void setupSlider() {


        RecyclerView myrv = findViewById(R.id.recycler_vertical);
        ArrayList<ItemModel> list = new ArrayList<>();

        // Three independent draws from indices 0 to 12 of the thirteen banners, so the same image
        // can appear more than once.
        list.add(new ItemModel(myprefrence.bannerImages.get(myprefrence.randomInRange(0, 12))));
        list.add(new ItemModel(myprefrence.bannerImages.get(myprefrence.randomInRange2(0, 12))));
        list.add(new ItemModel(myprefrence.bannerImages.get(myprefrence.randomInRange3(0, 12))));

        // Everything from here to the end of the method, including layout manager, adapter and
        // dots, runs only when the Appnext switch is "1"; otherwise the RecyclerView gets neither.
        if (myprefrence.getAppnextId().equals("1")) {



            findViewById(R.id.qurega).setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager_vertical = new PagerLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        myrv.setLayoutManager(layoutManager_vertical);
        myrv.setAdapter(new CarouselAdapter(list, this));


        // One dot per carousel item, three here; updateDots refills the array on every call.
        TextView[] dots = new TextView[list.size()];

        // Starts with the first dot highlighted to match the starting position.
        updateDots(0, dots);


        myrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Highlight the dot of the page now shown
                int current_index = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Called on each scroll state change, so the dots update when a drag or settle
                // starts or ends, not while the list is moving.
                updateDots(current_index, dots);

            }
        });
    }
    }
}
