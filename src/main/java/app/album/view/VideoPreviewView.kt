/*
 * Plays videoUri on demand. A tap on the play icon drops any earlier player, creates a MediaPlayer
 * and a SurfaceView, and the surface callback hands both to preparePlayer. Once the player is
 * prepared, playback starts and the cover and icon hide; they return on completion or on a setup
 * error. releasePlayer clears isPrepared and isPlaying.
 */
package app.album.view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import android.widget.ImageView
import app.albumpicker.VideoSurfaceCallback

/** A previewed video: its cover with a play icon; a tap plays it on a surface. */
class VideoPreviewView(context: Context) : FrameLayout(context) {

    var videoUri: Uri? = null
    var isPrepared = false
    var isPlaying = false
    private var player: MediaPlayer? = null
    private var surfaceView: SurfaceView? = null

    val coverView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    val playIcon = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_media_play)
        setOnClickListener { play() }
    }

    init {
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(playIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    private fun play() {
        // With no uri set, a tap does nothing.
        val uri = videoUri ?: return
        // Each tap starts over with a new player and surface rather than resuming.
        releasePlayer()
        val newPlayer = MediaPlayer()
        player = newPlayer
        val surface = SurfaceView(context)
        surfaceView = surface
        // The player is prepared once the surface exists (VideoSurfaceCallback).
        surface.holder.addCallback(VideoSurfaceCallback(this, newPlayer, uri))
        // Index 0 puts the surface under the cover and icon, which hide only once playback starts.
        addView(surface, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    fun preparePlayer(player: MediaPlayer, uri: Uri, holder: SurfaceHolder) {
        try {
            player.setDataSource(context, uri)
            player.setDisplay(holder)
            player.setOnPreparedListener {
                isPrepared = true
                it.start()
                isPlaying = true
                coverView.visibility = GONE
                playIcon.visibility = GONE
            }
            player.setOnCompletionListener {
                isPlaying = false
                // The player and surface stay until releasePlayer or the next tap replaces them.
                resetToCover()
            }
            player.prepareAsync()
        } catch (e: Exception) {
            // A throw from setDataSource or prepareAsync releases the player, removes the surface
            // and shows the cover again.
            releasePlayer()
            resetToCover()
        }
    }

    fun releasePlayer() {
        player?.release()
        player = null
        isPrepared = false
        isPlaying = false
        surfaceView?.let { removeView(it) }
        surfaceView = null
    }

    fun resetToCover() {
        coverView.visibility = VISIBLE
        playIcon.visibility = VISIBLE
    }
}
