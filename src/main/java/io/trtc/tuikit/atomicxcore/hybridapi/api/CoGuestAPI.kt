/*
 * Bridges co-guest (seat) requests from a hybrid layer to the native CoGuestStore. Each method
 * pulls its arguments out of the request's params map, gets a store for the given liveID and runs
 * the matching seat operation. Results come back asynchronously through a CompletionHandler, which
 * turns success, or a failure code and description, into a String response tagged with the
 * request's api name and hands it to the caller's callback. No per-request state is kept in the
 * class, and every call fetches its store anew through CoGuestStore.create.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

class CoGuestAPI(private val context: Context) {

    fun acceptApplication(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // The as? cast yields null for a null params map, a missing key or a value of another
        // type, and the elvis then substitutes "". For example, a liveID sent as 123 becomes "",
        // and the store is still created with it.
        val liveID = params?.get("liveID") as? String ?: ""
        // userID has no default, so a missing or non-String value reaches acceptApplication as
        // null.
        val userID = params?.get("userID") as? String
        // The handler's two overrides are the only paths that invoke the callback.
        CoGuestStore.create(liveID).acceptApplication(userID, object : CompletionHandler {
            override fun onSuccess() {
                // Success carries nothing but the api name, so the caller matches the response by
                // that name.
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                // The store's error code and description are forwarded unchanged.
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun acceptInvitation(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        // inviterID stays nullable here and in rejectInvitation, as userID does in the application
        // methods.
        val inviterID = params?.get("inviterID") as? String
        CoGuestStore.create(liveID).acceptInvitation(inviterID, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun applyForSeat(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        // Any Number is accepted and truncated by toInt, so 2.9 gives 2. An absent or non-numeric
        // seatIndex becomes -1.
        val seatIndex = (params?.get("seatIndex") as? Number)?.toInt() ?: -1
        // A missing timeout becomes 0, and 30.0 becomes 30.
        val timeout = (params?.get("timeout") as? Number)?.toInt() ?: 0
        // extraInfo has no default and is passed on as null when absent.
        val extraInfo = params?.get("extraInfo") as? String
        CoGuestStore.create(liveID).applyForSeat(seatIndex, timeout, extraInfo, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun cancelApplication(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        // Cancelling an application needs only liveID, so no user ID is read.
        CoGuestStore.create(liveID).cancelApplication(object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun cancelInvitation(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        // Unlike the nullable IDs in the accept and reject methods, inviteeID falls back to ""
        // when it is missing.
        val inviteeID = params?.get("inviteeID") as? String ?: ""
        CoGuestStore.create(liveID).cancelInvitation(inviteeID, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun disconnect(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        // disconnect likewise reads only liveID.
        CoGuestStore.create(liveID).disconnect(object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun inviteToSeat(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        val inviteeID = params?.get("inviteeID") as? String ?: ""
        // Parsed the same way as in applyForSeat: truncated to Int, with -1 and 0 as the defaults.
        val seatIndex = (params?.get("seatIndex") as? Number)?.toInt() ?: -1
        val timeout = (params?.get("timeout") as? Number)?.toInt() ?: 0
        val extraInfo = params?.get("extraInfo") as? String
        // The arguments follow the order of the store's own parameters: inviteeID, seatIndex,
        // timeout, extraInfo, then the handler.
        CoGuestStore.create(liveID).inviteToSeat(inviteeID, seatIndex, timeout, extraInfo, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun rejectApplication(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        // A null userID goes through to rejectApplication just as it does in acceptApplication.
        val userID = params?.get("userID") as? String
        CoGuestStore.create(liveID).rejectApplication(userID, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun rejectInvitation(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        val inviterID = params?.get("inviterID") as? String
        CoGuestStore.create(liveID).rejectInvitation(inviterID, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }
}
