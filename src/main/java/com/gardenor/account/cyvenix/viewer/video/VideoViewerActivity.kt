/*
 * Plays a video full screen from a URL read from the launch bundle, along with a title and an id.
 * initView uses the fields that initParam filled. An empty URL shows the default error page.
 * Otherwise it builds a controller from completion, error, prepare, title, bottom-bar and gesture
 * components, then starts full-screen playback and records whether play state 5 was reached.
 * Lifecycle callbacks pause, resume and release the player. A back press that the player does not
 * consume closes the screen and reports a click event with the id and a completion flag.
 */
package com.gardenor.account.cyvenix.viewer.video

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.account.R
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.basiclib.util.WebUrlUtils
import xyz.doikki.videoplayer.controller.BaseVideoController
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.util.PlayerUtils
import com.gardenor.bespoke.video.StandardVideoController
import xyz.doikki.videocontroller.component.VodControlView as BottomControlView
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.GestureView
import com.gardenor.bespoke.video.ui.PrepareView
import xyz.doikki.videocontroller.component.TitleView as TopTitleView
import com.gardenor.account.databinding.GiftVideoViewerBinding

@NBSInstrumented
class VideoViewerActivity: AbsLifecycleActivity() {

    companion object {
        /**
         * Keys for the launch bundle; initParam reads each with getString, so a missing key leaves
         * its field null.
         */
        const val EXTRA_VIDEO_URL = "videoUrl"
        const val EXTRA_TITLE = "title"
        const val EXTRA_ID = "id"
    }

    private lateinit var binding: GiftVideoViewerBinding

    private var videoUrl: String? = null
    private var id: String? = null
    private var title: String? = null
    /**
     * Set when play state 5 is seen and never reset; onBackPressed reports it as is_over.
     */
    private var isPlaybackCompleted: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_account_gift_video_viewer
    }

    override fun initParam(bundle: Bundle?) {
        if (null != bundle) {
            title = bundle.getString(EXTRA_TITLE)
            // An empty string is kept unchanged, so initView's isEmpty check still routes to the
            // error page; only non-empty URLs pass through WebUrlUtils.toHttps.
            videoUrl = bundle.getString(EXTRA_VIDEO_URL)?.let {
                    if (it.isEmpty()) it else WebUrlUtils.toHttps(it)
            }
            id = bundle.getString(EXTRA_ID)
        }
    }

    override fun initView(contentView: View) {
        showTitle(false)

        // binding is assigned only here, yet onPause, onResume, onDestroy and onBackPressed all
        // read it, so they rely on initView having run first.
        binding = GiftVideoViewerBinding.bind(contentView)

        if (!TextUtils.isEmpty(videoUrl)) {

            // 加入锁屏功能
            val controller: BaseVideoController = object : StandardVideoController(this@VideoViewerActivity) {

                // 锁屏时拦截返回，显示控制栏并提示解锁
                override fun onBackPressed(): Boolean {
                    // While the controller is locked, the back press is consumed: the control bar
                    // is shown and a toast asks the user to unlock, so the screen stays open.
                    if (isLocked()) {
                        show()
                        PromptManager.showToast(ResourceUtil.getLocalizedString("tips_tea_video_to_unlock_scr"))
                        return true
                    }
                    return false
                }
            }
            createVideoControllerView(controller)
            val player = binding.videoView
            player.setUrl(videoUrl)
            player.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) {
                }

                override fun onPlayStateChanged(playState: Int) {
                    // 5: 播放完成
                    if (playState == 5) {
                        isPlaybackCompleted = true
                    }
                }
            })
            player.setVideoController(controller)
            // Full-screen mode is entered before start, so playback begins already in full screen.
            player.startFullScreen()
            player.start()
        } else {
            showPageErrorDefault()
        }
    }

    fun createVideoControllerView(controller: BaseVideoController) {
        // 完成及错误界面
        val completeView = CompleteView(this)
        // The stop button and the title bar's back button both call this activity's onBackPressed.
        // They take the same path as the system back key, including the player check and the event
        // report.
        completeView.findViewById<View>(R.id.stop_fullscreen).setOnClickListener {
                val act: Activity? = PlayerUtils.scanForActivity(this)
                act?.onBackPressed()
        }
        val fullscreenErrorView = FullscreenErrorView(this)
        // 准备播放界面
        val prepareView = PrepareView(this)
        prepareView.setClickStart()
        prepareView.setPlayClickListener {
        }
        val thumb = prepareView.findViewById<ImageView>(R.id.thumb)
        if (!TextUtils.isEmpty(videoUrl)) {
            // The thumbnail is loaded by handing the video URL itself to Glide.
            Glide.with(this).load(videoUrl).into(thumb)
        }

        // 顶部标题栏
        val topTitleView = TopTitleView(this)
        topTitleView.setTitle(title)
        topTitleView.findViewById<View>(R.id.back).setOnClickListener {
            val act: Activity? = PlayerUtils.scanForActivity(this)
            act?.onBackPressed()
        }
        // FullscreenErrorView calls bringToFront when it shows, so its place in this list does not
        // leave it covered by the other components.
        controller.addControlComponent(completeView, fullscreenErrorView, prepareView, topTitleView)
        // 底部控制条
        val bottomContronlView = BottomControlView(this)
        // The player here is always started full screen, so the toggle is hidden; INVISIBLE keeps
        // its layout space in the bar.
        bottomContronlView.findViewById<View>(R.id.fullscreen).visibility = View.INVISIBLE
        controller.addControlComponent(bottomContronlView)
        // 手势操作区域
        val gestureView = GestureView(this)
        controller.addControlComponent(gestureView)
    }

    override fun loadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.release()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.resume()
    }

    override fun onBackPressed() {
        // The player answers first. For example, the locked controller returns true and the screen
        // stays open. Only on false does the activity close and log.
        if (!binding.videoView.onBackPressed()) {
            super.onBackPressed()
            // type is always "1"; is_over is "1" only if play state 5 was reached while this
            // screen was open, otherwise "0".
            DataCollect.onClickEvent(this, "CK_ACCOUNT_GIFT_DETAIL_BACK", mapOf(
                "resource_id" to id,
                "type" to "1",
                "is_over" to if (!isPlaybackCompleted) "0" else "1"
            ))
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Forwards each touch event to the NBS gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }
}
