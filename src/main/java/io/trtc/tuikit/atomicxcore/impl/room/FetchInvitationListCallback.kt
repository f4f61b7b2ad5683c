/*
 * Bridges the engine's callback for fetching the conference invitation list to a suspended
 * coroutine. Success resumes it with the engine result. An error is logged through the room's
 * logger and resumes it with a RoomException built from the engine error code and message.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 获取会议邀请列表回调
 */
internal class FetchInvitationListCallback(
    private val continuation: Continuation<TUIConferenceInvitationManager.InvitationListResult>,
    private val room: RoomParticipantStoreImpl
) : TUIConferenceInvitationManager.GetInvitationListCallback {

    override fun onSuccess(result: TUIConferenceInvitationManager.InvitationListResult) {
        continuation.resume(result)
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        room.logger.writeLog(2, "fetchInvitationList, onError error:$error,message:$message")
        // The exception is rethrown at the suspension point, so the caller awaiting the fetch
        // receives it directly.
        continuation.resumeWithException(RoomException(error.value, message))
    }
}
