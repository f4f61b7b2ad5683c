/*
 * Relays the outcome of a sendLike call: failures are logged at level 2 with the engine's numeric
 * code and passed to the completion handler, while successes are logged and reported.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.ai.AILogHelper

internal class SendLikeCallback(
    private val owner: LikeStoreImpl,
    private val completionHandler: CompletionHandler?
) : TUIRoomDefine.ActionCallback {
    override fun onError(error: TUICommonDefine.Error, message: String) {
        val method = "sendLike"
        val codeValue = error.value
        owner.logger.log(2, "Response: $method failed code=$codeValue, message=$message")
        // With a null handler the result is only logged.
        completionHandler?.onFailure(codeValue, message)
    }

    override fun onSuccess() {
        val method = "sendLike"
        AILogHelper.log(owner.logger, "Response: $method success", "message", 0, "Response: $method success")
        completionHandler?.onSuccess()
    }
}
