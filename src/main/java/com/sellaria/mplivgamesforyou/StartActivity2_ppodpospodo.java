package com.sellaria.mplivgamesforyou;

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
import com.google.android.gms.ads.formats.g_2;
import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.MixActivity.FullImageActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.PlayActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.StartActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;
import com.sellaria.mplivgamesforyou.MixActivity.pp;

import q3.a_2;

import r3.c_2;
import r3.e_2;
import r3.f_2;
import r3.i_2;
import r3.n_2;

public class StartActivity2_ppodpospodo extends Activity {

    LinearLayout playLayout;

    TemplateView templateView;
    i_2 bannerView;
    RelativeLayout preloadLayout;

    n_2 adLoader;

    /**
     * Same overlay cycle as the other screen but with a 1000 ms delay. Closing it re-runs this
     * method, and frameImages needs an entry for every index returned.
     */
    private void showFullScreenAd() {
        if (myprefrence.getImgChangeSwitch().equals("1")) {
            ImageView imgFullViewAd = findViewById(R.id.full_img);
            int index = myprefrence.randomInRange(0, 11);
            String imgUrl = myprefrence.frameImages.get(index);
            Glide.with(this).load(imgUrl).into(imgFullViewAd);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.bottofullads).setVisibility(View.VISIBLE);
                    findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            findViewById(R.id.bottofullads).setVisibility(View.GONE);
                            showFullScreenAd();

                        }
                    });
                }
            }, 1000);


            findViewById(R.id.bottofullads).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myprefrence.openPromoLinkInBrowser(StartActivity2_ppodpospodo.this);
                }
            });
        }
    }

    /**
     * Uses whatever adLoader the field holds. Callers have already called c once, so this calls c
     * a second time with a new request. A null field throws inside the try and is only printed.
     */
    public void loadInterstitialAd() {
        try {
            f_2 adRequest = new f_2.a_2().d();
            adLoader.c(adRequest);
            // i is called only when b returns true.
            if (adLoader.b()) {
                adLoader.i();
            }

        } catch (Exception n) {
            n.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The preload overlay is shown first. Each branch that leaves the screen hides it, but an
        // exception caught below leaves it visible and the activity open.
        preloadLayout.setVisibility(View.VISIBLE);

        f_2 adRequest = new f_2.a_2().d();
        // Every back press replaces the field with a new instance, and the listener is attached to
        // that one.
        adLoader = new n_2(this);
        try {
            adLoader.f(myprefrence.getGoogleInter());
            adLoader.c(adRequest);
        } catch (Exception nullpo) {
            nullpo.printStackTrace();
        }
        try {
            if (myprefrence.getGoogleId().equals("1")) {
                loadInterstitialAd();
                // The listener is attached after loadInterstitialAd. Both A and y start
                // StartActivity_ppodpospodo and finish this activity, while E calls i only when b
                // is true.
                adLoader.d(new c_2() {
                    @Override
                    public void E() {
                        if (adLoader.b()) {
                            adLoader.i();
                        }
                        super.E();
                    }

                    @Override
                    public void A(int i) {
                        Intent intent = new Intent(StartActivity2_ppodpospodo.this, StartActivity_ppodpospodo.class);
                        startActivity(intent);
                        finish();
                        preloadLayout.setVisibility(View.GONE);
                        super.A(i);
                    }

                    @Override
                    public void H() {
                        super.H();
                    }

                    @Override
                    public void y() {
                        Intent intent = new Intent(StartActivity2_ppodpospodo.this, StartActivity_ppodpospodo.class);
                        startActivity(intent);
                        finish();
                        preloadLayout.setVisibility(View.GONE);
                        super.y();
                    }
                });

            } else if (myprefrence.getAppnextId().equals("1")) {
                // The static field is written before the activity is started, so code reading it
                // while FullImageActivity_ppodpospodo starts sees "back2".
                myprefrence.adPlacement = "back2";
                preloadLayout.setVisibility(View.GONE);
                Intent intent = new Intent(this, FullImageActivity_ppodpospodo.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(StartActivity2_ppodpospodo.this, StartActivity_ppodpospodo.class);
                startActivity(intent);
                finish();
                preloadLayout.setVisibility(View.GONE);
            }
        } catch (Exception nullp) {
            nullp.printStackTrace();
        }
    }


    public void privacypolicy(View view) {
        Intent intent = new Intent(StartActivity2_ppodpospodo.this, pp.class);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity2);

        playLayout = findViewById(R.id.ivplay);
        templateView = findViewById(R.id.my_template);
        preloadLayout = findViewById(R.id.prelativ);

        ImageView imgadd = findViewById(R.id.banner_one);
        showFullScreenAd();
        // The promo image and card become visible only when the link flag is "1". The image load
        // and click listener below are applied either way.
        if (myprefrence.getLinkFlag().equals("1")) {
            imgadd.setVisibility(View.VISIBLE);

            View qurcard = findViewById(R.id.qurekacard);
            qurcard.setVisibility(View.VISIBLE);
        }
        Glide.with(this).load(R.drawable.b_2_ppodpospodo)
                .into(imgadd);
        imgadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myprefrence.openPromoLinkInBrowser(StartActivity2_ppodpospodo.this);

            }
        });

        // This request is used only for the banner. The native loader builds its own.
        f_2 adRequest = new f_2.a_2().d();
        if (myprefrence.getGoogleId().equals("1")) {
            templateView.setVisibility(View.VISIBLE);
            // This local adLoader shadows the field, and the field is left unchanged.
            e_2 adLoader = new e_2.a_2(this, myprefrence.getGoogleNative())
                    .e(new g_2.a_2() {

                        private ColorDrawable background;

                        @Override
                        public void q(g_2 nativeAd) {
                            a_2 styles = new
                                    a_2.a_3().b(background).a();
                            templateView.setStyles(styles);
                            templateView.setNativeAd(nativeAd);
                        }
                    })
                    .a();

            adLoader.a(new f_2.a_2().d());
        }
        try {
            if (myprefrence.getGoogleId().equals("1")) {
                bannerView = new i_2(this);
                try {
                    bannerView.setAdUnitId(myprefrence.getGoogleBannerId());
                } catch (Exception NullPoint) {
                    NullPoint.printStackTrace();
                }
                bannerView.setAdSize(r3.g_2.g);
                bannerView.b(adRequest);
                LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
                bannerContainer.setVisibility(View.VISIBLE);
                bannerContainer.addView(bannerView);
            }
        } catch (Exception NullPointer) {
            NullPointer.printStackTrace();
        }
        // Mirrors the back-press flow but opens PlayActivity_ppodpospodo and never finishes this
        // activity, so back returns here.
        playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preloadLayout.setVisibility(View.VISIBLE);
                f_2 adRequest = new f_2.a_2().d();
                // A new instance is created on every tap, replacing the field before
                // loadInterstitialAd reads it.
                adLoader = new n_2(StartActivity2_ppodpospodo.this);
                try {
                    adLoader.f(myprefrence.getGoogleInter());
                    adLoader.c(adRequest);
                } catch (Exception nullpo) {
                    nullpo.printStackTrace();
                }
                try {
                    if (myprefrence.getGoogleId().equals("1")) {
                        loadInterstitialAd();
                        adLoader.d(new c_2() {
                            @Override
                            public void E() {
                                if (adLoader.b()) {
                                    adLoader.i();
                                }
                                super.E();
                            }

                            @Override
                            public void A(int i) {
                                Intent intent = new Intent(StartActivity2_ppodpospodo.this,
                                        PlayActivity_ppodpospodo.class);
                                startActivity(intent);
                                preloadLayout.setVisibility(View.GONE);
                                super.A(i);
                            }

                            @Override
                            public void H() {
                                super.H();
                            }

                            @Override
                            public void y() {
                                Intent intent = new Intent(StartActivity2_ppodpospodo.this,
                                        PlayActivity_ppodpospodo.class);
                                startActivity(intent);
                                preloadLayout.setVisibility(View.GONE);
                                super.y();
                            }
                        });

                    } else if (myprefrence.getAppnextId().equals("1")) {
                        // Written before FullImageActivity_ppodpospodo starts, so that screen sees
                        // this placement instead of "back2".
                        myprefrence.adPlacement = "start___main2";
                        Intent intent = new Intent(StartActivity2_ppodpospodo.this, FullImageActivity_ppodpospodo.class);
                        startActivity(intent);
                        preloadLayout.setVisibility(View.GONE);
                    } else {
                        Intent intent = new Intent(StartActivity2_ppodpospodo.this, PlayActivity_ppodpospodo.class);
                        startActivity(intent);
                        preloadLayout.setVisibility(View.GONE);

                    }
                } catch (Exception nullp) {
                    nullp.printStackTrace();
                }
            }
        });
    }

}
