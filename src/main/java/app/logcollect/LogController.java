package app.logcollect;

/**
 * A log source that packs its log files into zips of its own folder before an upload.
 */
public interface LogController {
    void packLogs();
}
