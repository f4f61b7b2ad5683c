/*
 * Draws a drawable inline in text and starts its animation at construction if it is Animatable.
 * The size it reports centres the drawable vertically on the paint's font.
 */
package com.tencent.qcloud.tuikit.timcommon.component;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import androidx.annotation.NonNull;

public class GifSpan extends DynamicDrawableSpan {
    private static final String TAG = "EmojiGifSpan";
    private Drawable mGifDrawable;

    public GifSpan(Drawable drawable) {
        mGifDrawable = drawable;
        if (mGifDrawable instanceof Animatable) {
            ((Animatable) mGifDrawable).start();
        }
    }

    @Override
    public Drawable getDrawable() {
        return mGifDrawable;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start,
                       int end,
                       Paint.FontMetricsInt fm) {

        // Uses the drawable's current bounds, so they must be set before the span is measured; a
        // drawable whose bounds were never set gives a zero size.
        Rect d = getDrawable().getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.ascent + fmPaint.descent;

            int drHeight = d.height();
            int drCenterVertical = drHeight / 2;

            int fontCenterVertical = fontHeight / 2;

            // The ascent is negative and the descent positive, so half their sum is the font's
            // centre relative to the baseline. Example: ascent -30 and descent 10 give a centre of
            // -10, and a 40-pixel drawable then yields ascent -30 and descent 10.
            fm.ascent = fontCenterVertical - drCenterVertical;
            fm.descent = fontCenterVertical + drCenterVertical;

            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The reported width is the right edge of the bounds, which equals the drawable's width
        // when its bounds start at 0.
        return d.right;
    }
}
