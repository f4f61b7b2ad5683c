/*
 * Login failure callback for the room engine; it only logs the error code and message at level 2.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine

internal class LoginFailureAction(
    private val store: RoomEngineAutoLogin
) : (TUICommonDefine.Error, String) -> Unit {
    override fun invoke(code: TUICommonDefine.Error, msg: String) {
        // level 2: error
        store.logger.log(2, "Response: login room engine failed code=$code, msg=$msg")
    }
}
