package download;

/**
 * One progress report of a download: state 1 started (totalBytes), 2 progress (percent),
 * 3 done (totalBytes, savedPath), 4 cancelled, 5 failed (url, stackTrace).
 */
public class DownloadProgress {
    public int state;
    public long totalBytes;
    public int percent;
    public String savedPath;
    public String url;
    public String stackTrace;
}
