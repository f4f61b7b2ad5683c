/*
 * Loads the requested attributes of one group and merges them into the matching entry of the
 * store's group list, then reports the outcome to the optional handler.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun FetchGroupAttributesAction(
    store: GroupStoreImpl, groupId: String, keys: List<String>, handler: CompletionHandler?
) {
    try {
        // Suspends until GroupAttributesCallback resumes; an OperationException thrown here skips
        // the store update and goes to onFailure.
        val attributes = suspendCancellableCoroutine<Map<String, String>> { cont ->
            V2TIMManager.getGroupManager()
                .getGroupAttributes(groupId, keys, GroupAttributesCallback(cont))
        }

        store.groupListFlow.update { groupInfoList ->
            groupInfoList.map { groupInfo ->
                if (groupInfo.groupID == groupId) {
                    // The whole attribute map is replaced; other groups, or an absent group, leave
                    // the list unchanged.
                    groupInfo.copy(groupAttributes = attributes)
                } else {
                    groupInfo
                }
            }
        }

        handler?.onSuccess()
    } catch (e: OperationException) {
        handler?.onFailure(e.code, e.desc)
    }
}
