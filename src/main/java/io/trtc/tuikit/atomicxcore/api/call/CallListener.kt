/*
 * A callback base class whose methods all have empty bodies, so a subclass overrides only the call
 * events it handles.
 */
package io.trtc.tuikit.atomicxcore.api.call

abstract class CallListener {
    open fun onCallReceived(callId: String, mediaType: CallMediaType, userData: String) {}
    open fun onCallStarted(callId: String, mediaType: CallMediaType) {}
    open fun onCallEnded(callId: String, mediaType: CallMediaType, reason: CallEndReason, userId: String) {}
    open fun onSuggestSwitchToCellular() {}
}
