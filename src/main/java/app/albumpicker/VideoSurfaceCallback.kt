/*
 * Ties a MediaPlayer to a surface's lifetime. When the surface is created, the owner prepares the
 * player on it for the uri; when it is destroyed, the owner releases the player and shows the
 * cover again.
 */
package app.albumpicker

import android.media.MediaPlayer
import android.net.Uri
import android.view.SurfaceHolder

import app.album.view.VideoPreviewView

class VideoSurfaceCallback(
    val owner: VideoPreviewView,
    val player: MediaPlayer,
    val uri: Uri
) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        owner.preparePlayer(player, uri, holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        owner.releasePlayer()
        owner.resetToCover()
    }
}
