/*
 * Wraps an optional engine ActionCallback as a CompletionHandler and relays each outcome; when no
 * callback is given, nothing is reported.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class RoomActionCallbackHandlerAlt(
    private val callback: TUIRoomDefine.ActionCallback?
) : CompletionHandler {

    override fun onSuccess() {
        callback?.onSuccess()
    }

    override fun onFailure(code: Int, desc: String) {
        // The raw failure code is turned into an engine Error by fromInt, and the description
        // passes through unchanged.
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }
}
