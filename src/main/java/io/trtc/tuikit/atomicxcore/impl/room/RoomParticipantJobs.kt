package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Kinds of change applied to a participant list. */
internal enum class ChangeType {
    FULL,
    ADD,
    REMOVE,
    REPLACE
}

/** Users who entered the room leave the invitation and scheduled lists. */
internal class CollectRoomStateCollector(private val room: RoomParticipantStoreImpl) : FlowCollector<List<RoomParticipant>> {
    override suspend fun emit(value: List<RoomParticipant>) {
        RoomParticipantStoreImpl.applyParticipantChange(room, ChangeType.ADD, value)
    }
}

/** The combined pending list is rebuilt whenever the participants change. */
internal class ObserveRoomStateCollector(private val room: RoomParticipantStoreImpl) : FlowCollector<List<RoomParticipant>> {
    override suspend fun emit(value: List<RoomParticipant>) {
        RoomParticipantStoreImpl.applyParticipantChange(room, ChangeType.FULL, value)
    }
}

/** The two jobs a room's participant store runs from beforeEnterRoom until it leaves. */
@Suppress("FunctionName")
internal fun ParticipantJobCoroutine(store: RoomParticipantStoreImpl): suspend CoroutineScope.() -> Unit =
    { CollectRoomStateLambda(store) }

@Suppress("FunctionName")
internal fun InvitationJobCoroutine(store: RoomParticipantStoreImpl): suspend CoroutineScope.() -> Unit =
    { ObserveRoomStateLambda(store) }
