/* Stand-in for the ad library, which can't be had here: just the members this project calls. */
package com.google.android.gms.internal.ads;

/** The ad behind an overlay; told when the overlay first opens. */
public interface q1_2 {
    void s();
}
