/*
 * Plays one raw sound resource at a time through a shared static SoundPool, built on first use and
 * limited to maxStreams streams. playSound only starts the load; playback begins in the
 * load-complete listener, using the loop count saved by the latest call. stopSound stops and
 * unloads the current sample, and release frees the pool so the next playSound builds a new one.
 * All state is static, so every caller shares one sample id and one stream id.
 */
package com.gardenor.raccoon.common.utils;

import android.content.Context;
import android.media.SoundPool;

public class SoundPlayer {
    private static SoundPool soundPool;
    private static int soundId;
    private static int streamId;
    private static int loopCount;
    private static SoundPool.OnLoadCompleteListener loadCompleteListener;
    private static int maxStreams = 1;

    /**
     * Builds the pool only when none exists, including after release has cleared it.
     */
    private static SoundPool createPool() {
        if (soundPool == null) {
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(maxStreams)
                    .build();
        }
        return soundPool;
    }

    private static void playOnLoad(int loop, SoundPool soundPool, int sampleId, int status) {
        // Plays the sample id saved by the latest load, at full volume on both channels, priority
        // 1 and normal rate. A loop of -1 repeats forever, 0 plays once, and n plays n + 1 times.
        streamId = soundPool.play(soundId, 1, 1, 1, loop, 1);
    }

    public static void playSound(Context context, int id, int loop) {
        RaccoonLog.warnTagged("tag", "play");
        // The listener is built only once and reads the loop count stored by the latest call.
        loopCount = loop;
        if (loadCompleteListener == null) {
            loadCompleteListener = (soundPool, sampleId, status) -> playOnLoad(loopCount, soundPool, sampleId, status);
        }
        createPool().setOnLoadCompleteListener(loadCompleteListener);
        // load returns the sample id at once, before decoding finishes; stopSound later uses this
        // id.
        soundId = createPool().load(context, id, 1);
    }

    public static void stopSound() {
        RaccoonLog.warnTagged("tag", "stop");
        // soundId 0 means nothing is loaded; stop and release both reset it, so a second stopSound
        // does nothing.
        if (soundId != 0) {
            soundPool.stop(streamId);
            soundPool.unload(soundId);
            soundId = 0;
        }
    }

    public static void release() {
        RaccoonLog.warnTagged("tag", "release");
        soundId = 0;
        if (soundPool != null) {
            // After release the pool cannot be reused, so the field is cleared for createPool to
            // rebuild it.
            soundPool.release();
            soundPool = null;
        }
    }
}
