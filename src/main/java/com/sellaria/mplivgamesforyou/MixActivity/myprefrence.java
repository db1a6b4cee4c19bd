/*
 * Holds process-wide state: on process start it opens one private SharedPreferences file, keeps
 * one shared Editor, fills the banner and frame drawable lists and starts the Mobile Ads SDK.
 * Static setters write named string switches and ad values through that editor, and matching
 * getters read them back, so every accessor depends on onCreate having run first. Other static
 * helpers show and dismiss a non-cancelable progress dialog, check installed packages and
 * connectivity, open stored links in a Custom Tab, and pick random indices that screens such as
 * the final view use against the two image lists.
 */
package com.sellaria.mplivgamesforyou.MixActivity;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;

import java.util.ArrayList;
import java.util.Random;

public class myprefrence extends Application {
    /**
     * Frame drawables added in onCreate, twelve of them; readers index it with randomInRange(0,
     * 11), so the list needs at least twelve entries in that order.
     */
    public static ArrayList<Integer> frameImages = new ArrayList<>();
    /**
     * Thirteen banner drawables added in onCreate; the slider indexes it with random values from 0
     * to 12, so each index must stay within the list.
     */
    public static ArrayList<Integer> bannerImages = new ArrayList<>();
    /**
     * Chooses which layout the final view inflates; that screen compares it with "earn", "tips",
     * "team" and "dollor", and the default "No" matches none of them.
     */
    public static String activityType = "No";
    public static int adCounter = 0;
    public static String adPlacement;
    /**
     * Opened once in onCreate under the name "my"; every getter reads through it, and it is null
     * before then.
     */
    public static SharedPreferences prefs;
    /**
     * A single Editor shared by all setters; because each setter commits right away, the value is
     * written before the setter returns.
     */
    public static SharedPreferences.Editor editor;

    /**
     * This and every other set method here puts its argument under a fixed key and calls commit(),
     * which writes synchronously on the calling thread; the boolean commit returns is ignored.
     */
    public static void setAppnextOg(String profileData) {
        editor.putString("appnextog", profileData).commit();
    }

    public static void setFbId(String profileData) {
        editor.putString("fbg", profileData).commit();
    }

    public static void setGoogleId(String profileData) {
        editor.putString("google", profileData).commit();
    }

    public static void setGoogleBannerId(String profileData) {
        editor.putString("goobanner", profileData).commit();
    }

    public static void setPredictionId(String profileData) {
        editor.putString("prediction", profileData).commit();
    }

    public static void setStartAppId(String profileData) {
        editor.putString("startapp", profileData).commit();
    }

    public static void setStartId(String profileData) {
        editor.putString("start", profileData).commit();
    }

    public static void setAdColonyId(String profileData) {
        editor.putString("all_ads_enable_ad_colony_id", profileData).commit();
    }

    public static void setChartboostId(String profileData) {
        editor.putString("all_ads_start_enable_chartboost_id", profileData).commit();
    }

    public static void setBannerId(String profileData) {
        editor.putString("banneridhai", profileData).commit();
    }

    public static void setApplovinId(String profileData) {
        editor.putString("enable_applovin_id", profileData).commit();
    }

    public static void setAppnextId(String profileData) {
        editor.putString("enable_appnext_id", profileData).commit();
    }

    public static void setFullScreenAdLoad(String profileData) {
        editor.putString("setfull_scree_ad_load", profileData).commit();
    }

    public static void setInterId(String profileData) {
        editor.putString("interid", profileData).commit();
    }

    public static void setFaceId(String profileData) {
        editor.putString("idface", profileData).commit();
    }

    public static void setImgChangeSwitch(String profileData) {
        editor.putString("Img_change_swich", profileData).commit();
    }

    public static void setQurekaLink(String profileData) {
        editor.putString("quereka_link", profileData).commit();
    }

    /**
     * Builds a title-less dialog around the progressbar layout with a transparent window and the
     * keyboard kept hidden; it can't be cancelled by the user, so the caller must keep the
     * returned dialog and pass it to dismissDialog.
     */
    public static Dialog showProgressDialog(Context context) {

        Dialog progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        progressDialog.setContentView(R.layout.progressbar);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        // Copies the window's current attributes so only width and height change, then applies
        // them once the dialog is showing so the window wraps its content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(progressDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        progressDialog.show();
        progressDialog.getWindow().setAttributes(lp);
        return progressDialog;
    }

    /**
     * Cancels only a dialog that exists and is showing, so passing null or an already closed
     * dialog does nothing.
     */
    public static void dismissDialog(Dialog mDialog) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    public static void setGoogleInter(String profileData) {
        editor.putString("ginter", profileData).commit();
    }

    public static void setGoogleNative(String profileData) {
        editor.putString("gnativ", profileData).commit();
    }

    public static void setFreeReward(String profileData) {
        editor.putString("freward", profileData).commit();
    }

    /**
     * Each get method returns the string stored by its matching setter, or null when nothing was
     * stored (getApplovinId and getQurekaLink fall back to "12" instead), so callers that call
     * equals on the result need a stored value or a surrounding catch.
     */
    public static String getAppnextOg() {
        return prefs.getString("appnextog", null);
    }

    public static String getFbId() {
        return prefs.getString("fbg", null);
    }

    public static String getGoogleId() {
        return prefs.getString("google", null);
    }

    public static String getGoogleBannerId() {
        return prefs.getString("goobanner", null);
    }

    public static String getGoogleInter() {
        return prefs.getString("ginter", null);
    }
    public static String getGoogleNative() {
        return prefs.getString("gnativ", null);
    }
    public static String getQureka() {
        return prefs.getString("qureka", null);
    }


    public static String getPredictionId() {
        return prefs.getString("prediction", null);
    }


