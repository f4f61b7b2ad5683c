/*
 * Adapts a CompletionHandler result to an optional legacy TUIRoomDefine.ActionCallback, passing
 * success through and converting failures.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * CompletionHandler that maps both onSuccess and onFailure to the legacy ActionCallback.
 */
internal class RoomActionNotifyHandler(
    private val callback: TUIRoomDefine.ActionCallback?
) : CompletionHandler {
    override fun onSuccess() {
        callback?.onSuccess()
    }
    /**
     * The integer code becomes a TUICommonDefine.Error through fromInt and desc is passed
     * unchanged. A null callback drops both outcomes.
     */
    override fun onFailure(code: Int, desc: String) {
        callback?.onError(
            TUICommonDefine.Error.fromInt(code),
            desc
        )
    }
}
