/*
 * Builds and animates the chat area: system and user bubbles are inflated into the container, a
 * reusable talk card is inflated once and then attached or detached, and each change ends by
 * scrolling the outer ScrollView to the bottom. A system bubble whose layout has both a content
 * group and a waiting image first plays a waiting animation for 900 ms, then reveals its content,
 * fades in and later notifies the listener through onBubbleShown. Audio buttons on bubbles and the
 * talk card pass clicks to the listener, each kind gated by its own throttle. Bulk toggles walk
 * the container's current children by view id. release drops the cached talk card references so
 * the next showTalkCard inflates a new card.
 */
package com.gardenor.situationdialogue.ui

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.util.ClickThrottle
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.situationdialogue.R

/**
 * 对话区视图控制器。
 * 接管气泡视图的构建、入场动画、音频按钮绑定以及自动滚动。
 *
 * @param activity 用于创建 LayoutInflater，并在延迟回调中判断页面是否已结束
 * @param container 气泡行的父容器（bubbleContainer）
 * @param scrollView 外层 ScrollView，用于滚动到底部
 * @param listener 对话区交互回调
 */
@NBSInstrumented
class ConversationView(
    private val activity: Activity?,
    private val container: LinearLayout?,
    private val scrollView: ScrollView?,
    private val listener: ConversationListener?
) {
    /**
     * Timings are in milliseconds; after the 900 ms wait a system bubble posts onBubbleShown at
     * 180 ms and onFirstShown at ANIM_SHORT_MS + 70 = 250 ms, so onFirstShown runs about 1150 ms
     * after addBubble.
     */
    companion object {
        private const val TAG = "SituationDialogue-ConvUI"
        private const val WAITING_DELAY_MS = 900L
        private const val ANIM_SHORT_MS = 180L
        private const val ANIM_LONG_MS = 220L
        private const val SCROLL_DELAY_MS = 70L
        private const val CLICK_THROTTLE_MS = 500
        private val WAITING_ANIM_RES = R.drawable.anim_bubble_system_waiting
    }

    /**
     * Bubbles are inflated with this activity-based inflater, while the talk card uses one built
     * from the container's context.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(activity)
    /**
     * Bubble audio clicks and talk card source clicks each check their own throttle with
     * isBlocked, so a click on one kind does not gate the other.
     */
    private val bubbleClickThrottle = ClickThrottle().setInterval(CLICK_THROTTLE_MS)
    private val sourceClickThrottle = ClickThrottle().setInterval(CLICK_THROTTLE_MS)

    /** Talk 卡片缓存视图（仅创建一次，重复展示时直接复用） */
    private var talkCardView: View? = null
    /**
     * Child views of the cached talk card are looked up once in inflateTalkCard and stay null
     * until the card exists; showTalkCard, setTranslationVisible and the alignment pass read them.
     */
    private var textGroup: LinearLayout? = null
    private var spokenText: TextView? = null
    private var tipText: TextView? = null
    private var translationText: TextView? = null

    /**
     * 对话区交互回调。
     * 视图层只负责展示和空值检查，点击事件统一回调出去。
     */
    interface ConversationListener {
        fun onSystemAudioClick(audioView: ImageView, systemText: String?)
        fun onUserAudioClick(audioView: ImageView, userText: String?)
        fun onSourceAudioClick(audioView: ImageView)
        /**
         * Called 180 ms after a system bubble starts its entry animation, only while the activity
         * is alive and the bubble still has a parent.
         */
        fun onBubbleShown(audioView: ImageView, systemText: String?)
    }

    /**
     * 展示 Talk 卡片：首次挂载时执行入场动画，之后复用缓存视图。
     */
    fun showTalkCard(
        talkSpokenText: String?,
        talkTranslationText: String?,
        shouldShowTranslation: Boolean,
        onShown: Runnable?
    ) {
        // Without a container nothing is shown and onShown never runs.
        val container = container ?: return
        LevelLogger.logInfo(TAG, "showTalkCard translationVisible=$shouldShowTranslation")
        // Inflates only on the first call or after release; later calls only rebind the texts.
        inflateTalkCard()
        spokenText?.text = talkSpokenText
        tipText?.text = ResourceUtil.getLocalizedString("scenario_talk_tip_can_say")
        translationText?.text = talkTranslationText
        translationText?.visibility = if (shouldShowTranslation) View.VISIBLE else View.GONE
        // Alignment depends on the spoken text's line count, which is known only after layout, so
        // it is deferred.
        scheduleTextAlignment()

        // 首次挂载 Talk 卡片时仍执行入场动画，后续直接复用缓存视图
        val card = talkCardView
        // A card with no parent is attached and animated, either for the first time or after
        // hideTalkCard; a card that is already attached just runs onShown at once, and nothing
        // runs if onShown is null.
        if (card != null && card.parent == null) {
            container.addView(card)
            animateTalkCardIn(card)
            LevelLogger.logInfo(TAG, "showTalkCard 首次挂载")
            // onShown waits for the 220 ms entry animation, and a second scroll 70 ms later picks
            // up the card's height once it is laid out.
            onShown?.let { card.postDelayed(it, ANIM_LONG_MS) }
            scrollView?.let { sv -> sv.postDelayed({ scrollToBottomAfterDelay() }, SCROLL_DELAY_MS) }
        } else if (onShown != null) {
            LevelLogger.logInfo(TAG, "showTalkCard 复用已有视图")
            onShown.run()
        }
        scrollToBottom()
    }

    /**
     * 普通消息气泡新增。
     * 这里统一处理文本、翻译、音频按钮和等待动画绑定。
     */
    fun addBubble(
        systemText: String?,
        userText: String?,
        isSystem: Boolean,
        overallScore: Int,
        translationVisible: Boolean,
        systemAudioText: String?,
        onFirstShown: Runnable?
    ) {
        // A missing container drops the bubble, and onFirstShown is never run.
        val container = container ?: return
        LevelLogger.logInfo(TAG, "addBubble isSystem=$isSystem userScore=$overallScore")

        // Both layouts are searched for the same ids, and any of them may be absent, so each
        // lookup is treated as nullable below.
        val layoutRes = if (isSystem) R.layout.item_bubble_system else R.layout.item_bubble_user
        val bubble = inflater.inflate(layoutRes, container, false)
        val tvText = bubble.findViewById<TextView>(R.id.tvText)
        val tvTrans = bubble.findViewById<TextView>(R.id.tvTranslation)
        val btnAudio = bubble.findViewById<ImageView>(R.id.btnAudio)
        val ivBadge = bubble.findViewById<View>(R.id.ivUserScoreBadge)
        val lyTalk = bubble.findViewById<View>(R.id.lyTalk)
        val waiting = bubble.findViewById<ImageView>(R.id.ivWaitingAnim)

        tvText?.text = systemText
        tvTrans?.text = userText
        tvTrans?.visibility = if (translationVisible) View.VISIBLE else View.GONE
        // The score badge shows only on user bubbles scoring above 80; for example 81 shows it and
        // 80 hides it.
        ivBadge?.visibility = if (isSystem || overallScore <= 80) View.GONE else View.VISIBLE

        // True only for a system bubble whose layout has both lyTalk and the waiting view; then
        // the entry animation, onBubbleShown and onFirstShown all happen at the end of the wait.
        val waitingAnimStarted =
            startWaitingAnimation(isSystem, bubble, lyTalk, waiting, btnAudio, systemAudioText, onFirstShown)
        bindAudioButton(isSystem, btnAudio, systemAudioText)
        LevelLogger.logInfo(TAG, "addBubble waitingAnimStarted=$waitingAnimStarted")

        container.addView(bubble)
        // Without the waiting step the bubble animates in at once, a system bubble schedules
        // onBubbleShown, and onFirstShown runs synchronously before the scroll.
        if (!waitingAnimStarted) {
            animateBubbleIn(bubble, isSystem)
            if (isSystem && listener != null && btnAudio != null) {
                scheduleBubbleAutoPlay(bubble, btnAudio, systemAudioText)
            }
            onFirstShown?.run()
        }
        scrollToBottom()
    }

    /**
     * 系统消息气泡新增：
     * 先显示等待动画，动画结束后再进入正式内容。
     */
    private fun startWaitingAnimation(
        isSystem: Boolean,
        bubble: View,
        lyTalk: View?,
        waiting: ImageView?,
        btnAudio: ImageView?,
        systemAudioText: String?,
        onFirstShown: Runnable?
    ): Boolean {
        // User bubbles, and system layouts missing either view, skip the wait.
        if (!isSystem || lyTalk == null || waiting == null) return false

        LevelLogger.logInfo(TAG, "bindWaitingAnim 开始等待动画")

        lyTalk.visibility = View.GONE
        waiting.visibility = View.VISIBLE
        // The drawable starts only if the resource loads as an AnimationDrawable; otherwise the
        // image stays still during the wait.
        waiting.setImageResource(WAITING_ANIM_RES)
        (waiting.drawable as? AnimationDrawable)?.start()

        waiting.postDelayed({
            // 等待结束后切回普通气泡内容
            val activity = activity
            // If the activity is gone or finishing when the 900 ms pass, the bubble stays in its
            // waiting state and no listener call or onFirstShown happens.
            if (activity == null || activity.isFinishing) return@postDelayed

            (waiting.drawable as? AnimationDrawable)?.stop()
            waiting.visibility = View.GONE
            lyTalk.visibility = View.VISIBLE
            LevelLogger.logInfo(TAG, "bindWaitingAnim 结束，显示NPC内容")
            // Scrolls once as the content appears and again 180 ms later when the entry animation
            // ends, since revealing the content changes the bubble's height.
            scrollToBottom()
            animateBubbleIn(bubble, true)
            bubble.postDelayed({ scrollToBottom() }, ANIM_SHORT_MS)
            if (listener != null && btnAudio != null) {
                scheduleBubbleAutoPlay(bubble, btnAudio, systemAudioText)
            }
            // onFirstShown runs 250 ms after the reveal, 70 ms after onBubbleShown is due.
            onFirstShown?.let { bubble.postDelayed(it, ANIM_SHORT_MS + 70) }
        }, WAITING_DELAY_MS)
        return true
    }

    /**
     * 移除已挂载的 Talk 卡片。
     */
    fun hideTalkCard() {
        val card = talkCardView
        // The card is removed only when this container is its parent, and the cached card is kept
        // for reuse.
        if (card != null && card.parent == container) {
            container?.removeView(card)
            LevelLogger.logInfo(TAG, "hideTalkCard 已隐藏")
        }
    }

    /** 控制全部气泡播放按钮以及 Talk 卡片播放按钮是否可点。 */
    fun setAudioClickEnabled(enabled: Boolean) {
        // Each direct child is searched for btnAudio; children without that id are left alone.
        val container = container ?: return
        val childCount = container.childCount
        for (i in 0 until childCount) {
            val bubble = container.getChildAt(i)
            val btnAudio = bubble.findViewById<ImageView>(R.id.btnAudio)
            if (btnAudio != null) {
                btnAudio.isEnabled = enabled
            }
        }
        // 同步禁用 Talk 卡片的播放按钮
        val btnPlay = talkCardView?.findViewById<ImageView>(R.id.btnPlaySource)
        if (btnPlay != null) {
            btnPlay.isEnabled = enabled
        }
        LevelLogger.logInfo(TAG, "setAudioClickEnabled enabled=$enabled")
    }

    /**
     * 切换 Talk 卡片与历史气泡的译文显示状态。
     */
    fun setTranslationVisible(visible: Boolean) {
        // The talk card translation is toggled even while detached, so the state carries over to
        // its next showing, and alignment is recomputed afterwards.
        translationText?.visibility = if (visible) View.VISIBLE else View.GONE
        scheduleTextAlignment()

        // With no container only the talk card is updated.
        val container = container ?: return
        val childCount = container.childCount
        for (i in 0 until childCount) {
            val bubble = container.getChildAt(i)
            val tvTranslation = bubble.findViewById<TextView>(R.id.tvTranslation)
            if (tvTranslation != null) {
                tvTranslation.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
        scrollToBottom()
    }

    /** 释放视图资源 */
    fun release() {
        // Detaches the card first, then drops the references so a later showTalkCard inflates a
        // new card.
        hideTalkCard()
        talkCardView = null
        textGroup = null
        spokenText = null
        translationText = null
        bubbleClickThrottle.reset()
        sourceClickThrottle.reset()
        LevelLogger.logInfo(TAG, "对话区视图控制器释放资源")
    }

    // ═════════════════════════════════════════════ Private ═══════════════════════

    private fun inflateTalkCard() {
        // This guard limits inflation to once per cache lifetime.
        if (talkCardView != null) return
        val container = container ?: return
        val inflater = LayoutInflater.from(container.context)
        talkCardView = inflater.inflate(R.layout.item_situation_dialogue_talk_card, container, false)
        textGroup = talkCardView?.findViewById(R.id.lyTalkTextGroup)
        spokenText = talkCardView?.findViewById(R.id.tvSpoken)
        tipText = talkCardView?.findViewById(R.id.tvTipText)
        translationText = talkCardView?.findViewById(R.id.tvTranslation)
        val btnPlay = talkCardView?.findViewById<ImageView>(R.id.btnPlaySource)
        if (btnPlay != null) {
            // The listener is read when the click happens, so the button does nothing if there is
            // none.
            btnPlay.setOnClickListener {
                if (sourceClickThrottle.isBlocked()) return@setOnClickListener
                listener?.onSourceAudioClick(btnPlay)
            }
        }
    }

    /** 原文超过一行时左对齐，否则居中 */
    private fun scheduleTextAlignment() {
        // Posted so lineCount reflects the laid-out text; the fields are read again inside because
        // release may clear them before the callback runs.
        val textView = spokenText ?: return
        textView.post {
            val spokenView = spokenText ?: return@post
            val translationView = translationText ?: return@post
            val textGroupView = textGroup ?: return@post
            // More than one line left-aligns both the group and the translation; a single line
            // centres both.
            if (spokenView.lineCount > 1) {
                textGroupView.gravity = Gravity.START
                translationView.gravity = Gravity.START
                translationView.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            } else {
                textGroupView.gravity = Gravity.CENTER_HORIZONTAL
                translationView.gravity = Gravity.CENTER_HORIZONTAL
                translationView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }
    }

    private fun bindAudioButton(isSystem: Boolean, btnAudio: ImageView?, systemAudioText: String?) {
        if (btnAudio == null) return
        // The icon is set to the play image that matches the bubble type.
        btnAudio.setImageResource(
            if (isSystem) R.drawable.icon_audio_play_bubble_system_3 else R.drawable.icon_audio_play_bubble_user_3
        )
        btnAudio.setOnClickListener {
            if (bubbleClickThrottle.isBlocked()) return@setOnClickListener
            val localListener = listener ?: return@setOnClickListener
            if (isSystem) localListener.onSystemAudioClick(btnAudio, systemAudioText)
            else localListener.onUserAudioClick(btnAudio, systemAudioText)
        }
    }

    /**
     * System bubbles fade in while rising 10 dp over 180 ms; user bubbles rise 18 dp over 220 ms
     * and also scale from 0.98 to 1 with a slight overshoot.
     */
    private fun animateBubbleIn(bubble: View, isSystem: Boolean) {
        bubble.alpha = 0f
        if (isSystem) {
            bubble.translationY = dpToPx(10f)
            bubble.animate().alpha(1f).translationY(0f)
                .setDuration(ANIM_SHORT_MS).setInterpolator(DecelerateInterpolator()).start()
        } else {
            bubble.translationY = dpToPx(18f)
            bubble.scaleX = 0.98f
            bubble.scaleY = 0.98f
            bubble.animate().alpha(1f).translationY(0f)
                .setDuration(ANIM_LONG_MS).setInterpolator(DecelerateInterpolator()).start()
            bubble.animate().scaleX(1f).scaleY(1f)
                .setDuration(ANIM_SHORT_MS).setInterpolator(OvershootInterpolator(0.6f)).start()
        }
    }

    /**
     * The card fades in and rises 14 dp over 220 ms, scaling from 0.98 to 1 after a 20 ms start
     * delay with a softer overshoot than user bubbles.
     */
    private fun animateTalkCardIn(card: View) {
        card.alpha = 0f
        card.translationY = dpToPx(14f)
        card.scaleX = 0.98f
        card.scaleY = 0.98f
        card.animate().alpha(1f).translationY(0f).setDuration(ANIM_LONG_MS)
            .setInterpolator(DecelerateInterpolator()).start()
        card.animate().scaleX(1f).scaleY(1f).setDuration(ANIM_SHORT_MS).setStartDelay(20)
            .setInterpolator(OvershootInterpolator(0.5f)).start()
    }

    /**
     * 入场动画结束后延迟通知外部气泡已展示；
     * 页面已结束或气泡已被移除时不再回调。
     */
    private fun scheduleBubbleAutoPlay(bubble: View, btnAudio: ImageView, systemAudioText: String?) {
        // The activity, the bubble's parent and the listener are checked again when the delay
        // ends, so a bubble removed within 180 ms is never reported.
        if (listener == null) return
        bubble.postDelayed({
            val activity = activity
            if (activity == null || activity.isFinishing) return@postDelayed
            if (bubble.parent == null) return@postDelayed
            listener?.onBubbleShown(btnAudio, systemAudioText)
        }, ANIM_SHORT_MS)
    }

    private fun scrollToBottom() {
        val sv = scrollView ?: return
        val container = container ?: return
        // Scrolls to the container's bottom edge after the next layout pass, then once more on the
        // pass after that in case the content grew; ScrollView keeps the offset within its scroll
        // range.
        sv.post {
            sv.scrollTo(0, container.bottom)
            sv.post { scrollViewToBottom(sv, container) }
        }
    }

    private fun scrollToBottomAfterDelay() = scrollToBottom()

    private fun scrollViewToBottom(sv: ScrollView, container: LinearLayout) {
        sv.scrollTo(0, container.bottom)
    }

    /**
     * Uses the display density, for example 10 dp at density 3.0 gives 30 px; without a container
     * the dp value is returned unchanged.
     */
    private fun dpToPx(dp: Float): Float {
        val c = container ?: return dp
        return dp * c.resources.displayMetrics.density
    }
}
