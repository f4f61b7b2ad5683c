/*
 * Callbacks for task state changes, one per state; RealDownloader calls them on the main thread
 * with the task, whose fields may have changed since.
 */
package com.gardenor.basiclib.downloader.real.listener;

import com.gardenor.basiclib.downloader.real.DownloadTask;

/**
 * State changes of the tasks RealDownloader runs.
 */
public interface RealTaskListener {
    void onStart(DownloadTask downloadTask);

    void onDownloading(DownloadTask downloadTask);

    void onFinish(DownloadTask downloadTask);

    void onWait(DownloadTask downloadTask);

    void onPause(DownloadTask downloadTask);

    void onError(DownloadTask downloadTask);

    void onRemove(DownloadTask downloadTask);
}
