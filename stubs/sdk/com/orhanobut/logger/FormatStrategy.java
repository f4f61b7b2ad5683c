// Stand-in for the Logger library (com.orhanobut:logger) in the variant the ACME and ASR engines were
// built against: a public LoggerPrinter and a CSV strategy that takes a folder and a file prefix.
// Replaces logger 2.2.0 (package-private printer, no folder or prefix) on the class path.
package com.orhanobut.logger;

public interface FormatStrategy {
    void log(int priority, String tag, String message);
}
