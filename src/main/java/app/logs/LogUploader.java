/*
 * Packages per-session log folders into zip files and dispatches each zip as an OssUploadTask,
 * deleting the local zip once its upload reports success. For class, H5 and cocos logs, the upload
 * method first runs a package step. That step turns each subfolder of the stream's log root into
 * <subfolder>.zip in the matching zip folder and removes the subfolder. ASR zips are uploaded as
 * found, and uploadLogDir lets a LogController pack its own logs first. Each object key is
 * prefix/userCode/yyyy-MM-dd/fileName, with user code and date taken from the zip name when it
 * splits into more than two "--" parts.
 */
package app.logs;

import android.content.Context;
import android.text.TextUtils;

import app.logcollect.LogController;
import app.logcollect.LogcatRecorder;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.FileUtils2;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssUploadTask;
import com.gardenor.basiclib.network.NetworkLogger;

import java.io.File;
import java.util.Locale;

public class LogUploader {

    private static final String UPLOAD_TAG = "logupload";

    /**
     * Object key prefixes; each key built here starts with one of these, followed by
     * /userCode/yyyy-MM-dd/fileName.
     */
    public static final String logRootDir = "51talkGlobal/Android/";
    public static final String classLogDir = logRootDir + "class_log";
    public static final String asrLogDir = logRootDir + "asr_log";
    public static final String networkLogDir = logRootDir + "network_log";
    public static final String debugLogDir = logRootDir + "debug_log";
    public static final String aiAudioDir = logRootDir + "ai_audio";
    public static final String h5LogDir = logRootDir + "h5_log";
    public static final String cocosLogDir = logRootDir + "cocos_log";
    public static final String competitionDataDir = "51talkGlobal/competitionData";
    /**
     * One callback shared by every task dispatched in this class.
     */
    private static final OssUploadTask.UploadCallback uploadCallback = (task, success, remark) -> deleteUploadedLog(task, success, remark);

    private static void deleteUploadedLog(OssUploadTask task, boolean success, String remark) {
        // Only successful uploads delete the local zip. A failed one stays in its zip folder and
        // is listed again by the next upload call. The log line is written only when the delete
        // succeeds.
        if (success) {
            File file = new File(task.localFilePath);
            if (file.delete()) {
                LevelLogger.logFileOnly(UPLOAD_TAG, remark + " upload log ok , delete it ~~");
            }
        }
    }


    /**
     * Folder names must match LogFileManager's: it writes sessions under acme_log, and this method
     * packs them into acmelog_zip.
     */
    private static void packageClassLogs() {
        Context context = AppDeviceInfo.getAppContext();
        File appDirFile = context.getFilesDir();
        File acmeLogDir = new File(appDirFile, "acme_log");
        if (!acmeLogDir.exists()) {
            LevelLogger.logError(UPLOAD_TAG, "no class logs need packet");
            return;
        }
        File[] dirs = acmeLogDir.listFiles();
        if (dirs == null || dirs.length == 0) {
            LevelLogger.logError(UPLOAD_TAG, "no class logs need packet");
            return;
        }

        File acmeLogZipDir = new File(appDirFile, "acmelog_zip");
        // Each entry is a session folder named like "U--<time>--42". A plain file lists as null
        // and an empty folder as empty; both are deleted without zipping.
        for (File classLogDir : dirs) {
            File[] logFiles = classLogDir.listFiles();
            if (logFiles == null || logFiles.length == 0) {
                FileUtils2.deleteRecursively(classLogDir);
                continue;
            }

            String childSubDirName = classLogDir.getName();
            // Zips only the folder's direct entries, e.g. into "U--<time>--42.zip", then removes
            // the folder without checking the zip result.
            File targetZipFile = new File(acmeLogZipDir, childSubDirName + ".zip");
            FileUtils2.zipFiles(targetZipFile, logFiles);
            FileUtils2.deleteRecursively(classLogDir);
        }
    }

