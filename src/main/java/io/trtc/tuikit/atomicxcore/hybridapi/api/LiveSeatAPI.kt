/*
 * Bridges live-room seat operations to a hybrid caller: each method reads named fields from the
 * request's validated parameters and forwards them to the LiveSeatStore that LiveSeatStore.create
 * returns for the given liveID. Results flow back through the string callback. Store success
 * becomes HybridResponse.success, and store failure becomes HybridResponse.failure carrying the
 * store's code and description, both tagged with request.api. No state is kept between calls,
 * since every method resolves its store afresh from liveID, so calls need no particular order.
 * Missing or wrongly typed parameters never stop a call; they fall back to an empty string or a
 * numeric default.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.DeviceControlPolicy
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.MoveSeatPolicy
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

class LiveSeatAPI(private val context: Context) {

    fun closeRemoteCamera(request: HybridRequest, callback: (String) -> Unit) {
        // The request and callback are passed together with their names as labels. The result may
        // be null, so every lookup below goes through ?. with an elvis default, and execution
        // reaches the store call either way.
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        // The as? cast never throws: a missing value, or one of another type such as a number,
        // yields the empty string instead of an error.
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        // The anonymous handler turns the store's outcome into the bridge reply. Each reply
        // carries request.api, so the response names the operation that produced it.
        LiveSeatStore.create(liveID).closeRemoteCamera(userID, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                // Code and desc pass from the store into the failure response unchanged.
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * Same flow as closeRemoteCamera, with the microphone of userID as the target.
     */
    fun closeRemoteMicrophone(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        LiveSeatStore.create(liveID).closeRemoteMicrophone(userID, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * Same flow again: liveID picks the store and userID is the user removed from a seat.
     */
    fun kickUserOutOfSeat(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        LiveSeatStore.create(liveID).kickUserOutOfSeat(userID, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun leaveSeat(request: HybridRequest, callback: (String) -> Unit) {
        // Only liveID is read, because the store call takes no user or seat argument, just the
        // handler.
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        LiveSeatStore.create(liveID).leaveSeat(object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun lockSeat(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        // Any Number is accepted and truncated by toInt, so 3.0 and 3.9 both become seat 3. A
        // missing or non-numeric value selects seat 0.
        val seatIndex = (params?.get("seatIndex") as? Number)?.toInt() ?: 0
        LiveSeatStore.create(liveID).lockSeat(seatIndex, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun moveUserToSeat(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        // targetIndex follows the same rule as seatIndex elsewhere, so a missing value means 0.
        val targetIndex = (params?.get("targetIndex") as? Number)?.toInt() ?: 0
        // The raw integer goes through MoveSeatPolicy.parse, with 0 used when policy is absent;
        // for example, a policy sent as 2.0 reaches parse as 2.
        val policy = MoveSeatPolicy.parse((params?.get("policy") as? Number)?.toInt() ?: 0)
        LiveSeatStore.create(liveID).moveUserToSeat(userID, targetIndex, policy, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * Unlike the other methods, this store call takes no handler. The success reply is therefore
     * sent as soon as the call returns, and no failure response is produced here.
     */
    fun muteMicrophone(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        LiveSeatStore.create(liveID).muteMicrophone()
        callback(HybridResponse.success(request.api))
    }

    fun openRemoteCamera(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        // The policy default here is 1 rather than the 0 used for MoveSeatPolicy, so an omitted
        // policy reaches DeviceControlPolicy.parse as 1.
        val policy = DeviceControlPolicy.parse((params?.get("policy") as? Number)?.toInt() ?: 1)
        LiveSeatStore.create(liveID).openRemoteCamera(userID, policy, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * Mirrors openRemoteCamera, including the policy default of 1, but targets the microphone of
     * userID.
     */
    fun openRemoteMicrophone(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val userID = params?.get("userID") as? String ?: ""
        val policy = DeviceControlPolicy.parse((params?.get("policy") as? Number)?.toInt() ?: 1)
        LiveSeatStore.create(liveID).openRemoteMicrophone(userID, policy, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun takeSeat(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        // Parsed exactly like lockSeat's seatIndex: truncated to an Int, or 0 when absent or not a
        // number.
        val seatIndex = (params?.get("seatIndex") as? Number)?.toInt() ?: 0
        LiveSeatStore.create(liveID).takeSeat(seatIndex, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * Same parameter handling as lockSeat: liveID picks the store, and seatIndex is truncated,
     * defaulting to 0.
     */
    fun unlockSeat(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val seatIndex = (params?.get("seatIndex") as? Number)?.toInt() ?: 0
        LiveSeatStore.create(liveID).unlockSeat(seatIndex, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * Unlike muteMicrophone, this waits for the store's CompletionHandler, so a store failure
     * reaches the caller as a failure response with its code and description.
     */
    fun unmuteMicrophone(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        LiveSeatStore.create(liveID).unmuteMicrophone(object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }
}
