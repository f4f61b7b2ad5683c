package app.ui.util

import com.airbnb.lottie.LottieAnimationView
import com.gardenor.course.homepage.model.BaseItemLottieInfo

/**
 * Lottie 一次性动画：
 * 先 cancelAnimation() + removeAllAnimatorListeners() + speed=1.0f
 * 未播放过 → progress=0f + hasAnimationPlayed=true + playAnimation()
 * 已播放过 → progress=1.0f（显示最后帧，不播放）
 */
fun LottieAnimationView.playLottieOnce(item: BaseItemLottieInfo) {
    cancelAnimation()
    removeAllAnimatorListeners()
    speed = 1.0f
    // The flag lives on the item, so a rebound view shows the last frame instead of replaying.
    if (item.hasAnimationPlayed) {
        progress = 1.0f
    } else {
        progress = 0f
        item.hasAnimationPlayed = true
        playAnimation()
    }
}