    /**
     * Same steps as packageClassLogs, from cocos_log into cocos_log_zip.
     */
    private static void packageCocosLogs() {
        Context context = AppDeviceInfo.getAppContext();
        File appDirFile = context.getFilesDir();
        File cocosLogDir = new File(appDirFile, "cocos_log");
        if (!cocosLogDir.exists()) {
            LevelLogger.logError(UPLOAD_TAG, "no cocos logs need packet");
            return;
        }
        File[] subDirs = cocosLogDir.listFiles();
        if (subDirs == null || subDirs.length == 0) {
            LevelLogger.logError(UPLOAD_TAG, "no cocos logs need packet");
            return;
        }

        File cocosLogZipDir = new File(appDirFile, "cocos_log_zip");
        for (File subDir : subDirs) {
            File[] logFiles = subDir.listFiles();
            if (logFiles == null || logFiles.length == 0) {
                FileUtils2.deleteRecursively(subDir);
                continue;
            }

            String childSubDirName = subDir.getName();
            File targetZipFile = new File(cocosLogZipDir, childSubDirName + ".zip");
            FileUtils2.zipFiles(targetZipFile, logFiles);
            FileUtils2.deleteRecursively(subDir);
        }
    }


    /**
     * Same steps as packageClassLogs, from h5_log into h5_log_zip.
     */
    private static void packageH5Logs() {
        Context context = AppDeviceInfo.getAppContext();
        File appDirFile = context.getFilesDir();
        File h5LogDir = new File(appDirFile, "h5_log");
        if (!h5LogDir.exists()) {
            LevelLogger.logError(UPLOAD_TAG, "no H5 logs need packet");
            return;
        }
        File[] subDirs = h5LogDir.listFiles();
        if (subDirs == null || subDirs.length == 0) {
            LevelLogger.logError(UPLOAD_TAG, "no H5 logs need packet");
            return;
        }

        File h5LogZipDir = new File(appDirFile, "h5_log_zip");
        for (File subDir : subDirs) {
            File[] logFiles = subDir.listFiles();
            if (logFiles == null || logFiles.length == 0) {
                FileUtils2.deleteRecursively(subDir);
                continue;
            }

            String childSubDirName = subDir.getName();
            File targetZipFile = new File(h5LogZipDir, childSubDirName + ".zip");
            FileUtils2.zipFiles(targetZipFile, logFiles);
            FileUtils2.deleteRecursively(subDir);
        }
    }

    /**
     * Runs ASR, class, H5 and cocos uploads, then network and logcat through uploadLogDir, in that
     * order.
     */
    public static void uploadAll() {
        uploadAsrLogs();
        uploadClassLogs();
        uploadH5Logs();
        uploadCocosLogs();
        uploadLogDir(NetworkLogger.INSTANCE, "networkLog_zip", networkLogDir);
        uploadLogDir(LogcatRecorder.controller, "Logcat_zip", debugLogDir);
    }

