/*
 * Declares integer codes for a reading state and for reading types as interface constants, which
 * implementing classes can use unqualified.
 */
package com.gardenor.coursedetail.util;

public interface ReadingConstants {
    public static final int STATE_NONE = 0;

    public static final int TYPE_A = 2;

    public static final int TYPE_B = 2;

    public static final int TYPE_C = 4;

    public static final int TYPE_D = 5;

    public static final int TYPE_E = 6;

    public static final int TYPE_F = 8;

}
