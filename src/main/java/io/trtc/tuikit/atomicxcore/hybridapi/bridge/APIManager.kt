/*
 * Routes JSON requests from a hybrid layer to native feature objects and returns replies as
 * strings through a callback. APIManager parses the JSON into a HybridRequest. It then offers the
 * request to a fixed chain of handlers, one per feature group, and finally to the ChatStoreManager
 * it was given. Each handler compares the request's api name against its own list of names. On a
 * match it passes the request and the same callback to its feature object, which then owns the
 * reply. Parse failures and names that no handler claims get a failure response built here with
 * code -1.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import android.content.Context
import io.trtc.tuikit.atomicxcore.hybridapi.api.AudioEffectAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.BarrageAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.BaseBeautyAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.BattleAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.CallAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.CoGuestAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.CoHostAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.DeviceAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.GiftAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.LikeAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.LiveAudienceAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.LiveListAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.LiveSeatAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.LoginAPI
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

/**
 * Holds one instance of each feature API for its whole lifetime, so any state those objects keep
 * carries over from one request to the next. The chat store manager is supplied from outside,
 * which lets chat handling share a store with other callers.
 */
class APIManager(private val context: Context, private val chatStoreManager: ChatStoreManager) {

    /**
     * Every feature object is built eagerly here from the same context when the manager is
     * constructed, before any request arrives.
     */
    private val loginAPI = LoginAPI(context)
    /**
     * This property has the same name as the public callAPI method. Kotlin tells them apart by
     * usage: callAPI.calls(...) inside handleCallAPI reads the property and never calls the
     * method.
     */
    private val callAPI = CallAPI(context)
    private val liveListAPI = LiveListAPI(context)
    private val deviceAPI = DeviceAPI(context)
    private val baseBeautyAPI = BaseBeautyAPI(context)
    private val audioEffectAPI = AudioEffectAPI(context)
    private val likeAPI = LikeAPI(context)
    private val giftAPI = GiftAPI(context)
    private val battleAPI = BattleAPI(context)
    private val coGuestAPI = CoGuestAPI(context)
    private val coHostAPI = CoHostAPI(context)
    private val liveAudienceAPI = LiveAudienceAPI(context)
    private val liveSeatAPI = LiveSeatAPI(context)
    private val barrageAPI = BarrageAPI(context)

    /**
     * Entry point for one request, and the callback receives the reply. Example:
     * {"api":"sendGift"} is turned down by the login, call, live list, device, beauty, audio
     * effect and like handlers, then claimed by handleGiftAPI, and this method returns with no
     * reply of its own.
     */
    fun callAPI(json: String, callback: (String) -> Unit) {
        val gson = sharedGson
        // Any exception from Gson, such as malformed JSON, is caught and turned into a null
        // request. That way a bad payload produces an error reply rather than an exception out of
        // the bridge.
        val request = try {
            gson.fromJson(json, HybridRequest::class.java)
        } catch (e: Exception) {
            null
        }
        // A null request covers both a caught exception and Gson returning null. The api field
        // cannot be read in either case, so the reply uses "unknown" as the api name.
        if (request == null) {
            sendErrorResponse(callback, "unknown", "Json parse failed")
            return
        }

        when {
            // Order matters: each handler is tried in turn and the first to return true claims the
            // request, so a name listed by two handlers only ever reaches the earlier one.
            handleLoginAPI(request, callback) -> return
            handleCallAPI(request, callback) -> return
            handleLiveListAPI(request, callback) -> return
            handleDeviceAPI(request, callback) -> return
            handleBaseBeautyAPI(request, callback) -> return
            handleAudioEffectAPI(request, callback) -> return
            handleLikeAPI(request, callback) -> return
            handleGiftAPI(request, callback) -> return
            handleBattleAPI(request, callback) -> return
            handleCoGuestAPI(request, callback) -> return
            handleCoHostAPI(request, callback) -> return
            handleLiveAudienceAPI(request, callback) -> return
            handleLiveSeatAPI(request, callback) -> return
            handleBarrageAPI(request, callback) -> return
            // Chat is tried last, so a chat name that matches any earlier handler's list is taken
            // by that handler and never reaches the chat store.
            handleChatAPI(request, callback) -> return
        }

        // Reached only when every handler, chat included, returns false. The unmatched name is
        // echoed back as the api name and inside the message, for example "Unknown api: foo".
        sendErrorResponse(callback, request.api, "Unknown api: ${request.api}")
    }

