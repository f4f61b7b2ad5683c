package com.gardenor.raccoon.common.utils;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 文件工具：数据分区可用空间、读取 json 文件、删除文件
 */
public class FileUtil {

    /**
     * Bytes free for the app on the data partition.
     */
    public static long getDataAvailableSize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes();
    }

    /**
     * The file's JSON parsed into clazz; null when the file is missing or unreadable.
     */
    public static Object readJson(File file, Class<?> clazz) {
        if (file == null || !file.exists()) {
            return null;
        }
        try {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deletes the file at path (a directory is left alone).
     */
    public static boolean deleteFileOnlyPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
