/*
 * Translates between the engine's TUIRoomDefine and conference-manager models and the public room
 * API types, in both directions. Inbound, it builds RoomUser, RoomParticipant, DeviceRequestInfo,
 * RoomInfo and RoomCall from engine objects, and toRoomInfo layers the schedule fields on top of
 * toRoomInfoWithStatus. Outbound, toConferenceInfo and toMediaDevice build engine values from API
 * inputs. The object holds no state, so its methods can be called in any order. Several engine
 * string fields are unwrapped with !!, so a null in any of them throws NullPointerException
 * instead of yielding a partial object.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.api.room.DeviceRequestInfo
import io.trtc.tuikit.atomicxcore.api.room.ParticipantRole
import io.trtc.tuikit.atomicxcore.api.room.RoomCall
import io.trtc.tuikit.atomicxcore.api.room.RoomCallStatus
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStatus
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus
import io.trtc.tuikit.atomicxcore.api.room.RoomUser
import io.trtc.tuikit.atomicxcore.api.room.ScheduleRoomOptions

object RoomConverter {
    /**
     * Copies only ID, name and avatar, with no !! unwrapping; name card and role are not read
     * here.
     */
    fun toRoomUser(userInfo: TUIRoomDefine.UserInfo): RoomUser = RoomUser().apply {
        this.userID = userInfo.userId
        this.userName = userInfo.userName
        this.avatarURL = userInfo.avatarUrl
    }

    /**
     * Combines a user's engine profile with an invitation status to build the participant view.
     * The invitation decides roomStatus, and the audio, video and screen stream flags decide the
     * three device statuses.
     */
    fun toRoomParticipant(
        userInfo: TUIRoomDefine.UserInfo,
        invitationStatus: TUIConferenceInvitationManager.InvitationStatus
    ): RoomParticipant {
        // There is no else branch, so the when must cover every engine Role; MANAGER becomes
        // ADMIN.
        val role = when (userInfo.userRole) {
            TUIRoomDefine.Role.ROOM_OWNER -> ParticipantRole.OWNER
            TUIRoomDefine.Role.MANAGER -> ParticipantRole.ADMIN
            TUIRoomDefine.Role.GENERAL_USER -> ParticipantRole.GENERAL_USER
        }

        // Only PENDING, TIMEOUT and REJECTED map to call states; any other invitation status
        // yields IN_ROOM.
        val status = when (invitationStatus) {
            TUIConferenceInvitationManager.InvitationStatus.PENDING -> RoomParticipantStatus.IN_CALLING
            TUIConferenceInvitationManager.InvitationStatus.TIMEOUT -> RoomParticipantStatus.CALL_TIMEOUT
            TUIConferenceInvitationManager.InvitationStatus.REJECTED -> RoomParticipantStatus.CALL_REJECTED
            else -> RoomParticipantStatus.IN_ROOM
        }

        // Null custom info becomes an empty map, so metaData is never null.
        val customInfo: Map<String, String> = convertCustomInfo(userInfo.roomCustomInfo)

        // userId, userName, avatarUrl and nameCard must all be non-null, or this throws
        // NullPointerException. isMessageDisabled is copied as-is.
        return RoomParticipant(
            userID = userInfo.userId!!,
            userName = userInfo.userName!!,
            avatarURL = userInfo.avatarUrl!!,
            nameCard = userInfo.nameCard!!,
            role = role,
            roomStatus = status,
            microphoneStatus = toDeviceStatus(userInfo.hasAudioStream),
            cameraStatus = toDeviceStatus(userInfo.hasVideoStream),
            screenShareStatus = toDeviceStatus(userInfo.hasScreenStream),
            isMessageDisabled = userInfo.isMessageDisabled,
            metaData = customInfo
        )
    }

    /**
     * Builds a device request view from an engine request: the device is inferred from
     * requestAction, and the sender fields come from fromUser.
     */
    fun toDeviceRequestInfo(request: TUIRoomDefine.Request): DeviceRequestInfo {
        // Both REQUEST_REMOTE_USER_ON_SEAT and the camera request yield CAMERA. Any action outside
        // these four falls to MICROPHONE, so it reads the same as a real microphone request.
        val deviceType = when (request.requestAction) {
            TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_CAMERA -> DeviceType.CAMERA
            TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_MICROPHONE -> DeviceType.MICROPHONE
            TUIRoomDefine.RequestAction.REQUEST_REMOTE_USER_ON_SEAT -> DeviceType.CAMERA
            TUIRoomDefine.RequestAction.REQUEST_TO_START_SCREEN_SHARING -> DeviceType.SCREEN_SHARE
            else -> DeviceType.MICROPHONE
        }

        // The sender ID, name, name card, avatar and content must be non-null, or this throws
        // NullPointerException.
        return DeviceRequestInfo(
            timestamp = request.timestamp,
            senderUserID = request.fromUser.userId!!,
            senderUserName = request.fromUser.userName!!,
            senderNameCard = request.fromUser.nameCard!!,
            senderAvatarURL = request.fromUser.avatarUrl!!,
            content = request.content!!,
            device = deviceType
        )
    }

    /**
     * true maps to ON and false to OFF; toRoomParticipant uses it for the microphone, camera and
     * screen-share stream flags.
     */
    fun toDeviceStatus(enabled: Boolean): DeviceStatus = if (enabled) DeviceStatus.ON else DeviceStatus.OFF

    /**
     * Reverse of the device mapping, from API DeviceType to engine MediaDevice. It is one-to-one
     * over all three types, with SCREEN_SHARE becoming SCREEN_SHARING.
     */
    fun toMediaDevice(deviceType: DeviceType): TUIRoomDefine.MediaDevice = when (deviceType) {
        DeviceType.MICROPHONE -> TUIRoomDefine.MediaDevice.MICROPHONE
        DeviceType.CAMERA -> TUIRoomDefine.MediaDevice.CAMERA
        DeviceType.SCREEN_SHARE -> TUIRoomDefine.MediaDevice.SCREEN_SHARING
    }

    /**
     * Base fields come from basicRoomInfo through toRoomInfoWithStatus. copy then replaces the
     * scheduled start and end times and the reminder seconds with the conference's values.
     */
    fun toRoomInfo(conferenceInfo: TUIConferenceListManager.ConferenceInfo): RoomInfo {
        // Only RUNNING stays RUNNING; every other conference status is shown as SCHEDULED.
        val status = when (conferenceInfo.status) {
            TUIConferenceListManager.ConferenceStatus.RUNNING -> RoomStatus.RUNNING
            else -> RoomStatus.SCHEDULED
        }
        return toRoomInfoWithStatus(conferenceInfo.basicRoomInfo, status).copy(
            scheduledStartTime = conferenceInfo.scheduleStartTime,
            scheduledEndTime = conferenceInfo.scheduleEndTime,
            startReminderInSeconds = conferenceInfo.reminderSecondsBeforeStart
        )
    }

    /**
     * Convert TUIRoomDefine.RoomInfo to RoomInfo with explicit status
     */
    fun toRoomInfoWithStatus(roomInfo: TUIRoomDefine.RoomInfo, roomStatus: RoomStatus): RoomInfo =
        RoomInfo(
            roomID = roomInfo.roomId!!,
            roomName = roomInfo.name!!,
            roomOwner = RoomUser(
                userID = roomInfo.ownerId,
                userName = roomInfo.ownerName,
                avatarURL = roomInfo.ownerAvatarUrl
            ),
            participantCount = roomInfo.memberCount,
            createTime = roomInfo.createTime,
            roomStatus = roomStatus,
            password = roomInfo.password,
            isAllMicrophoneDisabled = roomInfo.isMicrophoneDisableForAllUser,
            isAllCameraDisabled = roomInfo.isCameraDisableForAllUser,
            isAllMessageDisabled = roomInfo.isMessageDisableForAllUser,
            isAllScreenShareDisabled = roomInfo.isScreenShareDisableForAllUser
        )

    /**
     * Builds the engine ConferenceInfo for scheduling a room from an ID and API options. Only the
     * fields assigned here are filled; everything else is left as freshly constructed.
     */
    fun toConferenceInfo(
        roomID: String,
        options: ScheduleRoomOptions
    ): TUIConferenceListManager.ConferenceInfo {
        // The room-level name, password and lock flags go into a nested RoomInfo, which is
        // attached below as basicRoomInfo.
        val roomInfo = TUIRoomDefine.RoomInfo().apply {
            roomId = roomID
            name = options.roomName
            password = options.password
            isMicrophoneDisableForAllUser = options.isAllMicrophoneDisabled
            isCameraDisableForAllUser = options.isAllCameraDisabled
            isScreenShareDisableForAllUser = options.isAllScreenShareDisabled
            isMessageDisableForAllUser = options.isAllMessageDisabled
        }

        return TUIConferenceListManager.ConferenceInfo().apply {
            scheduleStartTime = options.scheduleStartTime
            scheduleEndTime = options.scheduleEndTime
            reminderSecondsBeforeStart = options.reminderSecondsBeforeStart
            // Each attendee ID becomes a bare UserInfo with only userId set. For example, ["a",
            // "b"] yields two UserInfo objects in that order, and an empty list yields none.
            scheduleAttendees = options.scheduleAttendees.map { id -> TUIRoomDefine.UserInfo().apply { userId = id } }
            basicRoomInfo = roomInfo
        }
    }

    /**
     * The caller comes from inviter and the callee from invitee, both through toRoomUser.
     */
    fun toRoomCall(invitation: TUIConferenceInvitationManager.Invitation): RoomCall {
        return RoomCall(
            caller = toRoomUser(invitation.inviter),
            callee = toRoomUser(invitation.invitee),
            status = when (invitation.status) {
                // Same three-way split as in toRoomParticipant, but any other status maps to NONE
                // instead of IN_ROOM.
                TUIConferenceInvitationManager.InvitationStatus.PENDING -> RoomCallStatus.CALLING
                TUIConferenceInvitationManager.InvitationStatus.TIMEOUT -> RoomCallStatus.TIMEOUT
                TUIConferenceInvitationManager.InvitationStatus.REJECTED -> RoomCallStatus.REJECTED
                else -> RoomCallStatus.NONE
            }
        )
    }

    // Decodes the raw custom info values as UTF-8 strings.
    internal fun convertCustomInfo(customInfo: HashMap<String, ByteArray>?): Map<String, String> =
        customInfo?.mapValues { String(it.value) }?.toMap() ?: mutableMapOf()
}

/**
 * These extension shorthands forward to RoomConverter, so each one has the same null rules as the
 * method it calls.
 */
internal fun TUIRoomDefine.UserInfo.toRoomUser(): RoomUser = RoomConverter.toRoomUser(this)

internal fun TUIRoomDefine.RoomInfo.toRoomInfoWithStatus(roomStatus: RoomStatus): RoomInfo =
    RoomConverter.toRoomInfoWithStatus(this, roomStatus)

internal fun TUIConferenceInvitationManager.Invitation.toRoomCall(): RoomCall = RoomConverter.toRoomCall(this)

internal fun TUIRoomDefine.Request.toDeviceRequestInfo(): DeviceRequestInfo = RoomConverter.toDeviceRequestInfo(this)
