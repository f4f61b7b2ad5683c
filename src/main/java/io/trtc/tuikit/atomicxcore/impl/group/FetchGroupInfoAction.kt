/*
 * Fetches info for several groups by suspending on the group manager's callback, then hands the
 * resulting GroupInfo list, or the failure code and description, to the required handler; the
 * store is only used for conversion.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.group.GroupInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun FetchGroupInfoAction(
    store: GroupStoreImpl, groupIds: List<String>, handler: GroupInfoCompletionHandler
) {
    try {
        val groupInfos = suspendCancellableCoroutine<List<GroupInfo>> { cont ->
            V2TIMManager.getGroupManager().getGroupsInfo(groupIds, GroupsInfoCallback(cont, store))
        }
        handler.onSuccess(groupInfos)
    } catch (e: OperationException) {
        handler.onFailure(e.code, e.desc)
    }
}
