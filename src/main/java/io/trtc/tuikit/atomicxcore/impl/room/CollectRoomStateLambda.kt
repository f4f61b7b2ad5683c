/*
 * Suspending lambda that collects the room's audience list flow with a collector bound to that
 * same room.
 */
package io.trtc.tuikit.atomicxcore.impl.room

internal val CollectRoomStateLambda: suspend (RoomParticipantStoreImpl) -> Unit = { room ->
                    room.audienceListFlow.collect(CollectRoomStateCollector(room))
                }
