/*
 * Runs a launcher screen where the play layout and privacypolicy both pass the same ad gate before
 * opening MainActivity_ppodpospodo, and the back key finishes after one. onCreate starts the
 * rotating full-image ad. It shows a promo banner and card when getStartAppId is "1", and loads a
 * native template ad and a banner when getGoogleId is "1". Each gated action shows the loading
 * overlay and puts a fresh InterstitialAd in the shared field. It then waits for that ad's
 * listener, opens FullImageActivity_ppodpospodo tagged through myprefrence.adPlacement, or goes on
 * at once. Every switch is a string compared with "1".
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
import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.MixActivity.FullImageActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.MainActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class bdhaBtnActivity_ppodpospodo extends Activity {

    /**
     * The back key, the play tap and privacypolicy each replace this instance. Every listener's
     * onAdLoaded reads this field, so after a second action an older listener checks and shows the
     * newer instance.
     */
    InterstitialAd interstitialAd;


    LinearLayout playLayout;
    TemplateView templateView;
    AdView bannerAd;
    /**
     * Shown when an ad flow starts. Each branch hides it when it ends, and the Google branch hides
     * it only from its callbacks.
     */
    RelativeLayout loadingLayout;

    // Shows a random full-screen image ad whose close button appears after a short delay.
    private void showFullImageAd() {
        // A null from getImgChangeSwitch throws NullPointerException, because nothing here catches
        // it. Any value other than "1" skips the image and its close button.
        if (myprefrence.getImgChangeSwitch().equals("1")) {
            ImageView full_img = findViewById(R.id.full_img);
            // The index comes from myprefrence.randomInRange(0, 11), so frameImages must have an
            // entry for every index that call can return.
            Glide.with(bdhaBtnActivity_ppodpospodo.this)
                    .load(myprefrence.frameImages.get(myprefrence.randomInRange(0, 11)))
                    .into(full_img);

            // This posts to the main thread's Handler, so the container appears one second after
            // each call, including each call made from the close button.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.bottofullads).setVisibility(View.VISIBLE);
                    findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            findViewById(R.id.bottofullads).setVisibility(View.GONE);
                            // Calling itself again loads a fresh random image and schedules
                            // another reveal. Closing therefore replaces the ad instead of
                            // dismissing it.
                            showFullImageAd();
                        }
                    });
                }
            }, 1000);
            // This is set at once, so the container opens the link even during the one-second wait
            // before the close button is wired.
            findViewById(R.id.bottofullads).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myprefrence.openQurekaLinkInBrowser(bdhaBtnActivity_ppodpospodo.this);
                }
            });

        }
    }

    /**
     * The caller has already called loadAd on this instance, so this sends a second request. The
     * ad is shown only if it is ready at this moment. Any exception, such as from a null
     * interstitialAd, is printed and ignored.
     */
    public void loadInterstitial() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);

            // show() is called only when isLoaded() reports true at this moment; the onAdLoaded
            // callback repeats the same check later.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Back does not leave at once. With the Google switch on, the screen finishes from onAdClosed
     * or onAdFailedToLoad. With the Appnext switch on, it finishes after launching the full-image
     * activity. Otherwise it finishes directly.
     */
    @Override
    public void onBackPressed() {
        // No switch is checked before this point. Every back press shows the overlay and sends an
        // ad request, even when the later branch finishes at once.
        loadingLayout.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A new InterstitialAd is built on each press, so the listener below is attached to this
        // instance only.
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(myprefrence.getGoogleInter());
            interstitialAd.loadAd(adRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (myprefrence.getGoogleId().equals("1")) {
                loadInterstitial();
                // The listener is attached after both loadAd calls. The overlay stays visible
                // until onAdClosed or onAdFailedToLoad runs.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // onAdClosed and onAdFailedToLoad both finish, so back completes on either
                        // callback.
                        finish();
                        loadingLayout.setVisibility(View.GONE);
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        finish();
                        loadingLayout.setVisibility(View.GONE);

                        super.onAdFailedToLoad(errorCode);
                    }

                    @Override
                    public void onAdLoaded() {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }

                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }
                });
            } else if (myprefrence.getAppnextId().equals("1")) {
                Intent intent = new Intent(this, FullImageActivity_ppodpospodo.class);
                // adPlacement is a static field on myprefrence, so the last screen to write it
                // decides its value. "backs" tags this back path.
                myprefrence.adPlacement="backs";
                // The overlay is hidden before the launch and finish, so this screen does not
                // close with the overlay showing.
                loadingLayout.setVisibility(View.GONE);
                startActivity(intent);
                finish();
            } else {
                finish();

                loadingLayout.setVisibility(View.GONE);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up only after this layout is set. The handlers below and privacypolicy
        // rely on playLayout and loadingLayout being non-null.
        setContentView(R.layout.bdhabtnactivity);
        playLayout = findViewById(R.id.ivplay);
        templateView = findViewById(R.id.my_template);
        loadingLayout = findViewById(R.id.prelativ);
        ImageView one_banner = findViewById(R.id.banner_one);
        showFullImageAd();
        // Only the visibility of the promo banner and card depends on getStartAppId. The image is
        // loaded and the click wired in every case, so a hidden banner still holds its drawable.
        if (myprefrence.getStartAppId().equals("1")) {
            one_banner.setVisibility(View.VISIBLE);
            findViewById(R.id.qurekacard).setVisibility(View.VISIBLE);
        }
        Glide.with(bdhaBtnActivity_ppodpospodo.this).load(R.drawable.b_2_ppodpospodo).into(one_banner);
        one_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myprefrence.openQurekaLinkInBrowser(bdhaBtnActivity_ppodpospodo.this);
            }
        });
        // Only the banner uses this request; the native loader below builds its own.
        AdRequest adRequest = new AdRequest.Builder().build();
        if (myprefrence.getGoogleId().equals("1"))
        {
            templateView.setVisibility(View.VISIBLE);

        // The native unit id comes from getGoogleNative. Each ad the loader delivers is styled and
        // bound to templateView, which was made visible just above.
        AdLoader adLoader = new AdLoader.Builder(this, myprefrence.getGoogleNative())
                // To Get Native Ads
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    // OnUnifiedNativeAdLoadedListener implementation.

                    private ColorDrawable background;

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withBackgroundColor(background).build();
                        templateView.setStyles(styles);
                        templateView.setNativeAd(unifiedNativeAd);
                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }
        // If anything in building or adding the banner throws, it is printed and skipped, so the
        // play handler below is still installed.
        try {
            if (myprefrence.getGoogleId().equals("1")) {
                bannerAd = new AdView(this);
                try {
                    // If setting the unit id throws, the banner is still sized, loaded and added.
                    bannerAd.setAdUnitId(myprefrence.getGoogleBannerId());

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                bannerAd.setAdSize(AdSize.BANNER);


                bannerAd.loadAd(adRequest);
                LinearLayout adContainerView = findViewById(R.id.banner_container);
                adContainerView.setVisibility(View.VISIBLE);
                // The container becomes visible just before the AdView is added, so it stays
                // hidden when getGoogleId is not "1".
                adContainerView.addView(bannerAd);

            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }

        // No switch gates this tap. It always shows the overlay and builds a new InterstitialAd
        // before the branch checks.
        playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd = new InterstitialAd(bdhaBtnActivity_ppodpospodo.this);
                try {
                    interstitialAd.setAdUnitId(myprefrence.getGoogleInter());
                    interstitialAd.loadAd(adRequest);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    if (myprefrence.getGoogleId().equals("1")) {
                        loadInterstitial();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                // The next screen starts on close or on load failure. This
                                // activity is not finished and stays beneath
                                // MainActivity_ppodpospodo.
                                Intent intent = new Intent(bdhaBtnActivity_ppodpospodo.this, MainActivity_ppodpospodo.class);
                                startActivity(intent);
                                loadingLayout.setVisibility(View.GONE);
                                super.onAdClosed();
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                Intent intent = new Intent(bdhaBtnActivity_ppodpospodo.this, MainActivity_ppodpospodo.class);
                                startActivity(intent);
                                loadingLayout.setVisibility(View.GONE);

                                super.onAdFailedToLoad(errorCode);
                            }

                            @Override
                            public void onAdLoaded() {
                                if (interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                }

                                super.onAdLoaded();
                            }

                            @Override
                            public void onAdOpened() {
                                super.onAdOpened();
                            }
                        });
                    } else if (myprefrence.getAppnextId().equals("1")) {
                        // "bdha_btn" tags this path in the shared adPlacement.
                        // MainActivity_ppodpospodo is not started on this branch.
                        myprefrence.adPlacement = "bdha_btn";
                        Intent inti = new Intent(bdhaBtnActivity_ppodpospodo.this, FullImageActivity_ppodpospodo.class);
                        startActivity(inti);
                        loadingLayout.setVisibility(View.GONE);
                    } else {
                        // With neither getGoogleId nor getAppnextId equal to "1",
                        // MainActivity_ppodpospodo opens at once.
                        Intent intent = new Intent(bdhaBtnActivity_ppodpospodo.this, MainActivity_ppodpospodo.class);
                        startActivity(intent);
                        loadingLayout.setVisibility(View.GONE);

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

    }

    /**
     * Runs the same ad gate as the play tap, with the same destinations and the same "bdha_btn"
     * tag. The public void method taking a View matches the form a layout's android:onClick
     * attribute binds to.
     */
    public void privacypolicy(View view) {
        loadingLayout.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Any instance from an earlier action is replaced here, so its listener's onAdLoaded now
        // checks this one.
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(myprefrence.getGoogleInter());
            interstitialAd.loadAd(adRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (myprefrence.getGoogleId().equals("1")) {
                // This is the second loadAd on this instance. The listener set below is the one
                // that ends the flow.
                loadInterstitial();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(bdhaBtnActivity_ppodpospodo.this, MainActivity_ppodpospodo.class);
                        startActivity(intent);
                        loadingLayout.setVisibility(View.GONE);
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Intent intent = new Intent(bdhaBtnActivity_ppodpospodo.this, MainActivity_ppodpospodo.class);
                        startActivity(intent);
                        loadingLayout.setVisibility(View.GONE);

                        super.onAdFailedToLoad(errorCode);
                    }

                    @Override
                    public void onAdLoaded() {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }

                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }
                });
            } else if (myprefrence.getAppnextId().equals("1")) {
                // "bdha_btn" is written here too, so FullImageActivity_ppodpospodo is launched
                // with the same placement tag as from the play tap.
                myprefrence.adPlacement = "bdha_btn";
                Intent inti = new Intent(bdhaBtnActivity_ppodpospodo.this, FullImageActivity_ppodpospodo.class);
                startActivity(inti);
                loadingLayout.setVisibility(View.GONE);
            } else {
                // If neither switch is "1", MainActivity_ppodpospodo opens at once and the overlay
                // is hidden without showing an ad.
                Intent intent = new Intent(bdhaBtnActivity_ppodpospodo.this, MainActivity_ppodpospodo.class);
                startActivity(intent);
                loadingLayout.setVisibility(View.GONE);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
