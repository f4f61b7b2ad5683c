/*
 * Loads every group the user has joined, converts each one through the store, and replaces the
 * store's whole group list before signalling success to the optional handler.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun FetchJoinedGroupListAction(
    store: GroupStoreImpl, handler: CompletionHandler?
) {
    try {
        val v2GroupList = suspendCancellableCoroutine<List<V2TIMGroupInfo>> { cont ->
            V2TIMManager.getGroupManager().getJoinedGroupList(JoinedGroupListCallback(cont))
        }
        val groups = v2GroupList.map { v2Group -> store.toGroupInfo(v2Group) }
        // Assignment discards the previous list wholesale rather than merging into it.
        store.groupListFlow.value = groups
        handler?.onSuccess()
    } catch (e: OperationException) {
        handler?.onFailure(e.code, e.desc)
    }
}
