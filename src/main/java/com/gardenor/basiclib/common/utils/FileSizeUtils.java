/*
 * Measures one file, or a folder by adding up every file below it, and divides the byte total by a
 * power of 1024 for the chosen unit. A missing path measures 0, and any unit code besides KB, MB
 * and GB gives plain bytes.
 */
package com.gardenor.basiclib.common.utils;

import java.io.File;
import java.util.Locale;

/**
 * Sizes of files and folders (a folder counts everything under it).
 * Unit types: 1 bytes, 2 KB, 3 MB, 4 GB.
 */
public class FileSizeUtils {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    public static double getFileSize(String path, int sizeType) {
        return convert(sizeOf(new File(path)), sizeType);
    }

    public static double getFileSizeMb(File file) {
        return convert(sizeOf(file), SIZETYPE_MB);
    }

    /**
     * bytes as megabytes with one decimal, e.g. "12.5M".
     */
    public static String formatSizeMb(long bytes) {
        // Locale.US keeps the decimal point a dot whatever the device language; 13107200 bytes
        // prints as "12.5M".
        return String.format(Locale.US, "%.1fM", convert(bytes, SIZETYPE_MB));
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        // listFiles gives null for a folder it cannot read, which then adds nothing to the total.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    private static double convert(long bytes, int sizeType) {
        // Binary units: 1536 bytes as SIZETYPE_KB gives 1.5, and 1048576 bytes as SIZETYPE_MB
        // gives 1.0.
        switch (sizeType) {
            case SIZETYPE_KB:
                return bytes / 1024d;
            case SIZETYPE_MB:
                return bytes / 1048576d;
            case SIZETYPE_GB:
                return bytes / 1073741824d;
            default:
                return bytes;
        }
    }
}
