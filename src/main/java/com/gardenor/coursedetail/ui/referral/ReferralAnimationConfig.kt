/*
 * Turns the referral animation's distances from dimension resources into pixel floats and defines
 * two keyframe sequences for pop-in motions, all built from a Context.
 */
package com.gardenor.coursedetail.ui.referral

import android.content.Context

import com.gardenor.coursedetail.R

/**
 * Every value is read once at construction and never recomputed afterwards.
 */
class ReferralAnimationConfig(context: Context) {

    private val resources = context.resources

    /**
     * getDimension scales the dimension by the display metrics and returns pixels as a float.
     */
    val headerEnterTranslationY = resources.getDimension(R.dimen.referral_header_enter_translation_y)

    val headerExitTranslationY = resources.getDimension(R.dimen.referral_header_exit_translation_y)

    val rewardMessageEnterTranslationY =
        resources.getDimension(R.dimen.referral_reward_message_enter_translation_y)

    // Keyframes: fraction, alpha, scale, translationY
    val beanPopKeyframes = listOf(
        MotionKeyframe(
            0f,
            0f,
            0.32f,
            resources.getDimension(R.dimen.referral_bean_pop_start_translation_y)
        ),
        MotionKeyframe(
            0.68f,
            1f,
            1.1f,
            resources.getDimension(R.dimen.referral_bean_pop_overshoot_translation_y)
        ),
        MotionKeyframe(
            1f,
            1f,
            1f,
            0f
        )
    )

    /**
     * Unlike the bean pop, this one dips to 0.97 at fraction 0.82 after overshooting to 1.08 at
     * 0.62, giving a second bounce; both sequences end at fraction 1 with full alpha, unit scale
     * and zero offset.
     */
    val prizePopKeyframes = listOf(
        MotionKeyframe(
            0f,
            0f,
            0.38f,
            resources.getDimension(R.dimen.referral_prize_pop_start_translation_y)
        ),
        MotionKeyframe(
            0.62f,
            1f,
            1.08f,
            resources.getDimension(R.dimen.referral_prize_pop_first_overshoot_translation_y)
        ),
        MotionKeyframe(
            0.82f,
            1f,
            0.97f,
            resources.getDimension(R.dimen.referral_prize_pop_second_overshoot_translation_y)
        ),
        MotionKeyframe(
            1f,
            1f,
            1f,
            0f
        )
    )
}
