/*
 * Suspending lambda that collects the room's audience list flow with an observer collector bound
 * to that room.
 */
package io.trtc.tuikit.atomicxcore.impl.room

internal val ObserveRoomStateLambda: suspend (RoomParticipantStoreImpl) -> Unit = { room ->
                        room.audienceListFlow.collect(ObserveRoomStateCollector(room))
                    }
