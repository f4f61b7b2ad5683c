/*
 * Downloads files to local paths on a fixed-size thread pool whose queue orders work by task
 * priority, either as one task with its own listener or as named batches whose listeners sit in
 * per-batch sets. A download resumes a partial .tmp file with an HTTP Range request, can swap the
 * host using the preferred CDN domain list, retries transient network errors, checks the size and
 * the server's Content-MD5, renames the .tmp into place and can unzip it. State is keyed by URL:
 * the task map, the in-flight calls, and a two-way index between batch ids and the URLs they
 * watch. Because of that index, a URL that finishes once advances every batch watching it. Every
 * listener callback is posted to the main looper, while the download work runs on pool threads.
 */
package com.gardenor.basiclib.util.cocos

import android.os.Handler
import android.os.Looper
import android.util.Base64
import annotation.ApiMarker
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.network.cdn.CdnPreferredStore
import com.gardenor.basiclib.util.cocos.download.CocosDownloadStatus
import download.listener.DownloadBatchListener
import download.listener.DownloadTask
import download.listener.DownloadTaskCallback
import download.listener.DownloadTaskListener
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URL
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipInputStream

/**
 * Cocos 资源下载管理器
 *
 * - 优先级线程池调度，支持断点续传、CDN 域名切换、失败重试、MD5 校验与 zip 解压
 * - 单任务回调（[DownloadTaskListener]）与批次回调（[DownloadBatchListener]）均在主线程分发
 * - 批次回调 Set 操作无同步，多线程并发修改时需注意
 */
@NBSInstrumented
class CocosDownloadManager private constructor() {

    /**
     * Pool size last applied; setMaxConcurrency compares against it, so an unchanged value keeps
     * the current executor.
     */
    private var maxConcurrent = DEFAULT_MAX_CONCURRENT
    /**
     * Replaced, not resized, when the concurrency changes; reorderTaskInQueue searches the queue
     * of whichever executor is current at that moment.
     */
    private var executor = createExecutor(DEFAULT_MAX_CONCURRENT)
    /**
     * Every listener callback is posted here, so listeners run on the main thread in the order the
     * posts were made.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One entry per URL, holding the task object last submitted for it; its status decides whether
     * later submissions of the same URL are skipped, and batch completion reads it to tell success
     * from failure.
     */
    private val tasks = ConcurrentHashMap<String, DownloadTask>()
    /**
     * Per batch, the number of watched URLs that have reached an end state, including ones already
     * SUCCESS at registration; compared with the batch's URL count to detect the end of the batch.
     */
    private val batchCompletedCounts = ConcurrentHashMap<String, AtomicInteger>()
    /**
     * Listeners per batch id; the post helpers look the set up on the worker thread and iterate it
     * later on the main thread.
     */
    private val batchCallbacks = ConcurrentHashMap<String, MutableSet<DownloadBatchListener>>()
    /**
     * Batch id to the distinct URLs it waits for; the size of this set is the batch total used for
     * progress.
     */
    private val batchUrls = ConcurrentHashMap<String, MutableSet<String>>()
    /**
     * Reverse index of batchUrls, so a finishing URL can find every batch watching it; a URL's
     * entry is dropped once no batch watches it.
     */
    private val urlBatches = ConcurrentHashMap<String, MutableSet<String>>()
    /**
     * In-flight HTTP calls by URL, kept so cancelAll can abort blocking network reads instead of
     * only flagging the task.
     */
    private val activeCalls = ConcurrentHashMap<String, Call>()

    /**
     * The instance is created when this holder is first accessed, which happens only through
     * getInstance.
     */
    private object SingletonHolder {
        private val instance = CocosDownloadManager()

        fun getInstance(): CocosDownloadManager = instance
    }

    /**
     * 清理批次相关
     */
    private fun clearBatch(batchId: String) {
        // Unlinks the batch from every URL it watched, removing a URL's entry when this was its
        // last batch, before dropping the batch's listeners and counter.
        batchUrls.remove(batchId)?.forEach { url ->
            urlBatches[url]?.let { batchIds ->
                batchIds.remove(batchId)
                if (batchIds.isEmpty()) urlBatches.remove(url)
            }
        }
        batchCallbacks.remove(batchId)
        batchCompletedCounts.remove(batchId)
        AppLog.info(TAG, "批次已清理: $batchId")
    }

    private fun replaceHost(urlW: String, newHost: String): String? {
        return try {
            val u = URL(urlW)
            val sb = StringBuilder()
            sb.append(u.protocol).append("://").append(newHost)
            // -1 means the URL had no explicit port, so none is written and the scheme's default
            // applies.
            if (u.port != -1) sb.append(':').append(u.port)
            if (u.file != null) sb.append(u.file)
            if (!u.ref.isNullOrEmpty()) sb.append('#').append(u.ref)
            sb.toString()
        } catch (e: Exception) {
            AppLog.warn(TAG, "[CDN failover] URL malformed, skip host replace: $urlW, err=${e.message}")
            null
        }
    }

    /**
     * 在队列中按任务定位 PriorityTask：remove 后重新 offer，使优先级变更生效
     */
    private fun reorderTaskInQueue(task: DownloadTask): Boolean {
        // A PriorityBlockingQueue places an element only when it is inserted, so changing
        // task.priority alone does not move a waiting task.
        val queue = executor.queue
        // Matches by identity of the task object; returns false when the task is no longer
        // waiting, for example because a worker has already taken it.
        val item = queue.find { it is PriorityTask && it.task === task } as? PriorityTask
            ?: return false
        // remove can fail if a worker takes the item between find and remove; in that case nothing
        // is re-offered.
        if (queue.remove(item)) {
            queue.offer(item)
            AppLog.info(TAG, "队列重排: priority=${task.priority}, ${task.url} ")
            return true
        }
        return false
    }

    /**
     * 仅当 URL 的 host 为 [CDN_HOST] 且 [CdnPreferredStore.sortedDomains] 非空时启用域名切换（cdnIndex 置 0）
     */
    private fun applyCdnFailover(task: DownloadTask) {
        // A cdnIndex below zero means failover is off; once it is set to 0 it is not reset here,
        // so recursive attempts keep the domain they have reached.
        if (task.cdnIndex >= 0) return

        val domains = CdnPreferredStore.sortedDomains()
        if (domains.isEmpty()) return

        val host = try {
            URL(task.url).host
        } catch (e: Exception) {
            null
        }

        if (host == null) return

        // Only the configured origin host is rewritten; other hosts keep cdnIndex negative and are
        // fetched as given.
        if (host != CDN_HOST) return

        // currentUrl becomes the base whose host resolveDownloadUrl replaces on every attempt.
        task.currentUrl = task.url
        task.cdnIndex = 0

        AppLog.info(TAG, "[CDN failover] 启用替换: host $host -> ${domains[0]} , url=${task.url}")
    }

    /**
     * 切换到下一个 CDN 域名，已无可用域名时返回 false
     */
    private fun switchToNextDomain(task: DownloadTask): Boolean {
        if (task.cdnIndex < 0) return false

        // The domain list is read again here, so its length at the time of the failure decides
        // whether another domain exists.
        val domains = CdnPreferredStore.sortedDomains()
        val nextIdx = task.cdnIndex + 1

        // Example: with three domains and cdnIndex 2, nextIdx 3 is out of range, so the caller
        // goes on to the retry check instead.
        if (nextIdx >= domains.size) {
            AppLog.warn(TAG, "[CDN failover] 所有域名用尽: ${task.currentUrl}")
            return false
        }

        task.cdnIndex = nextIdx
        AppLog.warn(
            TAG,
            "[CDN failover] 切换到下一个域名 idx=$nextIdx -> ${domains[nextIdx]}: ${task.currentUrl}"
        )
        return true
    }

