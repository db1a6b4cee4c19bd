/*
 * Builds a tips screen that mixes ads, a rotating full-screen image and an image carousel, and
 * routes a button tap to the next activity according to flags from myprefrence. onCreateView
 * inflates the layout into rootView first, because every helper looks views up through that field,
 * then starts the optional image cycle, creates the interstitial, requests the native and banner
 * ads, and builds the carousel. The interstitial created by loadInterstitialAd is later shown by
 * showInterstitialAd and observed by the listener that btn1 installs, so it must exist before the
 * button is tapped. Each ad step and the click handler catch and print their own exceptions.
 */
package com.sellaria.mplivgamesforyou.ui.tips;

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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.MixActivity.FullImageActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;
import com.sellaria.mplivgamesforyou.newadd.FinalViewActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.newadd.adapter.PagerLinearLayoutManager;

import java.util.ArrayList;

import carousel.CarouselAdapter;
import carousel.ItemModel;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import tipsmodel.TipsViewModel;

public class TipsFragmet extends Fragment {
    /**
     * Set in onCreateView; showFullScreenImage, updateDots and setupRecycler all read it, so they
     * only work after inflation.
     */
    View rootView;
    private TipsViewModel viewModel;
    TemplateView templateView;
    AdView bannerView;
    /**
     * Created by loadInterstitialAd outside its try block, so it is non-null even when setting the
     * unit ID fails.
     */
    InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        viewModel =
                new ViewModelProvider(this).get(TipsViewModel.class);
        rootView = inflater.inflate(R.layout.fragmet_tips, container, false);
        templateView = rootView.findViewById(R.id.my_template);
        showFullScreenImage();
        // Must run before btn1 can be tapped, because the click handler calls setAdListener on
        // this field.
        loadInterstitialAd();
        try {
            // Any other value from getGoogleId() leaves the native template untouched; a null one
            // throws and is printed by the catch.
            if (myprefrence.getGoogleId().equals("1")) {
                templateView.setVisibility(View.VISIBLE);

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

        // Same flag test as above, checked again so the banner runs independently of whether the
        // native request threw.
        try {
            if (myprefrence.getGoogleId().equals("1")) {
                bannerView = new AdView(requireContext());
                try {
                    bannerView.setAdUnitId(myprefrence.getGoogleBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerView.setAdSize(AdSize.BANNER);
                bannerView.loadAd(adRequest);
                LinearLayout linearLayout = rootView.findViewById(R.id.banner_container);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.addView(bannerView);
            } else if (myprefrence.getFbId().equals("1")) {
            } else if (myprefrence.getAppnextOg().equals("1")) {
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        setupRecycler();
        rootView.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded on every tap, before any branch, so it is set whichever activity ends
                // up opening.
                myprefrence.activityType = "tips";
                try {
                    // The dialog is created before the branch is chosen. On the Google path it is
                    // dismissed when the ad opens or fails to load.
                    Dialog dialog = myprefrence.showProgressDialog(requireContext());
                    // On this path the interstitial is shown at once if a load has finished, or a
                    // fresh request is sent; the listener attached next then shows that ad when it
                    // loads and moves on to FinalViewActivity_ppodpospodo when it closes or fails.
                    if (myprefrence.getGoogleId().equals("1")) {
                        showInterstitialAd();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int adError) {
                                // onAdFailedToLoad and onAdClosed both open
                                // FinalViewActivity_ppodpospodo, so either callback moves the user
                                // on. super is called after the activity is started.
                                Intent intent = new Intent(requireContext(), FinalViewActivity_ppodpospodo.class);
                                startActivity(intent);
                                myprefrence.dismissDialog(dialog);
                                super.onAdFailedToLoad(adError);
                            }


                            @Override
                            public void onAdLoaded() {
                                // Shows the ad that has just loaded.
                                if (interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                }
                                super.onAdLoaded();
                            }

                            @Override
                            public void onAdOpened() {
                                super.onAdOpened();
                                // The progress dialog stays up while the ad loads and is removed
                                // as soon as the ad covers the screen.
                                myprefrence.dismissDialog(dialog);
                            }

                            @Override
                            public void onAdClosed() {
                                // The dialog was already dismissed in onAdOpened, so closing only
                                // needs to start the next activity.
                                Intent intent = new Intent(requireContext(), FinalViewActivity_ppodpospodo.class);
                                startActivity(intent);
                                super.onAdClosed();
                            }
                        });
                    } else if (myprefrence.getFbId().equals("1")) {
                        // Without a Google ad the handler goes straight on and dismisses the
                        // dialog after the new activity is started.
                        startActivity(new Intent(requireContext(), FinalViewActivity_ppodpospodo.class));
                        myprefrence.dismissDialog(dialog);
                    } else if (myprefrence.getAppnextOg().equals("1")) {
                        Intent intent = new Intent(requireContext(), FinalViewActivity_ppodpospodo.class);
                        startActivity(intent);
                        myprefrence.dismissDialog(dialog);
                    } else {
                        // Fallback when no ad flag equals "1": with the image switch on, the
                        // dialog is dismissed, adPlacement is set to "common" and
                        // FullImageActivity_ppodpospodo opens instead; the return skips the
                        // FinalViewActivity_ppodpospodo start below.
                        if (myprefrence.getImgChangeSwitch().equals("1")) {
                            myprefrence.dismissDialog(dialog);
                            myprefrence.adPlacement = "common";
                            Intent intent = new Intent(requireContext(), FullImageActivity_ppodpospodo.class);
                            startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent(requireContext(), FinalViewActivity_ppodpospodo.class);
                        startActivity(intent);
                        myprefrence.dismissDialog(dialog);
                    }

                } catch (Exception e) {
                    // Any exception from the flag getters, requireContext or the dialog helper
                    // ends the tap here after printing.
                    e.printStackTrace();
                }
            }

        });
        return rootView;
    }

