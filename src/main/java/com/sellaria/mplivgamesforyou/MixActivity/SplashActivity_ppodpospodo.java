/*
 * Reads the bundled properties resource once and copies sixteen of its keys into myprefrence. It
 * then routes on the appnext switch it has just stored, so the setters must run before that check.
 * The splash finishes itself on either path.
 */
package com.sellaria.mplivgamesforyou.MixActivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.NavigationDrawer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The launcher: stores the settings that the app ships (res/raw/settings.properties) through
 * myprefrence's setters, then opens the drawer screen, or the full image first ("Splash_acti")
 * when the appnext switch is "1".
 */
public class SplashActivity_ppodpospodo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Properties settings = new Properties();
        // try-with-resources closes the stream even when load throws.
        try (InputStream in = getResources().openRawResource(R.raw.settings)) {
            settings.load(in);
        } catch (IOException e) {
            // A failed read is only printed, and the Properties object stays empty, so each
            // getProperty below returns null.
            e.printStackTrace();
        }
        myprefrence.setGoogleId(settings.getProperty("google"));
        myprefrence.setGoogleInter(settings.getProperty("ginter"));
        myprefrence.setGoogleBannerId(settings.getProperty("goobanner"));
        myprefrence.setGoogleNative(settings.getProperty("gnativ"));
        myprefrence.setFbId(settings.getProperty("fbg"));
        myprefrence.setAppnextOg(settings.getProperty("appnextog"));
        myprefrence.setAppnextId(settings.getProperty("enable_appnext_id"));
        myprefrence.setImgChangeSwitch(settings.getProperty("Img_change_swich"));
        myprefrence.setFullScreenAdLoad(settings.getProperty("setfull_scree_ad_load"));
        myprefrence.setStartAppId(settings.getProperty("startapp"));
        myprefrence.setStartId(settings.getProperty("start"));
        myprefrence.setAdColonyId(settings.getProperty("all_ads_enable_ad_colony_id"));
        myprefrence.setChartboostId(settings.getProperty("all_ads_start_enable_chartboost_id"));
        myprefrence.setApplovinId(settings.getProperty("enable_applovin_id"));
        myprefrence.setPredictionId(settings.getProperty("prediction"));
        myprefrence.setQurekaLink(settings.getProperty("quereka_link"));

        // Calling equals on the literal keeps a null switch from throwing.
        if ("1".equals(myprefrence.getAppnextId())) {
            myprefrence.adPlacement = "Splash_acti";
            startActivity(new Intent(this, FullImageActivity_ppodpospodo.class));
        } else {
            startActivity(new Intent(this, NavigationDrawer.class));
        }
        // Finishing right after startActivity takes the splash off the back stack, so Back from
        // the next screen does not return to it.
        finish();
    }
}
