package ads.overlay;

import android.content.Context;
import android.content.Intent;

import logging.AdLogger;

/**
 * Starts what an overlay opens.
 */
public final class OverlayLauncher {

    /**
     * Answers false when there is no target or nothing handles it, true once it is started.
     */
    public static boolean launch(Context context, LaunchInfo info, Object reporter, Intent target) {
        if (target == null || target.resolveActivity(context.getPackageManager()) == null) {
            AdLogger.log("Nothing to launch for the overlay.");
            return false;
        }
        context.startActivity(target);
        return true;
    }
}
