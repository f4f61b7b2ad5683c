package io.trtc.tuikit.atomicxcore.api.conversation

/**
 * One conversation as the conversation list shows it.
 */
data class ConversationInfo(
    val conversationID: String = "",
    val type: ConversationType = ConversationType.UNKNOWN,
    val userID: String? = null,
    val groupID: String? = null,
    val title: String = "",
    val avatarURL: String? = null,
    val unreadCount: Int = 0,
    val lastMessageText: String? = null,
    val lastMessageSender: String? = null,
    val timestamp: Long = 0L,
    val isPinned: Boolean = false,
    val draft: String? = null,
    val receiveOption: ReceiveMessageOpt = ReceiveMessageOpt.RECEIVE,
    val markList: List<ConversationMarkType> = emptyList(),
    val groupAtInfoList: List<GroupAtInfo> = emptyList(),
)
