/*
 * Bridges hybrid login requests to the native SDKs. login and logout each run the LoginStore step
 * first, and run the matching TUIRoomEngine step only when that step succeeds. setSelfInfo goes to
 * LoginStore alone. Each handler reads its parameters from the request's params map, applying
 * defaults, and turns every outcome into a JSON string through HybridResponse before handing it to
 * the caller's callback.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

class LoginAPI(private val context: Context) {

    /**
     * If a parameter is missing or has the wrong type, userID and userSig become empty strings and
     * sdkAppID becomes 0. sdkAppID accepts any Number and is truncated by toInt, so a JSON double
     * 1234.0 becomes 1234.
     */
    fun login(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val userID = params?.get("userID") as? String ?: ""
        val sdkAppID = (params?.get("sdkAppID") as? Number)?.toInt() ?: 0
        val userSig = params?.get("userSig") as? String ?: ""

        // TUIRoomEngine.login is nested inside onSuccess, so the room engine logs in only after
        // LoginStore succeeds. A LoginStore failure reports its own code and desc, and the room
        // engine is never called.
        LoginStore.shared.login(context, sdkAppID, userID, userSig, object : CompletionHandler {
            override fun onSuccess() {
                TUIRoomEngine.login(context, sdkAppID, userID, userSig, object : TUIRoomDefine.ActionCallback {
                    override fun onSuccess() {
                        callback(HybridResponse.success(request.api))
                    }
                    override fun onError(error: TUICommonDefine.Error?, s: String?) {
                        // A null engine error becomes code -1 and a null message becomes an empty
                        // string, so the failure response always carries a code and some text.
                        val code = error?.value ?: -1
                        callback(HybridResponse.failure(request.api, code, s ?: ""))
                    }
                })
            }
            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun logout(request: HybridRequest, callback: (String) -> Unit) {
        // This mirrors login: TUIRoomEngine.logout is called only after LoginStore logout
        // succeeds, and it is skipped when LoginStore fails.
        LoginStore.shared.logout(object : CompletionHandler {
            override fun onSuccess() {
                TUIRoomEngine.logout(object : TUIRoomDefine.ActionCallback {
                    override fun onSuccess() {
                        callback(HybridResponse.success(request.api))
                    }
                    override fun onError(error: TUICommonDefine.Error?, s: String?) {
                        val code = error?.value ?: -1
                        callback(HybridResponse.failure(request.api, code, s ?: ""))
                    }
                })
            }
            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun setSelfInfo(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // The map is round-tripped through Gson to build a UserProfile. If userProfile is missing
        // or is not a map, toJson produces JSON null and fromJson returns null. The request then
        // fails with code -1 before LoginStore is called.
        val userProfileDict = params?.get("userProfile") as? Map<*, *>
        val userProfileJson = sharedGson.toJson(userProfileDict)
        val userProfile = sharedGson.fromJson(userProfileJson, UserProfile::class.java)
        if (userProfile == null) {
            callback(HybridResponse.failure(request.api, -1, "userProfile is missing"))
            return
        }
        LoginStore.shared.setSelfInfo(userProfile, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }
            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }
}
