/*
 * Follows the launch path: setting up the splash activity stores the switch values it ships with,
 * google "0" and the promo link, through myprefrence, and starts NavigationDrawer. The drawer,
 * built from that same intent, must open on the nav_home destination.
 */
package com.sellaria.mplivgamesforyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.navigation.Navigation;

import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.MixActivity.SplashActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void shippedSettingsAreStoredAndTheDrawerOpensOnHome() {
        SplashActivity_ppodpospodo splash = Robolectric.buildActivity(SplashActivity_ppodpospodo.class).setup().get();
        assertEquals("0", myprefrence.getGoogleId());
        assertEquals("https://example.com/promo", myprefrence.getQurekaLink());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NavigationDrawer.class.getName(), next.getComponent().getClassName());

        // Building the drawer from the captured intent keeps any extras the splash put on it.
        NavigationDrawer drawer = Robolectric.buildActivity(NavigationDrawer.class, next).setup().get();
        assertEquals(R.id.nav_home, Navigation.findNavController(drawer, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
