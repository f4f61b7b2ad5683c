/*
 * Turns the result of a blacklist request into the value awaited by a suspended coroutine. On
 * success, every returned friend becomes a ContactInfo flagged as blacklisted, keyed by userID.
 * Error code 6015 schedules a BlacklistRetryTask on the store's scope, which shares the same
 * continuation and retry counter. Any other error resumes the caller with an OperationException.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch

internal class BlacklistCallback(
    private val continuation: CancellableContinuation<Map<String, ContactInfo>>,
    private val store: ContactStoreImpl,
    private val retryCount: Ref.IntRef
) : V2TIMValueCallback<List<V2TIMFriendInfo>> {

    override fun onSuccess(result: List<V2TIMFriendInfo>?) {
        val contactList = result?.map { thirdPartyInfo ->
            ContactStoreImpl.toContactInfo(thirdPartyInfo).apply {
                isInBlacklist = true
            }
        } ?: emptyList()
        // A null result gives an empty map, and if a userID repeats, the last entry wins.
        val blackListMap = contactList.associateBy { it.userID }
        continuation.resume(blackListMap)
    }

    override fun onError(code: Int, desc: String?) {
        if (code == 6015) {
            // Retry after a delay that grows with each attempt, capped at 50 ms.
            val delayMillis = (10L + retryCount.element * 5L).coerceAtMost(50L)
            // The counter is bumped after the delay is computed, so retries wait 10, 15, 20 ms and
            // so on, reaching the 50 ms cap on the ninth attempt.
            retryCount.element++
            store.scope.launch {
                BlacklistRetryTask(delayMillis, continuation, store, retryCount).run()
            }
        } else {
            continuation.resumeWithException(OperationException(code, desc))
        }
    }
}
