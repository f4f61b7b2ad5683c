/*
 * Bridges the shared login store to a hybrid layer by emitting events through the inherited
 * dispatchEvent. dispatchCurrentState sends a one-off snapshot for the requested key name, while
 * startObserving launches two main-thread collectors that push each status or user-info change.
 * User info goes out as a Gson JSON string, or the literal "null" when absent.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginDispatcher(
    eventEmitter: (String, String) -> Unit
) : Dispatcher(eventEmitter) {

    /**
     * Template key; each event copies it with only the name replaced.
     */
    private val baseKey = HybridListenerKey("state", "LoginStore", "", null, null)

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = LoginStore.shared.loginState
        // Names other than these two emit nothing.
        when (key.name) {
            "loginStatus" -> {
                dispatchEvent(key, mapOf("loginStatus" to (state.loginStatus.value.value)))
            }
            "loginUserInfo" -> {
                val value = state.loginUserInfo.value
                val jsonStr = if (value != null) sharedGson.toJson(value) else "null"
                dispatchEvent(key, mapOf("loginUserInfo" to jsonStr))
            }
        }
    }

    override fun startObserving() {
        observerScope.launch(Dispatchers.Main) {
            LoginStore.shared.loginState.loginStatus.collect { status ->
                val key = baseKey.copy(name = "loginStatus")
                dispatchEvent(key, mapOf("loginStatus" to status.value))
            }
        }

        observerScope.launch(Dispatchers.Main) {
            LoginStore.shared.loginState.loginUserInfo.collect { userInfo ->
                val key = baseKey.copy(name = "loginUserInfo")
                val jsonStr = if (userInfo != null) sharedGson.toJson(userInfo) else "null"
                dispatchEvent(key, mapOf("loginUserInfo" to jsonStr))
            }
        }
    }

    override fun stopObserving() {
        // Only the inherited keys collection is cleared; observerScope is left untouched by this
        // override.
        keys.clear()
    }
}
