/*
 * Keeps an in-process registry of lives started through startLive, keyed by live ID in start
 * order. It publishes paged views of that registry, the current live and the list cursor as state
 * flows. startLive registers a live and makes it current, and joinLive raises its viewer count and
 * makes it current. updateLiveInfo and updateLiveMetaData rewrite the stored entry. leaveLive and
 * endLive clear the current live, and endLive also unregisters it. The map is locked on itself,
 * while the flows are written outside the lock.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveEndedReason
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveListListener
import io.trtc.tuikit.atomicxcore.api.live.LiveListState
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.api.live.MetaDataCompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.StopLiveCompletionHandler
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The one live list store of the process (LiveListStore.shared()): the lives started here, the
 * current live of this user, and the list pages fetched.
 */
class LiveListStoreImpl : LiveListStore() {
    companion object {
        const val COMPONENT_TYPE = 21
        /** The UI component that uses the store, set through LiveCoreView's experimental API. */
        @JvmStatic
        var component: Int = COMPONENT_TYPE
        /**
         * Built on first access; lazy's default mode is synchronized, so only one instance is
         * created.
         */
        val shared: LiveListStoreImpl by lazy { LiveListStoreImpl() }
    }

    /** The listeners of live end and kick-out, kept apart so views can register on it directly. */
    class ListenerManager {
        /**
         * A copy-on-write list lets the store iterate listeners while others add or remove them.
         */
        val listeners = CopyOnWriteArrayList<LiveListListener>()

        fun addListener(listener: LiveListListener?) {
            // Null listeners and ones already present are ignored.
            if (listener != null && !listeners.contains(listener)) listeners.add(listener)
        }

        fun removeListener(listener: LiveListListener?) {
            listeners.remove(listener)
        }
    }

    val liveListenerManager = ListenerManager()
    /**
     * LinkedHashMap keeps start order, which is the order fetchLiveList pages in; every access
     * holds this map's lock.
     */
    private val lives = LinkedHashMap<String, LiveInfo>()
    val liveList = MutableStateFlow<List<LiveInfo>>(emptyList())
    val liveListCursor = MutableStateFlow("")
    val currentLive = MutableStateFlow(LiveInfo())

    override val liveState = LiveListState(liveList.asStateFlow(), liveListCursor.asStateFlow(), currentLive.asStateFlow())

    /**
     * Empty when the engine has no user ID.
     */
    private fun selfId(): String = TUIRoomEngine.sharedInstance().userId ?: ""

    override fun removeLiveListListener(listener: LiveListListener) = liveListenerManager.removeListener(listener)

    override fun addLiveListListener(listener: LiveListListener) = liveListenerManager.addListener(listener)

    /**
     * Clears only the published flows; the registry is kept, so a later fetchLiveList lists those
     * lives again.
     */
    override fun reset() {
        currentLive.value = LiveInfo()
        liveList.value = emptyList()
        liveListCursor.value = ""
    }

    /**
     * Only listeners that are LeaveRoomListener are told; plain LiveListListener entries are
     * skipped.
     */
    private fun willLeave(liveID: String) =
        liveListenerManager.listeners.forEach { (it as? LeaveRoomListener)?.onWillLeaveRoom(liveID) }

    private fun find(liveID: String?): LiveInfo? = synchronized(lives) { lives[liveID] }

    override fun fetchLiveInfo(liveID: String, completion: LiveInfoCompletionHandler?) {
        val live = find(liveID)
        if (live == null) completion?.onFailure(TUICommonDefine.Error.ROOM_ID_NOT_EXIST.value, "no live $liveID")
        else completion?.onSuccess(live.copy())
    }

    override fun fetchLiveList(cursor: String?, count: Int, completion: CompletionHandler?) {
        // Only publicly visible lives are paged. They are snapshotted under the lock so the page
        // is cut outside it.
        val all = synchronized(lives) { lives.values.filter { it.isPublicVisible }.map { it.copy() } }
        // The cursor is a decimal offset. A null or non-numeric cursor starts at 0, and an offset
        // past the end clamps to the size, giving an empty page.
        val from = (cursor?.toIntOrNull() ?: 0).coerceIn(0, all.size)
        // A count of zero or less takes everything from the offset. Example: 5 lives, cursor "2",
        // count 2 gives items 2–3 and cursor "4"; then cursor "4" gives item 4 and cursor "".
        val to = if (count <= 0) all.size else minOf(all.size, from + count)
        val page = all.subList(from, to)
        // Offset 0 replaces the published list; any other offset appends.
        liveList.value = if (from == 0) page else liveList.value + page
        liveListCursor.value = if (to >= all.size) "" else to.toString()
        completion?.onSuccess()
    }

    override fun queryMetaData(keys: List<String>, completion: MetaDataCompletionHandler?) {
        val meta = currentLive.value.metaData
        // An empty key list returns all metadata, and keys not present are simply absent from the
        // new HashMap.
        completion?.onSuccess(HashMap(if (keys.isEmpty()) meta else meta.filterKeys { it in keys }))
    }

    @Deprecated("Use startLive instead", ReplaceWith("startLive(liveInfo, completion)"))
    override fun createLive(liveInfo: LiveInfo, completion: LiveInfoCompletionHandler?) = startLive(liveInfo, completion)

