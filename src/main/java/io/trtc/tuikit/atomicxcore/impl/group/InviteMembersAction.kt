/*
 * Invites users to the group, then fetches their member info through the repository, and reports
 * to the optional handler.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.OperationException

internal class InviteMembersAction(
    private val repository: GroupMemberStoreImpl,
    private val members: List<String>,
    private val handler: CompletionHandler?,
) {
    suspend operator fun invoke() {
        try {
            repository.inviteMembers(members)
            // Runs only after the invite succeeds; a failure here still reaches onFailure.
            repository.fetchMembersInfo(members)
            handler?.onSuccess()
        } catch (e: OperationException) {
            handler?.onFailure(e.errorCode, e.errorMessage)
        }
    }
}
