/*
 * Finishes one resource preload for a pending achievement. It discards the result when the request
 * or activation has been superseded, and stores null as ready when either animation path is blank.
 * Otherwise it builds an AchievementReadyBean, stores it and notifies the callback. Each of the
 * three branches ends with onFinish on a non-null callback, so callers get a single completion
 * signal whatever the outcome.
 */
package com.gardenor.achievement.manager

import com.gardenor.achievement.bean.AchievementPendingBean
import com.gardenor.achievement.bean.AchievementReadyBean
import com.gardenor.achievement.service.AchievementResPreloadService
import com.gardenor.basiclib.common.utils.LevelLogger

/**
 * 预下载结束后的统一收口：写入最终 ready（动画资源未就绪时写空）并通知观察者。
 */
internal class AchievementDownloadCallback(
    private val requestId: Long,
    private val bean: AchievementPendingBean,
    private val callback: AchievementPendingMgr.PendingCallback?,
) : AchievementResPreloadService.PreloadCallback {

    override fun onPreloaded(primaryAnim: String, secondaryAnim: String, audio: String, poster: String) {
        // Both checks are needed. A newer request may have started, or the current activation may
        // have changed while this download ran. In either case this result is dropped without
        // touching the ready state.
        if (!AchievementPendingMgr.isLatestRequest(requestId) ||
            bean.activationId != AchievementPendingMgr.currentActivationId()
        ) {
            // 请求已过期或 activationId 已变化；本次下载结果作废
            LevelLogger.logInfo("AchievementPendingMgr", "下载完成但请求或 activationId 已变化，丢弃 requestId=$requestId oldId=${bean.activationId} currentId=${AchievementPendingMgr.currentActivationId()}")
            callback?.onFinish()
            return
        }

        // Only the two animations decide readiness. A blank audio or poster still produces a ready
        // bean.
        if (primaryAnim.isBlank() || secondaryAnim.isBlank()) {
            // 主/次动画任一为空 => 不写 ready
            LevelLogger.logInfo("AchievementPendingMgr", "动画资源未就绪 id=${bean.activationId}")
            AchievementPendingMgr.saveReady(null)
            callback?.onFinish()
            return
        }

        val ready =
            AchievementReadyBean(
                bean.activationId,
                2,
                bean.dimName.orEmpty(),
                bean.shareUrl.orEmpty(),
                bean.shareText.orEmpty(),
                bean.pageUrl.orEmpty(),
                primaryAnim,
                secondaryAnim,
                audio,
                poster,
            )
        AchievementPendingMgr.saveReady(ready)
        LevelLogger.logInfo("AchievementPendingMgr", "资源下载完成，写入 ready id=${bean.activationId}")
        // onResourceReady fires only on this success path and always before onFinish.
        callback?.onResourceReady(bean.activationId)
        callback?.onFinish()
    }
}
