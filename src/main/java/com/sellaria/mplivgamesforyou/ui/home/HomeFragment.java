/*
 * Builds the home screen: a delayed frame-image overlay, optional link panels, a Google native ad
 * and banner, and a share button. Each ad and link part is switched on by a string flag read from
 * myprefrence that must equal "1". A wait button turns into a skip button after two seconds.
 * Pressing skip shows a card and reloads the interstitial held in interstitialAd. It then opens
 * StartActivity_ppodpospodo once the ad closes or fails to load, or at once when Google ads are
 * off. rootView is set in onCreateView before any helper uses it, and each skip press replaces
 * interstitialAd before loadInterstitialAd is called.
 */
package com.sellaria.mplivgamesforyou.ui.home;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.lldoodlosoosoosoosooso.onexgameisndisidj.BuildConfig;
import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.MixActivity.StartActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;

import home.HomeViewModel;

public class HomeFragment extends Fragment {
    /**
     * Being static, this is read once when the class is initialized, so later changes to the
     * stored value do not reach it.
     */
    public static String qureka = myprefrence.getQureka();
    private HomeViewModel viewModel;
    Button shareButton , skipButton , waitButton , privacyButton;
    /**
     * Created in onCreateView and replaced by a fresh instance on every skip press.
     */
    InterstitialAd interstitialAd;
    TemplateView nativeTemplate;
    AdView bannerAd;
    CardView card;
    RelativeLayout fullLayout;
    ImageView fullImage;
private LinearLayout quregaLayout;

