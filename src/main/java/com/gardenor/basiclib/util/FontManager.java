/*
 * Chooses typefaces for TextViews and Paints by the app language. When GlobalParams.isArabic() is
 * true, a style typeface (DEFAULT, DEFAULT_BOLD, SANS_SERIF or SERIF) is matched by identity to
 * one of the Arabic font files under fonts/ar/ in assets. Otherwise, typefaces held in the three
 * fields are mapped back to system constants. The shared INSTANCE carries those fields, and the
 * mapping methods read them through INSTANCE even when called on another object. Asset load
 * failures are printed and leave the view or paint unchanged.
 */
package com.gardenor.basiclib.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;

public class FontManager {

    public static FontManager INSTANCE = new FontManager();

    //阿拉伯语使用的字体
    public static final String FONT_DIR = "fonts/";
    public static final String FONT_AR_DIR = FONT_DIR + "ar/";
    public static final String FONT_AR_LIGHT = FONT_AR_DIR + "IBMPlexSansArabic-Light.ttf";
    public static final String FONT_AR_REGULAR = FONT_AR_DIR + "IBMPlexSansArabic-Regular.ttf";
    public static final String FONT_AR_MEDIUM = FONT_AR_DIR + "IBMPlexSansArabic-Medium.ttf";
    public static final String FONT_AR_SEMI_BOLD = FONT_AR_DIR + "IBMPlexSansArabic-SemiBold.ttf";
    public static final String FONT_AR_BOLD = FONT_AR_DIR + "IBMPlexSansArabic-Bold.ttf";
    public static final String FONT_AR_EXTRA_LIGHT = FONT_AR_DIR + "IBMPlexSansArabic-ExtraLight.ttf";

    /**
     * When non-null, these are passed to loadTypeface and returned instead of a fresh asset load,
     * and applySystemTypefaceByMode recognises them by identity; reset sets all three to null.
     */
    public Typeface regularTypeface;
    public Typeface boldTypeface;
    public Typeface sansTypeface;

