/*
 * Declares the login contract: log in with an app ID, user ID and signature, log out, register
 * listeners, and update the user's own profile, with outcomes passed to optional completion
 * handlers. Callers reach one instance, shared, which is a LoginConfig.
 */
package io.trtc.tuikit.atomicxcore.api.login

import android.content.Context

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.login.LoginConfig

abstract class LoginStore {
        abstract val loginState: LoginState

    /**
     * Starts at 0 and can be written by any caller.
     */
    var sdkAppID = 0

    abstract fun login(context: Context, appID: Int, userID: String, userSig: String, completion: CompletionHandler? = null)


    abstract fun logout(completion: CompletionHandler? = null)


    abstract fun addLoginListener(listener: LoginListener)
    abstract fun removeLoginListener(listener: LoginListener)
    /**
     * 设置用户信息
     *
     * @param userInfo 用户信息
     * @param completion 完成回调
     */
    abstract fun setSelfInfo(userInfo: UserProfile, completion: CompletionHandler? = null)

    companion object {
        /**
         * Shared LoginStore instance.
         */
            @JvmField
            val shared: LoginStore = LoginConfig()
    }
}
