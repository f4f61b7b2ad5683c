/*
 * Completion handler whose success marks the microphone as unmuted. On success it first writes
 * false to isMicrophoneMuted in the core view's shared media state, then notifies the optional
 * callback. A failure leaves that state untouched and only forwards the converted error.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDeprecated

class MicrophoneMuteCompletion(private val coreView: LiveCoreViewDeprecated,
                                  private val callback: TUIRoomDefine.ActionCallback?) : CompletionHandler {
    override fun onSuccess() {
        (coreView.coreStateProvider.coreState.mediaState.isMicrophoneMuted as MutableLiveData<Boolean>).value = false
        callback?.onSuccess()
    }

    override fun onFailure(code: Int, desc: String) {
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }
}
