package io.trtc.tuikit.atomicxcore.impl.view.live

/** The live a deprecated LiveCoreView's create/join request is for; a failed request clears it. */
class LiveCoreCallbackHandler {
    var liveId: String = ""
        private set

    fun onLiveIdChanged(liveId: String) {
        this.liveId = liveId
    }

    fun clearLive(liveId: String) {
        if (this.liveId == liveId) this.liveId = ""
    }
}
