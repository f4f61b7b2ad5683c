package download.listener

import com.gardenor.basiclib.util.cocos.download.CocosDownloadStatus

/**
 * One file to download: from url to localPath (also read as savePath), unzipped there afterwards
 * when needUnzip is set. Higher priority runs first. The mutable fields are the download state
 * that the download manager keeps up to date.
 */
class DownloadTask @JvmOverloads constructor(
    val url: String,
    val localPath: String,
    val needUnzip: Boolean = false,
    var priority: Int = 0,
    val uniq: String? = null
) {
    val savePath: String
        get() = localPath

    /** The file's name in localPath. */
    val name: String
        get() = localPath.substringAfterLast('/')

    @Volatile
    var status: CocosDownloadStatus = CocosDownloadStatus.PENDING
    @Volatile
    var downloadedBytes: Long = 0L
    @Volatile
    var totalBytes: Long = 0L
    @Volatile
    var progress: Float = 0f
    var error: Exception? = null
    var cdnIndex: Int = -1
    var currentUrl: String? = null
    var retryCount: Int = 0
    var lastProgressTime: Long = 0L

    override fun toString(): String = "DownloadTask(url=$url, localPath=$localPath, status=$status)"
}