    /**
     * 按当前 cdnIndex 生成实际请求 URL
     * 未启用 CDN 切换则沿用 task.url；替换 host 失败时回落到原 URL
     */
    private fun resolveDownloadUrl(task: DownloadTask): String {
        if (task.cdnIndex < 0) return task.url

        val domains = CdnPreferredStore.sortedDomains()

        // Covers a domain list that has shrunk since cdnIndex was set; the original URL is used in
        // that case.
        if (task.cdnIndex >= domains.size) return task.url

        val base = task.currentUrl ?: task.url
        val target = domains[task.cdnIndex]
        val replaced = replaceHost(base, target)

        return replaced ?: base
    }

    /**
     * 判断异常是否为可重试的网络瞬态故障
     * 超时、连接失败、连接重置视为可重试；其余直接标失败
     */
    private fun isRetryableError(e: Exception): Boolean {
        // Matched by exception type first, then by message text ignoring case. A message like
        // "Connection reset" qualifies, while the "下载失败: 404" status message thrown in this class
        // does not, so that failure is not retried.
        if (e is SocketTimeoutException || e is ConnectException) return true
        // An exception without a message is not retryable.
        val msg = e.message ?: return false
        return msg.contains("timeout", ignoreCase = true)
            || msg.contains("connection", ignoreCase = true)
            || msg.contains("reset", ignoreCase = true)
    }

    /**
     * 解压 zip 文件到其所在目录
     * - 路径穿越防护：canonicalPath 必须以 destinationDir.canonicalPath 加路径分隔符开头，否则跳过该条目
     */
    private fun unzipFile(zipPath: String) {
        // Entries are written next to the zip, in its parent directory, and the zip itself is left
        // in place.
        val zipFile = File(zipPath)

        if (!zipFile.exists()) throw Exception("Zip文件不存在: $zipPath")

        val destinationDir = zipFile.parent?.let { File(it) }
            ?: throw Exception("无法确定输出目录")

        try {
            ZipInputStream(FileInputStream(zipFile)).use { zipIn ->
                var entry = zipIn.nextEntry
                while (entry != null) {
                    val destFile = File(destinationDir, entry.name)

                    // Comparing canonical paths with a trailing separator rejects names like ../x
                    // and also sibling directories that share a prefix: with destination /a/res,
                    // the entry ../res2/f resolves to /a/res2/f, which does not start with
                    // /a/res/. Rejected entries are skipped without error.
                    if (!destFile.canonicalPath.startsWith(destinationDir.canonicalPath + File.separator)) {
                        entry = zipIn.nextEntry
                        continue
                    }

                    if (entry.isDirectory) {
                        destFile.mkdirs()
                    } else {
                        // Parents are created because an archive may list a file before its
                        // directory entry, or without one.
                        destFile.parentFile?.takeIf { !it.exists() }?.mkdirs()
                        BufferedOutputStream(FileOutputStream(destFile), BUFFER_SIZE).use { outputStream ->
                            zipIn.copyTo(outputStream, BUFFER_SIZE)
                        }
                    }
                    entry = zipIn.nextEntry
                }
            }
        } catch (e: Exception) {
            // Any failure, including an I/O error partway through the archive, is rethrown with
            // its cause; entries written before the failure stay on disk.
            throw Exception("解压文件失败: ${e.message}", e)
        }
    }

    /**
     * 创建以 PriorityBlockingQueue 为任务队列的固定大小线程池
     */
    private fun createExecutor(corePoolSize: Int): ThreadPoolExecutor {
        // PriorityBlockingQueue is unbounded, so the pool never grows beyond corePoolSize and
        // execute does not reject work because of a full queue. Every execute call in this class
        // passes a PriorityTask, which the queue needs in order to compare elements.
        val workQueue: BlockingQueue<Runnable> = PriorityBlockingQueue()

        return ThreadPoolExecutor(
            corePoolSize,
            corePoolSize,
            0L,
            TimeUnit.MILLISECONDS,
            workQueue
        )
    }

    /**
     * 更新批次总进度（主线程回调）
     *
     * 所有任务完成后触发 onAllComplete
     *
     * @param batchId 批次标识
     * @param totalTasks 批次总任务数
     */
    private fun updateBatchProgress(batchId: String, totalTasks: Int) {
        // Returns without effect once the batch has been cleared, since its counter is gone. Each
        // call counts one watched URL reaching an end state, whether complete, failed or
        // cancelled.
        val completedCount = batchCompletedCounts[batchId]?.incrementAndGet() ?: return

        // Example: a batch of 4 URLs with 1 already SUCCESS starts at 1; the next finished URL
        // gives 2 * 100 / 4 = 50%. A total of 0 reports 100.
        val totalProgress = if (totalTasks > 0) {
            completedCount * 100f / totalTasks
        } else {
            100f
        }

        AppLog.info(TAG, "批次进度: $batchId, 已完成=$completedCount/$totalTasks, 总进度=${String.format(Locale.US,"%.1f", totalProgress)}%")

        // Looked up on the worker thread; if the batch is cleared before the post runs, this
        // captured set is still iterated.
        val callbacks = batchCallbacks[batchId]
        mainHandler.post {
            // 遍历快照：完成时会在循环内移除监听器
            callbacks?.toList()?.forEach {
                it.onAllProgress(completedCount, totalTasks, totalProgress)

                // When the count reaches the total, each listener receives onAllComplete and is
                // then removed from the batch.
                if (completedCount >= totalTasks) {
                    // Built from the task map, so it holds the latest task object for each watched
                    // URL and leaves out URLs that have no entry.
                    val currentTasks = batchUrls[batchId]
                        ?.mapNotNull { url -> tasks[url] }
                        ?: emptyList()
                    it.onAllComplete(currentTasks)
                    removeBatchListener(batchId, it)
                }
            }

            // Clearing runs after the loop, so the batchUrls lookup above still sees the batch's
            // URLs.
            if (completedCount >= totalTasks) {
                clearBatch(batchId)
            }
        }
    }

    /**
     * 分发 批量 单条任务进度回调
     *
     * @param task 任务实例
     * @param downloaded 已下载字节数
     * @param total 总字节数
     * @param progress 进度百分比
     * @param batchId 批次标识
     */
    private fun postTaskProgress(task: DownloadTask, downloaded: Long, total: Long, progress: Float, batchId: String) {
        // Like the other post helpers below, it sends nothing when the batch has no listener set
        // at the moment of posting.
        val callbacks = batchCallbacks[batchId]
        mainHandler.post {
            if (callbacks != null) {
                for (callback in callbacks) {
                    callback.onTaskProgress(task, downloaded, total, progress)
                }
            }
        }
    }

    /**
     * 分发 批量 单条任务失败回调
     *
     * @param task 任务实例
     * @param error 异常信息
     * @param batchId 批次标识
     */
    private fun postTaskFailed(task: DownloadTask, error: String, batchId: String) {
        val callbacks = batchCallbacks[batchId]
        mainHandler.post {
            if (callbacks != null) {
                for (callback in callbacks) {
                    callback.onTaskFailed(task, error)
                }
            }
        }
    }

