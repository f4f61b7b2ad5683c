/*
 * Completes the nickname lookup started for a speaker. On success it caches the first returned
 * nickname in pendingRequests and rewrites every transcript message from that user with it. Errors
 * are only logged, and an empty result or missing nickname changes nothing.
 */
package io.trtc.tuikit.atomicxcore.impl.ai

import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.flow.update

internal class UserNameCallback(
    private val manager: AiTranscriberStoreImpl,
    private val userId: String
) : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
    override fun onError(code: Int, desc: String?) {
        AILogHelper.log(manager.logger, "fetchUserName error: code=$code, desc=$desc", 2)
    }

    override fun onSuccess(result: List<V2TIMUserFullInfo>?) {
        val nickName = result?.firstOrNull()?.nickName ?: return
        manager.pendingRequests[userId] = nickName
        
        manager.transcriberStateFlow.update { current ->
            current.map { msg ->
                if (msg.speakerUserId == userId) {
                    msg.copy(speakerUserName = nickName)
                } else {
                    msg
                }
            }
        }
    }
}
