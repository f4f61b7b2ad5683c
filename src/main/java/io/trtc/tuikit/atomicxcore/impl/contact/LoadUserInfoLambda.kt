/*
 * Runs the contact load in a nested coroutineScope, so the whole concurrent load finishes or fails
 * as one unit. An OperationException goes to handler.onFailure with its code and message, and
 * other exceptions propagate.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.contact.UserInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal suspend fun CoroutineScope.loadUserInfoLambda(
    handler: UserInfoCompletionHandler,
    repository: ContactStoreImpl,
    userIds: List<String>,
) {
    try {
        coroutineScope {
            loadContactInfoLambda(handler, repository, userIds)
        }
    } catch (e: OperationException) {
        handler.onFailure(e.code, e.message)
    }
}
