/*
 * Bridges the engine's callback for fetching scheduled-conference attendees to a suspended
 * coroutine. Success resumes it with the engine result. An error is logged through the room's
 * logger and resumes it with a RoomException built from the engine error code and message.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 获取预约会议参与者列表回调
 */
internal class FetchAttendeesCallback(
    private val continuation: Continuation<TUIConferenceListManager.ScheduledAttendeesResult>,
    private val room: RoomParticipantStoreImpl
) : TUIConferenceListManager.FetchScheduledAttendeesCallback {

    override fun onSuccess(result: TUIConferenceListManager.ScheduledAttendeesResult) {
        continuation.resume(result)
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        room.logger.writeLog(2, "fetchAttendeeList, onError error:$error,message:$message")
        // The exception is rethrown at the suspension point, so the caller awaiting the fetch
        // receives it directly.
        continuation.resumeWithException(RoomException(error.value, message))
    }
}