    /**
     * Sends one failure reply through the callback, right away and on the caller's thread. The
     * code -1 is shared by both error cases in this class, so a caller can tell them apart only by
     * the message text.
     */
    private fun sendErrorResponse(callback: (String) -> Unit, api: String, message: String) {
        callback(HybridResponse.failure(api, -1, message))
    }

    /**
     * Unlike the other handlers, the choice to claim a request is made by the chat store manager.
     * Its boolean result is used the same way: true stops the chain.
     */
    private fun handleChatAPI(request: HybridRequest, callback: (String) -> Unit): Boolean {
        return chatStoreManager.handleChatAPI(request, callback)
    }
    
    /**
     * Each handler follows one rule. It returns true only after delegating, so the delegate is
     * then the only party expected to answer. It returns false without touching the callback, so
     * the next handler still gets the request.
     */
    private fun handleLoginAPI(request: HybridRequest, callback: (String) -> Unit): Boolean {
        when (request.api) {
            "login" -> {
                loginAPI.login(request, callback)
                return true
            }
            "logout" -> {
                loginAPI.logout(request, callback)
                return true
            }
            "setSelfInfo" -> {
                loginAPI.setSelfInfo(request, callback)
                return true
            }
            else -> {}
        }
        return false
    }
    
    /**
     * Call names such as "join", "accept" and "reject" are generic. Because this handler comes
     * second in the chain, a later handler that used the same words would never see them.
     */
    private fun handleCallAPI(request: HybridRequest, callback: (String) -> Unit): Boolean {
        when (request.api) {
            "calls" -> {
                callAPI.calls(request, callback)
                return true
            }
            "join" -> {
                callAPI.join(request, callback)
                return true
            }
            "invite" -> {
                callAPI.invite(request, callback)
                return true
            }
            "accept" -> {
                callAPI.accept(request, callback)
                return true
            }
            "reject" -> {
                callAPI.reject(request, callback)
                return true
            }
            "hangup" -> {
                callAPI.hangup(request, callback)
                return true
            }
            "queryRecentCalls" -> {
                callAPI.queryRecentCalls(request, callback)
                return true
            }
            "deleteRecentCalls" -> {
                callAPI.deleteRecentCalls(request, callback)
                return true
            }
            else -> {}
        }
        return false
    }
    
    /**
     * Handles local camera, microphone, audio route, volume, screen share and mirror requests.
     */
    private fun handleDeviceAPI(request: HybridRequest, callback: (String) -> Unit): Boolean {
        when (request.api) {
            "openLocalCamera" -> {
                deviceAPI.openLocalCamera(request, callback)
                return true
            }
            "closeLocalCamera" -> {
                deviceAPI.closeLocalCamera(request, callback)
                return true
            }
            "switchCamera" -> {
                deviceAPI.switchCamera(request, callback)
                return true
            }
            "updateVideoQuality" -> {
                deviceAPI.updateVideoQuality(request, callback)
                return true
            }
            "openLocalMicrophone" -> {
                deviceAPI.openLocalMicrophone(request, callback)
                return true
            }
            "closeLocalMicrophone" -> {
                deviceAPI.closeLocalMicrophone(request, callback)
                return true
            }
            "setAudioRoute" -> {
                deviceAPI.setAudioRoute(request, callback)
                return true
            }
            "setOutputVolume" -> {
                deviceAPI.setOutputVolume(request, callback)
                return true
            }
            "setCaptureVolume" -> {
                deviceAPI.setCaptureVolume(request, callback)
                return true
            }
            "startScreenShare" -> {
                deviceAPI.startScreenShare(request, callback)
                return true
            }
            "stopScreenShare" -> {
                deviceAPI.stopScreenShare(request, callback)
                return true
            }
            "switchMirror" -> {
                deviceAPI.switchMirror(request, callback)
                return true
            }
            "resetDevice" -> {
                // The bridge name "resetDevice" maps to the feature method reset. The prefixed
                // names keep each group's reset apart in the shared name space.
                deviceAPI.reset(request, callback)
                return true
            }
            else -> {}
        }
        return false
    }
    
