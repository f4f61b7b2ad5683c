package io.trtc.tuikit.atomicxcore.impl.view.call.float_

import android.view.View
import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.view.ActiveCallValueHelper
import kotlinx.coroutines.flow.FlowCollector

// Switches a video call to the video layout once the call has been accepted
internal class ParticipantVideoCollector(val owner: FloatCallView) : FlowCollector<CallParticipantInfo> {
    override suspend fun emit(value: CallParticipantInfo) {
        // The cast throws if the active call value is not a CallInfo. Audio calls keep the avatar
        // layout.
        if ((ActiveCallValueHelper.getActiveCallValue(CallStore.Companion) as CallInfo).mediaType == CallMediaType.Audio) {
            return
        }
        if (value.status != CallParticipantStatus.Accept) {
            return
        }
        // Only switch once, while the small video container is still hidden
        if (owner.smallVideoContainer.visibility != View.GONE) {
            return
        }
        owner.setAvatarVisible(false)
        // The local view goes small and the remote view goes big.
        owner.setupSmallVideoView(owner.localView)
        owner.setupBigVideoView(owner.remoteView)
        owner.imageBackground.visibility = View.GONE
    }
}
