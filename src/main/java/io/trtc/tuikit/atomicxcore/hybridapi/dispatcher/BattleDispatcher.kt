/*
 * Forwards one live room's battle state and battle events to a hybrid layer, turning each value
 * into JSON text and sending it through dispatchEvent under a HybridListenerKey.
 * dispatchCurrentState answers a one-off request for a single state field. startObserving pushes
 * every later change from the three state flows and every BattleListener callback. All keys are
 * copies of baseKey: state updates keep its type and change only the name, while callbacks also
 * set type to "listener". stopObserving undoes the listener registration that startObserving made,
 * so the two are meant to be called in that order.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.BattleEndedReason
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.BattleListener
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * liveID picks the store: every method calls BattleStore.create(liveID) again rather than keeping
 * a reference, so all of them reach the store for the same room.
 */
class BattleDispatcher(
    private val liveID: String,
    eventEmitter: (String, String) -> Unit
) : Dispatcher(eventEmitter) {
    /**
     * Stays null until startObserving runs, and stopObserving sets it back to null; keeping the
     * instance lets that exact object be removed from the store later.
     */
    private var eventListener: BattleListener? = null
    /**
     * Template key for every event this class sends; copies only replace name, and type for
     * callbacks, so all keys share the "BattleStore" label and this liveID.
     */
    val baseKey: HybridListenerKey = HybridListenerKey("state", "BattleStore", "", liveID, null)

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = BattleStore.create(liveID).battleState
        // The key's name selects the field; a name outside these three branches sends nothing.
        when (key.name) {
            "currentBattleInfo" -> {
                val payload = state.currentBattleInfo.value
                // A missing battle is sent as the text "null", so the payload is still valid JSON,
                // which a receiver can parse the same way as a present value.
                val json = payload?.let { sharedGson.toJson(it) } ?: "null"
                dispatchEvent(key, mapOf("currentBattleInfo" to json))
            }
            "battleUsers" -> {
                val payload = state.battleUsers.value
                // The user list and score are serialized as whole values, so each event carries a
                // full snapshot rather than a change.
                val json = sharedGson.toJson(payload)
                dispatchEvent(key, mapOf("battleUsers" to json))
            }
            "battleScore" -> {
                val payload = state.battleScore.value
                val json = sharedGson.toJson(payload)
                dispatchEvent(key, mapOf("battleScore" to json))
            }
        }
    }

    override fun startObserving() {
        // Each flow gets its own coroutine because collect suspends for as long as the flow keeps
        // emitting; chaining the three collects in one coroutine would mean the second and third
        // never start.
        observerScope.launch(Dispatchers.Main) {
            val state = BattleStore.create(liveID).battleState
            state.currentBattleInfo.collect {
                val key = baseKey.copy(name = "currentBattleInfo")
                // Same null handling as dispatchCurrentState, so pushed updates and one-off
                // requests produce identical payloads for the same value.
                val json = it?.let { sharedGson.toJson(it) } ?: "null"
                dispatchEvent(key, mapOf("currentBattleInfo" to json))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            val state = BattleStore.create(liveID).battleState
            state.battleUsers.collect {
                val key = baseKey.copy(name = "battleUsers")
                val json = sharedGson.toJson(it)
                dispatchEvent(key, mapOf("battleUsers" to json))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            val state = BattleStore.create(liveID).battleState
            state.battleScore.collect {
                val key = baseKey.copy(name = "battleScore")
                val json = sharedGson.toJson(it)
                dispatchEvent(key, mapOf("battleScore" to json))
            }
        }
        eventListener = object : BattleListener() {
            override fun onBattleEnded(battleInfo: BattleInfo, reason: BattleEndedReason?) {
                val key = baseKey.copy(type = "listener", name = "onBattleEnded")
                dispatchEvent(
                    key,
                    mapOf(
                        "battleInfo" to sharedGson.toJson(battleInfo),
                        "reason" to (reason?.value ?: -1)
                    )
                )
            }

            // The four request callbacks (accept, cancel, receive, reject) plus timeout all send
            // the same three fields, with only the key name telling them apart.
            override fun onBattleRequestAccept(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {
                val key = baseKey.copy(type = "listener", name = "onBattleRequestAccept")
                dispatchEvent(
                    key,
                    mapOf(
                        "battleID" to battleID,
                        "inviter" to sharedGson.toJson(inviter),
                        "invitee" to sharedGson.toJson(invitee)
                    )
                )
            }

            override fun onBattleRequestCancelled(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {
                val key = baseKey.copy(type = "listener", name = "onBattleRequestCancelled")
                dispatchEvent(
                    key,
                    mapOf(
                        "battleID" to battleID,
                        "inviter" to sharedGson.toJson(inviter),
                        "invitee" to sharedGson.toJson(invitee)
                    )
                )
            }

            override fun onBattleRequestReceived(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {
                val key = baseKey.copy(type = "listener", name = "onBattleRequestReceived")
                dispatchEvent(
                    key,
                    mapOf(
                        "battleID" to battleID,
                        "inviter" to sharedGson.toJson(inviter),
                        "invitee" to sharedGson.toJson(invitee)
                    )
                )
            }

            override fun onBattleRequestReject(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {
                val key = baseKey.copy(type = "listener", name = "onBattleRequestReject")
                dispatchEvent(
                    key,
                    mapOf(
                        "battleID" to battleID,
                        "inviter" to sharedGson.toJson(inviter),
                        "invitee" to sharedGson.toJson(invitee)
                    )
                )
            }

            override fun onBattleRequestTimeout(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {
                val key = baseKey.copy(type = "listener", name = "onBattleRequestTimeout")
                dispatchEvent(
                    key,
                    mapOf(
                        "battleID" to battleID,
                        "inviter" to sharedGson.toJson(inviter),
                        "invitee" to sharedGson.toJson(invitee)
                    )
                )
            }

            // The whole invitees list becomes one JSON array string under a single field.
            override fun onBattleStarted(battleInfo: BattleInfo, inviter: SeatUserInfo, invitees:List<SeatUserInfo> ) {
                val key = baseKey.copy(type = "listener", name = "onBattleStarted")
                dispatchEvent(
                    key,
                    mapOf(
                        "battleInfo" to sharedGson.toJson(battleInfo),
                        "inviter" to sharedGson.toJson(inviter),
                        "invitees" to sharedGson.toJson(invitees)
                    )
                )
            }

            // Join and exit events send the battle ID with just the one user who changed, not the
            // full user list.
            override fun onUserExitBattle(battleID: String, battleUser: SeatUserInfo) {
                val key = baseKey.copy(type = "listener", name = "onUserExitBattle")
                dispatchEvent(
                    key,
                    mapOf(
                        "battleID" to battleID,
                        "battleUser" to sharedGson.toJson(battleUser)
                    )
                )
            }

            override fun onUserJoinBattle(battleID: String, battleUser: SeatUserInfo) {
                val key = baseKey.copy(type = "listener", name = "onUserJoinBattle")
                dispatchEvent(
                    key,
                    mapOf(
                        "battleID" to battleID,
                        "battleUser" to sharedGson.toJson(battleUser)
                    )
                )
            }
        }
        // Registration happens only after every callback is defined; this same instance is what
        // stopObserving later removes.
        BattleStore.create(liveID).addBattleListener(eventListener!!)
    }

    override fun stopObserving() {
        // let skips the removal if observing never started or was already stopped, so calling stop
        // twice does nothing more.
        eventListener?.let {
            BattleStore.create(liveID).removeBattleListener(it)
            eventListener = null
        }
        // The base class's keys are cleared on every call, even when no listener was registered.
        keys.clear()
    }
}
