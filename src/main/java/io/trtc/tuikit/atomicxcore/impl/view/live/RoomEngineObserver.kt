/*
 * Turns room engine events into callbacks on the owner's connection observers, routed through
 * owner.notifyConnectionObservers so that collected observers are skipped and pruned. Only
 * seat-taking requests and their cancellations are passed on. A kick from a seat also stops the
 * camera and microphone the view had opened for co-guesting, and room dismissal detaches the owner
 * before observers hear of it. Seat list changes become user info lists, reported as one update
 * followed by one exit per departed user.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine

class RoomEngineObserver(val owner: LiveCoreViewImplObserver2) : TUIRoomObserver() {

    /**
     * Each helper does nothing for a null observer. The request-based ones copy only userId,
     * userName and avatarUrl into a new UserInfo, so other fields keep their defaults.
     */
    companion object {
        private fun notifyUserConnectionCancelled(request: TUIRoomDefine.Request, o: LiveCoreViewDefine.ConnectionObserver?) {
            o?.onUserConnectionCancelled(TUIRoomDefine.UserInfo().apply {
                userId = request.userId
                userName = request.userName
                avatarUrl = request.avatarUrl
            })
        }

        private fun notifyRoomDismissed(room: String?, o: LiveCoreViewDefine.ConnectionObserver?) {
            o?.onRoomDismissed(room)
        }

        private fun notifyConnectedUsersUpdated(userInfos: List<TUIRoomDefine.UserInfo>, joinUserList: List<TUIRoomDefine.UserInfo>, leaveUserList: List<TUIRoomDefine.UserInfo>, o: LiveCoreViewDefine.ConnectionObserver?) {
            o?.onConnectedUsersUpdated(userInfos, joinUserList, leaveUserList)
        }

        private fun notifyUserConnectionExited(userInfo: TUIRoomDefine.UserInfo, o: LiveCoreViewDefine.ConnectionObserver?) {
            o?.onUserConnectionExited(userInfo)
        }

        private fun notifyUserConnectionTerminated(o: LiveCoreViewDefine.ConnectionObserver?) {
            o?.onUserConnectionTerminated()
        }

        private fun notifyUserConnectionRequest(request: TUIRoomDefine.Request, o: LiveCoreViewDefine.ConnectionObserver?) {
            o?.onUserConnectionRequest(TUIRoomDefine.UserInfo().apply {
                userId = request.userId
                userName = request.userName
                avatarUrl = request.avatarUrl
            })
        }
    }

    override fun onKickedOffSeat(seatIndex: Int, operateUser: TUIRoomDefine.UserInfo) {
        // Each device is stopped only when its auto-open flag is set, and the flag is then cleared
        // so a repeated kick does not stop it again. The view is read again at each call, so once
        // it is collected these calls do nothing.
        if (owner.viewRef.get()?.coGuestAutoOpenCamera == true) {
            owner.viewRef.get()?.stopCamera()
            owner.viewRef.get()?.coGuestAutoOpenCamera = false
        }
        if (owner.viewRef.get()?.coGuestAutoOpenMicrophone == true) {
            owner.viewRef.get()?.stopMicrophone()
            owner.viewRef.get()?.coGuestAutoOpenMicrophone = false
        }
        // Observers hear of the termination even when no view is attached.
        owner.notifyConnectionObservers { notifyUserConnectionTerminated(it) }
    }

    override fun onRequestCancelled(request: TUIRoomDefine.Request, info: TUIRoomDefine.UserInfo?) {
        if (request.requestAction == TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT) {
            owner.notifyConnectionObservers { notifyUserConnectionCancelled(request, it) }
        }
    }

    override fun onRequestReceived(request: TUIRoomDefine.Request?) {
        // A null request, or any action other than taking a seat, produces no callback.
        if (request != null) {
            if (request.requestAction == TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT) {
                owner.notifyConnectionObservers { notifyUserConnectionRequest(request, it) }
            }
        }
    }

    override fun onRoomDismissed(roomId: String?, reason: TUIRoomDefine.RoomDismissedReason?) {
        owner.logger.log(0, "roomEngineObserver onRoomDismissed oid:${owner.hashId},roomId:$roomId,reason:$reason")
        // A null roomId skips stopObserving, but observers are still notified, with null as the
        // room.
        roomId?.let {
            // This unregisters the engine observers and the room's guest listener before the
            // observers below are called.
            owner.stopObserving(it)
        }
        owner.notifyConnectionObservers { notifyRoomDismissed(roomId, it) }
    }

    override fun onSeatListChanged(seatInfoList: MutableList<TUIRoomDefine.SeatInfo?>?, seated: MutableList<TUIRoomDefine.SeatInfo?>?, left: MutableList<TUIRoomDefine.SeatInfo?>?) {


        val userInfos = mutableListOf<TUIRoomDefine.UserInfo>()
        // Each seat, null entries included, adds one UserInfo, so the lists keep the engine's
        // lengths. A null seat yields a UserInfo with default fields, and a null list yields an
        // empty list. Example: three seats with the middle one null give three entries, the middle
        // one blank.
        seatInfoList?.forEach { seat ->
            val userInfo = TUIRoomDefine.UserInfo().also {
                if (seat != null) {
                    it.userId = seat.userId
                    it.userName = seat.userName
                    it.avatarUrl = seat.avatarUrl
                }
            }
            userInfos.add(userInfo)
        }

        val userInfoSeated = mutableListOf<TUIRoomDefine.UserInfo>()
        seated?.forEach { seat ->
            val userInfo = TUIRoomDefine.UserInfo().also {
                if (seat != null) {
                    it.userId = seat.userId
                    it.userName = seat.userName
                    it.avatarUrl = seat.avatarUrl
                }
            }
            userInfoSeated.add(userInfo)
        }

        val userInfoLeft = mutableListOf<TUIRoomDefine.UserInfo>()
        left?.forEach { seat ->
            val userInfo = TUIRoomDefine.UserInfo().also {
                if (seat != null) {
                    it.userId = seat.userId
                    it.userName = seat.userName
                    it.avatarUrl = seat.avatarUrl
                }
            }
            userInfoLeft.add(userInfo)
        }


        // Example: if two users left and there are three observers, this gives three update calls
        // and then six exit calls, each exit being its own pass over the observer list.
        owner.notifyConnectionObservers { notifyConnectedUsersUpdated(userInfos, userInfoSeated, userInfoLeft, it) }

        userInfoLeft.forEach { userInfo ->
            owner.notifyConnectionObservers { notifyUserConnectionExited(userInfo, it) }
        }
    }
}
