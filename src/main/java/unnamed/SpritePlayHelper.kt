package unnamed

/** Stops the sprite's audio when the room takes the turn back from it. */
object SpritePlayHelper {
    fun stopPlay() = AudioManager.Player.stop()
}
