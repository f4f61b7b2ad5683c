/*
 * Serves as a callback object that, when invoked with one GuestListener, reports a responded
 * application with true and a LiveUserInfo built from liveID, or from an empty string when liveID
 * is null.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.GuestListener
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

internal class GuestApplicationRespondedNotifier(private val liveID: String?) : Function1<GuestListener, Unit> {
    override fun invoke(listener: GuestListener) {
        listener.onGuestApplicationResponded(true, LiveUserInfo(liveID.orEmpty()))
    }
}
