package io.trtc.tuikit.atomicxcore.api.barrage

import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

/**
 * Barrage message model
 */
data class Barrage(
    var liveID: String = "",
    var sender: LiveUserInfo = LiveUserInfo(),
    var sequence: Long = 0L,
    var timestampInSecond: Long = 0L,
    var messageType: BarrageType = BarrageType.TEXT,
    var textContent: String = "",
    var extensionInfo: Map<String, String> = emptyMap(),
    var businessID: String = "",
    var data: String = ""
)
