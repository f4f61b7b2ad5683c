package io.trtc.tuikit.atomicxcore.api.conversation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConversationListFilter(
    /**
     * Set the conversation type
     *
     * Value range:
     * - Unknown: UNKNOWN
     * - One-on-one conversation: C2C
     * - Group conversation: GROUP
     */
    var type: ConversationType = ConversationType.UNKNOWN,

    /**
     * Set conversation group name
     */
    var conversationGroup: String? = null,

    /**
     * Set conversation mark type
     *
     * Value range:
     * - Important conversation: ConversationMarkType.STAR
     * - Folded conversation: ConversationMarkType.FOLD
     * - Hidden conversation: ConversationMarkType.HIDE
     * - Unread flag: ConversationMarkType.UNREAD
     */
    var markType: ConversationMarkType? = null,

    /**
     * Set whether conversation has unread message count
     */
    var hasUnreadCount: Boolean? = null,

    /**
     * Set whether conversation has group @ information
     */
    var hasGroupAtInfo: Boolean? = null
) : Parcelable
