/*
 * Plans, downloads, unpacks and reports Cocos lesson resources, and maps resource URLs and keys to
 * local paths. downloadAllWithPriority splits the resource list into required and optional parts
 * and queues core and template packages plus required files with CocosDownloadManager. It unzips
 * packages inside the task callback and, after every task has finished, posts a main-thread check
 * that reports timings and then starts the optional batch through downloadOptionalResources.
 * SpUtil entries remember which package URLs were unpacked, so later calls skip them. packageTasks
 * and componentTasks hold listeners per zip path and per component, and OptionalDownloadCallback
 * and LoggingDownloadListener wrap a BatchDownloadListener with unzipping, error collection,
 * timing and bookkeeping.
 */
package com.gardenor.basiclib.util.cocos

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Pair
import com.gardenor.basiclib.bean.cocos.CocosTemplatePackageBean
import com.gardenor.basiclib.bean.cocos.CocosTemplateResourceBean
import com.gardenor.basiclib.bean.cocos.CocosUploadDownloadErrorBean
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.SpUtil
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.StoragePaths
import download.listener.BatchDownloadListener
import download.listener.DownloadBatchListener
import download.listener.DownloadTask
import download.listener.DownloadTaskCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.ZipFile
import kotlin.jvm.internal.Ref

/**
 * Cocos 专用下载工具
 * - 支持批量下载
 * 整堂课 cocos 资源下载辅助类
 */
object CocosDownloadHelper {

    private const val TAG = "CocosDownloadHelper"
    private const val TEMP_SUFFIX = ".tmp"
    private const val PREF_NAME = "cocos_core_data"
    /**
     * Both keys live in the PREF_NAME store. The template key is combined with each package's
     * uniq, so every template package keeps its own entry, while only one core package URL is
     * remembered at a time.
     */
    private const val CORE_PACKAGE_KEY = "cocos_core_package_v2"
    private const val TEMPLATE_PACKAGE_KEY = "cocos_template_package_v2"

    /** 内容中台域名的资源统一放在 Host 目录下 */
    private const val CONTENT_HOST = "content-mid.example"
    private const val HOST_DIR = "Host"

    // 主线程 Handler
    private val mainHandler = Handler(Looper.getMainLooper())

    private var mainTasks = ConcurrentHashMap<String, BatchDownloadListener>()

    // 组件资源下载任务记录
    private val packageTasks = ConcurrentHashMap<String, BatchDownloadListener>()

    /** 按组件名记录的下载批次 */
    private val componentTasks: MutableMap<String, BatchDownloadInfo> = LinkedHashMap()


    /**
     * 根据资源的KEY获取本地的远程目录
     */
    @JvmStatic
    fun getRemoteResName(key: String?): String? {
        // Null or empty keys come back unchanged.
        if (TextUtils.isEmpty(key)) return key

        if (key!!.startsWith("res/cocos/")) return key

        var resName = key

        // Example: "a/b/res/cocos/x.png" becomes "res/cocos/x.png", and "a/cocos/package/p.zip"
        // becomes "res/cocos/package/p.zip"; a key with neither marker is returned as it is.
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

        // Example: a key "comp/a" becomes "comp/a.zip", while "comp/a.zip" is kept; File.extension
        // is the text after the last dot of the last name part.
        if (!TextUtils.equals(File(fileName).extension, "zip")) { // 检查是否为zip文件
            fileName = String.format("%s.zip", fileName)
        }

        // The result is "<remoteRunPath>/<moduleName>/<key>.zip". The same string keys
        // packageTasks, so addComponentTasks, cancelTaskOf and finishDownload must all derive it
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
            // Keys already in the res/cocos/ form resolve against the local resource root, not the
            // remote run path.
            return StoragePaths.getLocalPath(url)
        }

        // When getRemoteResName gives null, the url itself serves as the key.
        val moduleName = getRelativePathOf(url, getRemoteResName(url) ?: url)

