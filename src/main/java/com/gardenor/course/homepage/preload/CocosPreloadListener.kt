/*
 * Receives events from a batch download started by the home page preload and only writes log
 * lines, each carrying the given tag and appointId. It logs the batch start with its task count, a
 * failed required resource with its URL, completion of the required resources, and completion of
 * the whole batch. Every other callback does nothing.
 */
package com.gardenor.course.homepage.preload

import com.gardenor.basiclib.common.utils.log.AppLog
import download.listener.BatchDownloadListener
import download.listener.DownloadTask

internal class CocosPreloadListener(
    private val tag: String,
    private val appointId: String
) : BatchDownloadListener {
    override fun onAllStart(tasks: List<DownloadTask>) {
        AppLog.info(tag, "预下载启动 appoint=${appointId} tasks=${tasks.size}")
    }

    /**
     * Per-task events are ignored, so no progress, failure or cancellation of a single file is
     * recorded.
     */
    override fun onTaskStart(task: DownloadTask) = Unit

    override fun onTaskProgress(
        task: DownloadTask,
        downloadedBytes: Long,
        totalBytes: Long,
        progress: Float
    ) = Unit

    override fun onTaskComplete(task: DownloadTask) = Unit

    override fun onTaskFailed(task: DownloadTask, error: String?) = Unit

    override fun onTaskCancelled(task: DownloadTask, reason: String?) = Unit

    override fun onRequiredResourcesStart(task: DownloadTask) = Unit

    override fun onRequiredResourcesFailed(task: DownloadTask, error: String?) {
        AppLog.warn(tag, "预下载必下失败 appoint=$appointId url=${task.url} $error")
    }

    override fun onRequiredResourcesComplete() {
        AppLog.info(tag, "预下载必下资源完成 appoint=$appointId")
    }

    override fun onAllProgress(completedTasks: Int, totalTasks: Int, overallProgress: Float) = Unit

    override fun onAllComplete(tasks: List<DownloadTask>) {
        AppLog.info(tag, "预下载全部完成 appoint=$appointId total=${tasks.size}")
    }

}
