/*
 * Handles the first-screen image download for a pending certificate. A result whose request id no
 * longer matches the manager's current one is ignored. On success, the file path is passed to
 * startDynamicPosterDownload as the placeholder. On failure, the manager's current dialog and path
 * are cleared and the popup is skipped.
 */
package com.gardenor.course.certificate.manager

import com.gardenor.basiclib.common.resource.HybridRequestParams
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.course.certificate.bean.CertificatePendingBean
import java.io.File

class FirstScreenCallback(
    private val requestId: Long,
    private val callback: CertificatePendingManager.FinishCallback?,
    private val bean: CertificatePendingBean
) : HybridRequestParams.DownloadCallback {
    override fun onSuccess(file: File) {
        // A newer request has replaced this one; drop the result
        if (requestId != CertificatePendingManager.currentRequestId()) {
            LevelLogger.logInfo(
                "CertificatePendingManager",
                "动态海报完成但已被新请求覆盖，丢弃 requestId=$requestId"
            )
            // The finish callback still fires for an ignored result, so the caller learns this
            // request is over.
            callback?.onFinish()
            return
        }
        CertificatePendingManager.startDynamicPosterDownload(
            bean = bean,
            placeholderPath = file.absolutePath,
            requestId = requestId,
            callback = callback
        )
    }

    override fun onError(message: String) {
        if (requestId != CertificatePendingManager.currentRequestId()) {
            callback?.onFinish()
            return
        }
        CertificatePendingManager.setCurrentDialog(null)
        CertificatePendingManager.setCurrentPath("")
        LevelLogger.logError(
            "CertificatePendingManager",
            "证书首屏图下载失败，跳过弹窗 msg=$message"
        )
        callback?.onFinish()
    }
}