    public static String getStartAppId() {
        return prefs.getString("startapp", null);
    }

    public static String getAdColonyId() {
        return prefs.getString("all_ads_enable_ad_colony_id", null);
    }

    public static String getChartboostId() {
        return prefs.getString("all_ads_start_enable_chartboost_id", null);
    }


    public static String getApplovinId() {
        return prefs.getString("enable_applovin_id", "12");

    }

    public static String getAppnextId() {
        return prefs.getString("enable_appnext_id", null);
    }

    public static String getFullScreenAdLoad() {
        return prefs.getString("setfull_scree_ad_load", null);
    }

    /**
     * The switch that setStartId stores, read by the rocket start screen's play button.
     */
    public static String getStartButtonAdSwitch() {
        return prefs.getString("start", null);
    }

    public static String getImgChangeSwitch() {
        return prefs.getString("Img_change_swich",null);
    }

    public static String getQurekaLink() {
        return prefs.getString("quereka_link", "12");

    }


    /**
     * Counts the package as installed when getPackageInfo returns and as absent when it throws
     * NameNotFoundException; both link openers use this to decide whether to pin Chrome.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;

        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);

            installed = true;
        } catch (PackageManager.NameNotFoundException e) {

            installed = false;
        }

        return installed;
    }

    /**
     * Checks the mobile network first, then Wi-Fi, and returns true if either is connected or
     * connecting; a missing ConnectivityManager, neither network up, or any exception gives false.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) {
                    return true;
                } else if (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
                    return true;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Opens the stored prediction URL in a Custom Tab with a fixed toolbar colour, pinned to
     * Chrome when it is installed and left to the system otherwise. NEW_TASK is set so the launch
     * works from a non-Activity context such as this Application. Any failure, such as a null
     * stored URL making Uri.parse throw or no app able to open it, is printed and swallowed.
     */
    public static void openPredictionLinkInBrowser(Context context) {
        try {
            String chromePackage = "com.android.chrome";
            boolean isChromeInstalled = isPackageInstalled(chromePackage, context);
            if (isChromeInstalled) {
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                intentBuilder.setToolbarColor(Color.parseColor("#00C7CE"));
                CustomTabsIntent customTabsIntent = intentBuilder.build();
                customTabsIntent.intent.setPackage(chromePackage);
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(context, Uri.parse(getPredictionId()));
            } else {
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                intentBuilder.setToolbarColor(Color.parseColor("#00C7CE"));
                CustomTabsIntent customTabsIntent = intentBuilder.build();
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(context, Uri.parse(getPredictionId()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }




    /**
     * Same flow as openPredictionLinkInBrowser but with the URI from getQurekaLink; the final view
     * calls it when its image overlay is tapped.
     */
    public static void openQurekaLinkInBrowser(Context context) {
        try {
            String chromePackage = "com.android.chrome";
            boolean isChromeInstalled = isPackageInstalled(chromePackage, context);
            if (isChromeInstalled) {
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                intentBuilder.setToolbarColor(Color.parseColor("#00C7CE"));
                CustomTabsIntent customTabsIntent = intentBuilder.build();
                customTabsIntent.intent.setPackage(chromePackage);
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(context, Uri.parse(getQurekaLink()));
            } else {
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                intentBuilder.setToolbarColor(Color.parseColor("#00C7CE"));
                CustomTabsIntent customTabsIntent = intentBuilder.build();
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(context, Uri.parse(getQurekaLink()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns a uniformly random integer from min to max inclusive: for min 0 and max 12,
     * nextInt(13) yields 0 to 12 and adding 0 keeps it there. max below min gives nextInt a
     * non-positive bound, which throws. randomInRange2 and randomInRange3 compute the same thing,
     * each with a new Random.
     */
    public static Integer randomInRange(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    public static Integer randomInRange2(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    public static Integer randomInRange3(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }


    /**
     * Android runs this once per process before any activity is created, which is what lets the
     * static accessors use prefs and editor; without it they hit null.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("my", Context.MODE_PRIVATE);
        editor = prefs.edit();

        // The order of these calls fixes each drawable's index for the random pickers.
        bannerImages.add(R.drawable.b1);
        bannerImages.add(R.drawable.b2_ppodpospodo);
        bannerImages.add(R.drawable.b3_ppodpospodo);
        bannerImages.add(R.drawable.b4_ppodpospodo);
        bannerImages.add(R.drawable.b5_ppodpospodo);
        bannerImages.add(R.drawable.b6_ppodpospodo);
        bannerImages.add(R.drawable.b7_ppodpospodo);
        bannerImages.add(R.drawable.b8_ppodpospodo);
        bannerImages.add(R.drawable.b9_ppodpospodo);
        bannerImages.add(R.drawable.b10);
        bannerImages.add(R.drawable.b11_ppodpospodo);
        bannerImages.add(R.drawable.b12_ppodpospodo);
        bannerImages.add(R.drawable.b13_ppodpospodo);


        frameImages.add(R.drawable._ppodpospodo);
        frameImages.add(R.drawable.f_two);
        frameImages.add(R.drawable.f_three);
        frameImages.add(R.drawable.f_four_ppodpospodo);
        frameImages.add(R.drawable.f_five);
        frameImages.add(R.drawable.f_seven);
        frameImages.add(R.drawable.f_six);
        frameImages.add(R.drawable.f_eghit);
        frameImages.add(R.drawable.f_nine);
        frameImages.add(R.drawable.f_ten_ppodpospodo);
        frameImages.add(R.drawable.f_eleone_ppodpospodo);
        frameImages.add(R.drawable.f_twel_ppodpospodo);
        // Starts the Mobile Ads SDK at process start; the completion callback is empty, so nothing
        // waits for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });



    }


}