        return "${StoragePaths.getRemoteRunPath()}$moduleName"
    }

    /**
     * 获取模块相对路径（从 res 开始）
     */
    @JvmStatic
    private fun getRelativePathOf(url: String?, key: String): String {
        if (url.isNullOrBlank()) url

        // Anything that does not start with "http" is returned unchanged.
        if (!url?.startsWith("http")!!) return url

        val filePath = url.substringAfter("$TAG/", "")
        if (TextUtils.isEmpty(filePath)) url

        // Cutting the key's directory part away leaves its last segment with a leading slash; for
        // example, key "res/cocos/a/b.png" gives "/b.png" before the second replacement.
        // getImageLocalPathOf appends this directly to the remote run path.
        return key.replace(key.substringBeforeLast("/"), "")
            .replace(filePath.substringBeforeLast("/"), "")
    }

    /**
     * 根据必选包的业务包名获取本地存储的包路径
     */
    @JvmStatic
    fun getLocalZipFileOf(bizzPackageName: String): File? {
        return try {
            if (TextUtils.isEmpty(bizzPackageName)) return null

            // Only the path under the DLC directory is built; existence is not checked, so a File
            // comes back even when nothing was downloaded. Null is returned only for an empty
            // name.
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
        // bizzPackageName and reason fill the zipUrl and moduleName slots of getZipLocalPathOf. A
        // listener registered by addComponentTasks is found only when they equal its zip_url and
        // zip_name.
        val key = getZipLocalPathOf(bizzPackageName, reason)
        val downloadListener = getComponentTasks()[key]
        // The manager is told to cancel whether or not a listener was registered under the key.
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
        // Null or empty gives null. For http URLs, the TAG text followed by "/" marks where the
        // key starts, and substringAfter returns the whole URL when that marker is missing.
        // Example: a URL ending in "/CocosDownloadHelper/comp/a.zip" gives "comp/a.zip", and
        // "x/res/cocos/a.png" gives "a.png".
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
        // The unpacked directory is the zip path cut at its last ".zip", e.g. ".../m/comp/a.zip"
        // gives ".../m/comp/a". If that directory does not exist, nothing moves and false is
        // returned.
        val zipDir = File(localZipPath.substring(0, localZipPath.lastIndexOf(".zip")))
        if (!zipDir.exists()) return false
        val zipDirAbsolutePath = zipDir.absolutePath

        // 判读下载好的文件的绝对路径是否包含了（res/cocos/project/...或res/cocos/component/...） 或（res/project/... 或 res/component/...）
        // 如果包含了（res/...）意味着下载的zip文件包含了cocos字段
        // 这种情况下，需要将zip包所在的文件夹移动到本地目录（res/cocos/...）

        val regex = """remote/res/(cocos|project|component|trial-project|trial-component|genbook)/.*""".toRegex()
        // Regex.matches needs the whole localZipPath to fit, so WITH_COCOS is chosen only for
        // paths that begin with "remote/res/" followed by one of the listed names.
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

        // WITH_COCOS moves the parent of the unpacked directory into the remote resource root, and
        // WITHOUT_COCOS moves the unpacked directory itself into the local resource root; in both
        // cases the result is what FileArchiveHelper.moveDirs reports. UNKNOWN counts as success
        // with nothing moved.
        return when (moveType) {
            MoveType.WITH_COCOS -> {
                FileArchiveHelper.moveDirs(zipDir.parent.toString(), StoragePaths.getRemoteResPath())
            }
            MoveType.WITHOUT_COCOS -> {
                FileArchiveHelper.moveDirs(zipDir.absolutePath, StoragePaths.getLocalResPath())
            }
            else -> {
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
        // IOExceptions from FileArchiveHelper propagate, and finishDownload catches them to delete
        // the zip and report a failure.
        FileArchiveHelper.unzipFile(zipFile, unZipFilePath, overwrite)
    }

    /*
     * 判断解压文件是否有结果
     */
    private fun checkFileExists(zipFilePath: String): Boolean {
        // Checks the path minus its last extension, e.g. "a/b.zip" checks "a/b". A path with no
        // dot, or whose only dot is at index 0, gives false.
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
        // The whole map reference is replaced, not merged.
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
        // Returns packageTasks, the map keyed by zip paths, not componentTasks, which is keyed by
        // component name.
        return packageTasks
    }

    /**
     * 是否需要更新任务
     */
    @JvmStatic
    fun shouldUpdate(url: String): Boolean {
        // 如果任务不存在，可以更新，否则不更新
        return !packageTasks.containsKey(remoteUrlKeyOf(url))
    }

    /**
     * 添加组件下载任务,用包的名称作为key，不需要用资源名称作为key
     */
    @JvmStatic
    fun addComponentTasks(
        tasks: List<VersionPackageBean.Data>?,
        listener: BatchDownloadListener?
    ) {
        // With a null listener nothing is registered. Every entry of the list shares the same
        // listener under its getZipLocalPathOf(zip_url, zip_name) key, and cancelTaskOf or an
        // unzip failure in finishDownload removes it again.
        if (listener == null) return
        tasks?.forEach {
            packageTasks[getZipLocalPathOf(it.zip_url, it.zip_name)] = listener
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

        /**
         * These helpers run on a thread started for each completed task. Every listener
         * notification they make is posted to the main Handler, so the wrapped listener receives
         * onTaskComplete and onTaskFailed for zips on the main thread.
         */
        companion object {

            /**
             * Unzips a finished .zip into the path derived from its URL and packageName, then
             * moves the unpacked folder with movePackageOf. Exactly one of complete or failed is
             * posted per task.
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

                        // When the file is missing or no target path was derived, the task is
                        // still reported as complete, with nothing unpacked.
                        if (zipFile.exists() && !TextUtils.isEmpty(unzipFilePath)) {
                            try {
                                AppLog.info(TAG, "开始后台解压可选资源: ${task.url}， savePath=${task.savePath}")

                                // 解压并移动资源，异常时删除zip包
                                unzipFileOf(zipFile, unzipFilePath, false)
                                movePackageOf(unzipFilePath)

                            } catch (e: Exception) {
                                //删除压缩包
                                val result = zipFile.delete()
                                AppLog.info(TAG, "删除压缩包 path=${zipFile.absolutePath} result=$result")

                                // 解压失败,返回失败，移除tasks
                                val msg = "解压失败: ${task.url} ${e.message}"
                                AppLog.error(TAG, msg)
                                // The listener registered under taskKey is dropped, and the early
                                // return keeps onTaskComplete from also being posted.
                                getComponentTasks().remove(taskKey)
                                getMainHandler().post { notifyFailed(listener, task, msg) }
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
                // A null exception message is reported as the text "null", because toString is
                // called on the nullable message.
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

        /**
         * The size is read before finishDownload runs, because an unzip failure deletes the zip.
         * Unzipping on a new thread keeps the download callback thread free.
         */
        override fun onTaskComplete(task: DownloadTask) {
            // 累计字节数
            val file = File(task.savePath)
            if (file.exists()) {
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

        override fun onAllComplete(tasks: List<DownloadTask>) {
            // Elapsed time since startTime, which the creator of this callback supplies;
            // coreDurationMs and the other core values are only passed through.
            val optionalDur = System.currentTimeMillis() - startTime
            // Example: 3145728 bytes gives "3.00", with a dot in every locale.
            val optionalMb = String.format(Locale.US, "%.2f", totalBytes.get() / (1024.0 * 1024.0))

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

    /**
     * 根据URL生成文件名
     */
    private fun getFileNameFromUrl(url: String): String {
        return try {
            val path = URL(url).path
            // The last path segment is the name; a URL whose path ends in "/" gives "download".
            path.substring(path.lastIndexOf('/') + 1).takeIf { it.isNotEmpty() } ?: "download"
        } catch (e: Exception) {
            // An unparsable URL gets the current time in milliseconds as its name, so two failures
            // within the same millisecond give the same name.
            AppLog.error(TAG, "Failed to parse URL: $url  ${e.message}")
            "${System.currentTimeMillis()}"
        }
    }

    /**
     * 根据URL生成保存路径
     *
     * 规则：
     * - host 为内容中台域名的：保存在 Host 目录下，再按 path 创建对应子目录
     * - 其他 host：先以 host 创建文件夹，再按 path 创建对应子目录
     *
     * @param url 文件下载路径
     * @param baseSavePath 保存位置根路径
     * @return 最终文件的绝对路径（含目录结构与文件名）
     */
    private fun getLocalPath(url: String, baseSavePath: String): String {
        return try {
            val urlObj = URL(url)
            val host = urlObj.host ?: ""
            val path = urlObj.path
            // 去掉 path 开头的 "/" 作为相对路径
            val relativePath = path.removePrefix("/")
            // 根据 host 规则确定父目录：内容中台用 Host，其他用 host
            val parentDirName = when {
                // Example: a URL with host h and path /a/b/c.png under base B maps to
                // B/h/a/b/c.png, or to B/Host/a/b/c.png when h equals CONTENT_HOST; with no host,
                // it maps to B/a/b/c.png.
                host == CONTENT_HOST -> HOST_DIR
                host.isNotEmpty() -> host
                else -> null
            }
            // 构建最终路径：baseSavePath/[host或Host]/relativePath
            val finalPath = if (parentDirName != null) {
                File(baseSavePath, "$parentDirName/$relativePath").absolutePath
            } else {
                File(baseSavePath, relativePath).absolutePath
            }
            AppLog.info(TAG, "本地路径 $url -> $finalPath")
            finalPath
        } catch (e: Exception) {
            AppLog.error(TAG, "URL解析失败: $url  ${e.message}")
            val fileName = getFileNameFromUrl(url)
            // When parsing fails, only the file name is kept, placed directly under baseSavePath
            // with no subfolders.
            File(baseSavePath, fileName).absolutePath
        }
    }

    /**
     * 根据zip包的URL生成本地路径
     * 规则与 getLocalPath 相同，但去掉 .zip 后缀
     *
     * @param url 文件下载路径
     * @param baseSavePath 保存位置根路径
     * @return 去掉 .zip 后缀的绝对路径
     */
    private fun getZipLocalPath(url: String, baseSavePath: String): String {
        return try {
            val urlObj = URL(url)
            val host = urlObj.host ?: ""
            val path = urlObj.path
            // 去掉 path 开头的 "/" 和结尾的 .zip 后缀
            val relativePath = path.removePrefix("/").removeSuffix(".zip")
            // 根据 host 规则确定父目录：内容中台用 Host，其他用 host
            val parentDirName = when {
                host == CONTENT_HOST -> HOST_DIR
                host.isNotEmpty() -> host
                else -> null
            }
            // 构建最终路径：baseSavePath/[host或Host]/relativePath
            val finalPath = if (parentDirName != null) {
                // Example: host h and path /pkg/core.zip under base B give the directory
                // B/h/pkg/core, which is where downloadAllWithPriority unpacks that package.
                File(baseSavePath, "$parentDirName/$relativePath").absolutePath
            } else {
                File(baseSavePath, relativePath).absolutePath
            }
            AppLog.info(TAG, "本地路径 $url -> $finalPath")
            finalPath
        } catch (e: Exception) {
            AppLog.error(TAG, "URL解析失败: $url  ${e.message}")
            // Only a single trailing ".zip" is removed from the fallback name.
            val fileName = getFileNameFromUrl(url).removeSuffix(".zip")
            File(baseSavePath, fileName).absolutePath
        }
    }

    /**
     * 获取核心包资源存放的文件路径
     * baseSavePath/package-v2/打包url的SHA-256值/打包url的文件名
     *
     * @param baseSavePath 基础存储路径
     * @param packageUrl 核心包打包资源的url
     * @return 核心包资源的完整文件路径
     */
    private fun getCorePackageDir(baseSavePath: String, packageUrl: String): String {
        // 计算 packageUrl 的 SHA-256 哈希值
        val digest = MessageDigest.getInstance("SHA-256")
        // SHA-256 gives 32 bytes, which become 64 hex characters. The same URL always maps to the
        // same folder, and two URLs ending in the same file name still get different folders.
        val hash = digest.digest(packageUrl.toByteArray(Charsets.UTF_8))
        val hashString = hash.joinToString("") { byteToHex(it) }

        // 构建目录：baseSavePath/package-v2/{hashString}/
        val packageV2Dir = File(baseSavePath, "package-v2")
        val hashDir = File(packageV2Dir, hashString)

        // 获取URL的文件名
        val fileName = getFileNameFromUrl(packageUrl)

        // 最终文件路径：{hashDir}/{fileName}
        val targetFile = File(hashDir, fileName)
        return targetFile.absolutePath
    }

    /**
     * byte 转两位小写 hex 字符串
     */
    private fun byteToHex(b: Byte): String = String.format("%02x", b.toInt() and 0xff)

    /**
     * 检查核心包是否已经下载
     */
    private fun isCorePackageDownloaded(downloadUrl: String): Boolean {
        // Exact string equality with the single stored core URL: any change of URL downloads the
        // package again, and with no stored value the result is false.
        val storedUrl = SpUtil.getString(PREF_NAME, CORE_PACKAGE_KEY)
        val result = storedUrl == downloadUrl
        AppLog.info(TAG, "核心包是否下载过=$result $downloadUrl")
        return result
    }

    /**
     * 检查模板包是否已经下载
     */
    private fun isTemplatePackageDownloaded(uniq: String, downloadUrl: String): Boolean {
        // The braces are literal text in the key, and saveTemplatePackageUrl builds the identical
        // string; both must stay the same or a saved package is never recognised.
        val key = "{$TEMPLATE_PACKAGE_KEY}_$uniq"
        val storedUrl = SpUtil.getString(PREF_NAME, key)
        val result = storedUrl == downloadUrl
        AppLog.info(TAG, "模板包是否下载过=$result key=$key 下载地址=$downloadUrl")
        return result
    }

    /**
     * 目录下只有一个有效子目录时，把该子目录中的内容移到目录根下
     * @param savePath 包保存路径
     */
    private fun movePackage(savePath: String) {
        // Flattens one level: if savePath holds exactly one real subdirectory, that subdirectory's
        // entries are moved up into savePath.
        if (TextUtils.isEmpty(savePath)) {
            AppLog.error(TAG, "movePackage failed: savePath is empty")
            return
        }

        // macOS 系统垃圾文件/目录，解压时可能产生，需过滤避免影响目录数量判断与误"移出"
        val systemTrash = setOf(".DS_Store", "__MACOSX", ".AppleDouble", ".LSOverride")
        // Names starting with "._" are treated as trash along with the listed names.
        fun isSystemTrash(f: File) = f.name in systemTrash || f.name.startsWith("._")

        try {
            val resDir = File(savePath)
            if (!resDir.exists() || !resDir.isDirectory) {
                AppLog.error(TAG, "movePackage failed: resDir does not exist or is not a directory")
                return
            }

            val files = resDir.listFiles()
            if (files == null || files.isEmpty()) return

            // 统计有效目录（已过滤系统垃圾），只有一个则移出，否则不做处理
            val formalDirCount = files.count { it.isDirectory && !isSystemTrash(it) }
            // Example: a folder holding "pkg/" and "__MACOSX/" counts one real directory and is
            // flattened; one holding "a/" and "b/" counts two and is left alone. Plain files in
            // the root are not counted.
            if (formalDirCount == 0 || formalDirCount >= 2) {
                AppLog.info(TAG, "movePackage skip: 有效目录数量为 $formalDirCount")
                return
            }

            // The same filter as the count, so this picks the one directory that was counted.
            val packageDir = files.first { it.isDirectory && !isSystemTrash(it) }

            packageDir.listFiles()?.forEach { file ->
                if (isSystemTrash(file)) {
                    AppLog.info(TAG, "Skip macOS system trash: ${file.name}")
                    return@forEach
                }
                val destFile = File(resDir, file.name)

                if (file.isDirectory) {
                    // The source directory is removed only when copyRecursively reports success,
                    // so a failed copy leaves the original in place.
                    if (file.copyRecursively(destFile, overwrite = true)) {
                        file.deleteRecursively()
                        AppLog.info(TAG, "Successfully moved directory: ${file.name}")
                    } else {
                        AppLog.error(TAG, "Failed to copy directory: ${file.name}")
                    }
                    return@forEach
                }

                // When renameTo returns false, the file is copied with overwrite and the original
                // deleted; an exception in that fallback leaves success false.
                var success = file.renameTo(destFile)
                if (!success) {
                    try {
                        file.copyTo(destFile, overwrite = true)
                        file.delete()
                        success = true
                    } catch (e: Exception) {
                        AppLog.error(TAG, "Fallback copy failed for ${file.name}: ${e.message}")
                    }
                }

                if (success) {
                    AppLog.info(TAG, "Successfully moved file: ${file.name}")
                } else {
                    AppLog.error(TAG, "Failed to move file: ${file.name}")
                }
            }

            // File.delete removes only an empty directory, so packageDir stays when any entry
            // failed to move or was trash skipped above.
            packageDir.delete()

            // 移出完成后，清除仍在 res 根目录下的系统垃圾，避免后续 update 数量误判
            resDir.listFiles()?.forEach { file ->
                if (isSystemTrash(file)) {
                    // Trash that came from the zip root is removed so later directory counts stay
                    // at one.
                    file.deleteRecursively()
                    AppLog.info(TAG, "Successfully removed system trash from root: ${file.name}")
                }
            }
        } catch (e: Exception) {
            AppLog.error(TAG, "movePackage error: ${e.message}")
        }
    }

    /**
     * 保存核心包下载地址
     */
    private fun saveCorePackageUrl(url: String) {
        SpUtil.putString(PREF_NAME, CORE_PACKAGE_KEY, url)
        AppLog.info(TAG, "保存核心包下载地址=$url")
    }

    /**
     * 保存模板包下载地址
     */
    private fun saveTemplatePackageUrl(uniq: String, url: String) {
        val key = "{$TEMPLATE_PACKAGE_KEY}_$uniq"
        AppLog.info(TAG, "保存模版包，key=$key 下载地址=$url")
        SpUtil.putString(PREF_NAME, key, url)
    }

    /**
     * 解压缩 zip 文件
     * @param zipFile zip 文件
     * @param targetDir 解压到的目标目录
     * @param delZipFile 解压后是否删除压缩包
     */
    private fun unzipFile(zipFile: File?, targetDir: String?, delZipFile: Boolean = true) {
        // A null file or target ends the call silently, with nothing extracted or deleted.
        if (zipFile == null || targetDir == null) {
            return
        }

        AppLog.info(TAG, "开始解压：zipFile=${zipFile.absolutePath}, 解压到=$targetDir")

        // 检测 zip 文件的编码（通过尝试读取文件名判断）
        val charset = detectZipCharset(zipFile)
        AppLog.info(TAG, "解压编码: $charset")

        val buffer = ByteArray(4096)
        var fileCount = 0
        // Computed once and used as the boundary for every entry's canonical path.
        val targetCanonicalPath = File(targetDir).canonicalPath
        ZipFile(zipFile, charset).use { zipFileObj ->
            val entries = zipFileObj.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                val entryName = entry.name
                val destFile = File(targetDir, entryName)
                // An entry such as "../x" resolves outside targetDir and is skipped rather than
                // written.
                if (!isInsideDir(destFile, targetCanonicalPath)) {
                    AppLog.warn(TAG, "跳过目标目录之外的条目: $entryName")
                    continue
                }

                if (entry.isDirectory) {
                    destFile.mkdirs()
                    AppLog.info(TAG, "解压目录: $entryName")
                    // 记录目录权限，不可执行时补上执行权限
                    try {
                        val canRead = destFile.canRead()
                        val canWrite = destFile.canWrite()
                        val canExecute = destFile.canExecute()
                        AppLog.info(TAG, " $entryName 目录权限: r=${canRead},w=${canWrite},x=${canExecute}")
                        if (!destFile.canExecute()) {
                            // ownerOnly false grants execute to all users, which is needed to
                            // traverse the directory.
                            destFile.setExecutable(true, false)
                            AppLog.info(TAG, "解压目录: $entryName 权限已修复: r=${destFile.canRead()},w=${destFile.canWrite()},x=${destFile.canExecute()}")
                        }
                    } catch (e: Exception) {
                        AppLog.warn(TAG, "修复目录权限失败 [$entryName]: ${e.message}")
                    }
                    continue
                }

                // 确保父目录存在
                val parentDir = destFile.parentFile
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs()
                }

                // 解压文件
                zipFileObj.getInputStream(entry).use { input ->
                    FileOutputStream(destFile).use { output ->
                        var bytesRead: Int
                        // read returns -1 at end of stream; the loop also stops on a 0-byte read.
                        while (input.read(buffer).also { bytesRead = it } > 0) {
                            output.write(buffer, 0, bytesRead)
                        }
                    }
                }
                fileCount++

                // 记录文件权限，不可读时补上读权限
                try {
                    val perm = "r=${destFile.canRead()},w=${destFile.canWrite()},x=${destFile.canExecute()}"
                    AppLog.info(TAG, " $entryName 文件权限: $perm")
                    if (!destFile.canRead()) {
                        // Readable for all users, again via ownerOnly false.
                        destFile.setReadable(true, false)
                        val fixedPerm = "r=${destFile.canRead()},w=${destFile.canWrite()},x=${destFile.canExecute()}"
                        AppLog.info(TAG, " $entryName 权限已修复: $fixedPerm")
                    }
                } catch (e: Exception) {
                    AppLog.warn(TAG, "修复文件权限失败 [$entryName]: ${e.message}")
                }

                AppLog.info(TAG, "解压文件[$fileCount]: $entryName (size: ${entry.size} bytes)")
            }
        }

        AppLog.info(TAG, "解压完成，共解压 $fileCount 个文件")

        // 删除压缩包
        if (zipFile.exists() && delZipFile) {
            try {
                // The 100 ms pause comes before the delete. An interrupt is only logged and the
                // delete is still tried; a failed delete leaves the zip and logs a warning.
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                AppLog.warn(TAG, "等待过程被中断: ${e.message}")
            }
            val deleted = zipFile.delete()
            AppLog.info(TAG, "删除压缩包 path=${zipFile.absolutePath} result=$deleted")
            if (!deleted) {
                AppLog.warn(TAG, "删除压缩包失败，文件可能被占用: ${zipFile.absolutePath}")
            }
        }
    }

    /**
     * 判断文件是否位于指定目录（规范路径）之内
     */
    private fun isInsideDir(file: File, dirCanonicalPath: String): Boolean {
        // Example with dir "/a/b": "/a/b" and "/a/b/c" are inside, while "/a/bc" is not, because a
        // separator is appended before the prefix test.
        val filePath = file.canonicalPath
        return filePath == dirCanonicalPath ||
                filePath.startsWith(dirCanonicalPath.removeSuffix(File.separator) + File.separator)
    }

    /**
     * 检测 zip 文件的编码
     * @param zipFile zip 文件
     * @return 检测到的 Charset
     */
    private fun detectZipCharset(zipFile: File): Charset {
        return try {
            ZipFile(zipFile, Charsets.UTF_8).use { zipFileObj ->
                val entries = zipFileObj.entries()
                while (entries.hasMoreElements()) {
                    val name = entries.nextElement().name
                    // The first entry name holding a replacement character or "?" switches the
                    // whole archive to GBK. Any exception while opening or reading also falls back
                    // to GBK.
                    if (name.contains("\uFFFD") || name.contains("?")) {
                        return@use Charset.forName("GBK")
                    }
                }
                Charsets.UTF_8
            }
        } catch (e: Exception) {
            // 使用 GBK 作为备选
            Charset.forName("GBK")
        }
    }

    /**
     * 上报下载（含解压）用时
     */
    private fun reportUnzipTime(unzipStartTime: Long, appointId: String, lessonModule: String,
                                isUnzipError: Boolean, modelLessonResError: ArrayList<CocosUploadDownloadErrorBean>,
                                callback: BatchDownloadListener?) {
        // Failures are only printed, so reporting never interrupts the download flow that calls
        // it.
        try {
            val unzipDownloadTime = System.currentTimeMillis() - unzipStartTime
            val downloadStatus = getDownloadStatus(isUnzipError)
            AppLog.info(TAG, "「Cocos下载核心资源(含解压)用时」：${unzipDownloadTime}毫秒, user_id=${GlobalParams.lastMessage}, " +
                    "appoint_id=$appointId, lesson_module=$lessonModule, downloadStatus=$downloadStatus")
            val context: Context = AppDeviceInfo.getAppContext()
            DataCollect.onPvEvent(context, "PG_COCOS_DOWNLOAD_UNZIP_RESOURCE",
                Pair.create("user_id", GlobalParams.lastMessage),
                Pair.create("appoint_id", appointId),
                Pair.create("lesson_module", lessonModule),
                Pair.create("download_status", downloadStatus),
                Pair.create("download_time", unzipDownloadTime.toString()))
            // 通过 callback 回传时间、状态和错误列表
            callback?.onDownloadAndUnzipTimeReport(unzipDownloadTime, downloadStatus, modelLessonResError)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 上报下载时间用时
     * 总大小按所有任务保存路径上的文件大小累计
     */
    private fun reportDownloadTime(downloadStartTime: Long, appointId: String, lessonModule: String,
                                   isCoreError: Boolean, modelLessonResError: ArrayList<CocosUploadDownloadErrorBean>,
                                   allTasks: List<DownloadTask>, callback: BatchDownloadListener?) {
        try {
            val downloadTime = System.currentTimeMillis() - downloadStartTime
            val downloadStatus = getDownloadStatus(isCoreError)
            val totalCount = allTasks.size

            var totalSize: Long = 0
            for (task in allTasks) {
                val file = File(task.savePath)
                // Files missing at their save path add 0 bytes.
                totalSize += if (file.exists()) file.length() else 0L
            }
            // Example: 1572864 bytes gives "1.50", with a dot in every locale.
            val downloadFileSize = String.format(Locale.US, "%.2f", totalSize / 1048576.0)

            AppLog.info(TAG, "「Cocos下载核心资源(不含解压)用时」：${downloadTime}毫秒, user_id=${GlobalParams.lastMessage}, " +
                    "appoint_id=$appointId, lesson_module=$lessonModule, downloadStatus=$downloadStatus, " +
                    "totalSize=${downloadFileSize}MB, fileCount=$totalCount")
            DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_COCOS_DOWNLOAD_CORE_RESOURCE",
                Pair.create("user_id", GlobalParams.lastMessage),
                Pair.create("appoint_id", appointId),
                Pair.create("lesson_module", lessonModule),
                Pair.create("download_status", downloadStatus),
                Pair.create("download_time", downloadTime.toString()))
            callback?.onDownloadTimeReport(downloadTime, downloadStatus, downloadFileSize, totalCount, modelLessonResError)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 下载状态：正常 success，异常 fail
     *
     * @param isError 是否出错
     * @return "success" 或 "fail"
     */
    private fun getDownloadStatus(isError: Boolean): String {
        return if (isError) "fail" else "success"
    }

    /**
     * 检查核心包、模板包和必须下载的资源是否都已下载
     *
     * @param templatePackageList 模板包列表
     * @param supPackageUrl 核心包
     * @param resourceList 资源列表
     * @param requiredCount 可选资源中必须下载的数量
     * @return 没有需要下载的资源时返回 true
     */
    fun isRequiredResourcesComplete(
        templatePackageList: List<CocosTemplatePackageBean>?,
        supPackageUrl: CocosTemplatePackageBean?,
        resourceList: List<CocosTemplateResourceBean>?,
        requiredCount: Int
    ): Boolean {
        // This check must build the same task list as downloadAllWithPriority, only without
        // priorities, so changes to one belong in the other.
        val cocosDownloadPath = StoragePaths.getCocosDownloadPath()
        val remoteResPath = StoragePaths.getRemoteResPath()

        // 可选资源中前 requiredCount 个必须下载，剩下的为可选
        val srcIndexs = resourceList?.take(requiredCount) ?: emptyList()
        // Example: five resource beans with requiredCount 2 give two required and three optional;
        // requiredCount 7 makes all five required and none optional.
        val requiredCountGreater = if (resourceList != null && resourceList.size > requiredCount) resourceList.drop(requiredCount) else emptyList()
        AppLog.info(TAG, "checkFileStatus: Resources可选总资源数=${resourceList?.size}, 必须下载=${srcIndexs.size}, 可选=${requiredCountGreater.size}")
        val downLoadPackages = mutableListOf<DownloadTask>()

        // 检查核心包
        if (supPackageUrl != null && !TextUtils.isEmpty(supPackageUrl.url)) {
            // The core package is due when its URL differs from the stored one.
            if (!isCorePackageDownloaded(supPackageUrl.url)) {
                val fileName = getFileNameFromUrl(supPackageUrl.url)
                val savePath = getCorePackageDir(cocosDownloadPath!!, supPackageUrl.url)
                AppLog.info(TAG, "必须下载cocos核心包: $fileName -> $savePath")
                downLoadPackages.add(DownloadTask(supPackageUrl.url, savePath, false))
            }
        }

        // 检查模板包
        if (templatePackageList != null) {
            for (packageBean in templatePackageList) {
                if (!TextUtils.isEmpty(packageBean.url)) {
                    if (!isTemplatePackageDownloaded(packageBean.uniq, packageBean.url)) {
                        val fileName = getFileNameFromUrl(packageBean.url)
                        val savePath = getCorePackageDir(cocosDownloadPath!!, packageBean.url)
                        AppLog.info(TAG, "必须下载cocos模版包: $fileName -> $savePath")
                        downLoadPackages.add(DownloadTask(packageBean.url, savePath, false, uniq = packageBean.uniq))
                    }
                }
            }
        }

        // 检查必须下载的课件资源
        for (item in srcIndexs) {
            val urls = item.resourceList
            if (urls != null) {
                for (itemInRecourse in urls) {
                    if (TextUtils.isEmpty(itemInRecourse)) continue
                    // Only existence is checked; a file of any size at the local path counts as
                    // downloaded.
                    val localPath = getLocalPath(itemInRecourse!!, remoteResPath!!)
                    val file = File(localPath)
                    if (file.exists()) {
                        AppLog.info(TAG, "必下cocos资源(已下载): $localPath")
                    } else {
                        AppLog.info(TAG, "必下cocos资源(未下载): $localPath")
                        downLoadPackages.add(DownloadTask(itemInRecourse, localPath, false))
                    }
                }
            }
        }
        // True means there is nothing left to download.
        val empty = downLoadPackages.isEmpty()
        AppLog.info(TAG, "必须下载的资源 isRequiredResourcesComplete=$empty")
        return empty
    }

    /**
     * 带优先级的整堂课资源下载
     *
     * 核心包和模板包下载优先级：urgentCore 为 true 时 0，否则 1000；
     * 必须下载的课件资源使用默认优先级；
     * 可选资源在必须资源（含解压）全部完成后再下载，优先级从 urgentCore ? 1000 : 2000 起依次递增。
     */
    @JvmOverloads
    fun downloadAllWithPriority(
        componentName: String,
        appointId: String,
        lessonModule: String,
        packageList: List<CocosTemplatePackageBean>?,
        currentSupPackage: CocosTemplatePackageBean?,
        resourceList: List<CocosTemplateResourceBean>?,
        requiredCount: Int,
        callback: BatchDownloadListener?,
        urgentCore: Boolean = false
    ) {
        // Required work is queued as one batch; each task ends in onTaskFinished, and the optional
        // batch can start only after the main-thread check sees every task finished and no unzip
        // running.
        val cocosDownloadPath = StoragePaths.getCocosDownloadPath()
        val remoteResPath = StoragePaths.getRemoteResPath()
        // isActive becomes true once every required task has finished. isCallbackTriggered makes
        // the completion and optional start happen once, however many checks are posted.
        val isActive = AtomicBoolean(false)
        val isCallbackTriggered = AtomicBoolean(false)
        val srcIndexs = resourceList?.take(requiredCount) ?: emptyList()
        val requiredCountGreater = if (resourceList != null && resourceList.size > requiredCount) {
            resourceList.drop(requiredCount)
        } else emptyList()
        AppLog.info(TAG, "downloadAllWithPriority: Resources可选总资源数=${resourceList?.size}, 可选资源必须下载数=${srcIndexs.size}, 可选资源非必须下载数=${requiredCountGreater.size}, urgentCore=$urgentCore")
        // Example: urgentCore true gives packages priority 0 and optional resources 1000 and up;
        // false gives 1000 and 2000 and up.
        val coreAndMustPriority = if (urgentCore) 0 else 1000
        val allTasks = mutableListOf<DownloadTask>()
        // 核心包和模板包的下载地址，下载完成后需要解压
        val mustTaskDownloadTaskUrlNotUniq = HashSet<String>()
        // URLs in mustTaskDownloadTaskUrlNotUniq are the ones unzipped on completion; being a set,
        // a URL listed twice is unzipped under one entry.
        if (currentSupPackage != null && !TextUtils.isEmpty(currentSupPackage.url)) {
            if (!isCorePackageDownloaded(currentSupPackage.url)) {
                val fileName = getFileNameFromUrl(currentSupPackage.url)
                val savePath = getCorePackageDir(cocosDownloadPath!!, currentSupPackage.url)
                AppLog.info(TAG, "必须下载cocos核心包:下载优先级=${coreAndMustPriority}，  $fileName -> $savePath")
                allTasks.add(DownloadTask(currentSupPackage.url, savePath, false, priority = coreAndMustPriority))
                mustTaskDownloadTaskUrlNotUniq.add(currentSupPackage.url)
            }
        }
        if (packageList != null) {
            for (packageBean in packageList) {
                if (!TextUtils.isEmpty(packageBean.url)) {
                    if (!isTemplatePackageDownloaded(packageBean.uniq, packageBean.url)) {
                        val fileName = getFileNameFromUrl(packageBean.url)
                        val savePath = getCorePackageDir(cocosDownloadPath!!, packageBean.url)
                        AppLog.info(TAG, "必须下载cocos模版包:下载优先级=${coreAndMustPriority}， $fileName -> $savePath")
                        allTasks.add(DownloadTask(packageBean.url, savePath, false,
                            uniq = packageBean.uniq,
                            priority = coreAndMustPriority))
                        mustTaskDownloadTaskUrlNotUniq.add(packageBean.url)
                    }
                }
            }
        }

        for (item in srcIndexs) {
            val urls = item.resourceList
            if (urls != null) {
                for (itemInRecourse in urls) {
                    if (TextUtils.isEmpty(itemInRecourse)) continue
                    val localPath = getLocalPath(itemInRecourse!!, remoteResPath!!)
                    val file = File(localPath)
                    if (file.exists()) {
                        AppLog.info(TAG, "必下cocos核心资源(已下载): $localPath")
                    } else {
                        AppLog.info(TAG, "必下cocos核心资源(未下载): $localPath")
                        // Required resource files keep the DownloadTask default priority.
                        allTasks.add(DownloadTask(itemInRecourse, localPath, false))
                    }
                }
            }
        }

        // With nothing to download, every callback fires synchronously on the caller's thread,
        // with no timing reports, unlike the queued path, which finishes on the main thread.
        if (allTasks.isEmpty()) {
            AppLog.info(TAG, "没有必须下载的资源")
            callback?.onAllStart(emptyList())
            callback?.onRequiredResourcesComplete()
            if (requiredCountGreater.isEmpty()) {
                callback?.onAllComplete(emptyList())
            } else {
                // The remote resource root is the base for optional files here too.
                downloadOptionalResources(componentName, requiredCountGreater, remoteResPath!!, callback, urgentCore = urgentCore)
            }
            return
        }

        val downloadStartTime = System.currentTimeMillis()
        AppLog.info(TAG, "需要下载的核心资源数=${allTasks.size}")

        // 正在解压的任务数
        val activeCount = AtomicInteger(0)
        // Download and unzip failures are kept apart: only a download failure stops the optional
        // batch, while an unzip failure only marks the unzip report as "fail".
        val isDownloadCoreError = AtomicBoolean(false)
        val isUnzipCoreError = AtomicBoolean(false)
        val unzipErrors = arrayListOf<CocosUploadDownloadErrorBean>()
        val downloadErrors = arrayListOf<CocosUploadDownloadErrorBean>()
        // Holders shared with the main-thread check: beforeTime takes the elapsed required time
        // and beforeItemCount the number of finished tasks, and both only reach the optional
        // batch's logs.
        val beforeTime = Ref.LongRef()
        val beforeItemCount = Ref.IntRef()
        val beforeResourceTotalSize = Ref.ObjectRef<String>()
        beforeResourceTotalSize.element = "0.00"

        val taskCallback = object : DownloadTaskCallback {

            override fun onProgress(url: String, progress: Int, downloadedSize: Long, totalSize: Long) {
            }

            // Runs on whichever thread the manager uses. Packages are unzipped here synchronously,
            // so a task counts as finished only after its own unzip.
            override fun onComplete(url: String, savePath: String) {
                if (mustTaskDownloadTaskUrlNotUniq.contains(url)) {
                    // 核心包或模板包，需要解压
                    activeCount.incrementAndGet()
                    try {
                        val targetDir = getZipLocalPath(url, remoteResPath!!)
                        AppLog.info(TAG, "【解压开始】$savePath -> $targetDir")
                        // The zip is deleted after extraction, and movePackage then flattens a
                        // single top-level folder.
                        unzipFile(File(savePath), targetDir, true)
                        AppLog.info(TAG, "【解压完成】解压完成: $savePath")
                        movePackage(targetDir)
                        // The URL is stored only after unzip and flattening succeed, so a failed
                        // package is downloaded again on the next call.
                        if (url == currentSupPackage?.url) {
                            saveCorePackageUrl(url)
                        } else {
                            // Template packages are told apart by URL; the uniq comes from the
                            // first task with that URL.
                            val uniq = allTasks.find { it.url == url }?.uniq
                            if (uniq != null) {
                                saveTemplatePackageUrl(uniq, url)
                            }
                        }
                    } catch (e: Exception) {
                        AppLog.error(TAG, "【解压失败】解压文件失败: $url 错误: ${e.message}")
                        // Download success is kept, but the unzip report will carry "fail".
                        isUnzipCoreError.set(true)
                    } finally {
                        activeCount.decrementAndGet()
                    }
                } else {
                    AppLog.info(TAG, "资源文件下载完成: $savePath")
                }
                onTaskFinished()
            }

            override fun onError(url: String, error: String) {
                AppLog.error(TAG, "资源文件下载出错，$url")
                isDownloadCoreError.set(true)
                synchronized(downloadErrors) {
                    downloadErrors.add(CocosUploadDownloadErrorBean().apply {
                        this.url = url
                        error_msg = error
                    })
                }
                // every task of this batch is required: its failure is the batch's required failure
                allTasks.find { it.url == url }?.let { callback?.onRequiredResourcesFailed(it, error) }
                onTaskFinished()
            }

            override fun onPause(url: String) {
            }

            override fun onCancel(url: String) {
            }

            private fun onTaskFinished() {
                // Incremented under a lock so each finish gets a distinct count, and exactly one
                // caller sees count equal to allTasks.size.
                val finished = synchronized(beforeItemCount) { ++beforeItemCount.element }
                // The compareAndSet makes reportDownloadTime run once, by the task that completes
                // the count.
                if (finished >= allTasks.size && isActive.compareAndSet(false, true)) {
                    beforeTime.element = System.currentTimeMillis() - downloadStartTime
                    reportDownloadTime(downloadStartTime, appointId, lessonModule, isDownloadCoreError.get(),
                        downloadErrors, allTasks, callback)
                }
                // A check is posted after every finish, not only the last. A task that was still
                // unzipping when the count completed posts its own check after decrementing
                // activeCount, and that check sees zero.
                postToMainThread(isActive, activeCount, isCallbackTriggered, isDownloadCoreError, isUnzipCoreError,
                    downloadStartTime, appointId, lessonModule, unzipErrors, callback, requiredCountGreater,
                    componentName, remoteResPath, beforeTime, beforeItemCount, beforeResourceTotalSize, urgentCore,
                    allTasks)
            }
        }

        // Enqueued under componentName; the optional batch later uses componentName with
        // "_optional" added.
        CocosDownloadManager.getInstance().enqueue(componentName, allTasks, taskCallback)
    }

    /**
     * 开始优先级整堂课资源下载
     *
     * 1. 注册组件到 componentTasks
     * 2. 调用 downloadAllWithPriority 进行下载
     *
     * @param componentName 组件名称
     * @param appointId 约课ID
     * @param lessonModule 课程模块
     * @param packageList 模板包列表
     * @param currentSupPackage 核心包
     * @param resourceList 资源列表
     * @param requiredCount 可选资源中必须下载的数量
     * @param callback 下载回调
     * @param urgentCore 核心包是否紧急下载
     */
    @JvmOverloads
    fun startUrgentDownload(
        componentName: String,
        appointId: String,
        lessonModule: String,
        packageList: List<CocosTemplatePackageBean>?,
        currentSupPackage: CocosTemplatePackageBean?,
        resourceList: List<CocosTemplateResourceBean>?,
        requiredCount: Int,
        callback: BatchDownloadListener?,
        urgentCore: Boolean = false
    ) {
        // Registers the batch, then downloads with a LoggingDownloadListener around the callback,
        // which removes the registration on onAllComplete.
        AppLog.info(
            TAG,
            "[$componentName] 开始优先级下载，总资源数=${resourceList?.size}, urgentCore=$urgentCore"
        )

        // 1. 注册组件到 componentTasks
        val batchInfo = BatchDownloadInfo(
            componentName = componentName,
            totalResources = resourceList ?: emptyList(),
            callback = callback
        )
        // A second start with the same name replaces the earlier entry; LinkedHashMap keeps start
        // order for getAllComponents.
        componentTasks[componentName] = batchInfo

        // 2. 使用 downloadAllWithPriority 进行下载
        downloadAllWithPriority(
            componentName, appointId, lessonModule,
            packageList, currentSupPackage, resourceList, requiredCount,
            LoggingDownloadListener(componentName, callback), urgentCore
        )
    }

    /**
     * 获取所有正在执行的资源批次
     */
    fun getAllComponents(): List<BatchDownloadInfo> {
        // A snapshot copy, so later starts and removals do not change the returned list.
        return componentTasks.values.toList()
    }

    /**
     * 根据组件名称获取对应的资源批次
     */
    fun getComponent(componentName: String): BatchDownloadInfo? {
        return componentTasks[componentName]
    }

    /**
     * 检查必须下载的资源，如果完成则开始可选资源下载
     */
    private fun checkRequiredAndStartOptional(
        isActive: AtomicBoolean,
        activeCount: AtomicInteger,
        isCallbackTriggered: AtomicBoolean,
        isDownloadCoreError: AtomicBoolean,
        isUnzipCoreError: AtomicBoolean,
        unzipStartTime: Long,
        appointId: String,
        lessonModule: String,
        modelLessonResError: ArrayList<CocosUploadDownloadErrorBean>,
        callback: BatchDownloadListener?,
        resourceListGreater: List<CocosTemplateResourceBean>,
        requiredTasks: List<DownloadTask>,
        componentName: String,
        cocosDownloadPath: String?,
        beforeTime: Ref.LongRef,
        beforeItemCount: Ref.IntRef,
        beforeResourceTotalSize: Ref.ObjectRef<String>,
        urgentCore: Boolean
    ) {
        // Runs on the main thread. Until every required task has finished, isActive stays false
        // and the check does nothing.
        if (!isActive.get()) return
        // 仍有解压中的任务时不处理
        if (activeCount.get() == 0) {
            // 所有必须下载的资源完成（包含解压）
            if (isCallbackTriggered.compareAndSet(false, true)) {
                AppLog.info(
                    TAG, "必须下载的资源（含解压）全部完成 (isDownloadCoreError=" + isDownloadCoreError.get() +
                        ", isUnzipCoreError=" + isUnzipCoreError.get() + ")"
                )
                // unzipStartTime is the batch start time, so the reported time covers download
                // plus unzip.
                reportUnzipTime(unzipStartTime, appointId, lessonModule, isUnzipCoreError.get(), modelLessonResError, callback)
                // 通知：必须下载并解压完成
                callback?.onRequiredResourcesComplete()
                // 开始下载可选资源
                if (resourceListGreater.isEmpty()) {
                    AppLog.info(TAG, "没有可选资源，下载完成")
                    callback?.onAllComplete(requiredTasks)
                } else {
                    // 如果是下载错误，则不再下载可选列表
                    if (isDownloadCoreError.get()) {
                        // After any required download error, the optional list is dropped and the
                        // batch ends with the required tasks only.
                        AppLog.info(TAG, "核心资源下载出错，不再下载可选资源")
                        callback?.onAllComplete(requiredTasks)
                        return
                    }
                    AppLog.info(TAG, "开始下载可选资源: " + resourceListGreater.size)
                    // cocosDownloadPath holds the remote resource root passed from
                    // downloadAllWithPriority, so optional files land in the same tree as required
                    // ones.
                    downloadOptionalResources(
                        componentName,
                        resourceListGreater,
                        cocosDownloadPath!!,
                        callback,
                        beforeTime.element,
                        beforeItemCount.element,
                        beforeResourceTotalSize.element,
                        urgentCore
                    )
                }
            }
        }
    }

    /**
     * 切到主线程检查必须下载的资源是否完成
     */
    private fun postToMainThread(
        isActive: AtomicBoolean,
        activeCount: AtomicInteger,
        isCallbackTriggered: AtomicBoolean,
        isDownloadCoreError: AtomicBoolean,
        isUnzipCoreError: AtomicBoolean,
        unzipStartTime: Long,
        appointId: String,
        lessonModule: String,
        modelLessonResError: ArrayList<CocosUploadDownloadErrorBean>,
        callback: BatchDownloadListener?,
        resourceListGreater: List<CocosTemplateResourceBean>,
        componentName: String,
        cocosDownloadPath: String?,
        beforeTime: Ref.LongRef,
        beforeItemCount: Ref.IntRef,
        beforeResourceTotalSize: Ref.ObjectRef<String>,
        urgentCore: Boolean,
        requiredTasks: List<DownloadTask>
    ) {
        // Only moves the check onto the main thread; the parameters are passed through in
        // checkRequiredAndStartOptional's order.
        mainHandler.post {
            checkRequiredAndStartOptional(isActive, activeCount, isCallbackTriggered, isDownloadCoreError,
                isUnzipCoreError, unzipStartTime, appointId, lessonModule, modelLessonResError, callback,
                resourceListGreater, requiredTasks, componentName, cocosDownloadPath, beforeTime, beforeItemCount,
                beforeResourceTotalSize, urgentCore)
        }
    }

    /**
     * 下载所有可选资源（带优先级）
     */
    private fun downloadOptionalResources(
        componentName: String,
        resourceList: List<CocosTemplateResourceBean>,
        cocosDownloadPath: String,
        callback: BatchDownloadListener?,
        downloadTime: Long = 0L,
        itemCount: Int = 0,
        totalSize: String = "0.00",
        urgentCore: Boolean = false
    ) {
        // 构建需要下载的可选资源列表
        val tasks = mutableListOf<DownloadTask>()
        // Deduplicates URLs across all beans, so a URL listed by several beans is queued once.
        val allUrls = HashSet<String>()  // 用于去重

        // 可选资源起始优先级，按需要下载的顺序依次递增
        val optionalPriority = if (urgentCore) 1000 else 2000
        var index = 0
        for (item in resourceList) {
            val resourceUrlList = item.resourceList
            if (resourceUrlList != null) {
                for (itemUrl in resourceUrlList) {
                    if (!TextUtils.isEmpty(itemUrl) && allUrls.add(itemUrl)) {
                        val savePath = getLocalPath(itemUrl!!, cocosDownloadPath)
                        val file = File(savePath)
                        if (file.exists()) {
                            AppLog.info(TAG, "可选cocos资源(已下载): $savePath")
                        } else {
                            // Example: urgentCore false and three missing files give priorities
                            // 2000, 2001 and 2002; files already present do not use up an index.
                            val priority = optionalPriority + index
                            AppLog.info(TAG, "可选cocos资源(未下载，下载优先级=$priority): $savePath")
                            tasks.add(DownloadTask(itemUrl, savePath, false, priority = priority))
                            index++  // 只为需要下载的任务递增索引
                        }
                    }
                }
            }
        }
        // When every optional file already exists, onAllComplete fires at once on the current
        // thread.
        if (tasks.isEmpty()) {
            AppLog.info(TAG, "没有可选资源，下载完成")
            callback?.onAllComplete(emptyList())
            return
        }
        // 记录下载开始时间
        val downloadStartTime = System.currentTimeMillis()
        val optionalDownloadItemCount = AtomicLong(0)
        // 记录错误资源列表
        val modelLessonResError = arrayListOf<CocosUploadDownloadErrorBean>()
        val optionalCallbackInternal = object : DownloadTaskCallback {
            override fun onProgress(url: String, progress: Int, downloadedSize: Long, totalSize: Long) {
            }

            override fun onComplete(url: String, savePath: String) {
                // The counter is shared with onError, so the task that brings it to tasks.size,
                // whether completed or failed, posts onAllComplete once.
                val finishedCount = optionalDownloadItemCount.incrementAndGet()
                val optionalTime = System.currentTimeMillis() - downloadStartTime
                AppLog.info(TAG, "[$componentName] 可选资源下载完成[$finishedCount]: $savePath, 用时=${optionalTime}毫秒, " +
                        "必须资源用时=${downloadTime}毫秒, 必须资源数=$itemCount, 必须资源大小=${totalSize}MB")
                // Each completion reports elapsed time since the optional start, with "fail" if
                // any earlier optional task had failed.
                callback?.onDownloadAndUnzipTimeReport(optionalTime, getDownloadStatus(modelLessonResError.isNotEmpty()), modelLessonResError)
                if (finishedCount == tasks.size.toLong()) {
                    mainHandler.post { callback?.onAllComplete(tasks) }
                }
            }

            override fun onError(url: String, error: String) {
                val finishedCount = optionalDownloadItemCount.incrementAndGet()
                AppLog.error(TAG, "下载可选资源出现错误，$url")
                synchronized(modelLessonResError) {
                    modelLessonResError.add(CocosUploadDownloadErrorBean().apply {
                        this.url = url
                        error_msg = error
                    })
                }
                val optionalTime = System.currentTimeMillis() - downloadStartTime
                callback?.onDownloadAndUnzipTimeReport(optionalTime, getDownloadStatus(true), modelLessonResError)
                if (finishedCount == tasks.size.toLong()) {
                    mainHandler.post { callback?.onAllComplete(tasks) }
                }
            }

            override fun onPause(url: String) {
            }

            override fun onCancel(url: String) {
            }
        }

        // A separate queue name keeps the optional batch apart from the required one.
        CocosDownloadManager.getInstance().enqueue("${componentName}_optional", tasks, optionalCallbackInternal)
    }

    /**
     * 转发下载回调并记录组件日志，全部完成后移除组件记录
     */
    private class LoggingDownloadListener(
        private val componentName: String,
        private val callback: BatchDownloadListener?
    ) : BatchDownloadListener {

        override fun onAllStart(tasks: List<DownloadTask>) {
            AppLog.info(TAG, "[$componentName] 开始下载，任务数=${tasks.size}")
            callback?.onAllStart(tasks)
        }

        override fun onRequiredResourcesComplete() {
            AppLog.info(TAG, "[$componentName] 必须下载的资源完成")
            callback?.onRequiredResourcesComplete()
        }

        override fun onRequiredResourcesFailed(task: DownloadTask, error: String?) {
            callback?.onRequiredResourcesFailed(task, error)
        }

        override fun onAllComplete(tasks: List<DownloadTask>) {
            AppLog.info(TAG, "[$componentName] 全部下载完成")
            // The record is removed before forwarding, so getComponent already returns null inside
            // the wrapped callback's onAllComplete.
            componentTasks.remove(componentName)
            callback?.onAllComplete(tasks)
        }

        override fun onDownloadTimeReport(
            downloadTime: Long,
            downloadStatus: String,
            totalSize: String,
            fileCount: Int,
            errors: ArrayList<CocosUploadDownloadErrorBean>
        ) {
            callback?.onDownloadTimeReport(downloadTime, downloadStatus, totalSize, fileCount, errors)
        }

        override fun onDownloadAndUnzipTimeReport(
            time: Long,
            downloadStatus: String,
            errors: ArrayList<CocosUploadDownloadErrorBean>
        ) {
            callback?.onDownloadAndUnzipTimeReport(time, downloadStatus, errors)
        }
    }

    /**
     * 组件下载批次信息
     */
    data class BatchDownloadInfo(
        val componentName: String,
        val totalResources: List<CocosTemplateResourceBean>,
        val callback: BatchDownloadListener?
    )
}
