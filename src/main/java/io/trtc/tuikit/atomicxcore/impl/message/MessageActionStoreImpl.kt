/*
 * Wraps one message and forwards its actions (recall, delete, pin, reactions, extensions,
 * voice-to-text, translation) to the V2TIM message manager, after checking arguments and reporting
 * each rejection to the handler with code 6017. Paged read, unread and reaction-user lists are
 * published as read-only StateFlows through messageActionState. The first-page fetch methods
 * always start at cursor 0 and record the page size, and for reactions the reaction ID, which the
 * fetchMore methods reuse, so the first-page call must come first. Voice-to-text and translation
 * first look for a cached result in the message's localCustomData JSON and, on a hit, dispatch an
 * event instead of calling the SDK.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessageExtension

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.json.JSONObject

class MessageActionStoreImpl(override val message: io.trtc.tuikit.atomicxcore.api.message.MessageInfo) :
    io.trtc.tuikit.atomicxcore.api.message.MessageActionStore(message) {

    /**
     * Backing state for readMemberList in actionState; it starts empty while its hasMore flag
     * starts true, so a fetchMore issued before any page arrives is not skipped.
     */
    val readMembersFlow = MutableStateFlow<List<io.trtc.tuikit.atomicxcore.api.group.GroupMember>>(emptyList())

    /**
     * fetchMoreMessageMembers(true) answers onSuccess without a request once this is false.
     */
    val hasMoreReadMembersFlow = MutableStateFlow(true)

    val unreadMembersFlow = MutableStateFlow<List<io.trtc.tuikit.atomicxcore.api.group.GroupMember>>(emptyList())

    /**
     * fetchMoreMessageMembers(false) answers onSuccess without a request once this is false.
     */
    val hasMoreUnreadMembersFlow = MutableStateFlow(true)

    val reactionUsersFlow = MutableStateFlow<List<io.trtc.tuikit.atomicxcore.api.login.UserProfile>>(emptyList())

    /**
     * fetchMoreMessageReactionUsers answers onSuccess without a request once this is false.
     */
    val hasMoreReactionUsersFlow = MutableStateFlow(true)

    /**
     * The cursors start at 0 and are not assigned anywhere in this class; fetchMoreMessageMembers
     * passes them as is. The counts hold the page size from the last accepted first-page fetch and
     * stay 0 until one runs.
     */
    var readCursor: Long = 0
    var unreadCursor: Long = 0
    var readCount: Int = 0
    var unreadCount: Int = 0
    /**
     * reactionCursor is only read here, by fetchMoreMessageReactionUsers; reactionCount is set by
     * fetchMessageReactionUsers.
     */
    var reactionCursor: Int = 0
    var reactionCount: Int = 0
    /**
     * Empty until fetchMessageReactionUsers passes validation; fetchMoreMessageReactionUsers
     * refuses to page while it is empty.
     */
    var currentReactionID: String = ""

    /**
     * Per-instance guard, so metrics are reported at most once per store.
     */
    var metricsReported = false

    /**
     * Built once at construction, so messageActionState returns the same object each time, with
     * views tied to the mutable flows above.
     */
    val actionState = io.trtc.tuikit.atomicxcore.api.message.MessageActionState(
        readMemberList = readMembersFlow.asStateFlow(),
        hasMoreReadMembers = hasMoreReadMembersFlow.asStateFlow(),
        unReadMemberList = unreadMembersFlow.asStateFlow(),
        hasMoreUnReadMembers = hasMoreUnreadMembersFlow.asStateFlow(),
        reactionUserList = reactionUsersFlow.asStateFlow(),
        hasMoreReactionUsers = hasMoreReactionUsersFlow.asStateFlow()
    )

    override val messageActionState: io.trtc.tuikit.atomicxcore.api.message.MessageActionState get() = actionState

    /**
     * Requires both msgID and rawMessage to be non-null; an empty msgID still passes here. On
     * failure the handler gets 6017, and the caller must return on false.
     */
    fun checkMessageExists(handler: CompletionHandler?): Boolean {
        val exists = message.msgID != null && message.rawMessage != null
        if (!exists) {
            handler?.onFailure(
                6017,
                "Message not found for operation"
            )
        }
        return exists
    }

    fun reportMetrics() {
        if (metricsReported) return
        // The flag is set before reporting, so later calls return at the check above.
        metricsReported = true
        DataReport.reportAtomicMetrics(AtomicMetrics.MESSAGE_ACTION)
    }

    override fun recallMessage(handler: CompletionHandler?) {
        reportMetrics()
        if (!checkMessageExists(handler)) return

        // msgID is captured to hand to the callback along with the handler.
        val msgID = message.msgID
        val rawMsg = message.rawMessage

        V2TIMManager.getMessageManager().revokeMessage(
            rawMsg,
            RecallMessageCallback(msgID, handler)
        )
    }

    override fun deleteMessage(handler: CompletionHandler?) {
        reportMetrics()
        if (!checkMessageExists(handler)) return

        val msgID = message.msgID
        val rawMsg = message.rawMessage

        // deleteMessages takes a list, so the single message is wrapped.
        V2TIMManager.getMessageManager().deleteMessages(
            listOf(rawMsg),
            DeleteMessageCallback(msgID, handler)
        )
    }

    override fun fetchMessageReactionUsers(
        reactionID: String,
        count: Int,
        handler: CompletionHandler?
    ) {
        reportMetrics()
        // Checks run in order reactionID, count, rawMessage; each failure returns before any
        // paging state changes.
        if (reactionID.isEmpty()) {
            handler?.onFailure(
                6017,
                "reactionID cannot be empty"
            )
            return
        }
        if (count <= 0) {
            handler?.onFailure(
                6017,
                "count cannot be 0"
            )
            return
        }

        val rawMsg = message.rawMessage ?: run {
            handler?.onFailure(
                6017,
                "Message not found for operation"
            )
            return
        }

        // Stored only after validation, so a rejected call leaves the previous reaction ID and
        // page size in place for fetchMore.
        currentReactionID = reactionID
        reactionCount = count

        // The first page always starts at cursor 0; for example, reactionID "like" with count 20
        // requests ("like", 0, 20).
        V2TIMManager.getMessageManager().getAllUserListOfMessageReaction(
            rawMsg,
            reactionID,
            0,
            count,
            ReactionUsersCallback(this, handler)
        )
    }

    override fun fetchMessageReadMembers(count: Int, handler: CompletionHandler?) {
        reportMetrics()
        if (count <= 0) {
            handler?.onFailure(
                6017,
                "count cannot be 0"
            )
            return
        }

        val rawMsg = message.rawMessage ?: run {
            handler?.onFailure(
                6017,
                "Message not found for operation"
            )
            return
        }

        // Saved so fetchMoreMessageMembers(true) reuses the same page size.
        readCount = count

        // Filter 0 with cursor 0; fetchMoreMessageMembers(true) repeats filter 0.
        V2TIMManager.getMessageManager().getGroupMessageReadMemberList(
            rawMsg,
            0,
            0,
            count,
            ReadMembersCallback(handler, this)
        )
    }

    override fun fetchMessageUnreadMembers(count: Int, handler: CompletionHandler?) {
        reportMetrics()
        if (count <= 0) {
            handler?.onFailure(
                6017,
                "count cannot be 0"
            )
            return
        }

        val rawMsg = message.rawMessage ?: run {
            handler?.onFailure(
                6017,
                "Message not found for operation"
            )
            return
        }

        // Saved so fetchMoreMessageMembers(false) reuses the same page size.
        unreadCount = count

        // Filter 1 with cursor 0; fetchMoreMessageMembers(false) repeats filter 1.
        V2TIMManager.getMessageManager().getGroupMessageReadMemberList(
            rawMsg,
            1,
            0,
            count,
            GroupReadMembersCallback(handler, this)
        )
    }

    /**
     * loadMore selects the list: true pages the read list, false pages the unread list. Unlike the
     * first-page fetches it does not report metrics.
     */
    override fun fetchMoreMessageMembers(loadMore: Boolean, handler: CompletionHandler?) {
        // An exhausted list is answered with success, not failure.
        if (loadMore && !hasMoreReadMembersFlow.value) {
            handler?.onSuccess()
            return
        }
        if (!loadMore && !hasMoreUnreadMembersFlow.value) {
            handler?.onSuccess()
            return
        }

        val rawMsg = message.rawMessage ?: run {
            handler?.onFailure(
                6017,
                "Message not found for operation"
            )
            return
        }

        // For example, after fetchMessageUnreadMembers(30), passing false requests filter 1 at
        // unreadCursor with count 30; if the matching first-page fetch never ran, count is 0.
        val filter = if (loadMore) 0 else 1
        val cursor = if (loadMore) readCursor else unreadCursor
        val count = if (loadMore) readCount else unreadCount

        V2TIMManager.getMessageManager().getGroupMessageReadMemberList(
            rawMsg,
            filter,
            cursor,
            count,
            ReadMembersPageCallback(handler, loadMore, this)
        )
    }

    override fun fetchMoreMessageReactionUsers(handler: CompletionHandler?) {
        // The hasMore check comes first, and the flag starts true, so calling this before
        // fetchMessageReactionUsers reaches the reaction-ID check and fails.
        if (!hasMoreReactionUsersFlow.value) {
            handler?.onSuccess()
            return
        }
        if (currentReactionID.isEmpty()) {
            handler?.onFailure(
                6017,
                "Please call fetchMessageReactionUsers first"
            )
            return
        }

        val rawMsg = message.rawMessage ?: run {
            handler?.onFailure(
                6017,
                "Message not found for operation"
            )
            return
        }

        // Reuses the reaction ID and page size from fetchMessageReactionUsers and continues from
        // reactionCursor.
        V2TIMManager.getMessageManager().getAllUserListOfMessageReaction(
            rawMsg,
            currentReactionID,
            reactionCursor,
            reactionCount,
            MoreReactionUsersCallback(this, handler)
        )
    }

    override fun pinMessage(isPinned: Boolean, handler: CompletionHandler?) {
        reportMetrics()
        // Existence is checked before the group check, so a missing message reports "Message not
        // found" even for non-group messages.
        if (!checkMessageExists(handler)) return

        val msgID = message.msgID
        val rawMsg = message.rawMessage
        val groupID = message.groupID

        // groupID is a local val, so after this check it is smart-cast to a non-null String for
        // the call below.
        if (groupID.isNullOrEmpty()) {
            handler?.onFailure(
                6017,
                "Only group messages can be pinned"
            )
            return
        }

        V2TIMManager.getMessageManager().pinGroupMessage(
            groupID,
            rawMsg,
            isPinned,
            PinMessageCallback(msgID, groupID, isPinned, handler)
        )
    }

    /**
     * Same validation order as removeMessageReaction, but only this method reports metrics.
     */
    override fun addMessageReaction(reactionID: String, handler: CompletionHandler?) {
        reportMetrics()
        if (reactionID.isEmpty()) {
            handler?.onFailure(
                6017,
                "reactionID cannot be empty"
            )
            return
        }

        val rawMsg = message.rawMessage ?: run {
            handler?.onFailure(
                6017,
                "Message not found for operation"
            )
            return
        }

        V2TIMManager.getMessageManager().addMessageReaction(
            rawMsg,
            reactionID,
            CompletionCallback(handler)
        )
    }

    /**
     * Does not call reportMetrics.
     */
    override fun removeMessageReaction(reactionID: String, handler: CompletionHandler?) {
        if (reactionID.isEmpty()) {
            handler?.onFailure(
                6017,
                "reactionID cannot be empty"
            )
            return
        }

        val rawMsg = message.rawMessage ?: run {
            handler?.onFailure(
                6017,
                "Message not found for operation"
            )
            return
        }

        V2TIMManager.getMessageManager().removeMessageReaction(
            rawMsg,
            reactionID,
            VoidCompletionCallback(handler)
        )
    }

    override fun setMessageExtensions(
        extensions: List<io.trtc.tuikit.atomicxcore.api.message.MessageExtension>,
        handler: CompletionHandler?
    ) {
        reportMetrics()
        // An empty list is rejected before the message lookup.
        if (extensions.isEmpty()) {
            handler?.onFailure(
                6017,
                "extensions cannot be empty"
            )
            return
        }

        val rawMsg = message.rawMessage ?: run {
            handler?.onFailure(
                6017,
                "Message not found for operation"
            )
            return
        }

        // Each extension maps to one V2TIMMessageExtension with the same key and value, keeping
        // list order.
        val v2Extensions = extensions.map { ext ->
            V2TIMMessageExtension().apply {
                setExtensionKey(ext.extensionKey)
                setExtensionValue(ext.extensionValue)
            }
        }

        V2TIMManager.getMessageManager().setMessageExtensions(
            rawMsg,
            v2Extensions,
            SetExtensionCallback(handler)
        )
    }

    /**
     * No metrics and no check on keys: a null or empty list is passed through unchanged.
     */
    override fun deleteMessageExtensions(keys: List<String>?, handler: CompletionHandler?) {
        val rawMsg = message.rawMessage ?: run {
            handler?.onFailure(
                6017,
                "Message not found for operation"
            )
            return
        }

        V2TIMManager.getMessageManager().deleteMessageExtensions(
            rawMsg,
            keys,
            DeleteExtensionCallback(handler)
        )
    }

    override fun convertVoiceToText(language: String, handler: CompletionHandler?) {
        reportMetrics()
        val msgID = message.msgID
        // msgID must be non-empty here, stricter than checkMessageExists, because it goes into the
        // dispatched event and callback.
        if (msgID.isNullOrEmpty()) {
            handler?.onFailure(
                6017,
                "Message ID not found"
            )
            return
        }
        val rawMsg = message.rawMessage ?: run {
            handler?.onFailure(
                6017,
                "Message not found for operation"
            )
            return
        }
        // Only messages with a sound element can be converted.
        val soundElem = rawMsg.soundElem ?: run {
            handler?.onFailure(
                6017,
                "This is not a voice message"
            )
            return
        }

        // check if already converted locally
        val localCustomData = rawMsg.localCustomData
        // A cache hit needs a non-empty "voice_to_text" string and skips the SDK call. The
        // requested language is not compared with the cached text, so a cached result is returned
        // for any language.
        if (localCustomData != null) {
            try {
                val customJson = JSONObject(localCustomData)
                val cachedText = customJson.optString("voice_to_text", "")
                if (cachedText.isNotEmpty()) {
                    MessageEventDispatcher.dispatchEvent(
                        "onVoiceConvertedToText",
                        mapOf("messageID" to msgID, "language" to language, "asrText" to cachedText)
                    )
                    handler?.onSuccess()
                    return
                }
            } catch (_: Exception) {
                // JSON parse failed, continue with API call
            }
        }

        // The callback receives msgID and language along with the handler.
        soundElem.convertVoiceToText(
            language,
            VoiceToTextCallback(handler, msgID, language)
        )
    }

    override fun translateText(
        sourceTextList: List<String>,
        srcLanguage: String?,
        targetLanguage: String,
        handler: CompletionHandler?
    ) {
        reportMetrics()
        // Checks run in order sourceTextList, targetLanguage, msgID, rawMessage; srcLanguage may
        // be null and is passed through.
        if (sourceTextList.isEmpty()) {
            handler?.onFailure(
                6017,
                "sourceTextList cannot be empty"
            )
            return
        }
        if (targetLanguage.isEmpty()) {
            handler?.onFailure(
                6017,
                "targetLanguage cannot be empty"
            )
            return
        }

        val msgID = message.msgID
        if (msgID.isNullOrEmpty()) {
            handler?.onFailure(
                6017,
                "Message ID not found"
            )
            return
        }
        val rawMsg = message.rawMessage ?: run {
            handler?.onFailure(
                6017,
                "Message not found for operation"
            )
            return
        }

        // check if already translated locally
        val localCustomData = rawMsg.localCustomData
        if (localCustomData != null) {
            try {
                val customJson = JSONObject(localCustomData)
                val translationJson = customJson.optJSONObject("text_translation")
                val translationLanguage = customJson.optString("text_translation_language", "")

                // A cache hit needs a non-empty "text_translation" object whose
                // "text_translation_language" equals targetLanguage. The whole cached map is
                // returned without checking it against sourceTextList. For example,
                // {"hello":"hola"} cached for "es" is dispatched for target "es", while target
                // "fr" goes to the SDK.
                if (translationJson != null && translationJson.length() > 0 && translationLanguage == targetLanguage) {
                    val translationMap = mutableMapOf<String, String>()
                    val keys = translationJson.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // Each cached entry is read as a string, with "" as the fallback.
                        val value = translationJson.optString(key, "")
                        translationMap[key] = value
                    }
                    if (translationMap.isNotEmpty()) {
                        MessageEventDispatcher.dispatchEvent(
                            "onMessageTranslated",
                            mapOf("messageID" to msgID, "targetLanguage" to targetLanguage, "translatedTextMap" to translationMap)
                        )
                        handler?.onSuccess()
                        return
                    }
                }
            } catch (_: Exception) {
                // JSON parse failed, continue with API call
            }
        }

        // Reached on a cache miss or when localCustomData fails to parse; the callback receives
        // msgID and targetLanguage.
        V2TIMManager.getMessageManager().translateText(
            sourceTextList,
            srcLanguage,
            targetLanguage,
            TranslateTextCallback(handler, msgID, targetLanguage)
        )
    }
}
