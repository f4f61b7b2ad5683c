/*
 * Receives download lifecycle events for a DownloadHelper task; only onDownloadSuccessed must be
 * implemented, and every other callback does nothing by default.
 */
package com.gardenor.basiclib.common.download;

/**
 *
 * 下载相关的回调等
 */
public interface DownloadListener {
    /**
     * 任务已存在
     *
     * @param task
     */
    public default void onDownloadExist(final DownloadHelper task) {

    }

    public default void onDownloadStart(final DownloadHelper task) {

    }

    public default void onDownloadUpdated(final DownloadHelper task, long toalSize, long finishedSize, long trafficSpeed) {

    }

    public void onDownloadSuccessed(final DownloadHelper task);

    public default void onDownloadFailed(final DownloadHelper task) {

    }

    public default void onDownloadCanceled(final DownloadHelper task) {

    }

}
