/*
 * Turns room engine callbacks into updates of the shared RoomParticipantStoreImpl and into events
 * for its listeners. Network quality and voice volume snapshots replace the contents of two state
 * flows. Device applications and invitations are added to or removed from requestStore according
 * to the request action. Wherever a branch changes stored requests, it does so before notifying
 * listeners, so they see the updated state. A kick-out notifies listeners and then has
 * StoreFactory destroy the room.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.api.device.NetworkInfo
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import io.trtc.tuikit.atomicxcore.impl.common.StoreFactory
import kotlinx.coroutines.flow.update

// Forwards room engine callbacks (device requests, kick-out, network quality and voice volume)
// to the room store and its listeners.
internal class ParticipantRoomEventObserver(
    private val roomStore: RoomParticipantStoreImpl
) : TUIRoomObserver() {

    /**
     * Each callback replaces the whole map rather than merging into it, so users missing from the
     * latest report drop out. For example, {"u1": GOOD, delay 40} becomes {"u1": NetworkInfo("u1",
     * GOOD, upLoss, downLoss, 40)}, and the outer keys are kept from the input map.
     */
    override fun onUserNetworkQualityChanged(networkMap: Map<String, TUICommonDefine.NetworkInfo>) {
        roomStore.invitationStateFlow.update {
            networkMap.mapValues { (_, networkInfo) ->
                val quality = when (networkInfo.quality) {
                    TUICommonDefine.NetworkQuality.UNKNOWN -> NetworkQuality.UNKNOWN
                    TUICommonDefine.NetworkQuality.EXCELLENT -> NetworkQuality.EXCELLENT
                    TUICommonDefine.NetworkQuality.GOOD -> NetworkQuality.GOOD
                    TUICommonDefine.NetworkQuality.POOR -> NetworkQuality.POOR
                    TUICommonDefine.NetworkQuality.BAD -> NetworkQuality.BAD
                    TUICommonDefine.NetworkQuality.VERY_BAD -> NetworkQuality.VERY_BAD
                    TUICommonDefine.NetworkQuality.DOWN -> NetworkQuality.DOWN
                }
                // A null userId inside the engine info becomes an empty string, while the map key
                // still comes from networkMap.
                NetworkInfo(
                    networkInfo.userId ?: "",
                    quality,
                    networkInfo.upLoss,
                    networkInfo.downLoss,
                    networkInfo.delay
                )
            }.toMutableMap()
        }
    }
    /**
     * As with network quality, the latest volume map replaces the previous one wholesale.
     */
    override fun onUserVoiceVolumeChanged(volumeMap: Map<String, Int>) {
        roomStore.deviceStateFlow.update { volumeMap.toMutableMap() }
    }

    /**
     * Applications (REQUEST_TO_OPEN_REMOTE_*) go through addDeviceApplication, while invitations
     * (REQUEST_REMOTE_USER_ON_*) are written straight into requestsByUser under the sender's
     * userId.
     */
    override fun onRequestReceived(request: TUIRoomDefine.Request) {
        when (request.requestAction) {
            TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_CAMERA -> {
                // 远端用户请求打开你的摄像头
                roomStore.requestStore.addDeviceApplication(DeviceType.CAMERA, request)
                roomStore.listeners.notify(DeviceRequestReceivedEvent(request))
            }
            TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_MICROPHONE -> {
                // 远端用户请求打开你的麦克风
                roomStore.requestStore.addDeviceApplication(DeviceType.MICROPHONE, request)
                roomStore.listeners.notify(DeviceRequestReceivedNotifier(request))
            }
            TUIRoomDefine.RequestAction.REQUEST_REMOTE_USER_ON_CAMERA -> {
                // 收到打开摄像头请求
                val requestStore = roomStore.requestStore
                val userId: String = request.fromUser.userId
                // The current map is copied so that one device can be added without losing the
                // other. If "u1" already has a pending CAMERA request, a microphone invitation
                // gives {CAMERA, MICROPHONE}, and a second camera invitation replaces the first.
                val current = requestStore.requestsByUser[userId] ?: UserDeviceRequests(userId, emptyMap())
                val deviceRequests = current.deviceRequests.toMutableMap()
                deviceRequests[DeviceType.CAMERA] = request
                // A new UserDeviceRequests is stored rather than the existing one being mutated.
                requestStore.requestsByUser[userId] = UserDeviceRequests(current.userId, deviceRequests)
                roomStore.listeners.notify(DeviceInvitationReceivedEvent(request))
            }
            TUIRoomDefine.RequestAction.REQUEST_REMOTE_USER_ON_MICROPHONE -> {
                // 收到打开麦克风请求
                val requestStore = roomStore.requestStore
                val userId: String = request.fromUser.userId
                val current = requestStore.requestsByUser[userId] ?: UserDeviceRequests(userId, emptyMap())
                val deviceRequests = current.deviceRequests.toMutableMap()
                deviceRequests[DeviceType.MICROPHONE] = request
                requestStore.requestsByUser[userId] = UserDeviceRequests(current.userId, deviceRequests)
                roomStore.listeners.notify(DeviceInvitationNotifier(request))
            }
            // The close actions only notify listeners and leave requestStore unchanged.
            TUIRoomDefine.RequestAction.CLOSE_REMOTE_MICROPHONE -> {
                // 对方关闭了你的麦克风
                roomStore.listeners.notify(MicrophoneClosedNotifier(request))
            }
            TUIRoomDefine.RequestAction.CLOSE_REMOTE_CAMERA -> {
                // 对方关闭了你的摄像头
                roomStore.listeners.notify(CameraClosedNotifier(request))
            }
            TUIRoomDefine.RequestAction.CLOSE_REMOTE_USER_SCREEN_SHARE_CAPTURE -> {
                // 对方关闭了你的屏幕共享
                roomStore.listeners.notify(ScreenShareClosedNotifier(request))
            }
            else -> {}
        }
    }

    /**
     * Entries are removed by the sender's userId and device type, which mirrors how they were
     * keyed when received.
     */
    override fun onRequestCancelled(request: TUIRoomDefine.Request, operateUser: TUIRoomDefine.UserInfo) {
        when (request.requestAction) {
            TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_CAMERA -> {
                // 被取消申请打开摄像头
                roomStore.requestStore.removeDeviceApplication(DeviceType.CAMERA, request.fromUser.userId)
                roomStore.listeners.notify(DeviceRequestCancelledNotifier(request))
            }

            TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_MICROPHONE -> {
                // 被取消申请打开麦克风
                roomStore.requestStore.removeDeviceApplication(DeviceType.MICROPHONE, request.fromUser.userId)
                roomStore.listeners.notify(DeviceRequestCancelledEvent(request))
            }

            // removeUserDeviceRequest takes (userId, device), the reverse of
            // removeDeviceApplication's (device, userId).
            TUIRoomDefine.RequestAction.REQUEST_REMOTE_USER_ON_CAMERA -> {
                // 邀请打开摄像头被取消
                roomStore.requestStore.removeUserDeviceRequest(request.fromUser.userId, DeviceType.CAMERA)
                roomStore.listeners.notify(DeviceInvitationCancelledEvent(request))
            }

            TUIRoomDefine.RequestAction.REQUEST_REMOTE_USER_ON_MICROPHONE -> {
                // 邀请打开麦克风被取消
                roomStore.requestStore.removeUserDeviceRequest(request.fromUser.userId, DeviceType.MICROPHONE)
                roomStore.listeners.notify(DeviceInvitationCancelledNotifier(request))
            }

            else -> {}
        }
    }

    /**
     * Only the two application actions are cleared here, and the processing user is passed on to
     * listeners. Any other action falls through to the empty else branch.
     */
    override fun onRequestProcessed(request: TUIRoomDefine.Request, operateUser: TUIRoomDefine.UserInfo) {
        when (request.requestAction) {
            TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_CAMERA -> {
                // 申请打开摄像头被处理
                roomStore.requestStore.removeDeviceApplication(DeviceType.CAMERA, request.fromUser.userId)
                roomStore.listeners.notify(DeviceRequestProcessedNotifier(request, operateUser))
            }

            TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_MICROPHONE -> {
                // 申请打开麦克风被处理
                roomStore.requestStore.removeDeviceApplication(DeviceType.MICROPHONE, request.fromUser.userId)
                roomStore.listeners.notify(DeviceRequestProcessedEvent(request, operateUser))
            }

            else -> {}
        }
    }

    /**
     * Listeners hear the reason and message first, and only then is the room for roomId destroyed.
     * Swapping the two calls would run destroyRoom before any listener is told why.
     */
    override fun onKickedOutOfRoom(roomId: String, reason: TUIRoomDefine.KickedOutOfRoomReason, message: String) {
        roomStore.listeners.notify(KickedOutOfRoomNotifier(reason, message))
        StoreFactory.shared.destroyRoom(roomId)
    }


}
