/*
 * Builds the team screen from these parts: a carousel of randomly chosen banner images with page
 * dots, a recurring full-image overlay, Google banner, native and interstitial ads, and a next
 * button that routes to another activity. onCreateView inflates rootView, which every helper
 * reads, and then runs showFullImageAd, loadInterstitial, the native and banner setup,
 * setupRecyclerView and the button wiring in that order. String flags from myprefrence, each
 * compared with "1", choose which branches run. loadInterstitial must run before showInterstitial
 * and the button listener, since both dereference mInterstitialAd.
 */
package com.sellaria.mplivgamesforyou.ui.greatteam;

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

import carousel.ItemModel;
import carousel.CarouselAdapter;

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

import greatteammodel.GreatTeamViewModel;

import java.util.ArrayList;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GreatTeamFragment extends Fragment {
    AdView bannerAd;
    TemplateView nativeAdTemplate;
    InterstitialAd mInterstitialAd;

    /**
     * Holds the inflated layout, which is assigned in onCreateView and read by every helper, so no
     * helper may run before it is set.
     */
    View rootView;

    private GreatTeamViewModel viewModel;

    /**
     * Runs only when getImgChangeSwitch() is "1". It loads a frame image chosen through
     * myprefrence.randomInRange(0, 11) into full_img, then shows the bottofullads overlay three
     * seconds later.
     */
    private void showFullImageAd() {
        if (myprefrence.getImgChangeSwitch().equals("1")) {
            ImageView imageView = rootView.findViewById(R.id.full_img);
            Glide.with(getActivity())
                    .load(myprefrence.frameImages.get(myprefrence.randomInRange(0, 11)))
                    .into(imageView);

            // The Handler is created on the thread running onCreateView, so the delayed runnable
            // touches the views on that same thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    rootView.findViewById(R.id.bottofullads).setVisibility(View.VISIBLE);
                    // Closing hides the overlay and calls showFullImageAd again. That call picks a
                    // new image and schedules the overlay to reappear after another 3000 ms, so
                    // the cycle repeats after each close.
                    rootView.findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rootView.findViewById(R.id.bottofullads).setVisibility(View.GONE);
                            showFullImageAd();
                        }
                    });

                }
            }, 3000);

            // A tap on the overlay itself, as opposed to the close image, hands the activity to
            // myprefrence.openQurekaLinkInBrowser. This listener is set at once, while the close
            // listener is set only when the overlay appears.
            rootView.findViewById(R.id.bottofullads).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myprefrence.openQurekaLinkInBrowser(getActivity());
                }
            });
        }
    }

    /**
     * Rebuilds every dot on each call. It clears ll_dots, creates one bullet TextView per array
     * slot in the unselected colour, stores each one in the array, and then recolours the slot at
     * currentPage. For example, with three slides and currentPage 1, three unselected bullets are
     * added and the second one turns selected_dott. The length check skips the recolour when the
     * array is empty.
     */
    private void updateDots(int currentPage, TextView[] dots) {
        LinearLayout dotsLayout = rootView.findViewById(R.id.ll_dots);
        dotsLayout.removeAllViews();
        TextView textView;

        for (int i = 0; i < dots.length; i++) {

            textView = new TextView(getContext());
            textView.setText(Html.fromHtml("&#8226;"));
            textView.setTextSize(32);
            textView.setTextColor(getResources().getColor(R.color.unslected_dott));

            dots[i] = textView;

            dotsLayout.addView(dots[i]);
        }
        if (dots.length > 0)
            dots[currentPage].setTextColor(getResources().getColor(R.color.selected_dott));
    }

    /**
     * Creates a fresh InterstitialAd on each call, replacing any earlier one, and starts loading
     * it with the unit id from getGoogleInter. If the id lookup or the load fails, the error is
     * logged and the new object stays assigned but unloaded.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd = new InterstitialAd(getContext());
        try {
            mInterstitialAd.setAdUnitId(myprefrence.getGoogleInter());
            mInterstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_vertical);
        // Three banner images are picked through three different myprefrence range helpers, all
        // with bounds 0 and 12. The list is built even when the carousel is not shown.
        ArrayList<ItemModel> itemList = new ArrayList<>();
        itemList.add(new ItemModel(myprefrence.bannerImages.get(myprefrence.randomInRange(0, 12))));
        itemList.add(new ItemModel(myprefrence.bannerImages.get(myprefrence.randomInRange2(0, 12))));
        itemList.add(new ItemModel(myprefrence.bannerImages.get(myprefrence.randomInRange3(0, 12))));
        // The qurega section, the horizontal pager-style layout manager, the adapter and the dots
        // are set up only when getAppnextId() is "1". For any other value the RecyclerView is
        // given no adapter here.
        if (myprefrence.getAppnextId().equals("1")) {
            rootView.findViewById(R.id.qurega).setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new PagerLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            CarouselAdapter carouselAdapter = new CarouselAdapter(itemList, getContext());
            recyclerView.setAdapter(carouselAdapter);

            // The dots array is sized to the item count, three here, and is filled by updateDots.
            // The scroll listener reuses the same array, so every redraw overwrites the same
            // slots.
            TextView[] dots = new TextView[itemList.size()];
            updateDots(0, dots);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // On each scroll-state change, the first visible position becomes the
                    // highlighted dot, so position 2 highlights the third dot.
                    int currentPage = layoutManager.findFirstVisibleItemPosition();
                    updateDots(currentPage, dots);
                }
            });
        }
    }

    /**
     * Relies on mInterstitialAd being set by loadInterstitial. Shows a loaded ad, or else sends a
     * new request. A null or failing call is caught and logged.
     */
    public void showInterstitial() {
        try {
            if (myprefrence.getGoogleId().equals("1")) {
                AdRequest adRequest = new AdRequest.Builder().build();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    mInterstitialAd.loadAd(adRequest);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(GreatTeamViewModel.class);
        rootView = inflater.inflate(R.layout._ppodpospodo, container, false);
        nativeAdTemplate = rootView.findViewById(R.id.my_template);
        // The overlay loop and the interstitial load start right after inflation. The ad object
        // that loadInterstitial creates is the one the next button's listener later uses.
        showFullImageAd();
        loadInterstitial();

        //native Ads
        try {
            if (myprefrence.getGoogleId().equals("1")) {
                // As with the banner, nothing is requested unless getGoogleId() is "1". The
                // template becomes visible at once and is filled in the callback when the ad
                // arrives.
                nativeAdTemplate.setVisibility(View.VISIBLE);
                AdLoader.Builder builder = new AdLoader.Builder(getContext(), myprefrence.getGoogleNative());

                // OnLoadedListener implementation.
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    private ColorDrawable background;

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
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

        //Banner ad
        try {
            if (myprefrence.getGoogleId().equals("1")) {
                bannerAd = new AdView(getContext());
                try {
                    bannerAd.setAdUnitId(myprefrence.getGoogleBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The banner uses its own request. Its size is set after the unit id and before
                // loadAd, and a failing unit id lookup is logged without stopping the load.
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerAd.setAdSize(AdSize.BANNER);
                bannerAd.loadAd(adRequest);
                LinearLayout linearLayout = rootView.findViewById(R.id.banner_container);
                // The container is made visible only when a banner view is actually added to it.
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

        setupRecyclerView();// recyclerview

        /*this is for button next*/
        rootView.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // activityType is set to "team" before any branch runs, so it is already assigned
                // on every path, including those that start an activity at once.
                myprefrence.activityType = "team";

                try {
                    // Dismissed when the ad opens or fails to load on the Google path, before
                    // returning on the full-image path, and at the bottom otherwise.
                    Dialog dialog = myprefrence.showProgressDialog(getContext());
                    // The Google path goes through the interstitial listener below. Otherwise, a
                    // getFbId() of "1" opens FinalViewActivity_ppodpospodo at once, a
                    // getAppnextOg() of "1" does the same, and failing both, a
                    // getImgChangeSwitch() of "1" opens FullImageActivity_ppodpospodo instead.
                    if (myprefrence.getGoogleId().equals("1")) {
                        showInterstitial();
                        // The listener is attached after showInterstitial has already run. Both
                        // onAdFailedToLoad() and onAdClosed() open FinalViewActivity_ppodpospodo,
                        // while onAdLoaded() shows the ad that has just loaded.
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                startActivity(new Intent(getContext(), FinalViewActivity_ppodpospodo.class));
                                myprefrence.dismissDialog(dialog);
                                super.onAdFailedToLoad(errorCode);
                            }

                            @Override
                            public void onAdLoaded() {
                                // The isLoaded check makes show run only after a completed load.
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                }
                                super.onAdLoaded();
                            }

                            @Override
                            public void onAdOpened() {
                                super.onAdOpened();
                                myprefrence.dismissDialog(dialog);
                            }

                            @Override
                            public void onAdClosed() {
                                // Closing the interstitial takes the user on to
                                // FinalViewActivity_ppodpospodo, and the dialog has already been
                                // dismissed in onAdOpened by then.
                                startActivity(new Intent(getContext(), FinalViewActivity_ppodpospodo.class));
                                super.onAdClosed();
                            }
                        });
                    } else if (myprefrence.getFbId().equals("1")) {
                        startActivity(new Intent(getContext(), FinalViewActivity_ppodpospodo.class));
                        myprefrence.dismissDialog(dialog);
                    } else {
                        if (myprefrence.getAppnextOg().equals("1")) {
                            startActivity(new Intent(getContext(), FinalViewActivity_ppodpospodo.class));
                        } else {
                            if (myprefrence.getImgChangeSwitch().equals("1")) {
                                myprefrence.dismissDialog(dialog);
                                // adPlacement is set to "common" before the full-image activity
                                // starts, so the value is already in place when that activity
                                // begins.
                                myprefrence.adPlacement = "common";
                                startActivity(new Intent(getContext(), FullImageActivity_ppodpospodo.class));
                                return;
                            } else {
                                startActivity(new Intent(getContext(), FinalViewActivity_ppodpospodo.class));
                            }
                        }
                        myprefrence.dismissDialog(dialog);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        return rootView;
    }


}
