/*
 * Bridges a live-info completion to the engine's live-info callback. Each outcome first updates
 * the view, then reaches the optional caller callback in engine types.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager

import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDeprecated
import io.trtc.tuikit.atomicxcore.impl.live.LiveInfoConverter

internal class LiveInfoCallbackHandler(
    private val liveView: LiveCoreViewDeprecated,
    private val callback: TUILiveListManager.LiveInfoCallback?
) : LiveInfoCompletionHandler {

    override fun onSuccess(liveInfo: LiveInfo) {
        // The view's state takes the new info before the caller hears of it; a null callback only
        // skips that notification.
        liveView.coreStateProvider.applyLiveInfo(liveInfo)
        callback?.onSuccess(LiveInfoConverter.convert(liveInfo))
    }

    override fun onFailure(code: Int, desc: String) {
        // A failure clears the view's live by its ID before the caller gets the engine error built
        // from the code.
        liveView.callbackHandler.clearLive(liveView.liveID)
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }
}