    /**
     * Runs before the device handler in callAPI, although it is declared after it here.
     * Declaration order has no effect; only the order in the when block of callAPI decides which
     * handler sees a name first.
     */
    private fun handleLiveListAPI(request: HybridRequest, callback: (String) -> Unit): Boolean {
        when (request.api) {
            "createLive" -> {
                liveListAPI.createLive(request, callback)
                return true
            }
            "endLive" -> {
                liveListAPI.endLive(request, callback)
                return true
            }
            "joinLive" -> {
                liveListAPI.joinLive(request, callback)
                return true
            }
            "leaveLive" -> {
                liveListAPI.leaveLive(request, callback)
                return true
            }
            "fetchLiveList" -> {
                liveListAPI.fetchLiveList(request, callback)
                return true
            }
            "updateLiveInfo" -> {
                liveListAPI.updateLiveInfo(request, callback)
                return true
            }
            "updateLiveMetaData" -> {
                liveListAPI.updateLiveMetaData(request, callback)
                return true
            }
            "queryMetaData" -> {
                liveListAPI.queryMetaData(request, callback)
                return true
            }
            "reset" -> {
                // The bare name "reset" belongs to the live list alone. The other groups use
                // prefixed names ("resetDevice", "resetBaseBeauty", "resetAudioEffect") that land
                // on their own reset methods.
                liveListAPI.reset(request, callback)
                return true
            }
            else -> {  }
        }
        
        return false
    }
    
    /**
     * Maps the three level setters and the beauty reset. Any checks on the levels are left to
     * baseBeautyAPI.
     */
    private fun handleBaseBeautyAPI(request: HybridRequest, callback: (String) -> Unit): Boolean {
        when (request.api) {
            "setSmoothLevel" -> {
                baseBeautyAPI.setSmoothLevel(request, callback)
                return true
            }
            "setWhitenessLevel" -> {
                baseBeautyAPI.setWhitenessLevel(request, callback)
                return true
            }
            "setRuddyLevel" -> {
                baseBeautyAPI.setRuddyLevel(request, callback)
                return true
            }
            "resetBaseBeauty" -> {
                // "resetBaseBeauty" leads to baseBeautyAPI.reset and not to the live list's reset.
                baseBeautyAPI.reset(request, callback)
                return true
            }
            else -> {  }
        }
        return false
    }
    
    /**
     * Covers ear monitoring and voice changer or reverb types. "resetAudioEffect" leads to this
     * group's own reset.
     */
    private fun handleAudioEffectAPI(request: HybridRequest, callback: (String) -> Unit): Boolean {
        when (request.api) {
            "setVoiceEarMonitorEnable" -> {
                audioEffectAPI.setVoiceEarMonitorEnable(request, callback)
                return true
            }
            "setVoiceEarMonitorVolume" -> {
                audioEffectAPI.setVoiceEarMonitorVolume(request, callback)
                return true
            }
            "setAudioChangerType" -> {
                audioEffectAPI.setAudioChangerType(request, callback)
                return true
            }
            "setAudioReverbType" -> {
                audioEffectAPI.setAudioReverbType(request, callback)
                return true
            }
            "resetAudioEffect" -> {
                // Same pattern as the other prefixed resets, so a plain "reset" never reaches
                // audio effects.
                audioEffectAPI.reset(request, callback)
                return true
            }
            else -> {  }
        }
        return false
    }
    
    /**
     * A single-name handler that returns from the when expression directly. It behaves the same as
     * the statement form above: true after delegating, false otherwise.
     */
    private fun handleLikeAPI(request: HybridRequest, callback: (String) -> Unit): Boolean {
        return when (request.api) {
            "sendLike" -> {
                likeAPI.sendLike(request, callback)
                true
            }
            else -> false
        }
    }
    
    /**
     * Each branch calls the delegate and then yields true, so a gift name is claimed even if the
     * delegate later reports a failure through the callback.
     */
    private fun handleGiftAPI(request: HybridRequest, callback: (String) -> Unit): Boolean {
        return when (request.api) {
            "sendGift" -> { giftAPI.sendGift(request, callback); true }
            "refreshUsableGifts" -> { giftAPI.refreshUsableGifts(request, callback); true }
            "setLanguage" -> { giftAPI.setLanguage(request, callback); true }
            else -> false
        }
    }
    
    /**
     * Handles the battle request lifecycle: request, cancel, accept, reject and exit. Any ordering
     * between these steps is enforced, if at all, by battleAPI and not here.
     */
    private fun handleBattleAPI(request: HybridRequest, callback: (String) -> Unit): Boolean {
        return when (request.api) {
            "requestBattle" -> { battleAPI.requestBattle(request, callback); true }
            "cancelBattleRequest" -> { battleAPI.cancelBattleRequest(request, callback); true }
            "acceptBattle" -> { battleAPI.acceptBattle(request, callback); true }
            "rejectBattle" -> { battleAPI.rejectBattle(request, callback); true }
            "exitBattle" -> { battleAPI.exitBattle(request, callback); true }
            else -> false
        }
    }
    
