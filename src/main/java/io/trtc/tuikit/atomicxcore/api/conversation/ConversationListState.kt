package io.trtc.tuikit.atomicxcore.api.conversation

import kotlinx.coroutines.flow.StateFlow

/**
 * Each field is its own StateFlow, so the list, the paging flag and the unread total are collected
 * separately.
 */
data class ConversationListState(
    /**
     * The list of loaded conversations.
     */
    val conversationList: StateFlow<List<ConversationInfo>>,
    /**
     * Whether more paged conversations can be loaded.
     */
    val hasMoreConversation: StateFlow<Boolean>,
    /**
     * The total number of unread messages.
     */
    val totalUnreadCount: StateFlow<Long>
)
