/*
 * Downloads the Lottie package as lottie.zip into a cache directory through a one-task
 * DownloadQueue, unzips it on a new thread into the Lottie directory, and records the outcome in
 * MMKV under the daltenix group. download starts the job and stores one listener for the whole
 * singleton. The queue's progress callback starts the unzip once it reports 100 or more, and unzip
 * ends with onSuccess or onError. needsDownload reads the same MMKV entries, the zip and the
 * unpacked files to decide whether a fresh download is needed. listener and downloader are shared
 * fields, so a new download or a release replaces whatever the previous caller set, and release
 * cancels the queue and drops the listener.
 */
package com.gardenor.daltenix.lottie;

import android.text.TextUtils;

import com.gardenor.daltenix.utils.DownloadQueue;
import com.gardenor.raccoon.common.mmkv.MmkvHelper;
import com.gardenor.raccoon.common.utils.Md5Util;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.StorageUtil;
import com.gardenor.raccoon.common.utils.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lottie资源下载工具类
 * 负责下载并解压Lottie动画资源
 */
public class LottieResourceHelper {
    private static final String LOG_TAG = "LottieDownloadHelper";

    // MMKV相关常量
    private static final String CACHE_GROUP = "daltenix";
    /**
     * Holds the hash computed from the download URL of the last package unpacked, not from the zip
     * contents; needsDownload compares it with the hash of the URL it is given, so a changed URL
     * forces a new download.
     */
    private static final String MD5_KEY = "lottie_zip_md5";
    /**
     * Set true only after an unzip completes; unzip sets it false first, and needsDownload clears
     * it when the zip file is gone.
     */
    private static final String DOWNLOADED_KEY = "lottie_downloaded";

    private static LottieResourceHelper instance;
    private DownloadQueue downloader;
    private DownloadListener2 listener;

    // 单例模式
    private LottieResourceHelper() {
    }

    /**
     * Lazy creation with a double check: the lock is taken only while no instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static LottieResourceHelper getInstance() {
        if (instance == null) {
            synchronized (LottieResourceHelper.class) {
                if (instance == null) {
                    instance = new LottieResourceHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取Lottie下载zip文件路径
     */
    private File getZipFile() {
        // The zip is kept after unzipping, and needsDownload treats its absence as a reason to
        // download again.
        File targetDir = StorageUtil.getCacheDir4();
        return new File(targetDir, "lottie.zip");
    }

    /**
     * 解压Lottie资源
     */
    private void unzip(String url, File zipFile) {
        try {
            // The downloaded flag is cleared and the hash is saved before unzipping. If the unzip
            // then fails, the downloaded flag stays false, so needsDownload still returns true.
            MmkvHelper.putBoolean2(CACHE_GROUP, DOWNLOADED_KEY, false);
            String md5 = Md5Util.md5Logged(url);
            // An empty hash skips the save, so any older MD5_KEY value remains.
            if (!TextUtils.isEmpty(md5)) {
                MmkvHelper.putString2(CACHE_GROUP, MD5_KEY, md5);
                RaccoonLog.warnTagged(LOG_TAG, "保存Lottie文件 URL MD5: " + md5);
            }
            File unzipDir = StorageUtil.getLottieDir();
            if (!unzipDir.exists()) {
                unzipDir.mkdirs();
            }
            RaccoonLog.warnTagged(LOG_TAG, "开始解压到: " + unzipDir.getAbsolutePath());
            ZipUtils.unzip(zipFile.getAbsolutePath(), unzipDir.getAbsolutePath());
            RaccoonLog.warnTagged(LOG_TAG, "解压完成");
            // 标记已成功下载
            MmkvHelper.putBoolean2(CACHE_GROUP, DOWNLOADED_KEY, true);
            // The listener is copied to a local first because release on another thread can null
            // the field between the check and the call.
            DownloadListener2 currentListener = listener;
            if (null != currentListener) {
                currentListener.onSuccess();
            }
        } catch (Exception e) {
            // Any exception after the flag was cleared, whether from hashing, MMKV or unzipping,
            // lands here and is reported through onError, with the flag left false.
            RaccoonLog.infoTagged(LOG_TAG, "解压失败: " + e.getMessage());
            e.printStackTrace();
            DownloadListener2 currentListener = listener;
            if (null != currentListener) {
                currentListener.onError("解压失败: " + e.getMessage());
            }
        }
    }

    /**
     * Runs unzip on its own thread so the queue's progress callback returns at once; the
     * listener's onSuccess or onError is therefore called from that thread.
     */
    private void startUnzip(File zipFile, String url) {
        RaccoonLog.warnTagged(LOG_TAG, "Lottie下载完成，开始解压");
        // 在新线程执行解压操作
        new Thread(() -> unzip(url, zipFile)).start();
    }

    /**
     * 释放资源
     */
    public void release() {
        // Cancelling stops queued work, and nulling the field lets the next download build a fresh
        // queue.
        if (downloader != null) {
            downloader.cancelAll();
            downloader = null;
        }
        listener = null;
    }

