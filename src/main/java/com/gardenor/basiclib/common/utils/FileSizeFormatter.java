/*
 * Turns a byte count into a localized size string made of a number and a unit. formatBytes divides
 * the magnitude by 1024 while it exceeds 900, choosing a unit resource at each step. It then picks
 * the decimal precision from the scaled value and the flags, and can also compute the byte count
 * that the displayed number stands for. formatFileSize and formatFileSizeWithDecimals join the
 * value and unit through the fileSizeSuffix resource. They pass the result to wrapBidi, which adds
 * Unicode direction marks only for right-to-left locales.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.BidiFormatter;
import android.text.TextUtils;
import android.view.View;

import com.gardenor.basiclib.R;

import java.util.Locale;

/**
 * @desc 文件大小格式化
 */

public final class FileSizeFormatter {

    /**
     * Each unit is the one before it times 1024. UNIT_PETA is 2^50, which still fits in a long.
     */
    private static final long UNIT_SINGLE = 1L;
    private static final long UNIT_KILO = 1024L;
    private static final long UNIT_MEGA = 1024L * UNIT_KILO;
    private static final long UNIT_GIGA = 1024L * UNIT_MEGA;
    private static final long UNIT_TERA = 1024L * UNIT_GIGA;
    private static final long UNIT_PETA = 1024L * UNIT_TERA;

    /**
     * Flag to format value to shortened decimal form.
     */
    public static final int FLAG_SHORT_DECIMAL = 1;

    /**
     * Flag to also compute the rounded byte count.
     */
    public static final int FLAG_ROUNDED = 2;

    /**
     * Result holder: the formatted number, the unit string and, only when FLAG_ROUNDED is set, the
     * byte count that matches the displayed number. Without that flag roundedBytes is 0.
     */
    public static class FormattedSize {
        public final String value;
        public final String units;
        public final long roundedBytes;

        public FormattedSize(String value, String units, long roundedBytes) {
            this.value = value;
            this.units = units;
            this.roundedBytes = roundedBytes;
        }
    }

    private static String wrapBidi(Context context, String formattedString) {
        final Locale locale = context.getResources().getConfiguration().locale;
        final int layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale);

        // BidiFormatter.getInstance(true) assumes an RTL context, so the left-to-right number and
        // unit are kept together instead of being reordered.
        if (View.LAYOUT_DIRECTION_RTL == layoutDirection) {
            return BidiFormatter.getInstance(true).unicodeWrap(formattedString);
        } else {
            return formattedString;
        }
    }

    /**
     * Formats size in bytes into a value and its units.
     * @return Formatted size.
     */
    public static FormattedSize formatBytes(Resources res, long sizeBytes, int flags) {
        final boolean isNegative = (sizeBytes < 0);
        // The thresholds are applied to the magnitude, so negative sizes scale the same way. The
        // sign is restored just before formatting.
        float result = isNegative ? -sizeBytes : sizeBytes;
        int suffix = R.string.byteShort;
        long mult = UNIT_SINGLE;
        int roundFactor;
        String roundFormat;
        // The threshold is 900, not 1024, so 901 to 1024 bytes already step up to the next unit:
        // 1000 bytes gives 1000 / 1024 = 0.98 KB.
        if (result > 900) {
            suffix = R.string.kilobyteShort;
            mult = UNIT_KILO;
            result = result / UNIT_KILO;
        }
        if (result > 900) {
            suffix = R.string.megabyteShort;
            mult = UNIT_MEGA;
            result = result / UNIT_KILO;
        }
        if (result > 900) {
            suffix = R.string.gigabyteShort;
            mult = UNIT_GIGA;
            result = result / UNIT_KILO;
        }
        if (result > 900) {
            suffix = R.string.terabyteShort;
            mult = UNIT_TERA;
            result = result / UNIT_KILO;
        }
        if (result > 900) {
            suffix = R.string.petabyteShort;
            mult = UNIT_PETA;
            result = result / UNIT_KILO;
        }
        // Note we calculate the rounded long by ourselves, but still let String.format()
        // compute the rounded value.
        if (mult == UNIT_SINGLE || result >= 100) {
            roundFormat = "%.0f";
            roundFactor = 1;
        } else if (result < 1) {
            roundFormat = "%.2f";
            roundFactor = 100;
        } else if (result < 10) {
            if ((flags & FLAG_SHORT_DECIMAL) != 0) {
                roundFormat = "%.1f";
                roundFactor = 10;
            } else {
                roundFormat = "%.2f";
                roundFactor = 100;
            }
        } else {
            if ((flags & FLAG_SHORT_DECIMAL) != 0) {
                roundFormat = "%.0f";
                roundFactor = 1;
            } else {
                roundFormat = "%.2f";
                roundFactor = 100;
            }
        }
        if (isNegative) {
            result = -result;
        }
        // String.format uses the default locale, so the decimal separator follows the device
        // language.
        final String roundedString = String.format(roundFormat, result);
        // The value is scaled by roundFactor, rounded, multiplied by the unit in long arithmetic
        // and then divided back. Example: 4.768 MB with factor 100 gives 477 * 1048576 / 100 =
        // 5,001,707.
        final long roundedBytes =
                ((flags & FLAG_ROUNDED) != 0) ? Math.round(result * roundFactor) * mult / roundFactor : 0;
        final String units = res.getString(suffix);
        return new FormattedSize(roundedString, units, roundedBytes);
    }

    /**
     * Formats the provided {@code size} as a file size, for example "100 MB".
     * Wrapped with {@link BidiFormatter#unicodeWrap(String)} on RTL locales.
     */
    public static String formatFileSize(Context context, long sizeBytes) {
        // A null context gives an empty string instead of an exception.
        if (context == null) {
            return "";
        }
        final FormattedSize size = formatBytes(context.getResources(), sizeBytes, 0 /* flags */);
        return wrapBidi(context, context.getString(R.string.fileSizeSuffix,
                size.value,
                size.units));
    }

    /**
     * Formats the provided {@code size} as a file size, for example "100 MB".
     * Wrapped with {@link BidiFormatter#unicodeWrap(String)} on RTL locales.
     */
    public static String formatFileSizeWithDecimals(Context context, long sizeBytes) {
        if (context == null) {
            return "";
        }
        // Same as formatFileSize except for FLAG_SHORT_DECIMAL, so 1.5 MB is shown as 1.5 rather
        // than 1.50.
        final FormattedSize size = formatBytes(context.getResources(), sizeBytes, FLAG_SHORT_DECIMAL);
        return wrapBidi(context, context.getString(R.string.fileSizeSuffix,
                size.value,
                size.units));
    }

}
