package io.trtc.tuikit.atomicxcore.impl.common

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * The room engine's JSON reply turned into a completion: code 0 is success, anything else a failure with the
 * engine's message.
 */
class ActionCallback(private val handler: CompletionHandler?) : TUIRoomDefine.JsonAPIResponseCallback {
    override fun onResponse(code: Int, message: String?, json: String?) {
        if (code == 0) handler?.onSuccess() else handler?.onFailure(code, message ?: "")
    }
}
