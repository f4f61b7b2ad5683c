/*
 * Decides whether to ask for an in-app review for a given page scenario and, when allowed, hands
 * off to StoreReviewHelper, then records the time and logs an event. Each scenario has its own
 * gate, either a UserInfoHolder flag or one of the two volatile switches, combined with a shared
 * 90-day check on a per-user timestamp kept in memory and persisted through SpUtil. The caller's
 * onComplete runs at once when the request is skipped, and otherwise only after StoreReviewHelper
 * invokes its callback, so callers must not assume it runs synchronously.
 */
package com.gardenor.basiclib.util

import android.app.Activity
import android.content.Context
import com.huawei.hms.framework.common.Logger
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.global.UserInfoHolder
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.SpUtil
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import java.util.concurrent.TimeUnit

object AppReviewManager {

    private const val PREF_NAME = "user_app_review"
    private const val KEY_PREFIX = "last_review_ts_"

    // 两次评价之间的时间间隔：90天
    private val REVIEW_INTERVAL_MS = TimeUnit.DAYS.toMillis(90L)

    /**
     * In-memory copy of the last saved review time, trusted only while lastReviewUser matches the
     * current GlobalParams.lastMessage.
     */
    private var lastReviewTime: Long = -1

    /**
     * The user that [lastReviewTime] was saved for.
     */
    private var lastReviewUser: Any? = null

    @Volatile
    private var certificatesEnabled = false

    @Volatile
    private var tuanduiEnabled = false

    /**
     * 是否允许触发证书场景的评论
     */
    fun setCertificatesEnabled(enabled: Boolean) {
        certificatesEnabled = enabled
    }

    /**
     * 是否允许触发团队评论场景的评论
     */
    fun setTuanduiEnabled(enabled: Boolean) {
        tuanduiEnabled = enabled
    }

    /**
     * 满足条件时请求应用内评价，否则直接执行回调。
     */
    fun requestReviewIfEligible(
        activity: Activity,
        scenario: String,
        onComplete: Runnable
    ) {
        // An empty scenario skips the review entirely and just continues the caller's flow.
        if (scenario.isEmpty()) {
            onComplete.run()
            return
        }

        // Unknown scenario strings fall back to the default rule instead of being rejected.
        val canReviewScenario = when (scenario) {
            "PG_CLASS_DETAIL" -> isClassDetailEligible()
            "CK_MY_CERTIFICATES" -> isCertificatesEligible()
            "PG_tuandui" -> isTuanduiEligible()
            else -> isDefaultEligible()
        }

        if (!canReviewScenario) {
            onComplete.run()
            return
        }

        Logger.d("AppReviewManager", "请求应用内评价，场景为 $scenario")

        // Saving the time, logging and onComplete all happen inside this callback, so the caller's
        // flow continues only once StoreReviewHelper calls it.
        StoreReviewHelper.getInstance().requestReviewWithCallback(activity) {
            launchReview(activity, scenario, onComplete)
        }
    }

    /**
     * 通用场景判断（用于未明确场景类型）
     */
    fun isDefaultEligible(): Boolean {
        return UserInfoHolder.getInstance().isPopAppReview && isIntervalElapsed()
    }

    // ======================
    // 内部判断逻辑
    // ======================

    /**
     * PG_CLASS_DETAIL 页面的判断逻辑：
     * - 用户已完成当月课程
     * - 距离上次评论已超过 90 天
     */
    private fun isClassDetailEligible(): Boolean {
        return UserInfoHolder.getInstance().isFinishMonthConsumption && isIntervalElapsed()
    }

    /**
     * CK_MY_CERTIFICATES 页面的判断逻辑：
     * - 通过 certificatesEnabled 判断是否允许触发
     * - 距离上次评论已超过 90 天
     */
    private fun isCertificatesEligible(): Boolean {
        return certificatesEnabled && isIntervalElapsed()
    }

    /**
     * PG_tuandui 页面触发，
     * - 通过 tuanduiEnabled 字段判断是否允许触发
     * - 距离上次评论已超过 90 天
     */
    private fun isTuanduiEligible(): Boolean {
        return tuanduiEnabled && isIntervalElapsed()
    }

    // ======================
    // 通用工具
    // ======================
    /**
     * 判断是否距离上次评论时间已超过 [REVIEW_INTERVAL_MS]
     */
    private fun isIntervalElapsed(): Boolean {
        // The cached value is used only for the same GlobalParams.lastMessage; otherwise the
        // timestamp stored under that key is read, and -1 means no review has been recorded.
        var lastReviewTime = if (lastReviewUser == GlobalParams.lastMessage) lastReviewTime else -1L
        if (lastReviewTime == -1L) {
            lastReviewTime = SpUtil.getLong(
                PREF_NAME,
                KEY_PREFIX + GlobalParams.lastMessage,
                -1
            )
        }
        if (lastReviewTime == -1L) return true
        val currentTime = System.currentTimeMillis()
        // A saved time later than now, for example after the device clock moved back, counts as
        // eligible rather than blocking the prompt.
        if (currentTime < lastReviewTime) return true
        // The comparison is strict: a review 91 days ago gives true, while exactly 90 days or 30
        // days ago gives false.
        return (currentTime - lastReviewTime) > REVIEW_INTERVAL_MS
    }

    private fun logRequest(context: Context, scenario: String) {
        DataCollect.onPvEvent(
            context, "PG_REVIEW_FLOW_REQUEST", mapOf(
                "userid" to GlobalParams.lastMessage,
                "channel" to AppDeviceInfo.channel,
                "scenario" to scenario,
            )
        )
    }

    private fun launchReview(activity: Activity, scenario: String, onComplete: Runnable) {
        // Saving before onComplete runs means a second request made from the callback already sees
        // the new timestamp and fails the interval check.
        saveLastReviewTime()
        logRequest(activity, scenario)
        onComplete.run()
    }

    /**
     * 保存本次评论时间
     */
    private fun saveLastReviewTime() {
        val currentTime = System.currentTimeMillis()
        lastReviewTime = currentTime
        lastReviewUser = GlobalParams.lastMessage
        SpUtil.putLong(
            PREF_NAME,
            KEY_PREFIX + GlobalParams.lastMessage,
            currentTime
        )
    }

    /**
     * 禁用 CK_MY_CERTIFICATES 触发
     */
    fun disableCertificatesPrompt() {
        certificatesEnabled = false
    }

    /**
     * 禁用 PG_tuandui 触发
     */
    fun disableTuanduiPrompt() {
        tuanduiEnabled = false
    }
}
