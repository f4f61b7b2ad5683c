/*
 * Factory function object that returns a new RoomStoreImpl on every invoke.
 */
package io.trtc.tuikit.atomicxcore.impl.room

internal object RoomStateStoreFactory : () -> RoomStoreImpl {
    override fun invoke(): RoomStoreImpl {
        return RoomStoreImpl()
    }
}
