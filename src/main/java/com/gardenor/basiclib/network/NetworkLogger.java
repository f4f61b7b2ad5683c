/*
 * Keeps a plain-text network log in app-internal storage and archives it. When created, the single
 * instance sets up a log directory, a zip directory, and a log file named from the last message
 * value and the date. Every log call goes through writeLog into writeLogFile, which appends a
 * timestamped entry only while the network log switch is on. packLogs zips the log directory's
 * files into the zip directory and then deletes them.
 */
package com.gardenor.basiclib.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.FileUtils2;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.AppSwitchUtils;

import java.io.File;

import app.logcollect.LogController;

import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;

public final class NetworkLogger implements LogController {

    /**
     * Eager singleton; its constructor resolves the paths, so the app context must be available
     * when the class is first used.
     */
    public static final NetworkLogger INSTANCE = new NetworkLogger();

    public static final String TAG_PREFIX = "";
    public static final String TAG_SUFFIX = "";

    public static final String TAG_HTTP_CLIENT = "HTTP_CLIENT";
    public static final String TAG_REQUEST = "REQUEST";
    public static final String TAG_RESPONSE = "RESPONSE";
    public static final String TAG_RESPONSE_ERROR = "RESPONSE_ERROR";
    public static final String TAG_PAGE = "PAGE";
    public static final String TAG_BURYING_POINT = "BURYING_POINT";
    public static final String TAG_DEFAULT = "";

    public static final String ZIP_DIR_NAME = "networkLog_zip";

    private File logFile;
    private String logDir;
    private String zipDir;

    private NetworkLogger() {
        initPaths();
    }

    /**
     * 清理日志文件
     */
    private void clearLogFiles() {
        // Deletes every file in the log directory, including the current log file; a later append
        // creates that file again under the same name.
        File logsDir = new File(logDir);
        // 删除日志目录下的所有文件
        File[] files = logsDir.listFiles();
        for (File file : files) file.delete();
        // 删除日志文件
        if (logFile != null) logFile.delete();
    }

    /**
     * RequestBody转换为String
     */
    private String requestBodyToString(Request request) {
        if (request == null || request.body() == null) return "";

        // The body is written into an in-memory buffer and read back as UTF-8, so a body that
        // cannot be written is logged as empty.
        Buffer buffer = new Buffer();
        try {
            request.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @NonNull
    private String currentDateString() {
        String currentDate = "";
        try {
            long currentTime = System.currentTimeMillis();
            currentDate = DateTimeUtils2.formatTimestampCn(currentTime, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentDate;
    }

    /**
     * 日志文件归档压缩
     */
    private void zipLogFiles() {
        try {
            File logsDir = new File(logDir);
            File[] files = logsDir.listFiles();
            // There is nothing to archive when the directory is empty or cannot be listed.
            if (files == null || files.length <= 0) return;

            String currentDate = currentDateString();
            // The archive is named after the last message value, or after the cached user id when
            // that is empty, so a value of u1 gives u1--<date>.zip.
            String zipName = GlobalParams.lastMessage;
            if (TextUtils.isEmpty(zipName)) {
                zipName = SpUtil.getString("login", "user_id_cache");
            }
            zipName = zipName + "--" + currentDate + ".zip";
            FileUtils2.zipFiles(new File(zipDir, zipName), files);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 写日志到文件
     */
    private void writeLogFile(String logContent) {
        if (TextUtils.isEmpty(logContent)) return;

        // Entries are dropped while the network log switch is off, or when path setup failed and
        // left no log file.
        if (logFile == null || !AppSwitchUtils.networkLogEnabled) return;

        try {
            // Each entry opens the file in append mode and closes it after writing, so the file
            // grows across calls without a handle being held open.
            BufferedSink bufferedSink = Okio.buffer(Okio.appendingSink(logFile));
            //每条日志都换行显示
            logContent = DateTimeUtils2.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + " : " + logContent + "\n\n";
            bufferedSink.writeUtf8(logContent);
            bufferedSink.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 日志文件归档压缩，并清理日志文件
     */
    @Override
    public void packLogs() {
        // Archiving must come before clearing, otherwise the files would be deleted before they
        // were zipped.
        zipLogFiles();
        clearLogFiles();
    }

    public String formatJson(String json) {
        String result = "";
        try {
            result = JsonHelper.toJsonString(JSON.parseObject(json));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void initPaths() {
        try {
            Context context = AppDeviceInfo.getAppContext();
            String internalDir = context.getFilesDir().getAbsolutePath();
            logDir = internalDir + "/" + "network_log";
            File dir = new File(logDir);
            if (!dir.exists()) dir.mkdirs();

            // The file name is fixed when the paths are set up, so entries keep going to this file
            // until initPaths runs again.
            String fileName = GlobalParams.lastMessage + "_" + currentDateString() + ".log";
            logFile = new File(logDir, fileName);

            zipDir = internalDir + "/" + ZIP_DIR_NAME;
            File zipFile = new File(zipDir);
            if (!zipFile.exists()) zipFile.mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * HttpClient请求错误-日志
     */
    public void logHttpClientError(String msg) {
        writeLog(TAG_RESPONSE_ERROR + "_HTTP_CLIENT", msg);
    }

    public void logOkHttpError(String msg) {
        writeLog(TAG_RESPONSE_ERROR + "_OKHTTP", msg);
    }

    /**
     * 记录请求信息-日志
     */
    public void log(String tag, Object object) {
        logWithJson(tag, object, "");
    }

    /**
     * Responses are logged with their headers and the supplied json text, requests with their body
     * read as text, and any other object by its toString.
     */
    public void logWithJson(String tag, Object object, String json) {
        if (object == null) return;

        try {
            if (object instanceof Response) {
                Response response = (Response) object;
                String headerString = response.headers().toString();
                writeLog(tag, object.toString() + "\nhead=" + headerString + "\njson=" + json);
            } else if (object instanceof Request) {
                Request request = (Request) object;
                String requestBodyString = requestBodyToString(request);
                writeLog(tag, object.toString() + ", body=" + requestBodyString);
            } else {
                writeLog(tag, object.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void writeLog(String tag, String content) {
        if (TextUtils.isEmpty(content)) return;

        // Tag and content are joined directly between the prefix and suffix constants, with no
        // separator between them.
        writeLogFile(TAG_PREFIX + tag + TAG_SUFFIX + content);
    }

    public void logPage(String content) {
        writeLog(TAG_PAGE, content);
        // Page entries go both to the log file and to the app log.
        AppLog.info(TAG_PAGE, content);
    }
}
