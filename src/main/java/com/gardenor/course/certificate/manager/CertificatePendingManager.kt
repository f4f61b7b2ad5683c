/*
 * Keeps a single certificate popup flow in process-wide state. requestPending clears the previous
 * dialog, path and bean before anything else, so a replaced flow loses its prepared dialog. The
 * dialog built by startDynamicPosterDownload stays in currentDialog until it is dismissed, and
 * showPending can only act after that.
 */
package com.gardenor.course.certificate.manager

import android.app.Activity
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.common.resource.HybridRequestParams
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.course.certificate.bean.CertificatePendingBean
import com.gardenor.course.certificate.network.CertificateApi
import com.gardenor.course.dialog.CertificatePopupDialog
import java.lang.ref.WeakReference

/**
 * 首页证书弹窗：请求待展示证书 → 下载占位图（或首屏图）→ 建好弹窗等待展示 → 展示后加载动态海报。
 * 每次 requestPending 生成新的 requestId，旧请求的回调按 id 丢弃。
 */
object CertificatePendingManager {

    private const val TAG = "CertificatePendingManager"
    private const val BIZ_TAG = "certificate"

    interface FinishCallback {
        /** 证书资源已就绪 */
        fun onResourceReady(certId: String)

        /** 流程结束（无论成功与否） */
        fun onFinish()
    }

    private var requestId = 0L
    private var currentDialog: CertificatePopupDialog? = null
    private var currentPath = ""
    private var pendingBean: CertificatePendingBean? = null
    /**
     * Held weakly so the manager does not keep a finished activity alive;
     * startDynamicPosterDownload reads it back instead of taking an activity.
     */
    private var activityRef: WeakReference<Activity>? = null

    @JvmStatic
    fun currentRequestId(): Long = requestId

    @JvmStatic
    fun currentDialog(): CertificatePopupDialog? = currentDialog

    @JvmStatic
    fun setCurrentDialog(dialog: CertificatePopupDialog?) {
        currentDialog = dialog
    }

    @JvmStatic
    fun setCurrentPath(path: String) {
        currentPath = path
    }

    /** 有证书弹窗已建好、尚未关闭 */
    @JvmStatic
    fun hasPendingPopup(): Boolean = currentDialog != null

    @JvmStatic
    fun requestPending(activity: Activity?, callback: FinishCallback?) {
        // Pre-increment: the first request gets id 1, so the starting 0 never matches a live
        // request.
        val id = ++requestId
        // State is wiped before the null check, so even a call without an activity drops any
        // prepared popup.
        currentDialog = null
        currentPath = ""
        pendingBean = null
        if (activity == null) {
            callback?.onFinish()
            return
        }
        activityRef = WeakReference(activity)
        CertificateApi().fetchPending(object : DataCallBack<CertificatePendingBean?> {
            override fun onSuc(bean: CertificatePendingBean?) {
                // A reply for a replaced request still calls onFinish for its own caller but
                // builds nothing.
                if (id != requestId) {
                    callback?.onFinish()
                    return
                }
                if (bean == null) {
                    callback?.onFinish()
                    return
                }
                pendingBean = bean
                val preload = bean.certPreloadImg.orEmpty()
                // A missing or non-http preload goes straight to downloading the poster as the
                // first-screen image.
                if (HybridRequestParams.isHttpUrl(preload)) {
                    // The download callback is given this request's id along with the caller's
                    // callback and the bean.
                    HybridRequestParams.download(
                        activity.applicationContext, preload, BIZ_TAG, "placeholder",
                        HybridRequestParams.buildCacheFileName(preload, "png"),
                        PlaceholderCallback(id, callback, bean, activity)
                    )
                } else {
                    waitForDynamicPoster(activity, bean, id, callback)
                }
            }

            // Errors are not checked against requestId; the caller is finished either way.
            override fun onError(msg: String?) {
                LevelLogger.logInfo(TAG, "证书 pending 请求失败 msg=$msg")
                callback?.onFinish()
            }
        })
    }

    /**
     * 没有占位图时，先把动态海报下载下来当首屏图。
     */
    @JvmStatic
    fun waitForDynamicPoster(
        activity: Activity,
        bean: CertificatePendingBean,
        requestId: Long,
        callback: FinishCallback?
    ) {
        // The poster URL is used as given, empty if absent; the cache file name comes from the URL
        // with a png extension.
        val poster = bean.certImgUrl.orEmpty()
        HybridRequestParams.download(
            activity.applicationContext, poster, BIZ_TAG, "poster",
            HybridRequestParams.buildCacheFileName(poster, "png"),
            FirstScreenCallback(requestId, callback, bean)
        )
    }

    /**
     * 占位图就绪：建好弹窗（以占位图为底图），等 showPending 展示后再加载动态海报。
     */
    @JvmStatic
    fun startDynamicPosterDownload(
        bean: CertificatePendingBean,
        placeholderPath: String,
        requestId: Long,
        callback: FinishCallback?
    ) {
        val activity = activityRef?.get()
        // Gives up when the activity is gone or finishing, or when a newer requestPending has run
        // since this id was issued.
        if (activity == null || activity.isFinishing || requestId != this.requestId) {
            callback?.onFinish()
            return
        }
        currentPath = placeholderPath
        pendingBean = bean
        val dialog = CertificatePopupDialog(activity)
        dialog.bindData(
            activity,
            bean.shareUrl.orEmpty(),
            bean.shareTitle.orEmpty(),
            bean.textShareDesc.orEmpty(),
            bean.certDescribe.orEmpty(),
            placeholderPath,
            bean.messageId.orEmpty(),
            bean.certId.orEmpty()
        )
        dialog.setOnDismissListener {
            // Identity check: an old dialog dismissed after a newer one was built must not wipe
            // the newer state.
            if (currentDialog === dialog) {
                currentDialog = null
                currentPath = ""
                pendingBean = null
            }
        }
        currentDialog = dialog
        // onResourceReady comes before onFinish, so a caller can mark the certificate ready before
        // the end of the flow is reported.
        callback?.onResourceReady(bean.certId.orEmpty())
        callback?.onFinish()
    }

    /**
     * 展示已就绪的证书弹窗，并开始加载动态海报。
     */
    @JvmStatic
    fun showPending(activity: Activity?) {
        // Does nothing until a dialog and bean are prepared; the dialog stays current after
        // showing, so hasPendingPopup stays true until it is dismissed.
        val dialog = currentDialog ?: return
        val bean = pendingBean ?: return
        // The isShowing check stops a second show and a second poster download on repeated calls.
        if (activity == null || activity.isFinishing || dialog.isShowing) {
            return
        }
        dialog.show()
        val poster = bean.certImgUrl.orEmpty()
        // Without an http poster URL the dialog keeps the image it was built with.
        if (HybridRequestParams.isHttpUrl(poster)) {
            HybridRequestParams.download(
                activity.applicationContext, poster, BIZ_TAG, "poster",
                HybridRequestParams.buildCacheFileName(poster, "png"),
                DynamicPosterCallback(dialog, bean)
            )
        }
    }
}
