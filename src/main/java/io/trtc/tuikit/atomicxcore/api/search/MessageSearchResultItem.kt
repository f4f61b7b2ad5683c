/*
 * Groups matched messages from one conversation with its display name, avatar URL and message
 * count.
 */
package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.message.MessageInfo

data class MessageSearchResultItem(
    var conversationID: String,
    var conversationShowName: String,
    var conversationAvatarURL: String,
    var messageCount: Int,
    var messageList: List<MessageInfo>,
)
