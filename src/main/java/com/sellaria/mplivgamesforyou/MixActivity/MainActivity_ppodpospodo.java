/*
 * Hosts the game menu: onCreate inflates the layout, loads a native ad and a banner when
 * myprefrence.getGoogleId() is "1", then starts the repeating full-screen image overlay. The
 * View-taking handlers island, rate, share and pp start the actions; island records "Rocket" in
 * the static currentGame and goes through launchNextScreen. launchNextScreen and onBackPressed
 * follow one pattern: show preloadLayout, put a new InterstitialAd into the shared field, then
 * choose by flags between the interstitial, FullImageActivity_ppodpospodo with a placement key, or
 * a direct move. The two differ in where they end.
 */
package com.sellaria.mplivgamesforyou.MixActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.AdSize;
import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.AddAds.MainStartActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity_ppodpospodo extends AppCompatActivity {

    /**
     * Replaced on every launchNextScreen and back press; the listeners read this field, so they
     * always see the instance created last.
     */
    InterstitialAd interstitialAd;
    RelativeLayout preloadLayout;
    TemplateView templateView;
   /**
    * Created only on the Google path in onCreate; otherwise it stays null.
    */
   AdView bannerAd;
    /**
     * Static, so the value outlives this activity and any class can read it; island is the only
     * code here that sets it.
     */
    public static String currentGame;

    /**
     * Shows the in-app full-screen image ad after a short delay when it is enabled.
     * Closing it shows a new one; tapping it opens the advertised link.
     */
    private void setupFullAd() {
        // The Handler comes from the thread that calls this, which is the main thread from
        // onCreate, so the delayed Runnable touches views on that thread. Each close calls this
        // method again, picking a fresh image and showing the overlay again 2000 ms later for as
        // long as the flag stays "1".
        ImageView fullImage;

        if (myprefrence.getFullScreenAdLoad().equals("1")) {
            fullImage = findViewById(R.id.full_img);
            // The index comes from randomInRange(0, 11), so frameImages must hold an entry for
            // every index that call can return.
            Glide.with(this)
                    .load(myprefrence.frameImages.get(myprefrence.randomInRange(0, 11)))
                    .into(fullImage);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    findViewById(R.id.bottofullads).setVisibility(View.VISIBLE);

                    findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            findViewById(R.id.bottofullads).setVisibility(View.GONE);
                            setupFullAd();
                        }
                    });
                }
            }, 2000);

            // The tap handler is attached right away, before the delayed Runnable makes the
            // overlay visible.
            findViewById(R.id.bottofullads).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myprefrence.openQurekaLinkInBrowser(MainActivity_ppodpospodo.this);
                }
            });

        }
    }

    /**
     * Shows an interstitial when Google ads are enabled and opens the main start
     * screen once it is closed or fails to load; otherwise opens the image ad
     * screen or the main start screen directly.
     */
    private void launchNextScreen() {
        // The overlay stays up until a branch below hides it; in the Google branch that waits for
        // onAdFailedToLoad or onAdClosed.
        preloadLayout.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(myprefrence.getGoogleInter());
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The second flag is checked only when the Google flag is not "1"; when neither flag is
        // set, the final branch opens MainStartActivity directly.
        try {
            if (myprefrence.getGoogleId().equals("1")) {
                loadInterstitial();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int adError) {

                        // Failure and close both open MainStartActivity and hide the overlay. This
                        // activity is not finished, so back from that screen returns here.
                        Intent intent = new Intent(MainActivity_ppodpospodo.this, MainStartActivity.class);
                        startActivity(intent);
                        preloadLayout.setVisibility(View.GONE);
                        super.onAdFailedToLoad(adError);
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(MainActivity_ppodpospodo.this, MainStartActivity.class);
                        startActivity(intent);
                        preloadLayout.setVisibility(View.GONE);
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdLoaded()
                    {
                        // show() is called only when isLoaded() returns true.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                        super.onAdLoaded();
                    }
                });

            } else if (myprefrence.getAppnextId().equals("1")) {
                // Sets the key before starting the image screen, so its close button then
                // continues to MainStartActivity.
                myprefrence.adPlacement = "main_acts";
                Intent intent = new Intent(MainActivity_ppodpospodo.this, FullImageActivity_ppodpospodo.class);
                startActivity(intent);
                preloadLayout.setVisibility(View.GONE);
            } else {
                Intent intent = new Intent(MainActivity_ppodpospodo.this, MainStartActivity.class);
                startActivity(intent);
                preloadLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * In the ads library loadAd returns before the ad arrives, so isLoaded is usually still false
     * here. The show in onAdLoaded is what normally displays the ad.
     */
    public void loadInterstitial() {
        try {
            // Load interstitialAd and display
            interstitialAd.loadAd(new AdRequest.Builder().build());

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * initial ads view
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ppodpospodo);

        // Both views must be assigned here, before any click can reach launchNextScreen or
        // onBackPressed, which use preloadLayout.
        preloadLayout = findViewById(R.id.prelativ);
        templateView = findViewById(R.id.my_template1);

        AdRequest adRequest = new AdRequest.Builder().build();

        //Native Ad
        if (myprefrence.getGoogleId().equals("1"))
        {
            templateView.setVisibility(View.VISIBLE);
            AdLoader.Builder builder = new AdLoader.Builder(this, myprefrence.getGoogleNative());
            AdLoader adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                private ColorDrawable background;

                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                            .withBackgroundColor(background).build();
                    templateView.setStyles(styles);
                    templateView.setNativeAd(unifiedNativeAd);
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());

            //Banner Ad
            bannerAd = new AdView(this);
            // Guards only the unit id; the size and load below still run if setting it fails.
            try {
                bannerAd.setAdUnitId(myprefrence.getGoogleBannerId());

            } catch (Exception e) {
                e.printStackTrace();
            }
            bannerAd.setAdSize(AdSize.BANNER);
            bannerAd.loadAd(adRequest);
            // The container becomes visible only on this Google path; otherwise it keeps its
            // layout visibility.
            LinearLayout layout = findViewById(R.id.banner_container);
            layout.setVisibility(View.VISIBLE);
            layout.addView(bannerAd);
        }

        // Runs last so the views it looks up are already inflated; it does nothing unless
        // getFullScreenAdLoad() returns "1".
        setupFullAd();

    }

    public void island(View view)
    {
        currentGame = "Rocket";
        launchNextScreen();
    }

    public void Fish(View view) {


    }

    public void instrucation(View view) {
    }

    public void rate(View v) {
        // Tries the store app's market scheme first. When no app handles it, startActivity throws
        // ActivityNotFoundException and the same page opens through the web URL.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));

        }
    }

    public void share(View view) {
        try {
            // Subject is the app name; the text is a "Checkout <app name> App at:" line followed
            // by the store web URL built from the package name.
            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            String shareBody = getResources().getString(R.string.app_name);
            String shareSub = "\n" + "Checkout " + getResources().getString(R.string.app_name) + " App at: \n\n";
            myIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
            myIntent.putExtra(Intent.EXTRA_TEXT, shareSub + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "\n" + "\n");
            startActivity(Intent.createChooser(myIntent, "choose one"));

        } catch (Exception e) {
        }

    }

    public void pp(View view) {
        startActivity(new Intent(this, pp.class));
    }

    /**
     * Back press shows an interstitial when Google ads are enabled and closes
     * this screen once it is closed or fails to load; otherwise opens the image
     * ad screen and closes, or just closes.
     */
    @Override
    public void onBackPressed()
    {

        // super.onBackPressed is not called, so the default back action never happens; the screen
        // ends only through the finish calls in the branches below.
        preloadLayout.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(myprefrence.getGoogleInter());
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (myprefrence.getGoogleId().equals("1")) {
                loadInterstitial();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int adError) {
                        // On failure or close the screen ends without opening another, so the user
                        // lands on whatever was below it.
                        finish();
                        preloadLayout.setVisibility(View.GONE);
                        super.onAdFailedToLoad(adError);
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdClosed() {
                        finish();
                        preloadLayout.setVisibility(View.GONE);
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdLoaded()
                    {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                        super.onAdLoaded();
                    }
                });
            } else if (myprefrence.getAppnextId().equals("1")) {
                // The "backs" key makes the image screen's close button just finish. Because this
                // activity also finishes here, closing it leads back past this menu.
                myprefrence.adPlacement = "backs";
                Intent intent = new Intent(MainActivity_ppodpospodo.this, FullImageActivity_ppodpospodo.class);
                startActivity(intent);
                preloadLayout.setVisibility(View.GONE);
                finish();

            } else {
                finish();
                preloadLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
