/*
 * Maps audio URLs to target files inside the app cache directory, runs audio downloads through
 * DownloadManager, and clears the shared audio folder on a seven-day cycle. A file name is the
 * last URL path segment with spaces encoded and its extension replaced by a suffix, and the folder
 * is created on demand. Each task registers itself as its own DownloadListener. It deletes its
 * partial file on failure or cancel and passes events on to the caller's listener in callback
 * while that reference still resolves.
 */
package com.gardenor.basiclib.common.download;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.SpUtil;

import java.io.File;
import java.util.Date;

/**
 *
 * 用于下载用户使用的音频。
 *
 */

public class AudioDownloadTask extends DownloadHelper implements DownloadListener {

    public static File parseUrlForFolderName(String url, String folderName) {
        return parseUrlForFolderName(url, folderName, ".mp3");
    }

    public static File parseUrlForFolderName(String url, String folderName, String subfix) {
        // Example: "/files/hello world.m4a" with folder "LessonHistory" becomes hello%20world and
        // then cache/LessonHistory/hello%20world.mp3; trim runs first, so only inner spaces get
        // encoded.
        String mUrl = url.trim().replace(" ", "%20");

        // With no slash, lastIndexOf gives -1 and the whole string is used.
        String name = mUrl.substring(mUrl.lastIndexOf("/") + 1, mUrl.length());
        int pos = name.lastIndexOf(".");
        // The dot is searched only in the last segment, so "/a.b/c" has no extension and yields
        // null.
        if (pos != -1) {
            name = name.substring(0, pos);
        } else {
            LevelLogger.logError(TAG, "can not get task name for:" + mUrl);
            return null;
        }
        // MUST use a private folder
        String middlePath = AppDeviceInfo.getAppContext().getCacheDir().getAbsolutePath() + File.separator
                + folderName;
        File folder = new File(middlePath);
        // A plain file at the folder path is removed first so that mkdirs can create the
        // directory.
        if (folder.isFile()) {
            folder.delete();
        }
        // mkdirs returns false when the directory already exists, so isDirectory decides success
        // in that case.
        if (folder.mkdirs() || folder.isDirectory()) {
            // do nothing
        } else {
            LevelLogger.logError(TAG, "can not create audio folder");
            return null;
        }

        return new File(folder, name + subfix);
    }

    /**
     * 将我们的音频转换为File对象，我们的音频URL格式有特点
     * <p>
     *
     * @param url
     * @return 若返回null，代表非法URL
     */
    public static File parseUrl(String url) {
        // Same steps as parseUrlForFolderName, but always in cache/audio with .mp3, the folder
        // that deleteAudioFile clears.
        String mUrl = url.trim().replace(" ", "%20");

        String name = mUrl.substring(mUrl.lastIndexOf("/") + 1, mUrl.length());
        int pos = name.lastIndexOf(".");
        if (pos != -1) {
            name = name.substring(0, pos);
        } else {
            LevelLogger.logError(TAG, "can not get task name for:" + mUrl);
            return null;
        }
        // MUST use a private folder
        String middlePath = getAudioFileDirPath();
        File folder = new File(middlePath);
        if (folder.isFile()) {
            folder.delete();
        }
        if (folder.mkdirs() || folder.isDirectory()) {
            // do nothing
        } else {
            LevelLogger.logError(TAG, "can not create audio folder");
            return null;
        }

        return new File(folder, name + ".mp3");
    }

