package com.gardenor.basiclib.util.cocos

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.gardenor.basiclib.bean.cocos.CocosUploadDownloadErrorBean
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.util.StoragePaths
import download.listener.BatchDownloadListener
import download.listener.DownloadBatchListener
import download.listener.DownloadTask
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Cocos 专用下载工具
 * - 支持批量下载
 */
object CocosDownloadHelper {

    private const val TAG = "CocosDownloadHelper"
    private const val TEMP_SUFFIX = ".tmp"

    // 主线程 Handler
    private val mainHandler = Handler(Looper.getMainLooper())

    private var mainTasks = ConcurrentHashMap<String, BatchDownloadListener>()

    // 组件资源下载任务记录
    private val componentTasks = ConcurrentHashMap<String, BatchDownloadListener>()


    /**
     * 根据资源的KEY获取本地的远程目录
     */
    @JvmStatic
    fun getRemoteResName(key: String?): String? {
        if (TextUtils.isEmpty(key)) return key

        if (key!!.startsWith("res/cocos/")) return key

        var resName = key

        // Examples: "/sdcard/x/res/cocos/p/a.png" becomes "res/cocos/p/a.png", and
        // "/data/cocos/package/p/a.png" becomes "res/cocos/package/p/a.png". A key with neither
        // marker is returned unchanged.
        if (resName.contains("res/cocos")) { //  远程目录转成本地目录
            resName = key.substring(key.indexOf("res/cocos"))
        } else if (resName.contains("cocos/package/")) { // 本地目录转成远程目录
            resName = key.substring(key.indexOf("cocos/package/"))
            resName = "res/$resName"
        }

        return resName
    }

    /**
     * 获取zip路径
     */
    @JvmStatic
    private fun getZipLocalPathOf(zipUrl: String, moduleName: String): String {
        var fileName = remoteUrlKeyOf(zipUrl)

        // The comparison is case-sensitive. "p/a" becomes "p/a.zip", and "p/a.ZIP" becomes
        // "p/a.ZIP.zip".
        if (!TextUtils.equals(File(fileName).extension, "zip")) { // 检查是否为zip文件
            fileName = String.format("%s.zip", fileName)
        }

        // The result is "<remoteRunPath>/<moduleName>/<key>.zip". The same string keys
        // componentTasks, so addComponentTasks, cancelTaskOf and finishDownload must all derive it
        // from the same arguments.
        val parentDir = "${StoragePaths.getRemoteRunPath()}/$moduleName"
        return "$parentDir/$fileName"
    }


    /**
     * 获取图片的本地路径
     */
    @JvmStatic
    private fun getImageLocalPathOf(url: String?): String? {
        // 如果url没有资源
        if (TextUtils.isEmpty(url)) return url

        // 不是远程资源，
        if (url!!.startsWith("res/cocos/")) { // 本身就是本地资源
            return StoragePaths.getLocalPath(url)
        }

        val moduleName = getRelativePathOf(url, getRemoteResName(url) ?: url)

        return "${StoragePaths.getRemoteRunPath()}$moduleName"
    }

    /**
     * 获取模块相对路径（从 res 开始）
     */
    @JvmStatic
    private fun getRelativePathOf(url: String?, key: String): String {
        if (url.isNullOrBlank()) url

        if (!url?.startsWith("http")!!) return url

        val filePath = url.substringAfter("$TAG/", "")
        if (TextUtils.isEmpty(filePath)) url

        // The key's directory is removed first, then the url's directory. For example, key
        // "res/cocos/p/a.png" becomes "/a.png". The leading "/" is kept, which is why the caller
        // joins it to the run path without a separator.
        return key.replace(key.substringBeforeLast("/"), "")
            .replace(filePath.substringBeforeLast("/"), "")
    }

    /**
     * 根据必选包的业务包名获取本地存储的包路径
     */
    @JvmStatic
    fun getLocalZipFileOf(bizzPackageName: String): File? {
        // The file is not checked for existence. Only an empty name or an exception yields null.
        return try {
            if (TextUtils.isEmpty(bizzPackageName)) return null

            File("${StoragePaths.getRemoteDLCPath()}/$bizzPackageName")
        } catch (ignore: Exception) {
            null
        }
    }

