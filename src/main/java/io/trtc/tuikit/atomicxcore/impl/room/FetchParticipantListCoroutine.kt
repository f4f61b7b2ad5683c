/*
 * Runs one participant-list fetch for the store as a suspend extension, with the store's
 * isRequestLimited flag held for its whole duration. The page fetch runs every time. The
 * invitation fetch and then the attendee fetch run only while isRoleListFetched is false, and that
 * flag is set only after both return, so a throw from either repeats them on the next call. Any
 * throw from these steps becomes a single failure call on the optional completion; otherwise the
 * completion gets one success call.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import kotlinx.coroutines.CoroutineScope

@Suppress("TooGenericExceptionCaught")
internal suspend fun RoomParticipantStoreImpl.fetchParticipantListCoroutine(
    roomId: String,
    role: String,
    completion: ListResultCompletionHandler<RoomParticipant>?
) {
    // Set before any fetch starts and cleared at the end whether the steps succeed or throw,
    // because runCatching keeps exceptions from skipping the reset.
    isRequestLimited = true

    val result = runCatching {
        RoomParticipantStoreImpl.fetchParticipantPage(this, roomId)
        // The role-based lists are fetched only until one pass has completed
        if (!isRoleListFetched) {
            RoomParticipantStoreImpl.fetchAllInvitations(this, role)
            RoomParticipantStoreImpl.fetchAllAttendees(this, role)
            isRoleListFetched = true
        }
        updateParticipantList()
    }

    result
        .onSuccess {
            // Reports whatever the audience list and cursor flows hold once updateParticipantList
            // has run, not the return value of the page fetch.
            completion?.onSuccess(audienceListFlow.value, audienceCursorFlow.value)
        }
        .onFailure { error ->
            val (errorCode, errorMessage) = when (error) {
                is RoomException -> error.code to error.errorMessage
                else -> TUICommonDefine.Error.FAILED.value to (error.message ?: "unknown error")
            }
            logger.writeLog(2, "handleError failed: $errorCode, $errorMessage")
            completion?.onFailure(errorCode, errorMessage)
        }

    // This line runs after the completion has been called, so the flag is still set while the
    // completion runs.
    isRequestLimited = false
}

/** The fetch as the store launches it: the page at [cursor] of room [roomId], then the room's invitations and attendees once. */
@Suppress("FunctionName")
internal fun FetchParticipantListCoroutine(
    store: RoomParticipantStoreImpl,
    cursor: String,
    roomId: String,
    completion: ListResultCompletionHandler<RoomParticipant>?
): suspend CoroutineScope.() -> Unit = { store.fetchParticipantListCoroutine(cursor, roomId, completion) }