    /**
     * 分发 批量 单条任务完成回调
     *
     * @param task 任务实例
     * @param batchId 批次标识
     */
    private fun postTaskComplete(task: DownloadTask, batchId: String) {
        val callbacks = batchCallbacks[batchId]
        mainHandler.post {
            if (callbacks != null) {
                for (callback in callbacks) {
                    callback.onTaskComplete(task)
                }
            }
        }
    }

    /**
     * 分发 批量 单条任务开始回调
     *
     * @param task 任务实例
     * @param batchId 批次标识
     */
    private fun postTaskStart(task: DownloadTask, batchId: String) {
        // Unlike complete, fail and cancel, the start event goes only to the batch that queued the
        // work, not to other batches watching the same URL.
        val callbacks = batchCallbacks[batchId]
        mainHandler.post {
            if (callbacks != null) {
                for (callback in callbacks) {
                    callback.onTaskStart(task)
                }
            }
        }
    }

    /**
     * 分发 批量 单条任务取消回调
     *
     * @param task 任务实例
     * @param error 取消原因
     * @param batchId 批次标识
     */
    private fun postTaskCancelled(task: DownloadTask, error: String, batchId: String) {
        val callbacks = batchCallbacks[batchId]
        mainHandler.post {
            if (callbacks != null) {
                for (callback in callbacks) {
                    callback.onTaskCancelled(task, error)
                }
            }
        }
    }

    /**
     * Drops the whole entry when the last listener leaves, so the post helpers then find no set
     * and send nothing; the batch's URLs and counter stay until clearBatch.
     */
    fun removeBatchListener(batchId: String, callback: DownloadBatchListener) {
        val callbacks = batchCallbacks[batchId]
        if (callbacks != null) {
            callbacks.remove(callback)
            if (callbacks.isEmpty()) {
                batchCallbacks.remove(batchId)
                AppLog.info(TAG, "批次监听器已移除: $batchId, 无监听器，批次回调已清理")
            } else {
                AppLog.info(TAG, "批次监听器已移除: $batchId, 当前监听器数=${callbacks.size}")
            }
        }
    }

    /**
     * Lower numbers run first, so this only ever lowers a task's number. For example, a task at 5
     * with inPriority 0 becomes 0, while a task already at 0 or below is left alone. Unknown URLs
     * and succeeded or cancelled tasks are skipped.
     */
    fun boostPriority(urls: List<String>, inPriority: Int = 0) {
        urls.forEach { url ->
            val task = tasks[url] ?: return@forEach
            if (task.status == CocosDownloadStatus.SUCCESS || task.status == CocosDownloadStatus.CANCELLED) return@forEach
            if (task.priority <= inPriority) return@forEach

            val oldP = task.priority
            task.priority = inPriority

            AppLog.info(TAG, "boostPriority: $url, $oldP -> $inPriority (状态=${task.status})")

            // A task taken by a worker is no longer in the queue; reorderTaskInQueue returns false
            // whenever the task is not found there.
            if (task.status != CocosDownloadStatus.RUNNING) {
                reorderTaskInQueue(task)
            }
        }
    }

    /**
     * 取消下载任务
     *
     * 通过设置任务状态为 CANCELLED 来停止下载
     *
     * @param url 下载URL
     */
    fun cancelTask(url: String) {
        // Only sets a flag: a waiting task sees it when a worker starts it, and an active one sees
        // it at its next buffer read. The HTTP call itself is not cancelled here, unlike in
        // cancelAll.
        val existingTask = tasks[url] ?: return

        // download and downloadBatch mark tasks RUNNING as soon as they are queued, so this
        // reaches waiting tasks as well as active ones; FAILED and SUCCESS tasks are left
        // unchanged.
        if (existingTask.status == CocosDownloadStatus.RUNNING) {
            existingTask.status = CocosDownloadStatus.CANCELLED
            AppLog.info(TAG, "下载已取消: $url")
        }
    }

    /**
     * Values of zero or less, or equal to the current size, are ignored. The old pool is shut
     * down, which still runs the work already in its queue, while new work goes to the new pool.
     */
    fun setMaxConcurrency(maxConcurrent: Int) {
        if (maxConcurrent > 0 && maxConcurrent != this.maxConcurrent) {
            this.maxConcurrent = maxConcurrent
            executor.shutdown()
            executor = createExecutor(maxConcurrent)
            AppLog.info(TAG, "最大并发数设置为: $maxConcurrent")
        }
    }

    /**
     * Setting the status first lets the read loop and the catch block recognise the cancellation;
     * cancelling each Call then interrupts reads that would otherwise block until the read
     * timeout.
     */
    fun cancelAll() {
        for ((_, task) in tasks) {
            if (task.status == CocosDownloadStatus.RUNNING) {
                task.status = CocosDownloadStatus.CANCELLED
            }
        }
        for ((_, call) in activeCalls) {
            try {
                call.cancel()
            } catch (e: Exception) {
                AppLog.warn(TAG, "取消 HTTP 请求失败: ${e.message}")
            }
        }
        activeCalls.clear()
        AppLog.info(TAG, "所有下载已取消")
    }

    /**
     * 关闭下载管理器
     *
     * 取消所有下载任务并关闭线程池
     */
    fun shutdown() {
        // No new executor is created here, so work submitted afterwards is rejected by the stopped
        // pool unless setMaxConcurrency installs a new one with a different size.
        cancelAll()
        executor.shutdown()
        // State is cleared at once while workers may still be finishing; their later batch lookups
        // find no entries and send nothing.
        tasks.clear()
        batchCompletedCounts.clear()
        batchCallbacks.clear()
        batchUrls.clear()
        urlBatches.clear()
        activeCalls.clear()
        AppLog.info(TAG, "下载管理器已关闭,所有任务已清除")
    }

    /**
     * Same clean-up as shutdown, but the executor is kept, so the manager can be used again
     * afterwards.
     */
    fun clearAll() {
        cancelAll()
        tasks.clear()
        batchCompletedCounts.clear()
        batchCallbacks.clear()
        batchUrls.clear()
        urlBatches.clear()
        activeCalls.clear()
        AppLog.info(TAG, "所有任务已清除")
    }

    /**
     * 下载单个文件
     *
     * @param task 下载任务对象
     * @param listener 任务监听器（可为null）
     */
    fun download(task: DownloadTask, listener: DownloadTaskListener?) {
        // URLs already RUNNING or SUCCESS are skipped without any listener call; FAILED or
        // CANCELLED entries are replaced by the new task object.
        val existingTask = tasks[task.url]
        if (existingTask != null) {
            if (existingTask.status == CocosDownloadStatus.RUNNING
                || existingTask.status == CocosDownloadStatus.SUCCESS
            ) {
                AppLog.info(TAG, "任务已在下载或已完成: " + task.url)
                return
            }
        }

        tasks[task.url] = task
        // Marked RUNNING before it is queued, so a second submission of the URL is skipped while
        // this one waits, and cancelTask can reach it.
        task.status = CocosDownloadStatus.RUNNING
        task.downloadedBytes = 0
        task.totalBytes = 0
        task.progress = 0f
        task.error = null

        // onStart is posted before execute, so it reaches the main thread ahead of any callback
        // from the worker.
        mainHandler.post { listener?.onStart(task) }

        // The catch turns an exception escaping runTask into FAILED plus onFailed, so it does not
        // propagate to the pool thread.
        executor.execute(PriorityTask(task) {
            try {
                runTask(task, listener)
            } catch (e: Exception) {
                AppLog.error(TAG, "下载过程中发生意外错误: " + task.url)
                task.status = CocosDownloadStatus.FAILED
                task.error = e
                val taskListener = listener
                mainHandler.post { taskListener?.onFailed(task, e) }
            }
        })
    }

