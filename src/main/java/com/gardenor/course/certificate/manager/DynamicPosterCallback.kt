/*
 * Receives a certificate's dynamic poster download. It plays the poster only while this exact
 * dialog is still the manager's current one and is showing. A stale result deletes the file
 * instead. A failure is only logged and leaves the dialog unchanged.
 */
package com.gardenor.course.certificate.manager

import com.gardenor.basiclib.common.resource.HybridRequestParams
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.course.certificate.bean.CertificatePendingBean
import com.gardenor.course.dialog.CertificatePopupDialog
import java.io.File

class DynamicPosterCallback(
    private val dialog: CertificatePopupDialog,
    private val bean: CertificatePendingBean
) : HybridRequestParams.DownloadCallback {
    override fun onSuccess(file: File) {
        val activeDialog = CertificatePendingManager.currentDialog()
        // Reference identity (!==) matters here: any other dialog instance means this poster
        // belongs to a popup that has since been replaced.
        if (activeDialog == null || activeDialog !== dialog || !dialog.isShowing) {
            file.delete()
            LevelLogger.logInfo(
                "CertificatePendingManager",
                "动态海报完成但弹窗已失效，丢弃 certId=${bean.certId.orEmpty()}"
            )
            return
        }
        LevelLogger.logInfo(
            "CertificatePendingManager",
            "证书动态海报下载成功 path=${file.absolutePath}"
        )
        dialog.loadAnimation(file.absolutePath)
    }

    override fun onError(message: String) {
        LevelLogger.logError(
            "CertificatePendingManager",
            "证书动态海报下载失败，保留占位图 msg=$message"
        )
    }
}
