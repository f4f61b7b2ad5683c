/*
 * Handles one page of reaction-user results from the IM SDK and reports once to the optional
 * completion handler. A page converts its users into profiles, appends them to the action store's
 * flow, and updates the store's cursor and has-more flag.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessageReactionUserResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.login.UserProfile

class MoreReactionUsersCallback(
    private val repository: MessageActionStoreImpl,
    private val handler: CompletionHandler?
) : V2TIMValueCallback<V2TIMMessageReactionUserResult> {

    override fun onSuccess(result: V2TIMMessageReactionUserResult?) {
        if (result != null) {
            // Saves the next sequence as the store's cursor for a later page request.
            repository.reactionCursor = result.nextSeq

            result.userInfoList?.let {
                if (it.isNotEmpty()) {
                    val users = it.map { userInfo ->
                        UserProfile(
                            userInfo.userID ?: "",
                            userInfo.nickName,
                            userInfo.faceUrl,
                        ).apply {
                            birthday = userInfo.birthday
                        }
                    }
                    // Appends to the existing list so earlier pages are kept. A null or empty user
                    // list leaves the flow unchanged.
                    repository.reactionUsersFlow.value = repository.reactionUsersFlow.value + users
                }
            }

            // Set even when the page returned no users.
            repository.hasMoreReactionUsersFlow.value = !result.isFinished
            handler?.onSuccess()
        } else {
            // A null result reports code 6017 and leaves the cursor, users and has-more flag
            // untouched.
            handler?.onFailure(
                6017,
                "Result is null"
            )
        }
    }

    override fun onError(code: Int, desc: String?) {
        handler?.onFailure(code, desc ?: "")
    }
}
