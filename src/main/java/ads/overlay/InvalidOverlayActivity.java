/*
 * Handles an overlay launch whose parcel is unusable. On creation it logs the problem, records
 * OTHER as the close reason and finishes the host activity.
 */
package ads.overlay;

import android.app.Activity;
import android.os.Bundle;

import logging.AdLogger;

public final class InvalidOverlayActivity extends BaseOverlayActivity {
    public InvalidOverlayActivity(Activity activity) {
        super(activity);
    }


    @Override
    public final void Z7(Bundle state) {
        AdLogger.log("AdOverlayParcel is null or does not contain valid overlay type.");
        this.closeReason = OverlayCloseReason.OTHER;
        this.activity.finish();
    }
}