    public static void uploadAsrLogs() {
        // ASR zips are neither packaged nor size-filtered here; each entry in asrlog_zip is
        // dispatched.
        String uploadFileDir = AppDeviceInfo.getAppContext().getFilesDir().getAbsolutePath() + "/asrlog_zip";
        File asrLogDir = new File(uploadFileDir);
        if (!asrLogDir.exists()) {
            return;
        }
        File[] list = asrLogDir.listFiles();
        if (list == null) {
            return;
        }
        // Not reset per file. A name that does not split into more than two parts takes the user
        // code parsed from an earlier file in this loop, or GlobalParams.lastMessage if there was
        // none.
        String mUserCode = GlobalParams.lastMessage;
        for (File file : list) {
            if (!file.exists()) {
                continue;
            }
            // Defaults to now, so a name that cannot be parsed is filed under today's date.
            long ts = System.currentTimeMillis();
            String fileName = file.getName();
            // Names are expected to contain a dot; without one, lastIndexOf returns -1 and
            // substring throws, ending the loop.
            fileName = fileName.substring(0, fileName.lastIndexOf("."));
            String[] strs = fileName.split("--");
            if (strs.length > 2) {
                mUserCode = strs[0];
                ts = DateTimeUtils2.parseMillis(strs[1], "yyyyMMddHHmmss");
            }
            OssUploadTask uploadTask = new OssUploadTask();
            uploadTask.setCallback(uploadCallback);
            uploadTask.localFilePath = file.getAbsolutePath();
            // Example: "U--<time>--42.zip" gives asrLogDir/U/<day of time>/U--<time>--42.zip.
            uploadTask.objectKey = String.format(Locale.CHINA, "%s/%s/%s/%s",
                    LogUploader.asrLogDir, mUserCode, DateTimeUtils2.formatTimestampCn(ts, "yyyy-MM-dd"), file.getName());
            LevelLogger.logFileOnly(UPLOAD_TAG, "send aliyun : " + file.getAbsolutePath());
            uploadTask.dispatch();
        }
    }

    public static void uploadClassLogs() {
        // Packaging runs first, so folders closed since the last call are zipped before the
        // listing.
        packageClassLogs();
        Context context = AppDeviceInfo.getAppContext();
        File logDir = new File(context.getFilesDir(), "acmelog_zip");
        if (!logDir.exists()) {
            return;
        }

        File[] files = logDir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }

