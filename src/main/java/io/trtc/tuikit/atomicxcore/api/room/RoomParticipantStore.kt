/*
 * Declares the room participant store contract and a factory that returns one cached instance per
 * room. `create` goes through `StoreFactory.shared`. For this type it looks in the room's map of
 * stores, using a resolved class-name key. It builds a `RoomParticipantStoreImpl` bound to the
 * room only when that map has none, so repeated calls with the same `roomID` share one object.
 * Callers then read `state`, register listeners, and issue audience, admin, messaging and device
 * operations. Most of these report their outcome through an optional completion handler.
 */
package io.trtc.tuikit.atomicxcore.api.room

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.barrage.ClassNameAppender
import io.trtc.tuikit.atomicxcore.api.barrage.ClassNameResolver
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.CoHostStore
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
import io.trtc.tuikit.atomicxcore.impl.common.StoreFactory
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.gift.GiftStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.BattleStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoGuestStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoHostStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LikeStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveAudienceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveListStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomParticipantStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomStoreImpl
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

abstract class RoomParticipantStore {

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun create(roomID: String): RoomParticipantStore {
            // The registry supplies both the logger and the per-room store cache used below.
            val registry = StoreFactory.shared
            val store: RoomParticipantStore
            if (RoomParticipantStore::class.java.name == AudioEffectStore::class.java.name) {
                store = AudioEffectStoreImpl.shared as RoomParticipantStore
            } else if (RoomParticipantStore::class.java.name == BaseBeautyStore::class.java.name) {
                store = BaseBeautyStoreImpl.shared as RoomParticipantStore
            } else if (RoomParticipantStore::class.java.name == DeviceStore::class.java.name) {
                store = DeviceStoreImpl.shared as RoomParticipantStore
            } else if (RoomParticipantStore::class.java.name == LiveListStore::class.java.name) {
                store = LiveListStoreImpl.shared as RoomParticipantStore
            } else if (RoomParticipantStore::class.java.name == RoomStore::class.java.name) {
                store = RoomStoreImpl.shared as RoomParticipantStore
            } else {
                val storeClass = RoomParticipantStore::class.java
                val logger = registry.getLogger()
                logger.log(1, ClassNameAppender.appendClassName(storeClass, StringBuilder("getStore "), " roomID is empty", logger, "message"))
                // Room-scoped stores are cached per room and per store type
                val roomStores = registry.getRoomStores().getOrPut(roomID) { ConcurrentHashMap() }
                // Every lookup and insert for this type uses the same resolved key, so different
                // store types in one room never collide.
                val key = ClassNameResolver.getClassName(roomStores, RoomParticipantStore::class.java, "getName(...)")
                // Null means no store of this type exists yet for this room; one is built below.
                var instance = roomStores[key]
                if (instance == null) {
                    val name = RoomParticipantStore::class.java.name
                    // Maps the class name to an implementation constructed with `roomID`; for this
                    // class the `RoomParticipantStoreImpl` branch is taken.
                    instance = when (name) {
                        BarrageStore::class.java.name -> BarrageStoreImpl(roomID)
                        BattleStore::class.java.name -> BattleStoreImpl(roomID)
                        CoGuestStore::class.java.name -> CoGuestStoreImpl(roomID)
                        CoHostStore::class.java.name -> CoHostStoreImpl(roomID)
                        GiftStore::class.java.name -> GiftStoreImpl(roomID)
                        LikeStore::class.java.name -> LikeStoreImpl(roomID)
                        LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(roomID)
                        LiveSeatStore::class.java.name -> LiveSeatStoreImpl(roomID)
                        LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(roomID)
                        RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(roomID)
                        else -> throw Exception("type is not supported")
                    }
                    // `putIfAbsent` keeps the first stored value. If another thread cached a store
                    // for this room and key after the lookup above, that store is returned and the
                    // one just built is dropped. Concurrent callers for the same room therefore
                    // share one instance.
                    instance = roomStores.putIfAbsent(key, instance) ?: instance
                }
                store = instance as RoomParticipantStore
            }
            return store
        }
    }

    abstract val state: RoomParticipantState

    /**
     * The listener parameter is nullable, so implementations receive null as-is.
     */
    abstract fun addRoomParticipantListener(listener: RoomParticipantListener?)

    abstract fun removeRoomParticipantListener(listener: RoomParticipantListener?)

    /**
     * `roomID` is nullable here even though the instance was created for a specific room.
     */
    abstract fun getAudienceList(roomID: String?, handler: ListResultCompletionHandler<RoomUser>?)

    abstract fun getParticipantList(roomID: String?, handler: ListResultCompletionHandler<RoomParticipant>?)

    abstract fun searchUsers(keyword: String, handler: ListResultCompletionHandler<RoomUser>?)

    abstract fun promoteAudienceToParticipant(userID: String, handler: CompletionHandler?)

    abstract fun demoteParticipantToAudience(userID: String, handler: CompletionHandler?)

    abstract fun setAdmin(userID: String, handler: CompletionHandler?)

    abstract fun revokeAdmin(userID: String, handler: CompletionHandler?)

    abstract fun transferOwner(userID: String, handler: CompletionHandler?)

    abstract fun kickUser(userID: String, handler: CompletionHandler?)

    /**
     * `disabled` true blocks messages from this user; false lifts the block.
     */
    abstract fun disableUserMessage(userID: String, disabled: Boolean, handler: CompletionHandler?)

    abstract fun disableAllMessages(disabled: Boolean, handler: CompletionHandler?)

    /**
     * Unlike `unmuteMicrophone`, this takes no handler, so callers get no completion result.
     */
    abstract fun muteMicrophone()

    abstract fun unmuteMicrophone(handler: CompletionHandler?)

    abstract fun inviteToOpenDevice(userID: String, deviceType: DeviceType, index: Int = 0, handler: CompletionHandler?)

    abstract fun cancelOpenDeviceInvitation(userID: String, deviceType: DeviceType, handler: CompletionHandler?)

    abstract fun closeParticipantDevice(userID: String, deviceType: DeviceType, handler: CompletionHandler?)

    /**
     * As with `inviteToOpenDevice`, Java callers must supply `index` because the Kotlin default is
     * not visible to them.
     */
    abstract fun requestToOpenDevice(deviceType: DeviceType, index: Int = 0, handler: CompletionHandler?)

    abstract fun cancelOpenDeviceRequest(deviceType: DeviceType, handler: CompletionHandler?)

    /**
     * Accept and decline take `userID` before `deviceType`, while approve and reject below take
     * `deviceType` first; keep the order straight when calling.
     */
    abstract fun acceptOpenDeviceInvitation(userID: String, deviceType: DeviceType, handler: CompletionHandler?)

    abstract fun declineOpenDeviceInvitation(userID: String, deviceType: DeviceType, handler: CompletionHandler?)

    /**
     * Argument order here is `deviceType`, then `userID`, the reverse of the invitation responses
     * above.
     */
    abstract fun approveOpenDeviceRequest(deviceType: DeviceType, userID: String, handler: CompletionHandler?)

    abstract fun rejectOpenDeviceRequest(deviceType: DeviceType, userID: String, handler: CompletionHandler?)

    abstract fun disableAllDevices(deviceType: DeviceType, disabled: Boolean, handler: CompletionHandler?)

    /**
     * `metaData` is typed as `java.util.HashMap`, so callers holding a plain `Map` must copy it
     * into a `HashMap` first.
     */
    abstract fun updateParticipantMetaData(userID: String, metaData: HashMap<String, String>, handler: CompletionHandler?)

    abstract fun updateParticipantNameCard(userID: String, nameCard: String, handler: CompletionHandler?)
}
