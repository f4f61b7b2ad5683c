package com.gardenor.raccoon.common.VideoPlayer.player;

import android.content.Context;

import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Screen measures the app's video screens lay out by.
 */
public class VideoPlayerHelper {

    /** Width of the screen content; with the navigation bar when includeNav. */
    public static int getContentWidth(Context context, boolean includeNav) {
        return PlayerUtils.getScreenWidth(context, includeNav);
    }
}
