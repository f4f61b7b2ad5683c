/*
 * Static helpers that check whether a Context is still usable, sum the bytes under a folder, turn
 * a byte count into a two-decimal unit string, check whether an image file is a GIF, and read the
 * external storage state. The methods share no state and can be called in any order; only the
 * context check uses the private unwrapping helper.
 */
package com.gardenor.raccoon.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.math.BigDecimal;

/**
 * <p>
 * 文件操作工具类
 * </p> 
 */
@NBSInstrumented
public class FileUtils {

    
    /**
     * Unwraps the context to an Activity if it has one; an Activity context is invalid once
     * destroyed, any other context only when it has no application context.
     */
    public static boolean isInvalidContext(Context context) {
        if (context == null) {
            return true;
        }

        Activity activity = getActivity(context);
        if (activity == null) {
            //如果不是Activity环境则判断application是否为null
            return context.getApplicationContext() == null;
        }

        //如果是Activity环境则判断是否已销毁
        if (activity.isDestroyed()) {
            return true;
        }
        return false;
    }

    /**
     * 获取Activity的context
     */
    @Nullable
    private static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Recurses through each wrapper's base context, so a ContextThemeWrapper around an
        // Activity still yields that Activity; the chain ends at the first non-wrapper, which
        // gives null.
        if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Adds file lengths recursively. listFiles returns null for a non-directory or unreadable
     * folder; the resulting exception is caught here, so that folder counts as what was summed so
     * far (0), and a failure in a nested folder does not stop the parent loop.
     */
    public static long getFolderSize(File file) throws Exception {// 取得文件夹大小
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
    
    /**
     * Divides by 1024 per step and stops at the first unit whose next step is below 1: 1536 gives
     * 1.5 KB, printed as "1.50KB"; below 1024 the raw double is printed, as in "512.0Byte".
     */
    public static String formatFileSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString hands BigDecimal the short decimal form, which is then rounded half
            // up to two places.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }
    
    public static String getImageExtension(String filePath) {
        String suffix = ".jpg";
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header to fill outMimeType without allocating pixels;
        // a missing or undecodable file leaves it null, so the result stays ".jpg".
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(filePath, options);
        String mimeType = options.outMimeType;

        if (!TextUtils.isEmpty(mimeType)) {
            // mimeType类似于"image/gif"
            try {
                // Drops the "image/" prefix, so only "image/gif" gives ".gif"; every other type
                // keeps the default.
                mimeType = mimeType.substring(6, mimeType.length());
                if ("gif".equals(mimeType)) {
                    suffix = ".gif";
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        return suffix;
    }
    
    /**
     * 判断外部存储是否可用
     */
    public static boolean isExternalStorageMounted() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
        	return true;
        }
        return false;
    }
}
