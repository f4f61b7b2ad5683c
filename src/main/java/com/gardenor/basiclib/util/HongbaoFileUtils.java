/*
 * File helpers around one folder under the app's internal files directory, plus URL-to-name and
 * text-reading helpers. downloadBitmap fetches and decodes an image, and buildFileNameFromUrl or
 * getFileNameFromUrl turns a URL into a name. saveBitmap empties the folder and writes the image,
 * and isFileExists or findExistingFile look it up later. Failures are logged or printed and come
 * back as null, "" or a silent no-op rather than as exceptions.
 */
package com.gardenor.basiclib.util;

import android.graphics.Bitmap;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

@NBSInstrumented
public class HongbaoFileUtils {
    private static final String TAG = HongbaoFileUtils.class.getSimpleName();
    //红包存储的位置
    public static final String HONGBAO_DIR = AppDeviceInfo.getAppContext()
            .getFilesDir().getAbsolutePath() + File.separator + "acme" + File.separator + "Hongbao";

    /**
     * 清空该文件夹下的文件
     */
    public static void clearDirectory(String filePath) {
        // Deletes only direct children; a subfolder that still holds files stays, since
        // File.delete fails on a non-empty folder. A path that is not a folder is left alone.
        File file = new File(filePath);  
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                files[i].delete();
            }
        }  
  
    }

    public static String findExistingFile(String dir, String name) {
        File root = new File(dir);

        // A regular file sitting where the folder should be is deleted, then name is looked up
        // inside dir. The method returns the absolute path if that entry exists, whether file or
        // folder, and "" otherwise.
        if (root.isFile()) root.delete();

        root = new File(root, name);

        if (root.exists()) {
            String absolutePath = root.getAbsolutePath();
            LevelLogger.logInfo("jdoe", "absolutePath >>> " + absolutePath);
            return absolutePath;
        }

        return "";
    }

    /**
     * 读取文件内容，按行拼接（不含换行符）后返回，出错时返回空字符串
     */
    public static String readFileToString(File file) {
        // result is set only after the whole file is read, so a failure part-way yields "" rather
        // than partial text. Lines are joined with nothing between them, so "ab\ncd" becomes
        // "abcd". Bytes are decoded with the platform default charset.
        String result = "";
        BufferedReader br = null;
        InputStreamReader isr = null;

        try {
            isr = new InputStreamReader(new FileInputStream(file));
            br = new BufferedReader(isr);

            StringBuilder sb = new StringBuilder();
            String line = "";

            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            result = sb.toString();

        } catch (Exception e) {

        } finally {
            try {
                if (br != null) {
                    br.close();
                }
                if (isr != null) {
                    isr.close();
                }
            } catch (Exception e) {

            }
        }

        return result;
    }

    /**
     * 从url中获取文件名
     */
    public static String getFileNameFromUrl(String url) {
        // 通过 '/' 判断文件名
        String filename = "";
        if (url != null && url.length() > 0) {
            try {
                filename = url.substring(url.lastIndexOf("/") + 1);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        return filename.trim();
    }

    /**
     * 根据url下载bitmap对象
     */
    public static Bitmap downloadBitmap(String imageurl) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(imageurl);
            HttpURLConnection con = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
            // Only the connect step is limited, to 6000 ms; no read timeout is set. A body that
            // cannot be decoded returns null, the same as a network error.
            con.setConnectTimeout(6000);
            con.setDoInput(true);
            con.setUseCaches(false);
            InputStream in = con.getInputStream();
            bitmap = NBSBitmapFactoryInstrumentation.decodeStream(in);
            in.close();
        } catch (Exception e) {
            LevelLogger.logError(TAG, "网络图片转bitmap出错的原因为 >>> " + e.toString());
        }
        return bitmap;
    }

    /**
     * 下载的文件名有点特殊，根据其url生成文件名
     *
     * @param exName  文件名要带后缀
     */
    public static String buildFileNameFromUrl(String downUrl, String exName) {
        String name = "";
        if (StringUtils.isNotEmptyTrimmed(downUrl)) {
            downUrl = downUrl.trim();
            downUrl = downUrl.replace(" ", "%20");

            name = downUrl.substring(downUrl.lastIndexOf("/") + 1, downUrl.length());
            int index = name.lastIndexOf(".");
            if (index != -1) {
                name = name.substring(0, index);
            } else {
                return "";
            }

            name = name + exName;
        }
        return name;
    }

    /**
     * 检查文件是否存在
     */
    public static boolean isFileExists(String fileName) {
        if (fileName == null || fileName.length() == 0) return false;

        // fileName is resolved inside HONGBAO_DIR, and a folder with that name counts as absent.
        File file = new File(HONGBAO_DIR + File.separator + fileName);

        return (file.isFile() && file.exists());
    }

    public static void saveBitmap(Bitmap bt, String fileName) {
        String path = HONGBAO_DIR;
        // The folder is emptied first, so at most one saved image remains. mkdirs creates any
        // missing parent folders, and the image is always JPEG at quality 100 whatever the name says.
        clearDirectory(path);
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        }
        try {
            FileOutputStream os = new FileOutputStream(path + File.separator + fileName);
            bt.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
