/*
 * Pairs an observable member list with a flag for further pages.
 */
package io.trtc.tuikit.atomicxcore.api.group

import kotlinx.coroutines.flow.StateFlow

data class GroupMemberState(
    val groupMemberList: StateFlow<List<GroupMember>>,
    val hasMoreGroupMembers: StateFlow<Boolean>
)
