/*
 * Thin static wrappers over the Bitmap.createBitmap overloads that pass every argument through
 * unchanged, so sizes, ranges and exceptions are exactly those of the platform call.
 */
package com.gardenor.raccoon.common.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapUtil {

    public static Bitmap createBitmap(int width, int height, @NonNull Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
    /**
     * The rectangle must lie inside source. The platform may return the same object as source.
     */
    public static Bitmap cropBitmap(@NonNull Bitmap source, int x, int y, int width, int height) {
        return Bitmap.createBitmap(source, x, y, width, height);
    }

    /**
     * m may be null for no transform. filter turns on bilinear filtering when m scales or rotates.
     */
    public static Bitmap createTransformedBitmap(@NonNull Bitmap source, int x, int y, int width, int height,
                                                 @Nullable Matrix m, boolean filter) {
        return Bitmap.createBitmap(source, x, y, width, height, m, filter);

    }


    public static Bitmap createBitmapFromMetrics(@Nullable DisplayMetrics display,
                                                 int width, int height, @NonNull Bitmap.Config config) {
        // display supplies the density of the new bitmap; null leaves the default density.
        return Bitmap.createBitmap(display, width, height, config);
    }

    /**
     * Reads width*height colors starting at offset, with stride ints between row starts. For
     * example, offset 0, stride 100, width 100 and height 50 need at least 5000 entries.
     */
    public static Bitmap createBitmapFromColors(@NonNull @ColorInt int[] colors,
                                                int offset, int stride, int width, int height,
                                                @NonNull Bitmap.Config config) {
        return Bitmap.createBitmap(colors, offset, stride, width, height, config);

    }

    /**
     * Same as the overload above, with offset 0 and stride equal to width.
     */
    public static Bitmap createBitmapFromColorsSimple(@NonNull @ColorInt int[] colors,
                                                int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(colors, width, height, config);

    }
}
