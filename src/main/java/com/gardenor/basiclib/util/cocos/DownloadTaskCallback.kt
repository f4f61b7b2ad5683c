/*
 * Forwards each download event to an optional outer listener and unpacks every downloaded ".zip"
 * on its own background thread into the Cocos directory, then records the package URL.
 * pendingUnzips, allDone, the failure flags and the Ref holders are shared with
 * CocosDownloadHelper.postRequiredCheck. That check is run again after each unzip outcome and once
 * from onAllComplete, so it runs after whichever of the two finishes last. Unzip errors go to
 * errorList; download errors go to optionalErrorList. Events raised on the unzip thread reach the
 * listener through CocosDownloadHelper.mainHandler.
 */
package com.gardenor.basiclib.util.cocos

import com.gardenor.basiclib.bean.cocos.CocosTemplatePackageBean
import com.gardenor.basiclib.bean.cocos.CocosTemplateResourceBean
import com.gardenor.basiclib.bean.cocos.CocosUploadDownloadErrorBean
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.util.StoragePaths
import download.listener.BatchDownloadListener
import download.listener.DownloadBatchListener
import download.listener.DownloadTask
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * The AtomicBoolean, AtomicInteger and Ref parameters are holders owned by the caller, so values
 * written here reach every later postRequiredCheck call. requiredUrls decides whether a failure
 * blocks the component.
 */
