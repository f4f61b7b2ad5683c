/*
 * Streams a response body into a file and returns that file. The directory is the one given, or
 * else the JVM temp directory. The name is the one given, else the last URL path segment, else
 * download_ plus the current time in milliseconds. If a callback is set, after each chunk it
 * receives the bytes written, the total, the fraction and the average rate.
 */
package com.gardenor.raccoon.common.net.convert;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.net.callback.ResponseCallback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 把响应体写进文件，写的过程中向回调报告下载进度
 */
public class FileConvert {
    private final String destFileDir;
    private final String destFileName;
    private ResponseCallback<File> callback;

    public FileConvert() {
        this(null, null);
    }

    public FileConvert(String destFileName) {
        this(null, destFileName);
    }

    public FileConvert(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void setCallback(ResponseCallback<File> callback) {
        this.callback = callback;
    }

    public File convert(Response response) throws IOException {
        String dirPath = TextUtils.isEmpty(destFileDir) ? System.getProperty("java.io.tmpdir") : destFileDir;
        String fileName = destFileName;
        if (TextUtils.isEmpty(fileName)) {
            List<String> segments = response.request().url().pathSegments();
            // A URL ending in a slash gives an empty last segment, which falls through to the
            // generated name.
            fileName = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (TextUtils.isEmpty(fileName)) {
                fileName = "download_" + System.currentTimeMillis();
            }
        }
        File dir = new File(dirPath);
        // isDirectory covers mkdirs failing because the directory appeared in the meantime; only a
        // directory that still isn't there throws.
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, fileName);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("response body is null");
        }
        // This is -1 when the length is unknown; progress then stays 0.
        long total = body.contentLength();
        long current = 0;
        long start = System.currentTimeMillis();
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                current += len;
                if (callback != null) {
                    long elapsed = Math.max(1, System.currentTimeMillis() - start);
                    float progress = total > 0 ? current * 1f / total : 0f;
                    // The rate is bytes per second: 16384 bytes after 500 ms gives 16384 * 1000 /
                    // 500 = 32768. elapsed is at least 1 ms, so the first chunk never divides by
                    // zero.
                    callback.onDownloadProgress(current, total, progress, current * 1000 / elapsed);
                }
            }
            out.flush();
        }
        return file;
    }
}
