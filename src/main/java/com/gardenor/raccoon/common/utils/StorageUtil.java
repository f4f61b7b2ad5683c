/*
 * Resolves the app's internal cache and files directories through the global application context
 * and builds named subdirectories under files, creating each with mkdirs when it is missing.
 * getDownloadDir returns a download path under the 51talk directory without calling mkdirs for it.
 */
package com.gardenor.raccoon.common.utils;

import android.content.Context;
import android.os.Environment;

import com.gardenor.raccoon.common.global.AppGlobals;

import java.io.File;

/**
 * 功能描述: 存储空间使用 /data/user/0/packagename/files 目录
 */
public class StorageUtil {

    /**
     * 功能描述: 获取应用默认缓存目录
     */
    public static File getCacheDir4() {
        Context ctx = AppGlobals.getContext();
        File ans = ctx.getCacheDir();
        // The result of mkdirs is ignored, so the returned File may still not exist if creation
        // fails.
        if (!ans.exists()) ans.mkdirs();
        return ans;
    }

    public static File getDownloadDir() {
        // Only the parent 51talk directory is created here, so callers must create download
        // themselves before writing into it.
        File ans = new File(get51talkDir(), "download");
        return ans;
    }

    /**
     * 功能描述: 外部 files 目录
     */
    public static File getExternalFilesDir3() {
        Context ctx = AppGlobals.getContext();
        // An empty type returns the root of the app's external files area. The platform returns
        // null when shared storage is unavailable.
        return ctx.getExternalFilesDir("");

    }

    /**
     * 功能描述: 获取files文件路径
     */
    public static File getFilesDir2() {
        Context ctx = AppGlobals.getContext();
        File ans = ctx.getFilesDir();
        if (!ans.exists()) ans.mkdirs();
        return ans;
    }

    /**
     * 功能描述: lottie动画数据存储目录
     */
    public static File getLottieDir() {
        File ans = new File(getFilesDir2(), "pb_lottie");
        if (!ans.exists()) ans.mkdirs();
        return ans;
    }

    public static File get51talkDir() {
        File fileDir = getFilesDir2();
        File ans = new File(fileDir, "51talk");
        if (!ans.exists()) ans.mkdirs();
        return ans;
    }

    /**
     * The absolute path of files/51talk, which is created on each call if missing.
     */
    public static String getRootDirPath() {
        File ans = get51talkDir();
        return ans.getAbsolutePath();
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
