/*
 * Waits for the given delay and then asks the friendship manager for the blacklist again, passing
 * a new BlacklistCallback that shares the continuation and counter, so only one caller ever
 * receives the final outcome.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay

internal class BlacklistRetryTask(
    private val delayMillis: Long,
    private val continuation: CancellableContinuation<Map<String, ContactInfo>>,
    private val store: ContactStoreImpl,
    private val retryCount: Ref.IntRef
) {
    suspend fun run() {
        delay(delayMillis)
        V2TIMManager.getFriendshipManager().getBlackList(
            BlacklistCallback(continuation, store, retryCount)
        )
    }
}
