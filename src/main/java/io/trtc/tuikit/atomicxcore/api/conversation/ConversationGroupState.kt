package io.trtc.tuikit.atomicxcore.api.conversation

import kotlinx.coroutines.flow.u_2

/**
 * Groups are named by plain strings, matching the groupName every store method takes.
 */
data class ConversationGroupState (val groupList: u_2<List<String>>)