        String mUserCode = GlobalParams.lastMessage;
        for (File file : files) {
            // Directories, missing entries and zips of 1024 bytes or less are deleted without
            // upload.
            if (file.isDirectory() || (!file.exists() || file.length() <= 1024)) {
                file.delete();
                continue;
            }

            long ts = System.currentTimeMillis();
            // Only ".zip" is stripped, and the time part is read with parseMillisLocal. The same
            // user-code carry-over as in uploadAsrLogs applies.
            String fileName = file.getName().replace(".zip", "");
            String[] strs = fileName.split("--");
            if (strs.length > 2) {
                mUserCode = strs[0];
                ts = DateTimeUtils2.parseMillisLocal(strs[1], "yyyyMMddHHmmss");
            }
            OssUploadTask uploadTask = new OssUploadTask();
            uploadTask.setCallback(uploadCallback);
            uploadTask.localFilePath = file.getAbsolutePath();
            // "U--<time>--42.zip" becomes classLogDir/U/<day of time>/U--<time>--42.zip.
            uploadTask.objectKey = String.format(Locale.CHINA, "%s/%s/%s/%s",
                    classLogDir, mUserCode, DateTimeUtils2.formatTimestampCn(ts, "yyyy-MM-dd"), file.getName());
            LevelLogger.logFileOnly(UPLOAD_TAG, "send aliyun : " + file.getAbsolutePath());
            uploadTask.dispatch();
        }
    }

    /**
     * Mirrors uploadClassLogs for cocos zips, but parses with parseMillis and formats the day with
     * formatTimestamp.
     */
    public static void uploadCocosLogs() {
        packageCocosLogs();
        Context context = AppDeviceInfo.getAppContext();
        File logDir = new File(context.getFilesDir(), "cocos_log_zip");
        if (!logDir.exists()) {
            return;
        }
        File[] files = logDir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }

        String mUserCode = GlobalParams.lastMessage;
        for (File file : files) {
            if (file.isDirectory() || (!file.exists() || file.length() <= 1024)) {
                file.delete();
                continue;
            }

            long ts = System.currentTimeMillis();
            String fileName = file.getName().replace(".zip", "");
            String[] strs = fileName.split("--");
            if (strs.length > 2) {
                mUserCode = strs[0];
                ts = DateTimeUtils2.parseMillis(strs[1], "yyyyMMddHHmmss");
            }
            OssUploadTask uploadTask = new OssUploadTask();
            uploadTask.setCallback(uploadCallback);
            uploadTask.localFilePath = file.getAbsolutePath();
            uploadTask.objectKey = String.format(Locale.CHINA, "%s/%s/%s/%s",
                    cocosLogDir, mUserCode, DateTimeUtils2.formatTimestamp(ts, "yyyy-MM-dd"), file.getName());
            LevelLogger.logFileOnly(UPLOAD_TAG, "send aliyun : " + file.getAbsolutePath());
            uploadTask.dispatch();
        }
    }

    /**
     * Generic path: packLogs runs first, then the zips under filesDir/zipName are keyed under
     * ossDirPath. Unlike the stream-specific methods, it applies no size filter.
     */
    public static void uploadLogDir(LogController controller, String zipName, String ossDirPath) {
        controller.packLogs();

        Context context = AppDeviceInfo.getAppContext();
        String ossPath = ossDirPath;
        File logDir = new File(context.getFilesDir(), zipName);
        if (!logDir.exists()) {
            return;
        }
        File[] files = logDir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        String userCode = GlobalParams.lastMessage;
        // An empty GlobalParams.lastMessage falls back to the value SpUtil holds under
        // "login"/"user_id_cache".
        if (TextUtils.isEmpty(userCode)) {
            userCode = SpUtil.getString("login", "user_id_cache");
        }
        for (File file : files) {
            // A directory or missing entry is deleted and ends the whole method. Files listed
            // after it wait until the next call.
            if (file.isDirectory() || !file.exists()) {
                file.delete();
                LevelLogger.logInfo(UPLOAD_TAG, "uploadFile : fail" + file.getAbsolutePath());
                return;
            }
            long ts = System.currentTimeMillis();
            String zipFileName = file.getName().replace(".zip", "");
            String[] strs = zipFileName.split("--");
            if (strs.length > 2) {
                userCode = strs[0];
                ts = DateTimeUtils2.parseMillisLocal(strs[1], "yyyyMMddHHmmss");
            }
            OssUploadTask uploadTask = new OssUploadTask();
            uploadTask.setCallback(uploadCallback);
            uploadTask.localFilePath = file.getAbsolutePath();
            uploadTask.objectKey = String.format(Locale.CHINA, "%s/%s/%s/%s",
                    ossPath, userCode, DateTimeUtils2.formatTimestampCn(ts, "yyyy-MM-dd"), file.getName());
            LevelLogger.logFileOnly(UPLOAD_TAG, "send aliyun : " + file.getAbsolutePath());
            uploadTask.dispatch();
        }
    }

    /**
     * Mirrors uploadCocosLogs for h5_log_zip, keyed under h5LogDir.
     */
    public static void uploadH5Logs() {
        packageH5Logs();
        Context context = AppDeviceInfo.getAppContext();
        File logDir = new File(context.getFilesDir(), "h5_log_zip");
        if (!logDir.exists()) {
            return;
        }
        File[] files = logDir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }

        String mUserCode = GlobalParams.lastMessage;
        for (File file : files) {
            if (file.isDirectory() || (!file.exists() || file.length() <= 1024)) {
                file.delete();
                continue;
            }

            long ts = System.currentTimeMillis();
            String fileName = file.getName().replace(".zip", "");
            String[] strs = fileName.split("--");
            if (strs.length > 2) {
                mUserCode = strs[0];
                ts = DateTimeUtils2.parseMillis(strs[1], "yyyyMMddHHmmss");
            }
            OssUploadTask uploadTask = new OssUploadTask();
            uploadTask.setCallback(uploadCallback);
            uploadTask.localFilePath = file.getAbsolutePath();
            uploadTask.objectKey = String.format(Locale.CHINA, "%s/%s/%s/%s",
                    h5LogDir, mUserCode, DateTimeUtils2.formatTimestamp(ts, "yyyy-MM-dd"), file.getName());
            LevelLogger.logFileOnly(UPLOAD_TAG, "send aliyun : " + file.getAbsolutePath());
            uploadTask.dispatch();
        }
    }

}
