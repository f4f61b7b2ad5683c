/*
 * Plays a video file on a TextureView inside an inflated layout with play/pause and close buttons,
 * a seek bar and elapsed and total time labels. loadVideo rebuilds the MediaPlayer, prepares the
 * file synchronously and starts it, then sizes the seek bar from the duration. Positions are shown
 * and accepted in whole seconds. While playing, progressRunnable reschedules itself every second
 * and sends the position through handler, which moves the seek bar and the elapsed label. The
 * texture listener hands each new Surface to the current player, and controlEnabled gates every
 * user control.
 */
package com.gardenor.baseclass.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Handler
import android.os.Message
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import com.gardenor.baseclass.R

import contract.VideoPlayer

/**
 * Describe: 络课播放视频
 */
class AcpVideoView(context: Context) : FrameLayout(context), VideoPlayer {
    private var surfaceView: TextureView
    /**
     * Wraps the TextureView's current texture and is replaced on each onSurfaceTextureAvailable. A
     * player created before the texture exists gets null here and receives the surface later from
     * the listener.
     */
    private var videoSurface: Surface? = null
    private lateinit var seekBar: SeekBar
    private lateinit var timeTv: TextView
    /**
     * Replaced by recreatePlayer, so this first instance never has the completion listener.
     */
    private var mediaPlayer: MediaPlayer = MediaPlayer()
    private var totalTimeTv: TextView
    private var controlButton: ImageView
    private var closeButton: ImageView
    private var surfaceContainer: FrameLayout
    private var controlLayout: LinearLayout
    /**
     * When false, the play/pause button and seek bar ignore the user, and the close button works
     * only after playback has completed.
     */
    private var controlEnabled: Boolean = true

    // 播放完成
    private var finished = false

    private lateinit var handler: Handler

    /**
     * Posted on the view's queue. Each run pushes one position update, and it stops rescheduling
     * once the player is paused or done, until start posts it again.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            sendProgressMessage()
            if (isPlaying()) {
                this@AcpVideoView.postDelayed(this, 1000)
            }
        }
    }

    init {
        // msg.obj carries the position in seconds, matching the seek bar's range, which loadVideo
        // sets from the duration in seconds.
        handler = Handler(Handler.Callback { msg ->
            val currentProgress = msg.obj as Int
            seekBar.progress = currentProgress
            timeTv.text = formatTime(currentProgress)
            false
        })
        View.inflate(context, R.layout.surface_media_layout, this)
        surfaceView = this.findViewById(R.id.surface_view)
        seekBar = this.findViewById(R.id.seek_bar)
        timeTv = this.findViewById(R.id.time)
        totalTimeTv = this.findViewById(R.id.tot_time)
        controlButton = this.findViewById(R.id.control)
        closeButton = this.findViewById(R.id.close)
        surfaceContainer = this.findViewById(R.id.surface_fl)
        controlLayout = this.findViewById(R.id.control_ll)
        initListeners()
    }

    /**
     * reset stops the progress updates before release frees the old player. The new player takes
     * the current surface, and its completion listener shows the play icon and the close button
     * even when controls are disabled.
     */
    private fun recreatePlayer() {
        reset()
        release()
        mediaPlayer = MediaPlayer()
        mediaPlayer.setSurface(videoSurface)
        mediaPlayer.setOnCompletionListener {
            finished = true
            controlButton.setImageResource(R.drawable.acp_play)
            closeButton.visibility = VISIBLE
        }
    }

    /**
     * Converts seconds to hh:mm:ss, for example 3725 gives 3725/3600%60=1, 3725/60%60=2 and
     * 3725%60=5, so "01:02:05".
     */
    private fun formatTime(time: Int): String {
        val sHour = String.format("%02d", time / 3600 % 60)
        val sMinute = String.format("%02d", time / 60 % 60)
        val sSecond = String.format("%02d", time % 60)
        return "$sHour:$sMinute:$sSecond"
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        // The finished check comes before the controlEnabled check, so after completion the button
        // closes the view even with controls off.
        closeButton.setOnClickListener {
            if (finished) {
                this.close()
            }
            if (!controlEnabled) {
                return@setOnClickListener
            }
            this.close()
        }
        controlButton.setOnClickListener {
            if (!controlEnabled) {
                return@setOnClickListener
            }
            if (this.isPlaying())
                this.pause()
            else
                this.start()
        }

        // Returning true consumes every touch while controls are disabled, so the bar cannot be
        // dragged.
        seekBar.setOnTouchListener { _, _ -> !controlEnabled }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser && controlEnabled) {
                    this@AcpVideoView.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (controlEnabled) {
                    this@AcpVideoView.pause()
                }
            }

