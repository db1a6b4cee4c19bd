/*
 * Drives an ad overlay through its host activity's lifecycle. On a fresh start Z7 reports the
 * opening, then hands the parcel's launch info to OverlayLauncher and finishes the activity if
 * that returns false. Later lifecycle calls are forwarded to the parcel's d field when it is set.
 * When the activity is finishing, d is told once that the overlay was dismissed. The resumed flag,
 * saved by n4 and read back in Z7, makes a recreated activity finish instead of launching again.
 */
package ads.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.uf;

import core.AdRuntime;
import wrapper.WrappedObject;

public final class OverlayLifecycleHandler extends uf {

    private AdOverlayInfoParcel adInfo;
    private Activity activity;
    /**
     * Set by the first onResume and saved by n4, so a restored instance can tell that the overlay
     * already ran.
     */
    private boolean resumed = false;
    private boolean closeNotified = false;

    public OverlayLifecycleHandler(Activity activity, AdOverlayInfoParcel adInfo) {
        this.adInfo = adInfo;
        this.activity = activity;
    }

    /**
     * closeNotified keeps onOverlayDismissed to at most one call, though K0, onPause and onDestroy
     * can each reach here while finishing. Synchronized stops two callers from both passing the
     * check. The flag is set even when there is no listener or no ad info.
     */
    private final synchronized void notifyOverlayClosed() {
        if (!this.closeNotified) {
            if (this.adInfo != null && this.adInfo.d != null) {
                this.adInfo.d.onOverlayDismissed(OverlayCloseReason.OTHER);
            }
            this.closeNotified = true;
        }
    }

    @Override
    public final void K0() {
        if (this.activity.isFinishing()) {
            this.notifyOverlayClosed();
        }

    }

    @Override
    public final void O3() {
    }

    @Override
    public final void Z() {
    }

    @Override
    public final void Z7(Bundle state) {
        boolean hasResumed = false;
        if (state != null) {
            hasResumed = state.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false);
        }

        // A null parcel, or a restored bundle showing an earlier resume, ends the activity without
        // launching. For example, after onResume has run, n4 saves true, so the recreated activity
        // takes this path.
        if (adInfo == null || hasResumed) {
            this.activity.finish();
            return;
        }

        // The opening callbacks run only on a fresh start, never when restoring from a saved
        // bundle.
        if (state == null) {
            if (this.adInfo.c != null) {
                this.adInfo.c.s();
            }

            // The extra defaults to true, so opening is reported unless the intent explicitly
            // carries false.
            if (this.activity.getIntent() != null && this.activity.getIntent().getBooleanExtra("shouldCallOnOverlayOpened", true)) {
                if (this.adInfo.d != null) {
                    this.adInfo.d.onOverlayOpened();
                }
            }
        }

        AdRuntime.get();
        LaunchInfo launchInfo = adInfo.b;

        // With nothing launched there is nothing to show, so the activity closes.
        if (!OverlayLauncher.launch(this.activity, launchInfo, adInfo.j, launchInfo.target)) {
            this.activity.finish();
        }
    }

    @Override
    public final void Z6() {
    }

    @Override
    public final void k1(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final void n4(Bundle out) {
        // Saved under the same key that Z7 reads back.
        out.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", this.resumed);
    }

    @Override
    public final void n6() {
    }

    @Override
    public final void onDestroy() {
        if (this.activity.isFinishing()) {
            this.notifyOverlayClosed();
        }

    }

    @Override
    public final void onPause() {
        // The pause is forwarded before the finishing check, so d sees onPause before
        // onOverlayDismissed.
        if (this.adInfo.d != null) {
            this.adInfo.d.onPause();
        }

        if (this.activity.isFinishing()) {
            this.notifyOverlayClosed();
        }

    }

    @Override
    public final void onResume() {
        // A second resume on the same instance finishes the activity instead of resuming the ad
        // again.
        if (resumed) {
            activity.finish();
            return;
        }

        resumed = true;

        if (adInfo.d != null) {
            adInfo.d.onResume();
        }
    }

    @Override
    public final boolean u7() {
        return false;
    }

    @Override
    public final void x0() {
        // Forwards the stop only. Unlike K0, onPause and onDestroy, this path never reports
        // dismissal.
        if (this.adInfo.d != null) {
            this.adInfo.d.onOverlayStopped();
        }

    }


    @Override
    public final void x7(WrappedObject wrapped) {
    }
}