class DownloadTaskCallback(
    private val listener: BatchDownloadListener?,
    private val pendingUnzips: AtomicInteger,
    private val templatePackage: CocosTemplatePackageBean?,
    private val requiredUrls: HashSet<String>,
    private val errorList: ArrayList<CocosUploadDownloadErrorBean>,
    private val requiredFailed: AtomicBoolean,
    private val allFailed: AtomicBoolean,
    private val componentKey: String,
    private val tasks: List<DownloadTask>,
    private val allDone: AtomicBoolean,
    private val optionalStarted: AtomicBoolean,
    private val startTime: Long,
    private val componentName: String,
    private val componentVersion: String,
    private val resources: List<CocosTemplateResourceBean>,
    private val templateName: String,
    private val elapsedMs: Ref.LongRef,
    private val taskCount: Ref.IntRef,
    private val sizeMb: Ref.ObjectRef<String>,
    private val optional: Boolean,
    private val optionalErrorList: ArrayList<CocosUploadDownloadErrorBean>
) : DownloadBatchListener {

    /**
     * Both start callbacks fire for every task, including tasks whose URL is not in requiredUrls.
     */
    override fun onTaskStart(task: DownloadTask) {
        listener?.onTaskStart(task)
        listener?.onRequiredResourcesStart(task)
    }

    override fun onTaskProgress(task: DownloadTask, bytesDone: Long, bytesTotal: Long, progress: Float) {
        listener?.onTaskProgress(task, bytesDone, bytesTotal, progress)
    }

    override fun onTaskComplete(task: DownloadTask) {
        // Only the path suffix decides this. A non-zip task skips unpacking and only has its
        // completion posted.
        val isZip = task.localPath.endsWith(".zip")
        if (isZip) {
            // The counter is raised on the callback thread before the worker starts. If
            // onAllComplete arrives before the unzip thread runs, it still sees this archive as
            // pending.
            pendingUnzips.incrementAndGet()
        }
        AppLog.info("CocosDownloadHelper", "下载完成: " + task.url)
        // 解压在独立线程中执行，不阻塞下载回调
        Thread {
            try {
                if (isZip) {
                    val file = File(task.localPath)
                    // If the archive is missing, nothing is unpacked or saved, but the counter is
                    // still lowered and completion is still posted.
                    val existsFile = file.exists()
                    try {
                        if (existsFile) {
                            AppLog.info(
                                "CocosDownloadHelper",
                                "开始后台解压,（解压剩余 " + pendingUnzips.get() + " 个）, 必须资源: " + task.url
                            )
                            CocosDownloadHelper.unzipFileOf(
                                file,
                                StoragePaths.getCocosDirPath()
                            )
                            // A null templatePackage makes this comparison false, so the URL is
                            // stored under the task name instead.
                            if (task.url == templatePackage?.url) {
                                CocosDownloadHelper.saveCorePackageUrlOf(task.url)
                            } else {
                                CocosDownloadHelper.saveTemplatePackageUrlOf(task.name, task.url)
                            }
                        }
                    } catch (e: Exception) {
                        val isRequired = requiredUrls.contains(task.url)
                        // Several unzip threads can fail at once. The lock and the URL check keep
                        // exactly one entry per URL.
                        synchronized(errorList) {
                            val alreadyReported = errorList.any { it.url == task.url }
                            if (!alreadyReported) {
                                val errorBean = CocosUploadDownloadErrorBean()
                                errorBean.url = task.url
                                errorBean.error_msg = e.message
                                errorList.add(errorBean)
                            }
                        }
                        // The archive that failed to unpack is removed. The delete result is only
                        // logged.
                        val deleteRes = file.delete()
                        AppLog.info(
                            "CocosDownloadHelper",
                            "删除压缩包 path=" + file.absolutePath + " result=" + deleteRes
                        )
                        val msg = "解压失败: " + task.url + " " + e.message
                        AppLog.error("CocosDownloadHelper", msg)
                        // A failed optional archive reaches the listener as a plain task failure.
                        // A failed required archive sets both flags, drops the component from
                        // componentTasks and reports a required-resource failure.
                        if (!isRequired) {
                            AppLog.warn("CocosDownloadHelper", "必下资源解压失败但不阻断: " + task.url)
                            CocosDownloadHelper.mainHandler.post { notifyTaskFailed(listener, task, msg) }
                        } else {
                            requiredFailed.set(true)
                            allFailed.set(true)
                            CocosDownloadHelper.componentTasks.remove(componentKey)
                            CocosDownloadHelper.mainHandler.post { notifyRequiredResourcesFailed(listener, task, msg) }
                        }
                        // The counter is lowered and the check is run here because return@Thread
                        // skips the success path. That skips the second decrement below and the
                        // completion post.
                        pendingUnzips.decrementAndGet()
                        CocosDownloadHelper.postRequiredCheck(
                            allDone, pendingUnzips, optionalStarted,
                            requiredFailed, allFailed, startTime,
                            componentName, componentVersion, errorList,
                            listener, resources, componentKey, templateName,
                            elapsedMs, taskCount, sizeMb, optional,
                            tasks
                        )
                        return@Thread
                    }
                    // Success path: the counter is lowered only after the URL has been saved, so
                    // the check never sees an archive that is unpacked but unrecorded.
                    pendingUnzips.decrementAndGet()
                    AppLog.info(
                        "CocosDownloadHelper",
                        "解压完成,（解压剩余 " + pendingUnzips.get() + " 个）, 必须资源: " + task.url
                    )
                    CocosDownloadHelper.postRequiredCheck(
                        allDone, pendingUnzips, optionalStarted,
                        requiredFailed, allFailed, startTime,
                        componentName, componentVersion, errorList,
                        listener, resources, componentKey, templateName,
                        elapsedMs, taskCount, sizeMb, optional,
                        tasks
                    )
                }
                CocosDownloadHelper.mainHandler.post { notifyTaskComplete(listener, task) }
            } catch (e: Exception) {
                // This catches errors thrown outside the inner unzip try. The listener gets a
                // failure, and for archives the counter is lowered and the check is run again.
                AppLog.error("CocosDownloadHelper", "处理下载后出错: " + task.url + " " + e.message)
                CocosDownloadHelper.mainHandler.post { notifyTaskException(listener, task, e) }
                if (isZip) {
                    pendingUnzips.decrementAndGet()
                    CocosDownloadHelper.postRequiredCheck(
                        allDone, pendingUnzips, optionalStarted,
                        requiredFailed, allFailed, startTime,
                        componentName, componentVersion, errorList,
                        listener, resources, componentKey, templateName,
                        elapsedMs, taskCount, sizeMb, optional,
                        tasks
                    )
                }
            }
        }.start()
    }

    /**
     * Runs on the downloader's callback thread and notifies the listener directly, not through
     * mainHandler.
     */
    override fun onTaskFailed(task: DownloadTask, error_msg: String?) {
        AppLog.error("CocosDownloadHelper", "下载出错: " + task.url + " " + error_msg)
        //统计下载失败的url
        val errorBean = optionalErrorList.none { it.url == task.url }
        if (errorBean) {
            val error = CocosUploadDownloadErrorBean()
            error.url = task.url
            error.error_msg = error_msg
            optionalErrorList.add(error)
        }
        // A required download failure only sets requiredFailed. It leaves allFailed and
        // componentTasks unchanged, unlike a required unzip failure.
        if (requiredUrls.contains(task.url)) {
            AppLog.error("CocosDownloadHelper", "核心资源下载出错阻断: " + task.url + " " + error_msg)
            requiredFailed.set(true)
            listener?.onRequiredResourcesFailed(task, error_msg)
        } else {
            // 可选资源失败不阻断
            AppLog.error("CocosDownloadHelper", "可选必下资源失败但不阻断: " + task.url)
            listener?.onTaskFailed(task, error_msg)
        }
    }

    override fun onTaskCancelled(task: DownloadTask, reason: String?) {
        AppLog.info("CocosDownloadHelper", "处理下载取消: " + task.url + " " + reason)
        listener?.onTaskCancelled(task, reason)
    }

    override fun onAllStart(tasks: List<DownloadTask>) {
        listener?.onAllStart(tasks)
    }

    override fun onAllProgress(completed: Int, total: Int, progress: Float) {
        listener?.onAllProgress(completed, total, progress)
    }

    /**
     * Can run while archives are still unpacking, which is why the final decision is left to
     * postRequiredCheck.
     */
    override fun onAllComplete(tasks: List<DownloadTask>) {
        AppLog.info("CocosDownloadHelper", "必须下载的资源全部下载完成（解压剩余 " + pendingUnzips.get() + " 个）")
        val endTime = System.currentTimeMillis()
        elapsedMs.element = endTime - startTime
        taskCount.element = tasks.size
        val totalBytes =
            tasks.sumOf { t: DownloadTask ->
                val file = File(t.localPath)
                // Files that no longer exist, such as archives deleted after a failed unzip, add 0
                // bytes.
                if (file.exists()) return@sumOf file.length()
                0L
            }
        // Example: 1,048,576 + 524,288 bytes = 1,572,864 / 1,048,576 = "1.50". Locale.US keeps the
        // decimal point a dot on any device locale.
        sizeMb.element = String.format(Locale.US, "%.2f", totalBytes.toDouble() / (1024.0 * 1024.0))
        // Receives a snapshot of requiredFailed and the download error list, not the unzip
        // errorList.
        CocosDownloadHelper.reportDownloadTimeOf(
            startTime,
            componentName,
            componentVersion,
            requiredFailed.get(),
            optionalErrorList,
            tasks,
            listener
        )
        // Set only after the Ref holders are filled, so a check that sees allDone also sees the
        // totals.
        allDone.set(true)
        CocosDownloadHelper.postRequiredCheck(
            allDone, pendingUnzips, optionalStarted,
            requiredFailed, allFailed, startTime,
            componentName, componentVersion, errorList,
            listener, resources, componentKey, templateName,
            elapsedMs, taskCount, sizeMb, optional,
            tasks
        )
    }

    /**
     * Small wrappers used inside mainHandler.post lambdas.
     */
    private fun notifyTaskComplete(listener: BatchDownloadListener?, task: DownloadTask) {
        listener?.onTaskComplete(task)
    }

    private fun notifyTaskFailed(listener: BatchDownloadListener?, task: DownloadTask, msg: String) {
        listener?.onTaskFailed(task, msg)
    }

    private fun notifyTaskException(listener: BatchDownloadListener?, task: DownloadTask, e: Exception) {
        // A null message becomes the text "null" through toString().
        listener?.onTaskFailed(task, e.message.toString())
    }

    private fun notifyRequiredResourcesFailed(
        listener: BatchDownloadListener?,
        task: DownloadTask,
        msg: String
    ) {
        listener?.onRequiredResourcesFailed(task, msg)
    }
}
