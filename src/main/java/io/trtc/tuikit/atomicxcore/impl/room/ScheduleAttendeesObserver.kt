/*
 * Keeps the scheduled-attendee part of the participant store in step with schedule updates for one
 * room, ignoring updates whose basic room info names another room. Left users are removed through
 * the store first, then each joined user is built into a participant with SCHEDULED status and
 * added to the scheduled-attendee map and the combined participant flow. A user already known as a
 * participant or an invitee is skipped, so those entries take precedence over scheduled ones.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.ParticipantRole
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStatus

internal class ScheduleAttendeesObserver(
    private val roomStore: RoomParticipantStoreImpl,
    private val roomId: String
) : TUIConferenceListManager.Observer() {

    override fun onScheduleAttendeesUpdated(
        conferenceInfo: TUIConferenceListManager.ConferenceInfo,
        leftUsers: List<TUIRoomDefine.UserInfo>,
        joinedUsers: List<TUIRoomDefine.UserInfo>
    ) {
        if (this.roomId == conferenceInfo.basicRoomInfo.roomId) {
            // Remove attendees who have left
            leftUsers.forEach { user ->
                roomStore.removeScheduledAttendee(user.userId)
            }

            // Add newly joined attendees
            joinedUsers.forEach { tuiUser ->
                val participant = RoomParticipant(
                    userID = tuiUser.userId,
                    userName = tuiUser.userName,
                    avatarURL = tuiUser.avatarUrl,
                    nameCard = tuiUser.nameCard,
                    role = when (tuiUser.userRole) {
                        // The when is an expression and must cover every engine role, so a new
                        // role value needs its own branch here before this compiles.
                        TUIRoomDefine.Role.ROOM_OWNER -> ParticipantRole.OWNER
                        TUIRoomDefine.Role.MANAGER -> ParticipantRole.ADMIN
                        TUIRoomDefine.Role.GENERAL_USER -> ParticipantRole.GENERAL_USER
                    },
                    roomStatus = RoomParticipantStatus.SCHEDULED,
                    cameraStatus = RoomConverter.toDeviceStatus(tuiUser.hasVideoStream),
                    microphoneStatus = RoomConverter.toDeviceStatus(tuiUser.hasAudioStream),
                    screenShareStatus = RoomConverter.toDeviceStatus(tuiUser.hasScreenStream),
                    isMessageDisabled = tuiUser.isMessageDisabled,
                    metaData = RoomConverter.convertCustomInfo(tuiUser.roomCustomInfo)
                )

                // Removals run first, so a user listed as both left and joined in one update ends
                // up scheduled again.
                if (roomStore.participantMap.containsKey(participant.userID) ||
                    roomStore.invitationMap.containsKey(participant.userID)) {
                    // Avoid duplication
                } else {
                    roomStore.scheduledAttendeeMap[participant.userID] = participant

                    roomStore.allParticipantsFlow.upsertByKey(
                        participant,
                        UserIdSelector.USER_ID_SELECTOR
                    )
                }
            }
        }
    }
}
