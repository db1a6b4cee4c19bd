/*
 * Builds a start screen with a play button, a tappable promo image, a native template and a
 * banner, each gated by string flags from myprefrence. It also shows the same delayed full-screen
 * image overlay, here after 1000 ms. Play taps and back presses share one pattern. Each shows
 * preloadLayout and builds and loads a fresh InterstitialAd. With getGoogleId "1" it leaves
 * navigation to the ad callbacks; with getAppnextId "1" it sets myprefrence.adPlacement and opens
 * FullImageActivity_ppodpospodo; otherwise it navigates at once. Play leads to
 * PlayActivity_ppodpospodo and keeps this activity, while back leads to StartActivity_ppodpospodo
 * and finishes it.
 */
package com.sellaria.mplivgamesforyou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.AdSize;
import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.MixActivity.FullImageActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.PlayActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.StartActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;
import com.sellaria.mplivgamesforyou.MixActivity.pp;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class StartActivity2_ppodpospodo extends Activity {

    LinearLayout playLayout;

    TemplateView templateView;
    AdView bannerView;
    /**
     * Made visible at the start of a play tap or back press and hidden again on each path that
     * navigates away.
     */
    RelativeLayout preloadLayout;

    /**
     * Replaced on every play tap and back press. The listeners read the field, so they act on
     * whichever instance it holds when they run.
     */
    InterstitialAd interstitialAd;

    /**
     * Same overlay cycle as in the other screen, with a 1000 ms delay before each reveal. Closing
     * reloads a random frame and schedules the next reveal.
     */
    private void showFullScreenAd() {
        if (myprefrence.getImgChangeSwitch().equals("1")) {
            ImageView imgFullViewAd = findViewById(R.id.full_img);
            int index = myprefrence.randomInRange(0, 11);
            // frameImages must have an entry for every index randomInRange(0, 11) can return.
            Integer imgUrl = myprefrence.frameImages.get(index);
            Glide.with(this).load(imgUrl).into(imgFullViewAd);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.bottofullads).setVisibility(View.VISIBLE);
                    findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            findViewById(R.id.bottofullads).setVisibility(View.GONE);
                            showFullScreenAd();

                        }
                    });
                }
            }, 1000);


            // Set right away, so tapping the overlay opens the browser link as soon as it is
            // visible.
            findViewById(R.id.bottofullads).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myprefrence.openQurekaLinkInBrowser(StartActivity2_ppodpospodo.this);
                }
            });
        }
    }

    /**
     * Uses whatever interstitialAd the field holds. Callers have already called loadAd once, so
     * this calls loadAd a second time with a new request. A null field throws inside the try and is
     * only printed.
     */
    public void loadInterstitialAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            // show is called only when isLoaded returns true.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * super is not called, so this activity closes only through the finish calls below. On the
     * getGoogleId path those run only in onAdFailedToLoad or onAdClosed.
     */
    @Override
    public void onBackPressed() {
        preloadLayout.setVisibility(View.VISIBLE);

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        // A failure here is printed and the flag checks below still run.
        try {
            interstitialAd.setAdUnitId(myprefrence.getGoogleInter());
            interstitialAd.loadAd(adRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (myprefrence.getGoogleId().equals("1")) {
                loadInterstitialAd();
                // The listener is attached after loadInterstitialAd. Both onAdFailedToLoad and
                // onAdClosed start StartActivity_ppodpospodo and finish this activity, while
                // onAdLoaded calls show only when isLoaded is true.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // After the shown ad is dismissed, onAdClosed below performs the
                        // navigation.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Intent intent = new Intent(StartActivity2_ppodpospodo.this, StartActivity_ppodpospodo.class);
                        startActivity(intent);
                        finish();
                        // Hidden after finish() has been requested; finish returns before the
                        // activity is destroyed, so the view still exists.
                        preloadLayout.setVisibility(View.GONE);
                        super.onAdFailedToLoad(errorCode);
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(StartActivity2_ppodpospodo.this, StartActivity_ppodpospodo.class);
                        startActivity(intent);
                        finish();
                        preloadLayout.setVisibility(View.GONE);
                        super.onAdClosed();
                    }
                });

            } else if (myprefrence.getAppnextId().equals("1")) {
                // Stored on the static field before FullImageActivity_ppodpospodo starts, and this
                // activity is finished as well.
                myprefrence.adPlacement = "back2";
                preloadLayout.setVisibility(View.GONE);
                Intent intent = new Intent(this, FullImageActivity_ppodpospodo.class);
                startActivity(intent);
                finish();
            } else {
                // Neither flag is "1", so it navigates at once without waiting for any ad.
                Intent intent = new Intent(StartActivity2_ppodpospodo.this, StartActivity_ppodpospodo.class);
                startActivity(intent);
                finish();
                preloadLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * The public void (View) signature is the form a layout's android:onClick attribute calls. It
     * opens pp without finishing this activity.
     */
    public void privacypolicy(View view) {
        Intent intent = new Intent(StartActivity2_ppodpospodo.this, pp.class);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity2);

        playLayout = findViewById(R.id.ivplay);
        templateView = findViewById(R.id.my_template);
        preloadLayout = findViewById(R.id.prelativ);

        ImageView imgadd = findViewById(R.id.banner_one);
        showFullScreenAd();
        // Only visibility depends on getStartAppId; the image below is loaded and made clickable
        // whatever the flag returns.
        if (myprefrence.getStartAppId().equals("1")) {
            imgadd.setVisibility(View.VISIBLE);

            View qurcard = findViewById(R.id.qurekacard);
            qurcard.setVisibility(View.VISIBLE);
        }
        Glide.with(this).load(R.drawable.b_2_ppodpospodo)
                .into(imgadd);
        imgadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myprefrence.openQurekaLinkInBrowser(StartActivity2_ppodpospodo.this);

            }
        });

        // Used only by the banner; the native loader builds its own request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Unlike the banner block, this one has no try, so an exception thrown here leaves
        // onCreate.
        if (myprefrence.getGoogleId().equals("1")) {
            templateView.setVisibility(View.VISIBLE);
            AdLoader adLoader = new AdLoader.Builder(this, myprefrence.getGoogleNative())
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                        private ColorDrawable background;

                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withBackgroundColor(background).build();
                            templateView.setStyles(styles);
                            templateView.setNativeAd(nativeAd);
                        }
                    })
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }
        try {
            if (myprefrence.getGoogleId().equals("1")) {
                bannerView = new AdView(this);
                // A failure in setAdUnitId is printed, and the size, load and container steps
                // still run.
                try {
                    bannerView.setAdUnitId(myprefrence.getGoogleBannerId());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                bannerView.setAdSize(AdSize.BANNER);
                bannerView.loadAd(adRequest);
                LinearLayout bannerContainer = findViewById(R.id.banner_container);
                bannerContainer.setVisibility(View.VISIBLE);
                bannerContainer.addView(bannerView);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Mirrors onBackPressed but targets PlayActivity_ppodpospodo and never calls finish, so
        // Back from the play screen returns here. This local adRequest shadows the one in
        // onCreate.
        playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preloadLayout.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd = new InterstitialAd(StartActivity2_ppodpospodo.this);
                try {
                    interstitialAd.setAdUnitId(myprefrence.getGoogleInter());
                    interstitialAd.loadAd(adRequest);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    if (myprefrence.getGoogleId().equals("1")) {
                        // Issues a second load on the new instance. The listener is attached only
                        // afterwards, so callbacks fire only for events that arrive after it is
                        // set.
                        loadInterstitialAd();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                if (interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                }
                                super.onAdLoaded();
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // A failed load still reaches the play screen, so the user is
                                // never held on the preload view by a missing ad.
                                Intent intent = new Intent(StartActivity2_ppodpospodo.this,
                                        PlayActivity_ppodpospodo.class);
                                startActivity(intent);
                                preloadLayout.setVisibility(View.GONE);
                                super.onAdFailedToLoad(errorCode);
                            }

                            @Override
                            public void onAdOpened() {
                                super.onAdOpened();
                            }

                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(StartActivity2_ppodpospodo.this,
                                        PlayActivity_ppodpospodo.class);
                                startActivity(intent);
                                preloadLayout.setVisibility(View.GONE);
                                super.onAdClosed();
                            }
                        });

                    } else if (myprefrence.getAppnextId().equals("1")) {
                        // Written to the static field before FullImageActivity_ppodpospodo starts.
                        myprefrence.adPlacement = "start___main2";
                        Intent intent = new Intent(StartActivity2_ppodpospodo.this, FullImageActivity_ppodpospodo.class);
                        startActivity(intent);
                        preloadLayout.setVisibility(View.GONE);
                    } else {
                        // With no ad flag set, the play screen opens at once and the preload view
                        // is hidden.
                        Intent intent = new Intent(StartActivity2_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                        startActivity(intent);
                        preloadLayout.setVisibility(View.GONE);

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

}
