/*
 * Routes named message events to registered stores and applies each event to that store's message
 * list. Observers are registered per event name through addObserver and held weakly, so a store
 * that is collected drops out of dispatch, and its cleared reference is pruned on the next add or
 * dispatch for that name. dispatchEvent walks the observers for one name and reaches each one's
 * store. For most events it acts only on HISTORY stores, reads typed fields from the data map, and
 * skips the event when any field is missing or has the wrong type. List changes go through the
 * flow update extension on messageList, and some cases also emit a MessageEvent or write to the
 * raw message's localCustomData.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import io.trtc.tuikit.atomicxcore.api.message.MessageBody
import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageListType
import io.trtc.tuikit.atomicxcore.api.message.MessageStatus
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import io.trtc.tuikit.atomicxcore.impl.message.MessageStoreBinding
import io.trtc.tuikit.atomicxcore.impl.message.MessageListStoreImpl
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object MessageEventDispatcher {
    /**
     * Maps an event name to its observers; the copy-on-write lists let dispatch iterate a snapshot
     * while entries are being removed.
     */
    val listenersByEvent = ConcurrentHashMap<String, CopyOnWriteArrayList<WeakReference<EventObserver>>>()

    fun addObserver(name: String, observer: EventObserver) {
        val list = listenersByEvent.getOrPut(name) { CopyOnWriteArrayList() }
        // Clears references whose observers were collected before checking for a duplicate.
        list.removeAll { it.get() == null }
        // Duplicates are found by identity, so adding the same observer twice for one name keeps a
        // single entry, while the same observer may still be listed under several names.
        if (list.none { it.get() === observer }) {
            list.add(WeakReference(observer))
        }
    }

    @JvmStatic
    fun dispatchEvent(name: String, data: Map<String, Any?>) {
        // Events with no registered observers are dropped.
        val list = listenersByEvent[name] ?: return
        // Iteration runs over a snapshot of the list, so removing a cleared reference inside the
        // loop is allowed and does not affect the remaining entries.
        list.forEach { ref ->
            val observer = ref.get()
            if (observer == null) {
                list.remove(ref)
                return@forEach
            }
            // Every observer is handled as a MessageStoreBinding, and its store is the target of
            // all updates below.
            val binding = observer as MessageStoreBinding
            val store = binding.store

            when (name) {
                "onMessageSendBegin" -> {
                    // Like the other send cases, this applies only to HISTORY stores and only to
                    // the store's own conversation.
                    if (store.messageListType != MessageListType.HISTORY) return@forEach
                    val conversationID = data["conversationID"] as? String ?: return@forEach
                    val info = data["message"] as? MessageInfo ?: return@forEach
                    if (conversationID != store.conversationID) return@forEach
                    // A non-INIT message may already be in the list, so its old entry is removed
                    // before appending; for example, [A, B] with a non-INIT B arriving becomes [A]
                    // and then [A, B], so B moves to the end instead of being listed twice.
                    if (info.status != MessageStatus.INIT) {
                        store.messageList.update { list ->
                            list.filterNot { it.msgID == info.msgID }
                        }
                    }
                    store.messageList.update { list -> list + info }
                    // The SendMessage event is emitted only after the list already holds the
                    // message.
                    store.emitEvent(MessageEvent.SendMessage(info))
                }
                "onMessageSendProgress" -> {
                    if (store.messageListType != MessageListType.HISTORY) return@forEach
                    val conversationID = data["conversationID"] as? String ?: return@forEach
                    val msgID = data["messageID"] as? String ?: return@forEach
                    // A progress value that is not an Int skips the update.
                    val progress = data["progress"] as? Int ?: return@forEach
                    if (conversationID != store.conversationID) return@forEach
                    store.messageList.update { list ->
                        list.map { msg ->
                            if (msg.msgID == msgID) msg.copy(progress = progress) else msg
                        }
                    }
                }
                "onMessageSendSuccess" -> {
                    if (store.messageListType != MessageListType.HISTORY) return@forEach
                    val conversationID = data["conversationID"] as? String ?: return@forEach
                    val msgID = data["messageID"] as? String ?: return@forEach
                    if (conversationID != store.conversationID) return@forEach
                    store.messageList.update { list ->
                        list.map { msg ->
                            if (msg.msgID == msgID) {
                                // Without a raw message the entry is left as it was; otherwise it
                                // is rebuilt from the raw message, carrying over the locally held
                                // reactions, extensions and receipt.
                                val raw = msg.rawMessage ?: return@map msg
                                MessageInfoMapper.toMessageInfo(raw).copy(
                                    reactionList = msg.reactionList,
                                    extensionList = msg.extensionList,
                                    receipt = msg.receipt
                                )
                            } else {
                                msg
                            }
                        }
                    }
                }
                "onMessageSendFailed" -> {
                    if (store.messageListType != MessageListType.HISTORY) return@forEach
                    val conversationID = data["conversationID"] as? String ?: return@forEach
                    val msgID = data["messageID"] as? String ?: return@forEach
                    if (conversationID != store.conversationID) return@forEach
                    // Marks the matching entry SEND_FAIL and keeps all its other fields.
                    store.messageList.update { list ->
                        list.map { msg ->
                            if (msg.msgID == msgID) msg.copy(status = MessageStatus.SEND_FAIL) else msg
                        }
                    }
                }
                "onChatHistoryMessageCleared" -> {
                    // This handler runs for every store type; any filtering happens in
                    // MessageListStoreImpl.
                    MessageListStoreImpl.onChatHistoryMessageCleared(store, data)
                }
                "onConversationHistoryMessageCleared" -> {
                    // Handled exactly like onChatHistoryMessageCleared, with no HISTORY check at
                    // this level.
                    MessageListStoreImpl.onChatHistoryMessageCleared(store, data)
                }
                "onMessageDeleted" -> {
                    if (store.messageListType != MessageListType.HISTORY) return@forEach
                    // A missing or empty ID list ends handling before any list update.
                    val msgIDList = data["messageIDList"] as? List<*> ?: return@forEach
                    if (msgIDList.isEmpty()) return@forEach
                    // A set keeps each membership check fast; entries whose msgID is null are
                    // never removed.
                    val idSet = msgIDList.toSet()
                    // Removed entries are captured from the current value before the update, so
                    // the DeleteMessages event can carry them.
                    val deletedMessages = store.messageList.value.filter { it.msgID != null && it.msgID in idSet }
                    store.messageList.update { list ->
                        list.filterNot { it.msgID != null && it.msgID in idSet }
                    }
                    // No event is emitted when none of the IDs were in the list.
                    if (deletedMessages.isNotEmpty()) {
                        store.emitEvent(MessageEvent.DeleteMessages(deletedMessages))
                    }
                }
                "onMessageRecalled" -> {
                    if (store.messageListType != MessageListType.HISTORY) return@forEach
                    // Recall, pin, voice and translation updates match by message ID only, without
                    // a conversation check.
                    val msgID = data["messageID"] as? String ?: return@forEach
                    store.messageList.update { list ->
                        list.map { msg ->
                            if (msg.msgID == msgID && msg.status != MessageStatus.RECALLED) {
                                // The entry becomes a SYSTEM message whose new body holds only the
                                // recall list; that list is null when there is no raw message.
                                msg.copy(
                                    status = MessageStatus.RECALLED,
                                    messageType = MessageType.SYSTEM,
                                    messageBody = MessageBody(recallMessageList = msg.rawMessage?.let {
                                        listOf(MessageInfoMapper.toRecallMessage(it, null, null))
                                    })
                                )
                            } else {
                                msg
                            }
                        }
                    }
                }
                "onMessagePinned" -> {
                    if (store.messageListType != MessageListType.HISTORY) return@forEach
                    val msgID = data["messageID"] as? String ?: return@forEach
                    // A missing or non-Boolean flag skips the event instead of falling back to a
                    // default.
                    val isPinned = data["isPinned"] as? Boolean ?: return@forEach
                    store.messageList.update { list ->
                        list.map { msg ->
                            if (msg.msgID == msgID) msg.copy(isPinned = isPinned) else msg
                        }
                    }
                }
                "onVoiceConvertedToText" -> {
                    if (store.messageListType != MessageListType.HISTORY) return@forEach
                    val msgID = data["messageID"] as? String ?: return@forEach
                    // The language value must be present as a String for the event to apply,
                    // though only asrText is written to the message.
                    val voiceText = data["language"] as? String ?: return@forEach
                    val originalVoiceText = data["asrText"] as? String ?: return@forEach
                    store.messageList.update { list ->
                        list.map { msg ->
                            if (msg.msgID == msgID) {
                                // An entry without a body keeps a null body.
                                val updated = msg.copy(
                                    messageBody = msg.messageBody?.copy(
                                        asrText = originalVoiceText
                                    )
                                )
                                // Keep the recognized text in the message's local custom data
                                if (originalVoiceText.isNotEmpty()) {
                                    // Runs only for a non-empty asrText; existing local data is
                                    // kept and extended when it parses as JSON, and unparsable
                                    // data is replaced by a fresh object.
                                    updated.rawMessage?.let { rawMessage ->
                                        try {
                                            val jsonObject = if (!rawMessage.localCustomData.isNullOrEmpty()) {
                                                try {
                                                    JSONObject(rawMessage.localCustomData)
                                                } catch (_: Exception) {
                                                    JSONObject()
                                                }
                                            } else {
                                                JSONObject()
                                            }
                                            jsonObject.put("voice_to_text", originalVoiceText)
                                            // Any failure while writing the local data is
                                            // swallowed, and the in-memory update still goes
                                            // through.
                                            rawMessage.localCustomData = jsonObject.toString()
                                        } catch (_: Exception) {
                                        }
                                    }
                                }
                                updated
                            } else {
                                msg
                            }
                        }
                    }
                }
                "onMessageTranslated" -> {
                    if (store.messageListType != MessageListType.HISTORY) return@forEach
                    val msgID = data["messageID"] as? String ?: return@forEach
                    val targetLanguage = data["targetLanguage"] as? String ?: return@forEach
                    val translatedTextMap = data["translatedTextMap"] as? Map<*, *> ?: return@forEach
                    store.messageList.update { list ->
                        list.map { msg ->
                            if (msg.msgID == msgID) {
                                // New translations are merged over existing ones, replacing
                                // matching keys: existing {en: Hi} with incoming {fr: Salut, en:
                                // Hello} gives {en: Hello, fr: Salut}.
                                val mergedMap = msg.messageBody?.translatedText?.toMutableMap() ?: mutableMapOf()
                                // Keys and values are cast to String.
                                translatedTextMap.forEach { (k, v) ->
                                    mergedMap[k as String] = v as String
                                }
                                val updated = msg.copy(
                                    messageBody = msg.messageBody?.copy(
                                        translatedText = mergedMap,
                                        translateLanguage = targetLanguage
                                    )
                                )
                                // Keep the translation in the message's local custom data
                                updated.rawMessage?.let { rawMessage ->
                                    try {
                                        val jsonObject = if (!rawMessage.localCustomData.isNullOrEmpty()) {
                                            try {
                                                JSONObject(rawMessage.localCustomData)
                                            } catch (_: Exception) {
                                                JSONObject()
                                            }
                                        } else {
                                            JSONObject()
                                        }
                                        // The stored JSON holds only this event's map under
                                        // text_translation, replacing any earlier object there,
                                        // together with the target language, while the in-memory
                                        // body keeps the merged map.
                                        val translationJson = JSONObject()
                                        translatedTextMap.forEach { (k, v) ->
                                            translationJson.put(k as String, v as String)
                                        }
                                        jsonObject.put("text_translation", translationJson)
                                        jsonObject.put("text_translation_language", targetLanguage)
                                        rawMessage.localCustomData = jsonObject.toString()
                                    } catch (_: Exception) {
                                    }
                                }
                                updated
                            } else {
                                msg
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
