/*
 * Runs the store's suspending owner transfer and reports the result to the optional handler. Only
 * OperationException becomes onFailure; any other exception propagates to the caller.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.OperationException

internal suspend fun transferGroupOwnerAndNotify(store: GroupStoreImpl, groupID: String, newOwnerID: String, handler: CompletionHandler?) {
    try {
        store.transferGroupOwnerSuspend(groupID, newOwnerID)
        handler?.onSuccess()
    } catch (e: OperationException) {
        handler?.onFailure(e.code, e.message)
    }
}
