/*
 * Starts property animations on a view: endless vertical floating, endless scale pulsing, and
 * single short scale pulses for press feedback. No method returns its animator, and each one
 * starts at once.
 */
package com.gardenor.ecstudy.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

class ViewAnimUtil {
    companion object {
        /**
         * 垂直上下漂浮动效（无限循环）
         */
        fun bounceVertical(view: View, offset: Float, duration: Long) {
            // The view jumps to -offset when this starts, and with REVERSE a full round trip takes
            // twice duration.
            val anim = ObjectAnimator.ofFloat(view, "translationY", -offset, offset)
            anim.duration = duration
            anim.repeatCount = ValueAnimator.INFINITE
            anim.repeatMode = ValueAnimator.REVERSE
            anim.start()
        }

        /**
         * 脉冲放大缩小（无限循环）
         */
        fun pulseRepeating(view: View, scale: Float = 1.1f, duration: Long = 500L) {
            val scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", 1f, scale, 1f)
            val scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", 1f, scale, 1f)

            scaleUpX.repeatCount = ValueAnimator.INFINITE
            scaleUpX.repeatMode = ValueAnimator.REVERSE
            scaleUpY.repeatCount = ValueAnimator.INFINITE
            scaleUpY.repeatMode = ValueAnimator.REVERSE

            // Setting duration on the set applies it to both child animators, so each 1 → scale →
            // 1 swing lasts duration and X and Y stay in step.
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleUpX, scaleUpY)
            animatorSet.duration = duration
            animatorSet.start()
        }

        /**
         * 按压反馈抖动动效
         */
        fun pressBounce(v: View) {
            val scaleUpX = ObjectAnimator.ofFloat(v, "scaleX", 1f, 1.04f, 1f)
            val scaleUpY = ObjectAnimator.ofFloat(v, "scaleY", 1f, 1.04f, 1f)
            val scaleSet = AnimatorSet()
            scaleSet.playTogether(scaleUpX, scaleUpY)
            // The view peaks at 1.04 halfway through, about 50 ms in, and ends back at its normal
            // size.
            scaleSet.duration = 100
            scaleSet.start()
        }

        /**
         * 脉冲放大缩小（单次）
         */
        fun pulse(v: View, scale: Float = 1.04f, duration: Long = 100L) {
            // With default arguments this matches pressBounce.
            val scaleUpX = ObjectAnimator.ofFloat(v, "scaleX", 1f, scale, 1f)
            val scaleUpY = ObjectAnimator.ofFloat(v, "scaleY", 1f, scale, 1f)
            val scaleSet = AnimatorSet()
            scaleSet.playTogether(scaleUpX, scaleUpY)
            scaleSet.duration = duration
            scaleSet.start()
        }
    }
}
