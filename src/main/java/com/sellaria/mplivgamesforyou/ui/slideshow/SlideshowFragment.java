/*
 * Builds a screen with a store-rating button and requests three Google Mobile Ads formats: an
 * interstitial, a banner and a native ad. Ad unit IDs and on/off flags come from static getters on
 * myprefrence. The banner and native ad are requested only when getGoogleId() equals "1". Each ad
 * step sits in its own try/catch, so a failure in one is printed and the later steps and the
 * return of the view still run.
 */
package com.sellaria.mplivgamesforyou.ui.slideshow;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import slideshowmodel.SlideshowViewModel;

public class SlideshowFragment extends Fragment {

    private SlideshowViewModel viewModel;

    private Button rateButton;
    InterstitialAd interstitialAd;
    AdView bannerView;
    TemplateView templateView;

    private void setupRateButton(View root) {
        rateButton = root.findViewById(R.id.btnwait);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().getPackageName())));
                }
            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        viewModel =
                new ViewModelProvider(this).get(SlideshowViewModel.class);
        View root = inflater.inflate(R.layout.fragment_slideshow_ppodpospodo, container, false);
        templateView = root.findViewById(R.id.my_template);
        setupRateButton(root);
        // One request object serves both the interstitial and the banner; the native loader below
        // builds its own.
        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            interstitialAd = new InterstitialAd(requireContext());
            interstitialAd.setAdUnitId(myprefrence.getGoogleInter());
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // equals is called on the returned string, so a null flag throws here and the outer
            // catch skips the banner without affecting the native ad step.
            if (myprefrence.getGoogleId().equals("1")) {

                bannerView = new AdView(requireContext());
                try {
                    bannerView.setAdUnitId(myprefrence.getGoogleBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Size and unit ID are set before loadAd, since the banner request uses both.
                bannerView.setAdSize(AdSize.BANNER);
                bannerView.loadAd(adRequest);
                LinearLayout linearLayout = root.findViewById(R.id.banner_container);
                // banner_container receives the banner only on this path; otherwise its visibility
                // is left as the layout defines it.
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.addView(bannerView);
            } else if (myprefrence.getFbId().equals("1")) {
            } else if (myprefrence.getAppnextOg().equals("1")) {
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


        try {
            if (myprefrence.getGoogleId().equals("1")) {
                templateView.setVisibility(View.VISIBLE);

                // The loader request is asynchronous; when a native ad arrives the listener styles
                // the template and binds the ad to it, and the template was already made visible
                // above.
                new AdLoader.Builder(requireContext(), myprefrence.getGoogleNative())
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
                        .build()
                        .loadAd(new AdRequest.Builder().build());
            } else if (myprefrence.getFbId().equals("1")) {
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


        return root;
    }

}
