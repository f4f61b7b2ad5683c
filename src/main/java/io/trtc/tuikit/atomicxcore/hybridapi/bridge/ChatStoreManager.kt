/*
 * Routes chat requests from the hybrid layer to store instances, each keyed by the process ID that
 * parseCreateStoreParams reads from the request or listener key. A createStore request builds a
 * store by name, pairs it with an optional event dispatcher and records both in storeEntryMap.
 * Later requests carrying the same process ID are looked up there and passed, by the store's
 * runtime type, to the matching API object. destroyStore removes the entry and stops its
 * dispatcher. Listener calls find the dispatcher through the same process ID, so createStore must
 * come first, and dispatcher events leave through the onEvent callback.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import android.content.Context
import android.util.Log
import io.trtc.tuikit.atomicxcore.api.contact.ContactStore
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationGroupStore
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListStore
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberStore
import io.trtc.tuikit.atomicxcore.api.group.GroupStore
import io.trtc.tuikit.atomicxcore.api.message.MessageActionStore
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageInputStore
import io.trtc.tuikit.atomicxcore.api.message.MessageListStore
import io.trtc.tuikit.atomicxcore.api.message.MessageListType
import io.trtc.tuikit.atomicxcore.api.search.SearchStore
import io.trtc.tuikit.atomicxcore.hybridapi.api.ContactAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.ConversationGroupAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.ConversationListAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.GroupAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.GroupMemberAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.MessageActionAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.MessageInputAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.MessageListAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.SearchAPI
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.ContactDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.ConversationGroupDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.ConversationListDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.Dispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.GroupDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.GroupMemberDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.MessageActionDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.MessageListDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.SearchDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import io.trtc.tuikit.atomicxcore.impl.contact.ContactStoreImpl
import io.trtc.tuikit.atomicxcore.impl.group.GroupStoreImpl
import io.trtc.tuikit.atomicxcore.impl.group.GroupMemberStoreImpl

class ChatStoreManager(
    private val context: Context,
    private val onEvent: (apiName: String, jsonString: String) -> Unit
) {
    /**
     * Holds one entry per process ID from createStore until destroyStore; an entry's dispatcher is
     * null for store types that createDispatcher does not handle.
     */
    private val storeEntryMap = mutableMapOf<String, StoreEntry>()
    /**
     * Each API object is shared by every store of its type, and only MessageInputAPI receives the
     * context.
     */
    private val contactAPI = ContactAPI()
    private val groupAPI = GroupAPI()
    private val groupMemberAPI = GroupMemberAPI()
    private val conversationGroupAPI = ConversationGroupAPI()
    private val conversationListAPI = ConversationListAPI()
    private val messageActionAPI = MessageActionAPI()
    private val messageInputAPI = MessageInputAPI(context)
    private val messageListAPI = MessageListAPI()
    private val searchAPI = SearchAPI()

    // Centralized routing based on store instance type.
    private fun dispatchRequest(request: HybridRequest, callback: (String) -> Unit) {
        // Null when no entry exists for the request's process ID, either because createStore was
        // never called or because the store was already destroyed.
        val store = getStore(request)
        if (store == null) {
            callback(chatFailure(request, 6017, "Chat store instance not found, call createStore first or check the parameters"))
            return
        }
        // The branches are tested in order, so a store that implements more than one of these
        // interfaces goes to the first matching API.
        when (store) {
            is ConversationListStore -> conversationListAPI.callAPI(store, request, callback)
            is ConversationGroupStore -> conversationGroupAPI.callAPI(store, request, callback)
            is MessageListStore -> messageListAPI.callAPI(store, request, callback)
            is MessageInputStore -> messageInputAPI.callAPI(store, request, callback)
            is MessageActionStore -> messageActionAPI.callAPI(store, request, callback)
            is ContactStore -> contactAPI.callAPI(store, request, callback)
            is GroupStore -> groupAPI.callAPI(store, request, callback)
            is GroupMemberStore -> groupMemberAPI.callAPI(store, request, callback)
            is SearchStore -> searchAPI.callAPI(store, request, callback)
            else -> callback(chatFailure(request, 6017, "Unknown store type"))
        }
    }

    // Creates the event dispatcher for a store; store types without one get null.
    private fun createDispatcher(store: Any, processID: String): Dispatcher? {
        // Each dispatcher key stores the process ID under createStoreParams with an empty name,
        // the same parameter the listener methods resolve back to a map entry. MessageInput stores
        // fall to the else branch, so they get no dispatcher and listener calls for them only log
        // an error.
        val createStoreParamsMap = mapOf("createStoreParams" to processID)
        return when (store) {
            is ContactStore -> ContactDispatcher(store, HybridListenerKey(store = "Contact", name = "", params = createStoreParamsMap), onEvent)
            is GroupStore -> GroupDispatcher(store, HybridListenerKey(store = "Group", name = "", params = createStoreParamsMap), onEvent)
            is GroupMemberStore -> GroupMemberDispatcher(store, HybridListenerKey(store = "GroupMember", name = "", params = createStoreParamsMap), onEvent)
            is ConversationGroupStore -> ConversationGroupDispatcher(store, HybridListenerKey(store = "ConversationGroup", name = "", params = createStoreParamsMap), onEvent)
            is ConversationListStore -> ConversationListDispatcher(store, HybridListenerKey(store = "ConversationList", name = "", params = createStoreParamsMap), onEvent)
            is MessageActionStore -> MessageActionDispatcher(store, HybridListenerKey(store = "MessageAction", name = "", params = createStoreParamsMap), onEvent)
            is MessageListStore -> MessageListDispatcher(store, HybridListenerKey(store = "MessageList", name = "", params = createStoreParamsMap), onEvent)
            is SearchStore -> SearchDispatcher(store, HybridListenerKey(store = "Search", name = "", params = createStoreParamsMap), onEvent)
            else -> null
        }
    }

    // Factory used by createStore(storeName, params); returns null for unsupported/invalid params.
    @Suppress("DEPRECATION")
    private fun createStore(storeName: String, params: Map<String, Any?>?): Any? {
        return when (storeName) {
            "Contact" -> ContactStoreImpl()
            "Group" -> GroupStoreImpl()
            "GroupMember" -> {
                // A missing, non-string or blank groupID becomes an empty string, so "  " results
                // in GroupMemberStoreImpl("").
                val groupID = (params?.get("groupID") as? String)?.takeIf { it.isNotBlank() }
                GroupMemberStoreImpl(groupID ?: "")
            }
            "ConversationGroup" -> ConversationGroupStore.create()
            "ConversationList" -> ConversationListStore.create()
            "MessageAction" -> {
                // A missing message, or one that parses to null, makes createStore return null,
                // which the caller reports as an invalid params failure.
                val messageInfo = params?.get("message") ?: return null
                val message = parseMessageInfo(messageInfo) ?: return null
                MessageActionStore.create(message)
            }
            "MessageList" -> {
                // A missing, non-string or blank conversationID becomes an empty string rather
                // than failing.
                val conversationID = (params?.get("conversationID") as? String)?.takeIf { it.isNotBlank() }
                    ?: ""
                // An absent or unrecognised messageListType falls back to HISTORY.
                val listType = parseMessageListType(params?.get("messageListType"))
                    ?: MessageListType.HISTORY
                MessageListStore.create(conversationID, listType)
            }
            "MessageInput" -> {
                val conversationID = (params?.get("conversationID") as? String)?.takeIf { it.isNotBlank() }
                    ?: ""
                MessageInputStore.create(conversationID)
            }
            "Search" -> SearchStore.create()
            else -> null
        }
    }

    private fun parseMessageInfo(value: Any?): MessageInfo? {
        return when (value) {
            is Map<*, *> -> {
                // A map is serialised back to JSON and then read with the same Gson instance, so
                // maps and JSON strings yield MessageInfo in the same way.
                val json = sharedGson.toJson(value)
                sharedGson.fromJson(json, MessageInfo::class.java)
            }
            is String -> sharedGson.fromJson(value, MessageInfo::class.java)
            else -> null
        }
    }

    private fun parseMessageListType(value: Any?): MessageListType? {
        return when (value) {
            is Number -> {
                // toInt truncates, so a double 2.7 is matched against the entry whose value is 2.
                val intValue = value.toInt()
                MessageListType.entries.firstOrNull { it.value == intValue }
            }
            is String -> {
                // The enum name is matched before the numeric form, so "HISTORY" matches by name
                // and a numeric string such as "1" is matched by value.
                MessageListType.entries.firstOrNull { it.name == value }
                    ?: value.toIntOrNull()?.let { intValue ->
                        MessageListType.entries.firstOrNull { it.value == intValue }
                    }
            }
            else -> null
        }
    }

    // Handles the createStore / destroyStore lifecycle APIs; returns false for any other API.
    private fun handleChatStoreLifecycleAPI(request: HybridRequest, callback: (String) -> Unit): Boolean {
        // Returns true once a lifecycle call has been handled, even if that call failed, so the
        // caller skips dispatchRequest.
        return when (request.api) {
            "createStore" -> {
                this.createStoreAndDispatcher(request, callback)
                true
            }
            "destroyStore" -> {
                this.destroyStoreAndDispatcher(request, callback)
                true
            }
            else -> false
        }
    }

    fun handleChatAPI(request: HybridRequest, callback: (String) -> Unit): Boolean {
        // runCatching is inline, so the return false below leaves handleChatAPI directly. Any
        // exception thrown while handling, including one from a failed !! in
        // createStoreAndDispatcher, is reported through the callback with code 6017 and the method
        // then returns false.
        return runCatching {
            // False means the request is not a chat store request, so handleChatAPI invokes no
            // callback.
            if (!isChatStoreRequest(request)) return false
            Log.d("ChatStoreManager", "handleChatAPI $request")
            if (handleChatStoreLifecycleAPI(request, callback).not()) {
                dispatchRequest(request, callback)
            }
            true
        }.onFailure { error ->
            Log.e("ChatStoreManager", "handleChatAPI failed: ${error.message}")
            callback(chatFailure(request, 6017, error.message ?: "unknown error"))
        }.getOrDefault(false)
    }

    /**
     * Returns false only when the key is not a chat store key. If no dispatcher is found, it logs
     * an error and still returns true, so a missing store does not lead to a second handling
     * attempt.
     */
    fun addListenerForChatStore(listenerKey: HybridListenerKey): Boolean {
        if (!isChatStoreListenerKey(listenerKey)) return false
        Log.d("ChatStoreManager", "addListenerForChatStore $listenerKey")
        val processID = parseCreateStoreParams(listenerKey)
        val storeEntry = storeEntryMap[processID]
        val dispatcher = storeEntry?.dispatcher
        if (dispatcher != null) {
            dispatcher.addListener(listenerKey)
        } else {
            Log.e("ChatStoreManager", "addListenerForChatStore failed for key: $listenerKey, dispatcher not found")
        }
        return true
    }

    /**
     * Mirrors addListenerForChatStore: it finds the dispatcher by the same process ID and returns
     * true even when none is found.
     */
    fun removeListenerForChatStore(listenerKey: HybridListenerKey): Boolean {
        if (!isChatStoreListenerKey(listenerKey)) return false
        Log.d("ChatStoreManager", "removeListenerForChatStore $listenerKey")
        val processID = parseCreateStoreParams(listenerKey)
        val storeEntry = storeEntryMap[processID]
        val dispatcher = storeEntry?.dispatcher
        if (dispatcher != null) {
            dispatcher.removeListener(listenerKey)
        } else {
            Log.e("ChatStoreManager", "removeListenerForChatStore failed for key: $listenerKey, dispatcher not found")
        }
        return true
    }

    fun createStoreAndDispatcher(request: HybridRequest, callback: (String) -> Unit) {
        // Throws if the request carries no process ID. handleChatAPI turns the exception into a
        // failure callback.
        val processID = parseCreateStoreParams(request)!!
        // Creating a store with an existing process ID succeeds without building a new store, even
        // if the store name or params differ.
        if (this.storeEntryMap.containsKey(processID)) {
            callback(chatSuccess(request))
            return
        }
        // Throws if the store name is missing. Unknown names reach createStore, which returns
        // null, and produce the invalid params failure below.
        val storeName = parseStoreName(request)!!
        val store = this.createStore(storeName, parseCreateStoreParamsMap(request))
        if (store == null) {
            callback(chatFailure(request, 6017, "Invalid params for createStore($storeName)"))
            return
        }
        // The entry is stored even when the dispatcher is null, so requests still reach the store
        // but listener registration does nothing.
        val dispatcher = this.createDispatcher(store, processID)
        this.storeEntryMap[processID] = StoreEntry(store, dispatcher)
        callback(chatSuccess(request))
    }

    fun destroyStoreAndDispatcher(request: HybridRequest, callback: (String) -> Unit) {
        val processID = parseCreateStoreParams(request)
        // remove both looks up and deletes the entry, so a second destroyStore with the same
        // process ID reports store not found.
        val storeEntry = this.storeEntryMap.remove(processID)
        if (storeEntry == null) {
            callback(chatFailure(request, 6017, "store not found"))
            return
        }
        // The dispatcher is stopped after the entry has left the map, so later requests with this
        // process ID no longer reach the store, and it is stopped before success is reported.
        storeEntry.dispatcher?.stopObserving()
        callback(chatSuccess(request))
    }

    fun getStore(request: HybridRequest): Any? {
        // Returns the store for dispatchRequest. The result is null when the process ID has no
        // entry.
        val processID = parseCreateStoreParams(request)
        val storeEntry = this.storeEntryMap[processID]
        return storeEntry?.store
    }
}
