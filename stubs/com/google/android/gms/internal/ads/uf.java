/* Stand-in for the ad library, which can't be had here: just the members this project calls. */
package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.os.Bundle;

import wrapper.WrappedObject;

/** The lifecycle that an ad overlay's host activity passes on. */
public abstract class uf {
    public abstract void K0();

    public abstract void O3();

    public abstract void Z();

    /** onCreate, with the saved state or null. */
    public abstract void Z7(Bundle state);

    public abstract void Z6();

    public abstract void k1(int requestCode, int resultCode, Intent data);

    /** onSaveInstanceState. */
    public abstract void n4(Bundle out);

    public abstract void n6();

    public abstract void onDestroy();

    public abstract void onPause();

    public abstract void onResume();

    public abstract boolean u7();

    public abstract void x0();

    public abstract void x7(WrappedObject wrapped);
}
