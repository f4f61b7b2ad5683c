package unnamed

import android.content.Context

/** The show-time clip player: the same one player as AudioManager.Player. */
object AudioPlayer {
    fun prepare(context: Context?) = AudioManager.Player.init(context)

    fun play(context: Context?, url: String?, listener: AudioManager.Player.PlayerListener?) =
        AudioManager.Player.play(context, url, listener)
}
