package com.gardenor.raccoon.common.global;

/**
 * App-wide display choices of the picture-book screens.
 */
public class GlobalConfig {

    /** The mirrored star art: used where the screens run right to left. */
    public static boolean useLvStarStyle() {
        return AppGlobals.isRtl();
    }
}
