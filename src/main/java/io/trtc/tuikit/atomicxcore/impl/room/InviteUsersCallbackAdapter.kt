/*
 * Bridges the invite-users callback to the public handler, translating each per-key invitation
 * code into a RoomCallResult and passing errors through as a numeric code.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import io.trtc.tuikit.atomicxcore.api.room.CallUserToRoomCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.RoomCallResult

/**
 * RoomStoreImpl 的 InviteUsersCallback 适配器
 */
internal class InviteUsersCallbackAdapter(
    private val handler: CallUserToRoomCompletionHandler?
) : TUIConferenceInvitationManager.InviteUsersCallback {

    override fun onSuccess(result: Map<String, TUIConferenceInvitationManager.InvitationCode>) {
        // Keys are kept as they are; only the values are mapped, one for one.
        val mappedResult = result.mapValues { (_, code) ->
            when (code) {
                TUIConferenceInvitationManager.InvitationCode.SUCCESS -> RoomCallResult.SUCCESS
                TUIConferenceInvitationManager.InvitationCode.ALREADY_IN_INVITATION_LIST -> RoomCallResult.ALREADY_IN_CALLING
                // The when has no else, so it must cover every InvitationCode constant; adding one
                // to the enum would stop this from compiling until it is mapped.
                TUIConferenceInvitationManager.InvitationCode.ALREADY_IN_CONFERENCE -> RoomCallResult.ALREADY_IN_ROOM
            }
        }
        handler?.onSuccess(mappedResult)
    }

    /**
     * A null handler silently drops the failure.
     */
    override fun onError(error: TUICommonDefine.Error, message: String) {
        handler?.onFailure(error.value, message)
    }
}
