/*
 * Copies one response body to disk in 8 KB chunks, counting bytes as they are written and posting
 * throttled progress to the callback through the shared main handler.
 */
package com.gardenor.basiclib.network.convert;

import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import com.gardenor.basiclib.network.HttpClientManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import network.callback.FileCallback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Writes a response body to a file and reports the download progress to the callback (about every
 * 200 ms, on the main thread). Without a folder the external "download" folder is used; without a
 * file name, the last segment of the request URL.
 */
public class FileDownloader {

    private final String destFileDir;
    private String destFileName;
    private FileCallback callback;

    public FileDownloader(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void setCallback(FileCallback callback) {
        this.callback = callback;
    }

    public File convertResponse(Response response) throws Exception {
        String dirPath = destFileDir;
        if (TextUtils.isEmpty(dirPath)) {
            dirPath = Environment.getExternalStorageDirectory() + File.separator + "download";
        }
        String fileName = destFileName;
        if (TextUtils.isEmpty(fileName)) {
            String path = response.request().url().encodedPath();
            // The file name is the last path segment: "/files/v2/pkg.apk" gives "pkg.apk". A path
            // ending in "/" gives "" and falls back to a time-stamped name.
            fileName = path.substring(path.lastIndexOf('/') + 1);
            if (TextUtils.isEmpty(fileName)) {
                fileName = "download_" + System.currentTimeMillis();
            }
        }
        File dir = new File(dirPath);
        // The second exists check accepts a folder that mkdirs failed to create because it
        // appeared in the meantime.
        if (!dir.exists() && !dir.mkdirs() && !dir.exists()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        File file = new File(dir, fileName);
        if (file.exists()) {
            file.delete();
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new IllegalStateException("response body is null");
        }
        // contentLength is -1 when the length is unknown; then sum never equals total, and reports
        // carry progress 0.
        final long total = body.contentLength();
        long sum = 0;
        long lastReport = SystemClock.elapsedRealtime();
        long lastSum = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                sum += len;
                long now = SystemClock.elapsedRealtime();
                // Reports come at most every 200 ms, plus once when the last byte of a known
                // length arrives. Speed is bytes per second since the last report: 409,600 bytes
                // in 250 ms gives 1,638,400. The max with 1 avoids dividing by zero when the final
                // report lands in the same millisecond.
                if (now - lastReport >= 200 || sum == total) {
                    long speed = (sum - lastSum) * 1000 / Math.max(1, now - lastReport);
                    lastReport = now;
                    lastSum = sum;
                    report(sum, total, speed);
                }
            }
            out.flush();
        }
        return file;
    }

    private void report(final long current, final long total, final long speed) {
        // Read once, so the posted task uses the same callback that was checked for null.
        final FileCallback cb = callback;
        if (cb == null) {
            return;
        }
        HttpClientManager.getShared().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                float progress = total > 0 ? current * 1.0f / total : 0f;
                cb.downloadProgress(current, total, progress, speed);
            }
        });
    }
}
