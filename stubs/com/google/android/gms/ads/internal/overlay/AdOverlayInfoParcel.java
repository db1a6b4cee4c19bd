/* Stand-in for the ad library, which can't be had here: just the members this project calls. */
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.internal.ads.q1_2;

import ads.overlay.LaunchInfo;
import ads.overlay.OverlayListener;

/** What an overlay is opened with: what to launch, the ad, and who hears the overlay's lifecycle. */
public class AdOverlayInfoParcel {
    public final LaunchInfo b;
    public final q1_2 c;
    public final OverlayListener d;
    public final Object j;

    public AdOverlayInfoParcel(LaunchInfo launchInfo, q1_2 ad, OverlayListener listener, Object reporter) {
        this.b = launchInfo;
        this.c = ad;
        this.d = listener;
        this.j = reporter;
    }
}
