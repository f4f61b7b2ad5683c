/*
 * Starts a fresh member listing filtered by role, replacing the cached list with the first page
 * and recording the role and paging cursor for LoadMoreMembersAction.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.impl.common.OperationException

internal class LoadMembersByRoleAction(
    private val repository: GroupMemberStoreImpl,
    private val role: GroupMemberRole,
    private val handler: CompletionHandler?,
) {
    suspend operator fun invoke() {
        try {
            // Reset before fetching so load-more pages continue this role's listing.
            repository.sequence = 0L
            repository.currentRole = role
            val result = repository.fetchMemberList(role, 0L)
            // Keeps the first entry per userID.
            repository.memberList.value = result.distinctBy { it.userID }
            repository.muteAll.value = repository.sequence > 0
            handler?.onSuccess()
        } catch (e: OperationException) {
            handler?.onFailure(e.errorCode, e.errorMessage)
        }
    }
}