    /**
     * Runs only when getImgChangeSwitch() equals "1". It loads a random frame image into full_img
     * with Glide, then 3000 ms later reveals the bottofullads panel and arms close_img. Closing
     * hides the panel and calls this method again, which picks a new image and schedules another
     * reveal, so the panel keeps returning 3 seconds after each close.
     */
    private void showFullScreenImage() {
        if (myprefrence.getImgChangeSwitch().equals("1")) {

            ImageView imageView = rootView.findViewById(R.id.full_img);
            Glide.with(getContext()).load(myprefrence.frameImages.get(myprefrence.randomInRange(0, 11))).into(imageView);
            // A Handler built with no arguments uses the current thread's looper, which is the
            // main thread here, so the delayed view changes run on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rootView.findViewById(R.id.bottofullads).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rootView.findViewById(R.id.bottofullads).setVisibility(View.GONE);
                            showFullScreenImage();
                        }
                    });
                }
            }, 3000);
            // Each call replaces the panel's click listener rather than adding another; a tap
            // passes the context to a myprefrence helper.
            rootView.findViewById(R.id.bottofullads).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myprefrence.openQurekaLinkInBrowser(getContext());
                }
            });
        }

    }

    /**
     * Rebuilds the whole indicator on each call: clears ll_dots, creates a fresh TextView for
     * every slot of dots, colors all of them unselected, then recolors index cur. For three items
     * and cur 1 the row shows three bullets with the second highlighted. cur must lie from 0 to
     * dots.length - 1.
     */
    private void updateDots(int cur, TextView[] dots) {
        LinearLayout ll_dots = rootView.findViewById(R.id.ll_dots);
        ll_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(requireContext());
            // Html.fromHtml turns the numeric entity into a single bullet character.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(32);
            dots[i].setTextColor(getResources().getColor(R.color.unslected_dott));
            ll_dots.addView(dots[i]);
        }
        // The length check keeps an empty array from indexing dots[cur].
        if (dots.length > 0)
            dots[cur].setTextColor(getResources().getColor(R.color.selected_dott));
    }

    private void loadInterstitialAd() {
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
     * Three carousel items are always built, each from bannerImages at an index given by a
     * different myprefrence random helper. The recycler gets a layout manager, adapter and dot
     * indicator only when getAppnextId() equals "1"; otherwise it is left without an adapter and
     * qurega keeps the layout's visibility.
     */
    private void setupRecycler() {
        RecyclerView tagsRecycler = rootView.findViewById(R.id.recycler_vertical);

        ArrayList<ItemModel> itemData = new ArrayList<>();
        itemData.add(new ItemModel(myprefrence.bannerImages.get(myprefrence.randomInRange(0, 12))));
        itemData.add(new ItemModel(myprefrence.bannerImages.get(myprefrence.randomInRange2(0, 12))));
        itemData.add(new ItemModel(myprefrence.bannerImages.get(myprefrence.randomInRange3(0, 12))));
        if (myprefrence.getAppnextId().equals("1")) {
            rootView.findViewById(R.id.qurega).setVisibility(View.VISIBLE);
            // Horizontal and not reversed, so item 0 is the leftmost page.
            tagsRecycler.setLayoutManager(new PagerLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            CarouselAdapter carouselAdapter = new CarouselAdapter(itemData, requireContext());
            tagsRecycler.setAdapter(carouselAdapter);
            // Sized to the item count, 3; updateDots fills the array with views.
            final TextView[] dots = new TextView[itemData.size()];
            updateDots(0, dots);
            // On every scroll-state change, the dots are redrawn for the position returned by
            // findFirstVisibleItemPosition().
            tagsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .findFirstVisibleItemPosition();
                    updateDots(firstVisiblePosition, dots);
                }
            });
        }
    }

    /**
     * Shows a loaded ad, or else sends a new request. Exceptions are printed and dropped.
     */
    public void showInterstitialAd() {
        // Does nothing unless getGoogleId() equals "1".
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
