/*
 * Reacts to like messages from the gift manager by storing the reported count in the owning
 * LikeStoreImpl's state, logging, and notifying that store's registered LikeListeners.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.impl.ai.AILogHelper

internal class LikeGiftObserver(private val owner: LikeStoreImpl) : TUILiveGiftManager.Observer() {

    override fun onReceiveLikesMessage(roomID: String, likeCount: Long, sender: TUIRoomDefine.UserInfo) {
        // The incoming count replaces the stored one rather than being added to it.
        owner.likeCountFlow.value = likeCount
        val senderInfo = sender.toLiveUserInfo()
        AILogHelper.log(
            owner.logger,
            "Listener: onReceiveLikesMessage called",
            "message",
            0,
            "Listener: onReceiveLikesMessage called"
        )

        owner.listenerRegistry.forEachAlive(LikeReceivedNotify(roomID, likeCount, senderInfo))
    }
}
