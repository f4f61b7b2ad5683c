/*
 * Adapts one HTTP file download to FileDownloadListener. It checks the inputs and starts a request
 * through HttpClientManager under the caller's tag, so requests can be cancelled as a group.
 * FileCallback writes the file to dir/fileName, and its error and success callbacks are passed on
 * to the listener.
 */
package com.gardenor.baseclass.ui.h5.h5video

import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.network.HttpClientManager
import com.gardenor.basiclib.util.ResUtils
import network.callback.FileCallback
import okhttp3.Call
import okhttp3.Response
import java.io.File

/**
 * @ClassName OkGoVideoDownloader
 * @Description 视频下载器，使用OkGo实现
 */
class OkGoVideoDownloader : FileDownloader {
    override fun download(
        tag: Any?,      //标签，用于取消请求时使用
        url: String?,
        fileName: String?,
        dir: String?,
        callback: FileDownloadListener
    ) {
        // Incomplete input is logged and reported to the listener as an error, so a caller's
        // pending count is decremented.
        if (url.isNullOrEmpty() || fileName.isNullOrEmpty() || dir.isNullOrEmpty()) {
            LevelLogger.logError("OkGoH5MaterialVideoDownload", "下载信息为空$url$fileName$dir")
            callback.onError("下载信息为空")
            return
        }
        HttpClientManager.newRequest(url)
            .tag(tag)
            .download(object : FileCallback(dir, fileName) {
                override fun onError(call: Call?, response: Response?, e: Exception?) {
                    // The listener gets the exception's message, which may be null; the fallback
                    // text is used only for the log.
                    callback.onError(e?.message)
                    val errorMsg= e?.message ?: "异常信息为空"

                    LevelLogger.logError("OkGoH5MaterialVideoDownload", errorMsg)
                }

                override fun onSuccess(file: File, call: Call, response: Response) {
                    // A success whose file does not exist is reported to the listener as an open
                    // failure.
                    if (file.exists()) {
                        callback.onSuccess(file)
                    } else {
                        callback.onError(ResUtils.getLocalizedString("baseclass_h5presenter_open_fail"))
                    }
                }
            })
    }
}
