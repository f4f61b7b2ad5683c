/*
 * Logs the user in to IM through V2TIMManager and publishes the login status and the user's
 * profile as state flows. A successful login saves the app ID, user ID, user signature and
 * application context, registers an SDK listener, and starts a profile fetch. logout removes that
 * listener and resets both flows. The SDK listener turns kick-out and signature expiry into
 * UNLOGIN plus LoginListener calls, and turns self-info updates into a new profile. setSelfInfo
 * sends only non-null fields and merges them into the published profile.
 */
package io.trtc.tuikit.atomicxcore.impl.login

import android.content.Context
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.login.AllowType
import io.trtc.tuikit.atomicxcore.api.login.Gender
import io.trtc.tuikit.atomicxcore.api.login.LoginListener
import io.trtc.tuikit.atomicxcore.api.login.LoginState
import io.trtc.tuikit.atomicxcore.api.login.LoginStatus
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The login store: logs the user in to IM, keeps the credentials that the room engine's auto login reuses, and
 * publishes the login status and the user's profile.
 */
class LoginStoreImpl : LoginStore() {
    private val loginStatus = MutableStateFlow(LoginStatus.UNLOGIN)
    private val loginUserInfo = MutableStateFlow(UserProfile())
    private val listeners = CopyOnWriteArrayList<LoginListener>()

    override val loginState: LoginState = LoginState(loginStatus.asStateFlow(), loginUserInfo.asStateFlow())

    /** The same state, under the name the room engine's auto login reads. */
    val loginManager: LoginState get() = loginState

    /**
     * Written only after a successful IM login; logout leaves userId, userSig and context in
     * place.
     */
    var userId: String = ""
        private set
    var userSig: String = ""
        private set
    var context: Context? = null
        private set

    private val sdkListener = object : V2TIMSDKListener() {
        override fun onKickedOffline() {
            loginStatus.value = LoginStatus.UNLOGIN
            listeners.forEach { it.onKickedOffline() }
        }

        override fun onUserSigExpired() {
            loginStatus.value = LoginStatus.UNLOGIN
            listeners.forEach { it.onLoginExpired() }
        }

        override fun onSelfInfoUpdated(info: V2TIMUserFullInfo) {
            loginUserInfo.value = toProfile(info)
        }
    }

    override fun login(context: Context, appID: Int, userID: String, userSig: String, completion: CompletionHandler?) {
        // The application context is kept, falling back to the given context when it is null. It
        // is stored before the IM call, so a failed login still replaces it.
        this.context = context.applicationContext ?: context
        V2TIMManager.getInstance().login(userID, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                // Credentials are saved only on success, so a failed login keeps the previous
                // ones.
                sdkAppID = appID
                userId = userID
                this@LoginStoreImpl.userSig = userSig
                // The SDK listener is added on every successful login and removed in logout.
                V2TIMManager.getInstance().addIMSDKListener(sdkListener)
                // A profile holding only the user ID is published at once. The fetched profile
                // replaces it when it arrives, and a fetch error keeps this placeholder.
                loginUserInfo.value = UserProfile(userID = userID)
                V2TIMManager.getInstance().getUsersInfo(listOf(userID), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                    override fun onSuccess(list: List<V2TIMUserFullInfo>?) {
                        list?.firstOrNull()?.let { loginUserInfo.value = toProfile(it) }
                    }

                    override fun onError(code: Int, desc: String?) {}
                })
                // Status becomes LOGINED without waiting for the profile fetch.
                loginStatus.value = LoginStatus.LOGINED
                completion?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                completion?.onFailure(code, desc ?: "")
            }
        })
    }

    override fun logout(completion: CompletionHandler?) {
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                // After a logout error the status and profile stay as they were.
                V2TIMManager.getInstance().removeIMSDKListener(sdkListener)
                loginStatus.value = LoginStatus.UNLOGIN
                loginUserInfo.value = UserProfile()
                completion?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                completion?.onFailure(code, desc ?: "")
            }
        })
    }

    override fun addLoginListener(listener: LoginListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removeLoginListener(listener: LoginListener) {
        listeners.remove(listener)
    }

    override fun setSelfInfo(userInfo: UserProfile, completion: CompletionHandler?) {
        // Only non-null fields of userInfo are set on the IM request object.
        val info = V2TIMUserFullInfo().apply {
            userInfo.nickname?.let { nickName = it }
            userInfo.avatarURL?.let { faceUrl = it }
            userInfo.selfSignature?.let { selfSignature = it }
            userInfo.gender?.let { gender = it.value }
            userInfo.birthday?.let { birthday = it }
            userInfo.allowType?.let { allowType = it.value }
            userInfo.customInfo?.let { customInfo = HashMap(it) }
        }
        V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
            override fun onSuccess() {
                // After success the same rule applies locally: a null field keeps the published
                // value, and nothing is fetched again.
                loginUserInfo.value = loginUserInfo.value.copy(
                    nickname = userInfo.nickname ?: loginUserInfo.value.nickname,
                    avatarURL = userInfo.avatarURL ?: loginUserInfo.value.avatarURL,
                    selfSignature = userInfo.selfSignature ?: loginUserInfo.value.selfSignature,
                    gender = userInfo.gender ?: loginUserInfo.value.gender,
                    birthday = userInfo.birthday ?: loginUserInfo.value.birthday,
                    allowType = userInfo.allowType ?: loginUserInfo.value.allowType,
                    customInfo = userInfo.customInfo ?: loginUserInfo.value.customInfo,
                )
                completion?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                completion?.onFailure(code, desc ?: "")
            }
        })
    }

    /**
     * A null user ID becomes an empty string; gender and allow type are turned from IM integers
     * into enums through parse.
     */
    private fun toProfile(info: V2TIMUserFullInfo): UserProfile = UserProfile(
        userID = info.userID ?: "",
        nickname = info.nickName,
        avatarURL = info.faceUrl,
        selfSignature = info.selfSignature,
        gender = Gender.parse(info.gender),
        role = info.role,
        level = info.level,
        birthday = info.birthday,
        allowType = AllowType.parse(info.allowType),
        customInfo = info.customInfo,
    )
}
