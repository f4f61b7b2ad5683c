/*
 * Adapts the engine's action callback for rejectBattle. Each outcome is logged through the store's
 * logger and then forwarded to the optional CompletionHandler: success as onSuccess, failure as
 * onFailure with the engine error's integer value and message. With a null handler only the log is
 * written.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.ai.AILogHelper

class RejectBattleCallback(
    private val store: BattleStoreImpl,
    private val completionHandler: CompletionHandler?
) : TUIRoomDefine.ActionCallback {
    override fun onSuccess() {
        AILogHelper.log(store.logger, "Response: rejectBattle success", "message", 0, "Response: rejectBattle success")
        completionHandler?.onSuccess()
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.logWithLevel(2, "Response: rejectBattle failed code=${error.value}, message=$message")
        completionHandler?.onFailure(error.value, message)
    }
}
