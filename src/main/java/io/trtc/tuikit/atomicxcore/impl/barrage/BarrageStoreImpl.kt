/*
 * Keeps the barrage state of one live room: a capped message list and an allow-send flag, both
 * held in state flows, plus a shared flow of custom-message events. beforeEnterRoom registers a
 * RoomMessageObserver on the shared room engine, and didLeaveRoom resets both flows and removes
 * that observer, so the two calls are expected in that order. The observer and appendLocalTip
 * change the list by copying it, trimming it to maxMessageCount and swapping it in with
 * compareAndSet. Sends go to the room engine through callback adapters that log the result and
 * forward it.
 */
package io.trtc.tuikit.atomicxcore.impl.barrage

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.barrage.Barrage
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageState
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.barrage.CustomMessageEvent
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.BarrageRoomListener
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class BarrageStoreImpl(
    val liveId: String
) : BarrageStore(), BarrageRoomListener {

    val logger = LoggerFactory.createLogger("BarrageStoreImpl", "file", "AtomicXCore-Live", "BarrageStoreImpl")
    val roomEngine = TUIRoomEngine.sharedInstance()
    /**
     * Upper bound on the list: once it holds 1000 entries, each append drops the oldest first, so
     * the size stays at 1000.
     */
    val maxMessageCount = 1000
    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the scope; the observer
     * launches its custom-event emits here.
     */
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * The deque inside the flow is never changed in place; every writer swaps in a new copy, so
     * readers holding the old value never see it change.
     */
    val messageFlow = MutableStateFlow(ArrayDeque<Barrage>(maxMessageCount))
    val allowSendFlow = MutableStateFlow(true)
    /**
     * There is no replay and no extra buffer, so emit waits until current subscribers take the
     * event; if nobody is collecting, the event is lost.
     */
    val eventChannel = MutableSharedFlow<CustomMessageEvent>(
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    val observer = RoomMessageObserver(this)

    override val barrageState = BarrageState(messageFlow, allowSendFlow)
    override val customMessageEvent: SharedFlow<CustomMessageEvent> = eventChannel.asSharedFlow()

    override fun didLeaveRoom(roomID: String) {
        logger.log(0, "API: didLeaveRoom called with roomID=$roomID, messageCount=${messageFlow.value.size}")
        while (true) {
            val current = messageFlow.value
            // The retry loop makes sure the reset to an empty deque wins even if another thread
            // replaced the value between the read and the set.
            if (messageFlow.compareAndSet(current, ArrayDeque<Barrage>(maxMessageCount))) {
                break
            }
        }
        while (true) {
            val current = allowSendFlow.value
            // Sending is allowed again by default, so a disable flag from the previous room does
            // not carry over.
            if (allowSendFlow.compareAndSet(current, true)) {
                break
            }
        }

        roomEngine.removeObserver(observer)
    }

    override fun beforeEnterRoom(roomID: String) {
        logger.log(0, "API: beforeEnterRoom called with roomID=$roomID, maxMessageCount=$maxMessageCount")
        // The observer is added before entry so messages that arrive while entering are not
        // missed.
        roomEngine.addObserver(observer)
    }

    override fun afterEnterRoom(info: Any) {
        logger.log(0, "API: afterEnterRoom called with info=$info, allowSendMessage=${allowSendFlow.value}")
    }

    override fun sendTextMessage(text: String?, extensionInfo: kotlin.collections.Map<String, String>?, callback: CompletionHandler?) {
        logger.log(0, "API: sendTextMessage called with text=$text, extensionInfo=$extensionInfo")
        DataReport.reportAtomicMetrics(AtomicMetrics.LIVE_BARRAGE)
        val textMessage = TUIRoomDefine.RoomTextMessage()
        textMessage.textContent = text
        textMessage.extensionInfo = extensionInfo
        roomEngine.sendTextMessage(textMessage, TextMessageSendCallback(this, callback))
    }

    override fun sendCustomMessage(businessId: String?, data: String?, callback: CompletionHandler?) {
        logger.log(0, "API: sendCustomMessage called with businessID=$businessId, data=$data")
        DataReport.reportAtomicMetrics(AtomicMetrics.LIVE_BARRAGE)
        val customMessage = TUIRoomDefine.RoomCustomMessage()
        customMessage.businessId = businessId
        customMessage.data = data
        roomEngine.sendCustomMessage(customMessage, CustomMessageSendCallback(this, callback))
    }

    /**
     * Uses the same copy, trim, append and compare-and-set steps as the observer. For example,
     * with 1000 entries the copy drops its first entry (999), adds the tip (1000) and is set only
     * if no one else wrote in between; otherwise it retries with the fresh value.
     */
    override fun appendLocalTip(message: Barrage) {
        while (true) {
            val current = messageFlow.value
            val messageList = ArrayDeque(current)
            if (messageList.size >= maxMessageCount) {
                messageList.removeFirst()
            }
            messageList.add(message)
            if (messageFlow.compareAndSet(current, messageList)) {
                break
            }
        }
    }
}
