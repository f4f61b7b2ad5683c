/*
 * Relays only failures from a CompletionHandler to an optional legacy
 * TUIRoomDefine.ActionCallback.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * CompletionHandler that discards onSuccess and maps onFailure to the legacy ActionCallback.onError.
 */
internal class RoomActionFailureHandler(
    private val callback: TUIRoomDefine.ActionCallback?
) : CompletionHandler {
    /**
     * A legacy callback waiting for onSuccess is never called on this path.
     */
    override fun onSuccess() {}
    /**
     * The integer code becomes a TUICommonDefine.Error through fromInt, and desc is passed
     * unchanged.
     */
    override fun onFailure(code: Int, desc: String) {
        callback?.onError(
            TUICommonDefine.Error.fromInt(code),
            desc
        )
    }
}
