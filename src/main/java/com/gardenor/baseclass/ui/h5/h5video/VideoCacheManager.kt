/*
 * Caches the videos of one course (teachId) before class. loadVideoList fetches the list.
 * downloadVideos drops entries whose MD5 already matches a file in the cache directory and
 * downloads the rest as md5 plus extension. Once every download of a pass has reported back,
 * scheduleRetry starts another pass after 20 seconds, with retryCount allowing three passes per
 * instance. cancelDownloads clears the pending retry and cancels requests carrying the class tag.
 */
package com.gardenor.baseclass.ui.h5.h5video

import android.os.Handler
import com.gardenor.baseclass.bean.VideoListBean
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.common.utils.Md5Util
import com.gardenor.basiclib.network.HttpClientManager
import com.gardenor.basiclib.network.resp.FastBaseResp
import network.callback.FastBaseRespCallback
import java.io.File

/*
* H5素材视频下载，课前通过api接口获取到视频信息，然后下载到本地
* */
class VideoCacheManager(var teachId: String) {
    companion object {
        /**
         * Shared by all instances and read from the application context once, when the companion
         * is initialized.
         */
        var cacheDir: String = AppDeviceInfo.getAppContext().cacheDir.absolutePath
    }

    private var retryCount = 0
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
     * manager.
     */
    private var handler = Handler() // 用于延迟任务的Handler

    private fun scheduleRetry(
        list: ArrayList<VideoListBean.VideoBean>?,
        isFinished: Boolean
    ) {
        list?.let {
            // isFinished is true only for the last callback of a pass, so each pass posts at most
            // one retry.
            if (it.isNotEmpty() && isFinished) {
                // 所有下载完成后才延迟重试
                handler.postDelayed({
                    downloadVideos(list)
                }, 20 * 1000L)
            }
        }
    }

    /**
     * Returns the text from the last dot of the URL's last path segment, dot included: "x/v.mp4"
     * gives ".mp4". A segment with no dot gives an empty string.
     */
    private fun getFileExtension(video: VideoListBean.VideoBean?): String {
        return video?.origin_url?.let {
            val path = it.substringBefore('?').substringBefore('#').substringAfter("://")
            val name = if (path.contains('/')) path.substringAfterLast('/') else ""
            if (name.contains(".")) {
                name.substring(name.lastIndexOf("."))
            } else {
                ""
            }
        } ?: ""
    }

    private fun isFileMd5Match(fileMd5: String, it: File): Boolean {
        val fileMd=Md5Util.fileMd5(it)

        return fileMd.equals(fileMd5, ignoreCase = true)
    }

    // 判断原文件是否和缓存文件相同
    private fun removeDownloaded(list: ArrayList<VideoListBean.VideoBean>) {
        // Edits the caller's list in place, and each isDownloaded call hashes every file in the
        // directory again.
        list.removeAll {
            isDownloaded(it.origin_md5)
        }
    }

    private fun downloadVideos(list: ArrayList<VideoListBean.VideoBean>?) {
        // A pass that is left with nothing after removeDownloaded still uses up a pass but starts
        // no download, so it posts no retry and the cycle ends. Example: 3 videos with 1 failure
        // give pass 1; 20 s later pass 2 downloads that one; if it succeeds, pass 3 finds the list
        // empty.
        if (!list.isNullOrEmpty() && retryCount < 3) {
            removeDownloaded(list)
            retryCount++
            var remainingDownloads = list.size

            for (video in list) {
                val prefix = getFileExtension(video)
                // The tag is the class object, which every instance shares, so cancelDownloads on
                // one manager also cancels downloads started by others.
                OkGoVideoDownloader().download(
                    VideoCacheManager::class.java,
                    video.origin_url,
                    video.origin_md5 + prefix,
                    getDownloadDir(),
                    object : FileDownloadListener {
                        override fun onError(errorMessage: String?) {
                            LevelLogger.logError(
                                "H5MaterialVideoDownloadManager ", "download errorMessage is: $errorMessage"
                            )
                            remainingDownloads--
                            scheduleRetry(list, remainingDownloads == 0)
                        }

                        override fun onSuccess(file: File) {
                            remainingDownloads--
                            scheduleRetry(list, remainingDownloads == 0)
                        }
                    }
                )
            }
        }
    }

    fun cancelDownloads() {
        // Passing null removes every pending post on this handler, including a scheduled retry.
        handler.removeCallbacksAndMessages(null)
        HttpClientManager.getShared().cancelByTag(VideoCacheManager::class.java)
    }

    fun getDownloadDir(): String {
        val videoPath = "$cacheDir${File.separator}acp_video${File.separator}$teachId"
        val dir = File(videoPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return videoPath
    }

    fun findLocalFile(fileMd5: String): String {
        val downloadDir = getDownloadDir()
        val listFiles = File(downloadDir).listFiles { pathname ->
            isFileMd5Match(fileMd5, pathname)
        }

        // Returns the path of the first file whose content MD5 matches, or an empty string when
        // none does.
        return if (listFiles.isNotEmpty()) {
            downloadDir + File.separator + listFiles[0].name
        } else {
            ""
        }
    }

    fun isDownloaded(s: String?): Boolean {
        val downloadDir = getDownloadDir()
        val dir = File(downloadDir)
        if (dir.exists()) {
            val files = dir.listFiles()
            for (file in files) {
                val md5 = Md5Util.fileMd5(file)
                if (md5 != null && md5.equals(s, ignoreCase = true)) {
                    return true
                }
            }
        }
        return false
    }

    fun loadVideoList() {
        val url = "${ApiConfig.baseUrl}/classRoom/getAcpVideo"

        val params = HashMap<String, String>().apply {
            put("courseId", teachId)
        }

        HttpClientManager.newRequest(url)
            .params(params)
            .tag(VideoCacheManager::class.java)
            .execute(object : FastBaseRespCallback<FastBaseResp<VideoListBean>>() {
                override fun onSuccessBiz(resp: FastBaseResp<VideoListBean>?) {
                    val data = resp?.res?.list
                    // A null list makes downloadVideos do nothing; errors below are only logged
                    // and not retried.
                    downloadVideos(data)
                }

                override fun onErrorBiz(code: Int, msg: String) {
                    LevelLogger.logError("getVideoList", "onError$msg")
                }
            })

    }
}
