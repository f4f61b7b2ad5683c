/*
 * Adapts a stop-live completion to a plain ActionCallback, which has no parameter for results, so
 * the LiveStatisticsData delivered on success is dropped. Failure codes are turned into
 * TUICommonDefine.Error before forwarding.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.live.StopLiveCompletionHandler

class StopLiveActionAdapter(
    private val callback: TUIRoomDefine.ActionCallback?,
) : StopLiveCompletionHandler {
    override fun onSuccess(statisticsData: TUILiveListManager.LiveStatisticsData) {
        callback?.onSuccess()
    }

    override fun onFailure(code: Int, desc: String) {
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }
}
