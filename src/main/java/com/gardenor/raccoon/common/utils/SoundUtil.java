package com.gardenor.raccoon.common.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.gardenor.basiclib.util.MediaPlayerManager;

/**
 * Short sound effects from res/raw.
 */
public class SoundUtil {

    /** Plays the raw sound resId; loop 0 plays it once, any other value repeats it. */
    public static void playRaw(Context context, int resId, int loop) {
        MediaPlayer player = MediaPlayerManager.playRawRes(context, resId, null);
        if (player != null && loop != 0) {
            player.setLooping(true);
        }
    }
}
