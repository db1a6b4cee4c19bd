/*
 * Tests TextWidthHelper through a delegate that counts state and text-size callbacks and reports a
 * pressed state. The tests check the width cache, how a text appearance is applied to the paint,
 * and how font callbacks mark the width dirty.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextWidthHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private int invalidations;
    private int stateChanges;
    /**
     * The counters show how often the helper calls back; the expected text color is picked for the
     * pressed state returned here.
     */
    private final TextWidthHelper.TextDrawableDelegate delegate = new TextWidthHelper.TextDrawableDelegate() {
        @Override
        public boolean onStateChange(int[] state) {
            stateChanges++;
            return false;
        }

        @Override
        public void onTextSizeChange() {
            invalidations++;
        }

        @Override
        public int[] getState() {
            return new int[]{android.R.attr.state_pressed};
        }
    };

    /** Keeps the font callback that the helper hands in, to answer it later as a late font would. */
    private static class LateFontAppearance extends TextAppearance {
        TextAppearanceFontCallback callback;

        LateFontAppearance(Context context) {
            super(context, android.R.style.TextAppearance_Large);
        }

        @Override
        public void updateMeasureState(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
            // The callback is only stored and never answered, so the test decides when a font
            // arrives.
            this.callback = callback;
        }

        @Override
        public void updateDrawState(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        }
    }

    @Test
    public void widthIsCachedUntilMarkedDirty() {
        TextWidthHelper helper = new TextWidthHelper(delegate);
        float shortWidth = helper.getTextWidth("ab");
        // While the width is not dirty, the cached width comes back even for different text.
        assertEquals(shortWidth, helper.getTextWidth("a much longer text"), 0f);
        helper.setTextWidthDirty(true);
        assertNotEquals(shortWidth, helper.getTextWidth("a much longer text"), 0f);
        // Null text measures 0.
        assertEquals(0f, new TextWidthHelper(delegate).getTextWidth(null), 0f);
    }

    @Test
    public void appliedTextAppearanceUpdatesThePaintAndTellsTheDelegate() {
        TextWidthHelper helper = new TextWidthHelper(delegate);
        TextAppearance appearance = new TextAppearance(context, android.R.style.TextAppearance_Large);
        helper.setTextAppearance(appearance, context);
        assertSame(appearance, helper.getTextAppearance());
        assertEquals(appearance.textSize, helper.getTextPaint().getTextSize(), 0f);
        // The paint color is the appearance's color list resolved for the delegate's pressed
        // state.
        assertEquals(appearance.textColor.getColorForState(delegate.getState(), 0), helper.getTextPaint().getColor());
        assertEquals(1, invalidations);
        assertEquals(1, stateChanges);

        // Applying the same appearance again brings no further text-size callback.
        helper.setTextAppearance(appearance, context);
        assertEquals(1, invalidations);
    }

    @Test
    public void onlyALateFontMarksTheWidthDirtyAndTellsTheDelegate() {
        TextWidthHelper helper = new TextWidthHelper(delegate);
        LateFontAppearance appearance = new LateFontAppearance(context);
        helper.setTextAppearance(appearance, context);
        float width = helper.getTextWidth("ab");
        // Reset so that only calls caused by the font callbacks below are counted.
        invalidations = 0;

        // With the flag true, the font changes nothing: no callback, and the cached width stays.
        appearance.callback.onFontRetrieved(Typeface.DEFAULT, true);
        assertEquals(0, invalidations);
        assertEquals(width, helper.getTextWidth("a much longer text"), 0f);

        // With the flag false, and again on failure, the width is marked dirty and the delegate is
        // told each time.
        appearance.callback.onFontRetrieved(Typeface.DEFAULT, false);
        assertEquals(1, invalidations);
        assertNotEquals(width, helper.getTextWidth("a much longer text"), 0f);

        appearance.callback.onFontRetrievalFailed(1);
        assertEquals(2, invalidations);
        assertNotEquals(width, helper.getTextWidth("ab a much longer text"), 0f);
    }
}
