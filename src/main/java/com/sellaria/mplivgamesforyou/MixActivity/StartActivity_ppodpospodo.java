/*
 * Runs a start screen with five image tiles, a start area, optional native and banner ads and a
 * timed promo panel, and sends each tap to another activity. Flags read from myprefrence, each
 * compared with "1", decide for every tap whether to show the loading overlay and run an
 * interstitial before navigating, or to navigate at once. The tile, start-area and back handlers
 * share the interstitialAd field and replace it with a fresh instance each time they run. On the
 * interstitial path, navigation and hiding the overlay happen only in the ad listener, when the ad
 * closes or fails to load.
 */
package com.sellaria.mplivgamesforyou.MixActivity;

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

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the view and ad references filled in onCreate, which the anonymous click handlers and ad
 * listeners reach through the enclosing instance.
 */
public class StartActivity_ppodpospodo extends Activity {
    /**
     * Tapping this area leads to MainActivity_ppodpospodo, through an interstitial first when
     * getAdColonyId() is "1".
     */
    LinearLayout startLayout;
    /**
     * Overlay shown when an ad-gated navigation starts and hidden when it ends. On the
     * interstitial path it stays up until a listener callback fires, so a load that never reports
     * back leaves it showing.
     */
    RelativeLayout loadingLayout;
    /**
     * Reassigned to a new InterstitialAd on every ad-gated tap or back press. Listeners read this
     * field when they fire, so they act on whichever instance was assigned most recently, not
     * necessarily the one they were attached to.
     */
    InterstitialAd interstitialAd;
    /**
     * Created in onCreate only when getGoogleId() is "1"; on every other path it stays null.
     */
    AdView bannerAd;
    /**
     * Receives the loaded native ad and is made visible in onCreate only when getGoogleId() is
     * "1".
     */
    TemplateView nativeAdView;

