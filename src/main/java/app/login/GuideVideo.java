/*
 * Builds the local path, the remote URL and a download task for a guide video whose file name
 * depends on the current API language, and reports whether that video can be played.
 * getVideoFileName is the shared key: the local file, the download config and the remote URL all
 * use it, so the downloaded file and its download task always match for a given language.
 * isVideoReady needs both the file on disk and the download manager reporting the task for the
 * remote URL in state 1.
 */
package app.login;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.downloader.Downloader;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.DownloaderConfig;
import com.gardenor.basiclib.util.language.LocalManageUtil;

import java.io.File;

public class GuideVideo {
    public static final String VIDEO_BASE_URL = "https://cdn.example/video/";
    public static final String GUIDE_VIDEO_PREFIX = "guide_video_";
    public static final String VIDEO_EXTENSION = ".mp4";
    public static final String VIDEO_DIR_NAME = "video";

    /**
     * Combines the prefix, the language code from LocalManageUtil and ".mp4"; for example, a
     * language code "en" gives "guide_video_en.mp4".
     */
    public static String getVideoFileName() {
        String apiLang = LocalManageUtil.getCurrentLanguageApi();
        return GUIDE_VIDEO_PREFIX + apiLang + VIDEO_EXTENSION;
    }

    /**
     * Resolves to a "video" folder inside the app's internal files directory, which is the same
     * folder the download config saves into.
     */
    public static String getVideoDir() {
        return AppDeviceInfo.getAppContext().getFilesDir().getAbsolutePath() + File.separator + VIDEO_DIR_NAME;
    }

    public static File getVideoFile() {
        String fileName = getVideoFileName();
        return new File(getVideoDir(), fileName);
    }

    /**
     * The downloader comes from DownloadManager.getInstance(), and each call overwrites its config
     * with five threads, the video directory and the language-specific file name.
     */
    public static Downloader createDownloadTask () {
        DownloaderConfig config = new DownloaderConfig.DownloaderConfigBuilder()
                .setThreadCount(5)
                .setSavePath(GuideVideo.getVideoDir())
                .setFileName(GuideVideo.getVideoFileName())
                .build();
        Downloader downloader = DownloadManager.getInstance();
        downloader.setConfig(config);
        return downloader;
    }

    public static String getRemoteVideoUrl() {
        StringBuilder sb = new StringBuilder(GuideVideo.VIDEO_BASE_URL);
        sb.append(GuideVideo.getVideoFileName());
        AppLog.info("playRemote sb=" + sb.toString());
        return sb.toString();
    }

    /**
     * A file that exists but whose download task is not in state 1 still counts as not ready.
     */
    public static boolean isVideoReady() {
        return getVideoFile().exists() && isVideoDownloaded();
    }

    /**
     * The result starts true and only turns false when a task state is read and is not 1; if
     * createDownloadTask or getTask throws, including a null task failing on .state, the exception
     * is caught and the result stays true.
     */
    public static boolean isVideoDownloaded() {
        boolean isDown = true;
        try {
            Downloader downloader = createDownloadTask();
            if (downloader != null) {
                // 1: 下载完成
                int state = downloader.getTask(GuideVideo.getRemoteVideoUrl()).state;
                if (state != 1) {
                    isDown = false;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        AppLog.info("MediaPlayer isDown=" + isDown);
        return isDown;
    }

}
