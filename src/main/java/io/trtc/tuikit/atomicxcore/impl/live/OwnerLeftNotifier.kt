/*
 * Holds one user's info and, when applied to a LiveAudienceListener, reports that user through
 * onOwnerLeft.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceListener
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

class OwnerLeftNotifier(private val userInfo: LiveUserInfo) : Function1<LiveAudienceListener, Unit> {
    override fun invoke(listener: LiveAudienceListener) {
        listener.onOwnerLeft(userInfo)
    }
}
