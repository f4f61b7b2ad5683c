package io.trtc.tuikit.atomicxcore.impl.ai

import com.tencent.trtc.TRTCCloudListener

/**
 * The store's TRTC listener: the transcript belongs to the room, so leaving the room clears it.
 */
internal class TrtcCloudListenerImpl(private val manager: AiTranscriberStoreImpl) : TRTCCloudListener() {
    override fun onExitRoom(reason: Int) {
        manager.transcriberStateFlow.value = emptyList()
    }
}
