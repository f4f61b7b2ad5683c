/*
 * Routes all logging through one shared LoggerPrinter held by a private singleton, so callers only
 * use the static methods. init sets the minimum level and can attach a console adapter,
 * enableLogWrite attaches a CSV file adapter, and deInit removes every adapter, after which calls
 * print nothing until adapters are added again. The console adapter keeps the level passed to
 * init, while the file adapter reads logLevel on each call, so a later init also changes file
 * filtering.
 */
package com.gardenor.asr.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.LoggerPrinter;
import com.orhanobut.logger.CsvFormatStrategy;

/**
 * log类，可作为全局使用
 */
public class ASRLogger {

    /**
     * Tag given to both the console and the file format strategies.
     */
    private static final String TAG = "ac-asr";

    /**
     * Minimum priority for file output; createLogger overwrites it on every init.
     */
    private int logLevel = 4;

    private final static ASRLogger ourInstance = new ASRLogger();

    /**
     * Receives every static logging call; output goes only to the attached adapters, so with none
     * attached nothing is printed.
     */
    private LoggerPrinter logger = new LoggerPrinter();

    static ASRLogger getInstance() {
        return ourInstance;
    }

    private ASRLogger() {
    }

    /**
     * 设置日志级别，并按需添加控制台输出
     *
     * @param showBorder               是否添加控制台日志输出
     * @param minShow2OutputPriority   输出的最低日志级别
     */
    private void createLogger(int minShow2OutputPriority, boolean showBorder) {
        // Stored in the field so the file adapter, which reads logLevel when filtering, follows
        // the latest level.
        logLevel = minShow2OutputPriority;
        // Each call with showBorder true adds another console adapter, so calling init twice this
        // way prints every console line twice.
        if (showBorder) {
            // Console lines show three stack frames and the thread, with a method offset of one.
            PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder().methodCount(3).showThreadInfo(true).methodOffset(1).tag(TAG).build();
            logger.addAdapter(new AndroidLogAdapter(formatStrategy) {
                @Override
                public boolean isLoggable(int priority, @Nullable String tag) {
                    // Compares against the parameter captured at this init, not logLevel, so this
                    // adapter keeps its level even if init runs again.
                    return priority >= minShow2OutputPriority;
                }
            });
        }
    }

    /**
     * 开启日志写入文件，路径或文件名为空时不开启
     */
    public static void enableLogWrite(String path, String fileNamePre) {
        getInstance().enableLogWriteInternal(path, fileNamePre);
    }

    /**
     * 添加写文件的日志输出，只输出级别不低于当前日志级别的日志
     *
     * @param path		日志文件路径
     * @param fileNamePre  日志名
     */
    private void enableLogWriteInternal(String path, String fileNamePre) {
        // A null or empty path or prefix returns without adding any adapter.
        if (path == null || path.isEmpty() || fileNamePre == null || fileNamePre.isEmpty()) return;

        CsvFormatStrategy formatStrategy2 = CsvFormatStrategy.newBuilder().tag(TAG).folder(path).filePrefix(fileNamePre).build();
        logger().addAdapter(new DiskLogAdapter(formatStrategy2) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                return priority >= logLevel;
            }
        });
    }

    /**
     * <p>
     * 初始化 {@link ASRLogger} ,在程序启动时调用一次
     * </P>
     *
     * @param logLevel        Log 级别
     * @param enable          是否输出到控制台
     */
    public static void init(int logLevel, boolean enable) {
        getInstance().createLogger(logLevel, enable);
    }

    /**
     * {@link ASRLogger} 释放
     */
    public static void deInit() {
        getInstance().destoryLogger();
    }

    private void destoryLogger() {
        // Removes console and file adapters alike; logLevel keeps its value.
        logger.clearLogAdapters();
    }

    private static LoggerPrinter logger() {
        return getInstance().logger;
    }

    public static void log(int priority, @Nullable String tag, @Nullable String message) {
        log(priority, tag, message, null);
    }

    public static void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        logger().log(priority, tag, message, throwable);
    }

    public static void d(@NonNull String message, @Nullable Object... args) {
        logger().d(message, args);
    }

    public static void d(@Nullable Object object) {
        logger().d(object);
    }

    public static void e(@NonNull String message, @Nullable Object... args) {
        // Passes a null throwable so the message is logged with no throwable attached.
        logger().e(null, message, args);
    }

    public static void e(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        logger().e(throwable, message, args);
    }

    public static void i(@NonNull String message, @Nullable Object... args) {
        logger().i(message, args);
    }

    public static void v(@NonNull String message, @Nullable Object... args) {
        logger().v(message, args);
    }

    public static void w(@NonNull String message, @Nullable Object... args) {
        logger().w(message, args);
    }

    public static void json(@Nullable String json) {
        logger().json(json);
    }

    public static void xml(@Nullable String xml) {
        logger().xml(xml);
    }

    public static void wtf(@NonNull String message, @Nullable Object... args) {
        logger().wtf(message, args);
    }
}