    /**
     * PriorityTask 实现 Runnable接口 和 Comparable接口
     *
     * 用于在 PriorityBlockingQueue 中按优先级排序
     * 数字越小优先级越高
     */
    @NBSInstrumented
    private class PriorityTask(val task: DownloadTask, private val body: Runnable) :
        Runnable, Comparable<PriorityTask> {

        /**
         * Compares only priority, so tasks with the same number have no defined order among
         * themselves in the queue.
         */
        override fun compareTo(other: PriorityTask): Int {
            return task.priority.compareTo(other.task.priority)
        }

        /**
         * Runs body between the instrumentation hooks; ordering depends only on compareTo.
         */
        override fun run() {
            NBSRunnableInstrumentation.preRunMethod(this)
            body.run()
            NBSRunnableInstrumentation.sufRunMethod(this)
        }
    }

    /**
     * Queues [tasks] as batch [batchId] and reports each file to [callback] by url: progress, then
     * exactly one of complete, error or cancel. Files already downloaded by an earlier batch are
     * reported complete when the batch ends.
     */
    fun enqueue(batchId: String, tasks: List<DownloadTask>, callback: DownloadTaskCallback) {
        // Records each URL that has received its final report, so a URL reported by a task
        // callback is not reported again by onAllComplete, and the other way round.
        val reported = ConcurrentHashMap.newKeySet<String>()
        downloadBatch(batchId, tasks, object : DownloadBatchListener {
            override fun onAllStart(allTasks: List<DownloadTask>) {}
            override fun onAllProgress(total: Int, complete: Int, progress: Float) {}
            override fun onTaskStart(task: DownloadTask) {}

            override fun onTaskProgress(task: DownloadTask, total: Long, loaded: Long, progress: Float) {
                // Progress comes from the task's own fields and is truncated to a whole percent,
                // so 49.9 becomes 49.
                callback.onProgress(task.url, progress.toInt(), task.downloadedBytes, task.totalBytes)
            }

            override fun onTaskFailed(task: DownloadTask, msg: String?) {
                if (reported.add(task.url)) callback.onError(task.url, msg.orEmpty())
            }

            override fun onTaskCancelled(task: DownloadTask, msg: String?) {
                if (reported.add(task.url)) callback.onCancel(task.url)
            }

            override fun onTaskComplete(task: DownloadTask) {
                if (reported.add(task.url)) callback.onComplete(task.url, task.savePath)
            }

            // Runs once the batch count reaches its total. It walks the submitted list, not
            // allTasks, so URLs that were already SUCCESS and filtered out still get onComplete
            // here, and any URL left unreported becomes an error.
            override fun onAllComplete(allTasks: List<DownloadTask>) {
                for (task in tasks) {
                    if (!reported.add(task.url)) continue
                    // The this@ label is needed because the parameter named tasks shadows the
                    // manager's task map.
                    if (this@CocosDownloadManager.tasks[task.url]?.status == CocosDownloadStatus.SUCCESS) {
                        callback.onComplete(task.url, task.savePath)
                    } else {
                        callback.onError(task.url, "not downloaded")
                    }
                }
            }
        })
    }

    /**
     * 批量下载（带批次级回调）
     *
     * - 批次完成回调 onAllComplete：所有任务成功和失败都会触发
     * - 取消回调 onTaskCancelled：任务被取消时触发，与失败回调互斥
     * - 传入 listener 时会先清空该批次已注册的监听器，再注册 listener
     * - 同一 URL 可被多个批次关注，任务结束时通知所有相关批次
     *
     * @param batchId 批次标识（用于区分不同批次）
     * @param tasks 下载任务列表
     * @param listener 批次回调监听器（可为null）
     */
    fun downloadBatch(batchId: String, tasks: List<DownloadTask>, listener: DownloadBatchListener?) {
        // An empty list completes at once on the main thread and registers nothing, so no batch
        // state is created.
        if (tasks.isEmpty()) {
            mainHandler.post {
                listener?.onAllStart(emptyList())
                listener?.onAllComplete(emptyList())
            }
            return
        }

        // Without a listener, any listeners already registered for this batch id are kept
        // unchanged.
        if (listener != null) {
            val callbacks = batchCallbacks.getOrPut(batchId) { mutableSetOf() }
            callbacks.clear()
            addBatchListener(batchId, listener)
        }

        val filteredTasks = ArrayList<DownloadTask>()
        for (task in tasks) {
            val existingTask = this.tasks[task.url]

            // A URL that is RUNNING (queued or active) or SUCCESS is not queued again. The batch
            // still watches it: a RUNNING URL is counted when that task ends, and a SUCCESS URL is
            // counted at registration.
            val shouldFilter = existingTask != null &&
                (existingTask.status == CocosDownloadStatus.RUNNING || existingTask.status == CocosDownloadStatus.SUCCESS)

            if (shouldFilter) {
                // The existing task can still take a more urgent priority from this submission, so
                // a URL wanted by several batches runs at the most urgent number any of them asked
                // for.
                if (existingTask != null
                    && task.priority < existingTask.priority) {
                    val oldPriority = existingTask.priority
                    existingTask.priority = task.priority
                    AppLog.info("CocosDownloadManager", "已存在任务优先级提升:, $oldPriority -> ${task.priority}, (状态=${existingTask.status}) ${task.url}")
                    if (existingTask.status != CocosDownloadStatus.RUNNING) {
                        reorderTaskInQueue(existingTask)
                    }
                }
                AppLog.info(TAG, "任务被过滤掉: " + task.url + ", 状态=" + (existingTask?.status ?: "null"))
            } else {
                filteredTasks.add(task)
            }
        }

        AppLog.info(TAG, "批量下载去重[" + batchId + "]: 总共" + tasks.size + "个, 需要下载" + filteredTasks.size + "个, 过滤" + (tasks.size - filteredTasks.size) + "个")

        // Distinct URLs only, so duplicates in tasks count once; for example, five entries with
        // two equal URLs give a total of four.
        val newUrls = tasks.mapTo(mutableSetOf()) { it.url }

        // Nothing new to download: the batch only waits on tasks queued by others, or on nothing
        // when every URL is already SUCCESS.
        if (filteredTasks.isEmpty()) {
            val allExistingComplete = tasks.all { tasks -> this.tasks[tasks.url]?.status == CocosDownloadStatus.SUCCESS }

            // Registration happens only for a new batch id; an id already present keeps its URLs
            // and counter, and only its listeners change above.
            if (!batchUrls.containsKey(batchId)) {
                batchUrls[batchId] = newUrls
                newUrls.forEach { url ->
                    urlBatches.getOrPut(url) { mutableSetOf() }.add(batchId)
                }

                // Counts URLs that are already SUCCESS, because their completion was reported
                // before this batch existed and will not be reported again.
                var preCompleted = 0
                for (task in tasks) {
                    if (this.tasks[task.url]?.status == CocosDownloadStatus.SUCCESS) preCompleted++
                }
                batchCompletedCounts[batchId] = AtomicInteger(preCompleted)
                AppLog.info(TAG, "批量下载注册监听[$batchId]: 关注URL数=${newUrls.size}, 预计入SUCCESS数=$preCompleted")
            } else {
                AppLog.info(TAG, "批量下载复用已有通道[$batchId]，仅更新callback")
            }

            // Here the count does not matter: the listener is told at once, and the batch is
            // cleared on the main thread.
            if (allExistingComplete) {
                AppLog.info(TAG, "批量下载[$batchId]: 所有任务已完成，直接回调")
                mainHandler.post {
                    listener?.onAllStart(tasks)
                    listener?.onAllComplete(tasks)
                    clearBatch(batchId)
                }
            } else {
                AppLog.info(TAG, "批量下载[$batchId]: 任务下载中，等待通知")
                // onAllStart gets an empty list because this batch queued no task of its own;
                // completion arrives through the watched URLs.
                mainHandler.post { listener?.onAllStart(emptyList()) }
            }
            return
        }

        // For a batch id that is already registered, the earlier URL set is kept, so URLs that
        // appear only in this call are not watched, and totalTasks below comes from the earlier
        // set.
        if (!batchUrls.containsKey(batchId)) {
            batchUrls[batchId] = newUrls
            newUrls.forEach { url ->
                urlBatches.getOrPut(url) { mutableSetOf() }.add(batchId)
            }

            var preCompleted = 0
            for (task in tasks) {
                if (this.tasks[task.url]?.status == CocosDownloadStatus.SUCCESS) preCompleted++
            }
            batchCompletedCounts[batchId] = AtomicInteger(preCompleted)
            AppLog.info(TAG, "批量下载初始化[$batchId]: 关注URL数=${newUrls.size}, 预计入SUCCESS数=$preCompleted")
        }

        // Each task of this call reports progress against this number, which is the batch's URL
        // count rather than the size of filteredTasks.
        val totalTasks = batchUrls[batchId]!!.size
        AppLog.info(TAG, "批量下载初始化[$batchId]: 关注URL数=$totalTasks, 需要下载=${filteredTasks.size}个")

        // All tasks are marked RUNNING before any of them is queued, so a submission arriving in
        // the meantime already sees them as RUNNING and filters them out.
        for (task in filteredTasks) {
            this.tasks[task.url] = task
            task.status = CocosDownloadStatus.RUNNING
            task.downloadedBytes = 0
            task.totalBytes = 0
            task.progress = 0f
            task.error = null
        }

        // Posted through the batch's registered set, so with a null listener, any listeners
        // already attached to the batch id receive it.
        mainHandler.post {
            batchCallbacks[batchId]?.forEach { it.onAllStart(filteredTasks) }
        }

        for (task in filteredTasks) {
            // Each task gets its own PriorityTask, so the pool starts them in priority order
            // rather than list order.
            executor.execute(PriorityTask(task) {
                try {
                    runBatchTask(task, batchId, totalTasks)
                } catch (e: Exception) {
                    AppLog.error(TAG, "批量下载过程中发生意外错误: " + task.url + ", " + e.message)
                    task.status = CocosDownloadStatus.FAILED
                    task.error = e
                }
            })
        }
    }

