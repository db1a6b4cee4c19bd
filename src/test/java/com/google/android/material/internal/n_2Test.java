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
public class n_2Test {

    private final Context context = RuntimeEnvironment.getApplication();
    private int invalidations;
    private int stateChanges;
    private final n_2.b_2 delegate = new n_2.b_2() {
        @Override
        public boolean onStateChange(int[] state) {
            stateChanges++;
            return false;
        }

        @Override
        public void a() {
            invalidations++;
        }

        @Override
        public int[] getState() {
            return new int[]{android.R.attr.state_pressed};
        }
    };

    /** Keeps the font callback that n_2 hands in, to answer it later as a late font would. */
    private static class LateFontAppearance extends TextAppearance {
        TextAppearanceFontCallback callback;

        LateFontAppearance(Context context) {
            super(context, android.R.style.TextAppearance_Large);
        }

        @Override
        public void updateMeasureState(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
            this.callback = callback;
        }

        @Override
        public void updateDrawState(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        }
    }

    @Test
    public void widthIsCachedUntilMarkedDirty() {
        n_2 helper = new n_2(delegate);
        float shortWidth = helper.f("ab");
        assertEquals(shortWidth, helper.f("a much longer text"), 0f);
        helper.i(true);
        assertNotEquals(shortWidth, helper.f("a much longer text"), 0f);
        assertEquals(0f, new n_2(delegate).f(null), 0f);
    }

    @Test
    public void appliedTextAppearanceUpdatesThePaintAndTellsTheDelegate() {
        n_2 helper = new n_2(delegate);
        TextAppearance appearance = new TextAppearance(context, android.R.style.TextAppearance_Large);
        helper.h(appearance, context);
        assertSame(appearance, helper.d());
        assertEquals(appearance.textSize, helper.e().getTextSize(), 0f);
        assertEquals(appearance.textColor.getColorForState(delegate.getState(), 0), helper.e().getColor());
        assertEquals(1, invalidations);
        assertEquals(1, stateChanges);

        helper.h(appearance, context);
        assertEquals(1, invalidations);
    }

    @Test
    public void onlyALateFontMarksTheWidthDirtyAndTellsTheDelegate() {
        n_2 helper = new n_2(delegate);
        LateFontAppearance appearance = new LateFontAppearance(context);
        helper.h(appearance, context);
        float width = helper.f("ab");
        invalidations = 0;

        appearance.callback.onFontRetrieved(Typeface.DEFAULT, true);
        assertEquals(0, invalidations);
        assertEquals(width, helper.f("a much longer text"), 0f);

        appearance.callback.onFontRetrieved(Typeface.DEFAULT, false);
        assertEquals(1, invalidations);
        assertNotEquals(width, helper.f("a much longer text"), 0f);

        appearance.callback.onFontRetrievalFailed(1);
        assertEquals(2, invalidations);
        assertNotEquals(width, helper.f("ab a much longer text"), 0f);
    }
}
