/*
 * Collects the login manager's loginStatus into a new LoginStatusCollector, suspending the caller
 * for as long as collection runs.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.impl.login.LoginConfig

internal class LoginStatusWatcher(
    private val loginStore: LoginConfig,
    private val manager: RoomEngineAutoLogin
) {
    suspend fun watch() {
        loginStore.loginManager.loginStatus.collect(LoginStatusCollector(manager, loginStore))
    }
}
