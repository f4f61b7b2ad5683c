/*
 * Launches the picture-in-picture view's observers in one scope: self info and the active call
 * always, and speaker volumes only when the active call has several invitees or a chat group.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.pip

import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.view.ActiveCallValueHelper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class PipStartLambda(private val controller: CallPipView) {
    suspend operator fun invoke() {
        // invoke suspends until every launched observer completes, and cancelling the caller
        // cancels them all.
        coroutineScope {
            launch { controller.observeSelfInfo() }
            launch { controller.observeActiveCall() }
            val inviteeCount = ActiveCallValueHelper.getActiveCallValue(CallStore.Companion).inviteeIds.size
            val chatGroupId = ActiveCallValueHelper.getActiveCallValue(CallStore.Companion).chatGroupId
            // Speaker volumes are only observed for group calls
            if (inviteeCount > 1 || chatGroupId.isNotEmpty()) {
                launch { controller.observeSpeakerVolumes() }
            }
        }
    }
}
