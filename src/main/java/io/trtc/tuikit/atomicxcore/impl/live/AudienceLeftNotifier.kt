/*
 * Wraps one departed user's info as a function object that, when applied to a
 * LiveAudienceListener, reports that user's departure.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceListener
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

class AudienceLeftNotifier(private val userInfo: LiveUserInfo) :
    (LiveAudienceListener) -> Unit {
    override fun invoke(listener: LiveAudienceListener) {
        listener.onAudienceLeft(userInfo)
    }
}
