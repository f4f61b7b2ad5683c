/*
 * Keeps per-user maps of pending device requests, split into applications, invitations and plain
 * requests, and mirrors applications and invitations into the two StateFlows passed in. Each map
 * value is an immutable UserDeviceRequests that is replaced with a copy on every change and
 * dropped once its last device is gone. Adding an application appends one converted item to the
 * application flow. Removing an application rebuilds that user's items from the devices that
 * remain, while removing an invitation clears all of that user's invitation items. The
 * device-keyed cache is only touched from outside, for example by RemoveLocalDeviceAction.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.api.room.DeviceRequestInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class DeviceRequestStore(
    private val pendingDeviceApplications: MutableStateFlow<List<DeviceRequestInfo>>,
    private val pendingDeviceInvitations: MutableStateFlow<List<DeviceRequestInfo>>
) {
    // 按设备类型索引的设备请求缓存
    internal val deviceRequestCache = mutableMapOf<DeviceType, TUIRoomDefine.Request>()

    // 按 userId 索引的申请缓存
    internal val applicationsByUser = mutableMapOf<String, UserDeviceRequests>()

    // 按 userId 索引的邀请缓存
    internal val invitationsByUser = mutableMapOf<String, UserDeviceRequests>()

    // 按 userId 索引的请求缓存
    internal val requestsByUser = mutableMapOf<String, UserDeviceRequests>()

    /**
     * 添加设备申请
     */
    fun addDeviceApplication(device: DeviceType, request: TUIRoomDefine.Request) {
        val userId = request.fromUser.userId
        // A user with no entry starts from an empty UserDeviceRequests, so the first add creates
        // the map entry.
        val userRequests = applicationsByUser[userId] ?: UserDeviceRequests(userId)
        // Map plus pair replaces any earlier request for the same device, so a second camera
        // request leaves one camera entry in the map while the StateFlow still gains another item.
        val updatedRequests = userRequests.deviceRequests + (device to request)
        applicationsByUser[userId] = userRequests.copy(deviceRequests = updatedRequests)

        // 更新 StateFlow
        pendingDeviceApplications.update { currentList ->
            currentList + RoomConverter.toDeviceRequestInfo(request)
        }
    }

    /**
     * 移除设备申请
     */
    fun removeDeviceApplication(device: DeviceType, userID: String) {
        // An unknown user returns early and leaves both the map and the StateFlow unchanged.
        val userRequests = applicationsByUser[userID] ?: return
        val updatedRequests = userRequests.deviceRequests - device

        // The user is dropped once no device is left, so the map holds no empty entries. The flow
        // then loses all of this user's items and gets one item back per remaining device; with
        // camera and microphone pending, removing the camera leaves one microphone item.
        if (updatedRequests.isEmpty()) {
            applicationsByUser.remove(userID)
        } else {
            applicationsByUser[userID] = userRequests.copy(deviceRequests = updatedRequests)
        }

        // 更新 StateFlow
        pendingDeviceApplications.value =
            pendingDeviceApplications.value.filter { it.senderUserID != userID } +
                updatedRequests.values.map { RoomConverter.toDeviceRequestInfo(it) }
    }

    /**
     * 获取邀请缓存中该用户指定设备的请求
     */
    fun getDeviceApplication(userID: String, device: DeviceType): TUIRoomDefine.Request? {
        return invitationsByUser[userID]?.deviceRequests?.get(device)
    }

    /**
     * 移除用户的设备请求
     */
    fun removeUserDeviceRequest(userID: String, device: DeviceType) {
        // Follows the same removal pattern as applications, but this cache has no StateFlow, so
        // only the map changes.
        val userRequests = requestsByUser[userID] ?: return
        val updatedRequests = userRequests.deviceRequests - device

        if (updatedRequests.isEmpty()) {
            requestsByUser.remove(userID)
        } else {
            requestsByUser[userID] = userRequests.copy(deviceRequests = updatedRequests)
        }
    }

    /**
     * 移除设备请求
     */
    fun removeDeviceInvitation(userID: String, device: DeviceType) {
        // A missing user returns early. Otherwise only the given device leaves the map, but the
        // flow below drops every item sent by this user, even when other devices stay in the map.
        val userRequests = invitationsByUser[userID] ?: return
        val updatedRequests = userRequests.deviceRequests - device

        if (updatedRequests.isEmpty()) {
            invitationsByUser.remove(userID)
        } else {
            invitationsByUser[userID] = userRequests.copy(deviceRequests = updatedRequests)
        }

        // 更新 StateFlow
        pendingDeviceInvitations.value =
            pendingDeviceInvitations.value.filter { it.senderUserID != userID }
    }
}
