/*
 * Groups three StateFlows so observers can read the loaded messages and the paging flags for both
 * directions.
 */
package io.trtc.tuikit.atomicxcore.api.message

import kotlinx.coroutines.flow.StateFlow

data class MessageListState(
    val messageList: StateFlow<List<MessageInfo>>,
    val hasMoreOlderMessage: StateFlow<Boolean>,
    val hasMoreNewerMessage: StateFlow<Boolean>
)