    View rootView;
    // Shows a random frame image overlay after a delay; closing it schedules it again
    private void showFullScreenAd() {
        // Only the value "1" turns the overlay on; otherwise no image is loaded and no handler is
        // set.
        if (myprefrence.getImgChangeSwitch().equals("1")) {
        ImageView full_img=rootView.findViewById(R.id.full_img);
        Glide.with(getContext())
                .load(myprefrence.frameImages.get(myprefrence.randomInRange(0, 11)))
                .into(full_img);
            // After 3000 ms the overlay is shown and the close button is wired, even if
            // onCreateView hid bottofullads in the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rootView.findViewById(R.id.bottofullads).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rootView.findViewById(R.id.bottofullads).setVisibility(View.GONE);
                            // Restarting the method loads another random image and schedules the
                            // overlay again, so closing it hides it for only three seconds.
                            showFullScreenAd();
                        }
                    });
                }
            }, 3000);
            rootView.findViewById(R.id.bottofullads).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myprefrence.openQurekaLinkInBrowser(getContext());
                }
            });

    }
    }
    /**
     * Loads a new request into the current interstitialAd and shows it only if isLoaded already
     * reports true right after the load call. Any exception, such as from a null id or ad object,
     * is printed and not rethrown.
     */
    public void loadInterstitialAd() {
        try {
            if (myprefrence.getGoogleId().equals("1")) {
                interstitialAd.loadAd(new AdRequest.Builder().build());
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        rootView = inflater.inflate(R.layout.fragment_home_ppodpospodo, container, false);

        showFullScreenAd();
        // When the shared counter is exactly 5, it is moved to 10 before the link opens, so this
        // branch does not fire again on the next view creation while the value stays 10.
        if (myprefrence.adCounter==5){
            myprefrence.adCounter=10;
           myprefrence.openQurekaLinkInBrowser(requireContext());
        }
        skipButton=rootView.findViewById(R.id.btnskip);
        waitButton=rootView.findViewById(R.id.btnwait);
        privacyButton=rootView.findViewById(R.id.btnprivacy);
        shareButton=rootView.findViewById(R.id.btnshare);
        nativeTemplate=rootView.findViewById(R.id.my_template);
        card=rootView.findViewById(R.id.card);
       quregaLayout=rootView.findViewById(R.id.qurega);
        fullLayout = rootView.findViewById(R.id.bottofullads);
        fullImage = rootView.findViewById(R.id.full_img);
       // With the switch at "1", the qurega panel is shown and opens the link when tapped;
       // otherwise it keeps its layout visibility.
       if (myprefrence.getImgChangeSwitch().equals("1")){
           quregaLayout.setVisibility(View.VISIBLE);
           quregaLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   myprefrence.openQurekaLinkInBrowser(requireContext());

               }
           });
       }
        // This request object is reused below for the banner load.
        final AdRequest request = new AdRequest.Builder().build();
        this.interstitialAd = new InterstitialAd(requireContext());
        // A failure setting the unit id or loading is printed, and view creation continues with an
        // interstitial that may hold no ad.
        try {
            interstitialAd.setAdUnitId(myprefrence.getGoogleInter());
            interstitialAd.loadAd(request);
        } catch (Exception e){
            e.printStackTrace();
        }

        // After 2000 ms the wait button is hidden and the skip button shown, so the skip flow
        // cannot start before then.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                waitButton.setVisibility(View.GONE);
                skipButton.setVisibility(View.VISIBLE);
            }
        }, 2000);

        // With this flag at "1", the overlay container is hidden right away and the image itself
        // opens the link. The 3-second callback from showFullScreenAd can still show the container
        // again.
        if (myprefrence.getAppnextId().equals("1")){
            fullLayout.setVisibility(View.GONE);
            fullImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myprefrence.openQurekaLinkInBrowser(requireContext());

                }
            });

        }
        if (myprefrence.getGoogleId().equals("1")) {
            nativeTemplate.setVisibility(View.VISIBLE);
            // The native ad unit id comes from myprefrence. The loaded ad is styled and placed
            // into nativeTemplate, which is made visible before the load starts.
            AdLoader.Builder builder = new AdLoader.Builder(requireContext(), myprefrence.getGoogleNative());
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            private ColorDrawable background;
            @Override
public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
    NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
            .withBackgroundColor(background).build();
    nativeTemplate.setStyles(styles);
    nativeTemplate.setNativeAd(nativeAd);
        }
    })
                    .build()
                    .loadAd((new AdRequest.Builder().build()));

        }else if (myprefrence.getFbId().equals("1")) {

        }
       // The inner try lets a failure in setAdUnitId still reach setAdSize and loadAd. Anything
       // else thrown while building the banner is caught by the outer catch and printed.
       try {
            if (myprefrence.getGoogleId().equals("1")) {
                bannerAd = new AdView(requireContext());
                try {
                    bannerAd.setAdUnitId (myprefrence.getGoogleBannerId());
                }catch (Exception e){
                    e.printStackTrace();
                }
                bannerAd.setAdSize(AdSize.BANNER);
                bannerAd.loadAd(request);
                // banner_container is made visible and receives the banner only in the Google
                // branch.
                LinearLayout linearLayout = rootView.findViewById(R.id.banner_container);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.addView(bannerAd);
            } else if (myprefrence.getFbId().equals("1")) {

            } else if (myprefrence.getAppnextOg().equals("1")) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //share button here
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The shared text is a store link built from BuildConfig.APPLICATION_ID, sent
                    // as plain text through a chooser. Any exception is caught and ignored, so a
                    // failed share does nothing.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String shareMessage = "\nCheckout Guide App at: \n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch(Exception e) {
                }
            }
        });


        //this is skip button
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card is shown while the interstitial loads and hidden again on each path
                // below that opens StartActivity_ppodpospodo.
                card.setVisibility(View.VISIBLE);
                final AdRequest request = new AdRequest.Builder().build();
                // A new InterstitialAd replaces the field and is loaded here; loadInterstitialAd
                // then loads the same instance again when Google ads are on.
                interstitialAd = new InterstitialAd(requireContext());
                try {
                    interstitialAd.setAdUnitId(myprefrence.getGoogleInter());
                    interstitialAd.loadAd(request);
                } catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    if (myprefrence.getGoogleId().equals("1")) {
                        loadInterstitialAd();
                        // The listener is attached after the load calls. onAdLoaded shows the ad,
                        // and both onAdFailedToLoad and onAdClosed open StartActivity_ppodpospodo,
                        // so navigation waits for the ad to end or fail.
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                Intent intent = new Intent(requireContext(), StartActivity_ppodpospodo.class);
                                startActivity(intent);
                                card.setVisibility(View.GONE);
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

                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(requireContext(), StartActivity_ppodpospodo.class);
                                startActivity(intent);
                                card.setVisibility(View.GONE);
                                super.onAdClosed();
                            }
                        });


                    } else if (myprefrence.getImgChangeSwitch().equals("1")){
                        Intent intent = new Intent(requireContext(), StartActivity_ppodpospodo.class);
                        startActivity(intent);
                       myprefrence.openQurekaLinkInBrowser(requireContext());
                       card.setVisibility(View.GONE);
                    }    else {
                        Intent intent = new Intent(requireContext(), StartActivity_ppodpospodo.class);
                        startActivity(intent);
                        card.setVisibility(View.GONE);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        return rootView;
    }

}
