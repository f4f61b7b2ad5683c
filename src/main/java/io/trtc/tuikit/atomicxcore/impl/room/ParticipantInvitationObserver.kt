/*
 * Mirrors conference invitations for one room into the participant store, ignoring callbacks for
 * any other room ID. Added and status-changed invitations are converted to a participant carrying
 * the invitation status, recorded in the invitation map and upserted into the combined participant
 * flow; removal is handed to the store. A user already present in the participant map is never
 * recorded as invited, so a joined member is not overwritten by an invitation entry.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager

internal class ParticipantInvitationObserver(
    private val roomStore: RoomParticipantStoreImpl,
    private val roomId: String
) : TUIConferenceInvitationManager.Observer() {

    override fun onInvitationAdded(roomID: String, invitation: TUIConferenceInvitationManager.Invitation) {
        if (this.roomId == roomID) {
            val participant = RoomConverter.toRoomParticipant(
                invitation.invitee,
                invitation.status
            )

            if (roomStore.participantMap.containsKey(participant.userID)) {
                return
            }

            roomStore.invitationMap[participant.userID] = participant

            roomStore.allParticipantsFlow.upsertByKey(
                participant,
                ParticipantUserIdKey.PARTICIPANT_USER_ID_KEY
            )
        }
    }

    override fun onInvitationRemoved(roomID: String, invitation:TUIConferenceInvitationManager.Invitation) {
        if (this.roomId == roomID) {
            val userId = invitation.invitee.userId
            roomStore.removeInvitation(userId)
        }
    }

    /**
     * Handled the same way as an added invitation, so a status change also creates the entry when
     * none existed.
     */
    override fun onInvitationStatusChanged(roomID: String, invitation:TUIConferenceInvitationManager.Invitation) {
        if (this.roomId == roomID) {
            val participant = RoomConverter.toRoomParticipant(
                invitation.invitee,
                invitation.status
            )

            if (roomStore.participantMap.containsKey(participant.userID)) {
                return
            }

            roomStore.invitationMap[participant.userID] = participant

            roomStore.allParticipantsFlow.upsertByKey(
                participant,
                ParticipantUserIdKey.PARTICIPANT_USER_ID_KEY
            )
        }
    }
}
