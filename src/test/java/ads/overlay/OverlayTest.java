/*
 * Robolectric tests of the ad overlay classes, run against one real host activity per test. Each
 * OverlayLifecycleHandler gets an AdOverlayInfoParcel whose ad callback and listener both append
 * to one list, so a test checks which events fire and in what order. Further tests cover
 * InvalidOverlayActivity, OverlayActivity and OverlayCloseButton on the same host.
 */
package ads.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {

    private static final String HAS_RESUMED = "com.google.android.gms.ads.internal.overlay.hasResumed";
    /**
     * Each callback appends one entry, so assertions compare exact sequences; the "ad" entry comes
     * from the runnable passed in handler.
     */
    private final List<String> heard = new ArrayList<>();
    private final OverlayListener listener = new OverlayListener() {
        @Override
        public void onOverlayDismissed(OverlayCloseReason reason) {
            heard.add("dismissed " + reason);
        }

        @Override
        public void onOverlayOpened() {
            heard.add("opened");
        }

        @Override
        public void onPause() {
            heard.add("pause");
        }

        @Override
        public void onResume() {
            heard.add("resume");
        }

        @Override
        public void onOverlayStopped() {
            heard.add("stopped");
        }
    };
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * An unhandled intent uses an action no activity declares; a handled one names a component
     * that is first registered with the shadow package manager, so it resolves.
     */
    private Intent target(boolean handled) {
        if (!handled) {
            return new Intent("test.NOTHING_HANDLES_THIS");
        }
        ComponentName component = new ComponentName(activity.getPackageName(), "test.Target");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
        return new Intent().setComponent(component);
    }

    private OverlayLifecycleHandler handler(Intent target) {
        return new OverlayLifecycleHandler(activity,
                new AdOverlayInfoParcel(new LaunchInfo(target), () -> heard.add("ad"), listener, null));
    }

    @Test
    public void firstCreateOpensOnceAndLaunchesTheTarget() {
        Intent target = target(true);
        // With no saved state the test expects "ad" before "opened", and the target as the next
        // started activity.
        handler(target).Z7(null);
        assertEquals(List.of("ad", "opened"), heard);
        assertEquals(target, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void recreatedOverlayOpensNothingAgain() {
        // A non-null bundle, even an empty one, counts as recreation: nothing is heard and the
        // host keeps running.
        handler(target(true)).Z7(new Bundle());
        assertEquals(List.of(), heard);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void missingAdInfoFinishesAndIsDestroyedQuietly() {
        // With a null parcel the host must finish, and a later onDestroy must not throw.
        OverlayLifecycleHandler handler = new OverlayLifecycleHandler(activity, null);
        handler.Z7(null);
        assertTrue(activity.isFinishing());
        handler.onDestroy();
    }

    @Test
    public void restoredHasResumedFinishesWithoutOpening() {
        Bundle state = new Bundle();
        // A restored state flagged as already resumed finishes the host without any callback.
        state.putBoolean(HAS_RESUMED, true);
        handler(target(true)).Z7(state);
        assertTrue(activity.isFinishing());
        assertEquals(List.of(), heard);
    }

    @Test
    public void targetThatNothingHandlesFinishes() {
        handler(target(false)).Z7(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyTheFirstResumeIsPassedOnAndSaved() {
        OverlayLifecycleHandler handler = handler(target(true));
        Bundle before = new Bundle();
        // Before any resume the saved flag reads false. After the first resume it reads true, and
        // the second resume finishes the host, so only one resume reaches the listener.
        handler.n4(before);
        assertFalse(before.getBoolean(HAS_RESUMED));

        handler.onResume();
        Bundle after = new Bundle();
        handler.n4(after);
        assertTrue(after.getBoolean(HAS_RESUMED));
        assertFalse(activity.isFinishing());

        handler.onResume();
        assertTrue(activity.isFinishing());
        assertEquals(List.of("resume"), heard);
    }

    @Test
    public void dismissedIsHeardOnceOnlyWhileFinishing() {
        OverlayLifecycleHandler handler = handler(target(true));
        // While the host is not finishing, the pause is passed on but no dismissal is reported.
        handler.onPause();
        handler.K0();
        handler.onDestroy();
        assertEquals(List.of("pause"), heard);

        // Once finishing, exactly one dismissal with reason OTHER is heard, ahead of the second
        // pause; onDestroy adds nothing.
        activity.finish();
        handler.K0();
        handler.onPause();
        handler.onDestroy();
        assertEquals(List.of("pause", "dismissed OTHER", "pause"), heard);
    }

    @Test
    public void invalidOverlaySetsOtherAndFinishes() {
        InvalidOverlayActivity overlay = new InvalidOverlayActivity(activity);
        // Preset to CLOSE_BUTTON so the test shows the reason is overwritten with OTHER.
        overlay.closeReason = OverlayCloseReason.CLOSE_BUTTON;
        overlay.Z7(null);
        assertEquals(OverlayCloseReason.OTHER, overlay.closeReason);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeButtonOfTheOverlayFinishesTheHost() {
        OverlayActivity overlay = new OverlayActivity(activity);
        overlay.Z7(null);
        // The close-button frame is expected as the first child of the content view, and the
        // clickable button as that frame's first child.
        ViewGroup content = activity.findViewById(android.R.id.content);
        OverlayCloseButton button = (OverlayCloseButton) content.getChildAt(0);
        button.getChildAt(0).performClick();
        assertEquals(OverlayCloseReason.CLOSE_BUTTON, overlay.closeReason);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buttonAndFrameBothReportAClickAndAHiddenButtonTakesNoSpace() {
        int[] clicks = {0};
        OverlayCloseButton frame = new OverlayCloseButton(activity, new CloseButtonInsets(32, 4, 4, 4), () -> clicks[0]++);
        View button = frame.getChildAt(0);
        // Frame and button each take a click, and both reach the same counter.
        frame.performClick();
        button.performClick();
        assertEquals(2, clicks[0]);

        // Sizes are checked in pixels: 40 by 36 dp scaled by density and rounded, so at density
        // 1.5 they come to 60 by 54.
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(40 * density), button.getLayoutParams().width);
        assertEquals(Math.round(36 * density), button.getLayoutParams().height);

        // Hidden means GONE rather than INVISIBLE, so the button takes no layout space.
        frame.setCloseButtonHidden(true);
        assertEquals(View.GONE, button.getVisibility());
        frame.setCloseButtonHidden(false);
        assertEquals(View.VISIBLE, button.getVisibility());

        // With a null click listener, a click must not throw.
        new OverlayCloseButton(activity, new CloseButtonInsets(32, 4, 4, 4), null).performClick();
    }
}
