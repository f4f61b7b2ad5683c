/*
 * Stand-in for ijkplayer (tv.danmaku.ijk.media, not served by any registry): the FFmpeg-based
 * player's native engine is not available, so this one plays through the platform's
 * android.media.MediaPlayer, like AndroidMediaPlayer.
 */
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer extends AndroidMediaPlayer {

    public IjkMediaPlayer() {
        super();
    }
}
