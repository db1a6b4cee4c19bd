/* Stand-in for the ad library, which can't be had here: just the members this project calls. */
package com.google.android.gms.internal.ads;

/** Gives the shared screen helper. */
public class sx2 {
    private static final lm HELPER = new lm();

    public static lm a() {
        return HELPER;
    }
}
