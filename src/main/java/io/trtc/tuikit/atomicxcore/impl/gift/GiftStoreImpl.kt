/*
 * Gives each live its own gift store and registers every instance at construction in a static map
 * keyed by live ID. refreshUsableGifts copies a catalogue from the shared catalogues map into the
 * usable list. sendGift checks gifts against that list, so every send fails until a refresh has
 * loaded the gift. A successful send first reports success to its caller. It then calls
 * onReceiveGift on each listener of every registered store of the same live, including the
 * sender's own store.
 */
package io.trtc.tuikit.atomicxcore.impl.gift

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.gift.GiftCategory
import io.trtc.tuikit.atomicxcore.api.gift.GiftListener
import io.trtc.tuikit.atomicxcore.api.gift.GiftState
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The gift store of one live (GiftStore.create(liveID)). Gifts sent in a live reach the listeners
 * of every gift store of that live in this process.
 */
class GiftStoreImpl(val liveID: String) : GiftStore() {
    companion object {
        /**
         * The lists are copy-on-write, so sendGift can iterate one while another thread constructs
         * a store for the same live.
         */
        private val storesByLive = ConcurrentHashMap<String, CopyOnWriteArrayList<GiftStoreImpl>>()
        /** The gift catalogue of each live, by language; filled by whoever hosts the live. */
        val catalogues = ConcurrentHashMap<String, List<GiftCategory>>()
    }

    private val usableGifts = MutableStateFlow<List<GiftCategory>>(emptyList())
    private val listeners = CopyOnWriteArrayList<GiftListener>()
    var language: String = "en"
        private set

    override val giftState = GiftState(usableGifts.asStateFlow())

    init {
        storesByLive.getOrPut(liveID) { CopyOnWriteArrayList() }.add(this)
    }

    override fun refreshUsableGifts(completionHandler: CompletionHandler?) {
        // Tries the language-specific key first, then the plain live ID, and falls back to an
        // empty list. For example, liveID "L1" with language "en" looks up "L1:en" and then "L1".
        usableGifts.value = catalogues["$liveID:$language"] ?: catalogues[liveID] ?: emptyList()
        completionHandler?.onSuccess()
    }

    override fun sendGift(giftID: String, count: Int, completionHandler: CompletionHandler?) {
        // Searches the gifts of all categories in order and takes the first match, so a duplicated
        // gift ID resolves to its first occurrence.
        val gift = usableGifts.value.flatMap { it.giftList }.firstOrNull { it.giftID == giftID }
        if (gift == null || count <= 0) {
            completionHandler?.onFailure(TUICommonDefine.Error.INVALID_PARAMETER.value, "gift $giftID not usable")
            return
        }
        completionHandler?.onSuccess()
        // If the engine has no user ID, the sender is given an empty ID.
        val sender = LiveUserInfo(TUIRoomEngine.sharedInstance().userId ?: "")
        storesByLive[liveID]?.forEach { store ->
            store.listeners.forEach { it.onReceiveGift(liveID, gift, count, sender) }
        }
    }

    override fun addGiftListener(listener: GiftListener?) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener)
    }

    override fun removeGiftListener(listener: GiftListener?) {
        listeners.remove(listener)
    }

    override fun setLanguage(language: String) {
        this.language = language
    }
}
