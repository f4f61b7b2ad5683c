/*
 * Adapts a CompletionHandler to an optional engine ActionCallback, forwarding success and failure;
 * when the callback is null, both outcomes are dropped silently.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class RoomActionCallbackHandler2(
    private val callback: TUIRoomDefine.ActionCallback?
) : CompletionHandler {

    override fun onSuccess() {
        callback?.onSuccess()
    }

    override fun onFailure(code: Int, desc: String) {
        // Error.fromInt maps the integer code, so the caller gets the engine's error type along
        // with the description.
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }
}