    /**
     * 判断是否需要下载Lottie资源
     *
     * @param url 下载地址
     * @return true：需要下载；false：不需要下载
     */
    public boolean needsDownload(String url) {
        // An empty URL means there is nothing to fetch, so this returns false rather than
        // requesting a download that download would reject.
        if (TextUtils.isEmpty(url)) {
            RaccoonLog.warnTagged(LOG_TAG, "Lottie下载地址为空，无需下载");
            return false;
        }

        // 第一次优先判断是否已经下载完成
        boolean isDownloaded = MmkvHelper.getBoolean2(CACHE_GROUP, DOWNLOADED_KEY, false);
        if (!isDownloaded) {
            RaccoonLog.warnTagged(LOG_TAG, "Lottie资源未下载，需要下载");
            return true;
        }

        // 1. 判断文件是否存在
        File targetFile = getZipFile();
        if (!targetFile.exists()) {
            RaccoonLog.warnTagged(LOG_TAG, "Lottie zip文件不存在，需要下载");
            // 同步标记状态
            MmkvHelper.putBoolean2(CACHE_GROUP, DOWNLOADED_KEY, false);
            return true;
        }

        // 2. 判断md5是否和上次保存的一致
        String savedMd5 = MmkvHelper.getString2(CACHE_GROUP, MD5_KEY, "");
        String currentMd5 = Md5Util.md5Logged(url);
        if (TextUtils.isEmpty(savedMd5)) {
            RaccoonLog.warnTagged(LOG_TAG, "未找到保存的MD5，重新下载");
            return true;
        }
        if (TextUtils.isEmpty(currentMd5)) {
            RaccoonLog.warnTagged(LOG_TAG, "无法计算文件MD5，重新下载");
            return true;
        }
        // Case is ignored, so upper-case and lower-case hex forms of the same hash still match.
        if (!savedMd5.equalsIgnoreCase(currentMd5)) {
            RaccoonLog.warnTagged(LOG_TAG, "MD5不匹配，需要重新下载。保存的MD5: " + savedMd5 + ", 当前MD5: " + currentMd5);
            return true;
        }

        // 3. 判断解压产物是否存在
        File unzipDir = StorageUtil.getLottieDir();
        // listFiles returns null when the path is not a readable directory, so that case also
        // counts as empty.
        if (!unzipDir.exists() || unzipDir.listFiles() == null || unzipDir.listFiles().length == 0) {
            RaccoonLog.warnTagged(LOG_TAG, "Lottie解压目录为空，需要下载");
            return true;
        }

        RaccoonLog.warnTagged(LOG_TAG, "Lottie资源已存在且完整，无需下载, md5=" + savedMd5);
        return false;
    }

    /**
     * 开始下载
     *
     * @param url      下载地址
     * @param listener 下载监听
     */
    public void download(String url, DownloadListener2 listener) {
        // 保存参数
        this.listener = listener;

        // The listener is stored before this check so the empty-URL error reaches it, and that
        // error is raised on the caller's thread before any queue exists.
        if (TextUtils.isEmpty(url)) {
            RaccoonLog.infoTagged(LOG_TAG, "下载地址为空");
            if (this.listener != null) {
                this.listener.onError("下载地址为空");
            }
            return;
        }
        RaccoonLog.warnTagged(LOG_TAG, "开始下载Lottie资源: " + url);
        // A queue left from an earlier call is cancelled so two downloads do not write the same
        // lottie.zip.
        if (downloader != null) {
            downloader.cancelAll();
            downloader = null;
        }
        // 删除旧文件
        File zipFile = getZipFile();
        // The old zip is removed first so a leftover file is not unpacked in place of the new one.
        if (zipFile.exists()) {
            zipFile.delete();
        }
        // 创建下载队列
        List<DownloadQueue.DownloadInfo> taskList = new ArrayList<>();
        taskList.add(new DownloadQueue.DownloadInfo(url, zipFile));

        // 创建DownloadQueue实例
        downloader = new DownloadQueue(new DownloadQueue.DownloadListener2() {
            @Override
            public void onStart() {
                RaccoonLog.warnTagged(LOG_TAG, "Lottie下载开始");
                // Reads the field at call time, so callbacks go to whichever listener is current
                // and stop once release nulls it.
                if (LottieResourceHelper.this.listener != null) {
                    LottieResourceHelper.this.listener.onStart();
                }
            }

            @Override
            public void onProgress2(int progress, String currentUrl) {
                RaccoonLog.warnTagged(LOG_TAG, "Lottie下载进度: " + progress + "%");
                if (LottieResourceHelper.this.listener != null) {
                    LottieResourceHelper.this.listener.onProgress(progress);
                }
                // onFinish is left empty, so completion is signalled to the rest of the flow only
                // through this progress check.
                if (progress >= 100) {
                    // 下载完成，开始解压
                    startUnzip(zipFile, currentUrl);
                }
            }

            @Override
            public void onFinish(int total, int failNum, int logId, String artId) {
                // 成功在onProgress2中处理
            }

            @Override
            public void onError(String message, int logErrorCode, int failIndex, String url) {
                // A download failure never reaches unzip, so the stored flag and hash keep their
                // earlier values.
                RaccoonLog.infoTagged(LOG_TAG, "Lottie下载失败: " + message);
                if (LottieResourceHelper.this.listener != null) {
                    LottieResourceHelper.this.listener.onError(message);
                }
            }
        });

        // 开始下载
        downloader.enqueue(taskList);
        downloader.start();
    }

    /**
     * 下载监听器
     */
    public interface DownloadListener2 {
        /**
         * 下载开始
         */
        void onStart();

        /**
         * 下载进度
         */
        void onProgress(int progress);

        /**
         * 下载成功
         */
        void onSuccess();

        /**
         * 下载失败
         */
        void onError(String message);
    }
}
