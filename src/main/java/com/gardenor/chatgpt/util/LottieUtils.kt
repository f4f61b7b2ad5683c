/*
 * Holds one LottieAnimationView and one callback listener in companion-level static state, so
 * every call acts on whichever view was bound last. bindLottieView must be called first; until
 * then, and after onDestroy, each method does nothing because every call on the view is null-safe.
 * One shared animator listener is attached to the bound view. It makes the view visible when
 * playback starts and forwards each animation event to the current callback listener.
 */
package com.gardenor.chatgpt.util

import android.animation.Animator
import android.view.View

import com.airbnb.lottie.LottieAnimationView

class LottieUtils {

    companion object {

        private var mLottieView: LottieAnimationView? = null

        private var mListener: LottieAnimationCallBackListener? = null

        /**
         * Replaces any previously bound view and listener, then returns the view that was passed
         * in so the caller can chain on it.
         */
        fun bindLottieView(lottieView: LottieAnimationView?, listener: LottieAnimationCallBackListener?): LottieAnimationView? {
            mLottieView = lottieView
            mListener = listener
            // The shared listener reads mListener at event time, so events always reach the most
            // recently bound callback.
            mLottieView?.addAnimatorListener(mLottieAnimationListener)
            return mLottieView
        }

        fun setRepeatCount(repeatCount: Int) {
            mLottieView?.repeatCount = repeatCount
        }

        fun playAnimation(animationName: String) {
            mLottieView?.setSpeed(1f)
            setAnimation(animationName)
            mLottieView?.playAnimation()
        }

        fun reversePlay(animationName: String) {
            // A negative speed makes Lottie run the animation from its last frame back to its
            // first.
            mLottieView?.setSpeed(-1f)
            setAnimation(animationName)
            mLottieView?.playAnimation()
        }

        fun pauseAnimation() {
            // Jumps to the last frame before pausing, so the view is left showing the end state
            // rather than wherever playback stopped.
            mLottieView?.progress = 1f
            mLottieView?.pauseAnimation()
        }

        fun cancelAnimation() {
            mLottieView?.cancelAnimation()
        }

        fun clearAnimation() {
            mLottieView?.clearAnimation()
        }

        fun setAnimation(animationName: String) {
            mLottieView?.setAnimation(animationName)
        }

        fun setGone() {
            mLottieView?.setVisibility(View.GONE)
        }

        fun setVisibility(state: Int) {
            mLottieView?.setVisibility(state)
        }

        fun onDestroy() {
            // Cancelling before the listeners are removed lets the cancel event still reach the
            // callback listener.
            cancelAnimation()
            mLottieView?.removeAllAnimatorListeners()
            mLottieView?.removeAllUpdateListeners()
            mLottieView = null
            mListener = null
        }


        private val mLottieAnimationListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Visibility is restored whenever playback starts, so a view hidden with setGone
                // reappears on the next play.
                setVisibility(View.VISIBLE)
                mListener?.let {
                    it.onAnimationStart()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                mListener?.let {
                    it.onAnimationEnd()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                mListener?.let {
                    it.onAnimationCancel()
                }
            }

            override fun onAnimationRepeat(animation: Animator) {
                mListener?.let {
                    it.onAnimationRepeat()
                }
            }
        }


        interface LottieAnimationCallBackListener {
            fun onAnimationStart()
            fun onAnimationEnd()
            fun onAnimationCancel()
            fun onAnimationRepeat()
        }
    }
}
