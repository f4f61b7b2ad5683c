/*
 * Holds one live room's audience list, audience count and banned users as state flows, exposes
 * them through LiveAudienceState, and forwards admin actions to TUIRoomEngine. The lifecycle hooks
 * run in order. beforeEnterRoom attaches the LiveRoomObserver. afterEnterRoom loads the audience
 * and the banned list. didLeaveRoom resets the audience, drops listeners and detaches the
 * observer. Admin calls pass the engine's result to the caller through CompletionCallback or
 * DisableMessageCallback, and most of them also report a metric.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceListener
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceState
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.BarrageRoomListener
import io.trtc.tuikit.atomicxcore.impl.common.CompletionCallback
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger
import io.trtc.tuikit.atomicxcore.impl.common.WeakObserverList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class LiveAudienceStoreImpl(internal val liveID: String) : LiveAudienceStore(), BarrageRoomListener {

    private val roomEngine: TUIRoomEngine = TUIRoomEngine.sharedInstance()
    /**
     * These flow instances are the backing of state below. Writes to them are what readers of
     * liveAudienceState observe.
     */
    internal val audienceList = MutableStateFlow<List<LiveUserInfo>>(emptyList())
    internal val audienceCount = MutableStateFlow(0)
    internal val bannedUserList = MutableStateFlow<List<LiveUserInfo>>(emptyList())

    internal val logger: TuikitLogger = LoggerFactory.createLogger(
        "LiveAudienceStoreImpl", "file", "AtomicXCore-Live", "LiveAudienceStoreImpl")
    internal val listenerRegistry = WeakObserverList<LiveAudienceListener>()
    /**
     * One instance per store. The same object is added in beforeEnterRoom and removed in
     * didLeaveRoom, so both calls refer to one registration.
     */
    private val roomObserver = LiveRoomObserver(this)

    private val state: LiveAudienceState = LiveAudienceState(
        audienceList,
        audienceCount,
        bannedUserList
    )

    /**
     * The observer is attached before the room is entered, so engine events from entry onward
     * reach it.
     */
    override fun beforeEnterRoom(roomID: String) {
        logger.log(0, "API: beforeEnterRoom called with roomID=$roomID")
        roomEngine.addObserver(roomObserver)
    }

    override fun afterEnterRoom(info: Any) {
        logger.log(0, "API: afterEnterRoom called with info=$info")
        // A null completion means the initial load reports to no caller, and a failure only shows
        // in the log.
        fetchAudienceList(null)

        logger.log(0, "API: getBannedUserList called")
        roomEngine.getBannedUserList(object : TUIRoomDefine.GetUserListCallback {
            override fun onSuccess(result: TUIRoomDefine.UserListResult?) {
                logger.log(0, "Response: getBannedUserList success")
                // A null result or null user list becomes an empty list, replacing the previous
                // banned users.
                bannedUserList.update { result?.userInfoList?.map { UserInfoMapper.toLiveUserInfo(it) }.orEmpty() }
            }

            override fun onError(error: TUICommonDefine.Error?, message: String?) {
                logger.log(2, "Response: getBannedUserList failed code=${error?.value}, message=$message")
            }
        })
    }

    override fun didLeaveRoom(roomID: String) {
        logger.log(0, "API: didLeaveRoom called with roomID=$roomID")
        // Resets the audience to empty and zero. It then removes every registered listener and
        // detaches the observer, so the store stops receiving engine events.
        audienceList.value = emptyList()
        audienceCount.value = 0
        listenerRegistry.observers.removeAll { true }
        roomEngine.removeObserver(roomObserver)
    }

    override fun addLiveAudienceListener(listener: LiveAudienceListener) {
        logger.log(0, "API: addLiveAudienceListener called with listener=$listener")
        listenerRegistry.add(listener)
    }

    override fun removeLiveAudienceListener(listener: LiveAudienceListener) {
        logger.log(0, "API: removeLiveAudienceListener called with listener=$listener")
        listenerRegistry.remove(listener)
    }

    override val liveAudienceState: LiveAudienceState get() = state

    override fun fetchAudienceList(completion: CompletionHandler?) {
        logger.log(0, "API: fetchAudienceList called")
        DataReport.reportAtomicMetrics(AtomicMetrics.LIVE_AUDIENCE)
        // The result is merged into the current list rather than replacing it, so users already
        // present keep their existing entries.
        roomEngine.getUserList(0, object : TUIRoomDefine.GetUserListCallback {
            override fun onSuccess(result: TUIRoomDefine.UserListResult?) {
                logger.log(0, "Response: fetchAudienceList success")
                val currentList = audienceList.value.toMutableList()

                // When the result or its list is null, the current list is kept as it is, and
                // completion still reports success.
                result?.userInfoList?.let { tuiUserInfoList ->
                    val filteredUsers = tuiUserInfoList
                        .filter { it -> currentList.none { existing -> existing.userID == it.userId } }
                        .filter { it -> it.userRole != TUIRoomDefine.Role.ROOM_OWNER }
                        .map { UserInfoMapper.toLiveUserInfo(it) }
                    currentList.addAll(filteredUsers)
                }

                audienceList.value = currentList
                completion?.onSuccess()
            }

            override fun onError(error: TUICommonDefine.Error?, message: String?) {
                logger.log(2, "Response: fetchAudienceList failed code=${error?.value}, message=$message")
                // A missing error code is reported as -1 and a missing message as an empty string.
                completion?.onFailure(error?.value ?: -1, message.orEmpty())
            }
        })
    }

    override fun disableSendMessage(userID: String?, isDisable: Boolean, completion: CompletionHandler?) {
        logger.log(0, "API: disableSendingMessageByAdmin called with userID=$userID, isDisable=$isDisable, completion=$completion")
        DataReport.reportAtomicMetrics(AtomicMetrics.LIVE_AUDIENCE)
        // Result handling is delegated to DisableMessageCallback, which is given this store
        // together with the user, the completion and the flag.
        roomEngine.disableSendingMessageByAdmin(userID, isDisable, DisableMessageCallback(
            this, userID, completion, isDisable))
    }

    override fun kickUserOutOfRoom(userID: String?, completion: CompletionHandler?) {
        logger.log(0, "API: kickUserOutOfRoom called with userID=$userID, completion=$completion")
        DataReport.reportAtomicMetrics(AtomicMetrics.LIVE_AUDIENCE)
        // Only the caller's completion learns the outcome, and audienceList is not changed here.
        roomEngine.kickRemoteUserOutOfRoom(userID, CompletionCallback(completion))
    }

    override fun revokeAdministrator(userID: String?, completion: CompletionHandler?) {
        logger.log(0, "API: revokeAdministrator called with userID=$userID, completion=$completion")
        // Revoking sets the role to GENERAL_USER. setAdministrator uses the same engine call with
        // MANAGER.
        roomEngine.changeUserRole(userID, TUIRoomDefine.Role.GENERAL_USER, CompletionCallback(completion))
    }

    override fun setAdministrator(userID: String?, completion: CompletionHandler?) {
        logger.log(0, "API: setAdministrator called with userID=$userID, completion=$completion")
        DataReport.reportAtomicMetrics(AtomicMetrics.LIVE_AUDIENCE)
        roomEngine.changeUserRole(userID, TUIRoomDefine.Role.MANAGER, CompletionCallback(completion))
    }
}
