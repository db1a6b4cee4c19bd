/*
 * Builds a frame holding one image button whose padding and size come from the given insets.
 * Clicks on the frame or on the button both go to the CloseListener. setCloseButtonHidden shows or
 * hides only the inner button, not the frame.
 */
package ads.overlay;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.gms.internal.ads.lm;
import com.google.android.gms.internal.ads.sx2;

public final class OverlayCloseButton extends FrameLayout implements View.OnClickListener {

    private final CloseListener listener;

    private final ImageButton closeButton;

    public OverlayCloseButton(Context context, CloseButtonInsets insets, CloseListener listener) {
        super(context);
        this.listener = listener;
        // The frame and the inner button share this listener, so a tap anywhere in the frame
        // counts as a close click.
        setOnClickListener(this);

        closeButton = new ImageButton(context);
        closeButton.setImageResource(android.R.drawable.btn_dialog);
        closeButton.setBackgroundColor(Color.TRANSPARENT);
        closeButton.setOnClickListener(this);

        sx2.a();
        int left = lm.r(context, insets.left);
        sx2.a();
        // Top padding is always 0; only left, right and bottom come from the insets.
        int top = lm.r(context, 0);
        sx2.a();
        int right = lm.r(context, insets.right);
        sx2.a();
        int bottom = lm.r(context, insets.bottom);

        closeButton.setPadding(left, top, right, bottom);
        closeButton.setContentDescription("Interstitial close button");

        sx2.a();
        // Width is size plus the left and right insets, and height is size plus the bottom inset,
        // matching the padding with top taken as 0. For example, size 32, left 0, right 6 and
        // bottom 6 pass 38 and 38 to lm.r.
        int buttonWidth = lm.r(context, insets.size + insets.left + insets.right);
        sx2.a();
        int buttonHeight = lm.r(context, insets.size + insets.bottom);

        LayoutParams params = new LayoutParams(buttonWidth, buttonHeight, Gravity.CENTER);
        addView(closeButton, params);
    }

    public final void setCloseButtonHidden(boolean hidden) {
        // Uses GONE, so a hidden button takes no layout space.
        this.closeButton.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onClick(View v) {
        // A null listener is allowed; a click then does nothing.
        if (this.listener != null) {
            this.listener.onCloseClicked();
        }

    }
}
