/*
 * Downloads a file from a URL on a worker pool, resuming from a byte offset kept in
 * SharedPreferences. downloadFile derives the file name from the URL, builds the destination
 * through AudioFileUtils, reads the stored offset under "download_" plus that name, and hands a
 * DownloadTask to the pool. Each task first asks for the remote size with a HEAD request and skips
 * the transfer when the stored offset already covers it. Otherwise it sends a ranged GET and
 * appends the body to the destination file. After a successful body it stores the new offset, then
 * overwrites it with the HEAD size when that size is known; an IOException resubmits the same task
 * until the retry limit is reached.
 */
package com.gardenor.chatgpt.util;

import android.content.Context;
import android.webkit.URLUtil;

import com.gardenor.basiclib.common.utils.AppContext;
import com.gardenor.basiclib.common.utils.log.LogUtil;
import com.gardenor.basiclib.util.AudioFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
    private static final String TAG = DownloadManager.class.getSimpleName();
    private static final String PREFS_NAME = "DownloadPrefs"; // SharedPreferences文件名
    private static final int BUFFER_SIZE = 8192; // 缓冲区大小
    /**
     * Counts retries after the first failure, so a task runs at most MAX_RETRIES + 1 = 4 times.
     */
    private static final int MAX_RETRIES = 3; // 最大重试次数

    private OkHttpClient mClient;
    /**
     * One pool for all tasks; retryDownload queues onto it again and shutdown stops it.
     */
    private ExecutorService mExecutor;

    public DownloadManager() {
        // The 60-second connect, write and read timeouts apply to both the HEAD request and the
        // ranged GET.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        mExecutor = new ThreadPoolExecutor(
                5, // 核心线程数
                30, // 最大线程数
                120L, // 空闲线程等待任务的时间
                TimeUnit.SECONDS, // 等待时间单位
                new LinkedBlockingQueue<>(), // 阻塞队列，用于存放等待执行的任务
                new ThreadPoolExecutor.CallerRunsPolicy() // 拒绝策略，当线程池已满且队列也满的时候，执行任务的线程会自己执行该任务
        );
    }

    /**
     * Returns at once while the transfer runs on the pool; audioFileTemp is only created as a
     * directory, with parents, when absent, and the destination path comes from
     * AudioFileUtils.createFile instead.
     */
    public void downloadFile(final String fileUrl, File audioFileTemp) {
        if(!audioFileTemp.exists()){
            boolean isDirSuccess = audioFileTemp.mkdirs();
           if (isDirSuccess){
               LogUtil.i(TAG,"create dir success");
           }else {
               LogUtil.i(TAG,"create dir fail");
           }
        }
        final Context context = AppContext.i();
        // The name is guessed from the URL alone, with no content disposition or MIME type, and it
        // keys both the file and its stored offset, so two URLs that yield the same name share one
        // offset.
        final String fileName = URLUtil.guessFileName(fileUrl, null, null);
        final String prefsKey = "download_" + fileName; // SharedPreferences键
        String destPath = AudioFileUtils.createFile(fileName).getAbsolutePath();
        LogUtil.i(TAG, "Downloading file: " + fileName + ", url=" + fileUrl+", destPath="+destPath);
        // 使用内部类实现Runnable接口，而不是使用Lambda表达式
        DownloadTask downloadTask = new DownloadTask(fileUrl, destPath, context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(prefsKey, 0), context, prefsKey);

        mExecutor.execute(downloadTask);
    }
    /**
     * 自定义下载任务内部类
     */
    private class DownloadTask implements Runnable {
        private String fileUrl;
        private String destPath;
        private long downloadedSize;
        private Context context;
        private String prefsKey;
        private int retries;

        public DownloadTask(String fileUrl, String destPath, long downloadedSize, Context context, String prefsKey) {
            this.fileUrl = fileUrl;
            this.destPath = destPath;
            this.downloadedSize = downloadedSize;
            this.context = context;
            this.prefsKey = prefsKey;
            this.retries = 0;
        }

        @Override
        public void run() {
            try {
                // contentLength is -1 when the server sends no length; the file then counts as
                // complete only when an earlier download stored its size, else it is downloaded.
                long fileSize = getFileSize(fileUrl);
                // Example: with fileSize 1000 and a stored 1000 the task only refreshes the stored
                // size; with a stored 400 it requests bytes=400- and appends.
                if (fileSize >= 0 ? downloadedSize >= fileSize : downloadedSize > 0) {
                    // 如果已经下载完整，直接返回
                    downloadComplete();
                    return;
                }
                File destFile = new File(destPath);
                // With a non-zero offset the existing file is kept, so the new bytes land after
                // the ones already on disk.
                if (downloadedSize == 0 && destFile.exists()) {
                    // 从头下载时，删除旧文件
                    destFile.delete();
                }
                // The Range header asks for bytes from the stored offset onward; bytes=0- asks for
                // the whole file.
                Request request = new Request.Builder()
                        .url(fileUrl)
                        .header("RANGE", "bytes=" + downloadedSize + "-")
                        .build();
                Response response = mClient.newCall(request).execute();
                try {
                    // A response that is not successful is closed with no progress saved, no retry
                    // and no failure log.
                    if (response.isSuccessful()) {
                        InputStream in = response.body().byteStream();
                        FileOutputStream out = new FileOutputStream(new File(destPath), true);
                        byte[] buffer = new byte[BUFFER_SIZE];
                        int len;
                        long totalRead = 0;
                        try {
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                                totalRead += len;
                                // 更新进度
                                updateProgress(totalRead, fileSize);
                            }
                            out.flush();
                        } finally {
                            out.close();
                            in.close();
                        }
                        // 保存进度
                        saveProgress(downloadedSize + totalRead);
                        // 下载完成
                        downloadComplete();
                    }
                } finally {
                    // Closing the response releases the connection even when the copy loop throws.
                    response.close();
                }
            } catch (IOException e) {
                // 重试逻辑
                if (retries++ < MAX_RETRIES) {
                    retryDownload();
                } else {
                    // 下载失败处理
                    downloadFailed();
                }
            }
        }
        /**
         * Sends a HEAD request and returns its content length, which is -1 when the server sends
         * none.
         */
        private long getFileSize(String fileUrl) throws IOException {
            Request request = new Request.Builder().head().url(fileUrl).build();
            Response headResponse = mClient.newCall(request).execute();
            long fileSize = headResponse.body().contentLength();
            headResponse.body().close();
            return fileSize;
        }
        private void updateProgress(long totalRead, long fileSize) {
        }
        /**
         * Queues this same object again, so retries and downloadedSize carry over to the next
         * attempt.
         */
        private void retryDownload() {
            // 重新提交下载任务
            mExecutor.execute(this);
        }
        private void saveProgress(long progress) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putLong(prefsKey, progress)
                    .apply();
        }
        /**
         * Makes a second HEAD request and, when a length is known, stores it as the offset so a
         * later call for the same name sees the file as complete; errors are only printed.
         */
        private void downloadComplete() {
            LogUtil.i(TAG,"Downloading 下载完成="+fileUrl);
            try {
                long fileSize = getFileSize(fileUrl);
                if (fileSize >= 0) {
                    saveProgress(fileSize);
                }
            } catch (Exception e){
                e.printStackTrace();
            }

        }
        private void downloadFailed() {
            LogUtil.i(TAG,"Downloading 下载失败="+fileUrl);
        }
        /**
         * Stops both OkHttp's dispatcher pool and the shared task pool, which every task of this
         * manager uses.
         */
        public void shutdown() {
            // 关闭OkHttpClient的任务和调度线程池
            mClient.dispatcher().executorService().shutdown();
            mExecutor.shutdown();
        }
    }

}