    /**
     * 距上次清理超过 7 天时删除音频文件夹里的所有文件
     */
    public static void deleteAudioFile() {
        String lastDate = SpUtil
                .getString("Audio", "lastDate", "");
        Date now = new Date();
        // The first call only stores the current time; nothing is deleted until a later call.
        if (TextUtils.isEmpty(lastDate)) {
            SpUtil.putString("Audio", "lastDate",
                    DateTimeUtils2.formatDate(now, "yyyy-MM-dd HH:mm:ss"));
        } else {
            try {
                // True only once more than seven days have passed since the stored time; stored on
                // the 1st at 10:00, deletion starts after the 8th at 10:00.
                if (now.after(DateTimeUtils2.addDays(DateTimeUtils2.parseDate(lastDate, "yyyy-MM-dd HH:mm:ss"), 7))) {
                    File folder = new File(getAudioFileDirPath());
                    if (folder.isDirectory()) {
                        for (File file : folder.listFiles()) {
                            if (file != null) {
                                if (!file.delete()) {
                                    LevelLogger.logError(TAG, "can not delete audio file");
                                    // Stops at the first file that cannot be deleted; the
                                    // remaining files wait for the next cycle.
                                    break;
                                }
                            }
                        }
                    }
                    // The time is renewed even after a partial delete, which starts a new
                    // seven-day wait.
                    SpUtil.putString("Audio", "lastDate",
                            DateTimeUtils2.formatDate(now, "yyyy-MM-dd HH:mm:ss"));
                }
            } catch (Exception e) {
                // A parse or file error leaves the stored time unchanged, so the next call tries
                // again.
                e.printStackTrace();
            }
        }
    }

    private static String getAudioFileDirPath() {
        return AppDeviceInfo.getAppContext().getCacheDir().getAbsolutePath() + File.separator + "audio";
    }

    /**
     * 将课程复习音频转换为File对象，课程复习音频URL格式有特点
     * <p>
     *
     * @param url
     * @return 若返回null，代表非法URL
     */
    public static File parseUrlForCourseReview(String url) {
        return parseUrlForFolderName(url, "CourseReview");
    }

    /**
     * 将历史课的音频转换为File对象，历史课音频URL格式有特点
     * <p>
     *
     * @param url
     * @return 若返回null，代表非法音频URL
     */
    public static File parseUrlForLessonHistory(String url) {
        return parseUrlForFolderName(url, "LessonHistory");
    }

    public AudioDownloadTask() {
        super.type = 1;
        super.mimeType = "audio/mpeg";
    }

    public boolean buildCachedFile(String url) {
        // Uses parseUrl, so the file lands in cache/audio; saveFile is null for a URL whose last
        // segment has no extension.
        super.saveFile = parseUrl(url);
        return true;
    }

    public static void addTask(AudioDownloadTask task) {
        task.targetUrl = DownloadHelper.parseTargetUrl(task.url);
        // The task is passed as both task and listener, so the overrides below receive the
        // manager's events.
        DownloadManager.getInstance().add(task, task);
    }

    @Override
    public void onDownloadExist(DownloadHelper task) {

    }

    @Override
    public void onDownloadStart(DownloadHelper task) {
        if (this.callback != null) {
            // get() may return null, and each event is then dropped without reaching any caller.
            DownloadListener cb = (DownloadListener) this.callback.get();
            if (cb != null) {
                cb.onDownloadStart(task);
            }
        }
    }

    @Override
    public void onDownloadUpdated(DownloadHelper task, long toalSize, long finishedSize, long trafficSpeed) {
        if (this.callback != null) {
            DownloadListener cb = (DownloadListener) this.callback.get();
            if (cb != null) {
                cb.onDownloadUpdated(task, toalSize, finishedSize, trafficSpeed);
            }
        }
    }

    @Override
    public void onDownloadSuccessed(DownloadHelper task) {
        if (this.callback != null) {
            DownloadListener cb = (DownloadListener) this.callback.get();
            if (cb != null) {
                cb.onDownloadSuccessed(task);
            }
        }
    }

    @Override
    public void onDownloadFailed(DownloadHelper task) {
        if (this.saveFile != null) {
            // The partial file is removed before the caller hears of the failure, so no incomplete
            // audio stays at the cached path.
            this.saveFile.delete();
        }
        if (this.callback != null) {
            DownloadListener cb = (DownloadListener) this.callback.get();
            if (cb != null) {
                cb.onDownloadFailed(task);
            }
        }
    }

    @Override
    public void onDownloadCanceled(DownloadHelper task) {
        if (this.saveFile != null) {
            this.saveFile.delete();
        }
        if (this.callback != null) {
            DownloadListener cb = (DownloadListener) this.callback.get();
            if (cb != null) {
                cb.onDownloadCanceled(task);
            }
        }
    }

}
