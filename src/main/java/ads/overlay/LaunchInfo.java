package ads.overlay;

import android.content.Intent;

/**
 * What an overlay opens: target is the intent to start.
 */
public final class LaunchInfo {
    public final Intent target;

    public LaunchInfo(Intent target) {
        this.target = target;
    }
}
