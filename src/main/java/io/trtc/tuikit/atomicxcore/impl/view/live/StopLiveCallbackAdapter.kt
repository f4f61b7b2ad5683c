/*
 * Adapts a stop-live completion to an optional TUILiveListManager.StopLiveCallback. On success it
 * passes the statistics data through, and on failure it converts the integer code to
 * TUICommonDefine.Error. A null callback ignores both.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager

import io.trtc.tuikit.atomicxcore.api.live.StopLiveCompletionHandler

class StopLiveCallbackAdapter(
    private val callback: TUILiveListManager.StopLiveCallback?,
) : StopLiveCompletionHandler {
    override fun onSuccess(statisticsData: TUILiveListManager.LiveStatisticsData) {
        callback?.onSuccess(statisticsData)
    }

    override fun onFailure(code: Int, desc: String) {
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }
}
