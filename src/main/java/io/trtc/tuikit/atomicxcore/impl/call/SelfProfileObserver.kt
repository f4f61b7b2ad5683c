package io.trtc.tuikit.atomicxcore.impl.call

import io.trtc.tuikit.atomicxcore.api.login.LoginStore

/**
 * Keeps selfInfoFlow in step with the login profile through SelfProfileCollector.
 */
internal class SelfProfileObserver(
    private val store: CallStoreImpl,
) {

    // Collects the logged-in user's profile for as long as the calling coroutine lives.
    suspend fun observe() {
        LoginStore.shared.loginState.loginUserInfo.collect(SelfProfileCollector(store))
    }
}
