/*
 * Keeps the room engine's login in step with the login status that LoginStatusWatcher feeds in. On
 * LOGINED it logs the engine in with the sdkAppID, userId, userSig and context it reads from
 * LoginConfig at that moment. It skips that login when manager.engineListener already holds the
 * same sdkAppID, userId and userSig. On UNLOGIN it logs the engine out if a listener is present
 * and then clears it. Any other status is ignored.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.login.LoginStatus
import io.trtc.tuikit.atomicxcore.impl.login.LoginConfig
import io.trtc.tuikit.atomicxcore.impl.common.CompletionCallback
import kotlinx.coroutines.flow.FlowCollector

internal class LoginStatusCollector(
    private val manager: RoomEngineAutoLogin,
    private val loginStore: LoginConfig
) : FlowCollector<LoginStatus> {
    override suspend fun emit(value: LoginStatus) {
        val status = value
        manager.logger.logWithLevel(0, "Listener: loginStatus changed to $status")
        when (status) {
            LoginStatus.LOGINED -> {
                val existingListener = manager.engineListener
                val sdkAppID = loginStore.sdkAppID
                val userId = loginStore.userId
                val userSig = loginStore.userSig
                val context = loginStore.context
                // Skip the room engine login when it is already logged in with the same credentials
                val isSameUser = existingListener != null &&
                    existingListener.sdkAppId == sdkAppID &&
                    existingListener.userId == userId &&
                    existingListener.userSig == userSig
                // isSameUser is false whenever engineListener is null, so the first LOGINED, or
                // one after an UNLOGIN, always issues a login.
                if (!isSameUser) {
                    manager.logger.logWithLevel(0, "API: login room engine with userId=$userId")
                    TUIRoomEngine.login(context, sdkAppID, userId, userSig, CompletionCallback(
                        null,
                        LoginSuccessAction(manager, sdkAppID, userId, userSig, context),
                        LoginFailureAction(manager),
                        1
                    ))
                }
            }
            LoginStatus.UNLOGIN -> {
                val existingListener = manager.engineListener
                if (existingListener != null) {
                    manager.logger.logWithLevel(0, "API: logout room engine")
                    TUIRoomEngine.logout(CompletionCallback(
                        null,
                        LogoutSuccessAction(manager),
                        LogoutFailureHandler(manager),
                        1
                    ))
                    // Cleared right after logout is issued, not in its callbacks, so the listener
                    // is gone even if logout later fails, and the next LOGINED logs in again.
                    manager.engineListener = null
                }
            }
            else -> {}
        }
    }
}
