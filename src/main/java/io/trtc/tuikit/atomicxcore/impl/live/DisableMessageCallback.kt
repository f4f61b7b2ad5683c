/*
 * Handles the room engine's reply to a request that mutes or unmutes one user's messages. On
 * failure it logs the error and forwards its code, using FAILED when the code is absent and an
 * empty message when none is given. On success it updates the store's banned user list and then
 * tells the caller.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import kotlinx.coroutines.flow.update

internal class DisableMessageCallback(
    private val store: LiveAudienceStoreImpl,
    private val userID: String?,
    private val completionHandler: CompletionHandler?,
    private val isDisable: Boolean
) : TUIRoomDefine.ActionCallback {
    override fun onError(error: TUICommonDefine.Error?, message: String?) {
        store.logger.error("Response: disableSendingMessageByAdmin failed code=${error?.value}, message=$message")
        completionHandler?.onFailure(error?.value ?: TUICommonDefine.Error.FAILED.value, message ?: "")
    }

    override fun onSuccess() {
        store.logger.info("Response: disableSendingMessageByAdmin success")
        // A null userID skips the list change, but success is still reported.
        userID?.let {
            if (isDisable) {
                // Adding only when no entry has this userID keeps the banned list free of
                // duplicates if the same user is disabled twice.
                if (store.bannedUserList.value.find { it.userID == userID } == null) {
                    val newList = store.bannedUserList.value.toMutableList().apply {
                        add(LiveUserInfo(userID = userID))
                    }
                    store.bannedUserList.value = newList
                }
            } else {
                store.bannedUserList.update { list ->
                    list.filter { userInfo ->
                        userInfo.userID != userID
                    }.toMutableList()
                }
            }
        }
        completionHandler?.onSuccess()
    }
}
