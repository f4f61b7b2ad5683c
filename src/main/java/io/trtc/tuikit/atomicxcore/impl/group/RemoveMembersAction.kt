/*
 * Fetches member info for the given user IDs, then on success removes those users from the
 * repository's cached member list, and reports to the optional handler.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import kotlinx.coroutines.flow.update

internal class RemoveMembersAction(
    private val repository: GroupMemberStoreImpl,
    private val userIDs: List<String>,
    private val handler: CompletionHandler?,
) {
    suspend operator fun invoke() {
        try {
            repository.fetchMembersInfo(userIDs)
            // Skipped when the fetch throws, leaving the cached list unchanged.
            repository.memberList.update { it.filterNot { member -> member.userID in userIDs } }
            handler?.onSuccess()
        } catch (e: OperationException) {
            handler?.onFailure(e.errorCode, e.errorMessage)
        }
    }
}
