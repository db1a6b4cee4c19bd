/*
 * Tests myprefrence's static helpers: switches kept in the private shared preferences file "my"
 * with defaults for unset keys, the network check over ConnectivityManager's NetworkInfo, opening
 * links in a custom tab, and the progress dialog. Robolectric gives each test a new application,
 * so preferences and shadow state start empty unless a test sets them.
 */
package com.sellaria.mplivgamesforyou.MixActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.sellaria.mplivgamesforyou.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class myprefrenceTest {

    /**
     * The test application; the network and link helpers take it as their context, and its shadow
     * records the activities they start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Unset google gives null, while the applovin id and the qureka link fall back to "12".
     * setStartId writes the value read back by getStartButtonAdSwitch, and setGoogleId stores
     * under key "google" in the "my" file.
     */
    @Test
    public void switchesAreStoredAndUnsetOnesHaveTheirDefaults() {
        assertNull(myprefrence.getGoogleId());
        assertEquals("12", myprefrence.getApplovinId());
        assertEquals("12", myprefrence.getQurekaLink());
        myprefrence.setGoogleId("1");
        myprefrence.setStartId("1");
        assertEquals("1", myprefrence.getStartButtonAdSwitch());
        assertEquals("1", app.getSharedPreferences("my", Context.MODE_PRIVATE).getString("google", null));
    }

    /**
     * Replaces the shadow's NetworkInfo for one connection type, deriving DetailedState from State
     * so the two agree; CONNECTING maps to CONNECTING, and any state other than CONNECTED or
     * CONNECTING maps to DISCONNECTED.
     */
    private void network(int type, NetworkInfo.State state) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                : state == NetworkInfo.State.CONNECTING ? NetworkInfo.DetailedState.CONNECTING : NetworkInfo.DetailedState.DISCONNECTED;
        // The 0 is the subtype and true marks the network available.
        shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detailed, type, 0, true, state));
    }

    /**
     * Both types disconnected gives false; wifi CONNECTING alone gives true, and so does mobile
     * CONNECTED with wifi down, so either type and either state counts.
     */
    @Test
    public void networkCountsMobileOrWifiConnectedOrConnecting() {
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        assertFalse(myprefrence.isNetworkAvailable(app));
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTING);
        assertTrue(myprefrence.isNetworkAvailable(app));
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED);
        assertTrue(myprefrence.isNetworkAvailable(app));
    }

    /**
     * Registers a package named com.android.chrome with the shadow package manager so the link
     * helpers find it installed.
     */
    private void installChrome() {
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        shadowOf(app.getPackageManager()).installPackage(chrome);
    }

    /**
     * Without that package the tab is a plain ACTION_VIEW on the promo link, with a custom tabs
     * session extra, NEW_TASK for starting from an application context, and no package; once the
     * package is installed the prediction link is pinned to it.
     */
    @Test
    public void linksOpenInACustomTabPinnedToChromeOnlyWhenItIsInstalled() {
        // Stores the promo and prediction links that the open-link helpers read.
        Screens.switches("0");
        myprefrence.openQurekaLinkInBrowser(app);
        Intent tab = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse("https://example.com/promo"), tab.getData());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        // Masking keeps only the NEW_TASK bit, so other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, tab.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertNull(tab.getPackage());

        installChrome();
        myprefrence.openPredictionLinkInBrowser(app);
        tab = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/prediction"), tab.getData());
        assertEquals("com.android.chrome", tab.getPackage());
    }

    /**
     * The dialog needs an activity window, so a start screen is opened first; dismissDialog on
     * null must return without throwing.
     */
    @Test
    public void progressDialogShowsUntilDismissed() {
        Screens.switches("0");
        StartActivity_ppodpospodo screen = Screens.open(StartActivity_ppodpospodo.class);
        Dialog dialog = myprefrence.showProgressDialog(screen);
        assertTrue(dialog.isShowing());
        myprefrence.dismissDialog(dialog);
        assertFalse(dialog.isShowing());
        myprefrence.dismissDialog(null);
    }
}
