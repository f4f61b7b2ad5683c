package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomUser
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import kotlinx.coroutines.flow.update

/**
 * RoomStoreImpl 的 FetchScheduledAttendeesCallback 适配器
 *
 * - on success: updates the attendee list for the matching room in `roomUsers`;
 * - on success: also updates the current-room `RoomInfo.scheduleAttendees` when it matches.
 */
internal class FetchScheduledAttendeesCallbackAdapter(
    private val roomId: String,
    private val store: RoomStoreImpl,
    private val handler: ListResultCompletionHandler<RoomUser>?
) : TUIConferenceListManager.FetchScheduledAttendeesCallback {

    override fun onSuccess(result: TUIConferenceListManager.ScheduledAttendeesResult) {
        // Converted once; the same list goes into roomInfo, into roomUsers and to the handler.
        val attendees = result.scheduleAttendees.map { RoomConverter.toRoomUser(it) }
        val cursor = result.cursor

        // Update scheduleAttendees in the current-room by matching roomId.
        val currentRoom = store.roomInfo.value
        // roomInfo changes only when roomId is the current room; otherwise it stays as it is.
        if (roomId == currentRoom.roomID) {
            store.roomInfo.update { current -> current.copy(scheduleAttendees = attendees) }
        }

        // Update scheduleAttendees in the matching room of roomUsers.
        store.roomUsers.update { list ->
            list.map { item ->
                if (item.roomID == roomId) {
                    // The whole attendee list is replaced rather than merged, unlike in
                    // onScheduleAttendeesUpdated.
                    item.copy(scheduleAttendees = attendees)
                } else {
                    item
                }
            }
        }
        // Both store updates happen before the handler is called, and they happen even when the
        // handler is null.
        handler?.onSuccess(attendees, cursor!!)
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        handler?.onFailure(error.value, message)
    }
}
