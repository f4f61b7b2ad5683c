/*
 * Downloads a batch of files in parallel and reports each one to a single listener. enqueue builds
 * one DalteNixDownloadTask per DownloadInfo and stores the task's position as its save path, and
 * start then asks every task to download. Each completion increments a shared counter, so the
 * listener can compare finished against total. The first failure cancels every task and drops the
 * listener, so a queue reports at most one error, and once cancelAll has run its listener is gone
 * for good.
 */
package com.gardenor.daltenix.utils;

import com.gardenor.raccoon.common.utils.RaccoonLog;

import download.DownloadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 队列下载器
 */
public class DownloadQueue {

    public static final String TAG = "DalteNix-DownloadQueue";


    /**
     * Filled by enqueue and set to null by cancelAll.
     */
    private List<DownloadTask> tasks;
    /**
     * Set only by the constructor. After cancelAll clears it, this queue reports nothing more.
     */
    private DownloadListener2 listener;

    /**
     * Counts completions of the current batch and is reset on each enqueue.
     */
    private AtomicInteger finishedCount = new AtomicInteger(0);


    public DownloadQueue(DownloadListener2 listener) {

        this.listener = listener;
    }

    /**
     * Registers the callback through task.start. The file is fetched only later, when
     * DownloadTask.start calls downloadFile. The index is saved as the task's save path and read
     * back in the callbacks.
     */
    private DownloadTask createTask(final int index, final int total, final String url, final File file) {

        final DalteNixDownloadTask task = new DalteNixDownloadTask();
        task.setSavePath("" + index);
        task.start(new DownloadCallback() {
            @Override
            public void onStart(long totalLength) {
                RaccoonLog.warnTagged(TAG, "downloadTask start index = " + index + ",allCount = " + total + ",target = " + file.getName() + ",url = " + url);
            }

            @Override
            public void onProgress(int alreadyLength) {
                if (listener != null) {
                    listener.onProgress2(alreadyLength, url);
                }
            }

            @Override
            public void onDownloaded(long totalLength, String entityPath) {
                RaccoonLog.warnTagged(TAG, "downloadTask onFinish index = " + index + ",allCount = " + total + ",target = " + file.getName() + ",url = " + url);

                // This local index, parsed from the save path, hides the parameter of the same
                // name. It is -1 if the path is not a number.
                int index = parseIntSafe(task.getSavePath());

                // The counter counts completions, not positions. With three files finishing in the
                // order 2, 0, 1, the listener receives finished values 1, 2 and 3 with indexes 2,
                // 0 and 1, so finished == total marks the end of the batch.
                finishedCount.incrementAndGet();
                if (listener != null) {
                    listener.onFinish(finishedCount.get(), index, total, url);
                }
            }

            @Override
            public void onFailure(String message, String errorMsg) {
                RaccoonLog.infoTagged(TAG, "downloadTask onError index = " + index + ",allCount = " + total + ",target = " + file.getName() + ",message = " + message + ",url = " + errorMsg);

                int index = parseIntSafe(task.getSavePath());

                // cancelAll() 会清空监听器，先保留引用以便回调错误
                DownloadListener2 currentListener = listener;

                // Cancels every other task in the batch, so their later completions find a null
                // listener and are not reported.
                cancelAll();

                if (currentListener != null) {
                    currentListener.onError(message, index, total, errorMsg);
                }
            }

            @Override
            public void onCancel() {
                RaccoonLog.warnTagged(TAG, "downloadTask onCancel index = " + index + ",allCount = " + total + ",target = " + file.getName() + ",url = " + url);
            }

        });

        return new DownloadTask(task, url, file);
    }

    /**
     * Returns -1 when the value is null or not a number.
     */
    private static int parseIntSafe(String value) {
        int out = -1;
        try {
            out = Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out;
    }

    /**
     * Cancels all tasks and drops both the task list and the listener, so start does nothing until
     * enqueue is called again.
     */
    public void cancelAll() {
        RaccoonLog.warnTagged(TAG, "!!!!! cancelAll !!!!!");

        if (tasks != null) {
            for (DownloadTask task : tasks) {
                task.cancel();
            }

            tasks = null;
        }

        listener = null;
    }

    /**
     * A null or empty list returns early and keeps the current tasks and count. Otherwise the task
     * list and the finished count start over.
     */
    public void enqueue(List<DownloadInfo> list) {

        if (list == null || list.isEmpty()) {
            return;
        }

        tasks = new ArrayList<>();
        finishedCount.set(0);

        int allCount = list.size();
        for (int i = 0; i < allCount; i++) {

            DownloadInfo info = list.get(i);
            DownloadTask task = createTask(i, allCount, info.url, info.file);

            tasks.add(task);
        }
    }

    public int getTaskCount() {
        return tasks == null ? 0 : tasks.size();
    }

    /**
     * onStart fires only when there are tasks. The downloads are then requested in list order.
     */
    public void start() {

        RaccoonLog.warnTagged(TAG, "!!!!! start！！！！！");

        if (tasks == null || tasks.isEmpty()) {
            return;
        }

        if (listener != null) {
            listener.onStart();
        }

        for (int i = 0; i < tasks.size(); i++) {
            DownloadTask task = tasks.get(i);
            if (task != null) {
                task.start();
            }
        }
    }


    public interface DownloadListener2 {

        void onStart();
        void onProgress2(int currentLength, String url);
        void onFinish(int finished, int index, int total, String url);

        void onError(String message, int index, int total, String url);
    }

    /**
     * Pairs a downloader with the URL and target file that start passes to downloadFile.
     */
    private static class DownloadTask {
        DalteNixDownloadTask downloader;
        String url;
        File file;

        public DownloadTask(DalteNixDownloadTask task, String url, File file) {
            this.downloader = task;
            this.url = url;
            this.file = file;
        }

        public void cancel() {
            if (downloader != null) {
                downloader.cancel();
            }
        }

        public void start() {
            downloader.downloadFile(url, file);
        }
    }

    /**
     * toString prints only the URL, not the target file.
     */
    public static class DownloadInfo {

        public String url;
        public File file;

        public DownloadInfo(String url, File file) {
            this.url = url;
            this.file = file;
        }

        @Override
        public String toString() {
            return "DownloadInfo{" +
                    "url='" + url + '\'' +
                    '}';
        }
    }
}
