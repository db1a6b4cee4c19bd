/*
 * Installs itself as the view's touch listener and keeps one flag that callers poll.
 */
package app.input;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tells whether the view is being touched.
 */
public class TouchManager implements View.OnTouchListener {

    private boolean touching;

    public TouchManager(View view) {
        view.setOnTouchListener(this);
    }

    public boolean isTouching() {
        return touching;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Down, move and any action other than up or cancel count as touching; returning true
        // consumes the event so the later moves and the up still arrive here.
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        return true;
    }
}
