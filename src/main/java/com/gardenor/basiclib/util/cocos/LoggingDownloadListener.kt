/*
 * Wraps an optional listener and passes every callback through to it unchanged. Batch-level events
 * are logged with the component key. When the batch completes, any task is cancelled, or a
 * required resource fails, the key is removed from CocosDownloadHelper.componentTasks before the
 * delegate is called. Per-task start, progress, completion and failure, plus the three time
 * reports, are forwarded without logging.
 */
package com.gardenor.basiclib.util.cocos

import com.gardenor.basiclib.bean.cocos.CocosUploadDownloadErrorBean
import com.gardenor.basiclib.common.utils.log.AppLog
import download.listener.BatchDownloadListener
import download.listener.DownloadTask

/**
 * componentKey must match the key the component's tasks were registered under in componentTasks,
 * or the removals below do nothing.
 */
class LoggingDownloadListener(
    private val componentKey: String,
    private val delegate: BatchDownloadListener?
) : BatchDownloadListener {

    override fun onTaskStart(task: DownloadTask) {
        delegate?.onTaskStart(task)
    }

    override fun onTaskProgress(task: DownloadTask, bytesDone: Long, bytesTotal: Long, progress: Float) {
        delegate?.onTaskProgress(task, bytesDone, bytesTotal, progress)
    }

    override fun onTaskComplete(task: DownloadTask) {
        delegate?.onTaskComplete(task)
    }

    override fun onTaskFailed(task: DownloadTask, error_msg: String?) {
        delegate?.onTaskFailed(task, error_msg)
    }

    override fun onAllStart(tasks: List<DownloadTask>) {
        AppLog.info("CocosDownloadHelper", "[$componentKey] 批量下载开始: ${tasks.size}")
        delegate?.onAllStart(tasks)
    }

    override fun onTaskCancelled(task: DownloadTask, reason: String?) {
        AppLog.info("CocosDownloadHelper", "[$componentKey] 任务被取消: ${task.url}")
        // Cancelling even one task removes the whole component's entry.
        CocosDownloadHelper.componentTasks.remove(componentKey)
        delegate?.onTaskCancelled(task, reason)
    }

    override fun onRequiredResourcesStart(task: DownloadTask) {
        delegate?.onRequiredResourcesStart(task)
    }

    override fun onAllProgress(completed: Int, total: Int, progress: Float) {
        // The progress value is logged as received, with a percent sign appended, and is not
        // rescaled.
        AppLog.info("CocosDownloadHelper", "[$componentKey] 总进度: ${completed}/${total} = $progress%")
        delegate?.onAllProgress(completed, total, progress)
    }

    override fun onAllComplete(tasks: List<DownloadTask>) {
        AppLog.info("CocosDownloadHelper", "[$componentKey] 全部下载完成")
        // Runs before the delegate, so a delegate that starts the same component again finds no
        // stale entry.
        CocosDownloadHelper.componentTasks.remove(componentKey)
        delegate?.onAllComplete(tasks)
    }

    override fun onRequiredResourcesComplete() {
        AppLog.info("CocosDownloadHelper", "[$componentKey] 必下资源完成")
        delegate?.onRequiredResourcesComplete()
    }

    override fun onRequiredResourcesFailed(task: DownloadTask, s: String?) {
        AppLog.error("CocosDownloadHelper", "[$componentKey] 必下资源失败: ${task.url}")
        // Required failures reported by DownloadTaskCallback arrive here, so its failure paths
        // also clear the entry.
        CocosDownloadHelper.componentTasks.remove(componentKey)
        delegate?.onRequiredResourcesFailed(task, s)
    }

    override fun onDownloadTimeReport(
        elapsedMs: Long,
        status: String,
        totalSizeMb: String,
        count: Int,
        errorList: ArrayList<CocosUploadDownloadErrorBean>
    ) {
        delegate?.onDownloadTimeReport(elapsedMs, status, totalSizeMb, count, errorList)
    }

    override fun onDownloadAndUnzipTimeReport(
        elapsedMs: Long,
        status: String,
        errorList: ArrayList<CocosUploadDownloadErrorBean>
    ) {
        delegate?.onDownloadAndUnzipTimeReport(elapsedMs, status, errorList)
    }

    override fun onOptionalDownloadTimeReport(
        elapsedMs: Long,
        coreCount: Int,
        coreTotalSizeMb: String,
        optionalElapsedMs: Long,
        optionalCount: Int,
        optionalTotalSizeMb: String,
        optionalErrorList: ArrayList<CocosUploadDownloadErrorBean>
    ) {
        delegate?.onOptionalDownloadTimeReport(
            elapsedMs,
            coreCount,
            coreTotalSizeMb,
            optionalElapsedMs,
            optionalCount,
            optionalTotalSizeMb,
            optionalErrorList
        )
    }
}
