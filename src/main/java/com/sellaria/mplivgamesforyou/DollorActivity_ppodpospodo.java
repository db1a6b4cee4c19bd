/*
 * Builds a screen whose ads and carousel are each switched on by string flags read from
 * myprefrence and compared with "1". onCreate runs the steps in order: it starts the delayed
 * full-screen image overlay, loads an interstitial, then a native template and a banner, each in
 * its own try so a failure in one still lets the later steps run. It then builds a three-image
 * horizontal carousel with a dot indicator and wires the button that opens
 * FinalViewActivity_ppodpospodo. The button first sets the static myprefrence.activityType.
 */
package com.sellaria.mplivgamesforyou;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;
import com.sellaria.mplivgamesforyou.newadd.FinalViewActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.newadd.adapter.PagerLinearLayoutManager;

import java.util.ArrayList;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import carousel.CarouselAdapter;
import carousel.ItemModel;

public class DollorActivity_ppodpospodo extends AppCompatActivity {

    /**
     * Created and added to banner_container only when getGoogleId returns "1"; otherwise it stays
     * null.
     */
    AdView bannerView;
    TemplateView templateView;
    InterstitialAd interstitialAd;

    /**
     * When getImgChangeSwitch is "1", loads a random frame image into full_img and after 3000 ms
     * reveals the bottofullads overlay. Closing it hides the overlay and calls this method again,
     * so each close picks a fresh image and schedules another reveal 3 s later. This repeats for
     * as long as the switch stays "1". Tapping the overlay itself opens a link in the browser
     * through myprefrence.
     */
    private void showFullScreenAd() {
        if (myprefrence.getImgChangeSwitch().equals("1")) {
            ImageView imgFullViewAd = findViewById(R.id.full_img);
            // frameImages must hold an entry for every index randomInRange(0, 11) can return, or
            // get throws.
            int index = myprefrence.randomInRange(0, 11);
            Integer imgUrl = myprefrence.frameImages.get(index);
            Glide.with(this).load(imgUrl).into(imgFullViewAd);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the thread that created the Handler, here the main thread from
                    // onCreate. This code attaches close_img's listener only at this point, after
                    // the delay.
                    findViewById(R.id.bottofullads).setVisibility(View.VISIBLE);
                    findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            findViewById(R.id.bottofullads).setVisibility(View.GONE);
                            showFullScreenAd();

                        }
                    });
                }
            }, 3000);


            // Attached at once, before the overlay becomes visible, so the browser link works from
            // the first reveal.
            findViewById(R.id.bottofullads).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myprefrence.openQurekaLinkInBrowser(DollorActivity_ppodpospodo.this);
                }
            });
        }
    }

    /**
     * Rebuilds the indicator from scratch on every call. It clears ll_dots, fills every slot of
     * dots with a new bullet TextView at size 32 in the unselected colour, then recolours the one
     * at currentPage. currentPage must lie in 0..dots.length-1. For example, with three items and
     * position 2, only the third bullet gets selected_dott.
     */
    private void updateDots(int currentPage, TextView[] dots) {
        LinearLayout dotsLayout = findViewById(R.id.ll_dots);
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(32);
            dots[i].setTextColor(getResources().getColor(R.color.unslected_dott));
            dotsLayout.addView(dots[i]);
        }

        // Skips the highlight when the array is empty, so there is no index 0 to touch.
        if (dots.length > 0) {
            dots[currentPage].setTextColor(getResources().getColor(R.color.selected_dott));
        }
    }

    private void initAds() {
    }

    /**
     * Always builds three ItemModels from bannerImages, but attaches the layout manager and
     * adapter, shows the extra view and draws the dots only when getAppnextId is "1". Otherwise
     * the recycler gets no layout manager or adapter.
     */
    private void setupRecyclerView() {

        RecyclerView recyclerVertical = this.findViewById(R.id.recycler_vertical);

        ArrayList<ItemModel> dataList = new ArrayList<>();
        // Each of the three index helpers is called with (0, 12), so bannerImages must cover every
        // index they can return.
        dataList.add(new ItemModel(myprefrence.bannerImages.get(myprefrence.randomInRange(0, 12).intValue())));
        dataList.add(new ItemModel(myprefrence.bannerImages.get(myprefrence.randomInRange2(0, 12).intValue())));
        dataList.add(new ItemModel(myprefrence.bannerImages.get(myprefrence.randomInRange3(0, 12).intValue())));
        if (myprefrence.getAppnextId().equals("1")) {
            findViewById(R.id.qurega).setVisibility(View.VISIBLE);
            recyclerVertical.setLayoutManager(
                    new PagerLinearLayoutManager(DollorActivity_ppodpospodo.this, LinearLayoutManager.HORIZONTAL, false));
            recyclerVertical.setAdapter(new CarouselAdapter(dataList, this));
            // Sized to the list, three slots; updateDots fills it, and the scroll listener below
            // keeps reusing this same array.
            TextView[] dots = new TextView[dataList.size()];
            updateDots(0, dots);
            recyclerVertical.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Dots follow the position findFirstVisibleItemPosition returns, read on every
                    // scroll-state change.
                    int position = layoutManager.findFirstVisibleItemPosition();
                    updateDots(position, dots);

                }

            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call, or each lookup returns null.
        setContentView(R.layout.activity_dollor);
        templateView = findViewById(R.id.my_template);
        // Only posts its reveal; the ad loads below run before the overlay appears.
        showFullScreenAd();
        initAds();

        // This one request object is reused for interstitialAd.loadAd and for bannerView.loadAd.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loaded whatever getGoogleId returns. An exception from setAdUnitId or loadAd is printed,
        // and onCreate carries on.
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(myprefrence.getGoogleInter());
            interstitialAd.loadAd(adRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            if (myprefrence.getGoogleId().equals("1")) {
                templateView.setVisibility(View.VISIBLE);
                // Runs only for getGoogleId "1". The loaded native ad is placed in my_template,
                // which is made visible before the load starts.
                AdLoader adLoader = new AdLoader.Builder(this, myprefrence.getGoogleNative())
                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                            private ColorDrawable background;

                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                                // The style is set before setNativeAd, so the template draws the
                                // ad with that style applied.
                                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withBackgroundColor(background).build();
                                templateView.setStyles(styles);
                                templateView.setNativeAd(nativeAd);
                            }
                        })
                        .build();

                // The native loader gets its own new request rather than adRequest.
                adLoader.loadAd(new AdRequest.Builder().build());
            } else if (myprefrence.getFbId().equals("1")) {

            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }

        try {
            if (myprefrence.getGoogleId().equals("1")) {
                bannerView = new AdView(this);
                // A failure in setAdUnitId is printed here, and setAdSize and loadAd below still
                // run.
                try {
                    bannerView.setAdUnitId(myprefrence.getGoogleBannerId());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                bannerView.setAdSize(AdSize.BANNER);
                bannerView.loadAd(adRequest);
                LinearLayout bannerContainer = findViewById(R.id.banner_container);
                bannerContainer.setVisibility(View.VISIBLE);
                // The container is made visible, then the banner is appended to whatever children
                // it already holds.
                bannerContainer.addView(bannerView);
            } else if (myprefrence.getFbId().equals("1")) {

            } else if (myprefrence.getAppnextOg().equals("1")) {

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        setupRecyclerView();
        findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set on the static field before startActivity, so the value is already in place
                // when the next activity starts.
                myprefrence.activityType = "dollor";
                startActivity(new Intent(DollorActivity_ppodpospodo.this, FinalViewActivity_ppodpospodo.class));
            }
        });


    }
}
