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

    /** A wav file of that name (the AI room's evaluation recordings) in the audio folder. */
    public static File createAudioFile(String name) {
        File dir = StoragePaths.getAudioDir();
        dir.mkdirs();
        return new File(dir, name + ".wav");
    }

    /** A wav file of that name (the speech recognizer's recordings) in the audio folder. */
    public static File createRecordFile(String name) {
        return createAudioFile(name);
    }

    /** The file of that full name in the audio folder. */
    public static File getAudioFile(String fileName) {
        File dir = StoragePaths.getAudioDir();
        dir.mkdirs();
        return new File(dir, fileName);
    }

    /** The folder the teacher's downloaded audio goes to in the audio folder. */
    public static File getDownloadDir() {
        return new File(StoragePaths.getAudioDir(), "download");
    }

    /** The AI room's recordings folder in the audio folder. */
    public static File getRootDir() {
        return new File(StoragePaths.getAudioDir(), "ai_class");
    }

    /** The path of the day's folder (date as text) in the recordings folder. */
    public static String getDateDir(String date) {
        return new File(getRootDir(), date).getAbsolutePath();
    }

    /** The entry named name in the folder at path. */
    public static File getFile(String path, String name) {
        return new File(path, name);
    }

    /** The sub-folder name of dir. */
    public static File getSubDir(File dir, String name) {
        return new File(dir, name);
    }

    /** The entry name in dir. */
    public static File getSubFile(File dir, String name) {
        return new File(dir, name);
    }
}
