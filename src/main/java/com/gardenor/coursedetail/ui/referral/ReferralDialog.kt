/*
 * Shows a bottom-anchored referral dialog that swaps between three pre-inflated layouts (share
 * prompt, reward, reservation), with scene recording which layout and stage is current.
 * ReferralRewardAnimator gets no direct reference to the dialog. Instead it gets lambdas to read
 * isShowing, scene and the current reward, to switch scene to REWARD_RESULT and to request a
 * layout pass. Reward animations are kept as pending flags until the dialog is visible, and both
 * show() and showOrRefresh run flushPendingState to start them. Each button click becomes an
 * Action for the listener, and the dialog dismisses itself unless the listener moved it to another
 * scene.
 */
package com.gardenor.coursedetail.ui.referral

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.coursedetail.R
import com.gardenor.coursedetail.databinding.LayoutReferralReservationBinding
import com.gardenor.coursedetail.databinding.LayoutReferralRewardReminderBinding
import com.gardenor.coursedetail.databinding.ReferralSharePromptBinding
import java.util.Locale
import kotlin.random.Random

@NBSInstrumented
class ReferralDialog(
    context: Context,
) : Dialog(context, R.style.ReferralDialogTheme) {

    companion object {
        private const val TAG = "ReferralDialog"
        private const val DIM_AMOUNT = 0.8f
        /**
         * Used as a size in dp, because the AbsoluteSizeSpan in buildHighlightedText is created
         * with dip set to true.
         */
        private const val HIGHLIGHT_SIZE = 28
        /**
         * randomCountdownText draws a value between this and SECONDS_PER_MINUTE inclusive, so the
         * text ranges from 00:50 to 01:00.
         */
        private const val COUNTDOWN_MIN_SECONDS = 50
        private const val SECONDS_PER_MINUTE = 60
    }

    /**
     * Sent to the ActionListener by dispatchAction. MAYBE_LATER comes from both the share prompt
     * and the reward layouts.
     */
    enum class Action {
        CLOSE,
        SHARE,
        CLAIM_REWARD,
        MAYBE_LATER,
        RESERVATION_CONFIRMED,
    }

    fun interface ActionListener {
        fun onAction(action: Action)
    }

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * All three layouts are inflated once and kept, and setRootView switches which root is the
     * content view.
     */
    private val sharePromptBinding = ReferralSharePromptBinding.inflate(layoutInflater)
    private val rewardBinding = LayoutReferralRewardReminderBinding.inflate(layoutInflater)
    private val reservationBinding = LayoutReferralReservationBinding.inflate(layoutInflater)
    /**
     * Read by the animator through currentScene and changed by it to REWARD_RESULT through
     * enterResultScene, so writes from either side decide what flushPendingState and
     * dispatchAction see.
     */
    private var scene: ReferralDialogScene = ReferralDialogScene.SHARE_PROMPT
    private val sceneController = ReferralRewardAnimator(
        context = context,
        binding = rewardBinding,
        isDialogShowing = { isShowing },
        currentScene = { scene },
        rewardContent = { currentReward },
        enterResultScene = { scene = ReferralDialogScene.REWARD_RESULT },
        requestSceneLayout = { refreshLayout() },
    )

    private var actionListener: ActionListener? = null
    private var currentReward: ReferralRewardContent? = null
    private var currentView: View? = null

    // Deferred scene updates, applied once the dialog is actually showing.
    private var rewardPending = false
    private var resultPending = false
    /**
     * presentReward sets this to the same value as rewardPending, and it reaches the animator as
     * enableBeanCounter; flushPendingState and the other show methods do not reset it.
     */
    private var replayAllowed = false

    /**
     * Starts on the share prompt layout, and back presses and outside touches are disabled so
     * neither closes the dialog.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(sharePromptBinding.root)
        currentView = sharePromptBinding.root
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        configureWindow()
        bindClickListeners()
    }

    fun setActionListener(listener: ActionListener?) = apply {
        actionListener = listener
    }

    fun setSharePreview(url: String?) = apply {
        loadImage(sharePromptBinding.ivSharePreview, url, R.drawable.referral_video_cover)
    }

    /**
     * Both pending flags are cleared so that no queued reward animation is scheduled over the
     * share prompt.
     */
    fun showSharePrompt(content: ReferralShareContent) = apply {
        sceneController.resetAnimations()
        rewardPending = false
        resultPending = false
        bindSharePrompt(content)
        showOrRefresh()
    }

    /**
     * Goes straight to the REWARD_RESULT scene with its enter animation queued until the dialog is
     * visible.
     */
    fun showRewardImmediately(content: ReferralRewardContent) = apply {
        presentReward(content, rewardPending = false)
    }

    /**
     * Goes to the BEAN_REWARD scene, plays the bean enter animation and enables the bean counter.
     */
    fun showRewardPending(content: ReferralRewardContent) = apply {
        presentReward(content, rewardPending = true)
    }

    fun showReservationReminder(content: ReferralReservationContent) = apply {
        sceneController.resetAnimations()
        rewardPending = false
        resultPending = false
        bindReservation(content)
        showOrRefresh()
    }

    /**
     * The two pending flags are always opposite. For rewardPending true the bean scene is queued,
     * and for false the result scene is queued. flushPendingState later checks each flag against
     * the current scene.
     */
    private fun presentReward(
        content: ReferralRewardContent,
        rewardPending: Boolean,
    ) {
        sceneController.resetAnimations()
        currentReward = content
        this.rewardPending = rewardPending
        this.resultPending = !rewardPending
        this.replayAllowed = rewardPending
        // Must come after the flag assignments, because bindRewardContent reads resultPending and
        // replayAllowed when it tells the animator which enter animation to play.
        bindRewardContent(content, rewardPending, startAnimation = rewardPending)
        showOrRefresh()
    }

    /**
     * Animations and the prize animation are stopped before the window closes, and an exception
     * from super.dismiss is logged instead of thrown.
     */
    override fun dismiss() {
        sceneController.resetAnimations()
        sceneController.stopPrizeLottie()
        try {
            super.dismiss()
        } catch (e: Exception) {
            AppLog.error(TAG, "弹窗关闭失败 >>> error=$e")
        }
    }

    /**
     * Runs the same animation cleanup as dismiss when the window detaches.
     */
    override fun onDetachedFromWindow() {
        sceneController.resetAnimations()
        sceneController.stopPrizeLottie()
        super.onDetachedFromWindow()
    }

    /**
     * The layout size is set again after super.show. If showing throws, the method returns before
     * the prize animation and the pending flush.
     */
    override fun show() {
        try {
            super.show()
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        } catch (e: Exception) {
            AppLog.error(TAG, "弹窗显示失败 >>> error=$e")
            return
        }
        sceneController.playPrizeLottie()
        flushPendingState()
    }

    /**
     * If the dialog is already on screen, pending work is flushed here; otherwise show() does the
     * flush after the window appears. In that second case playPrizeLottie runs twice, once here
     * and once inside show().
     */
    private fun showOrRefresh() {
        refreshLayout()
        sceneController.playPrizeLottie()
        if (isShowing) {
            flushPendingState()
        } else {
            show()
        }
    }

    private fun refreshLayout() {
        currentView?.requestLayout()
        window?.decorView?.requestLayout()
    }

    /**
     * A pending flag counts only when it matches the current scene. For example, after
     * showRewardPending the scene is BEAN_REWARD with rewardPending true, so only the bean
     * animation is scheduled. Both flags are cleared before scheduling, so a repeated flush does
     * nothing.
     */
    private fun flushPendingState() {
        // While hidden, the flags stay set so that the call in show() can still use them.
        if (!isShowing) return
        val rewardRequested = scene == ReferralDialogScene.BEAN_REWARD && rewardPending
        val overlayRequested = scene == ReferralDialogScene.REWARD_RESULT && resultPending
        if (!rewardRequested && !overlayRequested) {
            return
        }
        rewardPending = false
        resultPending = false
        sceneController.scheduleSceneUpdate(
            runningBeanAnimation = rewardRequested,
            runningResultAnimation = overlayRequested,
        )
    }

    private fun bindClickListeners() {
        val onCloseClicked = View.OnClickListener { dispatchAction(Action.CLOSE) }
        sharePromptBinding.btnClose.setOnClickListener(onCloseClicked)
        rewardBinding.btnClose.setOnClickListener(onCloseClicked)
        reservationBinding.btnClose.setOnClickListener(onCloseClicked)

        // The same btnShare id reports a different Action in each layout: SHARE, CLAIM_REWARD or
        // RESERVATION_CONFIRMED.
        sharePromptBinding.btnShare.setOnClickListener { dispatchAction(Action.SHARE) }
        rewardBinding.btnShare.setOnClickListener { dispatchAction(Action.CLAIM_REWARD) }
        reservationBinding.btnShare.setOnClickListener { dispatchAction(Action.RESERVATION_CONFIRMED) }

        sharePromptBinding.btnMaybeLater.setOnClickListener { dispatchAction(Action.MAYBE_LATER) }
        rewardBinding.btnMaybeLater.setOnClickListener { dispatchAction(Action.MAYBE_LATER) }
    }

    private fun bindSharePrompt(content: ReferralShareContent) {
        scene = ReferralDialogScene.SHARE_PROMPT
        setRootView(sharePromptBinding.root)
        // One random value is used both as the duration label and as the suffix of the preview
        // subtitle, so the two always agree.
        val countdownText = randomCountdownText()
        sharePromptBinding.tvTitle.text = content.title
        sharePromptBinding.tvSubtitle.text = content.subtitle
        sharePromptBinding.tvSharePreviewTitle.text = content.previewTitle
        sharePromptBinding.tvVideoDuration.text = countdownText
        loadImage(sharePromptBinding.ivVideoIcon, content.videoIconUrl, R.drawable.referral_video_icon)
        // An empty preview subtitle gives an empty line instead of a bare separator and countdown.
        val subtitle = if (TextUtils.isEmpty(content.previewSubtitle)) {
            ""
        } else {
            "${content.previewSubtitle} · $countdownText"
        }
        sharePromptBinding.tvSharePreviewSubtitle.text = subtitle
        sharePromptBinding.btnShare.text = content.primaryActionText
        sharePromptBinding.btnMaybeLater.text = content.secondaryActionText
    }

    private fun bindRewardContent(
        content: ReferralRewardContent,
        beanRewardPending: Boolean,
        startAnimation: Boolean,
    ) {
        // The pending flag picks the stage: true starts at the bean reward, and false goes
        // straight to the result.
        scene = if (beanRewardPending) {
            ReferralDialogScene.BEAN_REWARD
        } else {
            ReferralDialogScene.REWARD_RESULT
        }
        currentReward = content
        setRootView(rewardBinding.root)
        rewardBinding.tvBeanRewardTitle.text = content.beanRewardTitle
        rewardBinding.tvBeanRewardSubtitle.text = content.beanRewardSubtitle
        rewardBinding.tvRewardResultTitle.text = content.resultTitle
        rewardBinding.tvRewardResultSubtitle.text = content.resultSubtitle
        rewardBinding.btnShare.text = content.primaryActionText
        rewardBinding.btnMaybeLater.text = content.secondaryActionText
        bindRewardViews(content)
        // playResultEnter is true only on the result path while resultPending is still set.
        // presentReward ensures this by assigning the flag before this call.
        sceneController.updateScene(
            showBeanReward = beanRewardPending,
            playBeanEnter = startAnimation,
            playResultEnter = !beanRewardPending && resultPending,
            enableBeanCounter = replayAllowed,
        )
    }

    private fun bindReservation(content: ReferralReservationContent) {
        scene = ReferralDialogScene.RESERVATION_REMINDER
        setRootView(reservationBinding.root)
        reservationBinding.tvTitle.text = content.title
        reservationBinding.tvSubtitle.text = buildHighlightedText(
            content.subtitle,
            content.subtitleKeyword,
            colorRes = R.color.referral_link,
        )
        // There is no placeholder here, so an empty url clears the prize image.
        loadImage(reservationBinding.ivReservationPrize, content.iconUrl)
        reservationBinding.tvReservationCredit.text = buildHighlightedText(
            content.creditText,
            content.creditKeyword,
            HIGHLIGHT_SIZE,
            bold = true,
        )
        reservationBinding.tvReservationFootnote.text = buildHighlightedText(
            content.footnote,
            content.footnoteKeyword,
            colorRes = R.color.referral_link,
        )
        reservationBinding.btnShare.text = content.primaryActionText
    }

    private fun bindRewardViews(content: ReferralRewardContent) {
        rewardBinding.tvBeanAmount.text = content.beanChipAmount
        rewardBinding.tvIntroBeanAmount.text = content.beanRewardText
        loadImage(rewardBinding.introBeanIcon, content.beanRewardIconUrl, R.drawable.referral_reward_bean)
        loadImage(rewardBinding.ivBeanChip, content.beanChipIconUrl, R.drawable.referral_reward_bean)
        loadImage(rewardBinding.rewardPrizeIcon, content.iconUrl)
        rewardBinding.tvRewardMessage.text = buildHighlightedText(
            content.message,
            content.keyword,
            HIGHLIGHT_SIZE,
            bold = true,
        )
    }

    /**
     * An empty or null url shows the placeholder, or clears the image when there is none, without
     * calling the loader. Otherwise the loader variant is chosen by whether a fallback drawable
     * was given.
     */
    private fun loadImage(
        view: ImageView,
        url: String?,
        @DrawableRes placeholderResId: Int? = null,
    ) {
        if (TextUtils.isEmpty(url)) {
            if (placeholderResId == null) {
                view.setImageDrawable(null)
            } else {
                view.setImageResource(placeholderResId)
            }
            return
        }
        if (placeholderResId == null) {
            ImageLoader2.loadImageFromViewNoError(url, view)
        } else {
            ImageLoader2.loadImageFromViewWithError(url, view, placeholderResId)
        }
    }

    /**
     * Skips setContentView when this root is already the content, so binding the same layout again
     * does not re-add it.
     */
    private fun setRootView(view: View) {
        if (currentView === view) return
        setContentView(view)
        currentView = view
    }

    /**
     * Makes the window transparent, anchored to the bottom, full width and as tall as its content,
     * and dims the area behind it by DIM_AMOUNT.
     */
    private fun configureWindow() {
        val window = window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.ReferralDialogWindowAnimation)
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.dimAmount = DIM_AMOUNT
        window.attributes = layoutParams
    }

    /**
     * Keywords are comma-separated. Each trimmed, non-empty keyword is styled at its first
     * occurrence only, and keywords not found are skipped. For example, "Get 10 beans now" with
     * "10, beans" gets spans on 4 to 6 and 7 to 12.
     */
    private fun buildHighlightedText(
        text: String,
        keywords: String,
        highlightSize: Int? = null,
        bold: Boolean = false,
        @ColorRes colorRes: Int? = null,
    ): CharSequence {
        val text = SpannableStringBuilder(text)
        if (TextUtils.isEmpty(keywords)) return text
        keywords.split(',')
            .map { it.trim() }
            .filter(String::isNotEmpty)
            .forEach { keyword ->
                val start = text.indexOf(keyword)
                if (start < 0) return@forEach
                val end = start + keyword.length
                if (bold) {
                    text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (highlightSize != null) {
                    text.setSpan(AbsoluteSizeSpan(highlightSize, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (colorRes != null) {
                    text.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }
        return text
    }

    /**
     * The upper bound of Random.nextInt is exclusive, so seconds falls in 50 to 60. A value of 60
     * formats as 01:00 and 55 as 00:55.
     */
    private fun randomCountdownText(): String {
        val seconds = Random.nextInt(COUNTDOWN_MIN_SECONDS, SECONDS_PER_MINUTE + 1)
        val minutesPart = seconds / SECONDS_PER_MINUTE
        val secondsPart = seconds % SECONDS_PER_MINUTE
        return String.format(Locale.US, "%02d:%02d", minutesPart, secondsPart)
    }

    /**
     * Logs the scene the click came from and then notifies the listener. With no listener set, the
     * scene cannot change, so the dialog always dismisses.
     */
    private fun dispatchAction(action: Action) {
        val originalScene = scene
        logAction(originalScene, action)
        actionListener?.onAction(action)
        // The listener may switch to another scene; only dismiss if it did not.
        if (scene == originalScene) {
            dismiss()
        }
    }

    /**
     * MAYBE_LATER is described per scene because two layouts share it. A click from BEAN_REWARD
     * falls through to the generic text.
     */
    private fun logAction(scene: ReferralDialogScene, action: Action) {
        val actionDesc = when (action) {
            Action.SHARE -> "点击分享精彩瞬间按钮"
            Action.CLAIM_REWARD -> "点击分享完成弹窗主按钮"
            Action.RESERVATION_CONFIRMED -> "点击稍后提醒弹窗主按钮"
            Action.MAYBE_LATER -> when (scene) {
                ReferralDialogScene.SHARE_PROMPT -> "点击分享提示弹窗稍后操作按钮"
                ReferralDialogScene.REWARD_RESULT -> "点击分享完成弹窗稍后操作按钮"
                else -> "点击稍后操作按钮"
            }
            Action.CLOSE -> "点击关闭按钮"
        }
        AppLog.info(TAG, "$actionDesc >>> scene=$scene")
    }
}
