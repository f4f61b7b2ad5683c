/*
 * Passes the room engine's custom-message send result to the caller's optional CompletionHandler
 * and logs it with the store's logger. Success is logged at level 0. Failure is logged at level 2,
 * and the error code and message go to onFailure; with a null callback the result is only logged.
 */
package io.trtc.tuikit.atomicxcore.impl.barrage

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.ai.AILogHelper

class CustomMessageSendCallback(
    private val store: BarrageStoreImpl,
    private val callback: CompletionHandler?
) : TUIRoomDefine.SendCustomMessageCallback {

    override fun onSuccess(message: TUIRoomDefine.RoomCustomMessage?) {
        AILogHelper.log(store.logger, "Response: sendCustomMessage success", "message", 0, "Response: sendCustomMessage success")
        callback?.onSuccess()
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.log(2, "Response: sendCustomMessage failed code=${error.value}, message=$message")
        callback?.onFailure(error.value, message)
    }
}
