/*
 * Shows one bundled image full screen and routes the user onward by the shared string
 * myprefrence.adPlacement, which the caller sets before starting this activity;
 * MainActivity_ppodpospodo sets "main_acts" or "backs". Tapping the image hands this activity to
 * myprefrence.openPredictionLinkInBrowser and then finishes. For "Splash_acti" it first starts
 * StartActivity_ppodpospodo. Tapping close runs a switch that maps each known key to a next
 * activity. onCreate must fill imageIds before initViews runs, because loadImage indexes into that
 * list.
 */
package com.sellaria.mplivgamesforyou.MixActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.AddAds.MainStartActivity;
import com.sellaria.mplivgamesforyou.NavigationDrawer;
import com.sellaria.mplivgamesforyou.StartActivity2_ppodpospodo;
import com.sellaria.mplivgamesforyou.bdhaBtnActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.newadd.FinalViewActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.rocket.RocketMainActivity;

import java.util.ArrayList;

public class FullImageActivity_ppodpospodo extends AppCompatActivity {

    private ImageView fullImage;
    private ImageView closeImage;
    /**
     * Drawable resource ids, filled in onCreate and read only by loadImage; it holds five entries,
     * so the valid indices are 0 to 4.
     */
    ArrayList<Integer> imageIds = new ArrayList<>();

    /**
     * Relies on setContentView and on imageIds already being filled, since loadImage runs before
     * either listener is attached.
     */
    private void initViews()
    {
        fullImage = findViewById(R.id.full_img);
        closeImage = findViewById(R.id.close_img);
        loadImage(myprefrence.adPlacement);


        fullImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For the splash placement the start screen is launched before the link call, so
                // it is already running when this screen finishes.
                if (myprefrence.adPlacement.equals("Splash_acti"))
                {
                    Intent intent = new Intent(FullImageActivity_ppodpospodo.this, StartActivity_ppodpospodo.class);
                    startActivity(intent);

                }

                myprefrence.openPredictionLinkInBrowser(FullImageActivity_ppodpospodo.this);
                // Runs for every placement, so tapping the image never leaves this screen on the
                // back stack.
                finish();
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                // A switch on a String tests with equals, so adPlacement must not be null here or
                // this throws NullPointerException; a key that matches no case does nothing and
                // the screen stays open.
                switch (myprefrence.adPlacement){
                    // Only closes, with no new screen. MainActivity_ppodpospodo sets this key and
                    // finishes itself, so the user lands on whatever was below it.
                    case "backs":
                    {
                        finish();
                        break;
                    }
                    case "back2":
                    {
                        Intent i = new Intent(FullImageActivity_ppodpospodo.this, StartActivity_ppodpospodo.class);
                        startActivity(i);
                        finish();

                        break;
                    }
                    // Despite the key's name, this goes to MainActivity_ppodpospodo, while
                    // "play_btn" goes to bdhaBtnActivity_ppodpospodo.
                    case "bdha_btn":
                    {
                        Intent intent1 = new Intent(FullImageActivity_ppodpospodo.this, MainActivity_ppodpospodo.class);
                        startActivity(intent1);
                        finish();
                        break;
                    }
                    case "play_btn":
                    {
                        Intent intent = new Intent(FullImageActivity_ppodpospodo.this, bdhaBtnActivity_ppodpospodo.class);
                        startActivity(intent);
                        finish();
                        break;
                    }
                    case "common":
                    {
                        Intent intent = new Intent(FullImageActivity_ppodpospodo.this, FinalViewActivity_ppodpospodo.class);
                        startActivity(intent);
                        finish();
                        break;
                    }
                    case "Splash_acti":
                    {

                        Intent intent = new Intent(FullImageActivity_ppodpospodo.this, NavigationDrawer.class);
                        startActivity(intent);
                        finish();
                        break;
                    }
                    case "exitacti":
                    {

                        Intent intent = new Intent(FullImageActivity_ppodpospodo.this, ExitActivity_ppodpospodo.class);
                        startActivity(intent);
                        finish();

                        break;

                    }
                    // MainActivity_ppodpospodo sets this key in launchNextScreen, so closing
                    // continues to MainStartActivity, the same screen that path opens when no
                    // image ad is used.
                    case "main_acts":
                    {

                        Intent intent = new Intent(FullImageActivity_ppodpospodo.this, MainStartActivity.class);
                        startActivity(intent);
                        finish();

                        break;

                    }
                    // Keys differ only by underscores. Three underscores plus "main" leads to
                    // StartActivity2_ppodpospodo, but four underscores, or three plus "main2",
                    // lead to PlayActivity_ppodpospodo, so the exact spelling decides the target.
                    case "start___main":
                    {

                        Intent intent = new Intent(FullImageActivity_ppodpospodo.this, StartActivity2_ppodpospodo.class);
                        startActivity(intent);
                        finish();

                        break;

                    }
                    case "start____main":
                    {

                        Intent main2 = new Intent(FullImageActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                        startActivity(main2);
                        finish();

                        break;
                    }
                    case "start___main2":
                    {

                        Intent main2 = new Intent(FullImageActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                        startActivity(main2);
                        finish();

                        break;
                    }
                    case "main_start_activity":
                    {

                        Intent main2 = new Intent(FullImageActivity_ppodpospodo.this, RocketMainActivity.class);
                        startActivity(main2);
                        finish();

                        break;
                    }

                }

            }
        });

    }

    /**
     * Picks the image by a random index from myprefrence.randomInRange(0, 4). The index must fall
     * inside the five-entry list or get throws IndexOutOfBoundsException. Glide then loads that
     * resource into fullImage without blocking this call.
     */
    private void loadImage(String adPlacement)
    {
        int randomIndex = myprefrence.randomInRange(0, 4);

        Glide.with(this)
                .load(imageIds.get(randomIndex))
                .into(fullImage);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);

        // List order fixes which drawable each random index picks, e.g. index 3 gives f_three.
        imageIds.add(R.drawable._ppodpospodo);
        imageIds.add(R.drawable._ppodpospodo);
        imageIds.add(R.drawable.f_two);
        imageIds.add(R.drawable.f_three);
        imageIds.add(R.drawable.f_four_ppodpospodo);



        try
        {
            // Extras are optional; with no bundle, sign keeps its default of null.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null)
            {
                sign = bundle.getString("sign");
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }


        initViews();
    }
    String sign;
}