    /**
     * Runs on a pool thread. Each attempt ends in one listener call (onComplete, onFailed, or
     * onError for cancellation) together with the matching batch updates, or it calls itself again
     * for a 416 restart, a domain switch or a retry.
     */
    private fun runTask(task: DownloadTask, listener: DownloadTaskListener?) {
        // cancelTask or cancelAll may have flagged the task while it waited in the queue.
        if (task.status == CocosDownloadStatus.CANCELLED) {
            AppLog.info(TAG, "任务在执行前已被取消: " + task.url)
            cancelDependentBatches(task, "下载已被用户取消", task.url)
            mainHandler.post { listener?.onError(task, Exception("下载已被用户取消")) }
            return
        }

        // Turns on failover only at the first attempt; later recursive attempts keep the cdnIndex
        // they reached.
        applyCdnFailover(task)

        val targetFile = File(task.localPath)

        val tmpFile = File(task.localPath + TEMP_SUFFIX)

        // A non-empty target file counts as done without a request or an MD5 check; an empty one
        // is downloaded again.
        if (targetFile.exists() && targetFile.length() > 0) {
            AppLog.info(TAG, "文件已存在，跳过下载: " + task.localPath)
            task.totalBytes = targetFile.length()
            task.downloadedBytes = targetFile.length()
            task.progress = 100f
            task.status = CocosDownloadStatus.SUCCESS
            completeDependentBatches(task, task.url)
            mainHandler.post { listener?.onComplete(task) }
            return
        }

        val parentDir = targetFile.parentFile
        if (parentDir != null && !parentDir.exists()) {
            parentDir.mkdirs()
        }

        try {
            // A .tmp left by an earlier attempt gives the resume offset; 0 means a fresh request
            // without a Range header.
            val existingSize = if (tmpFile.exists()) tmpFile.length() else 0L

            val requestUrl = resolveDownloadUrl(task)

            val request = Request.Builder().url(requestUrl).apply {
                    if (existingSize > 0) {
                        addHeader("Range", "bytes=$existingSize-")
                        task.downloadedBytes = existingSize
                        AppLog.info(TAG, "尝试续传: " + task.url + ", 已下载=" + existingSize)
                    }
                }.build()

            val call = HTTP_CLIENT.newCall(request)
            // Registered before execute so cancelAll can abort the call while it blocks.
            activeCalls[task.url] = call

            val response = call.execute()

            if (response.code == 416 && existingSize > 0) {
                val contentRange = response.header("Content-Range")
                val serverTotal = contentRange?.substringAfterLast("/")?.toLongOrNull()
                response.close()

                if (serverTotal != null && existingSize == serverTotal) {
                    AppLog.info(TAG, "文件已完整，跳过下载: " + task.url)
                    if (!tmpFile.renameTo(targetFile)) {
                        tmpFile.delete()
                        throw Exception("重命名 .tmp 文件失败: " + tmpFile.absolutePath)
                    }
                    task.totalBytes = serverTotal
                    task.downloadedBytes = serverTotal
                    task.progress = 100f
                    task.status = CocosDownloadStatus.SUCCESS
                    completeDependentBatches(task, task.url)
                    activeCalls.remove(task.url)
                    mainHandler.post { listener?.onComplete(task) }
                    return
                } else {
                    AppLog.warn(TAG, "本地文件大小异常(416)，删除重下: " + task.url)
                    // Otherwise the .tmp is discarded, and the next attempt starts without a Range
                    // header; this restart does not use up a retry.
                    tmpFile.delete()
                    task.downloadedBytes = 0
                    if (task.status == CocosDownloadStatus.CANCELLED) return
                    return runTask(task, listener)
                }
            }

            // Any other non-2xx status fails at once here, without trying another CDN domain or a
            // retry.
            if (!response.isSuccessful) {
                val code = response.code
                response.close()
                task.status = CocosDownloadStatus.FAILED
                task.error = Exception("下载失败: $code")
                failDependentBatches(task, "下载失败: $code", task.url)
                activeCalls.remove(task.url)
                mainHandler.post { listener?.onFailed(task, task.error!!) }
                return
            }

            // A missing or unparsable Content-Length gives 0, which turns off percentage progress
            // and the final size check below.
            val contentLength = response.header("Content-Length")?.toLongOrNull() ?: 0L
            // For 206 the body holds only the rest: 4000 bytes already on disk plus a
            // Content-Length of 6000 gives a total of 10000.
            val totalBytes = if (response.code == 206) existingSize + contentLength else contentLength
            task.totalBytes = totalBytes

            // A 200 means the server ignored the Range header and sends the whole file; when that
            // length equals the .tmp size, the .tmp is taken as complete without reading the body.
            if (response.code == 200 && existingSize > 0 && existingSize == totalBytes && totalBytes > 0L) {
                AppLog.info(TAG, "文件已完整(200)，跳过下载: " + task.url)
                response.close()
                if (!tmpFile.renameTo(targetFile)) {
                    tmpFile.delete()
                    throw Exception("重命名 .tmp 文件失败: " + tmpFile.absolutePath)
                }
                task.downloadedBytes = totalBytes
                task.progress = 100f
                task.status = CocosDownloadStatus.SUCCESS
                completeDependentBatches(task, task.url)
                activeCalls.remove(task.url)
                mainHandler.post { listener?.onComplete(task) }
                return
            }

            // Otherwise a 200 restarts the count at 0, because the .tmp is then opened without
            // append and overwritten.
            if (existingSize > 0 && response.code == 200) {
                task.downloadedBytes = 0
            }

            val body = response.body
            if (body == null) {
                response.close()
                throw Exception("响应体为空")
            }

            val inputStream = body.byteStream()

            val isResume = (response.code == 206)
            // Appends only for 206, so a full 200 body replaces whatever the .tmp held.
            val outputStream = FileOutputStream(tmpFile, isResume)

            inputStream.use { input ->
                outputStream.use { output ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    var bytesRead: Int

                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        // The flag is checked once per buffer, so a cancellation is seen within
                        // one read; the .tmp is kept for a later resume.
                        if (task.status == CocosDownloadStatus.CANCELLED) {
                            AppLog.info(TAG, "下载被取消: " + task.url)
                            cancelDependentBatches(task, "下载已被用户取消", task.url)
                            activeCalls.remove(task.url)
                            mainHandler.post { listener?.onError(task, Exception("下载已被用户取消")) }
                            return
                        }

                        output.write(buffer, 0, bytesRead)
                        task.downloadedBytes += bytesRead
                        task.progress =
                            if (totalBytes > 0) task.downloadedBytes * 100f / totalBytes else 0f

                        // lastProgressTime lives on the task, so throttling carries over across
                        // recursive attempts of the same task.
                        val now = System.currentTimeMillis()
                        // 限流：距上次回调 >=100ms 才发，最后一块不论时间都发
                        if (now - task.lastProgressTime >= PROGRESS_INTERVAL_MS || task.downloadedBytes == totalBytes) {
                            task.lastProgressTime = now
                            mainHandler.post {
                                // The lambda reads task.downloadedBytes when it runs on the main
                                // thread, so the value reported can be newer than it was at
                                // posting time.
                                listener?.onProgress(task, task.downloadedBytes, totalBytes, task.progress)
                            }
                        }
                    }
                }
            }

            response.close()

            // With a known total, a .tmp that is too short or too long is deleted; the exception
            // message is not retryable, but a domain switch can still follow in the catch.
            if (totalBytes > 0 && tmpFile.length() != totalBytes) {
                AppLog.warn(
                    TAG,
                    "文件大小不匹配: 期望=" + totalBytes + ", 实际=" + tmpFile.length() + ", 删除 .tmp 并报失败"
                )
                tmpFile.delete()
                throw Exception("文件大小不匹配: 期望=" + totalBytes + ", 实际=" + tmpFile.length())
            }

            // 防御异常内容：MD5 与服务端不一致 → 说明本次落盘是坏文件，必须删除并报失败
            if (!verifyMd5(resolveDownloadUrl(task), tmpFile)) {
                AppLog.warn(TAG, "MD5 校验失败，删除 .tmp 并报失败: " + task.url)
                tmpFile.delete()
                throw Exception("MD5 校验失败，内容损坏: " + task.url)
            }

            // The target name appears only after the size and MD5 checks pass, which is what lets
            // the existing-file shortcut treat a non-empty target as finished.
            if (!tmpFile.renameTo(targetFile)) {
                tmpFile.delete()
                throw Exception("重命名 .tmp 文件失败: " + tmpFile.absolutePath)
            }

            // Unzipping happens only for targets named .zip, even when needUnzip is set; a failure
            // is rethrown into the catch below.
            if (task.needUnzip
                && task.localPath.endsWith(".zip")) {
                try {
                    unzipFile(task.localPath)
                    AppLog.info(TAG, "解压成功: " + task.localPath)
                } catch (e: Exception) {
                    AppLog.error(TAG, "解压失败: " + task.localPath + " " + e)
                    throw Exception("解压失败: " + e.message, e)
                }
            }

            // Success is set before batches are notified, so enqueue's onAllComplete reads SUCCESS
            // for this URL.
            task.status = CocosDownloadStatus.SUCCESS
            completeDependentBatches(task, task.url)
            activeCalls.remove(task.url)
            mainHandler.post { listener?.onComplete(task) }
            AppLog.info(TAG, "下载完成: " + task.url)

        } catch (e: Exception) {
            // A task whose call was aborted by cancelAll usually arrives here with an I/O error;
            // the status, not the exception type, marks it as a cancellation.
            if (task.status == CocosDownloadStatus.CANCELLED) {
                AppLog.info(TAG, "下载被取消(catch): " + task.url)
                cancelDependentBatches(task, "下载已被用户取消", task.url)
                activeCalls.remove(task.url)
                mainHandler.post { listener?.onError(task, Exception("下载已被用户取消")) }
                return
            }

            // Any error, retryable or not, first moves to the next CDN domain without using up a
            // retry; byte counters reset, but the .tmp is kept for a Range resume.
            if (switchToNextDomain(task)) {
                task.downloadedBytes = 0
                task.progress = 0f
                return runTask(task, listener)
            }

            // retryCount is kept on the task and not reset here, so the limit of 3 applies to the
            // task's whole life.
            if (isRetryableError(e) && task.retryCount < MAX_RETRY_COUNT) {
                task.retryCount++
                AppLog.warn(TAG, "下载失败，开始重新尝试下载 (${task.retryCount}/$MAX_RETRY_COUNT): " + task.url + " " + e.message)
                task.downloadedBytes = 0
                task.progress = 0f
                return runTask(task, listener)
            } else {
                AppLog.error(TAG, "下载失败: " + task.url + " " + e)
                // Final failure: the task becomes FAILED, and every watching batch counts it as
                // ended.
                task.status = CocosDownloadStatus.FAILED
                task.error = e
                failDependentBatches(task, e.message.toString(), task.url)
                activeCalls.remove(task.url)
                mainHandler.post { listener?.onFailed(task, e) }
            }
        }
    }

    /**
     * Same download steps as runTask, but results go only to the batches watching the URL, never
     * to a single listener; totalTasks passes through the recursion unchanged.
     */
    private fun runBatchTask(task: DownloadTask, batchId: String, totalTasks: Int) {
        if (task.status == CocosDownloadStatus.CANCELLED) {
            AppLog.info(TAG, "任务在执行前已被取消: " + task.url)
            cancelDependentBatches(task, "下载已被用户取消", task.url)
            return
        }

        applyCdnFailover(task)

        val targetFile = File(task.localPath)

        val tmpFile = File(task.localPath + TEMP_SUFFIX)

        // This shortcut returns before postTaskStart, so watchers see onTaskComplete without an
        // onTaskStart.
        if (targetFile.exists() && targetFile.length() > 0) {
            AppLog.info(TAG, "文件已存在，跳过下载: " + task.localPath)
            task.totalBytes = targetFile.length()
            task.downloadedBytes = targetFile.length()
            task.progress = 100f
            task.status = CocosDownloadStatus.SUCCESS
            completeDependentBatches(task, task.url)
            return
        }

        val parentDir = targetFile.parentFile
        if (parentDir != null && !parentDir.exists()) {
            parentDir.mkdirs()
        }

        postTaskStart(task, batchId)

        try {
            val existingSize = if (tmpFile.exists()) tmpFile.length() else 0L

            val requestUrl = resolveDownloadUrl(task)

            val request = Request.Builder().url(requestUrl).apply {
                    if (existingSize > 0) {
                        addHeader("Range", "bytes=$existingSize-")
                        task.downloadedBytes = existingSize
                        AppLog.info(TAG, "尝试续传: " + task.url + ", 已下载=" + existingSize)
                    }
                }.build()

            val call = HTTP_CLIENT.newCall(request)
            activeCalls[task.url] = call

            val response = call.execute()

            if (response.code == 416 && existingSize > 0) {
                val contentRange = response.header("Content-Range")
                val serverTotal = contentRange?.substringAfterLast("/")?.toLongOrNull()
                response.close()

                if (serverTotal != null && existingSize == serverTotal) {
                    AppLog.info(TAG, "文件已完整，跳过下载: " + task.url)
                    if (!tmpFile.renameTo(targetFile)) {
                        tmpFile.delete()
                        throw Exception("重命名 .tmp 文件失败: " + tmpFile.absolutePath)
                    }
                    task.totalBytes = serverTotal
                    task.downloadedBytes = serverTotal
                    task.progress = 100f
                    task.status = CocosDownloadStatus.SUCCESS
                    completeDependentBatches(task, task.url)
                    activeCalls.remove(task.url)
                    return
                } else {
                    AppLog.warn(TAG, "本地文件大小异常(416)，删除重下: " + task.url)
                    tmpFile.delete()
                    task.downloadedBytes = 0
                    if (task.status == CocosDownloadStatus.CANCELLED) {
                        return
                    }
                    return runBatchTask(task, batchId, totalTasks)
                }
            }

            // Unlike in runTask, a non-2xx status is thrown into the catch, so it can still move
            // to the next CDN domain. It is never retried, because its message matches no
            // retryable word.
            if (!response.isSuccessful) {
                val code = response.code
                response.close()
                throw Exception("下载失败: $code")
            }

            val contentLength = response.header("Content-Length")?.toLongOrNull() ?: 0L
            val totalBytes = if (response.code == 206) existingSize + contentLength else contentLength
            task.totalBytes = totalBytes

            if (response.code == 200 && existingSize > 0 && existingSize == totalBytes && totalBytes > 0L) {
                AppLog.info(TAG, "文件已完整(200)，跳过下载: " + task.url)
                response.close()
                if (!tmpFile.renameTo(targetFile)) {
                    tmpFile.delete()
                    throw Exception("重命名 .tmp 文件失败: " + tmpFile.absolutePath)
                }
                task.downloadedBytes = totalBytes
                task.progress = 100f
                task.status = CocosDownloadStatus.SUCCESS
                completeDependentBatches(task, task.url)
                activeCalls.remove(task.url)
                return
            }

            if (existingSize > 0 && response.code == 200) {
                task.downloadedBytes = 0
            }

            val body = response.body
            if (body == null) {
                response.close()
                throw Exception("响应体为空")
            }

            val inputStream = body.byteStream()

            val isResume = (response.code == 206)
            val outputStream = FileOutputStream(tmpFile, isResume)

            inputStream.use { input ->
                outputStream.use { output ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    var bytesRead: Int

                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        if (task.status == CocosDownloadStatus.CANCELLED) {
                            AppLog.info(TAG, "下载被取消: " + task.url)
                            cancelDependentBatches(task, "下载已被用户取消", task.url)
                            activeCalls.remove(task.url)
                            return
                        }

                        output.write(buffer, 0, bytesRead)
                        task.downloadedBytes += bytesRead
                        task.progress = if (totalBytes > 0L) task.downloadedBytes * 100f / totalBytes else 0f

                        val now = System.currentTimeMillis()
                        // 限流：距上次回调 >=100ms 才发，最后一块不论时间都发
                        if (now - task.lastProgressTime >= PROGRESS_INTERVAL_MS || task.downloadedBytes == totalBytes) {
                            task.lastProgressTime = now
                            // Progress goes only to the batch that queued this task, not to other
                            // batches watching the same URL.
                            postTaskProgress(task, task.downloadedBytes, totalBytes, task.progress, batchId)
                        }
                    }
                }
            }

            response.close()

            if (totalBytes > 0L && tmpFile.length() != totalBytes) {
                AppLog.warn(
                    TAG,
                    "文件大小不匹配: 期望=" + totalBytes + ", 实际=" + tmpFile.length() + ", 删除 .tmp 并报失败"
                )
                tmpFile.delete()
                throw Exception("文件大小不匹配: 期望=" + totalBytes + ", 实际=" + tmpFile.length())
            }

            // 防御异常内容：MD5 与服务端不一致 → 说明本次落盘是坏文件，必须删除并报失败
            if (!verifyMd5(resolveDownloadUrl(task), tmpFile)) {
                AppLog.warn(TAG, "MD5 校验失败，删除 .tmp 并报失败: " + task.url)
                tmpFile.delete()
                throw Exception("MD5 校验失败，内容损坏: " + task.url)
            }

            if (!tmpFile.renameTo(targetFile)) {
                tmpFile.delete()
                throw Exception("重命名 .tmp 文件失败: " + tmpFile.absolutePath)
            }

            if (task.needUnzip
                && task.localPath.endsWith(".zip")) {
                try {
                    unzipFile(task.localPath)
                    AppLog.info(TAG, "解压成功: " + task.localPath)
                } catch (e: Exception) {
                    AppLog.error(TAG, "解压失败: " + task.localPath + " " + e.message)
                    throw Exception("解压失败: " + e.message)
                }
            }

            task.status = CocosDownloadStatus.SUCCESS
            completeDependentBatches(task, task.url)
            activeCalls.remove(task.url)
            AppLog.info(TAG, "下载完成: " + task.url)

        } catch (e: Exception) {
            if (task.status == CocosDownloadStatus.CANCELLED) {
                AppLog.info(TAG, "下载被取消(catch): " + task.url)
                cancelDependentBatches(task, "下载已被用户取消", task.url)
                activeCalls.remove(task.url)
                return
            }

            if (switchToNextDomain(task)) {
                task.downloadedBytes = 0
                task.progress = 0f
                return runBatchTask(task, batchId, totalTasks)
            }

            if (isRetryableError(e) && task.retryCount < MAX_RETRY_COUNT) {
                task.retryCount++
                AppLog.warn(TAG, "下载失败, 开始重试下载 (${task.retryCount}/$MAX_RETRY_COUNT): " + task.url + " " + e.message)
                task.downloadedBytes = 0
                task.progress = 0f
                return runBatchTask(task, batchId, totalTasks)
            } else {
                AppLog.error(TAG, "下载失败: " + task.url + " " + e.message)
                // Final failure reaches every watching batch through failDependentBatches.
                task.status = CocosDownloadStatus.FAILED
                task.error = e
                failDependentBatches(task, e.message.toString(), task.url)
                activeCalls.remove(task.url)
            }
        }
    }

    /**
     * 标记依赖该 URL 的批次中的单个任务成功
     *
     * 当某个任务成功下载后，将其标记为成功并更新批次进度
     *
     * @param task 任务实例
     * @param url 关联的URL
     */
    private fun completeDependentBatches(task: DownloadTask, url: String) {
        forEachDependentBatch(url) { postTaskComplete(task, it) }
    }

    /**
     * 标记依赖该 URL 的批次中的单个任务失败
     *
     * @param task 任务实例
     * @param error 异常信息
     * @param url 关联的URL
     */
    private fun failDependentBatches(task: DownloadTask, error: String, url: String) {
        forEachDependentBatch(url) { postTaskFailed(task, error, it) }
    }

    private fun cancelDependentBatches(task: DownloadTask, error: String, url: String) {
        forEachDependentBatch(url) { postTaskCancelled(task, error, it) }
    }

    /** 对依赖该 URL 的每个批次发出回调并更新批次进度 */
    private fun forEachDependentBatch(url: String, post: (batchId: String) -> Unit) {
        // Checks that each batch still lists the URL, then posts the task event before
        // updateBatchProgress posts its own, so on the main thread a listener sees the task
        // callback before the matching onAllProgress.
        val batchIds = urlBatches[url] ?: return
        for (batchId in batchIds) {
            val urls = batchUrls[batchId] ?: continue
            if (urls.contains(url)) {
                post(batchId)
                updateBatchProgress(batchId, urls.size)
            }
        }
    }

    /**
     * A copy of the current values; later changes to the map do not alter the returned list.
     */
    fun getAllTasks(): List<DownloadTask> = tasks.values.toList()

    fun getTask(url: String): DownloadTask? = tasks[url]

    /**
     * Adds to the batch's set rather than replacing it, and being a set, it holds a given listener
     * at most once.
     */
    fun addBatchListener(batchId: String, callback: DownloadBatchListener) {
        val callbacks = batchCallbacks.getOrPut(batchId) { mutableSetOf() }
        callbacks.add(callback)
        AppLog.info(TAG, "批次监听器已添加: $batchId, 当前监听器数=${callbacks.size}")
    }

    /**
     * 计算文件的 MD5 摘要
     *
     * 使用 Base64 编码输出，与服务端 Content-MD5 头格式一致
     * 计算失败返回 null，上层据此跳过校验（兼容处理，不阻塞下载）
     */
    private fun computeMd5(file: File): String? {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            // Reads the whole file in 64 KB blocks; any I/O error yields null.
            FileInputStream(file).use { input ->
                val buffer = ByteArray(65536)
                var bytesRead: Int
                // Testing >= 0 keeps looping on a zero-byte read; only -1 at end of stream stops
                // the loop.
                while (input.read(buffer).also { bytesRead = it } >= 0) {
                    digest.update(buffer, 0, bytesRead)
                }
            }
            Base64.encodeToString(digest.digest(), Base64.NO_WRAP)
        } catch (e: Exception) {
            AppLog.error(TAG, "计算文件 MD5 失败: ${file.absolutePath}, ${e.message}")
            null
        }
    }

    /**
     * 发送 HEAD 请求获取服务端 Content-MD5
     *
     * 校验前置条件（任意一条不满足就返回 null 跳过校验）：
     * - Content-MD5 头存在且非空
     * - 响应未被 gzip / deflate 编码：否则 Content-MD5 是「编码后字节流」的 MD5，
     *   与解码后落盘的文件 MD5 不可比
     *
     * 任一异常（网络失败、请求超时等）都返回 null 跳过校验（不阻塞下载业务）
     */
    private fun fetchRemoteMd5(url: String): String? {
        return try {
            // A HEAD request returns headers only, so the checksum is obtained without downloading
            // the file again.
            val request = Request.Builder()
                .url(url)
                .head()
                .build()
            val response = HTTP_CLIENT.newCall(request).execute()
            val md5 = response.header("Content-MD5")
            val encoding = response.header("Content-Encoding")
            // The response is closed before any early return, so the connection is not held.
            response.close()
            if (md5.isNullOrEmpty()) {
                AppLog.error(TAG, "远端未返回 Content-MD5，可能是 Multipart/Appendable 对象或 CDN 过滤: $url")
                return null
            }
            // "identity" means no encoding and is treated like an absent header.
            if (!encoding.isNullOrEmpty() && !encoding.equals("identity", ignoreCase = true)) {
                AppLog.error(TAG, "远端返回 Content-Encoding=$encoding，MD5 可比性不可靠，跳过校验: $url")
                return null
            }
            AppLog.info(TAG, "远端 Content-MD5=$md5, url=$url")
            return md5
        } catch (e: Exception) {
            AppLog.error(TAG, "HEAD 请求获取 Content-MD5 失败，跳过 MD5 校验: ${e.message}, url=$url")
            null
        }
    }

    /**
     * MD5 校验总入口
     *
     * 流程：HEAD 取远端 MD5 → 远端 MD5 为 null 则直接返回 true（兼容不返回
     * Content-MD5 的接口）→ 本地 MD5 为 null 也直接返回 true（兼容计算
     * 失败不阻塞下载）→ 否则比较两者是否相等
     *
     * @return true 表示校验通过或跳过，false 表示确认不一致
     */
    private fun verifyMd5(url: String, file: File): Boolean {
        // DEBUG is a compile-time false, so this line never returns.
        if (DEBUG) return true

        val remoteMd5 = fetchRemoteMd5(url) ?: return true
        val localMd5 = computeMd5(file)
        if (localMd5 == null) {
            AppLog.warn(TAG, "本地 MD5 计算失败，跳过校验 (兼容处理): ${file.absolutePath}")
            return true
        }
        // Case matters because Base64 text is case-sensitive.
        val matched = remoteMd5.equals(localMd5, ignoreCase = false)
        if (!matched) {
            AppLog.error(TAG, "MD5 不匹配: url=$url, 期望=$remoteMd5, 实际=$localMd5")
        } else {
            AppLog.info(TAG, "MD5 校验通过: url=$url")
        }
        return matched
    }

    companion object {
        private const val TAG = "CocosDownloadManager"
        /**
         * Extra attempts after the first for retryable errors, counted per task object.
         */
        private const val MAX_RETRY_COUNT = 3
        /**
         * Used for the download read buffer, the file output buffer and zip copying.
         */
        private const val BUFFER_SIZE = 8192
        /** 下载专用 OkHttpClient */
        private val HTTP_CLIENT: OkHttpClient = OkHttpClient.Builder()
                .eventListenerFactory { CallEventListener() }
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()

        /**
         * Pool size until setMaxConcurrency changes it.
         */
        private const val DEFAULT_MAX_CONCURRENT = 3
        /**
         * Appended to localPath for the partial file, so foo.zip downloads into foo.zip.tmp.
         */
        private const val TEMP_SUFFIX = ".tmp"

        /** 需要启用 CDN 域名切换的源站域名 */
        private const val CDN_HOST = "origin.cdn.example"
        /**
         * 进度回调节流间隔(毫秒)
         * 距上次发送超过此值才 mainHandler.post
         * 最后一块总会发送(靠 task.downloadedBytes == total 条件)，确保进度最终能达到 100%
         */
        private const val PROGRESS_INTERVAL_MS = 100L

        /** 为 true 时跳过 MD5 校验（调试用） */
        private const val DEBUG = false

        /**
         * 获取单例实例
         *
         * @return CocosDownloadManager 单例实例
         */
        @JvmStatic
        @ApiMarker
        fun getInstance(): CocosDownloadManager {
            return SingletonHolder.getInstance()
        }

        /** Cancels the files of batch [batchId] that are still downloading. */
        @JvmStatic
        fun cancel(batchId: String) {
            val manager = getInstance()
            // Cancels by URL through cancelTask, so a URL shared with another batch is cancelled
            // for that batch as well; toList copies the set before iterating.
            manager.batchUrls[batchId]?.toList()?.forEach { manager.cancelTask(it) }
        }
    }
}
