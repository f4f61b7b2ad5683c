/*
 * Translates the engine's host-connection callbacks into the co-host store's state flows and
 * listener notifications. It also wraps the results of connection actions and live-list fetches.
 * The observer writes connectedHosts, connectionStatus, pendingInvitation and connectionRequests
 * on the store, then notifies store.listenerManager. The action callbacks log through store.logger
 * and forward the result to an optional CompletionHandler. Every engine ConnectionUser passes
 * through toSeatUserInfo, and several paths drop one request from connectionRequests by matching
 * its liveID.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.CoHostStatus
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo

/**
 * A null user gives an empty SeatUserInfo, and each null field becomes an empty string, so later
 * liveID comparisons need no null checks.
 */
internal fun TUILiveConnectionManager.ConnectionUser?.toSeatUserInfo(): SeatUserInfo =
    if (this == null) SeatUserInfo()
    else SeatUserInfo(userID = userId ?: "", userName = userName ?: "", avatarURL = avatarUrl ?: "", liveID = roomId ?: "")

/** Connection events of the engine into the co-host store's flows, then its listeners. */
internal class CoHostConnectionObserver(private val store: CoHostStoreImpl) : TUILiveConnectionManager.Observer() {
    override fun onConnectionUserListChanged(
        connectedList: List<TUILiveConnectionManager.ConnectionUser>,
        joinedList: List<TUILiveConnectionManager.ConnectionUser>,
        leavedList: List<TUILiveConnectionManager.ConnectionUser>
    ) {
        // The connected list replaces connectedHosts as a whole; the joined and left lists are
        // only reported as events below.
        store.connectedHosts.value = connectedList.map { it.toSeatUserInfo() }
        // CONNECTED only if some connected user belongs to a room other than store.liveID. An
        // empty list, or one holding only this room's users, gives DISCONNECTED. Example: [self
        // room] gives DISCONNECTED; [self room, roomB] gives CONNECTED.
        store.connectionStatus.value =
            if (connectedList.any { it.roomId != store.liveID }) CoHostStatus.CONNECTED else CoHostStatus.DISCONNECTED
        // State is written before any listener is notified, so a listener that reads the store
        // inside its callback sees the new list.
        joinedList.forEach { user -> store.listenerManager.notify { onCoHostUserJoined(user.toSeatUserInfo()) } }
        leavedList.forEach { user -> store.listenerManager.notify { onCoHostUserLeft(user.toSeatUserInfo()) } }
    }

    override fun onConnectionRequestReceived(
        inviter: TUILiveConnectionManager.ConnectionUser,
        inviteeList: List<TUILiveConnectionManager.ConnectionUser>,
        extensionInfo: String?
    ) {
        // Only one inviter is held, so a second request overwrites the first.
        store.pendingInvitation.value = inviter.toSeatUserInfo()
        store.listenerManager.notify { onCoHostRequestReceived(inviter.toSeatUserInfo(), extensionInfo ?: "") }
    }

    override fun onConnectionRequestCancelled(inviter: TUILiveConnectionManager.ConnectionUser) {
        // Clears the pending invitation whichever inviter cancelled; the reason passed to
        // listeners is null.
        store.pendingInvitation.value = SeatUserInfo()
        store.listenerManager.notify { onCoHostRequestCancelled(inviter.toSeatUserInfo(), null) }
    }

    override fun onConnectionRequestAccept(invitee: TUILiveConnectionManager.ConnectionUser) {
        // Drops every outgoing request whose liveID is the answering room's ID; accept and reject
        // clean up the same way.
        store.connectionRequests.value = store.connectionRequests.value.filter { it.liveID != invitee.roomId }
        store.listenerManager.notify { onCoHostRequestAccepted(invitee.toSeatUserInfo()) }
    }

    override fun onConnectionRequestReject(invitee: TUILiveConnectionManager.ConnectionUser) {
        store.connectionRequests.value = store.connectionRequests.value.filter { it.liveID != invitee.roomId }
        store.listenerManager.notify { onCoHostRequestRejected(invitee.toSeatUserInfo()) }
    }

    override fun onConnectionRequestTimeout(
        inviter: TUILiveConnectionManager.ConnectionUser,
        invitee: TUILiveConnectionManager.ConnectionUser
    ) {
        store.connectionRequests.value = store.connectionRequests.value.filter { it.liveID != invitee.roomId }
        // Unlike a cancel, the pending invitation is cleared only when it came from the inviter
        // that timed out.
        if (store.pendingInvitation.value.liveID == inviter.roomId) store.pendingInvitation.value = SeatUserInfo()
        store.listenerManager.notify { onCoHostRequestTimeout(inviter.toSeatUserInfo(), invitee.toSeatUserInfo()) }
    }
}

