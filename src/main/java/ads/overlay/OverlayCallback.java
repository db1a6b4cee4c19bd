/*
 * Callback contract for passing in a q1_2 value and setting whether the close control shows.
 */
package ads.overlay;

import com.google.android.gms.internal.ads.q1_2;

public interface OverlayCallback {
    void setAdInfo(q1_2 info);

    void setCloseVisible(boolean visible);
}
