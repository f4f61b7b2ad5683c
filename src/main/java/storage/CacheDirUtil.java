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
}
