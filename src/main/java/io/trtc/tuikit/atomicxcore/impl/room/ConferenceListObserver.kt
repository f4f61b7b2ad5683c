/*
 * Keeps the store's roomInfo and roomUsers flows in step with scheduled-conference events from the
 * conference list manager, and forwards some of them to the room listener hub. Each callback
 * matches records by room id and changes them through update, so a new list or copy is emitted
 * rather than mutated in place. roomUsers holds RoomInfo items for scheduled rooms, while roomInfo
 * holds the current room.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus
import kotlinx.coroutines.flow.update

/**
 * RoomStoreImpl 的 ConferenceListObserver
 * 监听预约会议变化。
 */
internal class ConferenceListObserver(private val store: RoomStoreImpl) :
    TUIConferenceListManager.Observer() {

    /**
     * Removes the cancelled room from roomUsers, then sends an event only for rooms other than the
     * current one, chosen by cancel reason.
     */
    override fun onConferenceDidCancelled(
        conferenceInfo: TUIConferenceListManager.ConferenceInfo,
        reason: TUIConferenceListManager.ConferenceCancelReason,
        operateUser: TUIRoomDefine.UserInfo
    ) {
        val isCurrentRoom = store.roomInfo.value.roomID == conferenceInfo.basicRoomInfo.roomId
        val cancelledRoomId = conferenceInfo.basicRoomInfo.roomId

        // Remove the cancelled room from roomUsers.
        store.roomUsers.update { list ->
            list.filter { it.roomID != cancelledRoomId }
        }

        // Current room cancelled by admin: do nothing.
        if (isCurrentRoom && reason == TUIConferenceListManager.ConferenceCancelReason.CANCELLED_BY_ADMIN) {
            // For the current room no event is sent for any reason: admin cancels stop here, and
            // other reasons skip the block below.
            return
        }

        // For non-current rooms, dispatch the corresponding event.
        if (!isCurrentRoom) {
            // Reasons other than the two matched are ignored, though the room has already been
            // removed from roomUsers.
            when (reason) {
                TUIConferenceListManager.ConferenceCancelReason.CANCELLED_BY_ADMIN ->
                    store.getRoomListenerHub().notify(ScheduledRoomCancelledEvent(conferenceInfo, operateUser))

                TUIConferenceListManager.ConferenceCancelReason.REMOVED_FROM_ATTENDEES ->
                    store.getRoomListenerHub().notify(RemovedFromScheduledRoomEvent(conferenceInfo, operateUser))

                else -> {}
            }
        }
    }

    /**
     * Applies only the fields named in modifyFlagList, to the current room and to the matching
     * roomUsers entry.
     */
    override fun onConferenceInfoChanged(
        conferenceInfo: TUIConferenceListManager.ConferenceInfo,
        modifyFlagList: List<TUIConferenceListManager.ConferenceModifyFlag>
    ) {
        // The converted info supplies the new values; fields without a flag keep the existing
        // record's values.
        val updateInfo = RoomConverter.toRoomInfo(conferenceInfo)

        // Update the current room only when its id matches the updated conference.
        val currentRoom = store.roomInfo.value
        // Example: flags [ROOM_NAME] give a copy with the new roomName but the old
        // scheduledStartTime and scheduledEndTime.
        fun updated(room: RoomInfo) = room.copy(
            roomName = if (modifyFlagList.contains(TUIConferenceListManager.ConferenceModifyFlag.ROOM_NAME))
                updateInfo.roomName else room.roomName,
            scheduledStartTime = if (modifyFlagList.contains(TUIConferenceListManager.ConferenceModifyFlag.SCHEDULE_START_TIME))
                updateInfo.scheduledStartTime else room.scheduledStartTime,
            scheduledEndTime = if (modifyFlagList.contains(TUIConferenceListManager.ConferenceModifyFlag.SCHEDULE_END_TIME))
                updateInfo.scheduledEndTime else room.scheduledEndTime
        )
        // Built from the current room before the id check; it is stored only when the ids match,
        // so updates to other rooms leave roomInfo unchanged.
        val newCurrentRoom = updated(currentRoom)
        if (updateInfo.roomID == store.roomInfo.value.roomID) {
            store.roomInfo.update { newCurrentRoom }
        }

        // Also replace the matching item in roomUsers, if present.
        store.roomUsers.update { list ->
            val index = list.indexOfFirst { it.roomID == updateInfo.roomID }
            if (index != -1) {
                // Copies into a mutable list so the flow gets a new list; the stored item only
                // takes the flagged fields and is not replaced whole.
                list.toMutableList().apply { set(index, updated(list[index])) }
            } else {
                list
            }
        }
    }

    override fun onConferenceScheduled(conferenceInfo: TUIConferenceListManager.ConferenceInfo) {
        val roomInfo = RoomConverter.toRoomInfo(conferenceInfo)
        // Add or replace the scheduled room in roomUsers.
        store.roomUsers.upsertByKey(roomInfo, RoomIdSelector)
        // The event carries the same converted RoomInfo that was just upserted into roomUsers.
        store.getRoomListenerHub().notify(AddedToScheduledRoomEvent(roomInfo))
    }

    override fun onConferenceStatusUpdated(
        conferenceInfo: TUIConferenceListManager.ConferenceInfo,
        status: TUIConferenceListManager.ConferenceStatus
    ) {
        // Only RUNNING maps to RoomStatus.RUNNING; every other conference status becomes
        // SCHEDULED.
        val newStatus = when (status) {
            TUIConferenceListManager.ConferenceStatus.RUNNING -> RoomStatus.RUNNING
            else -> RoomStatus.SCHEDULED
        }

        // Update status in roomUsers.
        store.roomUsers.update { list ->
            list.map { item ->
                if (item.roomID == conferenceInfo.basicRoomInfo.roomId) {
                    item.copy(roomStatus = newStatus)
                } else {
                    item
                }
            }
        }

        // Update current-room status when the conference status changes.
        store.roomInfo.update { current ->
            if (current.roomID == conferenceInfo.basicRoomInfo.roomId) {
                current.copy(roomStatus = newStatus)
            } else {
                current
            }
        }
    }

    /**
     * Only forwards an event; neither roomInfo nor roomUsers changes here.
     */
    override fun onConferenceWillStart(conferenceInfo: TUIConferenceListManager.ConferenceInfo) {
        val roomInfo = RoomConverter.toRoomInfo(conferenceInfo)
        store.getRoomListenerHub().notify(ScheduledRoomStartingSoonEvent(roomInfo))
    }

    /**
     * Applies an attendee delta to the matching roomUsers entry and to the current room: departed
     * users are removed first, then joined users are merged.
     */
    override fun onScheduleAttendeesUpdated(
        conferenceInfo: TUIConferenceListManager.ConferenceInfo,
        leftUsers: List<TUIRoomDefine.UserInfo>,
        joinedUsers: List<TUIRoomDefine.UserInfo>
    ) {
        // A set of departed ids makes each membership check in the filters below a hash lookup.
        val leftUserIds = leftUsers.map { it.userId }.toSet()
        val joinedAttendees = joinedUsers.map { RoomConverter.toRoomUser(it) }

        // Update scheduleAttendees for the matching room in roomUsers.
        store.roomUsers.update { list ->
            list.map { item ->
                if (item.roomID == conferenceInfo.basicRoomInfo.roomId) {
                    // Removal comes before the merge, so with existing [A, B], left {B} and joined
                    // [C], mergeRoomUsers receives [A] and [C].
                    val filteredExisting = item.scheduleAttendees.filter { user -> user.userID !in leftUserIds }
                    val updated = store.mergeRoomUsers(filteredExisting, joinedAttendees)
                    item.copy(scheduleAttendees = updated)
                } else {
                    item
                }
            }
        }

        // Update the current-room attendee list when it is the current room.
        store.roomInfo.update { current ->
            if (current.roomID == conferenceInfo.basicRoomInfo.roomId) {
                val filteredExisting = current.scheduleAttendees.filter { user -> user.userID !in leftUserIds }
                val updatedAttendees = store.mergeRoomUsers(filteredExisting, joinedAttendees)
                current.copy(scheduleAttendees = updatedAttendees)
            } else {
                current
            }
        }
    }
}
