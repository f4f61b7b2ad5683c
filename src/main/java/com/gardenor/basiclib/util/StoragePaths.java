/*
 * Builds File objects and path strings for the app's storage folders. These include a fixed root
 * with a per-user subtree under the internal files directory, separate HorizonCocos and Cocos
 * download trees beside it, several cache subfolders, and two external-files folders. Only some
 * getters create their folder with mkdirs. The rest just compose a path, although going through
 * getAppRootDir still creates the root as a side effect. Per-user paths are keyed by
 * GlobalParams.lastMessage at each call. The class also reads an audio file's duration with
 * MediaMetadataRetriever.
 */
package com.gardenor.basiclib.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.FileUtils2;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;

import java.io.File;
import java.util.HashMap;

/**
 * 存储路径获取类
 */
public class StoragePaths {

    /**
     * 获取App专属的外部文件存储目录
     */
    public static File getExternalFilesDir(){
        // Context.getExternalFilesDir can return null when shared storage is unavailable. A File
        // built on that null parent is then just a relative path.
        return AppDeviceInfo.getAppContext().getExternalFilesDir("");
    }

    /**
     * 获取我们App的根目录 51talk
     */
    public static File getAppRootDir() {
        File rootDir = AppDeviceInfo.getAppContext().getFilesDir();
        File dir = new File(rootDir, "51talk");
        // mkdirs runs on every access while the folder is missing, and its result is ignored, so
        // the returned folder may not exist if creation failed.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
    /**
     * 获取App根目录路径
     */
    public static String getAppRootPath() {
        return getAppRootDir().getAbsolutePath();
    }


    /**
     * 获取音频文件目录（Cocos 课件音频的下载与播放），不存在时创建
     */
    public static File getAudioDir() {
        // Creates both the root and the audio folder, unlike getTaskDir and most other getters,
        // which leave the child folder to the caller.
        File dir = new File(getAppRootDir(), "audio");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 获取任务文件目录
     */
    public static File getTaskDir() {
        return new File(getAppRootDir(), "task");
    }

    public static File getTaskSubDir(String dir) {
        // The name is appended as given, so a value containing separators resolves to a deeper
        // path.
        return new File(getTaskDir(), dir);
    }

    public static File getChildFileInDir(File dir, String name) {
        return new File(dir, name);
    }

    public static File getFileInDir(File dir, String name) {
        // Only joins the two parts, the same as getChildFileInDir.
        return new File(dir, name);
    }

    /**
     * 获取分享文件目录
     */
    public static File getShareDir() {
        return new File(getAppRootDir(), "share");
    }

    public static File getShareFile(String fileName) {
        return new File(getShareDir(), fileName);
    }

    /**
     * 获取指定用户的根文件目录
     */
    public static File getUserDir() {
        // GlobalParams.lastMessage is read on every call, so all per-user paths switch when it
        // changes. A null value makes the File constructor throw NullPointerException.
        return new File(getUsersDir(), GlobalParams.lastMessage);
    }

    /**
     * 获取用户文件夹根目录，所有用户文件都保存于此目录下
     */
    public static File getUsersDir() {
        // Parent of every per-user folder; it is not created here.
        return new File(getAppRootDir(), "users");
    }

    /**
     * 获取当前用户课前任务文件目录
     */
    public static File getUserTaskDir() {
        return new File(getUserDir(), "task");
    }


    /**
     * 获取当前用户课前任务子目录
     */
    public static File getUserTaskSubDir(String dir) {
        return new File(getUserTaskDir(), dir);
    }

    /**
     * 检查外部存储是否可用
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // A read-only mount counts as not mounted, because only MEDIA_MOUNTED matches.
        return Environment.MEDIA_MOUNTED.equals(state);
    }


    //******************************* 保存到缓存目录（Cache） *****************************************

    /**
     * 获取App缓存路径（存放临时数据）
     */
    public static File getAppCacheDir() {
        Context context = AppDeviceInfo.getAppContext();
        File cacheDir = context.getCacheDir();
        // The cache folder is recreated when missing, so cache subfolder paths always have an
        // existing parent unless mkdirs fails.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * @return ai/lottie 配置文件
     */
    public static File getAiLottieDir() {
        return new File(getAppCacheDir(), "ai_lottie");
    }
    public static String getAiLottieFilePath(String fileName) {
        return new File(getAiLottieDir(), fileName).getAbsolutePath();
    }
    /**
     * @return ai 缓存目录
     */
    public static File getAiCacheDir() {
        return new File(getAppCacheDir(), "ai_cache");
    }
    public static String getAiCacheFilePath(String fileName) {
        return new File(getAiCacheDir(), fileName).getAbsolutePath();
    }
    /**
     * @return ai/shengwang 声网 缓存目录
     */
    public static File getAiShengwangCacheDir() {
        return new File(getAppCacheDir(), "ai_shengwang_cache");
    }

    public static File getAiShengwangCacheFile(String fileName) {
        return new File(getAiShengwangCacheDir(), fileName);
    }
    /**
     * @return Asr 缓存目录
     */
    public static File getAsrCacheDir() {
        return new File(getAppCacheDir(), "51talk_asr_cache");
    }
    public static File getAsrCacheWavFile(String fileName) {
        // The extension is appended to the given name, so rec becomes rec.wav and a name already
        // ending in .wav gets it twice.
        return new File(getAsrCacheDir(), fileName+".wav");
    }
    /**
     * @return TTS 缓存目录
     */
    public static File getTtsCacheDir() {return new File(getAppCacheDir(), "51talk_tts_cache");}

    /**
     * @return 当前用户的课前课件资源目录
     */
    public static File getBeforeClassDir() {
        return new File(getUserTaskDir(), "beforeclass");
    }

    /**
     * @return App根目录下的缓存文件目录
     */
    public static File getCacheFileDir() {
        return new File(getAppRootDir(), "cacheFile");
    }

    /**
     * @return HorizonCocos下的cocos资源目录路径
     */
    public static String getCocosDirPath() {
        // Calling this creates HorizonCocos and its cocos child if either is missing.
        File dir = new File(getHorizonCocosPath(), "cocos");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }


    /**
     * @return HorizonCocos 目录
     */
    public static File getHorizonCocosDir() {
        // 获取文件目录下的文件路径 (getFilesDir())
        Context context = AppDeviceInfo.getAppContext();
        File baseDir = context.getFilesDir();
        // HorizonCocos sits directly under the files directory, beside the app root folder rather
        // than inside it.
        File dir = new File(baseDir, "HorizonCocos");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }
    // HorizonCocos 目录路径
    public static String getHorizonCocosPath() {
        return getHorizonCocosDir().getAbsolutePath();
    }


    /**
     * 获取cocos下载目录路径
     */
    public static String getCocosDownloadPath() {
        Context context = AppDeviceInfo.getAppContext();
        // Also directly under the files directory, separate from both HorizonCocos and the app
        // root.
        File dir = new File(context.getFilesDir(), "cocosDownLoad");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }


    // 当前用户的cocos目录路径
    public static String getUserCocosPath() {
        // Creates the whole user folder chain down to cocos.
        File dir = new File(getUserDir(), "cocos");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    // 当前用户cocos目录下的cocos子目录路径
    public static String getNestedCocosPath() {
        // The nested cocos folder is only named, not created.
        return new File(getUserCocosPath(), "cocos").getAbsolutePath();
    }

    /**
     * 获取本地音频路径（H5所需）
     * @return ......./files/51talk/h5Audio/...
     */
    public static File getH5AudioDir() {
        return new File(getAppRootDir(), "h5Audio");
    }

    public static File getH5AudioFile(String fileName) {
        return new File(getH5AudioDir(), fileName);
    }


    /**
     * @return HorizonCocos下的remoteRun目录路径（组件包下载目录）
     */
    public static String getRemoteRunPath() {
        File dir = new File(getHorizonCocosPath(), "remoteRun");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * @return HorizonCocos下的remoteDLC目录路径（业务包目录）
     */
    public static String getRemoteDLCPath() {
        File dir = new File(getHorizonCocosPath(), "remoteDLC");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * @return HorizonCocos下的res目录路径（本地资源）
     */
    public static String getLocalResPath() {
        File dir = new File(getHorizonCocosPath(), "res");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * @return 本地资源（res/cocos/...）在HorizonCocos下的路径
     */
    public static String getLocalPath(String relativePath) {
        // The relative path is resolved under HorizonCocos, and nothing is created.
        return new File(getHorizonCocosPath(), relativePath).getAbsolutePath();
    }

    /**
     * @return HorizonCocos下的remoteRes目录路径
     */
    public static String getRemoteResPath() {
        File dir = new File(getHorizonCocosPath(), "remoteRes");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }


    /**
     * 竞赛相关文件目录 .../users/lastMessage/competition/
     */
    public static File getCompetitionDir() {
        // Per-user like getUserDir, so it follows GlobalParams.lastMessage; not created here.
        return new File(getUserDir(), "competition");
    }

    public static String getCompetitionFilePath(String fileName) {
        return new File(getCompetitionDir(), fileName).getAbsolutePath();
    }
    public static File getShareImageDir() {
        File dir = new File(getAppRootDir(), "shareImage");
        // 目录不存在时创建
        if (!dir.exists()) {
            // Unlike the share folder, the share-image folder is created on access.
            dir.mkdirs();
        }
        return dir;
    }

    public static File getShareImageFile(String fileName) {
        return new File(getShareImageDir(), fileName);
    }
    /**
     * 获取日志在本地的存储目录
     */
    public static File getLogDir() {
        // The log folder is only named; writers must create it.
        return new File(getAppRootDir(), "log");
    }

    public static File getLogFile(String fileName) {
        return new File(getLogDir(), fileName);
    }

    public static String getLogFilePath(String fileName) {
        return getLogFile(fileName).getAbsolutePath();
    }
    /**
     * @return 绘本资源总文件夹
     */
    public static File getDalteNixDir() {
        // Uses the same folder name as getClearAbleContentDir but under external files. Neither
        // getter creates the folder, and both log with the same tag.
        File dir = new File(StoragePaths.getExternalFilesDir(), "clearAbleContent");
        AppLog.info("getDalteNixDirPath", dir.getAbsolutePath());
        return dir ;
    }

    /**
     * @return App根目录下的可清理内容目录
     */
    public static File getClearAbleContentDir() {
        File dir = new File(getAppRootDir(), "clearAbleContent");
        AppLog.info("getDalteNixDirPath", dir.getAbsolutePath());
        return dir ;
    }


    // e2e录音所需
    public static File getE2eAudioDir() {
        // Lives in the cache directory and is not created here.
        return new File(getAppCacheDir(), "e2e_audio");
    }
    public static File getDatedFile(File file, String fileName) {
        // Joins the two parts exactly like getFileInDir.
        return new File(file, fileName);
    }
    public static File getE2eAudioFile(String fileName) {
        return new File(getE2eAudioDir(), fileName);
    }


    /**
     * 获取已下载到本地文件夹的目录
     */
    public static File getDownloadDir() {
        return new File(StoragePaths.getAppRootDir(), "download");
    }

    public static File getDownloadFile(String fileName) {
        return new File(getDownloadDir(), fileName);
    }


    /**
     * 获取音频时长（毫秒），获取失败时返回默认值1500
     */
    public static int getAudioDurationMs(String fileRemoteAndLocalPath) {
        // A null or empty path returns 0, the only case that skips the 1500 default.
        if (TextUtils.isEmpty(fileRemoteAndLocalPath)) return 0;
        int durationTime = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {

            String duration;
            // Only http and https prefixes go to the URL overload; anything else is treated as a
            // local path.
            if (fileRemoteAndLocalPath.startsWith("https://") || fileRemoteAndLocalPath.startsWith("http://")) {
                // 远程音频
                retriever.setDataSource(fileRemoteAndLocalPath, new HashMap<>());
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } else {
                // 本地文件
                if (FileUtils2.isValidFile(fileRemoteAndLocalPath)) {
                    retriever.setDataSource(fileRemoteAndLocalPath);
                    duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } else {
                    // A local path that fails FileUtils2.isValidFile is never opened and takes
                    // 1500 directly.
                    duration = "1500";
                }
            }
            // The metadata string is parsed with 1500 passed as the fallback value.
            durationTime =ScoreUtils.parseIntOrDefault(duration, 1500);
        } catch (Exception e) {
            // Any failure, such as an unreadable source, leaves durationTime at 0, and the return
            // turns that into 1500.
            e.printStackTrace();
        } finally {
            try {
                // Release runs in finally on every path, so the retriever's native resources are
                // freed even after a failure.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Zero or negative results become 1500, so a genuine 0 ms duration is also reported as
        // 1500.
        return durationTime > 0 ? durationTime : 1500;
    }


    /**********以下是文件名称**********************/

    public static final String NO_MEDIA_FILE = ".nomedia";
    public static final String ANSWERS_DICT_FILE = "answers.dic";


}
