/*
 * Carries the group IDs for a group member search; the list defaults to empty.
 */
package io.trtc.tuikit.atomicxcore.api.search

data class GroupMemberSearchFilter(
    var groupIDList: List<String> = listOf(),
)
