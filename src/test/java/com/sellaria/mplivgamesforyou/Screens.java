package com.sellaria.mplivgamesforyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Test helper: sets the app's switches and opens screens as the app does. */
public final class Screens {

    /** Sets every switch that the screens read to the same value, and the links. */
    public static void switches(String value) {
        myprefrence.setGoogleId(value);
        myprefrence.setFbId(value);
        myprefrence.setAppnextOg(value);
        myprefrence.setAppnextId(value);
        myprefrence.setImgChangeSwitch(value);
        myprefrence.setFullScreenAdLoad(value);
        myprefrence.setStartAppId(value);
        myprefrence.setStartId(value);
        myprefrence.setAdColonyId(value);
        myprefrence.setChartboostId(value);
        myprefrence.setApplovinId(value);
        myprefrence.setPredictionId("https://example.com/prediction");
        myprefrence.setQurekaLink("https://example.com/promo");
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** Lets the main looper run for the given time. */
    public static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next screen that the activity started, after posted work has run; null when none. */
    public static Intent next(Activity activity) {
        wait(0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The class name of the next screen started, or null. */
    public static String nextScreen(Activity activity) {
        Intent next = next(activity);
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