            // Resumes through start after any drag, even if playback was paused before the drag
            // began.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (controlEnabled) {
                    this@AcpVideoView.start()
                }
            }
        })

        // 拦截视频画面的点击
        surfaceView.setOnClickListener {
        }

        surfaceView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // Releases the previous wrapper before wrapping the new texture and attaching it
                // to the player.
                videoSurface?.release()
                videoSurface = Surface(surface)
                mediaPlayer.setSurface(videoSurface)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                videoSurface?.release()
                videoSurface = null
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    /**
     * prepare blocks until the file is ready, so the duration is readable as soon as this returns.
     */
    private fun setDataSource(path: String) {
        mediaPlayer.setDataSource(path)
        mediaPlayer.prepare()
        this.start()
    }

    private fun sendProgressMessage() {
        val msg = Message.obtain()
        msg.obj = this.getCurrentPosition()
        handler.sendMessage(msg)
    }

    /**
     * 添加到容器内
     * @param viewGroup 容器
     */
    override fun attachToContainer(
        viewGroup: ViewGroup,
        leftMargin: Int,
        topMargin: Int,
        width: Int,
        height: Int
    ) {
        // Removing the view from this same container first lets a repeat call move and resize it
        // instead of adding it twice.
        viewGroup.removeView(this)
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        params.height = height
        params.width = width
        params.topMargin = topMargin
        params.leftMargin = leftMargin
        viewGroup.addView(this, params)
    }

    /**
     * 加载视频
     * @param file 路径
     */
    override fun loadVideo(file: String) {
        recreatePlayer()
        setDataSource(file)
        // Read after setDataSource has prepared the file.
        val duration = getDuration()
        seekBar.max = duration
        totalTimeTv.text = formatTime(duration)
    }

    /**
     * 获取播放器对象
     * @return 播放器对象
     */
    override fun getPlayer(): VideoPlayer = this

    /**
     * 开始播放
     */
    override fun start() {
        finished = false
        closeButton.visibility = if (controlEnabled) VISIBLE else GONE
        // Posted rather than run directly, so when called on the UI thread its first isPlaying
        // check happens after mediaPlayer.start() below.
        post(progressRunnable)
        mediaPlayer.start()
        controlButton.setImageResource(R.drawable.acp_pause)
    }

    /**
     * 设置播放器控件可见
     * @param enabled 可见
     */
    override fun setControl(enabled: Boolean) {
        controlEnabled = enabled
        closeButton.visibility = if (enabled) VISIBLE else GONE
        controlLayout.visibility = if (enabled) VISIBLE else GONE
    }

    /**
     * 终止播放并移除所在的父容器
     */
    override fun close() {
        // Without a parent the player is left untouched.
        if (parent == null) {
            return
        }
        (parent as ViewGroup).removeView(this)
        // Returns the player to its idle state, so a new loadVideo is needed to play again.
        reset()
    }

    /**
     * 重置
     */
    override fun reset() {
        removeCallbacks(progressRunnable)
        mediaPlayer.reset()
    }

    /**
     * 释放
     */
    override fun release() {
        removeCallbacks(progressRunnable)
        mediaPlayer.release()
    }

    /**
     * 设置关闭按钮可见
     * @param visible 可见
     */
    override fun setCloseVisible(visible: Boolean) {
        closeButton.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * 移动至时间位置
     * @param seconds 秒数
     */
    override fun seekTo(seconds: Int) {
        // Converts seconds to milliseconds, for example 90 becomes 90000, and seeks to the nearest
        // frame rather than the nearest sync frame.
        mediaPlayer.seekTo(seconds * 1000L, MediaPlayer.SEEK_CLOSEST)

    }

    /**
     * 暂停播放
     */
    override fun pause() {
        mediaPlayer.pause()
        controlButton.setImageResource(R.drawable.acp_play)
    }

    /**
     * 当前播放进度
     * @return 当前播放进度
     */
    override fun getCurrentPosition(): Int {
        // Integer division truncates, so 2999 ms reports 2.
        return mediaPlayer.currentPosition / 1000
    }

    /**
     * 是否正在播放
     * @return true or false
     */
    override fun isPlaying(): Boolean {
        return mediaPlayer.isPlaying
    }

    /**
     * 视频时间长度
     * @return 长度
     */
    override fun getDuration(): Int {
        return this.mediaPlayer.duration / 1000
    }
}
