package remotelog;

import android.content.Context;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Collects the app's log lines into a daily file (files/remote_log/yyyy-MM-dd.log) for the log
 * upload. Lines are written in call order on one background thread; before the app context is
 * set, lines are dropped.
 */
public final class RemoteLogSink {

    private static final String DIR_NAME = "remote_log";
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-log");
        thread.setDaemon(true);
        return thread;
    });

    private RemoteLogSink() {
    }

    public static void verbose(String tag, String msg) {
        write("V", tag, msg);
    }

    public static void debug(String tag, String msg) {
        write("D", tag, msg);
    }

    public static void info(String tag, String msg) {
        write("I", tag, msg);
    }

    public static void warn(String tag, String msg) {
        write("W", tag, msg);
    }

    public static void error(String tag, String msg) {
        write("E", tag, msg);
    }

    public static void throwable(String tag, Throwable throwable) {
        if (throwable == null) {
            write("E", tag, "null");
            return;
        }
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        write("E", tag, sw.toString());
    }

    /**
     * Written to the file only (the callers skip logcat for these).
     */
    public static void fileOnly(String tag, String msg) {
        write("F", tag, msg);
    }

    /**
     * Folder holding the daily files; null before the app context is set.
     */
    public static File getLogDir() {
        Context context = AppDeviceInfo.getAppContext();
        if (context == null) {
            return null;
        }
        return new File(context.getFilesDir(), DIR_NAME);
    }

    private static void write(String level, String tag, String msg) {
        final File dir = getLogDir();
        if (dir == null) {
            return;
        }
        final long now = System.currentTimeMillis();
        final String line = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date(now))
                + " " + level + "/" + tag + ": " + msg + "\n";
        final String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(now));
        WRITER.execute(() -> {
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            try (FileWriter writer = new FileWriter(new File(dir, day + ".log"), true)) {
                writer.write(line);
            } catch (IOException ignored) {
                // a log line that can't be written is dropped
            }
        });
    }
}
