/*
 * Immutable holder of one user's pending requests, with at most one per device type; changes go
 * through copy.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.device.DeviceType

data class UserDeviceRequests(
    val userId: String,
    val deviceRequests: Map<DeviceType, TUIRoomDefine.Request> = emptyMap()
)
