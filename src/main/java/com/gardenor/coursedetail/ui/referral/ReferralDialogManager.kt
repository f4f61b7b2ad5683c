/*
 * Drives a referral share flow: it shows a highlight share prompt, hands the prepared share
 * content to a chosen channel or to a share sheet, and then shows a reward dialog. Callers store
 * dialog data with setWonderfulDialogInfo, then call showHighlightDialog or startShare, and reset
 * clears everything. Once a share hands off, beginShareFlow registers this object for activity
 * lifecycle callbacks and asks ReferralRepository for activity info. continueShareFlowIfReady goes
 * on only after that request has settled and the tracked activity has paused and then resumed. The
 * object's mutable flags hold this progress, and clearFlowState unregisters the callbacks and
 * resets them.
 */
package com.gardenor.coursedetail.ui.referral

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.SpUtil
import com.gardenor.basiclib.kotlinext.launchRequest
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.ushare.SYSTEM_SHARE_MEDIA
import com.gardenor.basiclib.ushare.ShareBean
import com.gardenor.basiclib.ushare.ShareDialog
import com.gardenor.basiclib.ushare.ShareHelper
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.coursedetail.bean.referral.ReferralActivityInfo
import com.gardenor.coursedetail.bean.referral.WonderfulDialogInfo
import com.gardenor.coursedetail.repo.ReferralRepository
import com.umeng.socialize.bean.SHARE_MEDIA
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Because this is an object, all state below is process-wide, so only one share flow can be
 * tracked at a time. Lifecycle callbacks stay registered only while a flow is active.
 */
object ReferralDialogManager : Application.ActivityLifecycleCallbacks {

    /**
     * Source tags: callers pass one of these as source or triggerSource, and it reaches the
     * activity request and the tracking maps.
     */
    const val reportBackSource = "report_back"
    const val momentBackSource = "moment_back"
    const val detailBackSource = "detail_back"
    const val detailSelfShareSource = "detail_self_share"
    const val momentSelfShareSource = "moment_self_share"

    /**
     * The keys below are never used raw. key() appends GlobalParams.lastMessage, so stored values
     * are kept apart for each distinct GlobalParams.lastMessage.
     */
    private const val PREFS_NAME = "referral_dialog"
    private const val KEY_LAST_SHOW_TIME = "last_show_time_"
    private const val KEY_LAST_SHARE_TIME = "last_share_time_"
    private const val KEY_BEAN_REWARD_GRANTED = "bean_reward_granted_"

    private val repository = ReferralRepository()
    /**
     * SupervisorJob keeps a failed child from cancelling the scope, so later flows can still
     * launch on it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private var wonderfulDialogInfo: WonderfulDialogInfo? = null
    /**
     * Built once from wonderfulDialogInfo and passed to every share attempt. shareViaUmeng may
     * change the scene on this same instance.
     */
    private var shareContent: ShareBean? = null
    /**
     * Set by showHighlightDialog and startShare and cleared only by reset. After either call, no
     * highlight dialog appears until reset.
     */
    private var dialogShowing = false

    private var beginShareJob: Job? = null
    private var continueShareJob: Job? = null
    private var application: Application? = null
    /**
     * Snapshot of wonderfulDialogInfo taken when a flow begins. clearFlowState leaves it alone
     * because buildShareDoneDialog reads its prizeInfo after the flow state is cleared.
     */
    private var cachedDialogInfo: WonderfulDialogInfo? = null
    private var activityRef: WeakReference<Activity> = WeakReference(null)
    /**
     * flowActive guards every async callback. resumeReady is set on a pause and activityPaused on
     * the following resume, so continuing needs a full pause and resume of the tracked activity
     * plus shareDataReady.
     */
    private var flowActive = false
    private var resumeReady = false
    private var activityPaused = false
    private var shareDataReady = false
    private var pendingActivityInfo: ReferralActivityInfo? = null
    /**
     * continueStarted stops a second resume from sending addCredit twice. beanRewardGranted caches
     * the persisted flag for the length of one flow.
     */
    private var continueStarted = false
    private var beanRewardGranted = false

