/*
 * Static facade that forwards app log messages to a LogSink installed by init. Most entry points
 * go through writeLog, which echoes the message to AppLog.error under LOG_TAG and also hands it to
 * the sink with a prefix. The tagged and H5 paths reach only the sink. info and error touch only
 * AppLog, and logPay writes to Android Log only when debugEnabled is set. init must run before any
 * method that uses the sink, because logSink stays null until then.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.util.Log;

import com.gardenor.basiclib.common.utils.log.AppLog;

import java.io.File;

/**
 * 统一管理日志输出
 */

public class AppLogger {
	public static final String LOG_TAG = "shangke";
	public static final String SEPARATOR = "--";
	public static boolean debugEnabled = false;
	/**
	 * Set only by init and shared by every method that uses the sink; calling any of them before
	 * init throws a NullPointerException.
	 */
	private static LogSink logSink;

	/**
	 * close runs before reset, so the sink is reset only after the open file is closed.
	 */
	public static void closeLog() {
		logSink.close();
		logSink.reset();
	}

	public static File getLogFile() {
		return logSink.getLogFile();
	}

	public static void init(Context context, LogSink sink) {
		// Here debugEnabled only gates logPay.
		debugEnabled = AppDeviceInfo.isDebuggable(context);
		logSink = sink;
	}

	public static void setChannelId(long channelId) {
		logSink.setChannelId(channelId);
	}

	/**
	 * logH5Doc, logClass, log, logSocket, logVideo and release all end here, so each of their
	 * messages goes to AppLog and to the sink.
	 */
	private static void writeLog(String prefix, String msg) {
		AppLog.error(LOG_TAG, msg);
		logSink.write(prefix, msg);
	}

	/**
	 * Unlike writeLog, nothing goes to AppLog here; the message reaches the sink only.
	 */
	private static void writeTagged(String prefix, String msg) {
		logSink.writeTagged(prefix, msg);
	}

	public static void logCocos(String msg) {
		writeTagged("Cocos", msg);
	}

	public static void logH5(String msg) {
		writeH5("H5", msg);
	}

	private static void writeH5(String host, String msg) {
		logSink.writeH5(host, msg);
	}

	public static void logH5Doc(String msg) {
		writeLog("H5Doc", msg);
	}

	public static void logClass(String msg) {
		writeLog("CLASS", msg);
	}

	/**
	 * The caller picks the prefix; the fixed-prefix methods below are shortcuts over the same
	 * path.
	 */
	public static void log(String prefix, String msg) {
		writeLog(prefix, msg);
	}

	@Deprecated
	public static void logPay(String msg) {
		if (debugEnabled) {
			Log.e("pay-log", msg);
		}
	}

	public static void logSocket(String msg) {
		writeLog("SOCKET", msg);
	}

	public static void logVideo(String msg) {
		writeLog("Video", msg);
	}

	public static void logTagged(String tag, String msg) {
		writeTagged(tag, msg);
	}

	public static void log(String msg) {
		writeLog("LOG", msg);
	}

	/** Logged in every build, like logClass. */
	public static void release(String msg) {
		writeLog("RELEASE", msg);
	}

	/** Closes the current log file; the sink starts a new one on the next write. */
	public static void release() {
		closeLog();
	}

	/**
	 * Bypasses the sink, so this and error can be called before init.
	 */
	public static void info(String tag, String msg) {
		AppLog.info(tag, msg);
	}

	public static void error(String tag, String msg) {
		AppLog.error(tag, msg);
	}

	public interface LogSink {
		/**
		 * 输出日志
		 */
		void write(String context, String msg);

		/**
		 * 输出日志
		 */
		void writeTagged(String tag, String msg);

		/**
		 * 输出H5相关日志
		 */
		void writeH5(String host, String msg);

		/**
		 * 获取当前日志文件
		 */
		File getLogFile();

		/**
		 * 设置频道ID
		 */
		void setChannelId(long channelId);

		/**
		 * 关闭日志
		 */
		void close();

		/**
		 * 重置日志
		 */
		void reset();
	}
}
