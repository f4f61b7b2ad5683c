/*
 * Runs the animated scenes of a referral reward reminder layout: a bean reward intro that counts
 * up an amount, a hand-off where the intro views leave while a flight animation plays, and a
 * reward result scene where a prize icon pops, a stars animation plays and the share button
 * pulses. Callers first set the still poses with updateScene and then call scheduleSceneUpdate,
 * which posts the matching sequence. The bean path is chained through animator end callbacks and
 * posted runnables: playBeanRewardIntro, showBeanRewardScene, startBeanCounterAnimation, then
 * showResultScene. Most links in the chain recheck the scene, the dialog and window attachment
 * through the supplied lambdas, so a dismissal or scene change stops it. The animator fields hold
 * whatever is running so that resetAnimations can cancel it.
 */
package com.gardenor.coursedetail.ui.referral

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.gardenor.coursedetail.databinding.LayoutReferralRewardReminderBinding
import kotlin.math.roundToInt

/**
 * The lambdas are read each time they are needed, so every check sees the owner's current state;
 * enterResultScene is the only way this class moves the owner to the result scene, and
 * requestSceneLayout follows visibility changes.
 */
internal class ReferralRewardAnimator(
    context: Context,
    private val binding: LayoutReferralRewardReminderBinding,
    private val isDialogShowing: () -> Boolean,
    private val currentScene: () -> ReferralDialogScene,
    private val rewardContent: () -> ReferralRewardContent?,
    private val enterResultScene: () -> Unit,
    private val requestSceneLayout: () -> Unit
) {

    /**
     * Source of the keyframe lists and vertical offsets that every pose and animator here is built
     * from.
     */
    private val metrics = ReferralAnimationConfig(context)

    /**
     * Each running set is kept so it can be cancelled; its own end or cancel listener sets the
     * field back to null once it stops.
     */
    private var introAnimator: AnimatorSet? = null
    private var resultAnimator: AnimatorSet? = null
    private var prizeAnimator: AnimatorSet? = null
    private var pulseAnimator: ValueAnimator? = null
    /**
     * Stored by updateScene but read later by showBeanRewardScene, after the 2200 ms intro, so the
     * value from the last updateScene call wins.
     */
    private var counterEnabled = false

    /**
     * Sets only still poses and visibility and starts no animator; the play flags put views at
     * their first keyframe so the posted animation starts from that pose without a visible jump.
     */
    fun updateScene(
        showBeanReward: Boolean,
        playBeanEnter: Boolean,
        playResultEnter: Boolean,
        enableBeanCounter: Boolean
    ) {
        counterEnabled = enableBeanCounter
        val content = rewardContent()
        // Both the amount and the full text must be non-empty for the intro amount line to be
        // shown.
        val hasIntroTexts = showBeanReward &&
            (content?.beanRewardAmount.orEmpty().isNotEmpty()) &&
            (content?.beanRewardText.orEmpty().isNotEmpty())
        setSceneVisibility(showBeanReward)
        binding.introBeanIcon.visibility = if (showBeanReward) View.VISIBLE else View.INVISIBLE
        // With the bean scene and no text the line is GONE so it takes no space; in the result
        // scene it is only INVISIBLE.
        binding.tvIntroBeanAmount.visibility = when {
            hasIntroTexts -> View.VISIBLE
            showBeanReward -> View.GONE
            else -> View.INVISIBLE
        }
        binding.rewardPrizeIcon.isInvisible = showBeanReward
        binding.tvRewardMessage.isInvisible = showBeanReward
        // The chip shows only in the result scene, and only when the counter is enabled.
        binding.beanChip.isVisible = !showBeanReward && enableBeanCounter
        if (playBeanEnter) {
            applyEnterState(binding.tvBeanRewardTitle, binding.tvBeanRewardSubtitle)
            interpolateFrame(
                binding.introBeanIcon,
                0f,
                getBeanFrames(),
                MotionConstants.getOvershootInterpolator()
            )
            // Starts the line at the counter's zero, e.g. amount "50" in "You got 50 beans" gives
            // "You got 0 beans"; if the amount cannot be parsed the full text is shown as is.
            binding.tvIntroBeanAmount.text = content
                ?.let(::parseCounterText)
                ?.formatText(0)
                ?: content?.beanRewardText.orEmpty()
        } else {
            resetView(binding.introBeanIcon)
        }
        if (playResultEnter) {
            applyEnterState(binding.tvRewardResultTitle, binding.tvRewardResultSubtitle)
            // The message starts transparent and pushed down by the message offset, and the prize
            // icon starts at its first keyframe.
            applyViewState(binding.tvRewardMessage, 0f, 1f, getMessageOffset())
            interpolateFrame(
                binding.rewardPrizeIcon,
                0f,
                getPrizeFrames(),
                MotionConstants.getSlightOvershootInterpolator()
            )
        } else {
            resetView(binding.tvRewardMessage)
            resetView(binding.rewardPrizeIcon)
        }
        // The flight animation is hidden and rewound in both scenes; only
        // startBeanCounterAnimation shows it.
        binding.rewardBeanFlightAnimation.isInvisible = true
        binding.rewardBeanFlightAnimation.progress = 0f
        // The share and later buttons keep their space during the bean scene but are not shown
        // until the result scene.
        val actionVisibility = if (showBeanReward) View.INVISIBLE else View.VISIBLE
        binding.btnShare.visibility = actionVisibility
        binding.btnMaybeLater.visibility = actionVisibility
    }

    /**
     * Posting to the root lets the sequence start after the pending layout pass, when view sizes
     * are known; missing content aborts, and the bean path is checked before the result path.
     */
    fun scheduleSceneUpdate(runningBeanAnimation: Boolean, runningResultAnimation: Boolean) {
        binding.root.post {
            val content = rewardContent() ?: return@post
            if (runningBeanAnimation && checkBeanRewardVisible()) {
                playBeanRewardIntro(content)
            } else if (runningResultAnimation && checkResultVisible()) {
                playResultAnimation()
            }
        }
    }

    /**
     * Listeners are removed before each cancel so that cancelling does not fire end callbacks that
     * would move the chain on, such as the flight end that calls showResultScene.
     */
    fun resetAnimations() {
        introAnimator = cancelAnimatorSet(introAnimator)
        resultAnimator = cancelAnimatorSet(resultAnimator)
        prizeAnimator = cancelAnimatorSet(prizeAnimator)
        cancelPulse()
        binding.rewardBeanFlightAnimation.removeAllAnimatorListeners()
        binding.rewardBeanFlightAnimation.cancelAnimation()
        binding.rewardBeanFlightAnimation.isInvisible = true
    }

    /**
     * The pulse and any earlier stars run are always stopped first; the stars only play when the
     * icon for the current scene is visible and the dialog is showing.
     */
    fun playPrizeLottie() {
        cancelPulse()
        val shouldPlay = (currentScene() == ReferralDialogScene.BEAN_REWARD &&
            binding.introBeanIcon.isVisible) ||
            (currentScene() == ReferralDialogScene.REWARD_RESULT &&
                binding.rewardPrizeIcon.isVisible)
        binding.rewardStarsAnimation.removeAllAnimatorListeners()
        binding.rewardStarsAnimation.cancelAnimation()
        binding.rewardStarsAnimation.isInvisible = !shouldPlay
        binding.rewardStarsAnimation.progress = 0f
        if (!shouldPlay) return
        if (!isDialogShowing()) {
            return
        }
        binding.rewardStarsAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Holding progress at 1 keeps the last frame on screen, and the share pulse starts
                // only if the result scene is still showing.
                binding.rewardStarsAnimation.progress = 1f
                if (checkResultVisible()) {
                    startPulse()
                }
            }
        })
        binding.rewardStarsAnimation.playAnimation()
    }

    /**
     * Unlike playPrizeLottie this always hides the stars view, whatever the scene.
     */
    fun stopPrizeLottie() {
        binding.rewardStarsAnimation.removeAllAnimatorListeners()
        binding.rewardStarsAnimation.cancelAnimation()
        binding.rewardStarsAnimation.progress = 0f
        binding.rewardStarsAnimation.isInvisible = true
    }

    /**
     * Starts from a clean state and runs five animators together; the set ends with its longest
     * child, the 2200 ms hold, since the others end sooner (icon 150+449+211 = 810 ms, counter
     * 300+920 = 1220 ms, subtitle 160+420 = 580 ms).
     */
    private fun playBeanRewardIntro(content: ReferralRewardContent) {
        resetAnimations()
        val counter = parseCounterText(content)
        val titleAnimator = createPairedFadeIns(
            binding.tvBeanRewardTitle,
            binding.tvBeanRewardSubtitle,
            80L,
            160L
        )
        val beanEnter = buildIntroAnimator()
        val counterAnimator = createCounterAnimator(binding.tvIntroBeanAmount, counter, 300L)
        val holdAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2200
            interpolator = LinearInterpolator()
        }
        introAnimator = AnimatorSet().apply {
            playTogether(
                titleAnimator.first,
                titleAnimator.second,
                beanEnter,
                counterAnimator,
                holdAnimator
            )
            addListener(object : AnimatorListenerAdapter() {
                // Restores the intro labels and icon to the neutral pose and swaps the counted
                // text for the full text before moving on.
                override fun onAnimationEnd(animation: Animator) {
                    resetViews(
                        binding.tvBeanRewardTitle,
                        binding.tvBeanRewardSubtitle,
                        binding.introBeanIcon
                    )
                    binding.tvIntroBeanAmount.text = content.beanRewardText
                    introAnimator = null
                    // The field is cleared first so a later resetAnimations has nothing stale to
                    // cancel; showBeanRewardScene does its own visibility check.
                    showBeanRewardScene()
                }

                // Android also calls onAnimationEnd after a cancel when the listener is still
                // attached, so the end branch still runs and reaches the visibility check in
                // showBeanRewardScene.
                override fun onAnimationCancel(animation: Animator) {
                    introAnimator = null
                }
            })
            start()
        }
    }

    /**
     * Keeps the bean scene but brings in the result labels at their enter pose and primes the
     * chip, then waits for layout before starting the counter.
     */
    private fun showBeanRewardScene() {
        if (!checkBeanRewardVisible()) return

        binding.beanChip.isVisible = counterEnabled
        binding.rewardPrizeIcon.isInvisible = true
        binding.tvRewardMessage.isInvisible = true
        binding.btnShare.isInvisible = true
        binding.btnMaybeLater.isInvisible = true
        binding.tvRewardResultTitle.visibility = View.VISIBLE
        binding.tvRewardResultSubtitle.visibility = View.VISIBLE
        if (counterEnabled) {
            val content = rewardContent()
            val counter = content?.let(::parseTargetCounter)
            // With a numeric chip amount the chip starts at "0"; otherwise the raw chip amount is
            // shown and the counter animator will not change it.
            binding.tvBeanAmount.text = counter?.formatText(0) ?: content?.beanChipAmount.orEmpty()
        }
        applyEnterState(binding.tvRewardResultTitle, binding.tvRewardResultSubtitle)
        requestSceneLayout()
        // Posted after requestSceneLayout so the counter starts once the new layout has been
        // measured.
        binding.root.post {
            startBeanCounterIfVisible()
        }
    }

    /**
     * Rechecked because the scene or dialog may have changed between the post and its run.
     */
    private fun startBeanCounterIfVisible() {
        if (!checkBeanRewardVisible()) return
        startBeanCounterAnimation()
    }

    /**
     * Cross-fades the intro into the result labels: the bean title, subtitle and amount slide by
     * the exit offset and fade out, the result labels fade in at 100 and 180 ms, the chip counts
     * up at once, and the bean icon shrinks after 490 ms.
     */
    private fun startBeanCounterAnimation() {
        val content = rewardContent()
        val titleExitAnimator = createFrameAnimator(
            view = binding.tvBeanRewardTitle,
            duration = 240,
            fromAlpha = 1f,
            toAlpha = 0f,
            fromTranslationY = 0f,
            toTranslationY = getResultOffset(),
            interpolator = MotionConstants.getAccelerateInterpolator()
        )
        val subtitleExitAnimator = createFrameAnimator(
            view = binding.tvBeanRewardSubtitle,
            startDelay = 30L,
            duration = 220,
            fromAlpha = 1f,
            toAlpha = 0f,
            fromTranslationY = 0f,
            toTranslationY = getResultOffset(),
            interpolator = MotionConstants.getAccelerateInterpolator()
        )
        // The amount line also shrinks slightly to 0.96 and starts from no offset, since the
        // default start translation is 0.
        val introAmountExit = createFrameAnimator(
            binding.tvIntroBeanAmount,
            duration = 280,
            fromAlpha = 1f,
            toAlpha = 0f,
            fromScale = 1f,
            toScale = 0.96f,
            toTranslationY = getResultOffset(),
            interpolator = MotionConstants.getAccelerateInterpolator()
        )
        val resultEnterAnimator = createPairedFadeIns(
            binding.tvRewardResultTitle,
            binding.tvRewardResultSubtitle,
            100L,
            180L
        )
        val counterAnimator = createCounterAnimator(
            binding.tvBeanAmount,
            content?.let(::parseTargetCounter),
            0L
        )
        // The icon fade starts at 490 ms and ends at 750 ms, the same length as the flight hold
        // below.
        val beanExitAnimator = createFrameAnimator(
            binding.introBeanIcon,
            startDelay = 490L,
            duration = 260,
            fromAlpha = 1f,
            toAlpha = 0f,
            fromScale = 1f,
            toScale = 0.76f,
            interpolator = MotionConstants.getAccelerateInterpolator()
        ).apply {
            // Pivots are set when the animator is built, using the icon's current size, so it
            // shrinks about its center.
            binding.introBeanIcon.pivotX = binding.introBeanIcon.width / 2f
            binding.introBeanIcon.pivotY = binding.introBeanIcon.height / 2f
        }
        // Sets a minimum length of 750 ms for the set; the counter (920 ms) is the longest child,
        // so the set ends at 920 ms.
        val flightHoldAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 750
            interpolator = LinearInterpolator()
        }
        // The flight view is rewound, shown and raised above its siblings; its own end, not the
        // set's, moves on to the result scene.
        binding.rewardBeanFlightAnimation.apply {
            removeAllAnimatorListeners()
            cancelAnimation()
            progress = 0f
            isVisible = true
            bringToFront()
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // A dismissal or scene change during the flight leaves the bean scene as it
                    // is.
                    if (!checkBeanRewardVisible()) return
                    showResultScene()
                }
            })
        }
        resultAnimator = AnimatorSet().apply {
            playTogether(
                titleExitAnimator,
                subtitleExitAnimator,
                introAmountExit,
                resultEnterAnimator.first,
                resultEnterAnimator.second,
                counterAnimator,
                beanExitAnimator,
                flightHoldAnimator
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The final chip text is the raw chip amount, which for a numeric amount
                    // matches the counter's last value because parseTargetCounter adds no prefix
                    // or suffix.
                    binding.tvBeanAmount.text = content?.beanChipAmount.orEmpty()
                    resultAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    resultAnimator = null
                }
            })
            start()
        }
        binding.rewardBeanFlightAnimation.playAnimation()
    }

    /**
     * enterResultScene runs first so that currentScene already reports REWARD_RESULT when
     * playPrizeLottie and schedulePrizeAnimation check it.
     */
    private fun showResultScene() {
        enterResultScene()
        showRewardLabels()
        binding.rewardBeanFlightAnimation.removeAllAnimatorListeners()
        binding.rewardBeanFlightAnimation.isInvisible = true
        binding.introBeanIcon.isInvisible = true
        binding.tvIntroBeanAmount.isInvisible = true
        binding.rewardPrizeIcon.apply {
            isVisible = true
            pivotX = width / 2f
            // A pivot at 68% of the height makes the icon grow from a point below its center.
            pivotY = height * 0.68f
        }
        interpolateFrame(
            binding.rewardPrizeIcon,
            0f,
            getPrizeFrames(),
            MotionConstants.getSlightOvershootInterpolator()
        )
        binding.tvRewardMessage.isVisible = true
        applyViewState(binding.tvRewardMessage, 0f, 1f, getMessageOffset())
        binding.btnShare.isVisible = true
        binding.btnMaybeLater.isVisible = true
        requestSceneLayout()
        playPrizeLottie()
        schedulePrizeAnimation()
    }

    /**
     * Path for entering the result scene directly: the labels fade in while the prize animation is
     * posted alongside.
     */
    private fun playResultAnimation() {
        val resultEnterAnimator = createPairedFadeIns(
            binding.tvRewardResultTitle,
            binding.tvRewardResultSubtitle,
            100L,
            180L
        )
        resultAnimator = AnimatorSet().apply {
            playTogether(resultEnterAnimator.first, resultEnterAnimator.second)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    resetViews(binding.tvRewardResultTitle, binding.tvRewardResultSubtitle)
                    resultAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    resultAnimator = null
                }
            })
            start()
        }
        schedulePrizeAnimation()
    }

    /**
     * Uses only the first three keyframes' alpha, scale and translation, ignoring their fractions;
     * after a 150 ms delay it runs 449 ms with overshoot, then 211 ms linear, 810 ms in all.
     */
    private fun buildIntroAnimator(): AnimatorSet {
        val frames = getBeanFrames()
        val start = frames[0]
        val middle = frames[1]
        val finish = frames[2]

        return AnimatorSet().apply {
            startDelay = 150L
            playSequentially(
                createFrameAnimator(
                    view = binding.introBeanIcon,
                    duration = 449,
                    fromAlpha = start.alphaValue,
                    toAlpha = middle.alphaValue,
                    fromScale = start.scaleValue,
                    toScale = middle.scaleValue,
                    fromTranslationY = start.translationYValue,
                    toTranslationY = middle.translationYValue,
                    interpolator = MotionConstants.getOvershootInterpolator()
                ),
                createFrameAnimator(
                    view = binding.introBeanIcon,
                    duration = 211,
                    fromAlpha = middle.alphaValue,
                    toAlpha = finish.alphaValue,
                    fromScale = middle.scaleValue,
                    toScale = finish.scaleValue,
                    fromTranslationY = middle.translationYValue,
                    toTranslationY = finish.translationYValue,
                    interpolator = LinearInterpolator()
                )
            )
        }
    }

    /**
     * Fades in from transparent and from the enter offset up to rest over 420 ms; used for the
     * bean labels and the result labels alike.
     */
    private fun createBeanFadeIn(view: View, startDelay: Long): ValueAnimator {
        return createFrameAnimator(
            view = view,
            startDelay = startDelay,
            duration = 420,
            fromAlpha = 0f,
            toAlpha = 1f,
            fromTranslationY = getTranslationOffset(),
            interpolator = MotionConstants.getDecelerateInterpolator()
        )
    }

    /**
     * Returns the title animator first and the subtitle animator second.
     */
    private fun createPairedFadeIns(
        title: View,
        subtitle: View,
        titleDelay: Long,
        subtitleDelay: Long
    ): Pair<ValueAnimator, ValueAnimator> {
        return createBeanFadeIn(title, titleDelay) to createBeanFadeIn(subtitle, subtitleDelay)
    }

    /**
     * The icon walks through every prize keyframe over 540 ms while the message fades in after 120
     * ms.
     */
    private fun buildPrizeAnimator(): AnimatorSet {
        val iconAnimator = createProgressAnimator(
            binding.rewardPrizeIcon,
            540,
            getPrizeFrames(),
            MotionConstants.getSlightOvershootInterpolator()
        )
        val messageAnimator = createFrameAnimator(
            view = binding.tvRewardMessage,
            startDelay = 120L,
            duration = 360,
            fromAlpha = 0f,
            toAlpha = 1f,
            fromTranslationY = getMessageOffset(),
            interpolator = MotionConstants.getDecelerateInterpolator()
        )

        return AnimatorSet().apply {
            playTogether(iconAnimator, messageAnimator)
        }
    }

    /**
     * Runs 920 ms on linear timing and applies a cubic ease-out by hand; e.g. target 50 at
     * fraction 0.5 gives remain 0.5, eased 1 - 0.125 = 0.875, 43.75 rounded to 44.
     */
    private fun createCounterAnimator(
        amountView: TextView,
        counter: BeanCounterText?,
        startDelay: Long
    ): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            this.startDelay = startDelay
            duration = 920
            interpolator = LinearInterpolator()
            addUpdateListener {
                // With no counter the animator still runs for its full time, keeping the set's
                // timing, but leaves the text as it is.
                val targetCounter = counter ?: return@addUpdateListener
                // Cubic ease-out of the counted value
                val remain = 1f - it.animatedFraction
                val eased = 1f - remain * remain * remain
                val currentValue = (targetCounter.targetValue * eased).roundToInt()
                amountView.text = targetCounter.formatText(currentValue)
            }
        }
    }

    /**
     * Timing stays linear across the whole run; the given interpolator is applied inside each
     * keyframe segment by interpolateFrame, not over the whole animation.
     */
    private fun createProgressAnimator(
        view: View,
        duration: Long,
        frames: List<MotionKeyframe>,
        interpolator: Interpolator
    ): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            this.interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                interpolateFrame(view, animator.animatedFraction, frames, interpolator)
            }
        }
    }

    /**
     * Reads the interpolated value, so an overshoot interpolator can push it past 1; alpha is
     * clamped to 0..1 but scale and translation are not, which lets them overshoot.
     */
    private fun createFrameAnimator(
        view: View,
        startDelay: Long = 0L,
        duration: Long,
        fromAlpha: Float,
        toAlpha: Float,
        fromScale: Float = 1f,
        toScale: Float = 1f,
        fromTranslationY: Float = 0f,
        toTranslationY: Float = 0f,
        interpolator: Interpolator
    ): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            this.startDelay = startDelay
            this.duration = duration
            this.interpolator = interpolator
            addUpdateListener { animator ->
                val fraction = animator.animatedValue as Float
                view.alpha = lerp(fromAlpha, toAlpha, fraction).coerceIn(0f, 1f)
                val scale = lerp(fromScale, toScale, fraction)
                view.scaleX = scale
                view.scaleY = scale
                view.translationY = lerp(fromTranslationY, toTranslationY, fraction)
            }
        }
    }

    /**
     * Any earlier prize run is cancelled first; the post lets the icon be measured before its
     * pivot is set, and it is set to the first keyframe before the set starts.
     */
    private fun schedulePrizeAnimation() {
        prizeAnimator = cancelAnimatorSet(prizeAnimator)
        binding.rewardPrizeIcon.post {
            if (!checkResultVisible()) return@post
            binding.rewardPrizeIcon.apply {
                pivotX = width / 2f
                pivotY = height * 0.68f
            }
            interpolateFrame(
                binding.rewardPrizeIcon,
                0f,
                getPrizeFrames(),
                MotionConstants.getSlightOvershootInterpolator()
            )
            prizeAnimator = buildPrizeAnimator().apply {
                addListener(object : AnimatorListenerAdapter() {
                    // Pins the icon to its last keyframe and puts the message back to the neutral
                    // pose once the set finishes.
                    override fun onAnimationEnd(animation: Animator) {
                        interpolateFrame(
                            binding.rewardPrizeIcon,
                            1f,
                            getPrizeFrames(),
                            MotionConstants.getSlightOvershootInterpolator()
                        )
                        resetView(binding.tvRewardMessage)
                        prizeAnimator = null
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        prizeAnimator = null
                    }
                })
                start()
            }
        }
    }

    /**
     * Posted so the button has its size before the pivot is set; the share button must still be
     * visible in the result scene, and it repeats until cancelPulse.
     */
    private fun startPulse() {
        cancelPulse()
        binding.btnShare.post {
            if (!checkResultVisible() || !binding.btnShare.isVisible) return@post
            binding.btnShare.apply {
                pivotX = width / 2f
                pivotY = height / 2f
            }
            pulseAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                // The 300 ms delay applies only before the first cycle, not between repeats.
                startDelay = 300L
                duration = 1600
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = LinearInterpolator()
                addUpdateListener { animator ->
                    // Grows during the first half of each cycle and shrinks back in the second
                    val progress = animator.animatedFraction
                    // Folds each cycle into a rise and fall; e.g. fraction 0.25 gives 0.25,
                    // doubled to 0.5 for the ease, while 0 and 1 both give scale 1 and 0.5 gives
                    // the full 1.03.
                    val cycle = if (progress <= 0.5f) progress else 1f - progress
                    val eased = MotionConstants.getEaseInOutInterpolator().getInterpolation(cycle * 2f)
                    val scale = lerp(1f, 1.03f, eased)
                    binding.btnShare.scaleX = scale
                    binding.btnShare.scaleY = scale
                }
                start()
            }
        }
    }

    /**
     * Always returns null so callers can cancel and clear a field in one assignment.
     */
    private fun cancelAnimatorSet(animatorSet: AnimatorSet?): AnimatorSet? {
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        return null
    }

    /**
     * Cancelling leaves the last scale on the button, so it is reset to 1 by hand.
     */
    private fun cancelPulse() {
        pulseAnimator?.cancel()
        pulseAnimator = null
        binding.btnShare.scaleX = 1f
        binding.btnShare.scaleY = 1f
    }

    /**
     * Final label state for the result scene: the bean labels are hidden but keep their space, and
     * all four labels go back to the neutral pose.
     */
    private fun showRewardLabels() {
        binding.tvBeanRewardTitle.visibility = View.INVISIBLE
        binding.tvBeanRewardSubtitle.visibility = View.INVISIBLE
        binding.tvRewardResultTitle.visibility = View.VISIBLE
        binding.tvRewardResultSubtitle.visibility = View.VISIBLE
        resetViews(
            binding.tvBeanRewardTitle,
            binding.tvBeanRewardSubtitle,
            binding.tvRewardResultTitle,
            binding.tvRewardResultSubtitle
        )
    }

    /**
     * Splits the full text around the first occurrence of the amount; e.g. amount "50" in "Get 50
     * beans" gives prefix "Get ", suffix " beans" and target 50. It returns null when the amount
     * is missing from the text or is not an integer.
     */
    private fun parseCounterText(content: ReferralRewardContent): BeanCounterText? {
        val amount = content.beanRewardAmount
        val text = content.beanRewardText
        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(text)) return null

        val amountIndex = text.indexOf(amount)
        val amountValue = amount.toIntOrNull()
        if (amountIndex < 0 || amountValue == null) return null

        return BeanCounterText(
            prefix = text.substring(0, amountIndex),
            suffix = text.substring(amountIndex + amount.length),
            targetValue = amountValue
        )
    }

    /**
     * The whole chip amount must parse as an integer; the counter then shows digits only.
     */
    private fun parseTargetCounter(content: ReferralRewardContent): BeanCounterText? {
        val targetValue = content.beanChipAmount.toIntOrNull() ?: return null
        return BeanCounterText(
            prefix = "",
            suffix = "",
            targetValue = targetValue
        )
    }

    // Applies the keyframe segment that contains the given position to the view
    private fun interpolateFrame(
        view: View,
        position: Float,
        frames: List<MotionKeyframe>,
        interpolator: Interpolator
    ) {
        // Picks the first keyframe whose fraction is at least the position; e.g. fractions 0, 0.6,
        // 1 and position 0.8 give the segment 0.6 to 1 and a local fraction of 0.2 / 0.4 = 0.5.
        val clamped = position.coerceIn(0f, 1f)
        val endIndex = frames.indexOfFirst { clamped <= it.fractionValue }.let {
            // When no keyframe reaches the position, the last keyframe is used as the end.
            if (it < 0) frames.lastIndex else it
        }
        val end = frames[endIndex]
        val start = frames[(endIndex - 1).coerceAtLeast(0)]
        // At the first keyframe the start and end are the same frame, so the local fraction is 0
        // and the view takes that frame's pose exactly.
        val localFraction = if (end.fractionValue <= start.fractionValue) {
            0f
        } else {
            ((clamped - start.fractionValue) / (end.fractionValue - start.fractionValue)).coerceIn(0f, 1f)
        }
        val eased = interpolator.getInterpolation(localFraction)

        view.alpha = lerp(start.alphaValue, end.alphaValue, eased).coerceIn(0f, 1f)
        val scale = lerp(start.scaleValue, end.scaleValue, eased)
        view.scaleX = scale
        view.scaleY = scale
        view.translationY = lerp(start.translationYValue, end.translationYValue, eased)
    }

    /**
     * Neutral pose: fully opaque, unscaled and with no offset.
     */
    private fun resetView(view: View) {
        applyViewState(view, 1f, 1f, 0f)
    }

    private fun resetViews(vararg views: View) {
        views.forEach(::resetView)
    }

    private fun getBeanFrames(): List<MotionKeyframe> = metrics.beanPopKeyframes

    private fun getPrizeFrames(): List<MotionKeyframe> = metrics.prizePopKeyframes

    private fun getTranslationOffset(): Float = metrics.headerEnterTranslationY

    private fun getResultOffset(): Float = metrics.headerExitTranslationY

    private fun getMessageOffset(): Float = metrics.rewardMessageEnterTranslationY

    /**
     * Not clamped, so fractions outside 0..1 give values past either end.
     */
    private fun lerp(start: Float, end: Float, fraction: Float): Float {
        return start + (end - start) * fraction
    }

    /**
     * Puts both labels in the pose that createBeanFadeIn starts from, transparent and pushed down
     * by the enter offset.
     */
    private fun applyEnterState(title: View, subtitle: View) {
        applyViewState(title, 0f, 1f, getTranslationOffset())
        applyViewState(subtitle, 0f, 1f, getTranslationOffset())
    }

    private fun applyViewState(
        view: View,
        alpha: Float,
        scale: Float,
        translationY: Float
    ) {
        view.alpha = alpha
        view.scaleX = scale
        view.scaleY = scale
        view.translationY = translationY
    }

    /**
     * INVISIBLE rather than GONE keeps both label pairs in the layout, so switching scenes does
     * not move the other views.
     */
    private fun setSceneVisibility(showBeanReward: Boolean) {
        binding.tvBeanRewardTitle.visibility = if (showBeanReward) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        binding.tvBeanRewardSubtitle.visibility = if (showBeanReward) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        binding.tvRewardResultTitle.visibility = if (showBeanReward) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        binding.tvRewardResultSubtitle.visibility = if (showBeanReward) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        resetViews(
            binding.tvBeanRewardTitle,
            binding.tvBeanRewardSubtitle,
            binding.tvRewardResultTitle,
            binding.tvRewardResultSubtitle
        )
    }

    /**
     * True only while the owner reports the bean scene, the dialog is showing and the root is
     * still attached to a window.
     */
    private fun checkBeanRewardVisible(): Boolean {
        return currentScene() == ReferralDialogScene.BEAN_REWARD &&
            isDialogShowing() &&
            binding.root.isAttachedToWindow
    }

    /**
     * Same three conditions as the bean check, but for the result scene.
     */
    private fun checkResultVisible(): Boolean {
        return currentScene() == ReferralDialogScene.REWARD_RESULT &&
            isDialogShowing() &&
            binding.root.isAttachedToWindow
    }

    /**
     * Holds the text around the counted number so each frame only swaps in the digits.
     */
    private data class BeanCounterText(
        val prefix: String,
        val suffix: String,
        val targetValue: Int
    ) {
        fun formatText(value: Int): String = "$prefix$value$suffix"
    }
}