    @JvmStatic
    fun setWonderfulDialogInfo(dialogInfo: WonderfulDialogInfo?) {
        // Passing null clears both the info and the share content.
        wonderfulDialogInfo = dialogInfo
        shareContent = dialogInfo?.wonderfulInfo?.let { buildShareContent(it) }
    }

    @JvmStatic
    fun startShare(activity: Activity?, source: String) {
        activity ?: return
        if (!activity.isActivityAlive()) return
        // Marked before the flow starts, so showHighlightDialog stays blocked even when
        // beginShareFlow returns early because a flow is already active.
        dialogShowing = true
        beginShareFlow(activity, source)
    }

    /**
     * Returns the seconds-since-epoch value written by saveTimestamp, or 0 when nothing is stored
     * under the current key.
     */
    @JvmStatic
    fun getLastShowTime(): Long =
        SpUtil.getLongValueFromSP(PREFS_NAME, key(KEY_LAST_SHOW_TIME), 0L).toLong()

    @JvmStatic
    fun getLastShareTime(): Long =
        SpUtil.getLongValueFromSP(PREFS_NAME, key(KEY_LAST_SHARE_TIME), 0L).toLong()

    @JvmStatic
    fun showHighlightDialog(activity: Activity?, triggerSource: String): Boolean {
        activity ?: return false
        val info = wonderfulDialogInfo ?: return false
        val wonderfulInfo = info.wonderfulInfo
        // Returns false without showing anything in any of these cases: the info is missing, a
        // dialog was shown or a share started since the last reset, the activity is finishing or
        // destroyed, or isShowDialog is neither "1" nor "true" in any letter case.
        if (dialogShowing) return false
        if (!activity.isActivityAlive() || !info.isShowDialog.isTrueFlag()) return false

        val dialog = ReferralDialog(activity)
        val trackMap = mapOf("trigger_source" to triggerSource)

        // SHARE only hands off to the configured channel. The flow itself starts later, from the
        // share helper's finish callback or the sheet callback.
        dialog.setActionListener { action ->
            when (action) {
                ReferralDialog.Action.SHARE -> {
                    DataCollect.onClickEvent(activity, "CK_HIGHLIGHT_SHARE_POPUP_SHARE", trackMap)
                    dialog.dismiss()
                    shareToChannel(activity, wonderfulInfo.shareChannel, triggerSource)
                }

                ReferralDialog.Action.MAYBE_LATER,
                ReferralDialog.Action.CLOSE -> {
                    DataCollect.onClickEvent(activity, "CK_HIGHLIGHT_SHARE_POPUP_LATER", trackMap)
                }

                else -> Unit
            }
        }
        dialog.setSharePreview(wonderfulInfo.videoCover)
        dialog.showSharePrompt(
            ReferralShareContent(
                title = wonderfulInfo.title,
                subtitle = wonderfulInfo.subTitle,
                previewTitle = wonderfulInfo.videoTitle,
                previewSubtitle = wonderfulInfo.videoSubTitle,
                videoIconUrl = wonderfulInfo.videoIcon,
                primaryActionText = wonderfulInfo.btnText,
                secondaryActionText = wonderfulInfo.deferBtnText
            )
        )
        // The show time is saved and the page view logged before returning, even when the dialog
        // does not end up showing.
        dialogShowing = true
        saveTimestamp(KEY_LAST_SHOW_TIME)
        DataCollect.onPvEvent(activity, "PG_HIGHLIGHT_SHARE_POPUP", trackMap)
        return dialog.isShowing
    }

    @JvmStatic
    fun reset() {
        // In-flight requests are cancelled and the callbacks unregistered before the data is
        // dropped, so no late callback reads the cleared fields.
        if (flowActive) {
            cancelShareFlow()
        }
        wonderfulDialogInfo = null
        shareContent = null
        cachedDialogInfo = null
        dialogShowing = false
    }

