package io.trtc.tuikit.atomicxcore.api.conversation

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.conversation.ConversationStore

/**
 * None of the operations returns a value; each reports completion only through an optional handler
 * that defaults to null, so it may be omitted. ConversationListState is the only read path this
 * class declares.
 */
abstract class ConversationListStore {

    /**
     * Get conversation list state data
     *
     * @return ConversationListState
     */
    abstract fun getConversationListState(): ConversationListState

    companion object {
        /**
         * Get ConversationListStore instance
         *
         * @return ConversationListStore
         */
        @JvmStatic
        fun create(): ConversationListStore {
            // A new ConversationStore is built on every call; nothing here caches or reuses an
            // instance, so two calls give two separate stores.
            return ConversationStore()
        }
    }

    /**
     * Get single conversation information
     *
     * @param conversationId Conversation ID
     * @param handler Async callback for operation result
     */
    abstract fun fetchConversationInfo(conversationId: String, handler: CompletionHandler? = null)

    /**
     * Fetch conversation list
     * 
     * @param option Conversation list fetch options
     * @param completion Async callback for operation result
     */
    abstract fun fetchConversationList(option: ConversationFetchOption, completion: CompletionHandler? = null)

    /**
     * Fetch more conversation list
     * 
     * @param completion Async callback for operation result
     */
    abstract fun fetchMoreConversationList(completion: CompletionHandler? = null)

    /**
     * Delete conversation
     *
     * @param conversationId Conversation ID
     * @param handler Async callback for operation result
     */
    abstract fun deleteConversation(conversationId: String, handler: CompletionHandler? = null)

    /**
     * Pin conversation
     *
     * @param conversationId Conversation ID
     * @param isPinned true to pin, false to unpin
     * @param handler Async callback for operation result
     */
    abstract fun pinConversation(conversationId: String, isPinned: Boolean, handler: CompletionHandler? = null)

    /**
     * Mute conversation
     *
     * @param conversationId Conversation ID
     * @param isMuted true to mute, false to unmute
     * @param handler Async callback for operation result
     */
    abstract fun muteConversation(conversationId: String, isMuted: Boolean, handler: CompletionHandler? = null)

    /**
     * Mark conversation
     *
     * @param conversationIdList List of conversation IDs
     * @param markType Mark type
     * @param enableMark true to mark, false to unmark
     * @param handler Async callback for operation result
     */
    abstract fun markConversation(
        conversationIdList: List<String>,
        markType: ConversationMarkType,
        enableMark: Boolean,
        handler: CompletionHandler? = null
    )

    /**
     * Clear conversation unread count
     *
     * @param conversationId Conversation ID
     * @param handler Async callback for operation result
     */
    abstract fun clearConversationUnreadCount(conversationId: String, handler: CompletionHandler? = null)

    /**
     * Clear conversation message history
     *
     * @param conversationId Conversation ID
     * @param handler Async callback for operation result
     */
    abstract fun clearConversationMessages(conversationId: String, handler: CompletionHandler? = null)

    /**
     * Set conversation draft
     *
     * @param conversationId Conversation ID
     * @param draftText Draft text
     * @param handler Async callback for operation result
     */
    abstract fun setConversationDraft(conversationId: String, draftText: String?, handler: CompletionHandler? = null)

    /**
     * Get the total unread count of conversations
     *
     * @param handler Async callback for operation result
     */
    abstract fun getConversationTotalUnreadCount(handler: CompletionHandler? = null)
}
