package ai.selnetix.kid.utils;

import android.content.Context;
import android.os.StatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files of the Unity lessons, under the app's cache and files folders.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    /** The path of the cache folder name (not created). */
    public static String getCachePath(Context context, String name) {
        return new File(getCacheDir(context), name).getAbsolutePath();
    }

    /** The path of the cache folder name, created if missing. */
    public static String createCachePath(Context context, String name) {
        File dir = new File(getCacheDir(context), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getFilesPath(Context context, String folder, String fileName) {
        return new File(new File(context.getFilesDir(), folder), fileName).getAbsolutePath();
    }

    /** Creates the folders above the file path. */
    public static void checkDirectory(String filePath) {
        if (filePath == null) {
            return;
        }
        File parent = new File(filePath).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    public static boolean writeFile(String path, byte[] data, boolean append) {
        checkDirectory(path);
        try (FileOutputStream out = new FileOutputStream(path, append)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the file or folder with all it holds; true when nothing is left. */
    public static boolean deleteDirectory(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /** Free bytes on the volume of the path. */
    public static long getAvailableSize(String path) {
        try {
            StatFs stat = new StatFs(path);
            return stat.getAvailableBytes();
        } catch (Exception e) {
            return new File(path).getUsableSpace();
        }
    }

    /** The file's length in bytes; 0 when there is no such file. */
    public static long getFileSize(String path) {
        return new File(path).length();
    }
}
