/*
 * Turns room engine events into changes to a BarrageStoreImpl's state, handling only events whose
 * room ID equals the store's liveId. Text messages become TEXT barrages and are appended to the
 * store's capped message list. Custom messages become CUSTOM barrages and are sent as events on
 * the store's shared flow. A change to the room-wide send-disable flag sets the store's allow-send
 * flag to the opposite value. The observer has no state of its own and writes the store's flows
 * directly.
 */
package io.trtc.tuikit.atomicxcore.impl.barrage

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.barrage.Barrage
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageType
import io.trtc.tuikit.atomicxcore.api.barrage.CustomMessageEvent
import io.trtc.tuikit.atomicxcore.impl.live.UserInfoMapper
import kotlinx.coroutines.launch

class RoomMessageObserver(private val store: BarrageStoreImpl) : TUIRoomObserver() {

    override fun onReceiveTextMessage(textMessage: TUIRoomDefine.RoomTextMessage) {
        // The room engine is a shared instance, so messages for other rooms can arrive here and
        // are ignored.
        if (textMessage.roomId != store.liveId) return

        val barrage = Barrage(
            textMessage.roomId,
            UserInfoMapper.toLiveUserInfo(textMessage.sender),
            textMessage.sequence,
            textMessage.timestampInSecond,
            BarrageType.TEXT,
            textMessage.textContent,
            textMessage.extensionInfo
        )

        while (true) {
            val current = store.messageFlow.value
            val messageList = ArrayDeque(current)
            // The same cap as appendLocalTip: at the limit, the oldest barrage is dropped before
            // the new one is added.
            if (messageList.size >= store.maxMessageCount) {
                messageList.removeFirst()
            }
            messageList.add(barrage)
            if (store.messageFlow.compareAndSet(current, messageList)) {
                break
            }
        }
    }

    override fun onReceiveCustomMessage(customMessage: TUIRoomDefine.RoomCustomMessage) {
        if (customMessage.roomId != store.liveId) return

        // Custom barrages are never added to the message list; they only reach subscribers of
        // customMessageEvent.
        val barrage = Barrage(
            customMessage.roomId,
            UserInfoMapper.toLiveUserInfo(customMessage.sender),
            customMessage.sequence,
            customMessage.timestampInSecond,
            BarrageType.CUSTOM,
            businessID = customMessage.businessId,
            data = customMessage.data
        )

        // emit is a suspending call, so it runs in a coroutine on the store's scope and the engine
        // callback returns without waiting for subscribers.
        store.scope.launch {
            store.eventChannel.emit(CustomMessageEvent.CustomMessageReceived(barrage))
        }
    }

    override fun onSendMessageForAllUserDisableChanged(roomID: String, isDisabled: Boolean) {
        if (roomID != store.liveId) return

        while (true) {
            val current = store.allowSendFlow.value
            // The flag is inverted: isDisabled true stores false, which blocks sending.
            if (store.allowSendFlow.compareAndSet(current, !isDisabled)) {
                break
            }
        }
    }
}
