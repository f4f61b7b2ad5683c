package download.listener

/**
 * Per-file events of a queued Cocos download batch, by url.
 */
interface DownloadTaskCallback {
    fun onProgress(url: String, progress: Int, downloadedSize: Long, totalSize: Long)
    fun onComplete(url: String, savePath: String)
    fun onError(url: String, error: String)
    fun onPause(url: String)
    fun onCancel(url: String)
}
