/*
 * Implements the room engine's play callback only to log playback events, each tagged with the
 * core view's oid, through the view's logger.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView

internal class PlayLogCallback(
    private val coreView: LiveCoreView,
) : TUIRoomDefine.PlayCallback {

    override fun onPlaying(userId: String?) {
        var msg = "oid:${coreView.oid}, onPlaying:userId$userId"
        coreView.logger.log(0, msg)
    }

    override fun onLoading(userId: String?) {
        var msg = "oid:${coreView.oid}, onLoading:userId$userId"
        coreView.logger.log(0, msg)
    }

    /**
     * Errors are logged at level 2, while playing and loading events use level 0. Null arguments
     * show up as the text null.
     */
    override fun onPlayError(userId: String?, error: TUICommonDefine.Error?, message: String?) {
        var msg = "oid:${coreView.oid}, onPlayError:userId$userId, error$error, message$message"
        coreView.logger.log(2, msg)
    }
}