    private fun beginShareFlow(activity: Activity, source: String) {
        // A second finish callback while a flow is running is ignored, so at most one request and
        // one registration exist at a time.
        if (!activity.isActivityAlive() || flowActive) return
        flowActive = true
        activityRef = WeakReference(activity)
        application = activity.application
        cachedDialogInfo = wonderfulDialogInfo
        resumeReady = false
        activityPaused = false
        shareDataReady = false
        pendingActivityInfo = null
        continueStarted = false
        // Read once here. isFirstShareForTracking is derived from it later.
        beanRewardGranted = isBeanRewardGranted()
        // Registered here so that the tracked activity's next pause and resume can drive
        // continueShareFlowIfReady.
        application?.registerActivityLifecycleCallbacks(this)
        saveTimestamp(KEY_LAST_SHARE_TIME)
        PromptManager.showProgressDialog(activity)

        // On failure, shareDataReady is still set while pendingActivityInfo stays null. The flow
        // therefore continues with the cached activity info instead of stalling.
        beginShareJob = scope.launchRequest(
            onError = { _, _ ->
                PromptManager.closeProgressDialog()
                if (flowActive) {
                    shareDataReady = true
                    continueShareFlowIfReady()
                }
            }
        ) {
            val result = repository.getAvailableActivity(source)
            PromptManager.closeProgressDialog()
            // If the flow was cancelled or cleared in the meantime, the result is dropped.
            if (!flowActive) return@launchRequest
            shareDataReady = true
            pendingActivityInfo = result
            continueShareFlowIfReady()
        }
    }

    private fun buildShareContent(wonderfulInfo: WonderfulDialogInfo.WonderfulInfo): ShareBean {
        return ShareBean().apply {
            title = wonderfulInfo.videoShare.title
            content = wonderfulInfo.videoShare.content
            url = wonderfulInfo.videoShare.url
            picUrl = wonderfulInfo.videoShare.pic
            videoUrl = wonderfulInfo.videoUrl
        }
    }

