/* Stand-in for the ad library, which can't be had here: just the members this project calls. It never fills; a load while one is still pending on the same ad posts nothing more. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private boolean pending;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Posts no fill to the main looper, once for the loads made while it is pending, for the listener set by the time it runs. */
    public void loadAd(AdRequest request) {
        if (pending) {
            return;
        }
        pending = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            pending = false;
            if (listener != null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    /** Nothing ever fills, so there is never an ad to show. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
