/*
 * Holds one process-wide SoundPool, created lazily on first request with at most four streams and
 * game audio usage. reset releases it and the next getSoundPool builds a fresh pool, so sound ids
 * loaded before a reset no longer apply.
 */
package ai.selnetix.kid.utils;

import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * The short sounds of the Unity lessons; reset drops the loaded ones.
 */
public final class SoundPoolHelper {

    private static final SoundPoolHelper INSTANCE = new SoundPoolHelper();
    private SoundPool soundPool;

    public static SoundPoolHelper getInstance() {
        return INSTANCE;
    }

    public synchronized SoundPool getSoundPool() {
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(4)
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                    .build();
        }
        return soundPool;
    }

    public synchronized void reset() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
