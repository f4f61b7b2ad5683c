/*
 * Holds paging options for fetching messages; by default it fetches 20 older messages of all
 * types.
 */
package io.trtc.tuikit.atomicxcore.api.message

data class MessageFetchOption(
    val message: MessageInfo? = null,
    val messageSeq: Long = 0,
    val direction: MessageFetchDirection = MessageFetchDirection.OLDER,
    val filterType: MessageFilterType = MessageFilterType.All,
    val pageCount: Int = 20
)
