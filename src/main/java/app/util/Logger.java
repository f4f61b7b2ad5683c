/*
 * Wraps android.util.Log behind one static threshold: each method returns early when the level set
 * by setLevel is above its own severity, and otherwise forwards to the matching Log call. The
 * threshold is shared by all callers and starts at VERBOSE, so everything is logged until setLevel
 * raises it.
 */
package app.util;

import android.util.Log;

public class Logger {

	/**
	 * Severity order: a message passes when logLevel is at most its constant. For example, with
	 * logLevel WARN (3), debug (1) and info (2) are dropped while warn and error still print.
	 */
	public static final int VERBOSE = 0;
	public static final int DEBUG = 1;
	public static final int INFO = 2;
	public static final int WARN = 3;
	public static final int ERROR = 4;
    public static final int ASSERT = 5;

	/**
	 * Shared by every caller. setLevel accepts any int, so a value above ASSERT (5) silences every
	 * method, including wtf.
	 */
	private static int logLevel = VERBOSE;

	public static void debug(String tag, String text) {
		if (logLevel > DEBUG)
			return;

		Log.d(tag, text);
	}

	public static void debug(String tag, String text,
			Throwable tr) {
		if (logLevel > DEBUG)
			return;

		Log.d(tag, text, tr);
	}

    public static void debugFormat(String tag, String fmt, Object ... args) {
        if (logLevel > DEBUG)
            return;

        // Formatting only when arguments exist lets a plain message containing a percent sign pass
        // through unchanged instead of being parsed by String.format.
        Log.d(tag, args.length > 0 ? String.format(fmt, args) : fmt);
    }

	public static void error(String tag, String text) {
		if (logLevel > ERROR)
			return;

		Log.e(tag, text);
	}

	public static void error(String tag, String text,
			Throwable tr) {
		if (logLevel > ERROR)
			return;

		Log.e(tag, text, tr);
	}

    public static void errorFormat(String tag, String fmt, Object ... args) {
        if (logLevel > ERROR)
            return;

        Log.e(tag, args.length > 0 ? String.format(fmt, args) : fmt);
    }

    /**
     * Gated on ASSERT, so it logs at every level up to ASSERT; only a level above 5 suppresses it.
     */
    public static void wtf(String tag, String text) {
        if (logLevel > ASSERT)
            return;

        Log.wtf(tag, text);
    }

    public static void wtf(String tag, String text, Throwable tr) {
        if (logLevel > ASSERT)
            return;

        Log.wtf(tag, text, tr);
    }

    public static void wtfFormat(String tag, String fmt, Object ... args) {
        if (logLevel > ASSERT)
            return;

        Log.wtf(tag, args.length > 0 ? String.format(fmt, args) : fmt);
    }

    public static void info(String tag, String text) {
		if (logLevel > INFO)
			return;

		Log.i(tag, text);
	}

	public static void info(String tag, String text,
			Throwable tr) {
		if (logLevel > INFO)
			return;

		Log.i(tag, text, tr);
	}

    public static void infoFormat(String tag, String fmt, Object ... args) {
        if (logLevel > INFO)
            return;

        Log.i(tag, args.length > 0 ? String.format(fmt, args) : fmt);
    }

    public static void setLevel(int level) {
		logLevel = level;
	}

	public static void verbose(String tag, String text) {
		if (logLevel > VERBOSE)
			return;

		Log.v(tag, text);
	}

	public static void verbose(String tag, String text,
			Throwable tr) {
		if (logLevel > VERBOSE)
			return;

		Log.v(tag, text, tr);
	}

    public static void verboseFormat(String tag, String fmt, Object ... args) {
        if (logLevel > VERBOSE)
            return;

        Log.v(tag, args.length > 0 ? String.format(fmt, args) : fmt);
    }

	public static void warn(String tag, String text) {
		if (logLevel > WARN)
			return;

		Log.w(tag, text);
	}

	public static void warn(String tag, String text,
			Throwable tr) {
		if (logLevel > WARN)
			return;

		Log.w(tag, text, tr);
	}

    public static void warnFormat(String tag, String fmt, Object ... args) {
        if (logLevel > WARN)
            return;

        Log.w(tag, args.length > 0 ? String.format(fmt, args) : fmt);
    }
}
