/*
 * Completes a request to accept a friend application. On success the application leaves the
 * store's list before the caller is told. On error the SDK code is passed on, with a fixed message
 * if the SDK gave no description.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.contact.FriendApplicationInfo

internal class AcceptFriendApplicationCallback(
    private val owner: ContactStoreImpl,
    private val handler: CompletionHandler?,
    private val info: FriendApplicationInfo
) : V2TIMValueCallback<V2TIMFriendOperationResult> {

    override fun onSuccess(result: V2TIMFriendOperationResult?) {
        // Entries match on applicationID, which toFriendApplicationInfos fills from the sender's
        // userID.
        owner.applicationListFlow.value = owner.applicationListFlow.value.filter { it.applicationID != info.applicationID }
        handler?.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        handler?.onFailure(code, desc ?: "Accept friend application failed")
    }
}
