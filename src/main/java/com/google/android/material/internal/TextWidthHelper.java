package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Holds one TextPaint plus a cached text width. The width is remeasured only while textWidthDirty
 * is true, so anything that changes the paint must set textWidthDirty again.
 */
public class TextWidthHelper {

  private final TextPaint textPaint;

  /* Cached text width, recomputed while textWidthDirty is set */
  private float textWidth;
  private boolean textWidthDirty = true;
  private com.google.android.material.resources.TextAppearance textAppearance;

  /* Marks the width as stale and notifies the delegate when a font arrives asynchronously */
  private final com.google.android.material.resources.TextAppearanceFontCallback fontCallback =
      new com.google.android.material.resources.TextAppearanceFontCallback() {
        @Override
        public void onFontRetrievalFailed(int reason) {
          TextWidthHelper.this.textWidthDirty = true;
          TextDrawableDelegate delegate = TextWidthHelper.this.delegate.get();
          if (delegate != null) {
            delegate.onTextSizeChange();
          }
        }

        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
          // A font resolved synchronously needs no invalidation or callback. Only a late arrival
          // marks the width stale and notifies the delegate.
          if (fontResolvedSynchronously) {
            return;
          }
          TextWidthHelper.this.textWidthDirty = true;
          TextDrawableDelegate delegate = TextWidthHelper.this.delegate.get();
          if (delegate != null) {
            delegate.onTextSizeChange();
          }
        }
      };

  /**
   * The delegate is held weakly, so every use goes through get() and skips the callback when it
   * returns null.
   */
  private WeakReference<TextDrawableDelegate> delegate = new WeakReference<>(null);

  public interface TextDrawableDelegate {
    boolean onStateChange(int[] state);

    void onTextSizeChange();

    int[] getState();
  }

  public TextWidthHelper(TextDrawableDelegate delegate) {
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    setDelegate(delegate);
  }

  private float calculateTextWidth(@Nullable CharSequence text) {
    if (text == null) {
      return 0;
    }

    return textPaint.measureText(text, 0, text.length());
  }

  public com.google.android.material.resources.TextAppearance getTextAppearance() {
    return textAppearance;
  }

  public TextPaint getTextPaint() {
    return textPaint;
  }

  /**
   * The cache ignores the text argument. A different string gets the old width until
   * textWidthDirty is set, for example through setTextWidthDirty(true).
   */
  public float getTextWidth(String text) {
    if (!textWidthDirty) {
      return textWidth;
    }

    textWidth = calculateTextWidth(text);
    textWidthDirty = false;
    return textWidth;
  }

  public void setDelegate(TextDrawableDelegate delegate) {
    this.delegate = new WeakReference<>(delegate);
  }

  public void setTextAppearance(com.google.android.material.resources.TextAppearance textAppearance, Context context) {
    // Identity check: passing the same instance again returns early, with no paint update and no
    // delegate callbacks.
    if (this.textAppearance == textAppearance) {
      return;
    }
    this.textAppearance = textAppearance;
    if (textAppearance != null) {
      textAppearance.updateMeasureState(context, textPaint, fontCallback);
      TextDrawableDelegate delegate = this.delegate.get();
      if (delegate != null) {
        // drawableState is assigned between updateMeasureState and updateDrawState, so
        // updateDrawState runs with the delegate's current state already on the paint.
        textPaint.drawableState = delegate.getState();
      }
      textAppearance.updateDrawState(context, textPaint, fontCallback);

      textWidthDirty = true;
    }

    // This also runs when textAppearance is null, so clearing it still notifies the delegate.
    TextDrawableDelegate delegate = this.delegate.get();
    if (delegate != null) {
      delegate.onTextSizeChange();
      delegate.onStateChange(delegate.getState());
    }
  }

  public void setTextWidthDirty(boolean dirty) {
    this.textWidthDirty = dirty;
  }

  public void updateTextPaintDrawState(Context context) {
    // textAppearance must already be set by setTextAppearance with a non-null value, or this
    // throws NullPointerException.
    this.textAppearance.updateDrawState(context, this.textPaint, this.fontCallback);
  }
}
