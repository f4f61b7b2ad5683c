/*
 * Function object that tells a CallListener a call has started as audio, passing the call id given
 * at construction.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import io.trtc.tuikit.atomicxcore.api.call.CallListener
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType

internal class AudioCallStartedNotifier(
    private val callId: String
) : ((CallListener) -> Unit) {
    override fun invoke(it: CallListener) {
        it.onCallStarted(callId, CallMediaType.Audio)
    }
}
