/*
 * Routes the app's logging through one shared LoggerPrinter held by a singleton, so every static
 * call reaches the same set of output adapters. init can attach a console adapter that drops
 * messages below a given Android priority. enableLogWrite attaches a file adapter that keeps every
 * priority, and deInit detaches all adapters, after which calls print nowhere. As a Loggable it
 * also receives messages tagged with a Logging.Severity and forwards them through the same
 * printer.
 */
package com.gardenor.blitz.util;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.LoggerPrinter;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.CsvFormatStrategy;
import com.gardenor.blitz.webrtc.Loggable;
import com.gardenor.blitz.webrtc.Logging;

public class BlitzLogger implements Loggable {

    private static final String TAG = "ACME";
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final BlitzLogger ourInstance = new BlitzLogger();

    /**
     * Defaults to 3, Android's DEBUG priority; createLogger overwrites it, but the console filter
     * compares against the level passed to that call, not this field.
     */
    private int logLevel = 3;
    private LoggerPrinter logger = new LoggerPrinter();

    public static BlitzLogger getInstance() {
        return ourInstance;
    }

    private static LoggerPrinter logger() {
        return getInstance().logger;
    }

    private BlitzLogger() {
    }

    /**
     * Each call with debug true adds another console adapter without removing earlier ones, so
     * calling it twice prints each message twice; with debug false only the level is stored.
     */
    private void createLogger(int level, boolean debug) {
        logLevel = level;
        if (debug) {
            PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                    .methodCount(3)
                    .showThreadInfo(true)
                    .methodOffset(1)
                    .tag(TAG)
                    .build();

            logger.addAdapter(new AndroidLogAdapter(formatStrategy) {
                @Override
                public boolean isLoggable(int priority, @androidx.annotation.Nullable String tag) {
                    // Example: with level 4, debug (3) and verbose (2) calls are dropped, while
                    // info (4), warn (5) and error (6) are printed.
                    return priority >= level;
                }
            });
        }
    }

    public static void deInit() {
        getInstance().destoryLogger();
    }

    private void destoryLogger() {
        logger.clearLogAdapters();
    }

    public static void enableLogWrite(String fileFolder, String filePrefix) {
        BlitzLogger.getInstance().enableLogWriteInternal(fileFolder, filePrefix);
    }

    private void enableLogWriteInternal(String fileFolder, String filePrefix) {
        // A null or empty folder or prefix returns quietly and adds no file adapter.
        if (fileFolder == null || fileFolder.isEmpty()
                || filePrefix == null || filePrefix.isEmpty()) {
            return;
        }
        CsvFormatStrategy formatStrategy = CsvFormatStrategy.newBuilder()
                .tag(TAG)
                .folder(fileFolder)
                .filePrefix(filePrefix)
                .build();
        BlitzLogger.logger().addAdapter(new DiskLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, @androidx.annotation.Nullable String tag) {
                // Accepts every priority, so the file records everything regardless of the level
                // given to init.
                return true;
            }
        });
    }

    public static void init(int logLevel, boolean logEnable) {
        BlitzLogger.getInstance().createLogger(logLevel, logEnable);
    }


    public static void log(int priority, @androidx.annotation.Nullable String tag, @androidx.annotation.Nullable String message) {
        log(priority, tag, message, null);
    }

    public static void d(@androidx.annotation.NonNull String message, @androidx.annotation.Nullable Object... args) {
        logger().d(message, args);
    }

    public static void d(@androidx.annotation.Nullable Object object) {
        logger().d(object);
    }

    public static void e(@androidx.annotation.NonNull String message, @androidx.annotation.Nullable Object... args) {
        // Passes a null throwable so this overload logs the message without a stack trace.
        logger().e(null, message, args);
    }

    public static void e(@androidx.annotation.Nullable Throwable throwable, @androidx.annotation.NonNull String message, @androidx.annotation.Nullable Object... args) {
        logger().e(throwable, message, args);
    }

    public static void i(@androidx.annotation.NonNull String message, @androidx.annotation.Nullable Object... args) {
        logger().i(message, args);
    }

    public static void json(@androidx.annotation.Nullable String json) {
        logger().json(json);
    }

    public static void w(@androidx.annotation.NonNull String message, @androidx.annotation.Nullable Object... args) {
        logger().w(message, args);
    }

    public static void v(@androidx.annotation.NonNull String message, @androidx.annotation.Nullable Object... args) {
        logger().v(message, args);
    }

    public static void wtf(@androidx.annotation.NonNull String message, @androidx.annotation.Nullable Object... args) {
        logger().wtf(message, args);
    }

    public static void xml(@androidx.annotation.Nullable String xml) {
        logger().xml(xml);
    }

    /**
     * Every other logging method ends in the shared printer, so output goes only to adapters added
     * by init or enableLogWrite.
     */
    public static void log(int priority, @androidx.annotation.Nullable String tag, @androidx.annotation.Nullable String message, @androidx.annotation.Nullable Throwable throwable) {
        logger().log(priority, tag, message, throwable);
    }

    @Override
    public void onLogMessage(String msg, Logging.Severity level, String tag) {
        // Maps severities to Android priorities: error to 6, warning to 5 and info to 4; any other
        // severity is logged at debug, 3.
        switch (level) {
            case LS_ERROR:
                log(6, tag, msg);
                break;
            case LS_WARNING:
                log(5, tag, msg);
                break;
            case LS_INFO:
                log(4, tag, msg);
                break;
            default:
                log(3, tag, msg);
                break;
        }
    }
}
