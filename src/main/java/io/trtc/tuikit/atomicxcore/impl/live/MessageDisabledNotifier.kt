/*
 * Function object telling a LiveAudienceListener that one user's messaging was disabled or
 * re-enabled; the user is rebuilt from the userID alone.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceListener
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

class MessageDisabledNotifier(private val userID: String, private val isDisable: Boolean) : (LiveAudienceListener) -> Unit {
    override fun invoke(listener: LiveAudienceListener) {
        listener.onAudienceMessageDisabled(audience = LiveUserInfo(userID), isDisabled = isDisable)
    }
}
