package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * A [CompletionHandler] that ignores [onSuccess] and forwards [onFailure]
 * to the legacy [TUIRoomDefine.ActionCallback.onError].
 *
 * @param callback The legacy [TUIRoomDefine.ActionCallback] to forward failure results to.
 *                 May be `null` if the caller did not provide a legacy callback.
 */
internal class RoomActionFailureOnlyHandler(
    private val callback: TUIRoomDefine.ActionCallback?
) : CompletionHandler {
    /**
     * Success is swallowed: the legacy callback hears nothing when the action completes normally.
     */
    override fun onSuccess() {}
    /**
     * The code goes through TUICommonDefine.Error.fromInt and desc passes through unchanged.
     * Nothing happens when callback is null.
     */
    override fun onFailure(code: Int, desc: String) {
        callback?.onError(
            TUICommonDefine.Error.fromInt(code),
            desc
        )
    }
}
