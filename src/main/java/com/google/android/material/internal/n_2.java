package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Holds one TextPaint plus a cached text width. The width is remeasured only while d is true, so
 * anything that changes the paint must set d again.
 */
public class n_2 {

  private final TextPaint a;

  /* Cached text width, recomputed while d is set */
  private float c;
  private boolean d = true;
  private com.google.android.material.resources.TextAppearance f;

  /* Marks the width as stale and notifies the delegate when a font arrives asynchronously */
  private final com.google.android.material.resources.TextAppearanceFontCallback b =
      new com.google.android.material.resources.TextAppearanceFontCallback() {
        @Override
        public void onFontRetrievalFailed(int reason) {
          n_2.this.d = true;
          b_2 delegate = n_2.this.e.get();
          if (delegate != null) {
            delegate.a();
          }
        }

        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
          // A font resolved synchronously needs no invalidation or callback. Only a late arrival
          // marks the width stale and notifies the delegate.
          if (fontResolvedSynchronously) {
            return;
          }
          n_2.this.d = true;
          b_2 delegate = n_2.this.e.get();
          if (delegate != null) {
            delegate.a();
          }
        }
      };

  /**
   * The delegate is held weakly, so every use goes through get() and skips the callback when it
   * returns null.
   */
  private WeakReference<b_2> e = new WeakReference<>(null);

  public interface b_2 {
    boolean onStateChange(int[] state);

    void a();

    int[] getState();
  }

  public n_2(b_2 delegate) {
    a = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    g(delegate);
  }

  private float c(@Nullable CharSequence text) {
    if (text == null) {
      return 0;
    }

    return a.measureText(text, 0, text.length());
  }

  public com.google.android.material.resources.TextAppearance d() {
    return f;
  }

  public TextPaint e() {
    return a;
  }

  /**
   * The cache ignores the text argument. A different string gets the old width until d is set, for
   * example through i(true).
   */
  public float f(String text) {
    if (!d) {
      return c;
    }

    c = c(text);
    d = false;
    return c;
  }

  public void g(b_2 delegate) {
    e = new WeakReference<>(delegate);
  }

  public void h(com.google.android.material.resources.TextAppearance textAppearance, Context context) {
    // Identity check: passing the same instance again returns early, with no paint update and no
    // delegate callbacks.
    if (this.f == textAppearance) {
      return;
    }
    this.f = textAppearance;
    if (textAppearance != null) {
      textAppearance.updateMeasureState(context, a, b);
      b_2 delegate = e.get();
      if (delegate != null) {
        // drawableState is assigned between k and j, so j runs with the delegate's current state
        // already on the paint.
        a.drawableState = delegate.getState();
      }
      textAppearance.updateDrawState(context, a, b);

      d = true;
    }

    // This also runs when textAppearance is null, so clearing it still notifies the delegate.
    b_2 delegate = e.get();
    if (delegate != null) {
      delegate.a();
      delegate.onStateChange(delegate.getState());
    }
  }

  public void i(boolean dirty) {
    this.d = dirty;
  }

  public void j(Context context) {
    // f must already be set by h with a non-null value, or this throws NullPointerException.
    this.f.updateDrawState(context, this.a, this.b);
  }
}
