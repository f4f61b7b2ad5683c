/*
 * Supplies roomID as the key for upserts into RoomInfo lists.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomInfo

/** Key selector: RoomInfo -> roomID */
internal object RoomIdSelector : Function1<RoomInfo, String> {
    override fun invoke(info: RoomInfo): String = info.roomID
}
