/*
 * Builds the exit screen: onCreate inflates activity_exit and hands off to initViews, which wires
 * the two buttons and, only when myprefrence.getGoogleId() returns "1", loads a native ad into the
 * template view and a banner into the banner container. The rate button goes back to
 * StartActivity_ppodpospodo and closes this screen. The exit button opens
 * ThankYouActivity_ppodpospodo but keeps this screen on the back stack. Back press always goes to
 * MainActivity_ppodpospodo and finishes.
 */
package com.sellaria.mplivgamesforyou.MixActivity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.AdSize;
import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ExitActivity_ppodpospodo extends AppCompatActivity {

    /**
     * Holds the banner built in initViews; it stays null whenever the Google flag is not "1".
     */
    AdView adView;
    private TemplateView templateView;
    private AppCompatButton exitButton;
    private AppCompatButton rateButton;
    private LinearLayout bannerContainer;

    /**
     * Must run after setContentView, because every findViewById here looks up views in
     * activity_exit; a different layout would return null views and the listener setup below would
     * throw.
     */
    private void initViews() {
        templateView = findViewById(R.id.my_template);
        exitButton = findViewById(R.id.btnexit);
        rateButton = findViewById(R.id.btnrate);
        bannerContainer = findViewById(R.id.banner_container);

        // Built once and used only for the banner load further down; the native ad builds its own
        // request.
        AdRequest adRequest = new AdRequest.Builder().build();

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ExitActivity_ppodpospodo.this, StartActivity_ppodpospodo.class);
                startActivity(intent);
                // Finishing here means back from the start screen does not return to this exit
                // screen.
                finish();
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ExitActivity_ppodpospodo.this, ThankYouActivity_ppodpospodo.class);
                // There is no finish here, so this screen stays under the thank-you screen and
                // back returns to it.
                startActivity(intent);
            }
        });

        // The flag is compared as a string, so any value other than exactly "1" loads no native ad
        // and leaves the template view as the layout declares it.
        if (myprefrence.getGoogleId().equals("1")) {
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

        }


        // Outer guard: if anything in the banner setup throws, the stack trace is printed and the
        // screen still opens, just without a banner.
        try {
            if (myprefrence.getGoogleId().equals("1")) {
                adView = new AdView(this);
                try {
                    // This inner guard covers only setting the unit id; if it fails, the size is
                    // still set and the load is still attempted.
                    adView.setAdUnitId(myprefrence.getGoogleBannerId());


                } catch (Exception e) {
                    e.printStackTrace();
                }
                adView.setAdSize(AdSize.BANNER);
                adView.loadAd(adRequest);
                // This is the same view already held in bannerContainer; it is made visible only
                // once a banner has been added to it.
                LinearLayout layout = findViewById(R.id.banner_container);
                layout.setVisibility(View.VISIBLE);
                layout.addView(adView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Back does not return to the caller; it always opens MainActivity_ppodpospodo and removes
        // this screen.
        Intent intent = new Intent(ExitActivity_ppodpospodo.this, MainActivity_ppodpospodo.class);
        startActivity(intent);
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        initViews();
    }
}
