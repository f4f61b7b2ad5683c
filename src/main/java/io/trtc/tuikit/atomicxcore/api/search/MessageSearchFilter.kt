/*
 * Holds optional message-search constraints: conversation, time position and period, sender IDs
 * and message types, defaulting to null or zero.
 */
package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.message.MessageType

data class MessageSearchFilter(
    var conversationID: String? = null,
    var searchTimePosition: Int = 0,
    var searchTimePeriod: Int = 0,
    var senderUserIDList: List<String>? = null,
    var messageTypeList: List<MessageType>? = null,
)
