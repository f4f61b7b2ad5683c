/*
 * Keeps the state of the home-page achievement popup in one process-wide object: requestId, the
 * current activationId and the prepared readyBean. Each requestPending call bumps requestId, so
 * results carrying an older id can be told apart through isLatestRequest; saveReady stores the
 * prepared popup, which getReadyBean and hasPendingPopup read.
 */
package com.gardenor.achievement.manager

import android.content.Context
import com.gardenor.achievement.bean.AchievementPendingBean
import com.gardenor.achievement.bean.AchievementReadyBean
import com.gardenor.achievement.network.AchievementApi
import com.gardenor.achievement.service.AchievementResPreloadService
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.common.utils.LevelLogger

/**
 * 首页成就弹窗：请求待展示成就 → 预下载动画/音频/海报 → 写入 ready 等待展示。
 * 每次 requestPending 生成新的 requestId，旧请求的结果按 id 丢弃。
 */
object AchievementPendingMgr {

    private const val TAG = "AchievementPendingMgr"

    interface PendingCallback {
        /** 成就资源已就绪 */
        fun onResourceReady(activationId: String)

        /** 流程结束（无论成功与否） */
        fun onFinish()
    }

    private var requestId = 0L
    private var activationId = ""
    private var readyBean: AchievementReadyBean? = null

    @JvmStatic
    fun isLatestRequest(id: Long): Boolean = id == requestId

    @JvmStatic
    fun currentActivationId(): String = activationId

    @JvmStatic
    fun saveReady(bean: AchievementReadyBean?) {
        readyBean = bean
    }

    @JvmStatic
    fun getReadyBean(): AchievementReadyBean? = readyBean

    /** 有成就弹窗已就绪、等待展示 */
    @JvmStatic
    fun hasPendingPopup(): Boolean = readyBean != null

    @JvmStatic
    fun requestPending(context: Context?, callback: PendingCallback?) {
        // Bumping the id and clearing the ready state come first, so even a request that ends
        // early below makes every older request stale.
        val id = ++requestId
        readyBean = null
        activationId = ""
        if (context == null) {
            callback?.onFinish()
            return
        }
        // Only the application context is kept for the preload, which runs after this call
        // returns.
        val appContext = context.applicationContext
        AchievementApi().requestPendingAchievement(object : DataCallBack<AchievementPendingBean?> {
            override fun onSuc(bean: AchievementPendingBean?) {
                // A result from a superseded request, or an empty answer, ends the flow without
                // touching activationId.
                if (id != requestId || bean == null) {
                    callback?.onFinish()
                    return
                }
                activationId = bean.activationId
                // Missing URLs are passed as empty strings; the request id, the bean and the
                // caller's callback go to AchievementDownloadCallback.
                AchievementResPreloadService(appContext).preload(
                    bean.unlockAnimation.orEmpty(),
                    bean.displayAnimation.orEmpty(),
                    bean.unlockAudio.orEmpty(),
                    bean.shareUrl.orEmpty(),
                    AchievementDownloadCallback(id, bean, callback)
                )
            }

            override fun onError(msg: String?) {
                LevelLogger.logInfo(TAG, "成就 pending 请求失败 msg=$msg")
                callback?.onFinish()
            }
        })
    }
}
