// Stand-in for the Logger library (com.orhanobut:logger) in the variant the ACME and ASR engines were
// built against: a public LoggerPrinter and a CSV strategy that takes a folder and a file prefix.
// Replaces logger 2.2.0 (package-private printer, no folder or prefix) on the class path.
package com.orhanobut.logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One CSV line per message (time in ms, date, level, tag, message) appended to
 * &lt;folder&gt;/&lt;prefix&gt;_&lt;n&gt;.csv; a new file is started when the current one passes 500 KB.
 * Written on one background thread, in order.
 */
public class CsvFormatStrategy implements FormatStrategy {
    private static final int MAX_BYTES = 500 * 1024;
    private static final String SEPARATOR = ",";

    private final String tag;
    private final String folder;
    private final String filePrefix;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.US);
    private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "logger-csv");
        t.setDaemon(true);
        return t;
    });

    private CsvFormatStrategy(Builder builder) {
        tag = builder.tag;
        folder = builder.folder;
        filePrefix = builder.filePrefix;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        long now = System.currentTimeMillis();
        String t = onceOnlyTag == null || onceOnlyTag.isEmpty() ? tag : tag + "-" + onceOnlyTag;
        String text = String.valueOf(message).replace(System.lineSeparator(), " <br> ");
        String line = now + SEPARATOR + dateFormat.format(new Date(now)) + SEPARATOR + level(priority) + SEPARATOR + t
                + SEPARATOR + text + System.lineSeparator();
        writer.execute(() -> write(line));
    }

    private void write(String line) {
        File dir = new File(folder);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        int n = 0;
        File file = new File(dir, filePrefix + "_" + n + ".csv");
        while (file.exists() && file.length() >= MAX_BYTES) {
            n++;
            file = new File(dir, filePrefix + "_" + n + ".csv");
        }
        try (Writer w = new FileWriter(file, true)) {
            w.write(line);
        } catch (IOException e) {
            // the line is lost, as with a full disk
        }
    }

    private static String level(int priority) {
        switch (priority) {
            case 2: return "VERBOSE";
            case 3: return "DEBUG";
            case 4: return "INFO";
            case 5: return "WARN";
            case 6: return "ERROR";
            case 7: return "ASSERT";
            default: return "UNKNOWN";
        }
    }

    public static class Builder {
        String tag = "PRETTY_LOGGER";
        String folder;
        String filePrefix = "logs";

        private Builder() {
        }

        public Builder tag(String val) {
            tag = val;
            return this;
        }

        /** The folder the CSV files go to. */
        public Builder folder(String val) {
            folder = val;
            return this;
        }

        /** The start of each CSV file's name. */
        public Builder filePrefix(String val) {
            filePrefix = val;
            return this;
        }

        public CsvFormatStrategy build() {
            if (folder == null) {
                throw new IllegalStateException("folder not set");
            }
            return new CsvFormatStrategy(this);
        }
    }
}
