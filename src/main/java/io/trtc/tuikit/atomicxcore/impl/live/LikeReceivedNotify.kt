/*
 * Packages one like event so the registry can replay the same room id, count and sender to every
 * LikeListener it invokes.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.LikeListener
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

class LikeReceivedNotify(
    private val roomId: String,
    private val likeCount: Long,
    private val sender: LiveUserInfo
) : Function1<LikeListener, Unit> {
    override fun invoke(listener: LikeListener) {
        listener.onReceiveLikesMessage(roomId, likeCount, sender)
    }
}
