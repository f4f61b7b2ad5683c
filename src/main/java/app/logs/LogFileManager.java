/*
 * Keeps per-session log files for three streams (Java logs, H5 logs and cocos logs) under the
 * app's private files directory. The constructor creates the stream and zip root folders.
 * setChannelId then opens a session by creating one subfolder per stream and choosing a fresh file
 * in each. write, writeTagged and writeH5 append timestamped entries to those files until close
 * clears the session. Session changes and writes all lock on this instance, so entries from
 * different threads do not interleave within a file, and reset hands packaging and upload of all
 * three streams to LogUploader.
 */
package app.logs;

import android.content.Context;
import android.util.Log;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.IoUtils;

import java.io.File;

import okio.BufferedSink;
import okio.Okio;

import org.json.JSONObject;

public class LogFileManager implements AppLogger.LogSink {

    private File acmeLogZipDir;
    private File classLogDir;
    /**
     * Session fields are null until setChannelId and again after close; each write method checks
     * its file field and drops the entry while it is null.
     */
    private File classSessionDir;
    private File classLogFile;

    private File h5LogDir;
    private File h5LogZipDir;
    private File h5SessionDir;
    private File h5LogFile;

    private File cocosLogDir;
    private File cocosLogZipDir;
    private File cocosSessionDir;
    private File cocosLogFile;

    public LogFileManager() {
        createLogDirs();
    }


    /**
     * Roots live under Context.getFilesDir(). Their names must match the ones LogUploader
     * hard-codes, since it finds session folders and zip folders by the same names.
     */
    private void createLogDirs() {
        Context context = AppDeviceInfo.getAppContext();
        File appDir = context.getFilesDir();
        acmeLogZipDir = new File(appDir, "acmelog_zip");
        if (!acmeLogZipDir.exists()) {
            acmeLogZipDir.mkdirs();
        }

        classLogDir = new File(appDir, "acme_log");
        if (!classLogDir.exists()) {
            classLogDir.mkdirs();
        }

        h5LogDir = new File(appDir, "h5_log");
        if (!h5LogDir.exists()) {
            h5LogDir.mkdirs();
        }
        h5LogZipDir = new File(appDir, "h5_log_zip");
        if (!h5LogZipDir.exists()) {
            h5LogZipDir.mkdirs();
        }

        cocosLogDir = new File(appDir, "cocos_log");
        if (!cocosLogDir.exists()) {
            cocosLogDir.mkdirs();
        }
        cocosLogZipDir = new File(appDir, "cocos_log_zip");
        if (!cocosLogZipDir.exists()) {
            cocosLogZipDir.mkdirs();
        }
    }

    /**
     * 设置对应课堂使用的log文件。<br>
     * 目录结构：学生id--生成的时间--教室id/业务名--生成的时间.log
     *
     * @param mChannelId 教室id
     */