    // Shows a promo image after a delay; closing it loads a new random image.
    private void setupFullImageAd() {
        // Nothing is loaded, shown or scheduled unless getImgChangeSwitch() returns "1"; any other
        // value leaves the panel as the layout defines it.
        if (myprefrence.getImgChangeSwitch().equals("1")) {
            ImageView fullImage = findViewById(R.id.full_img);
            // A new index on every call, including the re-entry from the close button, so each
            // cycle can show a different entry of frameImages; the range passed here must stay
            // within that list's size.
            int pos = myprefrence.randomInRange(0, 11);
            // Glide loads asynchronously, so the image may arrive before or after the panel is
            // revealed below.
            Glide.with(StartActivity_ppodpospodo.this).load(myprefrence.frameImages.get(pos)).into(fullImage);

            // A Handler built with no argument uses the calling thread's Looper; this method is
            // called from onCreate and from a click handler, both on the main thread, so the
            // delayed block may touch views.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reveals the panel 2000 ms after the call. On the first call the close
                    // listener is attached only at this point, so close_img has no listener from
                    // this method before the delay ends.
                    findViewById(R.id.bottofullads).setVisibility(View.VISIBLE);
                    findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hiding and then re-entering restarts the cycle: a new random image
                            // loads and the panel reappears 2000 ms later, so while the switch is
                            // "1" closing it never removes it for good.
                            findViewById(R.id.bottofullads).setVisibility(View.GONE);
                            setupFullImageAd();
                        }
                    });
                }
            }, 2000);

            // Attached at once, not after the delay, and replaced with an identical listener on
            // each re-entry; a tap on the panel hands the activity to openQurekaLinkInBrowser.
            findViewById(R.id.bottofullads).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myprefrence.openQurekaLinkInBrowser(StartActivity_ppodpospodo.this);
                }
            });
        }
    }

    /**
     * Requests a load and shows the ad only if it already reports loaded at that moment. When it
     * does not, display falls to the onAdLoaded callback that callers attach right after this
     * call.
     */
    public void showInterstitialAd() {
        try {
            // Callers have already called loadAd on this same instance, so this is a second
            // request on it.
            interstitialAd.loadAd(new AdRequest.Builder().build());
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the default back action. There is no super call, so this activity is not finished
     * here; the user is sent to ExitActivity_ppodpospodo, after an interstitial when getGoogleId()
     * is "1". Unlike the tiles, no getApplovinId() check gates this path.
     */
    @Override
    public void onBackPressed() {

        // The overlay goes up before any flag is read. Every branch below hides it again, but an
        // exception thrown before a hide leaves it visible.
        loadingLayout.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A new instance on each press. The unit id is set and a load started before any flag is
        // checked, so a load is issued even when the plain or getAppnextId() branch runs.
        interstitialAd = new InterstitialAd(StartActivity_ppodpospodo.this);
        try {
            // If setting the id from getGoogleInter() throws, the error is logged and the loadAd
            // on the next line is skipped for this instance.
            interstitialAd.setAdUnitId(myprefrence.getGoogleInter());
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Branch order sets priority: getGoogleId() wins over getAppnextId(), and the plain
            // navigation runs only when neither returns "1". A NullPointerException from a null
            // flag is caught below, with the overlay still showing.
            if (myprefrence.getGoogleId().equals("1")) {
                showInterstitialAd();
                // Attached after both load requests. With this flag set, the exit screen opens
                // only from onAdFailedToLoad or onAdClosed, that is, once the ad fails or the user
                // dismisses it.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        startActivity(new Intent(StartActivity_ppodpospodo.this, ExitActivity_ppodpospodo.class));
                        loadingLayout.setVisibility(View.GONE);
                        super.onAdFailedToLoad(errorCode);
                    }

                    @Override
                    public void onAdLoaded() {
                        // Shows the interstitial as soon as a load completes; dismissing it then
                        // reaches onAdClosed below, which performs the navigation.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                        super.onAdLoaded();
                    }

                    // Only forwards to the base listener; nothing changes on screen when the ad
                    // opens.
                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }


                    @Override
                    public void onAdClosed() {
                        // Navigation after the user dismisses the ad, mirroring the failure
                        // callback.
                        startActivity(new Intent(StartActivity_ppodpospodo.this, ExitActivity_ppodpospodo.class));
                        loadingLayout.setVisibility(View.GONE);
                        super.onAdClosed();
                    }
                });
            } else if (myprefrence.getAppnextId().equals("1")) {
                // Stores "backs" in myprefrence.adPlacement, the same field the tap handlers set
                // to "start___main", so later readers of that field see which flow ran.
                myprefrence.adPlacement = "backs";
                loadingLayout.setVisibility(View.GONE);
                startActivity(new Intent(StartActivity_ppodpospodo.this, ExitActivity_ppodpospodo.class));
            } else {
                // Neither flag is "1": the overlay is hidden and the exit screen opens with no ad.
                loadingLayout.setVisibility(View.GONE);
                startActivity(new Intent(StartActivity_ppodpospodo.this, ExitActivity_ppodpospodo.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The three layout fields are looked up right after setContentView and before any handler is
     * registered, because every click handler and ad callback below reads loadingLayout or
     * nativeAdView.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);
        loadingLayout = findViewById(R.id.prelativ);
        startLayout = findViewById(R.id.ivstart);
        nativeAdView = findViewById(R.id.my_template);
        // Starts the promo panel cycle; it needs only the content view, which is already set.
        setupFullImageAd();
        // With getApplovinId() "1", btn_game is shown and opens the same link as the promo panel.
        // The same flag later decides whether the five tiles go through the ad flow.
        if (myprefrence.getApplovinId().equals("1")) {
            findViewById(R.id.btn_game).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_game).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myprefrence.openQurekaLinkInBrowser(StartActivity_ppodpospodo.this);
                }
            });
        }
        // Five tiles, banner_one1 to banner_one5, each bound to a bundled drawable and to a
        // handler that differs only in the value put under the extra key "one".
        ImageView
                btnone = findViewById(R.id.banner_one1);

        ImageView
                btntwo = findViewById(R.id.banner_one2);
        ImageView
                btnthree = findViewById(R.id.banner_one3);
        ImageView
                btnfour = findViewById(R.id.banner_one4);
        ImageView
                btnfive = findViewById(R.id.banner_one5);

        // Drawable resources are loaded through Glide, so decoding and scaling happen off the main
        // thread.
        Glide.with(StartActivity_ppodpospodo.this).load(R.drawable.pika1).into(btnone);
        Glide.with(StartActivity_ppodpospodo.this).load(R.drawable.pika2).into(btntwo);
        Glide.with(StartActivity_ppodpospodo.this).load(R.drawable.pika3).into(btnthree);
        Glide.with(StartActivity_ppodpospodo.this).load(R.drawable.pika4).into(btnfour);
        Glide.with(StartActivity_ppodpospodo.this).load(R.drawable.pika5).into(btnfive);
        // With getApplovinId() "1" this follows the same flow as onBackPressed but ends at
        // PlayActivity_ppodpospodo with extra "one" set to "one"; otherwise it goes there at once
        // without the overlay.
        btnone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myprefrence.getApplovinId().equals("1")) {
                    // Shown only on the ad-gated path; every exit below hides it, except when an
                    // exception interrupts before a hide.
                    loadingLayout.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // A fresh instance replaces whatever an earlier tap or back press left in the
                    // field; its load starts before the flags are checked.
                    interstitialAd = new InterstitialAd(StartActivity_ppodpospodo.this);
                    try {
                        interstitialAd.setAdUnitId(myprefrence.getGoogleInter());
                        interstitialAd.loadAd(adRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // getGoogleId() is checked before getAppnextId(), as in onBackPressed, so
                        // the interstitial path takes priority.
                        if (myprefrence.getGoogleId().equals("1")) {
                            // An immediate show attempt, then the listener; if the ad finishes
                            // loading later, onAdLoaded shows it.
                            showInterstitialAd();
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                                    // The failure, close and plain paths all put the same extra,
                                    // so PlayActivity_ppodpospodo receives "one" whichever way the
                                    // ad flow ends.
                                    intent.putExtra("one", "one");
                                    startActivity(intent);
                                    loadingLayout.setVisibility(View.GONE);
                                    super.onAdFailedToLoad(errorCode);
                                }

                                @Override
                                public void onAdLoaded() {
                                    // Reads the field at callback time, so a newer instance
                                    // assigned by a later tap is the one checked and shown.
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
                                    // Runs after dismissal; the overlay is hidden only after the
                                    // next screen has been started.
                                    Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                                    intent.putExtra("one", "one");
                                    startActivity(intent);
                                    loadingLayout.setVisibility(View.GONE);
                                    super.onAdClosed();
                                }
                            });
                        } else if (myprefrence.getAppnextId().equals("1")) {
                            // With getAppnextId() "1", the tile choice is dropped:
                            // FullImageActivity_ppodpospodo opens with no extra, and adPlacement
                            // gets "start___main", the same value used by every tile and the start
                            // area.
                            myprefrence.adPlacement = "start___main";
                            startActivity(new Intent(StartActivity_ppodpospodo.this, FullImageActivity_ppodpospodo.class));
                            loadingLayout.setVisibility(View.GONE);
                        } else {
                            // Neither flag is "1": direct navigation with the tile's extra, then
                            // the overlay shown above is hidden.
                            Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                            intent.putExtra("one", "one");
                            startActivity(intent);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Flag not "1": the overlay was never shown, so the tile goes straight to
                    // PlayActivity_ppodpospodo with no ad.
                    Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                    intent.putExtra("one", "one");
                    startActivity(intent);
                }
            }
        });

        // Same flow as the first tile; every path that reaches PlayActivity_ppodpospodo puts "two"
        // under key "one".
        btntwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myprefrence.getApplovinId().equals("1")) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd = new InterstitialAd(StartActivity_ppodpospodo.this);
                    try {
                        interstitialAd.setAdUnitId(myprefrence.getGoogleInter());
                        interstitialAd.loadAd(adRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (myprefrence.getGoogleId().equals("1")) {
                            showInterstitialAd();
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                                    intent.putExtra("one", "two");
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

                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                                    intent.putExtra("one", "two");
                                    startActivity(intent);
                                    loadingLayout.setVisibility(View.GONE);
                                    super.onAdClosed();
                                }
                            });
                        } else if (myprefrence.getAppnextId().equals("1")) {
                            myprefrence.adPlacement = "start___main";
                            startActivity(new Intent(StartActivity_ppodpospodo.this, FullImageActivity_ppodpospodo.class));
                            loadingLayout.setVisibility(View.GONE);
                        } else {
                            Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                            intent.putExtra("one", "two");
                            startActivity(intent);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                    intent.putExtra("one", "two");
                    startActivity(intent);
                }
            }
        });
        // Same flow as the first tile, with "three" under key "one".
        btnthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myprefrence.getApplovinId().equals("1")) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd = new InterstitialAd(StartActivity_ppodpospodo.this);
                    try {
                        interstitialAd.setAdUnitId(myprefrence.getGoogleInter());
                        interstitialAd.loadAd(adRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (myprefrence.getGoogleId().equals("1")) {
                            showInterstitialAd();
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                                    intent.putExtra("one", "three");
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

                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                                    intent.putExtra("one", "three");
                                    startActivity(intent);
                                    loadingLayout.setVisibility(View.GONE);
                                    super.onAdClosed();
                                }
                            });
                        } else if (myprefrence.getAppnextId().equals("1")) {
                            myprefrence.adPlacement = "start___main";
                            startActivity(new Intent(StartActivity_ppodpospodo.this, FullImageActivity_ppodpospodo.class));
                            loadingLayout.setVisibility(View.GONE);
                        } else {
                            Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                            intent.putExtra("one", "three");
                            startActivity(intent);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                    intent.putExtra("one", "three");
                    startActivity(intent);
                }
            }
        });
        // Same flow as the first tile, with "four" under key "one".
        btnfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myprefrence.getApplovinId().equals("1")) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd = new InterstitialAd(StartActivity_ppodpospodo.this);
                    try {
                        interstitialAd.setAdUnitId(myprefrence.getGoogleInter());
                        interstitialAd.loadAd(adRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (myprefrence.getGoogleId().equals("1")) {
                            showInterstitialAd();
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                                    intent.putExtra("one", "four");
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

                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                                    intent.putExtra("one", "four");
                                    startActivity(intent);
                                    loadingLayout.setVisibility(View.GONE);
                                    super.onAdClosed();
                                }
                            });
                        } else if (myprefrence.getAppnextId().equals("1")) {
                            myprefrence.adPlacement = "start___main";
                            startActivity(new Intent(StartActivity_ppodpospodo.this, FullImageActivity_ppodpospodo.class));
                            loadingLayout.setVisibility(View.GONE);
                        } else {
                            Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                            intent.putExtra("one", "four");
                            startActivity(intent);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                    intent.putExtra("one", "four");
                    startActivity(intent);
                }
            }
        });
        // Same flow as the first tile, with "five" under key "one".
        btnfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myprefrence.getApplovinId().equals("1")) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd = new InterstitialAd(StartActivity_ppodpospodo.this);
                    try {
                        interstitialAd.setAdUnitId(myprefrence.getGoogleInter());
                        interstitialAd.loadAd(adRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (myprefrence.getGoogleId().equals("1")) {
                            showInterstitialAd();
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                                    intent.putExtra("one", "five");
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

                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                                    intent.putExtra("one", "five");
                                    startActivity(intent);
                                    loadingLayout.setVisibility(View.GONE);
                                    super.onAdClosed();
                                }
                            });
                        } else if (myprefrence.getAppnextId().equals("1")) {
                            myprefrence.adPlacement = "start___main";
                            startActivity(new Intent(StartActivity_ppodpospodo.this, FullImageActivity_ppodpospodo.class));
                            loadingLayout.setVisibility(View.GONE);
                        } else {
                            Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                            intent.putExtra("one", "five");
                            startActivity(intent);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent intent = new Intent(StartActivity_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                    intent.putExtra("one", "five");
                    startActivity(intent);
                }
            }
        });
        // Used only by the banner below; the native loader builds its own request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The native ad is requested, and its view shown, only when getGoogleId() is "1"; the view
        // is shown before any ad has arrived.
        if (myprefrence.getGoogleId().equals("1")) {
            nativeAdView.setVisibility(View.VISIBLE);
            // The loader is built and started in one chain and kept nowhere; the ad reaches
            // nativeAdView only through the listener.
            new AdLoader.Builder(StartActivity_ppodpospodo.this, myprefrence.getGoogleNative())
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        // Never assigned in this listener, so it is null when the style is built
                        // below.
                        private ColorDrawable backgroundColor;

                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            // Style is applied before the ad is bound to the template.
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withBackgroundColor(backgroundColor).build();
                            nativeAdView.setStyles(styles);
                            nativeAdView.setNativeAd(unifiedNativeAd);
                        }
                    })
                    .build().loadAd(new AdRequest.Builder().build());

        }
        // The whole banner setup is wrapped, so any failure is logged and onCreate still goes on
        // to register the start-area handler.
        try {
            if (myprefrence.getGoogleId().equals("1")) {
                // Created in code only under this flag, which also gates the native ad above.
                bannerAd = new AdView(StartActivity_ppodpospodo.this);
                try {
                    // Its own catch: a failure setting the unit id from getGoogleBannerId() is
                    // logged, and the code still sets the size and calls loadAd.
                    bannerAd.setAdUnitId(myprefrence.getGoogleBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The Mobile Ads SDK needs both the size and the unit id set on an AdView before
                // loadAd is called.
                bannerAd.setAdSize(AdSize.BANNER);
                bannerAd.loadAd(adRequest);
                // The banner container is made visible only on this path, so without the flag it
                // keeps the visibility the layout gives it.
                LinearLayout linearLayout = findViewById(R.id.banner_container);
                linearLayout.setVisibility(View.VISIBLE);
                // The new AdView is appended to the container; onCreate runs once per instance, so
                // only one banner is added.
                linearLayout.addView(bannerAd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Start-area handler: same overlay and interstitial pattern as the tiles, ending at
        // MainActivity_ppodpospodo.
        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gated by getAdColonyId(), not by getApplovinId() as the tiles are; the inner
                // branch order matches the tile handlers.
                if (myprefrence.getAdColonyId().equals("1")) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // Replaces the shared field again, so listeners from earlier taps now read
                    // this instance.
                    interstitialAd = new InterstitialAd(StartActivity_ppodpospodo.this);
                    try {
                        interstitialAd.setAdUnitId(myprefrence.getGoogleInter());
                        interstitialAd.loadAd(adRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Interstitial path first; getAppnextId() is checked only when this flag
                        // is not "1".
                        if (myprefrence.getGoogleId().equals("1")) {
                            showInterstitialAd();
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    // Failure path: opens MainActivity_ppodpospodo and hides the
                                    // overlay, so a failed ad does not block the user.
                                    startActivity(new Intent(StartActivity_ppodpospodo.this, MainActivity_ppodpospodo.class));
                                    loadingLayout.setVisibility(View.GONE);
                                    super.onAdFailedToLoad(errorCode);
                                }

                                @Override
                                public void onAdLoaded() {
                                    // Displays the interstitial once loaded; the user reaches the
                                    // next screen through onAdClosed after dismissing it.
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
                                    // After dismissal the user reaches MainActivity_ppodpospodo,
                                    // the same target as the failure path.
                                    startActivity(new Intent(StartActivity_ppodpospodo.this, MainActivity_ppodpospodo.class));
                                    loadingLayout.setVisibility(View.GONE);
                                    super.onAdClosed();
                                }
                            });
                        } else if (myprefrence.getAppnextId().equals("1")) {
                            // Same placement value as the tiles, so readers of adPlacement cannot
                            // tell the start area from a tile.
                            myprefrence.adPlacement = "start___main";
                            // Under getAppnextId(), FullImageActivity_ppodpospodo opens instead of
                            // MainActivity_ppodpospodo.
                            startActivity(new Intent(StartActivity_ppodpospodo.this, FullImageActivity_ppodpospodo.class));
                            loadingLayout.setVisibility(View.GONE);
                        } else {
                            // Neither flag is "1": direct navigation, then the overlay shown above
                            // is hidden.
                            startActivity(new Intent(StartActivity_ppodpospodo.this, MainActivity_ppodpospodo.class));
                            loadingLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Flag not "1": no overlay and no ad; the user goes straight to
                    // MainActivity_ppodpospodo.
                    startActivity(new Intent(StartActivity_ppodpospodo.this, MainActivity_ppodpospodo.class));
                }
            }
        });
    }

    /**
     * Only defers to the base class; the overlay, panel and ad views keep whatever state earlier
     * flows left them in when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
