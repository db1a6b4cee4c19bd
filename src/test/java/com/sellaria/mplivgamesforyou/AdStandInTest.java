/*
 * Robolectric tests of the ad slots on StartActivity_ppodpospodo, which is opened through Screens
 * after setup sets the switches and a Google id. The banner container must hold an AdView, and the
 * native template must be visible. With an AppLovin id, a click shows prelativ and later opens
 * PlayActivity_ppodpospodo once the main looper runs.
 */
package com.sellaria.mplivgamesforyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.MixActivity.PlayActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.StartActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdStandInTest {

    @Before
    public void adsOn() {
        Screens.switches("0");
        myprefrence.setGoogleId("1");
    }

    @Test
    public void bannerAndNativeSlotsArePlaced() {
        StartActivity_ppodpospodo start = Screens.open(StartActivity_ppodpospodo.class);
        LinearLayout banner = start.findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, start.findViewById(R.id.my_template).getVisibility());
    }

    @Test
    public void anInterstitialPathMovesOnAfterNoFill() {
        myprefrence.setApplovinId("1");
        StartActivity_ppodpospodo start = Screens.open(StartActivity_ppodpospodo.class);
        start.findViewById(R.id.banner_one2).performClick();
        assertEquals(View.VISIBLE, start.findViewById(R.id.prelativ).getVisibility());
        // Nothing starts on the click itself; the next activity waits for queued main-looper work.
        assertNull(shadowOf(start).getNextStartedActivity());

        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(PlayActivity_ppodpospodo.class.getName(), next.getComponent().getClassName());
        // The intent carries the extra "one" set to "two", and prelativ is hidden again.
        assertEquals("two", next.getStringExtra("one"));
        assertEquals(View.GONE, start.findViewById(R.id.prelativ).getVisibility());
    }
}
