/*
 * Function object that reports a call start to a CallListener with the stored media type and an
 * empty call id.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import io.trtc.tuikit.atomicxcore.api.call.CallListener
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType

internal class CallStartedNotifier(
    private val mediaType: CallMediaType
) : ((CallListener) -> Unit) {
    override fun invoke(it: CallListener) {
        it.onCallStarted("", mediaType)
    }
}
