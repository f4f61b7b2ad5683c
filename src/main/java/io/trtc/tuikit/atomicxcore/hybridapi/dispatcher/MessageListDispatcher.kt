/*
 * Bridges a MessageListStore to a hybrid listener layer by collecting three state flows and the
 * message event flow, then passing each value to dispatchEvent as a map under a key copied from
 * the template with its name replaced. dispatchCurrentState answers a single key with the present
 * value, so a listener can read a snapshot without waiting for a change. Store events are first
 * converted into an event type string and a data map by the private extension at the end.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageListStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

/**
 * MessageListDispatcher — manages lifecycle and event routing for MessageListStore.
 *
 * Listened fields and events:
 * - MessageListState.messageList       → messageList
 * - MessageListState.hasMoreOlderMessage → hasMoreOlderMessage
 * - MessageListState.hasMoreNewerMessage → hasMoreNewerMessage
 * - MessageListStore.messageEventFlow     → messageEvent { eventType, data }
 */
internal class MessageListDispatcher(
    private val store: MessageListStore,
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: (String, String) -> Unit
) : Dispatcher(onEvent) {

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val s = store.messageListState
        // Only the three state names are answered; any other name, including messageEvent,
        // dispatches nothing, because events have no current value to replay.
        when (key.name) {
            "messageList"          -> dispatchEvent(key, mapOf("messageList" to s.messageList.value))
            "hasMoreOlderMessage"  -> dispatchEvent(key, mapOf("hasMoreOlderMessage" to s.hasMoreOlderMessage.value))
            "hasMoreNewerMessage"  -> dispatchEvent(key, mapOf("hasMoreNewerMessage" to s.hasMoreNewerMessage.value))
        }
    }

    override fun startObserving() {
        val s = store.messageListState
        // Each flow gets its own coroutine because collect suspends until its flow ends, so
        // collecting them one after another in a single coroutine could stall the later flows.
        observerScope.launch {
            s.messageList.collect { list ->
                dispatchEvent(listenerKeyTemplate.copy(name = "messageList"), mapOf("messageList" to list))
            }
        }
        observerScope.launch {
            s.hasMoreOlderMessage.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreOlderMessage"), mapOf("hasMoreOlderMessage" to value))
            }
        }
        observerScope.launch {
            s.hasMoreNewerMessage.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreNewerMessage"), mapOf("hasMoreNewerMessage" to value))
            }
        }
        observerScope.launch {
            store.messageEventFlow.collect { event ->
                val payload = event.toMessageEventPayload()
                // For example, a RecvMessage arrives as eventType "RecvMessage" with data holding
                // one "message" entry.
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "messageEvent"),
                    mapOf(
                        "eventType" to payload.eventType,
                        "data"      to payload.data
                    )
                )
            }
        }
    }

    override fun stopObserving() {
        // Empties the keys collection inherited from Dispatcher.
        keys.clear()
    }

    /**
     * Holds the name of the event subtype and the fields that subtype carries.
     */
    data class MessageEventPayload(
        val eventType: String,
        val data: Map<String, Any>
    )

    private fun MessageEvent.toMessageEventPayload(): MessageEventPayload {
        /**
         * No else branch is needed here, so the compiler flags any new MessageEvent subtype until
         * it is mapped. FetchMessages is the only case that also sends a direction, passed as
         * direction.value.
         */
        return when (this) {
            is MessageEvent.FetchMessages -> MessageEventPayload(
                eventType = "FetchMessages",
                data = mapOf(
                    "messageList" to messageList,
                    "direction"   to direction.value
                )
            )
            is MessageEvent.FetchMoreMessages -> MessageEventPayload(
                eventType = "FetchMoreMessages",
                data = mapOf("messageList" to messageList)
            )
            is MessageEvent.SendMessage -> MessageEventPayload(
                eventType = "SendMessage",
                data = mapOf("message" to message)
            )
            is MessageEvent.RecvMessage -> MessageEventPayload(
                eventType = "RecvMessage",
                data = mapOf("message" to message)
            )
            is MessageEvent.DeleteMessages -> MessageEventPayload(
                eventType = "DeleteMessages",
                data = mapOf("messageList" to messageList)
            )
        }
    }
}
