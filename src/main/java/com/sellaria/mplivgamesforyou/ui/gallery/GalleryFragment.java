/*
 * Inflates the gallery screen, wires a share button and requests Google ads for it. onCreateView
 * does all the work in a fixed order: it obtains the view model, inflates the layout, attaches the
 * share listener, starts an interstitial load, and then adds a banner and fills the native
 * template only when myprefrence.getGoogleId() returns "1". Each ad step sits in its own try
 * block, so a failure in one is logged and the later steps still run. All ad unit ids come from
 * myprefrence static getters.
 */
package com.sellaria.mplivgamesforyou.ui.gallery;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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

import gallerymodel.GalleryViewModel;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GalleryFragment extends Fragment {
    TemplateView nativeAdTemplate;
    AdView bannerAd;
    InterstitialAd mInterstitialAd;
    private Button shareButton;

    private GalleryViewModel viewModel;

    /**
     * Builds a plain-text ACTION_SEND intent whose body names the app from the app_name string and
     * appends a store listing address ending in BuildConfig.APPLICATION_ID. It then opens a system
     * chooser so the user picks the app that receives the text.
     */
    private void setupShareButton(View root) {
        shareButton = root.findViewById(com.lldoodlosoosoosoosooso.onexgameisndisidj.R.id.btnwait);
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "My application name");
                    String shareMessage = "\nCheckout " + getResources().getString(com.lldoodlosoosoosoosooso.onexgameisndisidj.R.string.app_name) + " App at: \n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + com.lldoodlosoosoosoosooso.onexgameisndisidj.BuildConfig.APPLICATION_ID + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(GalleryViewModel.class);
        View root = inflater.inflate(com.lldoodlosoosoosoosooso.onexgameisndisidj.R.layout.fragment_gallery_ppodpospodo, container, false);
        nativeAdTemplate = root.findViewById(com.lldoodlosoosoosoosooso.onexgameisndisidj.R.id.my_template);

        setupShareButton(root);


        // One request object is reused for both the interstitial and the banner loads below, while
        // the native ad builds its own request.
        AdRequest adRequest = new AdRequest.Builder().build();

        try {
            // The interstitial is created and starts loading whatever the flag values are, because
            // this block is not inside any getGoogleId check.
            mInterstitialAd = new InterstitialAd(getContext());
            mInterstitialAd.setAdUnitId(myprefrence.getGoogleInter());
            mInterstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Banner Ad

        try {
            if (myprefrence.getGoogleId().equals("1")) {
                bannerAd = new AdView(getContext());
                try {
                    bannerAd.setAdUnitId(myprefrence.getGoogleBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The unit id is set before the size and loadAd, since the ad view needs both
                // before a request. A failing setAdUnitId is logged, and the size and load still
                // run.
                bannerAd.setAdSize(AdSize.BANNER);
                bannerAd.loadAd(adRequest);
                LinearLayout linearLayout = root.findViewById(R.id.banner_container);
                // The container is made visible only on this path, so for any other flag value it
                // keeps the visibility given by the layout.
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.addView(bannerAd);


            } else if (myprefrence.getFbId().equals("1")) {

            } else {
                if (myprefrence.getAppnextOg().equals("1")) {

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //Native Ad
        try {
            if (myprefrence.getGoogleId().equals("1")) {
                // The template is shown before the request completes, and the ad is applied to it
                // later in the loaded callback, once the ad arrives.
                nativeAdTemplate.setVisibility(View.VISIBLE);
                AdLoader.Builder builder = new AdLoader.Builder(getContext(), myprefrence.getGoogleNative());

                // OnLoadedListener implementation.
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    private ColorDrawable background;

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Styles are built from the listener's background field and applied before
                        // setNativeAd, so the template renders the ad with them.
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withBackgroundColor(background).build();
                        nativeAdTemplate.setStyles(styles);
                        nativeAdTemplate.setNativeAd(unifiedNativeAd);
                    }
                });

                AdLoader adLoader = builder.build();
                AdRequest adRequest1 = new AdRequest.Builder().build();
                adLoader.loadAd(adRequest1);

            } else if (myprefrence.getFbId().equals("1")) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }
}
