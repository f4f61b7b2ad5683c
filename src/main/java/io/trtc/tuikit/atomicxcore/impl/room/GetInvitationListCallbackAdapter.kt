/*
 * Bridges the invitation-list callback to the public handler, converting each invitation into a
 * RoomCall and passing errors through as a numeric code.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomCall
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler

/**
 * RoomStoreImpl 的 GetInvitationListCallback 适配器
 */
internal class GetInvitationListCallbackAdapter(
    private val handler: ListResultCompletionHandler<RoomCall>?
) : TUIConferenceInvitationManager.GetInvitationListCallback {

    override fun onSuccess(result: TUIConferenceInvitationManager.InvitationListResult) {
        val invitations = result.invitationList.map { RoomConverter.toRoomCall(it) }
        // The page cursor is passed on unchanged for the caller's next fetch; a null handler drops
        // the result.
        handler?.onSuccess(invitations, result.cursor)
    }

    /**
     * Only the error's numeric value and message reach the handler.
     */
    override fun onError(error: TUICommonDefine.Error, message: String) {
        handler?.onFailure(error.value, message)
    }
}
