package storage;

import android.content.Context;

import java.io.File;

/**
 * The app's cache folder: the external one when the device has it, else the internal one.
 */
public class CacheDirUtil {

    public static String getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Empties the app's cache folder (the folder itself stays). */
    public static void clearCache(Context context) {
        File[] files = new File(getCacheDir(context)).listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        file.delete();
    }

    /** Folder of the saved pictures (bitmaps), made when missing. */
    public static String getCacheBmpDirPath(Context context) {
        File dir = new File(getCacheDir(context), "cache_bmp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Root of downloaded book contents (each book under /book_content/<bookId>/content). */
    public static String getContentRootDir(Context context) {
        return getCacheDir(context);
    }

    /** Root of the adventure records: <packageId>/<bookId>/record and res.json. */
    public static String getRecordRootDir(Context context) {
        return getCacheDir(context) + "/adventure_record";
    }

    /** Root of the library records: <bookId>/record. */
    public static String getLibraryRecordRootDir(Context context) {
        return getCacheDir(context) + "/library_record";
    }
}
