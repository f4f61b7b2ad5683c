/*
 * Provides helpers for the deprecated live core view that create or join a live room, handle
 * experimental JSON API calls, and look up stores by type. createLive and joinLive follow the same
 * steps: record the room ID, cancel the state provider's old collection job, point it at the new
 * room and restart collection on the main dispatcher, notify the callback handler, then call the
 * live list store. handleJsonApi handles two API names itself and passes everything else,
 * including JSON that fails to parse, to the room engine. getStore returns shared instances for
 * five store types and builds one cached instance per room for the others.
 */
@file:JvmName("LiveCoreViewHelper")

package io.trtc.tuikit.atomicxcore.impl.view.live

import android.util.Log
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.CoHostStore
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDeprecated
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStore
import io.trtc.tuikit.atomicxcore.api.room.RoomStore
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
import io.trtc.tuikit.atomicxcore.impl.common.StoreFactory
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.gift.GiftStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoGuestStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoHostStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LikeStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveAudienceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveInfoConverter
import io.trtc.tuikit.atomicxcore.impl.live.LiveListStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.BattleStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomParticipantStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

internal fun LiveCoreViewDeprecated.createLive(
    liveInfo: TUILiveListManager.LiveInfo,
    callback: TUILiveListManager.LiveInfoCallback?
) {
    // The room ID is assigned first so that the liveId captured below and the store lookup both
    // use the new room.
    liveID = liveInfo.roomId
    // Rebinds the core state provider to the current live room
    val provider = coreStateProvider
    val liveId = liveID
    // Cancelling first stops the old room's collection from writing into the shared state after
    // the switch. The new job starts only after liveId is updated.
    provider.job.cancel()
    provider.liveId = liveId
    // Collection runs on the main dispatcher, so collectors that set LiveData values do so on the
    // main thread.
    provider.job = CoroutineScope(Dispatchers.Main).launch {
        provider.collectStates(liveId)
    }
    // LiveListStore resolves to the shared instance, so the room ID does not change which store is
    // returned.
    val store = getStore<LiveListStore>(liveID)
    // The handler gets the new room ID before the create request is sent.
    callbackHandler.onLiveIdChanged(liveID)
    store.createLive(
        LiveInfoConverter.convert(liveInfo),
        LiveInfoCallbackHandler(this, callback)
    )
}

/**
 * Uses the same rebinding steps as createLive, but joins an existing room by its ID instead of
 * creating one from a LiveInfo.
 */
internal fun LiveCoreViewDeprecated.joinLive(
    roomId: String,
    callback: TUILiveListManager.LiveInfoCallback?
) {
    liveID = roomId
    // Rebinds the core state provider to the current live room
    val provider = coreStateProvider
    val liveId = liveID
    provider.job.cancel()
    provider.liveId = liveId
    provider.job = CoroutineScope(Dispatchers.Main).launch {
        provider.collectStates(liveId)
    }
    val store = getStore<LiveListStore>(liveID)
    callbackHandler.onLiveIdChanged(liveID)
    store.joinLive(
        roomId,
        LiveInfoCallbackHandler(this, callback)
    )
}

/**
 * Parses jsonStr as an object with an "api" field. For example,
 * {"api":"setCoHostTemplateId","params":{"templateId":1}} sets the template ID to 1 and returns
 * without reaching the engine.
 */
internal fun handleJsonApi(jsonStr: String) {
    try {
        val json = JSONObject(jsonStr)
        val api = json.getString("api")
        if ("setCoHostTemplateId" == api) {
            val params = json.getJSONObject("params")
            LiveCoreViewDeprecated.setCoHostTemplateId(params.getInt("templateId"))
            return
        } else if ("component" == api) {
            // This integer is read from the top-level "component" key, not from params.
            LiveListStoreImpl.component = json.getInt("component")
            return
        }
    } catch (e: JSONException) {
        // A parse failure, such as a missing "api" key or a non-integer templateId, is only
        // logged. Control then falls through and forwards the raw string.
        Log.e("LiveCoreView-v1", "API callExperimentalAPI exception:" + e.localizedMessage)
    }
    // Reached for any api name other than the two above and after a JSON error. The engine
    // receives the original string unchanged and no callback.
    TUIRoomEngine.sharedInstance().callExperimentalAPI(jsonStr, null)
}

// Device, live list and room stores are shared singletons; all other stores are cached per live room
private inline fun <reified T : Any> getStore(liveId: String): T {
    val factory = StoreFactory.shared
    // Matching uses the requested interface's class name, so T must be the API interface, such as
    // LiveSeatStore. An Impl class reaches the inner else branch and throws.
    return when (T::class.java.name) {
        AudioEffectStore::class.java.name -> AudioEffectStoreImpl.shared as T
        BaseBeautyStore::class.java.name -> BaseBeautyStoreImpl.shared as T
        DeviceStore::class.java.name -> DeviceStoreImpl.shared as T
        LiveListStore::class.java.name -> LiveListStoreImpl.shared as T
        RoomStore::class.java.name -> RoomStoreImpl.shared as T
        else -> {
            factory.getLogger().log(1, "getStore " + T::class.java.name + " roomID is empty")
            // A per-room map is created the first time a room is used and is keyed by liveId. It
            // holds at most one store per interface name.
            val stores = factory.getRoomStores().getOrPut(liveId) { ConcurrentHashMap() }
            // getOrPut builds the store only when it is absent, so repeated calls for the same
            // room and type return the same instance.
            stores.getOrPut(T::class.java.name) {
                when (T::class.java.name) {
                    BarrageStore::class.java.name -> BarrageStoreImpl(liveId)
                    BattleStore::class.java.name -> BattleStoreImpl(liveId)
                    CoGuestStore::class.java.name -> CoGuestStoreImpl(liveId)
                    CoHostStore::class.java.name -> CoHostStoreImpl(liveId)
                    GiftStore::class.java.name -> GiftStoreImpl(liveId)
                    LikeStore::class.java.name -> LikeStoreImpl(liveId)
                    LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveId)
                    LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveId)
                    LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(liveId)
                    RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(liveId)
                    else -> throw Exception("type is not supported")
                }
            } as T
        }
    }
}
