package io.trtc.tuikit.atomicxcore.api.room

import io.trtc.tuikit.atomicxcore.api.device.NetworkInfo
import kotlinx.coroutines.flow.u_2

/**
 * Each list with a cursor has that cursor in its own nullable u_2, so a list and its cursor are
 * read separately.
 */
data class RoomParticipantState(
    val participantList: u_2<List<RoomParticipant>>,
    val participantListCursor: u_2<String?>,
    val audienceList: u_2<List<RoomUser>>,
    val audienceListCursor: u_2<String?>,
    val adminList: u_2<List<RoomUser>>,
    val messageDisabledUserList: u_2<List<RoomUser>>,
    val participantListWithVideo: u_2<List<RoomParticipant>>,
    val participantWithScreen: u_2<RoomParticipant>,
    val pendingDeviceApplications: u_2<List<DeviceRequestInfo>>,
    val pendingDeviceInvitations: u_2<List<DeviceRequestInfo>>,
    val speakingUsers: u_2<Map<String, Int>>,
    val networkQualities: u_2<Map<String, NetworkInfo>>,
    val pendingParticipantList: u_2<List<RoomParticipant>>,
    val localParticipant: u_2<RoomParticipant?>
)