    /**
     * 取消指定包名下载
     */
    @JvmStatic
    fun cancelTaskOf(bizzPackageName: String, reason: String) {
        val key = getZipLocalPathOf(bizzPackageName, reason)
        val downloadListener = getComponentTasks()[key]
        // The manager cancel always runs. Cancelling the listener and dropping the record happen
        // only when a listener is stored under the derived key.
        CocosDownloadManager.cancel(bizzPackageName)
        if (downloadListener != null) {
            downloadListener.cancel()
            getComponentTasks().remove(key)
        }
    }

    /**
     * 根据远程的url链接获取key
     */
    @JvmStatic
    fun remoteUrlKeyOf(url: String?): String? {
        // The http check comes first, so an http url that also contains "res/cocos/" is keyed by
        // the text after "CocosDownloadHelper/". When that segment is absent, the whole url is
        // returned. Only null or empty input gives null.
        return when {
            url.isNullOrEmpty() -> return null
            url.startsWith("http") -> url.substringAfter("$TAG/")
            url.contains("res/cocos/") -> url.substringAfter("res/cocos/")
            url.contains("cocos/package/") -> url.substringAfter("cocos/package/")
            else -> url
        }
    }

    /**
     * 移动复制下载好的资源
     */
    @JvmStatic
    private fun movePackageOf(localZipPath: String): Boolean {
        // Relies on the unzip directory being the zip path minus ".zip". getZipLocalPathOf always
        // ends its result with ".zip", so lastIndexOf never returns -1 for those paths.
        val zipDir = File(localZipPath.substring(0, localZipPath.lastIndexOf(".zip")))
        if (!zipDir.exists()) return false
        val zipDirAbsolutePath = zipDir.absolutePath

        // 判读下载好的文件的绝对路径是否包含了（res/cocos/project/...或res/cocos/component/...） 或（res/project/... 或 res/component/...）
        // 如果包含了（res/...）意味着下载的zip文件包含了cocos字段
        // 这种情况下，需要将zip包所在的文件夹移动到本地目录（res/cocos/...）

        val regex = """remote/res/(cocos|project|component|trial-project|trial-component|genbook)/.*""".toRegex()
        // Regex matches() must cover the whole string, so WITH_COCOS applies only when
        // localZipPath itself begins with "remote/res/" followed by one of the listed folders. A
        // path with anything in front of "remote/res/" falls through to the contains checks.
        val moveType = if (regex.matches(localZipPath)) {
            MoveType.WITH_COCOS

            // 直接绝对路径下的文件移动到本地目录
        } else if (zipDirAbsolutePath.contains("res/cocos/")
            || zipDirAbsolutePath.contains("res/project/")
            || zipDirAbsolutePath.contains("res/trial-project/")
            || zipDirAbsolutePath.contains("res/genbook/")
            || zipDirAbsolutePath.contains("res/component/")
        ) {
            MoveType.WITHOUT_COCOS

            // 未知绝对路径，不进行移动
        } else {
            MoveType.UNKNOWN
        }

        AppLog.info(TAG, "movePackageOf: localZipPath=${localZipPath}， zipDirAbsolutePath=$zipDirAbsolutePath,  moveType=$moveType")

        return when (moveType) {
            MoveType.WITH_COCOS -> {
                // WITH_COCOS moves the parent of the unzipped directory into the remote res path.
                // WITHOUT_COCOS moves the directory itself into the local res path.
                FileArchiveHelper.moveDirs(zipDir.parent.toString(), StoragePaths.getRemoteResPath())
            }
            MoveType.WITHOUT_COCOS -> {
                FileArchiveHelper.moveDirs(zipDir.absolutePath, StoragePaths.getLocalResPath())
            }
            else -> {
                // UNKNOWN leaves the unzipped files where they are and still returns true.
                true
            }
        }
    }