    @Override
    public synchronized void setChannelId(long mChannelId) {
        // Stays empty if formatting throws, giving a folder name like "U----42" and a file name
        // like "LogSaveUtil--.log".
        String generateTimeStr = "";
        try {
            // 生成的时间, 格式: yyyyMMddHHmmss
            generateTimeStr = DateTimeUtils2.formatTimestampCn(System.currentTimeMillis(),
                    "yyyyMMddHHmmss");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // 子目录名
        String subDirNameStr = GlobalParams.lastMessage + "--" + generateTimeStr + "--"
                + mChannelId;

        // All three streams share one subfolder name, GlobalParams.lastMessage--time--channel,
        // e.g. "U--<time>--42"; LogUploader later splits zip names on "--" to recover the first
        // two parts.
        classSessionDir = new File(classLogDir, subDirNameStr);
        classSessionDir.mkdirs();

        classLogFile = new File(classSessionDir, "LogSaveUtil--" + generateTimeStr + ".log");
        // A file with this name is deleted so the session starts empty; a name clash needs the
        // same second, lastMessage and channel id.
        if (classLogFile.exists()) {
            classLogFile.delete();
        }

        h5SessionDir = new File(h5LogDir, subDirNameStr);
        if (!h5SessionDir.exists()) {
            h5SessionDir.mkdirs();
        }
        h5LogFile = new File(h5SessionDir, "h5log--" + generateTimeStr + ".log");
        if (h5LogFile.exists()) {
            h5LogFile.delete();
        }

        cocosSessionDir = new File(cocosLogDir, subDirNameStr);
        if (!cocosSessionDir.exists()) {
            cocosSessionDir.mkdirs();
        }
        cocosLogFile = new File(cocosSessionDir, "cocoslog--" + generateTimeStr + ".log");
        if (cocosLogFile.exists()) {
            cocosLogFile.delete();
        }

        Log.i("mJavaLogFile", "open mCocosLogFile=" + classLogFile + "， 当前线程名称=" + Thread.currentThread().getName());
    }

    /**
     * 追加一条java log到log文件，文件名为 LogSaveUtil--生成的时间.log
     */

    @Override
    public void write(String tag, String content) {
        // Every entry is echoed to logcat, even when no session is open and the entry is then
        // dropped.
        synchronized (this) {
            Log.i("mJavaLogFile", "mJavaLogFile=" + classLogFile + "， 当前线程名称=" + Thread.currentThread().getName()
                    + ", tag=" + tag + ", log=" + content);
            if (classLogFile == null) {
                return;
            }
            BufferedSink bufferedSink = null;
            try {
                String timestampStr = DateTimeUtils2.formatTimestamp(System.currentTimeMillis(),
                        "yyyy-MM-dd HH:mm:ss");
                // Each entry opens an appending sink, writes a newline, the time, [tag] and the
                // content, e.g. "\n<time>[Net]connected", and is closed in finally. The leading
                // newline means a file starts with an empty line. Errors are printed and
                // swallowed, so a failed write loses only that entry.
                bufferedSink = Okio.buffer(Okio.appendingSink(classLogFile))
                        .writeUtf8("\n").writeUtf8(timestampStr).writeUtf8("[")
                        .writeUtf8(tag)
                        .writeUtf8("]").writeUtf8(content);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                IoUtils.closeQuietly(bufferedSink);
            }
        }
    }


    /**
     * 返回当前课堂java log所在的目录。
     */
    @Override
    public File getLogFile() {
        // Returns the session directory rather than a file, and null before setChannelId or after
        // close.
        return classSessionDir;
    }

    @Override
    public void close() {
        synchronized (this) {
            // Only references are cleared; the files stay on disk for LogUploader to package.
            classSessionDir = null;
            classLogFile = null;
            h5SessionDir = null;
            h5LogFile = null;
            cocosSessionDir = null;
            cocosLogFile = null;
            Log.i("mJavaLogFile", "close() mJavaLogFile=" + classLogFile + "， 当前线程名称=" + Thread.currentThread().getName());
        }
    }

    /**
     * 追加一条cocos log，内容为JSON时格式化后写入。
     */
    @Override
    public void writeTagged(String tag, String content) {
        synchronized (this) {
            if (cocosLogFile == null) {
                return;
            }
            BufferedSink bufferedSink = null;
            try {

                String timestampStr = DateTimeUtils2.formatTimestamp(System.currentTimeMillis(),
                        "yyyy-MM-dd HH:mm:ss");
                // Content that parses as a JSON object is re-indented with four spaces, so {"a":1}
                // becomes three lines. Anything else, including a JSON array, fails the parse and
                // is written unchanged.
                try {
                    JSONObject jsonObj = new JSONObject(content);
                    content = jsonObj.toString(4);
                } catch (Exception ex) {
                    // ignore
                }
                bufferedSink = Okio.buffer(Okio.appendingSink(cocosLogFile))
                        .writeUtf8("\n").writeUtf8(timestampStr).writeUtf8("[").writeUtf8(tag).writeUtf8("]")
                        .writeUtf8(content);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                IoUtils.closeQuietly(bufferedSink);
            }
        }
    }


    // 打包并上传课堂、H5、cocos日志
    @Override
    public void reset() {
        // Not synchronized. Packaging zips and removes every subfolder under the stream roots,
        // including one whose session is still referenced here.
        LogUploader.uploadClassLogs();
        LogUploader.uploadH5Logs();
        LogUploader.uploadCocosLogs();
    }

    @Override
    public void writeH5(String tag, String content) {
        synchronized (this) {
            if (h5LogFile == null) {
                return;
            }
            BufferedSink bufferedSink = null;
            try {
                String timestampStr = DateTimeUtils2.formatTimestamp(System.currentTimeMillis(),
                        "yyyy-MM-dd HH:mm:ss");
                // Same JSON re-indenting as writeTagged, applied to the H5 file.
                try {
                    JSONObject jsonObj = new JSONObject(content);
                    content = jsonObj.toString(4);
                } catch (Exception e) {
                    // ignore
                }
                bufferedSink = Okio.buffer(Okio.appendingSink(h5LogFile))
                        .writeUtf8("\n").writeUtf8(timestampStr).writeUtf8("[").writeUtf8(tag)
                        .writeUtf8("]")
                        .writeUtf8(content);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                IoUtils.closeQuietly(bufferedSink);
            }
        }
    }


}