    /**
     * Seat application and invitation flows between audience and host are matched here.
     * "disconnect" also belongs to this group, so it never reaches the co-host handler that
     * follows.
     */
    private fun handleCoGuestAPI(request: HybridRequest, callback: (String) -> Unit): Boolean {
        return when (request.api) {
            "applyForSeat" -> { coGuestAPI.applyForSeat(request, callback); true }
            "cancelApplication" -> { coGuestAPI.cancelApplication(request, callback); true }
            "acceptApplication" -> { coGuestAPI.acceptApplication(request, callback); true }
            "rejectApplication" -> { coGuestAPI.rejectApplication(request, callback); true }
            "inviteToSeat" -> { coGuestAPI.inviteToSeat(request, callback); true }
            "cancelInvitation" -> { coGuestAPI.cancelInvitation(request, callback); true }
            "acceptInvitation" -> { coGuestAPI.acceptInvitation(request, callback); true }
            "rejectInvitation" -> { coGuestAPI.rejectInvitation(request, callback); true }
            "disconnect" -> { coGuestAPI.disconnect(request, callback); true }
            else -> false
        }
    }
    
    /**
     * Host-to-host connection names all carry the "HostConnection" suffix. This keeps them apart
     * from the co-guest names matched just before.
     */
    private fun handleCoHostAPI(request: HybridRequest, callback: (String) -> Unit): Boolean {
        return when (request.api) {
            "requestHostConnection" -> { coHostAPI.requestHostConnection(request, callback); true }
            "cancelHostConnection" -> { coHostAPI.cancelHostConnection(request, callback); true }
            "acceptHostConnection" -> { coHostAPI.acceptHostConnection(request, callback); true }
            "exitHostConnection" -> { coHostAPI.exitHostConnection(request, callback); true }
            "rejectHostConnection" -> { coHostAPI.rejectHostConnection(request, callback); true }
            else -> false
        }
    }
    
    /**
     * Audience moderation: removing a user from the room, muting messages, granting or revoking
     * administrator status, and listing the audience.
     */
    private fun handleLiveAudienceAPI(request: HybridRequest, callback: (String) -> Unit): Boolean {
        return when (request.api) {
            "kickUserOutOfRoom" -> { liveAudienceAPI.kickUserOutOfRoom(request, callback); true }
            "disableSendMessage" -> { liveAudienceAPI.disableSendMessage(request, callback); true }
            "setAdministrator" -> { liveAudienceAPI.setAdministrator(request, callback); true }
            "revokeAdministrator" -> { liveAudienceAPI.revokeAdministrator(request, callback); true }
            "fetchAudienceList" -> { liveAudienceAPI.fetchAudienceList(request, callback); true }
            else -> false
        }
    }
    
    /**
     * Local devices are handled in handleDeviceAPI. The "Remote" camera and microphone names here
     * are separate strings, so the two groups do not overlap.
     */
    private fun handleLiveSeatAPI(request: HybridRequest, callback: (String) -> Unit): Boolean {
        return when (request.api) {
            "lockSeat" -> { liveSeatAPI.lockSeat(request, callback); true }
            "unlockSeat" -> { liveSeatAPI.unlockSeat(request, callback); true }
            "kickUserOutOfSeat" -> { liveSeatAPI.kickUserOutOfSeat(request, callback); true }
            "muteMicrophone" -> { liveSeatAPI.muteMicrophone(request, callback); true }
            "unmuteMicrophone" -> { liveSeatAPI.unmuteMicrophone(request, callback); true }
            "openRemoteCamera" -> { liveSeatAPI.openRemoteCamera(request, callback); true }
            "closeRemoteCamera" -> { liveSeatAPI.closeRemoteCamera(request, callback); true }
            "openRemoteMicrophone" -> { liveSeatAPI.openRemoteMicrophone(request, callback); true }
            "closeRemoteMicrophone" -> { liveSeatAPI.closeRemoteMicrophone(request, callback); true }
            "takeSeat" -> { liveSeatAPI.takeSeat(request, callback); true }
            "leaveSeat" -> { liveSeatAPI.leaveSeat(request, callback); true }
            "moveUserToSeat" -> { liveSeatAPI.moveUserToSeat(request, callback); true }
            else -> false
        }
    }
    
    /**
     * The last feature handler before chat. Any name not matched here or earlier is passed to the
     * chat store manager.
     */
    private fun handleBarrageAPI(request: HybridRequest, callback: (String) -> Unit): Boolean {
        return when (request.api) {
            "sendTextMessage" -> { barrageAPI.sendTextMessage(request, callback); true }
            "appendLocalTip" -> { barrageAPI.appendLocalTip(request, callback); true }
            "sendCustomMessage" -> { barrageAPI.sendCustomMessage(request, callback); true }
            else -> false
        }
    }
}
