/*
 * Overlay screen that adds nothing to BaseOverlayActivity beyond binding it to a host activity.
 */
package ads.overlay;

import android.app.Activity;

public final class OverlayActivity extends BaseOverlayActivity {

    public OverlayActivity(Activity activity) {
        super(activity);
    }


}
