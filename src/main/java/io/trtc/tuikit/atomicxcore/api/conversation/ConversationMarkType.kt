package io.trtc.tuikit.atomicxcore.api.conversation

import com.tencent.imsdk.v2.V2TIMConversation

/**
 * Each value is the matching V2TIMConversation mark constant, so parseList compares SDK marks by
 * Long equality.
 */
enum class ConversationMarkType(val value: Long) {
    /**
     * Important conversation
     */
    STAR(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_STAR),
    /**
     * Unread flag
     */
    UNREAD(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_UNREAD),
    /**
     * Folded conversation
     */
    FOLD(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_FOLD),
    /**
     * Hidden conversation
     */
    HIDE(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_HIDE);

    companion object {
        /**
         * Parse conversation mark list from SDK
         *
         * @param sdkMarkList List of marks from SDK
         * @return List of ConversationMarkType
         */
        @JvmStatic
        fun parseList(sdkMarkList: List<Long>): List<ConversationMarkType> {
            val markTypeList = mutableListOf<ConversationMarkType>()
            for (sdkMark in sdkMarkList) {
                // Marks matching no entry are skipped silently. Input order and duplicates are
                // kept, so [STAR, unknown, STAR] yields [STAR, STAR], and an empty list yields an
                // empty list.
                when (sdkMark) {
                    STAR.value -> markTypeList.add(STAR)
                    UNREAD.value -> markTypeList.add(UNREAD)
                    FOLD.value -> markTypeList.add(FOLD)
                    HIDE.value -> markTypeList.add(HIDE)
                }
            }
            return markTypeList
        }
    }
}
