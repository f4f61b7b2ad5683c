/*
 * Ties room engine login to the shared login store. startAutoLogin logs the room engine in at once
 * if the store already reports LOGINED. It then starts a coroutine on the default dispatcher that
 * hands the store to LoginStatusWatcher to follow later status changes.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.login.LoginStatus
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.impl.common.CompletionCallback
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger
import io.trtc.tuikit.atomicxcore.impl.login.LoginStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal object RoomEngineAutoLogin {
    internal val logger = TuikitLogger("AtomicXCore-Live", "RoomEngineLogin")

    internal var engineListener: LoginParam? = null
    private var loginJob: Job? = null

    fun startAutoLogin() {
        logger.info("API: startAutoLogin called")

        // The cast assumes LoginStore.shared is a LoginStoreImpl; any other implementation throws
        // ClassCastException here.
        val loginStore = LoginStore.shared as LoginStoreImpl

        if(loginStore.loginState.loginStatus.value == LoginStatus.LOGINED){
            with(loginStore){
                logger.info("API: login room engine with userId=$userId")
                // The login result is only logged: a failure is not retried and not reported to
                // any caller.
                TUIRoomEngine.login(context, sdkAppID, userId, userSig, CompletionCallback(
                    onSuccessHandler = {
                        logger.info("RoomEngine.login success.")
                    },
                    onErrorHandler = { code, message ->
                        logger.error("RoomEngine.login failed. code=$code, message=$message")
                    }
                ))
            }
        }

        with(loginStore){
            // Cancelling the previous job before launching a new one keeps repeated startAutoLogin
            // calls from leaving several watchers running.
            loginJob?.cancel()
            loginJob = CoroutineScope(Dispatchers.Default).launch {
                autoLogin(
                    this@with
                )
            }
        }

    }

    /** Follows the login store: LOGINED logs the room engine in, UNLOGIN logs it out. */
    private suspend fun autoLogin(store: LoginStoreImpl) {
        LoginStatusWatcher(store, this).watch()
    }
}
