package com.gardenor.basiclib.util;

import android.graphics.Typeface;
import android.widget.TextView;

import com.gardenor.basiclib.common.global.GlobalParams;

/**
 * Sets a text's weight in the app's fonts: the Arabic font of that weight in Arabic, else the
 * system typeface asked for (null keeps the text's own).
 */
public final class FontUtils {

    public static final FontUtils defaultStyle = new FontUtils();

    private FontUtils() {
    }

    public void applyTypeface(TextView tv, Typeface typeface) {
        if (tv == null) {
            return;
        }
        if (GlobalParams.isArabic()) {
            FontManager.INSTANCE.applyArabicTypefaceByMode(tv, typeface);
        } else if (typeface != null) {
            tv.setTypeface(typeface);
        }
    }
}
