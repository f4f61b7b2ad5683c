package io.trtc.tuikit.atomicxcore.api.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceType

/**
 * All fields are non-null, so callers must pass empty strings rather than null for missing sender
 * details.
 */
data class DeviceRequestInfo  (
    val timestamp: Long,                   // Request timestamp
    val senderUserID: String,              // User ID of the request initiator
    val senderUserName: String,            // User name
    val senderNameCard: String,            // User card
    val senderAvatarURL: String,           // User avatar URL
    val content: String,                   // Request content
    val device: DeviceType                 // Request device type
)
