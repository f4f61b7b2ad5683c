/*
 * Suspends for the given delay, then requests the group application list again with a new callback
 * that shares the same retry counter.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun DelayedApplicationListFetch(
    delayMillis: Long, store: GroupStoreImpl, handler: CompletionHandler?, retryCount: Ref.IntRef
) {
    delay(delayMillis)
    V2TIMManager.getGroupManager().getGroupApplicationList(
        FetchApplicationListCallback(store, handler, retryCount)
    )
}