    /**
     * Returns tface untouched when it is non-null; otherwise it loads fontName from assets and
     * returns null if that throws. The result is not stored in any field.
     */
    private Typeface loadTypeface(Typeface tface, String fontName) {
        if (tface == null) {
            try {
                tface = Typeface.createFromAsset(AppDeviceInfo.getAppContext().getAssets(), fontName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return tface;
    }

    private void applyTypeface(TextView tv, Typeface tface) {
        // Null arguments are ignored, so a failed asset load leaves the TextView's current
        // typeface in place.
        if (tv == null || tface == null) return;

        try {
            tv.setTypeface(tface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reset() {
        regularTypeface = null;
        boldTypeface = null;
        sansTypeface = null;
        PromptManager.clearToastView();
    }

    public Typeface getDefaultTypeface() {
        Typeface typeface = null;

        // The order is the cached regularTypeface, then the Arabic regular file in Arabic mode,
        // then Typeface.DEFAULT. It returns null only when the Arabic asset load throws.
        if (regularTypeface != null) return regularTypeface;

        try {
            if (GlobalParams.isArabic()) {
                typeface = Typeface.createFromAsset(AppDeviceInfo.getAppContext().getAssets(), FONT_AR_REGULAR);
            } else {
                typeface = Typeface.DEFAULT;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return typeface;
    }

    /**
     * Loads the regular Arabic file anew on every call, whatever the current language is.
     */
    public void applyArabicRegular(TextView tv) {

        if (tv == null) return;
        try {
            Typeface typeface = Typeface.createFromAsset(AppDeviceInfo.getAppContext().getAssets(), FONT_AR_REGULAR);
            applyTypeface(tv, typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The comparison is by reference, so only the shared system constants match, and any other
     * typeface falls to the last branch. When styleTypeface is null, tv must be non-null because
     * its current typeface is read. For example, DEFAULT_BOLD with boldTypeface null loads the
     * Bold file, and SERIF gets the Light file.
     */
    public void applyArabicTypefaceByMode(TextView tv, Typeface styleTypeface) {
        Typeface og = styleTypeface == null ? tv.getTypeface() : styleTypeface;
        Typeface of = null;

        if (og == Typeface.DEFAULT) {
            of = loadTypeface(INSTANCE.regularTypeface, FONT_AR_REGULAR);
        } else if (og == Typeface.DEFAULT_BOLD) {
            of = loadTypeface(INSTANCE.boldTypeface, FONT_AR_BOLD);
        } else if (og == Typeface.SANS_SERIF) {
            of = loadTypeface(INSTANCE.sansTypeface, FONT_AR_REGULAR);
        } else if (og == Typeface.SERIF) {
            of = loadTypeface(INSTANCE.sansTypeface, FONT_AR_LIGHT);
        } else {
            of = loadTypeface(INSTANCE.sansTypeface, FONT_AR_REGULAR);
        }

        applyTypeface(tv, of);
    }

    /**
     * The reverse of the Arabic mapping: a field typeface found on the view becomes DEFAULT_BOLD,
     * SERIF or DEFAULT. Anything else, including every system constant, leaves the view as it is.
     * Checks run bold, sans, then regular, so if two fields hold the same object the first match
     * wins.
     */
    public void applySystemTypefaceByMode(TextView tv, Typeface styleTypeface) {

        Typeface og = styleTypeface == null ? tv.getTypeface() : styleTypeface;

        if (INSTANCE.boldTypeface != null && og == INSTANCE.boldTypeface) {
            applyTypeface(tv, Typeface.DEFAULT_BOLD);
        } else if (INSTANCE.sansTypeface != null && og == INSTANCE.sansTypeface) {
            applyTypeface(tv, Typeface.SERIF);
        } else if (INSTANCE.regularTypeface != null && og == INSTANCE.regularTypeface) {
            applyTypeface(tv, Typeface.DEFAULT);
        }
    }

    /** Sets the style's typeface, in the app's font for the language in use. */
    public void setTypeface(TextView tv, Typeface typeface) {
        // The given typeface is applied first, then passed to updateTypeface as the style, so in
        // Arabic mode it is replaced by the matching Arabic file when that file loads.
        applyTypeface(tv, typeface);
        updateTypeface(tv, typeface);
    }

    public void applyTypeface(TextView tv) {
        // Uses the view's current typeface as the style to map.
        updateTypeface(tv, null);
    }

    /**
     * A null oldTypeface makes both branches read tv.getTypeface() as the style.
     */
    public void updateTypeface(TextView tv, Typeface oldTypeface) {

        if (tv == null) return;

        if (GlobalParams.isArabic()) {
            INSTANCE.applyArabicTypefaceByMode(tv, oldTypeface);
        } else {
            INSTANCE.applySystemTypefaceByMode(tv, oldTypeface);
        }
    }

    /**
     * 此处主要用于阿拉伯语支持
     */
    public void setDefaultTypeface(Paint paint) {
        try {
            Typeface tface = getDefaultTypeface();

            if (tface != null && paint != null) {
                paint.setTypeface(tface);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关键属性为style, 将式样匹配到指定文件
     */
    public void setPaintTypeface(Paint paint, Typeface typeface) {
        // In Arabic mode only DEFAULT_BOLD, matched by identity, picks the bold file; every other
        // style, SERIF included, gets the regular file. In other languages the given typeface is
        // set directly.
        if (typeface == null || paint == null) return;

        try {
            if (GlobalParams.isArabic()) {
                Typeface ct = null;

                if (typeface == Typeface.DEFAULT_BOLD) {
                    ct = loadTypeface(INSTANCE.boldTypeface, FONT_AR_BOLD);
                } else {
                    ct = loadTypeface(INSTANCE.regularTypeface, FONT_AR_REGULAR);
                }

                if (ct != null) {
                    paint.setTypeface(ct);
                }

            } else {
                paint.setTypeface(typeface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
