/*
 * Groups the deprecated LiveCoreView's legacy state holders under one CoreState, each part created
 * once with empty or default values. Many fields are declared as read-only LiveData over a
 * MutableLiveData, so callers see them only as observable. A few are typed MutableLiveData, and
 * LinkMicState and battlingUsers are plain mutable properties that notify no observers.
 */
package io.trtc.tuikit.atomicxcore.api.live.deprecated

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo

/** The deprecated LiveCoreView's state and callback types (written from their callers). */
class LiveCoreViewDefine {

    /** A user in a co-guest or co-host link, and whether the link came from a host. */
    data class ConnectionInfo(
        var roomId: String = "",
        var userId: String = "",
        var userName: String = "",
        var avatarUrl: String = "",
        var isFromHost: Boolean = false
    )

    /**
     * Starts with an empty room ID, a default-constructed owner and a co-guest limit of 0.
     */
    class RoomState {
        val roomId: LiveData<String> = MutableLiveData("")
        val ownerInfo: LiveData<TUIRoomDefine.UserInfo> = MutableLiveData(TUIRoomDefine.UserInfo())
        val maxCoGuestCount: LiveData<Int> = MutableLiveData(0)
    }

    /**
     * Plain var lists, so replacing them notifies nothing.
     */
    class LinkMicState {
        var request: List<ConnectionInfo> = emptyList()
        var inviteSent: List<ConnectionInfo> = emptyList()
        var linking: List<ConnectionInfo> = emptyList()
        var applicant: ConnectionInfo? = null
    }

    /**
     * Holds the battling users twice: as a plain list of seat users and as observable engine
     * battle users.
     */
    class BattleState {
        var battlingUsers: List<SeatUserInfo> = emptyList()
        val isBattling = MutableLiveData(false)
        val battleId: LiveData<String> = MutableLiveData("")
        val battlingUserList: LiveData<List<TUILiveBattleManager.BattleUser>> = MutableLiveData(emptyList())
    }

    /**
     * Camera and microphone start closed, with the front camera selected and the microphone
     * counted as muted.
     */
    class MediaState {
        val isVideoAvailable = MutableLiveData(false)
        val isMicrophoneOpened = MutableLiveData(false)
        val isFrontCamera = MutableLiveData(true)
        val isCameraOpened: LiveData<Boolean> = MutableLiveData(false)
        val isMicrophoneMuted: LiveData<Boolean> = MutableLiveData(true)
    }

    /**
     * Applicants and invitees are held as sets, while connected users are a list that keeps their
     * order.
     */
    class CoGuestState {
        val applicantList: LiveData<Set<TUIRoomDefine.UserInfo>> = MutableLiveData(emptySet())
        val inviteeList: LiveData<Set<TUIRoomDefine.UserInfo>> = MutableLiveData(emptySet())
        val connectedUserList: LiveData<List<TUIRoomDefine.UserInfo>> = MutableLiveData(emptyList())
    }

    class CoHostState {
        val connectedUserList: LiveData<List<TUILiveConnectionManager.ConnectionUser>> = MutableLiveData(emptyList())
        val sentConnectionRequestList: LiveData<List<TUILiveConnectionManager.ConnectionUser>> = MutableLiveData(emptyList())
        /**
         * Starts as null, meaning no co-host request has been received.
         */
        val receivedConnectionRequest: LiveData<TUILiveConnectionManager.ConnectionUser?> = MutableLiveData(null)
    }

    /**
     * Each sub-state is created eagerly with its holder, so none of these properties is ever null.
     */
    class CoreState {
        val roomState = RoomState()
        val linkMicState = LinkMicState()
        val battleState = BattleState()
        val mediaState = MediaState()
        val coGuestState = CoGuestState()
        val coHostState = CoHostState()
    }

    /**
     * Reports the outcome of a battle request: the battle ID and user IDs on success, or an engine
     * error and message otherwise.
     */
    interface BattleRequestCallback {
        fun onSuccess(battleId: String, userIdList: List<String>)

        fun onError(error: TUICommonDefine.Error, message: String)
    }
}
