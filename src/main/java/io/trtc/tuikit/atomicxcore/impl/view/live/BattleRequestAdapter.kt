package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.BattleRequestCallback
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine

/**
 * Adapts the new [BattleRequestCallback] to the legacy [LiveCoreViewDefine.BattleRequestCallback].
 * On success, only the users whose result code is 0 are passed on.
 */
internal class BattleRequestAdapter(
    private val callback: LiveCoreViewDefine.BattleRequestCallback?
) : BattleRequestCallback {

    /**
     * A user counts as successful only when its code is exactly 0; for example {a=0, b=1, c=0}
     * yields [a, c].
     */
    override fun onSuccess(battleInfo: BattleInfo, resultMap: Map<String, Int>) {
        val successUserIds = resultMap.mapNotNull { (userId, value) ->
            if (value == 0) userId else null
        }
        // An empty or all-nonzero resultMap still reports success, with an empty list.
        callback?.onSuccess(battleInfo.battleID, successUserIds)
    }

    override fun onError(errorCode: Int, message: String) {
        // A null callback drops the error.
        callback?.onError(TUICommonDefine.Error.fromInt(errorCode), message)
    }
}
