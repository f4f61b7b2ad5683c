package com.gardenor.basiclib.util;

import android.content.Context;
import android.media.SoundPool;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;

/**
 * One page's short sound effects: each playSound loads a raw resource into the page's own pool and
 * plays it once loaded; release frees the pool when the page goes.
 */
public class SoundPlayer {
    private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(1).build();

    public SoundPlayer() {
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            if (status == 0) {
                pool.play(sampleId, 1, 1, 1, 0, 1);
            }
        });
    }

    public void playSound(int rawResId) {
        Context context = AppDeviceInfo.getAppContext();
        if (context != null) {
            soundPool.load(context, rawResId, 1);
        }
    }

    public void release() {
        soundPool.release();
    }
}
