/*
 * Reads or copies files packaged in the app's assets. readAssetFile is a static one-shot read of
 * up to maxLen bytes. copyAssetDir lists one asset directory, creates the target directory and
 * copies each openable entry into it with a 64 KiB buffer. copyAssetDir depends on listAssets
 * running first, because listAssets stores the AssetManager that copyAssetDir later opens files
 * with. getInstance keeps the first context it receives.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetFileCopier {
    private static AssetFileCopier instance = null;

    private AssetManager assetManager = null;

    private Context context;

    /**
     * Makes a single read, so at most maxLen bytes come back (2048 when maxLen is zero or
     * negative), decoded with the platform charset. An empty asset makes read return -1, the
     * String constructor throws, and the catch returns null.
     */
    public static String readAssetFile(Context cxt, String file, int maxLen) {
        AssetManager assetMgr = cxt.getAssets();
        InputStream stream = null;
        try {
            stream = assetMgr.open(file);
            if (maxLen <= 0) {
                maxLen = 2048; // default
            }
            if (stream == null) {
                return null;
            }
            byte[] buffer = new byte[maxLen];
            int numBytesRead = stream.read(buffer);
            String content = new String(buffer, 0, numBytesRead);
            stream.close();
            return content;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(stream);
        }
        return null;
    }

    public AssetFileCopier(Context context) {
        this.context = context;
    }

    // 列出Assets下的文件集合
    private String[] listAssets(String path) {
        String[] files = null;
        try {
            // Stores the AssetManager in the field that copyAssetDir relies on.
            assetManager = context.getAssets();
            if (assetManager != null) {
                files = assetManager.list(path);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return files;
    }

    /**
     * The first context is kept; later calls return the same instance whatever context they pass.
     */
    public static AssetFileCopier getInstance(Context context) {
        if (instance == null) {
            instance = new AssetFileCopier(context);
        }
        return instance;
    }

    // 将Assets目录下的文件复制到本地目录
    public boolean copyAssetDir(String assetsDirPath, String localDirPath) {
        boolean result = true;
        //创建目录
        ensureDir(localDirPath);
        String fileName = null;
        // 列出Assets下的文件集合
        String[] files = listAssets(assetsDirPath);

        InputStream bis = null;
        OutputStream baos = null;
        byte[] buf = new byte[1024 * 64];

        for (int i = 0; i < files.length; i++) {
            try {
                fileName = files[i];
                // 二级目录的文件
                try {
                    // Entries that cannot be opened as files, such as subdirectories, are skipped
                    // rather than failing the copy.
                    bis = assetManager.open(assetsDirPath + "/" + fileName);
                } catch (Exception e) {
                    continue;
                }

                // 如果文件不存在，则先创建
                File f = new File(localDirPath + "/" + fileName);
                if (!f.exists()) {
                    f.createNewFile();
                }
                // FileOutputStream truncates, so an existing file is overwritten.
                baos = new FileOutputStream(f);
                int b;
                while ((b = bis.read(buf)) > 0) {
                    baos.write(buf, 0, b);
                }
                baos.flush();
                bis.close();
                bis = null;
                // 关闭输出
                baos.close();
                baos = null;
            } catch (Exception e) {
                e.printStackTrace();
                IoUtils.closeQuietly(bis);
                IoUtils.closeQuietly(baos);
                // Stops at the first failure; files already copied stay in place.
                result = false;
                break;
            }
        }
        return result;
    }

    public void ensureDir(String dir_name) {
        try {
            File dir = new File(dir_name);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
