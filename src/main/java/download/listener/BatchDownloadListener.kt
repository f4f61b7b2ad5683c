package download.listener

import com.gardenor.basiclib.bean.cocos.CocosUploadDownloadErrorBean

/**
 * Listener of a whole Cocos lesson download: the per-task and batch events of
 * [DownloadBatchListener], plus the required-resource stage and the timing reports. Every event
 * has an empty default, so a listener overrides only what it needs.
 */
interface BatchDownloadListener {
    fun onAllStart(tasks: List<DownloadTask>) {}
    fun onAllProgress(completed: Int, total: Int, progress: Float) {}
    fun onTaskStart(task: DownloadTask) {}
    fun onTaskProgress(task: DownloadTask, downloadedBytes: Long, totalBytes: Long, progress: Float) {}
    fun onTaskComplete(task: DownloadTask) {}
    fun onTaskFailed(task: DownloadTask, error: String?) {}
    fun onTaskCancelled(task: DownloadTask, reason: String?) {}
    fun onAllComplete(tasks: List<DownloadTask>) {}

    fun onRequiredResourcesStart(task: DownloadTask) {}
    fun onRequiredResourcesFailed(task: DownloadTask, error: String?) {}
    fun onRequiredResourcesComplete() {}

    fun onDownloadTimeReport(
        downloadTime: Long,
        downloadStatus: String,
        totalSize: String,
        fileCount: Int,
        errors: ArrayList<CocosUploadDownloadErrorBean>
    ) {}

    fun onDownloadAndUnzipTimeReport(time: Long, downloadStatus: String, errors: ArrayList<CocosUploadDownloadErrorBean>) {}

    fun onOptionalDownloadTimeReport(
        coreDownloadDuration: Long,
        coreDownloadCount: Int,
        coreDownloadFileLength: String,
        optionalDownloadDuration: Long,
        optionalDownloadCount: Int,
        optionalDownloadFileLength: String,
        errors: ArrayList<CocosUploadDownloadErrorBean>
    ) {}

    /** The download this listener follows was cancelled. */
    fun cancel() {}
}
