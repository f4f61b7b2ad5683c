/*
 * Plays one audio URL from the launch extras in a video player view, with a fixed cover image
 * added as a control component. initParam must run before initView: it reads the title, URL and
 * id, and initView shows the default error page when the URL is empty. The lifecycle callbacks
 * pause, resume and release the player. Back is offered to the player first and otherwise logs
 * whether playback finished.
 */
package com.gardenor.account.cyvenix.viewer.audio

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.account.R
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.WebUrlUtils
import xyz.doikki.videoplayer.controller.BaseVideoController
import xyz.doikki.videoplayer.player.BaseVideoView
import com.gardenor.bespoke.video.StandardVideoController
import xyz.doikki.videocontroller.component.VodControlView as BottomControlView
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import com.gardenor.bespoke.video.ui.PrepareView
import com.gardenor.account.databinding.AccountGiftAudioViewerBinding

@NBSInstrumented
class AudioViewerActivity : AbsLifecycleActivity() {

    private lateinit var binding: AccountGiftAudioViewerBinding
    /**
     * toHttps is applied only when the value is non-empty, and a null or empty value sends
     * initView to the error page.
     */
    private var audioUrl: String? = null
    private var resourceId: String? = null
    /**
     * Set when the player reports completion and never reset, so a replay keeps it true. It is
     * sent as is_over on back.
     */
    private var isPlaybackCompleted = false

    override fun getLayoutId(): Int = R.layout.activity_account_gift_audio_viewer

    override fun loadData() {}

    override fun initParam(bundle: Bundle?) {
        bundle?.run {
            initTitle(getString(EXTRA_TITLE))
            audioUrl = getString(EXTRA_AUDIO_URL)
            if (!audioUrl.isNullOrEmpty()) {
                audioUrl = WebUrlUtils.toHttps(audioUrl)
            }
            resourceId = getString(EXTRA_ID)
        }
    }

    override fun initView(contentView: View) {
        binding = AccountGiftAudioViewerBinding.bind(contentView)
        // binding is assigned before this check because the lifecycle overrides use it even on the
        // error path.
        if (audioUrl.isNullOrEmpty()) {
            showPageErrorDefault()
            return
        }
        val videoController = StandardVideoController(this)
        createVideoControllerView(videoController)

        binding.videoView.run {
            setUrl(audioUrl)
            addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
                override fun onPlayerStateChanged(playState: Int) {}

                override fun onPlayStateChanged(playState: Int) {
                    when (playState) {
                        // 5: playback completed
                        5 -> {
                            isPlaybackCompleted = true
                        }
                    }
                }
            })

            videoController.setEnableInNormal(true)
            setVideoController(videoController)
            start()
        }
    }

    /**
     * Builds the controller's components: completion, error and prepare overlays, a bottom bar
     * whose fullscreen button is hidden but still takes up layout space, gesture handling, and a
     * CoverView showing a bundled cover drawable.
     */
    fun createVideoControllerView(controller: BaseVideoController) {
        val completeView = CompleteView(this)
        val errorView = ErrorView(this)
        val prepareView = PrepareView(this)
        prepareView.setClickStart()
        prepareView.setPlayClickListener {
        }

        controller.addControlComponent(completeView, errorView, prepareView)

        val bottomControlView = BottomControlView(this)
        bottomControlView.findViewById<View>(R.id.fullscreen).visibility = View.INVISIBLE
        controller.addControlComponent(bottomControlView)
        val videoTitleView = GestureView(this)
        controller.addControlComponent(videoTitleView)

        controller.addControlComponent(CoverView(this).also {
            Glide.with(this).load(R.drawable.gift_package_audio_player_cover).into(it)
        })
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.release()
    }

    override fun onClickLeft() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // When the player consumes back, the activity stays open and no event is logged.
        if (binding.videoView.onBackPressed()) return
        // super runs first. The click event is then logged with type fixed at "2", and is_over is
        // "1" only if completion was seen.
        super.onBackPressed()
        // CK_ACCOUNT_GIFT_DETAIL_BACK 礼包详情页返回按钮点击
        DataCollect.onClickEvent(this, "CK_ACCOUNT_GIFT_DETAIL_BACK", mapOf(
            "resource_id" to resourceId,
            "type" to "2",
            "is_over" to if (isPlaybackCompleted) "1" else "0",
        ))
    }

    companion object {
        /**
         * These are the intent extra keys read in initParam, and callers must use these names.
         */
        const val EXTRA_TITLE = "title"
        const val EXTRA_AUDIO_URL = "audioUrl"
        const val EXTRA_ID = "id"
    }
}
