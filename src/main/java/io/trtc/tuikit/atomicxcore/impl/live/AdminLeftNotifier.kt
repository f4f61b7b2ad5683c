/*
 * Wraps one user's info as a callable that, applied to a LiveAudienceListener, reports that user
 * through onAdminLeft.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceListener
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

class AdminLeftNotifier(private val userInfo: LiveUserInfo) : Function1<LiveAudienceListener, Unit> {
    override fun invoke(listener: LiveAudienceListener) {
        listener.onAdminLeft(userInfo)
    }
}
