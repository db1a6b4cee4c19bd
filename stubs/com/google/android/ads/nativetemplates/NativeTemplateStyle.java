/* Stand-in for the ad library, which can't be had here: just the members this project calls. */
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {
    private ColorDrawable backgroundColor;

    public ColorDrawable getBackgroundColor() {
        return backgroundColor;
    }

    public static class Builder {
        private final NativeTemplateStyle style = new NativeTemplateStyle();

        public Builder withBackgroundColor(ColorDrawable backgroundColor) {
            style.backgroundColor = backgroundColor;
            return this;
        }

        public NativeTemplateStyle build() {
            return style;
        }
    }
}
