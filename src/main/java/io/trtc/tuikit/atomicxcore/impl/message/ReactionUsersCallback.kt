/*
 * Stores one page of users who added a reaction into the action store. It saves the cursor for the
 * next page, replaces the published user list with this page, and sets the has-more flag from the
 * result's finished mark before reporting success.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessageReactionUserResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.login.UserProfile

/**
 * 内部回调类：实现 V2TIMValueCallback<V2TIMMessageReactionUserResult> 接口
 */
internal class ReactionUsersCallback(
    private val store: MessageActionStoreImpl,
    private val handler: CompletionHandler?
) : V2TIMValueCallback<V2TIMMessageReactionUserResult> {
    override fun onSuccess(v2TIMMessageReactionUserResult: V2TIMMessageReactionUserResult?) {
        if (v2TIMMessageReactionUserResult != null) {
            // nextSeq is kept in reactionCursor before the page is mapped, so it is stored even
            // when the user list is empty.
            store.reactionCursor = v2TIMMessageReactionUserResult.nextSeq
            val users = v2TIMMessageReactionUserResult.userInfoList?.map { imUser ->
                UserProfile(
                    userID = imUser.userID ?: "",
                    nickname = imUser.nickName,
                    avatarURL = imUser.faceUrl
                ).apply {
                    birthday = imUser.birthday
                }
            } ?: emptyList()
            
            // Each page replaces the previous one in the flow rather than adding to it.
            store.reactionUsersFlow.value = users
            store.hasMoreReactionUsersFlow.value = !v2TIMMessageReactionUserResult.isFinished
            
            handler?.onSuccess()
        } else {
            // A null result is reported as a failure with code 6017, and the cursor, users and
            // flag keep their earlier values.
            handler?.onFailure(6017, "Result is null")
        }
    }

    override fun onError(code: Int, desc: String?) {
        handler?.onFailure(code, desc ?: "")
    }
}
