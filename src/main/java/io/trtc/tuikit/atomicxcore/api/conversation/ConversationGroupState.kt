/*
 * Wraps the conversation group names in a StateFlow that observers collect for the current list.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

import kotlinx.coroutines.flow.StateFlow
data class ConversationGroupState (val groupList: StateFlow<List<String>>)
