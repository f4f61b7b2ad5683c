/*
 * Forwards the stored LiveUserInfo to the onAudienceJoined callback of any LiveAudienceListener it
 * is applied to.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceListener
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

class AudienceJoinedNotifier(
    private val info: LiveUserInfo
) : (LiveAudienceListener) -> Unit {
    override fun invoke(listener: LiveAudienceListener) {
        listener.onAudienceJoined(info)
    }
}
