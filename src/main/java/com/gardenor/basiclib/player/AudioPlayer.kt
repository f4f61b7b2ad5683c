/*
 * Wraps an ExoPlayer SimpleExoPlayer that plays one audio URL at a time and turns its state
 * callbacks into the simpler PlaybackListener events. Each play or playFrom call releases any
 * existing player, builds a fresh one in prepare with a progressive media source, and then starts
 * playback through playWhenReady. pause and stop act on that current instance. The listener field
 * is read by the inner PlayerEventListener, so setListener should be called before playback to
 * receive the first events.
 */
package com.gardenor.basiclib.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.LevelLogger

class AudioPlayer(private val context: Context) {

    private var player: SimpleExoPlayer? = null
    private var listener: PlaybackListener? = null
    /**
     * Set to 0 by play or to the requested position by playFrom, and only reported back through
     * onPlaybackStarted; it stays -1 until the first play.
     */
    var startPosition = -1
        private set

    companion object {
        const val TAG = "AudioPlayer"
    }


    interface PlaybackListener {
        fun onPlaybackStarted(startPosition: Int)
        fun onPlaybackBuffering()
        fun onPlaybackFinished()
        fun onPlaybackError(error: String)
    }

    inner class PlayerEventListener : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // These numbers are ExoPlayer playback states: 2 is buffering, 3 is ready and 4 is
            // ended, while state 1 (idle) is ignored here.
            when (playbackState) {
                2 -> {
                    // 当前缓存中没有下一个可播放数据的状态, 加载中的状态
                    listener?.onPlaybackBuffering()
                }

                3 -> {
                    // 播放中的状态
                    listener?.onPlaybackStarted(startPosition)
                }

                4 -> {
                    // 播放完成
                    listener?.onPlaybackFinished()
                }
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        }

        override fun onPlayerError(error: PlaybackException) {
            listener?.onPlaybackError(error.message ?: "Unknown error occurred")
        }
    }

    fun isPlaying(): Boolean {
        val state = player?.playbackState ?: 1 //默认空闲状态
        LevelLogger.logInfo(TAG, "当前音频播放器状态(1空闲2加载中3正在播放4播放完成) $state")
        // Buffering (2) counts as playing as well as ready (3), so a player that is still loading
        // reports true; with no player, the default of 1 yields false.
        return state != 1 && (state == 3 || state == 2)
    }

    private fun prepare(uri: Uri) {
        // A player is built only when none exists, and since play and playFrom call release first,
        // every playback gets a newly built instance.
        if (player == null) {
            player = SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context))
                .setTrackSelector(DefaultTrackSelector(context))
                .build()
        }
        // 创建媒体源
        val mediaSource = ProgressiveMediaSource.Factory(
            DefaultDataSourceFactory(context, AppDeviceInfo.appName), // 数据源工厂
            DefaultExtractorsFactory()
        ).createMediaSource(MediaItem.fromUri(uri))

        player?.apply {
            // 设置播放器监听器
            addListener(PlayerEventListener())
            // 设置媒体源
            setMediaSource(mediaSource)
            // 准备播放
            prepare()
        }
    }

    fun release() {
        player?.let { player ->
            player.stop()
            player.release()
        }
        // Clearing the field lets prepare build a fresh player and turns pause and stop into
        // no-ops until the next play.
        player = null
    }

    fun setListener(listener: PlaybackListener) {
        this.listener = listener
    }


    fun play(url: String) {
        startPosition = 0
        val uri = Uri.parse(url)
        release()
        prepare(uri)
        player?.setPlayWhenReady(true)
    }

    fun playFrom(url: String, position: Int) {
        startPosition = position
        val uri = Uri.parse(url)
        release()
        prepare(uri)
        player?.setPlayWhenReady(true)
    }

    fun pause() {
        player?.setPlayWhenReady(false)
    }

    fun stop() {
        player?.stop()
    }

}
