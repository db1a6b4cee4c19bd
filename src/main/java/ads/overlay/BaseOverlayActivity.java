/*
 * Implements the ad overlay callbacks of uf for a host activity it does not own. Z7, called with
 * the saved state, replaces the host's content with a close button wired back to this object. A
 * tap records CLOSE_BUTTON and then finishes the host. The other callbacks do nothing, and u7
 * returns false.
 */
package ads.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.ads.uf;

import wrapper.WrappedObject;

/**
 * Runs an overlay inside its host activity. On create it shows a close button whose click
 * finishes the host; closeReason tells why the overlay closed.
 */
public class BaseOverlayActivity extends uf implements CloseListener {

    protected final Activity activity;
    /**
     * Stays OTHER unless onCloseClicked runs.
     */
    protected OverlayCloseReason closeReason = OverlayCloseReason.OTHER;

    public BaseOverlayActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void Z7(Bundle state) {
        // The insets give a 32 dp icon with 4 dp on the left, right and bottom; passing this as
        // the listener routes the tap to onCloseClicked.
        activity.setContentView(new OverlayCloseButton(activity, new CloseButtonInsets(32, 4, 4, 4), this));
    }

    @Override
    public void onCloseClicked() {
        closeReason = OverlayCloseReason.CLOSE_BUTTON;
        activity.finish();
    }

    @Override
    public void K0() {
    }

    @Override
    public void O3() {
    }

    @Override
    public void Z() {
    }

    @Override
    public void Z6() {
    }

    @Override
    public void k1(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void n4(Bundle out) {
    }

    @Override
    public void n6() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public boolean u7() {
        return false;
    }

    @Override
    public void x0() {
    }

    @Override
    public void x7(WrappedObject wrapped) {
    }
}
