/* Stand-in for the ad library, which can't be had here: just the members this project calls. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

/** Screen helpers. */
public class lm {
    /** Density-independent pixels to pixels. */
    public static int r(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
