package com.gardenor.basiclib.util;

import java.io.File;

/**
 * Files of the AI room's audio folder (StoragePaths.getAudioDir).
 */
public class AudioFileUtils {

    public static File getAudioDir() {
        return StoragePaths.getAudioDir();
    }

    /** A file of that name in the audio folder; the folder is created when missing. */
    public static File createFile(String name) {
        return new File(StoragePaths.getAudioDir(), name);
    }

    /** The folder of the learning recordings in the audio folder. */
    public static File getLearnAudioFile() {
        return new File(StoragePaths.getAudioDir(), "learn");
    }

    /** The folder of the talk recordings in the audio folder. */
    public static File getTalkAudioFile() {
        return new File(StoragePaths.getAudioDir(), "talk");
    }
}
