/*
 * Runs media permission requests for the current call on a full-screen activity and reports the
 * outcome through onReady or onPermissionDenied. request() records the call ID and self user ID in
 * a pending Request. The permission callbacks mark it granted or flag it for a recheck, and
 * resumePendingRequest() then completes it once the activity is resumed. isCurrent() discards a
 * request as soon as the activity, the call or the self participant no longer match it.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view

import android.Manifest
import androidx.lifecycle.Lifecycle
import com.tencent.qcloud.tuikit.tuicallkit.common.utils.PermissionRequest
import com.trtc.tuikit.common.FullScreenActivity
import io.trtc.tuikit.atomicx.common.call.CallHostPolicy
import io.trtc.tuikit.atomicx.common.permission.PermissionCallback
import io.trtc.tuikit.atomicx.common.permission.PermissionRequester
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore

internal class CallPermissionCoordinator(
    private val activity: FullScreenActivity,
    private val onReady: (Boolean) -> Unit,
    private val onPermissionDenied: () -> Unit,
) {
    /**
     * Records which call and user a request belongs to. The callbacks set granted and
     * checkOnResume, and resumePendingRequest reads them.
     */
    private class Request(
        val callId: String,
        val userId: String,
        val acceptCall: Boolean,
    ) {
        var granted: Boolean = false
        var checkOnResume: Boolean = false
    }

    private var pendingRequest: Request? = null

    private fun hasMediaPermissions(): Boolean {
        if (!PermissionRequester.newInstance(Manifest.permission.RECORD_AUDIO).has()) {
            return false
        }
        return CallStore.shared.observerState.activeCall.value.mediaType !=
            CallMediaType.Video || PermissionRequester.newInstance(Manifest.permission.CAMERA).has()
    }

    /**
     * Valid only while this exact object is still pending (identity, not equality), the activity
     * is alive, and the store shows the same self ID with a non-None status and the same call ID.
     */
    private fun isCurrent(request: Request): Boolean {
        val state = CallStore.shared.observerState
        return pendingRequest === request &&
            !activity.isFinishing &&
            !activity.isDestroyed &&
            state.selfInfo.value.id == request.userId &&
            state.selfInfo.value.status != CallParticipantStatus.None &&
            state.activeCall.value.callId == request.callId
    }

    fun invalidate() {
        pendingRequest = null
    }

    fun request(acceptCall: Boolean) {
        if (activity.isFinishing || activity.isDestroyed ||
            !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        ) {
            return
        }

        val pending = pendingRequest
        // Ignores a repeat call while a live request still awaits its callback. A request flagged
        // checkOnResume is replaced instead.
        if (pending != null && isCurrent(pending) && !pending.checkOnResume) return
        invalidate()

        val state = CallStore.shared.observerState
        if (state.selfInfo.value.status == CallParticipantStatus.None) return
        // When this returns true, the activity is finished and no permissions are asked.
        if (CallHostPolicy.rejectIfBlocked()) {
            activity.finish()
            return
        }
        val request = Request(
            callId = state.activeCall.value.callId,
            userId = state.selfInfo.value.id,
            acceptCall = acceptCall,
        )
        pendingRequest = request

        PermissionRequest.requestPermissions(
            activity = activity,
            callMediaType = state.activeCall.value.mediaType,
            callback = object : PermissionCallback() {
                override fun onGranted() {
                    if (!isCurrent(request)) return
                    request.granted = true
                    resumePendingRequest()
                }

                override fun onDenied() {
                    if (!isCurrent(request)) return
                    invalidate()
                    onPermissionDenied()
                }

                override fun onRequesting() {
                    if (isCurrent(request)) request.checkOnResume = true
                }
            },
            permissionActivityClass = CallPermissionActivity::class.java,
        )
    }

    /**
     * Returns false only when nothing is pending. True means the request was completed, dropped,
     * or left waiting for RESUMED.
     */
    fun resumePendingRequest(): Boolean {
        val request = pendingRequest ?: return false
        if (!isCurrent(request)) {
            invalidate()
            return true
        }
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return true
        if (CallHostPolicy.rejectIfBlocked()) {
            invalidate()
            activity.finish()
            return true
        }

        if (request.granted) {
            invalidate()
            onReady(request.acceptCall)
        } else if (request.checkOnResume) {
            invalidate()
            if (hasMediaPermissions()) this.request(request.acceptCall) else onPermissionDenied()
        }
        return true
    }
}
