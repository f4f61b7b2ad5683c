/*
 * Plays one audio URI at a time through an ExoPlayer and reports its state changes to a
 * PlaybackListener. startPlaying stores a position supplied by the caller, tears down any previous
 * player, builds a fresh one through preparePlayer with a progressive media source, and starts
 * playback. The inner PlayerEventListener maps ExoPlayer states and errors onto the listener. It
 * passes the stored position back when playback becomes ready. releasePlayer nulls the player, so
 * the next preparePlayer builds a new instance.
 */
package com.gardenor.chatgpt.player

import com.gardenor.basiclib.common.utils.AppDeviceInfo
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.gardenor.basiclib.common.utils.AppContext
import com.gardenor.basiclib.common.utils.LogUtils

class ExoAudioPlayer(private val context: Context) {

    /**
     * Index supplied by the caller for the item being played. It is -1 until startPlaying first
     * runs and is handed back in onPlaybackStarted.
     */
    private var position = -1

    private var player: ExoPlayer? = null
    private var playbackListener: PlaybackListener? = null

    interface PlaybackListener {
        fun onPlaybackStarted(position: Int)
        fun onPlaybackFinished()
        fun onPlaybackBuffering()
        fun onPlaybackError(error: String)
    }

    fun setPlaybackListener(listener: PlaybackListener) {
        this.playbackListener = listener
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun preparePlayer(uri: Uri) {
        // A player is built only when none exists. startPlaying releases first, so each playback
        // gets a fresh instance.
        if (player == null) {
            player = ExoPlayer.Builder(context, DefaultRenderersFactory(context))
                .setTrackSelector(DefaultTrackSelector(context))
                .build()
        }

        // The app name is passed as the user agent for network reads.
        val dataSourceFactory = DefaultDataSourceFactory(context,AppDeviceInfo.appName)
        val sourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory,DefaultExtractorsFactory())
        val mediaSource = sourceFactory.createMediaSource(MediaItem.fromUri(uri))

        player?.let {
            // A new listener is added on every call. preparePlayer runs only after releasePlayer,
            // so each player instance carries a single listener.
            it.addListener(PlayerEventListener())
            it.setMediaSource(mediaSource)
            it.prepare()
        }
    }

    /**
     * Returns true while buffering or ready and false when idle, ended or when no player exists.
     */
    fun getPlaybackState(): Boolean {
        val playbackState = player?.playbackState ?: Player.STATE_IDLE
        LogUtils.d(TAG, "当前音频播放器状态(1空闲2加载中3正在播放4播放完成) $playbackState")
        return when (playbackState) {
            Player.STATE_IDLE -> {
                false
            }

            Player.STATE_BUFFERING -> {
                true
            }

            Player.STATE_READY -> {
                true
            }

            Player.STATE_ENDED -> {
                false
            }

            else -> false
        }
    }

    fun getPrePosition(): Int {
        return position
    }

    fun startPlaying(url: String, position: Int) {
        this.position = position
        val uri = Uri.parse(url)
        // The position is stored before the rebuild so the new listener's ready callback reports
        // it. Releasing first discards the old player together with its listener and media.
        releasePlayer()
        preparePlayer(uri)
        player?.playWhenReady = true
    }

    /**
     * Stops without releasing, so the player stays allocated and getPlaybackState then reports
     * idle.
     */
    fun stopPlaying() {
        player?.stop()
    }

    fun releasePlayer() {
        player?.let {
            it.stop()
            it.release()
        }
        player = null
    }

    inner class PlayerEventListener : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    playbackListener?.onPlaybackBuffering()
                }

                Player.STATE_READY -> {
                    // Fires on every transition into READY, so it can repeat after a rebuffer.
                    playbackListener?.onPlaybackStarted(position)
                }

                Player.STATE_ENDED -> {
                    playbackListener?.onPlaybackFinished()
                }
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        }

        override fun onPlayerError(error: PlaybackException) {
            // A null error message is replaced by a fixed fallback text.
            playbackListener?.onPlaybackError(error.message ?: "Unknown error occurred")
        }
    }

    companion object {
        const val TAG = "AudioPlayer"
    }
}
