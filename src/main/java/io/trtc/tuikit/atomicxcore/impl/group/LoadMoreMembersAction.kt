/*
 * Appends the next member page for the role and cursor left by the previous load and reports to
 * the optional handler.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.OperationException

internal class LoadMoreMembersAction(
    private val repository: GroupMemberStoreImpl,
    private val handler: CompletionHandler?,
) {
    suspend operator fun invoke() {
        // A cursor of zero or less means no further page; fail with 6017 without fetching.
        if (repository.sequence <= 0L) {
            handler?.onFailure(6017, "No more group members")
            return
        }
        try {
            val role = repository.currentRole
            val sequence = repository.sequence
            val result = repository.fetchMemberList(role, sequence)
            // distinctBy keeps existing entries over new duplicates.
            repository.memberList.value = (repository.memberList.value + result).distinctBy { it.userID }
            repository.muteAll.value = repository.sequence > 0
            handler?.onSuccess()
        } catch (e: OperationException) {
            handler?.onFailure(e.errorCode, e.errorMessage)
        }
    }
}
