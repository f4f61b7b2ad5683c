/*
 * An ImageView that joins a video controller as a control component, so an image can sit inside
 * the player. AudioViewerActivity fills it with a cover drawable through Glide.
 */
package com.gardenor.account.cyvenix.viewer.audio

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView
import xyz.doikki.videoplayer.controller.IControlComponent as ControlComponent
import xyz.doikki.videoplayer.controller.ControlWrapper

/**
 * 视频封面图，只要播放时显示的封面即可，播放过程中和播放完成后显隐交由控制器自己实现
 */
class CoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ControlComponent {
    
    /**
     * Returns itself, so the controller uses this image view directly.
     */
    override fun getView(): CoverView = this

    /**
     * Every callback is empty, so this class never reacts to play state, locking, visibility or
     * progress.
     */
    override fun onPlayStateChanged(playState: Int) {
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun attach(controlWrapper: ControlWrapper) {
    }

    override fun onLockStateChanged(isLock: Boolean) {
    }

    override fun onVisibilityChanged(visible: Boolean, anim: Animation?) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

}
