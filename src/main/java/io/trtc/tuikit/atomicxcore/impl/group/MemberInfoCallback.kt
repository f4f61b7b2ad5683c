/*
 * Adapts an IM SDK member info callback to a suspended coroutine: errors resume it with an
 * OperationException, success maps members to GroupMember and resumes with the list.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import io.trtc.tuikit.atomicxcore.impl.contact.ContinuationErrorHelper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class MemberInfoCallback(
    private val repository: GroupMemberStoreImpl,
    private val continuation: CancellableContinuation<List<GroupMember>>,
) : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
    override fun onError(errorCode: Int, errorMessage: String?) {
        ContinuationErrorHelper.resumeWithError(OperationException(errorCode, errorMessage ?: ""), continuation)
    }

    override fun onSuccess(v2TIMGroupMemberInfoResult: V2TIMGroupMemberInfoResult?) {
        val result = v2TIMGroupMemberInfoResult
            ?.memberInfoList
            ?.map { GroupMemberStoreImpl.toGroupMember(it) }
            .orEmpty()
        // Set before resuming so the caller sees the new cursor; a null result or cursor gives 0,
        // which load-more treats as no further page.
        repository.sequence = v2TIMGroupMemberInfoResult?.nextSeq ?: 0L
        continuation.resume(result)
    }
}
