/*
 * A sealed event type whose only case wraps a received Barrage, so a when over it can be
 * exhaustive.
 */
package io.trtc.tuikit.atomicxcore.api.barrage

sealed class CustomMessageEvent {

    data class CustomMessageReceived(val barrage: Barrage) : CustomMessageEvent()
}
