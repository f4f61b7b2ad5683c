/*
 * Serves hybrid-bridge requests that manage a live room's audience: muting a member's messages,
 * fetching the audience list, kicking a member, and granting or revoking administrator rights.
 * Each method reads its arguments from the validated parameter map and gets a LiveAudienceStore
 * for the given liveID. It then hands that store a new completion handler, which answers through
 * callback using the request's api name. The methods keep no state between calls, so they can be
 * called in any order.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest

class LiveAudienceAPI(private val context: Context) {
    fun disableSendMessage(request: HybridRequest, callback: (String) -> Unit) {
        // If validation yields null, every lookup below falls back to its default, so the store is
        // called with an empty liveID and userID and isDisable set to false.
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        // A value of the wrong type, such as a number in place of a string, also becomes the
        // default, because as? yields null instead of throwing.
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        val isDisable = params?.get("isDisable") as? Boolean ?: false
        LiveAudienceStore.create(liveID).disableSendMessage(
            userID,
            isDisable,
            DisableSendMessageCompletionHandler(callback, request)
        )
    }

    fun fetchAudienceList(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        LiveAudienceStore.create(liveID).fetchAudienceList(
            FetchAudienceListCompletionHandler(callback, request)
        )
    }

    fun kickUserOutOfRoom(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        LiveAudienceStore.create(liveID).kickUserOutOfRoom(
            userID,
            KickUserOutOfRoomCompletionHandler(callback, request)
        )
    }

    fun revokeAdministrator(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        LiveAudienceStore.create(liveID).revokeAdministrator(
            userID,
            RevokeAdministratorCompletionHandler(callback, request)
        )
    }

    fun setAdministrator(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        LiveAudienceStore.create(liveID).setAdministrator(
            userID,
            SetAdministratorCompletionHandler(callback, request)
        )
    }

}