    enum class MoveType {
        UNKNOWN,
        WITH_COCOS,
        WITHOUT_COCOS
    }

    // 执行解压（同步）
    @JvmStatic
    @Throws(IOException::class)
    private fun unzipFileOf(zipFile: File, unZipFilePath: String, overwrite: Boolean) {
        FileArchiveHelper.unzipFile(zipFile, unZipFilePath, overwrite)
    }

    /*
     * 判断解压文件是否有结果
     */
    private fun checkFileExists(zipFilePath: String): Boolean {
        // A path with no dot, or only a leading dot, gives false. Otherwise "a/b.zip" checks
        // whether "a/b" exists.
        val indexOf = zipFilePath.lastIndexOf(".")
        return if (indexOf <= 0) false else {
            val file = File(zipFilePath.substring(0, indexOf))
            file.exists()
        }
    }

    /**
     * 设置当前下载的所有资源集合
     */
    @JvmStatic
    fun setMainTasks(tasks: ConcurrentHashMap<String, BatchDownloadListener>) {
        // Replaces the map reference itself, so later reads see the new map rather than a copy.
        this.mainTasks = tasks
    }

    /**
     * 获取主线程 Handler
     */
    @JvmStatic
    fun getMainHandler(): Handler {
        return mainHandler
    }

    /**
     * 获取当前已下载的所有组件资源
     */
    @JvmStatic
    fun getComponentTasks(): ConcurrentHashMap<String, BatchDownloadListener> {
        return componentTasks
    }

    /**
     * 是否需要更新任务
     */
    @JvmStatic
    fun shouldUpdate(url: String): Boolean {
        // 如果任务不存在，可以更新，否则不更新
        return !componentTasks.containsKey(remoteUrlKeyOf(url))
    }

    /**
     * 添加组件下载任务,用包的名称作为key，不需要用资源名称作为key
     */
    @JvmStatic
    fun addComponentTasks(
        tasks: List<VersionPackageBean.Data>?,
        listener: BatchDownloadListener?
    ) {
        if (listener == null) return
        tasks?.forEach {
            // Every package in the list maps to the same listener, and a later package with the
            // same derived key overwrites an earlier one.
            componentTasks[getZipLocalPathOf(it.zip_url, it.zip_name)] = listener
        }
    }

