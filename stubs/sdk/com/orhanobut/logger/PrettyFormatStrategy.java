// Stand-in for the Logger library (com.orhanobut:logger) in the variant the ACME and ASR engines were
// built against: a public LoggerPrinter and a CSV strategy that takes a folder and a file prefix.
// Replaces logger 2.2.0 (package-private printer, no folder or prefix) on the class path.
package com.orhanobut.logger;

import android.util.Log;

/** Logcat lines under one tag: the thread and the calling methods (when asked for), then the message. */
public class PrettyFormatStrategy implements FormatStrategy {
    private final int methodCount;
    private final int methodOffset;
    private final boolean showThreadInfo;
    private final String tag;

    private PrettyFormatStrategy(Builder builder) {
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        showThreadInfo = builder.showThreadInfo;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        String t = onceOnlyTag == null || onceOnlyTag.isEmpty() ? tag : tag + "-" + onceOnlyTag;
        if (showThreadInfo) {
            Log.println(priority, t, "Thread: " + Thread.currentThread().getName());
        }
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int start = 0;
        for (int i = 0; i < trace.length; i++) {
            String cls = trace[i].getClassName();
            if (!cls.startsWith("com.orhanobut.logger.") && !cls.startsWith("java.lang.Thread") && !cls.startsWith("dalvik.")) {
                start = i;
                break;
            }
        }
        start += methodOffset;
        for (int i = 0; i < methodCount && start + i < trace.length; i++) {
            StackTraceElement e = trace[start + i];
            Log.println(priority, t, e.getClassName() + "." + e.getMethodName() + " (" + e.getFileName() + ":" + e.getLineNumber() + ")");
        }
        for (String line : String.valueOf(message).split(System.lineSeparator())) {
            Log.println(priority, t, line);
        }
    }

    public static class Builder {
        int methodCount = 2;
        int methodOffset = 0;
        boolean showThreadInfo = true;
        String tag = "PRETTY_LOGGER";

        private Builder() {
        }

        public Builder methodCount(int val) {
            methodCount = val;
            return this;
        }

        public Builder methodOffset(int val) {
            methodOffset = val;
            return this;
        }

        public Builder showThreadInfo(boolean val) {
            showThreadInfo = val;
            return this;
        }

        public Builder tag(String val) {
            tag = val;
            return this;
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy(this);
        }
    }
}
