/*
 * Runs a start screen for the game named in MainActivity_ppodpospodo.currentGame, with ads
 * controlled by string switches read from myprefrence. onCreate fills the screen and starts the
 * rotating full-image ad. When getGoogleId is "1", it also loads a native template ad and a
 * banner. A tap on the play layout and the back key follow one pattern: show the loading overlay
 * and build a fresh InterstitialAd. Then the code either waits for the ad's listener, opens
 * FullImageActivity_ppodpospodo with an adPlacement tag, or acts at once. The play path ends in
 * openGame and the back path ends in finish.
 */
package com.sellaria.mplivgamesforyou.AddAds;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.MixActivity.FullImageActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.MainActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;
import com.sellaria.mplivgamesforyou.rocket.RocketMainActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainStartActivity extends AppCompatActivity {

    /**
     * A new instance replaces this one on every back press and on every ad-gated play tap. The
     * listener callbacks read this field, not a captured local, so after a second tap an older
     * listener checks and shows the newer instance.
     */
    InterstitialAd interstitialAd;
    LinearLayout playLayout;
    TemplateView templateView;
    AdView bannerAd;
    /**
     * Made visible when an ad flow starts. Each branch that ends the flow hides it again, and the
     * Google branch hides it only from its listener.
     */
    RelativeLayout loadingLayout;
    // Shows a random full-screen image ad whose close button appears after a short delay.
    private void showFullImageAd() {
        // Nothing here catches a null from getImgChangeSwitch, which would throw
        // NullPointerException. Any value other than "1" leaves the image views as the layout
        // defines them.
        if (myprefrence.getImgChangeSwitch().equals("1")) {
            ImageView full_img = findViewById(R.id.full_img);
            // The index comes from myprefrence.randomInRange(0, 11), so frameImages must hold an
            // entry for every index that call can return.
            Glide.with(MainStartActivity.this)
                    .load(myprefrence.frameImages.get(myprefrence.randomInRange(0, 11)))
                    .into(full_img);

            // The Handler is created on the main thread here, so the runnable touches views there
            // one second later. Until then the ad container keeps its previous visibility.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.bottofullads).setVisibility(View.VISIBLE);
                    findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            findViewById(R.id.bottofullads).setVisibility(View.GONE);
                            // Calling itself again loads another random image and re-arms the
                            // one-second reveal. Closing the ad therefore brings a new one back
                            // instead of removing it.
                            showFullImageAd();
                        }
                    });
                }
            }, 1000);
            // This listener is set at once, not after the delay, so a tap on the container opens
            // the link even before the close button is wired.
            findViewById(R.id.bottofullads).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myprefrence.openQurekaLinkInBrowser(MainStartActivity.this);
                }
            });

        }
    }
    /**
     * Only the key "Rocket" launches anything; "drum", "fish" or any other value leaves the user
     * on this screen. A switch on a null String throws NullPointerException, so currentGame must
     * be set first.
     */
    private void openGame() {
        switch (MainActivity_ppodpospodo.currentGame) {
            case "Rocket":
                Intent intent = new Intent(MainStartActivity.this, RocketMainActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * Each caller has already called loadAd on the same instance, so this issues a second request.
     * The ad is shown only if one is ready at this moment. Exceptions, such as from a null
     * interstitialAd, are printed and swallowed.
     */
    public void loadInterstitial() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();

            interstitialAd.loadAd(adRequest);

            // show() runs only if isLoaded() is already true; otherwise the onAdLoaded callback
            // checks again.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    @Override
    public void onBackPressed() {
        // Back becomes an ad flow only when getChartboostId is "1". super.onBackPressed is never
        // called, so finish is the only way this screen closes on back.
        if (myprefrence.getChartboostId().equals("1")) {

        loadingLayout.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The unit id comes from getGoogleInter. If setAdUnitId or loadAd throws, the error is
        // printed and the switch checks below still run.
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
                // The listener is attached after both loadAd calls. The overlay stays up until
                // onAdClosed or onAdFailedToLoad runs.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // onAdClosed and onAdFailedToLoad both finish, so back completes whichever
                        // callback arrives.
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
            } else if (myprefrence.getAppnextId().equals("1"))
            {
                Intent intent = new Intent(this, FullImageActivity_ppodpospodo.class);
                // adPlacement is a static field on myprefrence, so it holds whatever value the
                // last screen to write it left there. "backs" tags this back path.
                myprefrence.adPlacement="backs";
                startActivity(intent);
                // This screen finishes right after the full-image activity is started, so leaving
                // that activity does not return here.
                finish();
                loadingLayout.setVisibility(View.GONE);
            }
                else {
                    finish();
                    loadingLayout.setVisibility(View.GONE);

                }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        } else {
            finish();
        }

    }
        @Override
        protected void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main__start_);
            playLayout = findViewById(R.id.ivplay);
            templateView = findViewById(R.id.my_template);
            loadingLayout = findViewById(R.id.prelativ);
            TextView txtv_game=findViewById(R.id.txt_game);
            // The full-image ad starts before any Google ad work and does not depend on
            // getGoogleId.
            showFullImageAd();
            // Only "Rocket" changes the label, to R.string.start. Every other key keeps the
            // layout's text, and a null currentGame throws here as it does in openGame.
            switch (MainActivity_ppodpospodo.currentGame) {
                case "Rocket":
                    txtv_game.setText(R.string.start);
                    break;
                case "drum":
                    break;
                case "fish":
                    break;

            }
            // This request is used only by the banner; the native loader builds its own.
            AdRequest adRequest = new AdRequest.Builder().build();
            if (myprefrence.getGoogleId().equals("1"))
            {
                templateView.setVisibility(View.VISIBLE);


            // The native unit id comes from getGoogleNative. Each delivered ad is styled and bound
            // to templateView, which was made visible just above.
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
            // An exception while building or adding the banner is printed and skipped, so the play
            // listener below is still set.
            try {
                if (myprefrence.getGoogleId().equals("1")) {
                    bannerAd = new AdView(this);
                    try {
                        // If setting the unit id throws, the banner is still sized, loaded and
                        // added to the container.
                        bannerAd.setAdUnitId(myprefrence.getGoogleBannerId());

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    bannerAd.setAdSize(AdSize.BANNER);
                    bannerAd.loadAd(adRequest);
                    LinearLayout adContainerView = findViewById(R.id.banner_container);
                    adContainerView.setVisibility(View.VISIBLE);
                    adContainerView.addView(bannerAd);

                }

            } catch (Exception ex) {
                ex.printStackTrace();

            }

            playLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // When getStartButtonAdSwitch is not "1", the tap goes straight to openGame with
                // no overlay and no ad.
                if (myprefrence.getStartButtonAdSwitch().equals("1")) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd = new InterstitialAd(MainStartActivity.this);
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
                                    // onAdClosed and onAdFailedToLoad both open the game, so play
                                    // proceeds on either callback. This screen is not finished and
                                    // stays behind the game.
                                    openGame();
                                    loadingLayout.setVisibility(View.GONE);
                                    super.onAdClosed();
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    openGame();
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
                            // "main_start_activity" tags this play path. This screen is not
                            // finished and openGame is not called on this branch.
                            myprefrence.adPlacement = "main_start_activity";
                            Intent intent = new Intent(MainStartActivity.this, FullImageActivity_ppodpospodo.class);
                            startActivity(intent);
                            loadingLayout.setVisibility(View.GONE);
                        } else {
                            // With neither getGoogleId nor getAppnextId equal to "1", play goes
                            // ahead at once.
                            openGame();
                            loadingLayout.setVisibility(View.GONE);

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else
                {
                    openGame();
                }}
            });

        }
    }
