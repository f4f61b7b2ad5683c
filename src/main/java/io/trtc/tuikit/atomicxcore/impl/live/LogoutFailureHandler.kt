/*
 * Failure hook for the engine logout issued on UNLOGIN; it only logs the error code and message
 * and changes no state.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine

internal class LogoutFailureHandler(private val store: RoomEngineAutoLogin) : Function2<TUICommonDefine.Error, String, Unit> {
    override fun invoke(code: TUICommonDefine.Error, msg: String) {
        store.logger.logWithLevel(2, "Response: logout room engine failed code=$code, msg=$msg")
    }
}
