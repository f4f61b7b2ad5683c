/*
 * Tells whether a user id is the inviter of the shared store's active call.
 */
package io.trtc.tuikit.atomicx.callview.core.common.utils

import io.trtc.tuikit.atomicxcore.api.call.CallStore

object CallUtils {

    fun isCaller(userId: String): Boolean {
        return CallStore.shared.observerState.activeCall.value.inviterId == userId
    }
}