    private fun shareToChannel(activity: Activity, channel: String?, performSource: String) {
        val shareBean = shareContent
        if (shareBean == null) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("common_share_fail"))
            return
        }

        val shareHelper = ShareHelper(activity)
        shareHelper.setFinishCallback {
            beginShareFlowFromChannel(activity, performSource)
        }

        // Matching ignores case and surrounding spaces, so " WX " selects WeChat. A null channel
        // becomes empty and falls to else, which leads to the share sheet.
        val shared = when (channel.orEmpty().trim().lowercase(Locale.ROOT)) {
            "wx" -> shareViaUmeng(shareHelper, SHARE_MEDIA.WEIXIN, shareBean, isWeChatReady(activity))
            "wxf" -> shareViaUmeng(shareHelper, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean, isWeChatReady(activity))
            "facebook" -> shareViaSystem(shareHelper, SYSTEM_SHARE_MEDIA.FACEBOOK, shareBean, ShareHelper.isPlatformInstalled(activity, SHARE_MEDIA.FACEBOOK))
            "whatsapp" -> shareViaSystem(shareHelper, SYSTEM_SHARE_MEDIA.WHATSAPP, shareBean, ShareHelper.isPlatformInstalled(activity, SHARE_MEDIA.WHATSAPP))
            "instagram" -> shareViaSystem(shareHelper, SYSTEM_SHARE_MEDIA.INSTAGRAM, shareBean, AppDeviceInfo.isAppInstalled(activity, "com.instagram.android"))
            "line" -> shareViaSystem(shareHelper, SYSTEM_SHARE_MEDIA.LINE, shareBean, ShareHelper.isPlatformInstalled(activity, SHARE_MEDIA.LINE))
            "zalo" -> shareViaSystem(shareHelper, SYSTEM_SHARE_MEDIA.ZALO, shareBean, AppDeviceInfo.isAppInstalled(activity, "com.zing.zalo"))
            "snapchat" -> shareViaSystem(shareHelper, SYSTEM_SHARE_MEDIA.SNAPCHAT, shareBean, AppDeviceInfo.isAppInstalled(activity, "com.snapchat.android"))
            "tiktok" -> shareViaSystem(shareHelper, SYSTEM_SHARE_MEDIA.TIKTOK, shareBean, AppDeviceInfo.isAppInstalled(activity, "com.zhiliaoapp.musically") || AppDeviceInfo.isAppInstalled(activity, "com.ss.android.ugc.trill"))
            "twitter" -> shareViaSystem(shareHelper, SYSTEM_SHARE_MEDIA.TWITTER, shareBean, AppDeviceInfo.isAppInstalled(activity, "com.twitter.android"))
            else -> false
        }

        // Falls back to the share sheet when the channel is unknown or its app is missing
        if (!shared) {
            showShareTypeDialog(activity, shareBean, performSource)
        }
    }

    private fun isWeChatReady(activity: Activity): Boolean {
        // Registration runs before the install check, each time a WeChat channel is picked.
        ShareHelper.registerWeChat(activity)
        return ShareHelper.isWeChatInstalled()
    }

    private fun shareViaUmeng(
        shareHelper: ShareHelper,
        platform: SHARE_MEDIA,
        shareBean: ShareBean,
        platformReady: Boolean
    ): Boolean {
        if (!platformReady) return false
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            // This changes the shared shareContent, so the scene value carries over to later
            // shares.
            shareBean.scene = 0
        }
        shareHelper.shareToUmeng(platform, shareBean)
        return true
    }

    private fun shareViaSystem(
        shareHelper: ShareHelper,
        media: SYSTEM_SHARE_MEDIA,
        shareBean: ShareBean,
        platformReady: Boolean
    ): Boolean {
        if (!platformReady) return false
        shareHelper.shareToSystem(media, shareBean, true)
        return true
    }

    private fun showShareTypeDialog(activity: Activity, shareBean: ShareBean, performSource: String) {
        ShareDialog(activity, 0.8f).apply {
            showDownloadButton()
            enableDirectShare()
            setShareParams(shareBean)
            // A share completed from the sheet starts the same flow as a direct channel share.
            setShareCallback {
                beginShareFlowFromSheet(activity, performSource)
            }
            setActionName("CK_CLASS_SPLENDID_DETAIL_SHARETYPE")
        }.show()
    }

    private fun beginShareFlowFromSheet(activity: Activity, performSource: String) {
        beginShareFlow(activity, performSource)
    }

    private fun beginShareFlowFromChannel(activity: Activity, performSource: String) {
        beginShareFlow(activity, performSource)
    }

    // Proceeds only after the user came back to the activity and the activity info request finished
    private fun continueShareFlowIfReady() {
        if (!flowActive || !activityPaused || !shareDataReady) return
        // If the activity has been collected, is finishing or is destroyed, the flow ends quietly
        // with no dialog.
        val activity = activityRef.get() ?: run {
            clearFlowState()
            return
        }
        if (!activity.isActivityAlive()) {
            clearFlowState()
            return
        }

        // Without a valid activity from the server, the cached one is used instead
        val info = pendingActivityInfo?.takeIf { isActInfoValid(it.actInfo) }
            ?: cachedDialogInfo?.actInfo?.takeIf { isActInfoValid(it) }?.let {
                // The fallback keeps the cached activity text but forces prizeNum to "0".
                ReferralActivityInfo(
                    isShowDialog = "1",
                    actInfo = it.copy(prizeNum = "0")
                )
            }
            ?: run {
                clearFlowState()
                return
            }

        val prizeInfo = cachedDialogInfo?.prizeInfo
        // Captured now because clearFlowState resets beanRewardGranted before the dialog is built.
        val isFirstShareForTracking = !beanRewardGranted
        // Credit is requested only when the cached prize has a non-empty prizeNum and the
        // persisted granted flag is false. For example, prizeNum "50" with no flag goes through
        // addCredit, while "" or a set flag goes straight to the pending dialog.
        if (prizeInfo != null && !TextUtils.isEmpty(prizeInfo.prizeNum) && !beanRewardGranted) {
            // A resume that arrives while addCredit is running returns here. onActivityResumed has
            // already shown the progress dialog for it.
            if (continueStarted) return
            continueStarted = true
            PromptManager.showProgressDialog(activity, true)
            continueShareJob = scope.launchRequest(
                onError = { _, _ ->
                    PromptManager.closeProgressDialog()
                    if (flowActive) {
                        // A failed credit still shows the done dialog, in its pending form.
                        clearFlowState()
                        if (activity.isActivityAlive()) {
                            buildShareDoneDialog(activity, info, isFirstShareForTracking, false)
                        }
                    }
                }
            ) {
                repository.addCredit(prizeInfo.prizeNum)
                PromptManager.closeProgressDialog()
                // The flag is written before the flowActive check, so a finished credit is
                // recorded even if its dialog is no longer shown.
                saveRewardGranted()
                if (!flowActive) return@launchRequest
                clearFlowState()
                if (activity.isActivityAlive()) {
                    buildShareDoneDialog(activity, info, isFirstShareForTracking, true)
                }
            }
            return
        }

        clearFlowState()
        buildShareDoneDialog(activity, info, isFirstShareForTracking, false)
    }

    private fun buildShareDoneDialog(
        activity: Activity,
        activityInfo: ReferralActivityInfo,
        isFirstShareForTracking: Boolean,
        immediateReward: Boolean
    ) {
        val actInfo = activityInfo.actInfo
        // Missing or non-numeric ids count as 0. For example, "12" gives has_activity "1" and
        // "abc" gives "0".
        val hasActivity = (actInfo.actId.toLongOrNull() ?: 0L) > 0L
        val prizeInfo = cachedDialogInfo?.prizeInfo
        val trackMap = mapOf(
            "task_id" to actInfo.actId,
            "has_activity" to if (hasActivity) "1" else "0",
            "is_first_share" to if (isFirstShareForTracking) "1" else "0"
        )
        val deferTrackMap = mapOf("task_id" to actInfo.actId)
        // The arguments are positional, so their order must match ReferralRewardContent's
        // constructor.
        val shareDoneContent = ReferralRewardContent(
            prizeInfo?.prizeNum.orEmpty(),
            prizeInfo?.prizeDesc.orEmpty(),
            actInfo.prizeDesc,
            actInfo.prizeNum,
            actInfo.btnText,
            actInfo.deferBtnText,
            prizeInfo?.title.orEmpty(),
            prizeInfo?.subTitle.orEmpty(),
            prizeInfo?.imageUrl.orEmpty(),
            actInfo.subPrizeNum,
            actInfo.subImageUrl,
            actInfo.title,
            actInfo.subTitle,
            actInfo.imageUrl
        )
        val deferInfo = activityInfo.deferInfo
        val deferContent = ReferralReservationContent(
            title = deferInfo.title,
            subtitle = deferInfo.subTitle,
            creditText = deferInfo.prizeDesc,
            footnote = deferInfo.tips,
            primaryActionText = deferInfo.btnText,
            subtitleKeyword = deferInfo.subTitleMatch,
            creditKeyword = deferInfo.prizeNum,
            footnoteKeyword = deferInfo.tipsMatch,
            iconUrl = deferInfo.imageUrl
        )
        val dialog = ReferralDialog(activity)
        // Records whether the reservation reminder replaced the content. After that, further
        // MAYBE_LATER or CLOSE presses neither log again nor show it again.
        var reservationShown = false
        dialog.setActionListener { action ->
            when (action) {
                ReferralDialog.Action.MAYBE_LATER, ReferralDialog.Action.CLOSE -> {
                    if (!reservationShown) {
                        DataCollect.onClickEvent(activity, "CK_HIGHLIGHT_SHARE_DONE_UPLOAD_LATER", deferTrackMap)
                        showDeferredDialog(actInfo, deferInfo, dialog, deferContent) {
                            reservationShown = it
                        }
                    }
                }

                ReferralDialog.Action.CLAIM_REWARD -> {
                    DataCollect.onClickEvent(activity, "CK_HIGHLIGHT_SHARE_DONE_CTA", trackMap)
                    openJumpUrl(activity, actInfo.btnJumpUrl)
                }

                ReferralDialog.Action.RESERVATION_CONFIRMED -> {
                    DataCollect.onClickEvent(activity, "CK_HIGHLIGHT_SHARE_LATER_POPUP", deferTrackMap)
                }

                else -> Unit
            }
        }

        // immediateReward is true only after addCredit succeeds.
        if (immediateReward) {
            dialog.showRewardImmediately(shareDoneContent)
        } else {
            dialog.showRewardPending(shareDoneContent)
        }
        // The page view is logged only when the dialog actually shows.
        if (dialog.isShowing) {
            DataCollect.onPvEvent(activity, "PG_HIGHLIGHT_SHARE_POPUP_SHARE_DONE", trackMap)
        }
    }

    private fun showDeferredDialog(
        actInfo: ReferralActivityInfo.ActInfo,
        deferInfo: ReferralActivityInfo.DeferInfo,
        dialog: ReferralDialog,
        deferContent: ReferralReservationContent,
        onShown: (Boolean) -> Unit
    ): Boolean {
        // When isShowDefer is not true or deferInfo is EMPTY, nothing changes and reservationShown
        // stays false, so the next press tries again.
        if (!actInfo.isShowDefer.isTrueFlag() || !isDeferInfoValid(deferInfo)) {
            return false
        }
        onShown(true)
        dialog.showReservationReminder(deferContent)
        return true
    }

    private fun openJumpUrl(activity: Activity, url: String?) {
        // With a null or empty URL, the CTA does nothing beyond logging.
        if (url.isNullOrEmpty()) return
        PageRouterUtil.openWebPage(activity, url, null)
    }

    private fun clearFlowState() {
        // Repeat calls return here, so the callbacks are unregistered once per flow.
        if (!flowActive) return
        application?.unregisterActivityLifecycleCallbacks(this)
        flowActive = false
        beginShareJob = null
        continueShareJob = null
        activityRef.clear()
        application = null
        resumeReady = false
        activityPaused = false
        shareDataReady = false
        pendingActivityInfo = null
        continueStarted = false
        beanRewardGranted = false
    }

    private fun cancelShareFlow() {
        if (!flowActive) return
        // The jobs are cancelled before clearFlowState drops their references.
        beginShareJob?.cancel()
        continueShareJob?.cancel()
        PromptManager.closeProgressDialog()
        clearFlowState()
    }

    private fun saveTimestamp(key: String) {
        // Stored in seconds, not milliseconds.
        SpUtil.setLongValueToSP(PREFS_NAME, key(key), System.currentTimeMillis() / 1000)
    }

    /**
     * GlobalParams.lastMessage is read on every call, so the key follows its current value.
     */
    private fun key(baseKey: String): String = baseKey + GlobalParams.lastMessage

    private fun isActInfoValid(actInfo: ReferralActivityInfo.ActInfo): Boolean {
        // An ActInfo counts as valid when it is not equal to EMPTY under ActInfo's equals.
        return actInfo != ReferralActivityInfo.ActInfo.EMPTY
    }

    private fun isDeferInfoValid(deferInfo: ReferralActivityInfo.DeferInfo): Boolean {
        return deferInfo != ReferralActivityInfo.DeferInfo.EMPTY
    }

    private fun Activity.isActivityAlive(): Boolean {
        return !isFinishing && !isDestroyed
    }

    private fun String?.isTrueFlag(): Boolean {
        // True for "1" or for "true" in any letter case. Null and all other strings give false.
        return this == "1" || this.toBoolean()
    }

    private fun isBeanRewardGranted(): Boolean {
        return SpUtil.getBooleanValueFromSP(PREFS_NAME, key(KEY_BEAN_REWARD_GRANTED), false)
    }

    private fun saveRewardGranted() {
        SpUtil.setBooleanValueToSP(PREFS_NAME, key(KEY_BEAN_REWARD_GRANTED), true)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        // Ignores other activities, and ignores a resume that has no pause before it since the
        // flow began.
        if (activity !== activityRef.get() || !flowActive || !resumeReady) return
        activityPaused = true
        // Shows progress while either the activity request or the credit request is still running.
        if (!shareDataReady || continueStarted) {
            PromptManager.showProgressDialog(activity, true)
        }
        continueShareFlowIfReady()
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity !== activityRef.get() || !flowActive) return
        // Only records that a pause happened. Continuing waits for the resume that follows.
        resumeReady = true
    }

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // When the tracked activity is destroyed, both requests are cancelled and the progress
        // dialog is closed.
        if (activity !== activityRef.get()) return
        if (flowActive) {
            cancelShareFlow()
        }
    }
}
