/*
 * Stores any Serializable value with Java serialization in a cache subfolder named answers, one
 * file per key, and reads it back; getCacheKey turns a URL into its MD5 hex for use as a key.
 * Failures are printed and swallowed, so a save can be lost quietly and a read then gives null.
 */
package com.gardenor.basiclib.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Answers kept in the app's cache folder, one file per key, for reading when there is no network.
 */
public class ImageUtils {

    public static String getCacheKey(String url) {
        return Md5Util.md5Hex(url);
    }

    private static File cacheFile(String key) {
        return new File(new File(AppDeviceInfo.getAppContext().getCacheDir(), "answers"), key);
    }

    public static void saveCache(String key, Object value) {
        // Values that are not Serializable are skipped, since ObjectOutputStream would throw on
        // them.
        if (!(value instanceof Serializable)) {
            return;
        }
        File file = cacheFile(key);
        // Creates the answers folder on the first save; an existing file for the key is
        // overwritten.
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The value saved under key, or null. */
    public static Object readCache(String key) {
        File file = cacheFile(key);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The caller must cast the result; any failure, such as a file written by a changed
            // class, is printed and gives null.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
