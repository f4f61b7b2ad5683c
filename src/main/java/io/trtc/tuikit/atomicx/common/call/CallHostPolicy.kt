/*
 * Forwards each call-policy query to an optional host-supplied delegate and falls back to
 * permissive defaults when none is set: boolean checks return true, acquire returns handle 0, and
 * runIfOwnedCall runs the action directly. Without a delegate, a termination request hangs up
 * through the shared CallStore. A revision counter exposed as a StateFlow lets observers react to
 * policy changes. rejectIfBlocked reads the active call and own participant state to choose
 * between rejecting, hanging up or doing nothing.
 */
package io.trtc.tuikit.atomicx.common.call

import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.jvm.Synchronized
import kotlin.jvm.Volatile

/**
 * Coordination point for embedding hosts. Hosts can register a [Delegate]; with no delegate,
 * every operation is permitted.
 */
object CallHostPolicy {

    interface Delegate {
        fun acquire(callId: String?): Long
        fun bind(handle: Long, callId: String): Boolean
        fun isAllowed(handle: Long): Boolean
        fun isOwnedCall(callId: String): Boolean
        fun canContinue(callId: String?): Boolean
        fun runIfOwnedCall(callId: String, action: Runnable): Boolean
        fun release(handle: Long)

        fun onCallIdle() {}

        fun requestTermination(handle: Long) {}

        fun canPrepare(): Boolean = true

        fun beginNativeRequest(requestId: Long): Boolean = true

        fun completeNativeRequest(requestId: Long, success: Boolean): Boolean = true
    }

    /**
     * Volatile, so a delegate set on one thread is seen by callers on other threads; each method
     * reads it once through its safe call.
     */
    @Volatile
    private var delegate: Delegate? = null
    /**
     * Starts at 0 and rises by one per notifyPolicyChanged, so every notification yields a new
     * value that StateFlow will emit.
     */
    private val ownershipRevision = MutableStateFlow(0L)
    val ownershipChanges: StateFlow<Long> = ownershipRevision

    @JvmStatic
    fun setDelegate(delegate: Delegate?) {
        this.delegate = delegate
    }

    @JvmStatic
    fun acquire(callId: String?): Long = delegate?.acquire(callId) ?: 0L

    @JvmStatic
    fun bind(handle: Long, callId: String): Boolean = delegate?.bind(handle, callId) ?: true

    @JvmStatic
    fun isAllowed(handle: Long): Boolean = delegate?.isAllowed(handle) ?: true

    @JvmStatic
    fun isOwnedCall(callId: String): Boolean = delegate?.isOwnedCall(callId) ?: true

    @JvmStatic
    fun canContinue(callId: String?): Boolean = delegate?.canContinue(callId) ?: true

    @JvmStatic
    fun runIfOwnedCall(callId: String, action: Runnable): Boolean =
        delegate?.runIfOwnedCall(callId, action) ?: run {
            action.run()
            true
        }

    @JvmStatic
    fun release(handle: Long) {
        delegate?.release(handle)
    }

    @JvmStatic
    fun onCallIdle() {
        delegate?.onCallIdle()
    }

    @JvmStatic
    fun requestTermination(handle: Long) {
        // The delegate call returns Unit, which is non-null, so hangup runs only when no delegate
        // is set.
        delegate?.requestTermination(handle) ?: CallStore.shared.hangup(null)
    }

    @JvmStatic
    fun canPrepare(): Boolean = delegate?.canPrepare() ?: true

    @JvmStatic
    fun beginNativeRequest(requestId: Long): Boolean = delegate?.beginNativeRequest(requestId) ?: true

    @JvmStatic
    fun completeNativeRequest(requestId: Long, success: Boolean): Boolean =
        delegate?.completeNativeRequest(requestId, success) ?: true

    @JvmStatic
    fun notifyOwnershipAvailable() = notifyPolicyChanged()

    @JvmStatic
    @Synchronized
    fun notifyPolicyChanged() {
        ownershipRevision.value = ownershipRevision.value + 1L
    }

    @JvmStatic
    fun rejectIfBlocked(): Boolean {
        val callStore = CallStore.shared
        val activeCall = callStore.observerState.activeCall.value
        // When the active call may continue, nothing is sent and false is returned.
        if (canContinue(activeCall.callId)) return false
        val selfInfo = callStore.observerState.selfInfo.value
        // A waiting participant who is not the inviter rejects; any other status except None hangs
        // up. True is returned even when status is None.
        if (selfInfo.status == CallParticipantStatus.Waiting && selfInfo.id != activeCall.inviterId) {
            callStore.reject(null)
        } else if (selfInfo.status != CallParticipantStatus.None) {
            callStore.hangup(null)
        }
        return true
    }
}
