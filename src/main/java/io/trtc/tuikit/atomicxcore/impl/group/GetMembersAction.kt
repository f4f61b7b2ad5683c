/*
 * Fetches member info for the given user IDs through the repository and reports the result, or the
 * OperationException's code and message, to the handler.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.group.MembersInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.OperationException

internal class GetMembersAction(
    private val repository: GroupMemberStoreImpl,
    private val userIDs: List<String>,
    private val handler: MembersInfoCompletionHandler,
) {
    suspend operator fun invoke() {
        try {
            val members = repository.fetchMembersInfo(userIDs)
            handler.onSuccess(members)
        } catch (e: OperationException) {
            handler.onFailure(e.errorCode, e.errorMessage)
        }
    }
}
