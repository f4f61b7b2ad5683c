/*
 * Passes the result of a cancel-battle-request call from the room engine on to an optional
 * completion handler, logging the failure at level 2 or the success before the handler runs.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.ai.AILogHelper

internal class CancelBattleCallback(
    private val store: BattleStoreImpl,
    private val completionHandler: CompletionHandler?
) : TUIRoomDefine.ActionCallback {
    override fun onError(error: TUICommonDefine.Error, message: String) {
        // level 2: error
        store.logger.log(2, "Response: cancelBattleRequest failed code=${error.value}, message=$message")
        // With a null handler the outcome is only logged; the engine's error enum value is passed
        // on as the numeric code.
        completionHandler?.onFailure(error.value, message)
    }

    override fun onSuccess() {
        AILogHelper.log(
            store.logger,
            "Response: cancelBattleRequest success",
            "message",
            0,
            "Response: cancelBattleRequest success"
        )

        completionHandler?.onSuccess()
    }
}
