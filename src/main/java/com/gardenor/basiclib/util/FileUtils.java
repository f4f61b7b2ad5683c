package com.gardenor.basiclib.util;

import java.io.File;

/**
 * Folder helpers of the AI room's recordings.
 */
public class FileUtils {

    /** Makes the folder at path (and its parents) when it is missing; true when it exists after. */
    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