    // 内部回调扩展：添加初始时间和组件资源信息
    class OptionalDownloadCallback(
        private val listener: BatchDownloadListener?,
        private val totalBytes: AtomicLong,
        private val packageName: String,
        private val taskKey: String,
        private val errors: ArrayList<CocosUploadDownloadErrorBean>,
        private val startTime: Long,
        private val coreDurationMs: Long,
        private val coreFileCount: Int,
        private val coreSizeMb: String
    ) : DownloadBatchListener {

        companion object {

            /**
             * Runs on a worker thread started per completed task, and every listener callback is
             * posted to the main thread. A savePath without ".zip", or a zip that no longer
             * exists, skips unzipping and reports completion directly.
             */
            private fun finishDownload(
                task: DownloadTask,
                packageName: String,
                taskKey: String,
                listener: BatchDownloadListener?,
            ) {
                try {
                    // 解压组件zip
                    if (task.savePath.endsWith(".zip")) {

                        val zipFile = File(task.savePath)
                        // 解压目标路径
                        val unzipFilePath = getZipLocalPathOf(task.url, packageName)

                        if (zipFile.exists() && !TextUtils.isEmpty(unzipFilePath)) {
                            try {
                                AppLog.info(TAG, "开始后台解压可选资源: ${task.url}， savePath=${task.savePath}")

                                // 解压并移动资源，异常时删除zip包
                                unzipFileOf(zipFile, unzipFilePath, false)
                                // Completion is posted whatever movePackageOf returns.
                                movePackageOf(unzipFilePath)

                            } catch (e: Exception) {
                                //删除压缩包
                                val result = zipFile.delete()
                                AppLog.info(TAG, "删除压缩包 path=${zipFile.absolutePath} result=$result")

                                // 解压失败,返回失败，移除tasks
                                val msg = "解压失败: ${task.url} ${e.message}"
                                AppLog.error(TAG, msg)
                                getComponentTasks().remove(taskKey)
                                getMainHandler().post { notifyFailed(listener, task, msg) }
                                // Returning here keeps the completion callback below from also
                                // being posted after a failure.
                                return
                            }
                        }
                    }
                    // 下载完成回调
                    getMainHandler().post { notifyComplete(listener, task) }
                } catch (e: Exception) {
                    AppLog.error(TAG, "处理下载后出错: ${task.url} ${e.message}")
                    getMainHandler().post { notifyError(listener, task, e) }
                }
            }

            private fun notifyFailed(listener: BatchDownloadListener?, task: DownloadTask, errorMsg: String) {
                listener?.onTaskFailed(task, errorMsg)
            }

            private fun notifyComplete(listener: BatchDownloadListener?, task: DownloadTask) {
                listener?.onTaskComplete(task)
            }

            private fun notifyError(listener: BatchDownloadListener?, task: DownloadTask, e: Exception) {
                listener?.onTaskFailed(task, e.message.toString())
            }
        }


        override fun onTaskStart(task: DownloadTask) {
            listener?.onTaskStart(task)
        }

        override fun onTaskProgress(
            task: DownloadTask,
            downloadedSize: Long,
            totalSize: Long,
            progress: Float
        ) {
            listener?.onTaskProgress(task, downloadedSize, totalSize, progress)
        }

        override fun onTaskComplete(task: DownloadTask) {
            // 累计字节数
            val file = File(task.savePath)
            if (file.exists()) {
                // Size is taken from the downloaded file before unzipping. The counter is shared
                // by all tasks in the batch.
                totalBytes.addAndGet(file.length())
            }
            Thread { finishDownload(task, packageName, taskKey, listener) }.start()
        }

        override fun onTaskFailed(task: DownloadTask, error: String?) {
            // 去重添加错误
            if (!errors.any { it.url == task.url }) {
                errors.add(CocosUploadDownloadErrorBean().apply {
                    url = task.url
                    error_msg = error
                })
            }
            listener?.onTaskFailed(task, error)
        }

        override fun onTaskCancelled(task: DownloadTask, error: String?) {
            AppLog.info(TAG, "可选资源下载被取消: ${task.url}")
            listener?.onTaskCancelled(task, error)
        }

        override fun onAllStart(tasks: List<DownloadTask>) {
            listener?.onAllStart(tasks)
        }

        override fun onAllProgress(completed: Int, total: Int, overallProgress: Float) {
            listener?.onAllProgress(completed, total, overallProgress)
        }

        /**
         * The time report must reach the listener before onAllComplete. Duration runs from
         * startTime to this call.
         */
        override fun onAllComplete(tasks: List<DownloadTask>) {
            val optionalDur = System.currentTimeMillis() - startTime
            // Example: 3145728 bytes gives "3.00". The default locale decides the decimal
            // separator.
            val optionalMb = String.format("%.2f", totalBytes.get() / (1024.0 * 1024.0))

            // ⭐ 核心结果打印（必聚合）
            AppLog.info(
                TAG,
                "可选资源下载完成, " +
                        "核心[耗时=${coreDurationMs}ms, 文件数=${coreFileCount}, 大小=${coreSizeMb}MB], " +
                        "可选[耗时=${optionalDur}ms, 文件数=${tasks.size}, 大小=${optionalMb}MB], " +
                        "错误数=${errors.size}"
            )

            // ⭐ 关键：把核心汇总信息传给业务层
            listener?.onOptionalDownloadTimeReport(
                coreDownloadDuration = coreDurationMs,
                coreDownloadCount = coreFileCount,
                coreDownloadFileLength = coreSizeMb,
                optionalDownloadDuration = optionalDur,
                optionalDownloadCount = tasks.size,
                optionalDownloadFileLength = optionalMb,
                errors = errors
            )

            // ⚠️ 原始回调要放在后面（最后才回调）
            listener?.onAllComplete(tasks)
        }
    }

}
