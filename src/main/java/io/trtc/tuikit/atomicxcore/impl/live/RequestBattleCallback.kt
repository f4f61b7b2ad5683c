/*
 * Receives the engine's answer to requestBattle and turns it into API types for the caller's
 * optional BattleRequestCallback. A failure passes on the error's integer value and its message. A
 * success builds an API BattleInfo and a map from user ID to integer code. Neither path writes to
 * the store's flows; the store is used only for its logger.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.live.BattleConfig
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.BattleRequestCallback

class RequestBattleCallback(
    private val store: BattleStoreImpl,
    private val callback: BattleRequestCallback?
) : TUILiveBattleManager.BattleRequestCallback {
    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.logWithLevel(2, "Response: requestBattle failed code=${error.value}, message=$message")
        callback?.onError(error.value, message)
    }

    override fun onSuccess(
        battleInfo: TUILiveBattleManager.BattleInfo,
        codeMap: Map<String, TUILiveBattleManager.BattleCode>
    ) {
        store.logger.logWithLevel(0, "Response: requestBattle success")
        // Convert each user's engine battle code to its integer value
        val codeMapConverted = codeMap.entries.associate { (userId, battleCode) ->
            userId to battleCode.value
        }
        // BattleInfo, including its config, is rebuilt field by field so the caller receives API
        // objects rather than engine ones. When callback is null, the converted values are
        // computed and then dropped after logging.
        callback?.onSuccess(BattleInfo(
            battleID = battleInfo.battleId,
            config = BattleConfig(
                duration = battleInfo.config.duration,
                needResponse = battleInfo.config.needResponse,
                extensionInfo = battleInfo.config.extensionInfo
            ),
            startTime = battleInfo.startTime,
            endTime = battleInfo.endTime
        ), codeMapConverted)
    }
}
