/*
 * Keeps one shared player, created lazily from the application context on first init or play. Each
 * play installs a new listener, so only the latest caller hears that a clip ended or failed. stop
 * halts the current clip. release frees the player and clears it, so the next init or play builds
 * a fresh one.
 */
package unnamed

import android.content.Context
import com.gardenor.basiclib.player.AudioPlayer

/**
 * The AI room's one player of the sprite's and the teacher's show audio (an ExoPlayer through
 * basiclib's AudioPlayer); its listener hears when a clip ended or failed.
 */
object AudioManager {
    object Player {
        interface PlayerListener {
            fun onPlaybackEnded()
            fun onPlaybackError()
        }

        private var player: AudioPlayer? = null

        fun init(context: Context?) {
            if (player == null && context != null) {
                player = AudioPlayer(context.applicationContext)
            }
        }

        fun play(context: Context?, url: String?, listener: PlayerListener?) {
            init(context)
            // If no context has been given yet, no player exists and play returns without calling
            // the listener.
            val p = player ?: return
            p.setListener(object : AudioPlayer.PlaybackListener {
                override fun onPlaybackStarted(startPosition: Int) {}
                override fun onPlaybackBuffering() {}
                override fun onPlaybackFinished() {
                    listener?.onPlaybackEnded()
                }

                override fun onPlaybackError(error: String) {
                    listener?.onPlaybackError()
                }
            })
            // A null or empty url is reported to the listener as an error and nothing is played.
            if (url.isNullOrEmpty()) {
                listener?.onPlaybackError()
                return
            }
            p.play(url)
        }

        fun stop() {
            player?.stop()
        }

        fun release() {
            player?.release()
            player = null
        }
    }
}
