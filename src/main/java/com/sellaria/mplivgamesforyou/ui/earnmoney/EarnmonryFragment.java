/*
 * Builds the earn-money screen from `rootView`, deciding which ads and widgets to show by
 * comparing string flags from `myprefrence` with "1". `onCreateView` inflates the layout first,
 * then runs the image overlay, interstitial loading, native ad, banner ad and carousel helpers,
 * each of which reads views from that shared `rootView`. `interstitialAd` is created during
 * `onCreateView` and reused later by the `btn1` click and by `showInterstitial`, so it must exist
 * before any click. The `btn1` click opens the next activity, showing an interstitial first when
 * the Google flag is on.
 */
package com.sellaria.mplivgamesforyou.ui.earnmoney;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.MixActivity.FullImageActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;
import com.sellaria.mplivgamesforyou.newadd.FinalViewActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.newadd.adapter.PagerLinearLayoutManager;

import viewmodel.EarnMoneyViewModel;

import java.util.ArrayList;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import carousel.CarouselAdapter;
import carousel.ItemModel;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

public class EarnmonryFragment extends Fragment {

    private EarnMoneyViewModel viewModel;
    View rootView;
    TemplateView templateView;
    AdView bannerAd;
    InterstitialAd interstitialAd;

    /**
     * Runs only when `getImgChangeSwitch()` is "1". It loads a random frame image, shows the
     * `bottofullads` overlay 3000 ms later, and lets a tap on the overlay open the browser link.
     */
    private void showFullImageAd() {
        if (myprefrence.getImgChangeSwitch().equals("1")) {


            ImageView full_img = rootView.findViewById(R.id.full_img);
            // `frameImages` must hold an entry for every index `randomInRange(0, 11)` can return,
            // or `get` throws.
            Glide.with(getContext())
                    .load(myprefrence.frameImages.get(myprefrence.randomInRange(0, 11)))
                    .into(full_img);

            // `new Handler()` binds to the calling thread's looper, so this runnable runs on the
            // thread that ran `onCreateView`.
            new Handler().postDelayed(new Runnable() {
                public void run() {

                    rootView.findViewById(R.id.bottofullads).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            rootView.findViewById(R.id.bottofullads).setVisibility(View.GONE);
                            // Closing hides the overlay and restarts this method, which picks a
                            // new image and shows the overlay again 3000 ms later. The cycle
                            // repeats on every close.
                            showFullImageAd();

                        }
                    });

                }
            }, 3000);

            rootView.findViewById(R.id.bottofullads).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myprefrence.openQurekaLinkInBrowser(getContext());
                }
            });


        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        viewModel =
                new ViewModelProvider(this).get(EarnMoneyViewModel.class);
        // Every helper below reads views from `rootView`, so it has to be inflated before they
        // run.
        rootView = inflater.inflate(R.layout.fragment_earnmonry, container, false);

        templateView = rootView.findViewById(R.id.my_template);

        showFullImageAd();
        // Creating the interstitial here makes `interstitialAd` non-null before `btn1` can be
        // clicked.
        loadInterstitial();
        try {
            if (myprefrence.getGoogleId().equals("1")) {
                templateView.setVisibility(View.VISIBLE);
                // Made visible before the request, so the template shows even before the ad
                // arrives. When the native ad loads, the styles are applied first and then the ad
                // is bound.
                AdLoader adLoader = new AdLoader.Builder(requireContext(), myprefrence.getGoogleNative())
                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            private ColorDrawable backgroundColor;

                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                                NativeTemplateStyle styles =
                                        new NativeTemplateStyle.Builder().withBackgroundColor(backgroundColor).build();


                                templateView.setStyles(styles);
                                templateView.setNativeAd(nativeAd);
                            }
                        })
                        .build();
                AdRequest adRequest = new AdRequest.Builder().build();
                adLoader.loadAd(adRequest);
            } else if (myprefrence.getFbId().equals("1")) {

            }
        } catch (Exception e) {
            // Any exception from reading flags or building the ad is only printed, so the view is
            // still returned.
            e.printStackTrace();
        }


        try {

            if (myprefrence.getGoogleId().equals("1")) {
                bannerAd = new AdView(requireContext());
                // A failing `setAdUnitId` is caught on its own, so the size is still set and the
                // load still runs.
                try {
                    bannerAd.setAdUnitId(myprefrence.getGoogleBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AdRequest adRequest = new AdRequest.Builder().build();

                bannerAd.setAdSize(AdSize.BANNER);
                bannerAd.loadAd(adRequest);
                // The banner is built in code and then added to `banner_container`, which is made
                // visible here.
                LinearLayout bannerContainer = rootView.findViewById(R.id.banner_container);
                bannerContainer.setVisibility(View.VISIBLE);
                bannerContainer.addView(bannerAd);

            } else if (myprefrence.getFbId().equals("1")) {

            } else if (myprefrence.getAppnextOg().equals("1")) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        setupCarousel();
        rootView.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before any branch, so every path below leaves `activityType` as "earn".
                myprefrence.activityType = "earn";
                try {

                    // In the Google branch the dialog is dismissed from onAdLoaded and
                    // onAdFailedToLoad.
                    Dialog dialog = myprefrence.showProgressDialog(requireContext());
                    if (myprefrence.getGoogleId().equals("1")) {
                        // If an ad is already loaded it is shown at once, or else a new load is
                        // requested. The listener is attached after this call.
                        showInterstitial();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // On a failed load the screen opens the next activity directly and
                                // removes the progress dialog.
                                startActivity(new Intent(requireContext(), FinalViewActivity_ppodpospodo.class));
                                myprefrence.dismissDialog(dialog);
                                super.onAdFailedToLoad(errorCode);
                            }

                            @Override
                            public void onAdOpened() {
                                // A fresh request is made while the current ad is open.
                                interstitialAd.loadAd(new AdRequest.Builder().build());
                                if (interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                }
                                super.onAdOpened();
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                // A finished load only removes the progress dialog and does not
                                // show the ad or navigate.
                                myprefrence.dismissDialog(dialog);
                            }

                            @Override
                            public void onAdClosed() {

                                // Navigation waits for the ad to be closed, so the user leaves
                                // only after dismissing it.
                                startActivity(new Intent(requireContext(), FinalViewActivity_ppodpospodo.class));
                                super.onAdClosed();
                            }
                        });
                    } else if (myprefrence.getFbId().equals("1")) {
                        // The Facebook and Appnext branches skip ads and navigate right away.
                        startActivity(new Intent(requireContext(), FinalViewActivity_ppodpospodo.class));
                        myprefrence.dismissDialog(dialog);
                    } else if (myprefrence.getAppnextOg().equals("1")) {
                        startActivity(new Intent(requireContext(), FinalViewActivity_ppodpospodo.class));
                        myprefrence.dismissDialog(dialog);

                    } else {

                        // With no ad flag set and the image switch on, `adPlacement` becomes
                        // "common" and the full-image activity opens instead of the final view.
                        if (myprefrence.getImgChangeSwitch().equals("1")) {
                            myprefrence.dismissDialog(dialog);
                            myprefrence.adPlacement = "common";
                            startActivity(new Intent(requireContext(), FullImageActivity_ppodpospodo.class));
                        } else {
                            startActivity(new Intent(requireContext(), FinalViewActivity_ppodpospodo.class));
                            myprefrence.dismissDialog(dialog);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        return rootView;
    }

    /**
     * Rebuilds all dots on each call. It refills `dots` in place with new unselected `TextView`s
     * and then recolours `selectedIndex`. For a non-empty array, `selectedIndex` must lie in
     * 0..length-1; with three items that is 0, 1 or 2.
     */
    private void updateDots(int selectedIndex, TextView[] dots) {
        LinearLayout mDotLayout = rootView.findViewById(R.id.ll_dots);
        mDotLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(requireContext());
            // The HTML entity renders as a bullet character.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(32);
            dots[i].setTextColor(getResources().getColor(R.color.unslected_dott));
            mDotLayout.addView(dots[i]);
        }
        // With an empty array, no dot is recoloured and no index is touched.
        if (dots.length > 0) {
            dots[selectedIndex].setTextColor(getResources().getColor(R.color.selected_dott));
        }
    }

    /**
     * Makes a new `InterstitialAd` on each call. If setting the unit id or loading throws, the
     * object still exists but no request is made.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(requireContext());
        try {
            interstitialAd.setAdUnitId(myprefrence.getGoogleInter());
            interstitialAd.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Fills three items with banner images chosen by three different random helpers. The carousel,
     * its pager layout and its dots are wired only when `getAppnextId()` is "1"; otherwise no
     * layout manager or adapter is set here.
     */
    private void setupCarousel() {


        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_vertical);

        ArrayList<ItemModel> itemModelArrayList = new ArrayList<>();
        // `bannerImages` must have an entry for every index the random helpers return in the range
        // 0 to 12.
        itemModelArrayList.add(new ItemModel(myprefrence.bannerImages.get(myprefrence.randomInRange(0, 12))));
        itemModelArrayList.add(new ItemModel(myprefrence.bannerImages.get(myprefrence.randomInRange2(0, 12))));
        itemModelArrayList.add(new ItemModel(myprefrence.bannerImages.get(myprefrence.randomInRange3(0, 12))));

        if (myprefrence.getAppnextId().equals("1")) {
            rootView.findViewById(R.id.qurega).setVisibility(View.VISIBLE);

            // `PagerLinearLayoutManager` extends `LinearLayoutManager`, which makes the cast in
            // the scroll listener valid.
            PagerLinearLayoutManager layoutManager = new PagerLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);

            recyclerView.setAdapter(new CarouselAdapter(itemModelArrayList, requireContext()));
            final TextView[] dots = new TextView[itemModelArrayList.size()];
            // The first dot starts selected, matching item 0.
            updateDots(0, dots);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Runs on every scroll state change and rebuilds all dots. The value from
                    // findFirstVisibleItemPosition() is used as the dots index, so it has to fall
                    // within the array.
                    int index = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    updateDots(index, dots);
                }
            });

        }


    }

    /**
     * Shows a loaded ad, or else requests a new one.
     */
    public void showInterstitial() {
        // Acts only when the Google flag is "1", and any exception is printed rather than thrown
        // to the caller.
        try {
            if (myprefrence.getGoogleId().equals("1")) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
