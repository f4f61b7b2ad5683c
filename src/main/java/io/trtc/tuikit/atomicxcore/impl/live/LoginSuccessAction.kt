/*
 * Success callback for a room-engine login: it logs the success, then stores the credentials it
 * was built with on the login store as a LoginParam.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import android.content.Context
import io.trtc.tuikit.atomicxcore.impl.ai.AILogHelper

internal class LoginSuccessAction(
    private val loginStore: RoomEngineAutoLogin,
    private val sdkAppId: Int,
    private val userId: String,
    private val userSig: String,
    private val context: Context?,
) : () -> Unit {
    override fun invoke() {
        AILogHelper.log(
            loginStore.logger,
            "Response: login room engine success",
            "message",
            0,
            "Response: login room engine success"
        )
        // Replaces engineListener with a LoginParam built from the constructor values, so a later
        // success overwrites an earlier one.
        loginStore.engineListener = LoginParam(
            sdkAppId = sdkAppId,
            userId = userId,
            userSig = userSig,
            context = context
        )
    }
}
