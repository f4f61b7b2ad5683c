/*
 * Handles the placeholder image download for a pending certificate and discards results from a
 * request the manager has since replaced. On success, the placeholder path goes to
 * startDynamicPosterDownload. On failure, unlike a first-screen failure, the popup is not dropped:
 * it is handed to waitForDynamicPoster with the activity.
 */
package com.gardenor.course.certificate.manager

import android.app.Activity
import com.gardenor.basiclib.common.resource.HybridRequestParams
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.course.certificate.bean.CertificatePendingBean
import java.io.File

class PlaceholderCallback(
    private val requestId: Long,
    private val callback: CertificatePendingManager.FinishCallback?,
    private val bean: CertificatePendingBean,
    private val activity: Activity
) : HybridRequestParams.DownloadCallback {
    override fun onSuccess(file: File) {
        // A newer request has replaced this one; drop the result
        if (requestId != CertificatePendingManager.currentRequestId()) {
            LevelLogger.logInfo(
                "CertificatePendingManager",
                "下载完成但已被新请求覆盖，丢弃 requestId=$requestId"
            )
            // A stale result still calls onFinish, so the caller is notified even though nothing
            // is shown.
            callback?.onFinish()
            return
        }
        LevelLogger.logInfo(
            "CertificatePendingManager",
            "证书占位图下载成功 path=${file.absolutePath}"
        )
        CertificatePendingManager.startDynamicPosterDownload(
            bean = bean,
            placeholderPath = file.absolutePath,
            requestId = requestId,
            callback = callback
        )
    }

    override fun onError(message: String) {
        if (requestId != CertificatePendingManager.currentRequestId()) {
            LevelLogger.logInfo(
                "CertificatePendingManager",
                "下载失败但已被新请求覆盖，丢弃 requestId=$requestId"
            )
            callback?.onFinish()
            return
        }
        LevelLogger.logError(
            "CertificatePendingManager",
            "证书占位图下载失败，等待动态海报 msg=$message"
        )
        // The activity is passed because, with no placeholder, the flow continues through
        // waitForDynamicPoster rather than startDynamicPosterDownload.
        CertificatePendingManager.waitForDynamicPoster(activity, bean, requestId, callback)
    }
}
