/*
 * Bridges the group manager's group-info callback to a suspended coroutine. Success resumes it
 * with converted GroupInfo values; an error resumes it through ContinuationErrorHelper with an
 * OperationException, which the calling action catches.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.group.GroupInfo
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import io.trtc.tuikit.atomicxcore.impl.contact.ContinuationErrorHelper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class GroupsInfoCallback(
    private val continuation: CancellableContinuation<List<GroupInfo>>,
    private val store: GroupStoreImpl,
) : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {

    override fun onSuccess(resultList: List<V2TIMGroupInfoResult>) {
        // Entries with a nonzero result code are dropped, so one bad ID shortens the list instead
        // of failing the call.
        continuation.resume(resultList.filter { it.resultCode == 0 }
            .map { store.toGroupInfo(it.groupInfo) }.toList())
    }

    override fun onError(code: Int, desc: String?) {
        ContinuationErrorHelper.resumeWithError(OperationException(code, desc ?: ""), continuation)
    }
}
