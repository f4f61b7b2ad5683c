/*
 * Receives one page of scheduled conferences from the engine and converts it to RoomInfo, dropping
 * any entries that convert to null. It merges the page into the room store's state and passes it
 * on to the optional handler. An error only reaches the handler and leaves the state unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo
import kotlinx.coroutines.flow.update

/**
 * 预定会议列表回调（包装 ListResultCompletionHandler）
 */
internal class FetchScheduledConferenceListCallback(
    private val keyword: String,
    private val state: RoomStoreImpl,
    private val handler: ListResultCompletionHandler<RoomInfo>?
) : TUIConferenceListManager.FetchScheduledConferenceListCallback {

    override fun onSuccess(result: TUIConferenceListManager.ScheduledConferenceListResult) {
        val roomInfoList = result.conferenceInfoList.mapNotNull { conferenceInfo ->
            RoomConverter.toRoomInfo(conferenceInfo)
        }
        val cursor = result.cursor

        // keyword 为空时整体替换列表，否则只追加尚不存在的房间
        if (keyword.isEmpty()) {
            // With an empty keyword, the fetched page replaces the stored list outright.
            state.roomUsers.value = roomInfoList
        } else {
            if (roomInfoList.isNotEmpty()) {
                // Rooms are deduplicated by roomID against the current list, so current A,B plus
                // page B,C appends only C; duplicates within the page itself are not filtered.
                val existingIds = state.roomUsers.value.map { it.roomID }.toSet()
                val newRooms = roomInfoList.filter { it.roomID !in existingIds }
                if (newRooms.isNotEmpty()) {
                    state.roomUsers.update { current -> current + newRooms }
                }
            }
        }
        // The page cursor is stored in currentRoomId. The handler receives the full converted
        // page, not only the rooms that were newly appended.
        state.currentRoomId.value = cursor

        handler?.onSuccess(roomInfoList, cursor)
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        handler?.onFailure(error.value, message)
    }
}
