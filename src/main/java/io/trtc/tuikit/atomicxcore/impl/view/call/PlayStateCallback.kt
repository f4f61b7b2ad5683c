/*
 * Logs playback state events for a participant's stream. Playing and loading events go through
 * LogHelper with the user id, while errors go straight to the host view's logger with their code
 * and message.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.trtc.tuikit.atomicxcore.impl.gift.LogHelper

internal class PlayStateCallback(
    private val host: CallParticipantView,
) : TUICommonDefine.PlayCallback {
    override fun onPlaying(userId: String?) {
        LogHelper.log("onPlaying userId=", userId, host.logger, "message", 0)
    }

    override fun onLoading(userId: String?) {
        LogHelper.log("onLoading userId=", userId, host.logger, "message", 0)
    }

    override fun onError(userId: String?, code: Int, message: String?) {
        host.logger.log(2, "onError code=" + code + " message=" + message)
    }
}
