/*
 * Runs a full-screen achievement pop-up. initParam reads the extras, initView binds the views, and
 * loadData reports the display once, shows a progress dialog and plays a one-shot first Lottie
 * stage followed by a looping second stage on the same view. Compositions are preloaded into
 * fields, either returned directly from a zip or delivered later by an asset listener; the play
 * methods fall back to the asset path, or skip a stage, when no composition is ready. Entering the
 * second stage switches the page to FINISHED, which shows the content panel and reveals the share
 * area after a delay. A share-channel click arms pending flags, onStop marks the trip to the
 * background, and the next onResume reports the share once, which may show a reward dialog.
 */
package com.gardenor.achievement.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.gardenor.achievement.databinding.ActivityAchievementTriggerBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.gardenor.achievement.R
import com.gardenor.achievement.bean.AchievementRewardBean
import com.gardenor.achievement.bean.AchievementShareResultBean
import dialog.ShareRewardDialog
import com.gardenor.achievement.network.AchievementApi
import com.gardenor.achievement.service.AchievementResPreloadService
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.ui.BaseActivity
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.LogUtil
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.ushare.ShareBean
import com.gardenor.basiclib.ushare.ShareDialog
import com.gardenor.basiclib.ushare.ShareHelper
import com.gardenor.basiclib.util.EdgeToEdgeUtil
import com.gardenor.basiclib.util.ResUtils
import lottie.zip.LottieZipLoader
import java.io.File
import java.util.Locale

/**
 * 成就触发全屏弹层页面。
 */
@Route(path = "/achievement/AchievementTriggerActivity")
class AchievementTriggerActivity : BaseActivity() {

    /** 页面状态枚举。 */
    private enum class PageState {
        /** 动效播放中，隐藏操作区。 */
        PLAYING,

        /** 动画结束，展示分享区域。 */
        FINISHED
    }

    /**
     * Set in initView and nulled at the end of onDestroy; code that can run after destroy reads it
     * through bindingOrNull instead of the throwing getter.
     */
    private var mBinding: ActivityAchievementTriggerBinding? = null

    /** 页面业务状态。 */
    private var pageState: PageState = PageState.PLAYING

    /** 透传的第一段动效地址。 */
    private var primaryAnimAsset: String = ""

    /** 透传的第二段循环动效地址。 */
    private var secondaryAnimAsset: String = ""

    /** 透传的第一段音频地址。 */
    private var primaryAudioSource: String = ""

    /** 透传的成就维度名。 */
    private var achievementDimName: String = ""

    /** 透传分享图地址。 */
    private var sharePosterUrl: String = ""

    /** 成就分享图本地路径。 */
    private var sharePosterLocalPath: String = ""

    /** 透传分享文案。 */
    private var shareText: String = ""

    /** 透传分享页面链接。 */
    private var pageUrl: String = ""

    /** 透传成就 id。 */
    private var activationId: String = ""

    /** 透传成就类型（埋点用）。 */
    private var achievementType: Int = 0

    /** 当前分享调用后是否需要处理成就上报。 */
    private var pendingRewardAfterShareClick: Boolean = false

    /** 分享点击后页面是否进入过后台。 */
    private var hasBackgroundAfterShareClick: Boolean = false

    /** 本次进入是否已上报成就展示。 */
    private var hasReportedDisplayUpdate: Boolean = false

    /** 分享返回后是否已触发过分享结果上报。 */
    private var hasShownRewardAfterShareReturn: Boolean = false

    /** 分享结果上报是否正在进行中。 */
    private var isReportingShareResult: Boolean = false

    /** 当前是否正在展示动效加载弹层。 */
    private var isLoadingDialogShowing: Boolean = false

    /** 成就接口处理类。 */
    private val achievementApi = AchievementApi()

    /** 分享弹层实例。 */
    private var shareDialog: ShareDialog? = null

    /** 分享后奖励弹层实例。 */
    private var shareRewardDialog: ShareRewardDialog? = null

    /** 是否是主动退出页面（用户点击关闭或物理返回键），其余系统回收等被动退出场景不清理资源。 */
    private var shouldClearResourcesOnDestroy: Boolean = false

    /** 去使用跳精灵乐园的落地页 URL，来自分享上报结果的 elfParkUrl。 */
    private var shareRewardElfParkUrl: String = ""

    /** 预加载的第一段 Composition。 */
    private var primaryComposition: LottieComposition? = null

    /** 预加载的第二段 Composition。 */
    private var secondaryComposition: LottieComposition? = null

    /** 第一段动画是否已经启动过音频播放。 */
    private var hasStartedPrimaryAudioOnce: Boolean = false

    /** 第二段循环动效是否已经启动过（防止失败/结束回调重复执行）。 */
    private var hasStartedSecondaryLoop: Boolean = false

    /** 第一段音频播放器。 */
    private var primaryAudioPlayer: MediaPlayer? = null

