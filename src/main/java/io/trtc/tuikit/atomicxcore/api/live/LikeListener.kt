/*
 * Subclasses override onReceiveLikesMessage; the default body ignores the event.
 */
package io.trtc.tuikit.atomicxcore.api.live

abstract class LikeListener {
    open fun onReceiveLikesMessage(liveID: String, totalLikesReceived: Long, sender: LiveUserInfo) {}
}
