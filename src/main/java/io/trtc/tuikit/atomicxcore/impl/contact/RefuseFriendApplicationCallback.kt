/*
 * Completes a refuse-friend-application request. On success it drops the refused application from
 * the store's application list and notifies the handler; on error it only reports the failure.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.contact.FriendApplicationInfo

internal class RefuseFriendApplicationCallback(
    private val repository: ContactStoreImpl,
    private val handler: CompletionHandler?,
    private val applicationInfo: FriendApplicationInfo
) : V2TIMValueCallback<V2TIMFriendOperationResult> {

    /**
     * Entries are matched by applicationID, so every entry sharing that ID is removed.
     */
    override fun onSuccess(result: V2TIMFriendOperationResult?) {
        // Update state only after the callback succeeds
        repository.applicationListFlow.value =
            repository.applicationListFlow.value.filter { it.applicationID != applicationInfo.applicationID }

        handler?.onSuccess()
    }

    /**
     * A null desc is replaced with a fixed fallback message before it reaches the handler.
     */
    override fun onError(code: Int, desc: String?) {
        // Report the error without any state changes
        handler?.onFailure(code, desc ?: "Refuse friend application failed")
    }
}