    /**
     * Non-null access for code that runs between initView and onDestroy; reading it before or
     * after that window throws IllegalStateException instead of returning null.
     */
    private val binding: ActivityAchievementTriggerBinding
        get() = mBinding ?: throw IllegalStateException("AchievementTrigger binding is null")

    /** 默认数量文案，避免空字符串。 */
    private val DEFAULT_REWARD_QUANTITY_TEXT = "0"

    /** 最多展示两个奖励项。 */
    private val MAX_REWARD_ITEM_DISPLAY_COUNT = 2

    /** 豆豆奖励类型值。 */
    private val REWARD_TYPE_BEAN = 1

    /** 礼物奖励类型值。 */
    private val REWARD_TYPE_GIFT = 6

    /** 延迟展示分享区域的时长。 */
    private val SHARE_ACTION_REVEAL_DELAY_MS = 1_000L

    /** 分享弹层遮罩透明度。 */
    private val SHARE_DIALOG_DIM_AMOUNT = 0.3f

    /** 延迟展示分享区域动作。 */
    private val revealShareActionRunnable = Runnable {
        // The runnable runs after a delay, so the page may already be destroyed; a null binding
        // ends it quietly.
        val localBinding = bindingOrNull() ?: return@Runnable
        // The state is checked again because playback may have gone back to PLAYING, or the
        // activity may be finishing, since the post; in either case the share area stays hidden.
        if (pageState == PageState.FINISHED && !isFinishing) {
            localBinding.shareActionContainer.isVisible = true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_achievement_trigger
    }

    /**
     * Each string extra is trimmed, and a missing bundle or key becomes an empty string, so later
     * code only tests isBlank; the type falls back to 0.
     */
    override fun initParam(bundle: Bundle?) {
        primaryAnimAsset = bundle?.getString("extra_achievement_anim_primary")?.trim().orEmpty()
        secondaryAnimAsset = bundle?.getString("extra_achievement_anim_secondary")?.trim().orEmpty()
        primaryAudioSource = bundle?.getString("extra_achievement_audio_source")?.trim().orEmpty()
        achievementDimName = bundle?.getString("extra_achievement_dim_name")?.trim().orEmpty()
        sharePosterUrl = bundle?.getString("extra_achievement_poster_url")?.trim().orEmpty()
        sharePosterLocalPath = bundle?.getString("extra_achievement_poster_local_path")?.trim().orEmpty()
        shareText = bundle?.getString("extra_achievement_share_text")?.trim().orEmpty()
        pageUrl = bundle?.getString("extra_achievement_page_url")?.trim().orEmpty()
        activationId = bundle?.getString("extra_achievement_activation_id")?.trim().orEmpty()
        achievementType = bundle?.getInt("extra_achievement_type", 0) ?: 0
        // Only the first 30 characters of the dimension name are logged, and only whether the
        // poster URL is blank.
        LogUtil.logInfo(
            TAG,
            "页面参数初始化 activationId=$activationId achievementType=$achievementType " +
                "primary=$primaryAnimAsset secondary=$secondaryAnimAsset " +
                "audio=$primaryAudioSource dimName=${achievementDimName.take(30)} " +
                "shareUrlEmpty=${sharePosterUrl.isBlank()}"
        )
    }

    override fun initView(contentView: View) {
        showTitle(false)
        // Drawing behind the system bars with a transparent navigation bar lets the animation fill
        // the screen; the placeholder height then keeps the header below the status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.navigationBarColor = Color.TRANSPARENT

        // The binding must exist before initStaticTexts and the click listeners, which all go
        // through the throwing binding getter.
        mBinding = ActivityAchievementTriggerBinding.bind(contentView)
        EdgeToEdgeUtil.setStatusBarPlaceholderHeight(this, binding.headerLayout)
        initStaticTexts()

        binding.ivClose.setOnClickListener {
            reportAchievementClickEvent("CK_Achievement_POP_CLOSE")
            // The close button goes through finishByActiveExit, so onDestroy will clear the
            // resource cache.
            finishByActiveExit(ACTIVE_EXIT_SOURCE_CLOSE_BUTTON)
        }
        binding.shareBtnContainer.setOnClickListener {
            reportAchievementClickEvent("CK_Achievement_POP_UP_SHARE")
            openShareDialog()
        }
    }

    override fun loadData() {
        // Order matters here. The progress dialog is shown before playback so that
        // onAnimationStart or startSecondaryLoopOnce can hide it. Preloading runs before
        // playBackgroundAnim, so a zip composition is already in its field when the first stage
        // looks for it.
        reportDisplayUpdateOnce()
        showLoadingDialog()
        // 预加载两段 Lottie Composition。
        preloadCompositions()
        playBackgroundAnim()
    }


    override fun onDestroy() {
        // Pending reveal posts are removed while the binding still exists, so nothing posted on
        // contentPanel runs against released views.
        bindingOrNull()?.contentPanel?.removeCallbacks(revealShareActionRunnable)
        // If an end callback follows this cancel, the first-stage listener has already set
        // isCanceled and ignores it, so the second stage is not started during teardown.
        bindingOrNull()?.lavAchievementBg?.cancelAnimation()
        // This does nothing unless the dialog flag is still set, for example when the page closes
        // before any stage started.
        hideLoadingDialog()
        releasePrimaryAudioPlayer()
        shareRewardDialog?.dismiss()
        shareRewardDialog = null
        shareDialog?.dismiss()
        shareDialog = null
        ShareHelper.release2(this)
        // 仅主动退出（点击关闭 / 物理返回键）时释放资源缓存，其余系统回收场景不触发清理。
        if (shouldClearResourcesOnDestroy && isFinishing) {
            LogUtil.logInfo(TAG, "页面销毁，清理成就资源缓存")
            AchievementResPreloadService.clearCache(applicationContext)
        } else {
            LogUtil.logInfo(TAG, "页面销毁，不触发成就资源清理 activeExit=$shouldClearResourcesOnDestroy finishing=$isFinishing")
        }
        primaryComposition = null
        secondaryComposition = null
        // The binding is cleared last because the teardown steps above still reach views through
        // bindingOrNull.
        mBinding = null
        super.onDestroy()
    }

    override fun onStop() {
        // Leaving the foreground after a channel click is taken as the share having gone out; a
        // finishing page is excluded so that closing does not count.
        if (pendingRewardAfterShareClick && !isFinishing) {
            hasBackgroundAfterShareClick = true
            LogUtil.logInfo(TAG, "分享后进入后台，标记回流状态")
        }
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        if (!pendingRewardAfterShareClick) {
            return
        }
        // The report needs three things: a pending click, a trip to the background, and no earlier
        // handling of this return. For example, click → onStop → onResume reports, but a second
        // onResume before a new click does nothing because hasShownRewardAfterShareReturn is
        // already true.
        if (!hasBackgroundAfterShareClick || hasShownRewardAfterShareReturn) {
            return
        }
        // The flag is set before the request, so repeated resumes during the network call do not
        // report twice.
        hasShownRewardAfterShareReturn = true
        LogUtil.logInfo(TAG, "从外部分享返回，开始上报分享结果")
        reportShareResultAfterReturn()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ShareHelper.onActivityResult2(this, requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // 物理返回键主动退出，触发资源清理。
        markActiveExit(ACTIVE_EXIT_SOURCE_SYSTEM_BACK)
        super.onBackPressed()
    }

    private fun initStaticTexts() {
        binding.ivClose.contentDescription = ResUtils.getLocalizedString("common_close_btn")
        ResUtils.setText(binding.tvTitlePrefix, "achievement_title_prefix")
        binding.tvTitleDim.text = achievementDimName
        // When the dimension name is missing or blank its view is hidden, leaving only the
        // localized prefix.
        binding.tvTitleDim.isVisible = achievementDimName.isNotBlank()
        ResUtils.setText(binding.tvShareBtnText, "course_task_submit_share")
        ResUtils.setText(binding.tvShareHint, "achievement_share_hint")
    }

    /**
     * 上报成就展示，失败时展示重试提示。
     */
    private fun reportDisplayUpdateOnce() {
        // The flag is set before the request, so the display is reported at most once per activity
        // instance even on failure; the error toast does not retry.
        if (hasReportedDisplayUpdate) {
            return
        }
        hasReportedDisplayUpdate = true
        achievementApi.requestDisplayUpdate(activationId, object : DataCallBack<String> {
            override fun onSuc(response: String) {
                LogUtil.logInfo(TAG, "成就展示上报成功 activationId=$activationId")
            }

            override fun onError(msg: String) {
                LogUtil.logInfo(TAG, "成就展示上报失败 msg=$msg activationId=$activationId")
                PromptManager.showToast(ResUtils.getLocalizedString("network_error_tryagain"))
            }
        })
    }

    /**
     * 预加载两段 Lottie Composition 到内存缓存。
     *
     * 使用 [LottieZipLoader.parseSync] 直接从本地 zip 解析，适用于 zip 资源；
     * 使用 [LottieCompositionFactory.fromAsset] 异步加载，适用于 assets 内动效。
     * 两种方式均将 Composition 缓存到成员变量，供 [playPrimaryAnimation] / [playSecondaryLoop] 使用。
     */
    private fun preloadCompositions() {
        preloadSingleComposition(primaryAnimAsset, isPrimary = true)
        preloadSingleComposition(secondaryAnimAsset, isPrimary = false)
    }

    /**
     * 预加载单个 Lottie 动效到内存缓存。
     *
     * @param source 资源来源，本地 zip 路径或 assets 下相对路径。
     * @param isPrimary 是否为第一段动画，用于选择缓存变量。
     */
    private fun preloadSingleComposition(source: String, isPrimary: Boolean) {
        // A blank source leaves the field null, so the play method later takes its blank branch
        // and skips that stage.
        if (source.isBlank()) {
            LogUtil.logInfo(TAG, "预加载跳过：资源为空 isPrimary=$isPrimary")
            return
        }
        // The zip branch gets its composition back directly, so the field is filled before
        // preloadCompositions returns; a null result makes the play method skip the stage because
        // the path ends with .zip.
        if (LottieZipLoader.isValidZipPath(source)) {
            val composition = LottieZipLoader.parseSync(
                this,
                source,
                cacheKey = (if (isPrimary) "achievement_primary" else "achievement_secondary") +
                    "_${source.hashCode()}"
            )
            if (isPrimary) {
                primaryComposition = composition
            } else {
                secondaryComposition = composition
            }
            LogUtil.logInfo(TAG, "预加载本地 zip 结束 isPrimary=$isPrimary hasComposition=${composition != null}")
        } else {
            // 内置 assets 动效使用标准异步加载。
            LogUtil.logInfo(TAG, "预加载 assets 动效 isPrimary=$isPrimary source=$source")
            // The asset branch fills the field only when the listener fires. If that happens after
            // the play method checked the field, the play method loads the same asset again
            // through setAnimation.
            LottieCompositionFactory.fromAsset(this, source).addListener { composition ->
                if (isPrimary) {
                    primaryComposition = composition
                } else {
                    secondaryComposition = composition
                }
                LogUtil.logInfo(TAG, "预加载 assets 动效成功 isPrimary=$isPrimary source=$source")
            }
        }
    }

    /**
     * 显示动效加载期间的动画弹层。
     */
    private fun showLoadingDialog() {
        // The flag keeps show and hide paired, so a repeated call to either does nothing and hide
        // can safely come from several end paths.
        if (isLoadingDialogShowing) {
            return
        }
        LogUtil.logInfo(TAG, "显示动效加载弹层")
        isLoadingDialogShowing = true
        PromptManager.showProgressDialog(this, true)
    }

    /**
     * 关闭动效加载期间的动画弹层。
     */
    private fun hideLoadingDialog() {
        if (!isLoadingDialogShowing) {
            return
        }
        LogUtil.logInfo(TAG, "关闭动效加载弹层")
        isLoadingDialogShowing = false
        PromptManager.cancelDialog()
    }

    /**
     * 释放第一段音频播放器。
     */
    private fun releasePrimaryAudioPlayer() {
        // Listeners are detached before reset and release, and exceptions from either call are
        // swallowed, so the field is cleared whatever state the player is in.
        val player = primaryAudioPlayer ?: return
        player.setOnPreparedListener(null)
        player.setOnCompletionListener(null)
        player.setOnErrorListener(null)
        try { player.reset() } catch (e: Exception) {}
        try { player.release() } catch (e: Exception) {}
        primaryAudioPlayer = null
    }

    /**
     * 执行背景动画首次启动流程。
     */
    private fun playBackgroundAnim() {
        // Resetting both once-flags lets each run of this method start audio once and start the
        // second stage once; switching to PLAYING hides the content panel and drops any pending
        // share reveal.
        val primaryView = binding.lavAchievementBg
        hasStartedSecondaryLoop = false
        hasStartedPrimaryAudioOnce = false
        switchState(PageState.PLAYING)
        playPrimaryAnimation(primaryView)
    }

    /**
     * 播放第一段动效（单次播放）。
     *
     * 优先使用预加载的 Composition（由 [preloadCompositions] 准备），
     * 有缓存直接 [LottieAnimationView.setComposition]，无需再次解析；
     * 动画结束后进入第二段循环动效。
     */
    private fun playPrimaryAnimation(animationView: LottieAnimationView) {
        // 进入首段前主动取消上次任务，避免重复播放叠加。
        animationView.cancelAnimation()
        // 资源加载失败时直接降级到第二段，保证首段失败也能完成流程。
        animationView.setFailureListener {
            LogUtil.logInfo(TAG, "第一段动效加载失败，切换第二段")
            // Loading failure falls through to the second stage, whose once-guard keeps this from
            // doubling up with the end callback.
            startSecondaryLoopOnce(animationView)
        }
        // 优先使用预加载的 Composition，避免重复解析。
        val preloaded = primaryComposition
        // Three cases follow. A ready composition is used as is. A blank or .zip source without a
        // composition cannot be loaded by path, so the stage is skipped. Anything else is treated
        // as an asset path, e.g. anim/first.json goes to setAnimation.
        if (preloaded != null) {
            animationView.setComposition(preloaded)
            LogUtil.logInfo(TAG, "第一段动效命中预加载 composition")
        } else if (primaryAnimAsset.isBlank() || primaryAnimAsset.endsWith(".zip", ignoreCase = true)) {
            // 无预加载结果且资源为空或为 zip 时，跳过首段播放。
            LogUtil.logInfo(TAG, "第一段动效不可用，直接切第二段")
            startSecondaryLoopOnce(animationView)
            return
        } else {
            // 未预加载时按 asset 路径加载。
            animationView.setAnimation(primaryAnimAsset)
            LogUtil.logInfo(TAG, "第一段动效使用透传 asset=$primaryAnimAsset")
        }
        // Starting at frame 0 with no repeats makes the stage play exactly once, so its end
        // callback means it finished.
        animationView.progress = 0f
        animationView.repeatCount = 0
        // Old listeners are removed so that a listener from an earlier run does not fire alongside
        // this one.
        animationView.removeAllAnimatorListeners()
        // This flag is local to each call, so each listener tracks cancellation only for its own
        // run.
        var isCanceled = false
        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                isCanceled = false
                // 动画开始时关闭加载弹层。
                hideLoadingDialog()
            }

            override fun onAnimationCancel(animation: Animator) {
                // 标记为主动取消，不直接进入第二段循环。
                isCanceled = true
                LogUtil.logInfo(TAG, "第一段动效被取消，等待重试或后续流程 progress=${animationView.progress}")
            }

            override fun onAnimationEnd(animation: Animator) {
                // 区分取消和播放完成，取消时不进入第二段。
                if (isCanceled) {
                    LogUtil.logInfo(TAG, "第一段动效结束来自取消，忽略切换")
                    return
                }
                LogUtil.logInfo(TAG, "第一段动效播放完成，切换第二段")
                // The end callback and the failure listener can both lead here;
                // startSecondaryLoopOnce lets only the first one through.
                startSecondaryLoopOnce(animationView)
            }
        })
        // Audio starts just before playAnimation and only on the first run after
        // playBackgroundAnim; a replay leaves the earlier audio as it is.
        if (!hasStartedPrimaryAudioOnce) {
            hasStartedPrimaryAudioOnce = true
            playPrimaryAudio()
        } else {
            LogUtil.logInfo(TAG, "第一段音频已启动过，本次重播不重复起播")
        }
        animationView.playAnimation()
    }

    /**
     * 播放第二段循环动效。
     */
    private fun playSecondaryLoop(animationView: LottieAnimationView) {
        // Listeners are removed before cancelAnimation, so the first stage's cancel and end
        // callbacks do not fire during the switch.
        animationView.removeAllAnimatorListeners()
        animationView.cancelAnimation()
        // 第二段失败时只保留静态 UI。
        animationView.setFailureListener {
            LogUtil.logInfo(TAG, "第二段动效加载失败，仅展示静态UI")
            switchState(PageState.FINISHED)
        }
        // 优先使用预加载的 Composition。
        val preloaded = secondaryComposition
        // This uses the same three cases as the first stage, but a missing source ends in the
        // static FINISHED view instead of another stage.
        if (preloaded != null) {
            animationView.setComposition(preloaded)
            LogUtil.logInfo(TAG, "第二段动效命中预加载 composition")
        } else if (secondaryAnimAsset.isBlank() || secondaryAnimAsset.endsWith(".zip", ignoreCase = true)) {
            // 第二段没有可用资源时，直接停在当前页面并展示静态区域。
            LogUtil.logInfo(TAG, "第二段动效不可用，仅展示静态UI")
            switchState(PageState.FINISHED)
            return
        } else {
            // 未预加载时按 asset 路径加载。
            animationView.setAnimation(secondaryAnimAsset)
            LogUtil.logInfo(TAG, "第二段动效使用透传 asset=$secondaryAnimAsset")
        }
        animationView.progress = 0f
        // With INFINITE repeats no end callback arrives in normal play; the loop runs until it is
        // cancelled in onDestroy.
        animationView.repeatCount = LottieDrawable.INFINITE
        animationView.playAnimation()
    }

    /**
     * 切换页面展示状态。
     */
    private fun switchState(targetState: PageState) {
        // The state is stored first because the delayed reveal runnable and the audio prepared
        // listener both read it later.
        pageState = targetState
        when (targetState) {
            PageState.PLAYING -> {
                // PLAYING hides the whole panel and drops any pending reveal, so a stale post
                // cannot show the share area.
                binding.contentPanel.removeCallbacks(revealShareActionRunnable)
                binding.contentPanel.isVisible = false
            }

            PageState.FINISHED -> {
                binding.contentPanel.isVisible = true
                // isInvisible keeps the share area's layout space while it is hidden, so revealing
                // it after SHARE_ACTION_REVEAL_DELAY_MS (1000 ms) does not shift the other
                // content.
                binding.shareActionContainer.isInvisible = true
                // Removing before posting keeps only one reveal pending even if FINISHED is
                // entered twice.
                binding.contentPanel.removeCallbacks(revealShareActionRunnable)
                binding.contentPanel.postDelayed(revealShareActionRunnable, SHARE_ACTION_REVEAL_DELAY_MS)
            }
        }
    }

    /**
     * 第一段音频首次播放入口。
     */
    private fun playPrimaryAudio() {
        // Any earlier player is released first, so at most one player is held.
        releasePrimaryAudioPlayer()
        val source = primaryAudioSource.trim()
        if (source.isBlank()) {
            LogUtil.logInfo(TAG, "第一段音频播放跳过：资源为空")
            return
        }
        try {
            LogUtil.logInfo(TAG, "第一段音频开始准备 source=$source")
            MediaPlayer().also { mediaPlayer ->
                primaryAudioPlayer = mediaPlayer
                // Preparation is asynchronous. If the first stage has already ended and the state
                // is FINISHED, or the activity is finishing, the prepared player is released
                // instead of started.
                mediaPlayer.setOnPreparedListener {
                    // 页面仍在播放且未退出时才启动音频，避免状态变化后误播。
                    if (pageState == PageState.PLAYING && !isFinishing) {
                        LogUtil.logInfo(TAG, "第一段音频开始播放")
                        mediaPlayer.start()
                    } else {
                        LogUtil.logInfo(TAG, "第一段音频准备完成但状态已变化，直接释放")
                        releasePrimaryAudioPlayer()
                    }
                }
                mediaPlayer.setOnCompletionListener {
                    LogUtil.logInfo(TAG, "第一段音频播放完成")
                    releasePrimaryAudioPlayer()
                }
                // 播放异常时仅释放音频资源，不影响后续第二段动效流程。
                mediaPlayer.setOnErrorListener { _, _, _ ->
                    LogUtil.logInfo(TAG, "第一段音频播放错误，释放播放器")
                    releasePrimaryAudioPlayer()
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    true
                }
                mediaPlayer.setDataSource(source)
                mediaPlayer.prepareAsync()
            }
        } catch (error: Exception) {
            // 音频初始化异常时释放播放器，不阻塞动画播放。
            LogUtil.logInfo(TAG, "第一段音频初始化异常 err=${error.message.orEmpty()}")
            // setDataSource or prepareAsync may throw; the player is released and the animation
            // continues without sound.
            releasePrimaryAudioPlayer()
        }
    }

    /**
     * 第二段循环动效首次启动入口。
     */
    private fun startSecondaryLoopOnce(animationView: LottieAnimationView) {
        // 只允许启动一次第二段。
        if (hasStartedSecondaryLoop) {
            return
        }
        // The flag is set before anything else, so a failure callback and an end callback from the
        // same run start the second stage only once.
        hasStartedSecondaryLoop = true
        // The dialog is hidden here too because the first stage may be skipped without
        // onAnimationStart ever firing.
        hideLoadingDialog()
        // First-stage audio keeps playing into the loop; it is released by its own completion or
        // error listener, or by onDestroy.
        LogUtil.logInfo(TAG, "切换第二段：不主动停止第一段音频")
        switchState(PageState.FINISHED)
        playSecondaryLoop(animationView)
    }

    /**
     * 展示分享弹层并建立回流分享状态。
     */
    private fun openShareDialog() {
        // The dialog is built once and reused, and its channel listener is attached only when it
        // is created.
        if (shareDialog == null) {
            LogUtil.logInfo(TAG, "创建分享弹层")
            shareDialog = ShareDialog(this, SHARE_DIALOG_DIM_AMOUNT).apply {
                setClickListener { shareType ->
                    LogUtil.logInfo(TAG, "分享渠道点击 type=$shareType")
                    // shareType=7 时清空回流状态，不标记 pending。
                    if (shareType == 7) {
                        // Type 7 clears any pending state and returns, so that click will not lead
                        // to a share report on return.
                        clearPendingShareReward()
                        return@setClickListener
                    }
                    // 每次点击任一分享渠道后都等待后续回流，结果由接口是否返回奖励来决定。
                    pendingRewardAfterShareClick = true
                    // Every other channel click restarts the cycle: pending is set and the
                    // background and shown flags are reset, so the next background-and-return
                    // reports again.
                    hasBackgroundAfterShareClick = false
                    hasShownRewardAfterShareReturn = false
                }
            }
        }
        // The channel event name and params are refreshed on every open.
        shareDialog?.setActionNameAndParams(
            "CK_Achievement_POP_UP_SHARE_CHANNEL",
            buildAchievementBiParams()
        )
        val posterSource = resolvePosterSource()
        val shareBean = ShareBean().apply {
            title = ""
            shareText = this@AchievementTriggerActivity.shareText
            pageUrl = this@AchievementTriggerActivity.pageUrl
            // Share type is chosen by poster source: blank gives 8 with no image, a value starting
            // with http (https included) gives 2, and any other value, such as an existing local
            // file path, gives 1.
            if (posterSource.isBlank()) {
                // 无海报来源。
                shareType = 8
            } else if (posterSource.startsWith("http")) {
                // 网络海报。
                shareType = 2
                imageUrl = posterSource
            } else {
                // 本地海报。
                shareType = 1
                imageUrl = posterSource
            }
            // The preview uses the same source, so it is blank when there is no poster.
            previewImgUrl = posterSource
        }
        LogUtil.logInfo(
            TAG,
            "分享参数构建完成 shareType=${shareBean.shareType} shareUrlEmpty=${sharePosterUrl.isBlank()} previewVisible=${shareBean.previewImgUrl.isNotBlank()}"
        )
        shareDialog?.setShareParams(shareBean)
        shareDialog?.setWechatShareVisible(false)
        shareDialog?.hideDownloadButton()
        LogUtil.logInfo(TAG, "展示分享弹层")
        shareDialog?.show()
        // A page-view event is sent each time the dialog is opened.
        DataCollect.onPvEvent(this, "PG_Achievement_POP_UP", buildAchievementBiParams())
    }

    /**
     * 判断分享弹层应使用的图片来源。
     */
    private fun resolvePosterSource(): String {
        // The local file is used only when its path is set and the file exists at this moment;
        // otherwise the URL is returned, which may itself be blank.
        if (sharePosterLocalPath.isNotBlank() && File(sharePosterLocalPath).exists()) {
            return sharePosterLocalPath
        }
        return sharePosterUrl
    }

    /**
     * 清空分享回流状态。
     */
    private fun clearPendingShareReward() {
        pendingRewardAfterShareClick = false
        hasBackgroundAfterShareClick = false
        hasShownRewardAfterShareReturn = false
        LogUtil.logInfo(TAG, "清空分享回流奖励状态")
    }

    /**
     * 上报分享结果。
     */
    private fun reportShareResultAfterReturn() {
        // This guard stops a second request while one is still in flight.
        if (isReportingShareResult) {
            LogUtil.logInfo(TAG, "分享结果上报跳过：已有上报进行中")
            return
        }
        isReportingShareResult = true
        achievementApi.requestShare(activationId, object : DataCallBack<AchievementShareResultBean> {
            override fun onSuc(result: AchievementShareResultBean) {
                // Success clears the pending and background flags whether or not a reward follows,
                // so a later return does not report again until a new channel click.
                isReportingShareResult = false
                pendingRewardAfterShareClick = false
                hasBackgroundAfterShareClick = false
                // The park URL is stored even when nothing is rewarded; the reward dialog's button
                // reads it at click time.
                shareRewardElfParkUrl = result.elfParkUrl.orEmpty().trim()
                if (!result.rewarded) {
                    LogUtil.logInfo(
                        TAG,
                        "分享上报成功，但无需奖励展示 activationId=$activationId elfParkUrlEmpty=${shareRewardElfParkUrl.isEmpty()}"
                    )
                    return
                }
                // The response can arrive after the page has closed, so the reward dialog is shown
                // only while the activity is alive.
                if (isFinishing || isDestroyed) {
                    return
                }
                val rewardItems = mapRewardItems(result.rewards.orEmpty())
                LogUtil.logInfo(
                    TAG,
                    "分享上报成功，准备展示奖励弹层 rewarded=${result.rewarded} rewardCount=${rewardItems.size} elfParkUrlEmpty=${shareRewardElfParkUrl.isEmpty()}"
                )
                showShareRewardDialog(rewardItems)
            }

            override fun onError(msg: String) {
                // Failure clears the same flags and the stored URL, so later returns do not retry;
                // only a new channel click re-arms the report.
                isReportingShareResult = false
                pendingRewardAfterShareClick = false
                hasBackgroundAfterShareClick = false
                shareRewardElfParkUrl = ""
                LogUtil.logInfo(TAG, "分享上报失败 msg=$msg activationId=$activationId")
                PromptManager.showToast(ResUtils.getLocalizedString("network_error_tryagain"))
            }
        })
    }

    /**
     * 展示分享后回流奖励弹层。
     */
    private fun showShareRewardDialog(rewardItems: List<ShareRewardDialog.RewardItem>) {
        // The dialog is created once and reused, and its button callback reads
        // shareRewardElfParkUrl when clicked, so it follows the latest report.
        val dialog = shareRewardDialog ?: ShareRewardDialog(this) {
            // 弹层去使用点击：仅打点 + 跳转精灵乐园落地页。
            reportAchievementClickEvent("CK_Achievement_POP_REWARD_GO")
            jumpToElfParkFromReward()
        }.also {
            shareRewardDialog = it
        }
        // Items are replaced on every call; show is skipped when the dialog is already visible, so
        // a second report only updates its content.
        dialog.setRewardItems(rewardItems)
        if (!dialog.isShowing) {
            LogUtil.logInfo(TAG, "展示分享回流奖励弹层")
            dialog.show()
        }
    }

    /**
     * 解析奖励列表映射。
     */
    private fun mapRewardItems(rewards: List<AchievementRewardBean>): List<ShareRewardDialog.RewardItem> {
        if (rewards.isEmpty()) {
            return emptyList()
        }
        // At most MAX_REWARD_ITEM_DISPLAY_COUNT (2) items are kept, in the order received. For
        // example, with three rewards the first two are mapped and the third is skipped by the
        // early return, which only leaves that one element.
        val items = ArrayList<ShareRewardDialog.RewardItem>(MAX_REWARD_ITEM_DISPLAY_COUNT)
        rewards.forEach { reward ->
            if (items.size >= MAX_REWARD_ITEM_DISPLAY_COUNT) {
                return@forEach
            }
            // A null name becomes empty, and the trimmed name serves both the icon fallback and
            // the label.
            val rewardName = reward.rewardName.orEmpty().trim()
            items.add(
                ShareRewardDialog.RewardItem(
                    iconResId = resolveRewardIconResId(reward.rewardType, rewardName),
                    quantityText = resolveRewardQuantityText(reward.quantity),
                    rewardName = rewardName
                )
            )
        }
        return items
    }

    /**
     * 奖励数量兜底规则。
     */
    private fun resolveRewardQuantityText(quantity: Long): String {
        // Zero and negative quantities show as "0"; e.g. -3 → "0" and 15 → "15".
        if (quantity <= 0L) {
            return DEFAULT_REWARD_QUANTITY_TEXT
        }
        return quantity.toString()
    }

    /**
     * 根据奖励类型映射奖励图标。
     */
    private fun resolveRewardIconResId(rewardType: Int, rewardName: String): Int {
        // Known types map directly, and any other type falls back on the name. For example, type 0
        // with "Magic Bean" lowercases to contain "bean" and gets the bean icon, while "Sticker"
        // gets the gift icon.
        return when (rewardType) {
            REWARD_TYPE_BEAN -> R.drawable.img_achievement_share_reward_bean
            REWARD_TYPE_GIFT -> R.drawable.img_achievement_share_reward_gift
            else -> {
                // 类型缺失或扩展类型时根据奖励名称兜底，避免图标完全缺失。
                val normalizedName = rewardName.lowercase(Locale.ROOT)
                if (normalizedName.contains("bean") || rewardName.contains("豆")) {
                    R.drawable.img_achievement_share_reward_bean
                } else {
                    R.drawable.img_achievement_share_reward_gift
                }
            }
        }
    }

    /**
     * 去使用跳转精灵乐园。
     *
     * [shareRewardElfParkUrl] 为分享上报结果返回的落地页地址。
     * 地址为空时仅提示，不继续执行跳转。
     */
    private fun jumpToElfParkFromReward() {
        // Trimming again makes a whitespace-only URL count as empty.
        val targetUrl = shareRewardElfParkUrl.trim()
        if (TextUtils.isEmpty(targetUrl)) {
            LogUtil.logInfo(TAG, "去使用跳转取消：elfParkUrl 为空")
            PromptManager.showToast(ResUtils.getLocalizedString("network_error_tryagain"))
            return
        }
        LogUtil.logInfo(TAG, "去使用点击，跳转精灵乐园 url=$targetUrl")
        PageRouterUtil.openWebPage(this, targetUrl, null)
    }

    /**
     * 统一触发主动退出并记录退出来源。
     */
    private fun finishByActiveExit(source: String) {
        // The flag is set before finish, so it is already true when onDestroy runs.
        markActiveExit(source)
        finish()
    }

    /**
     * 记录主动退出状态，标记后在 onDestroy 中会触发资源清理。
     */
    private fun markActiveExit(source: String) {
        shouldClearResourcesOnDestroy = true
        LogUtil.logInfo(TAG, "标记主动退出 source=$source")
    }

    /**
     * A new map is built on each call, so callers never share one; the type is sent as its decimal
     * string, e.g. 0 → "0".
     */
    private fun buildAchievementBiParams(): HashMap<String, String> {
        val params = hashMapOf<String, String>()
        params[VALUE_KEY_ACHIEVEMENT_ID] = activationId
        params[VALUE_KEY_ACHIEVEMENT_TYPE] = achievementType.toString()
        return params
    }

    companion object {
        private const val TAG = "AchievementTrigger"
        private const val VALUE_KEY_ACHIEVEMENT_ID = "achievement_id"
        private const val VALUE_KEY_ACHIEVEMENT_TYPE = "achievement_type"
        private const val ACTIVE_EXIT_SOURCE_CLOSE_BUTTON = "close_button"
        private const val ACTIVE_EXIT_SOURCE_SYSTEM_BACK = "system_back"
    }

    /**
     * 获取可空的 binding，供销毁等路径安全使用。
     */
    private fun bindingOrNull(): ActivityAchievementTriggerBinding? {
        return mBinding
    }

    /**
     * 成就点击埋点统一上报。
     */
    private fun reportAchievementClickEvent(action: String) {
        val params = buildAchievementBiParams()
        // Each click event carries the same id and type params as the page-view event sent from
        // openShareDialog.
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), action, params)
        LogUtil.logInfo(TAG, "成就点击埋点 action=$action params=$params")
    }

}
