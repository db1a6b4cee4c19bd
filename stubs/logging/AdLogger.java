/* Stand-in for the ad library, which can't be had here: just the members this project calls. */
package logging;

import android.util.Log;

public class AdLogger {
    public static void log(String message) {
        Log.w("Ads", message);
    }
}
