/*
 * Maps a skin archive URL to files under the app cache's skin folder and reads the unpacked Lottie
 * resources from there. The zip is stored as <cache>/skin/<last URL segment> and unpacked into
 * <cache>/skin/<that segment without extension>. getSkinFile, getUnzipPath and getLottieResBean
 * each derive their path from the URL this way, so they must keep agreeing. The expected order is
 * to download to getSkinFile, call unzipSkin, then call getLottieResBean, which finds the images
 * folder and JSON file and allows one wrapper folder inside the archive. One lazily created
 * instance is shared.
 */
package com.gardenor.daltenix.changeskin;

import android.text.TextUtils;

import com.gardenor.daltenix.utils.DownloadQueue.DownloadInfo;
import com.gardenor.raccoon.common.businesscommon.bean.LottieResBean;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.ZipUtils;
import storage.CacheDirUtil;

import java.io.File;
import java.io.IOException;

public class ChangeSkinHelper {
    public static final String TAG = "ChangeSkin-ChangeSkinHelper";

    // volatile 防止CPU指令重排
    private volatile static ChangeSkinHelper instance;

    private ChangeSkinHelper() {

    }

    /**
     * 单例模式，线程安全
     */
    public static ChangeSkinHelper getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (ChangeSkinHelper.class) {
                if (instance == null) {
                    instance = new ChangeSkinHelper();
                }
            }
        }
        return instance;
    }

    public void reset() {

    }

    /**
     * Checks only that the downloaded zip exists; because unzipSkin deletes the zip afterwards,
     * this returns false once the skin has been unpacked.
     */
    public boolean isSkinReady(String url) {
        if (url.isEmpty())
            return false;
        // getSkinInfo yields null for an empty url and a DownloadInfo with a null file when the
        // url has no '/'; both count as not ready.
        DownloadInfo info = getSkinInfo(url);
        if (info == null || info.file == null || !info.file.exists()) {
            return false;
        } else {
            return true;
        }
    }

    public DownloadInfo getSkinInfo(String url) {
        DownloadInfo info = null;
        if (!TextUtils.isEmpty(url)) {
            File file = getSkinFile(url);
            info = new DownloadInfo(url, file);
        }
        return info;
    }

    /**
     * Takes everything after the last '/' as the file name: for x/y/spring.zip it returns
     * <cache>/skin/spring.zip. It returns null for an empty url or one with no '/'.
     */
    public File getSkinFile(String url) {
        if (!TextUtils.isEmpty(url)) {
            int index = url.lastIndexOf("/");
            if (index >= 0) {
                String fileName = url.substring(index + 1);
                String dir = CacheDirUtil.getCacheDir(AppGlobals.getContext());
                return new File(dir + "/skin", fileName);
            }
        }
        return null;
    }

    /**
     * Returns an empty string, not null, when the zip is missing or the url cannot be mapped.
     */
    public String getSkinPath(String url) {
        File file = getSkinFile(url);
        if (file != null && file.exists()) {
            return file.getAbsolutePath();
        } else {
            return "";
        }
    }


    public void unzipSkin(String url) {
        File file = getInstance().getSkinFile(url);
        String unzipFilePath = getInstance().getUnzipPath(url);
        // The finally block deletes the zip whether or not unzipping succeeded, so a failed unpack
        // needs a fresh download.
        if (file != null && file.exists()) {
            try {
                RaccoonLog.warnTagged(TAG, "解压换装zip文件");
                ZipUtils.unzip(file.getAbsolutePath(), unzipFilePath);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    RaccoonLog.warnTagged(TAG, "解压后，删除zip文件");
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            RaccoonLog.warnTagged(TAG, "解压时发现文件不存在");
        }
    }

    /**
     * Drops the extension from the last segment: x/y/spring.zip gives <cache>/skin/spring. A null
     * url, or one with no '.' after the last '/', throws inside the try; that exception is caught
     * and an empty string is returned.
     */
    public String getUnzipPath(String url) {
        String path = "";
        try {
            int index = url.lastIndexOf("/");
            if (index >= 0) {
                String fileName = url.substring(index + 1, url.lastIndexOf("."));
                String dir = CacheDirUtil.getCacheDir(AppGlobals.getContext());
                File unzipFile = new File(dir + "/skin", fileName);
                path = unzipFile.getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RaccoonLog.warnTagged(TAG, "解压后的文件路径 >>>> " + path);
        return path;
    }

    /**
     * The key is the skin URL, and the folder is derived as in getUnzipPath. Returns null when the
     * key has no '/' or no extension, since that exception is caught. Otherwise it returns a bean
     * whose paths stay unset if the folder holds nothing usable.
     */
    public LottieResBean getLottieResBean(String key) {
        LottieResBean lottieResBean = null;
        try {
            RaccoonLog.warnTagged(TAG, "查找 " + key + " 的资源路径");
            int index = key.lastIndexOf("/");
            if (index >= 0) {
                // 皮肤的对用的文件夹名字
                String fileDirName = key.substring(index + 1, key.lastIndexOf("."));
                String dir = CacheDirUtil.getCacheDir(AppGlobals.getContext());
                File file = new File(dir + "/skin", fileDirName);

                // 拿到了根目录到文件
                LottieResBean oneLevel = parseSkinDir(file.getPath());
                // An archive that wraps its content in one top folder is handled by parsing that
                // folder once more; deeper nesting is not searched.
                if (TextUtils.isEmpty(oneLevel.nextDirName)) {
                    // 目录下没有新的文件夹，直接就是一级需要的皮肤文件
                    lottieResBean = oneLevel;
                } else {
                    lottieResBean = parseSkinDir(new File(file.getPath(), oneLevel.nextDirName).getPath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lottieResBean;
    }

    /**
     * 两层结构，第一层中可有一个文件夹；跟第一层同级的，又可以找到一个文件夹或者文件，是index类文件
     */
    public LottieResBean parseSkinDir(String key) {
        LottieResBean lottieResBean = new LottieResBean();
        // 这里偷懒，不给出mac存放目录会有__MACOSX这种
        File[] fileList = new File(key).listFiles();
        // A missing or empty folder yields a bean with no fields set, which getLottieResBean
        // treats as having no next folder.
        if (fileList == null || fileList.length == 0)
            return lottieResBean;
        int fileNum = fileList.length;
        RaccoonLog.warnTagged(TAG, key + "目录有的文件个数为 >>>> " + fileNum);

        // 目录下没有images或json文件时，视为外层目录
        boolean isFirst = true;
        // tmpDirName ends as the last non-skipped entry in listFiles order, which File does not
        // guarantee, so wrapper detection relies on the folder holding a single such entry.
        String tmpDirName = "";
        for (File file : fileList) {
            String fileName = file.getName();
            RaccoonLog.warnTagged(TAG, "文件名为>>>>>" + fileName);
            if (TextUtils.isEmpty(fileName) || TextUtils.equals("__MACOSX", fileName))
                continue;
            if (TextUtils.equals("images", file.getName()) || fileName.contains(".json")) {
                isFirst = false;
            }
            tmpDirName = fileName;
        }

        // Example: with entries __MACOSX and spring, no content marker is found and nextDirName
        // becomes spring.
        if (isFirst) {
            lottieResBean.nextDirName = tmpDirName;
            return lottieResBean;
        }

        // Example: with images and anim.json, lottieImagePah becomes key/images/ and
        // lottieJsonPath becomes key/anim.json; if several names contain .json, the last one
        // listed wins.
        for (File file : fileList) {
            String fileName = file.getName();
            if (TextUtils.equals("images", file.getName())) {
                lottieResBean.lottieImagePah = key + "/images/";
            }
            if (fileName.contains(".json")) {
                lottieResBean.lottieJsonPath = key + "/" + fileName;
            }
        }

        return lottieResBean;
    }
}