/** An engine action's result, logged and handed to the caller. */
internal open class CoHostActionCallback(
    private val store: CoHostStoreImpl,
    private val completion: CompletionHandler?,
    private val action: String
) : TUIRoomDefine.ActionCallback {
    /**
     * Logs the action name, then completes; with a null completion only the log line is written.
     */
    override fun onSuccess() {
        store.logger.log(0, "Response: $action success")
        completion?.onSuccess()
    }

    /**
     * The engine error's numeric value becomes the failure code, and a null message becomes an
     * empty string.
     */
    override fun onError(error: TUICommonDefine.Error, message: String?) {
        store.logger.log(2, "Response: $action failed code=${error.value}, message=$message")
        completion?.onFailure(error.value, message ?: "")
    }
}

/**
 * Each subclass only fixes the action name written to the log.
 */
internal class CancelHostConnectionCallback(store: CoHostStoreImpl, completion: CompletionHandler?) :
    CoHostActionCallback(store, completion, "cancelHostConnection")

internal class AcceptHostConnectionCallback(store: CoHostStoreImpl, completion: CompletionHandler?) :
    CoHostActionCallback(store, completion, "acceptHostConnection")

internal class RejectHostConnectionCallback(store: CoHostStoreImpl, completion: CompletionHandler?) :
    CoHostActionCallback(store, completion, "rejectHostConnection")

internal class MuteRemoteHostAudioCallback(store: CoHostStoreImpl, completion: CompletionHandler?) :
    CoHostActionCallback(store, completion, "muteRemoteHostAudio")

internal class ExitHostConnectionCallback(private val store: CoHostStoreImpl, completion: CompletionHandler?) :
    CoHostActionCallback(store, completion, "exitHostConnection") {
    /**
     * Status becomes DISCONNECTED before the caller's completion runs, so the caller already sees
     * it; on error the status is left unchanged.
     */
    override fun onSuccess() {
        store.connectionStatus.value = CoHostStatus.DISCONNECTED
        super.onSuccess()
    }
}

/** A request is answered per target room; anything but SUCCESS drops that request again. */
internal class RequestHostConnectionCallback(
    private val store: CoHostStoreImpl,
    private val targetHostLiveID: String?,
    private val completion: CompletionHandler?
) : TUILiveConnectionManager.ConnectionRequestCallback {
    override fun onSuccess(resultMap: Map<String, TUILiveConnectionManager.ConnectionCode>?) {
        // A null map, or one without the target room, counts as SUCCESS. Example: map {roomB:
        // SUCCESS} with target roomC gives SUCCESS.
        val code = resultMap?.get(targetHostLiveID) ?: TUILiveConnectionManager.ConnectionCode.SUCCESS
        if (code == TUILiveConnectionManager.ConnectionCode.SUCCESS) {
            completion?.onSuccess()
        } else {
            // A null target matches requests whose liveID is empty. The code's enum name becomes
            // the failure message.
            store.connectionRequests.value = store.connectionRequests.value.filter { it.liveID != (targetHostLiveID ?: "") }
            completion?.onFailure(code.value, code.name)
        }
    }

    override fun onError(error: TUICommonDefine.Error, message: String?) {
        // The error path both drops the request and logs, while onSuccess logs nothing.
        store.connectionRequests.value = store.connectionRequests.value.filter { it.liveID != (targetHostLiveID ?: "") }
        store.logger.log(2, "Response: requestHostConnection failed code=${error.value}, message=$message")
        completion?.onFailure(error.value, message ?: "")
    }
}

/** A page of lives other than this one becomes the co-host candidates; the first page replaces them. */
internal class LiveListFetchCallback(
    private val store: CoHostStoreImpl,
    private val cursor: String,
    private val completion: CompletionHandler?
) : TUILiveListManager.FetchLiveListCallback {
    override fun onSuccess(result: TUILiveListManager.LiveListResult) {
        // Lives other than this store's own become candidates with only the owner ID and room ID
        // filled.
        val page = result.liveInfoList.filter { it.roomId != store.liveID }.map { live ->
            SeatUserInfo(userID = live.roomInfo.ownerId ?: "", liveID = live.roomId ?: "")
        }
        // An empty cursor marks the first page and replaces the candidates; any other cursor
        // appends. Example: cursor "" with 3 lives gives 3 candidates, and the next page adds to
        // them.
        store.candidates.value = if (cursor.isEmpty()) page else store.candidates.value + page
        // The engine's next cursor is stored in pendingHostLiveID, empty when null.
        store.pendingHostLiveID.value = result.cursor ?: ""
        completion?.onSuccess()
    }

    override fun onError(error: TUICommonDefine.Error, message: String?) {
        // A failure leaves the candidates and the cursor unchanged.
        completion?.onFailure(error.value, message ?: "")
    }
}