    override fun startLive(liveInfo: LiveInfo, completion: LiveInfoCompletionHandler?) {
        if (liveInfo.liveID.isEmpty()) {
            completion?.onFailure(TUICommonDefine.Error.INVALID_PARAMETER.value, "no live ID")
            return
        }
        // The owner is set to this user and createTime to now, overriding what the caller passed;
        // endLive checks the owner and uses createTime for the duration.
        val started = liveInfo.copy(liveOwner = LiveUserInfo(selfId()), createTime = System.currentTimeMillis())
        synchronized(lives) {
            // A duplicate ID fails and leaves the current live unchanged; returning inside
            // synchronized releases the lock.
            if (lives.containsKey(started.liveID)) {
                completion?.onFailure(TUICommonDefine.Error.FAILED.value, "live ${started.liveID} exists")
                return
            }
            lives[started.liveID] = started
        }
        currentLive.value = started
        completion?.onSuccess(started.copy())
    }

    override fun updateLiveInfo(liveInfo: LiveInfo, modifyFlags: List<LiveInfo.ModifyFlag>, completion: CompletionHandler?) {
        val live = find(liveInfo.liveID)
        if (live == null) {
            completion?.onFailure(TUICommonDefine.Error.ROOM_ID_NOT_EXIST.value, "no live ${liveInfo.liveID}")
            return
        }
        // Only fields named in modifyFlags are taken from the argument; every other field keeps
        // its stored value, and NONE changes nothing.
        val updated = live.copy()
        for (flag in modifyFlags) when (flag) {
            LiveInfo.ModifyFlag.LIVE_NAME -> updated.liveName = liveInfo.liveName
            LiveInfo.ModifyFlag.NOTICE -> updated.notice = liveInfo.notice
            LiveInfo.ModifyFlag.IS_MESSAGE_DISABLE -> updated.isMessageDisable = liveInfo.isMessageDisable
            LiveInfo.ModifyFlag.IS_PUBLIC_VISIBLE -> updated.isPublicVisible = liveInfo.isPublicVisible
            LiveInfo.ModifyFlag.SEAT_MODE -> updated.seatMode = liveInfo.seatMode
            LiveInfo.ModifyFlag.COVER_URL -> updated.coverURL = liveInfo.coverURL
            LiveInfo.ModifyFlag.BACKGROUND_URL -> updated.backgroundURL = liveInfo.backgroundURL
            LiveInfo.ModifyFlag.CATEGORY_LIST -> updated.categoryList = liveInfo.categoryList
            LiveInfo.ModifyFlag.ACTIVITY_STATUS -> updated.activityStatus = liveInfo.activityStatus
            LiveInfo.ModifyFlag.SEAT_LAYOUT_TEMPLATE_ID -> updated.seatTemplate = liveInfo.seatTemplate
            LiveInfo.ModifyFlag.NONE -> {}
        }
        synchronized(lives) { lives[updated.liveID] = updated }
        // The current live is republished only when it is the live being updated.
        if (currentLive.value.liveID == updated.liveID) currentLive.value = updated
        completion?.onSuccess()
    }

    override fun leaveLive(completion: CompletionHandler?) {
        if (currentLive.value.liveID.isEmpty()) {
            completion?.onFailure(TUICommonDefine.Error.FAILED.value, "not in a live")
            return
        }
        // Listeners are told while currentLive still holds the live. The registry is untouched, so
        // the live stays listed.
        willLeave(currentLive.value.liveID)
        currentLive.value = LiveInfo()
        completion?.onSuccess()
    }

    override fun joinLive(liveID: String?, completion: LiveInfoCompletionHandler?) {
        // The read, increment and write-back happen under one lock, so each join through here is
        // counted. Example: stored count 3 becomes 4, and 4 is returned.
        val live = synchronized(lives) { lives[liveID]?.copy()?.also { it.totalViewerCount++; lives[it.liveID] = it } }
        if (live == null) {
            completion?.onFailure(TUICommonDefine.Error.ROOM_ID_NOT_EXIST.value, "no live $liveID")
            return
        }
        currentLive.value = live.copy()
        completion?.onSuccess(live.copy())
    }

    override fun endLive(completion: StopLiveCompletionHandler?) {
        val live = currentLive.value
        // Fails with PERMISSION_DENIED when not in a live or when the current live's owner is not
        // this user.
        if (live.liveID.isEmpty() || live.liveOwner.userID != selfId()) {
            completion?.onFailure(TUICommonDefine.Error.PERMISSION_DENIED.value, "only the owner ends a live")
            return
        }
        // Unregisters the live first, then notifies leave listeners, then clears the current live;
        // the statistics come from the snapshot taken before clearing.
        synchronized(lives) { lives.remove(live.liveID) }
        willLeave(live.liveID)
        currentLive.value = LiveInfo()
        val data = TUILiveListManager.LiveStatisticsData()
        data.totalViewers = live.totalViewerCount
        // Milliseconds since the createTime stamped by startLive.
        data.liveDuration = System.currentTimeMillis() - live.createTime
        completion?.onSuccess(data)
        // onLiveEnded reaches every listener after the completion has run.
        liveListenerManager.listeners.forEach { it.onLiveEnded(live.liveID, LiveEndedReason.ENDED_BY_HOST, "") }
    }

    override fun updateLiveMetaData(metaData: HashMap<String, String>, completion: CompletionHandler?) {
        val live = currentLive.value
        if (live.liveID.isEmpty()) {
            completion?.onFailure(TUICommonDefine.Error.FAILED.value, "not in a live")
            return
        }
        // New entries are merged over the old ones and later values win. Example: {a:1} plus {a:2,
        // b:3} gives {a:2, b:3}.
        val updated = live.copy(metaData = live.metaData + metaData)
        // A live no longer in the registry is not added back; only the current live then holds the
        // new metadata.
        synchronized(lives) { if (lives.containsKey(updated.liveID)) lives[updated.liveID] = updated }
        currentLive.value = updated
        completion?.onSuccess()
    }
}
