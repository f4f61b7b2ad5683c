/*
 * Mirrors the live-room stores into one LiveCoreViewDefine.CoreState object, so the deprecated
 * view can observe LiveData instead of flows. Construction starts a main-thread coroutine that
 * gets the stores for liveId and launches one collector per flow. Each collector maps every
 * emission into a field of coreState. Several collectors write the same field (linking,
 * inviteSent, maxCoGuestCount), so that field holds whichever source emitted last.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.CoHostStore
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class LiveCoreStateCollector {
    val coreState = LiveCoreViewDefine.CoreState()
    /**
     * Parent of every collector: cancelling it cancels the coroutineScope in collectStates and all
     * children launched there.
     */
    lateinit var job: Job
    internal var liveId: String = ""

    init {
        val scope = CoroutineScope(Dispatchers.Main)
        // The lambda reads liveId when the coroutine first runs on Dispatchers.Main, not at
        // construction, so a value set before that dispatch is used. A later change does not
        // restart collection.
        job = scope.launch { collectStates(liveId) }
    }

    /** Collects the stores of the given live into coreState until the calling job is cancelled. */
    suspend fun collectStates(liveId: String) = coroutineScope {
        run {
            // LiveListStore and DeviceStore are shared instances. The co-host, co-guest, battle
            // and seat stores are created for this liveId, and the first three each feed several
            // collectors.
            val liveListStore = LiveListStore.shared()
            val coHostStore = CoHostStore.create(liveId)
            val coGuestStore = CoGuestStore.create(liveId)
            val battleStore = BattleStore.create(liveId)
            val deviceStore = DeviceStore.shared()

            // Each collector never returns, so every one runs in its own child coroutine.
            launch { collectCurrentLive(liveListStore) }
            launch { collectCoHostConnected(coHostStore) }
            launch { collectCoGuestConnected(coGuestStore) }
            launch { collectCameraStatus(deviceStore) }
            launch { collectFrontCameraState(deviceStore) }
            launch { collectMicrophoneStatus(deviceStore) }
            launch { collectSeatList(LiveSeatStore.create(liveId)) }

            launch { collectBattleUsers(battleStore) }
            launch { collectCurrentBattleInfo(battleStore) }

            launch { collectCoHostApplicant(coHostStore) }
            launch { collectCoGuestApplicants(coGuestStore) }
            launch { collectCameraStatusUpdates(deviceStore) }
            launch { collectCoHostInvitees(coHostStore) }
            launch { collectCoGuestInvitees(coGuestStore) }
        }
    }

    internal suspend fun collectCurrentLive(store: LiveListStore) {
        store.liveState.currentLive.collect { liveInfo ->
            applyLiveInfo(liveInfo = liveInfo)
        }
    }

    private suspend fun collectCoGuestApplicants(store: CoGuestStore) {
        // Each emission replaces the whole request list; co-guest applicants are mapped with
        // isFromHost false.
        store.coGuestState.applicants.collect { applicantList ->
            coreState.linkMicState.request = applicantList.map { applicant ->
                LiveUserInfoMapper.toConnectionInfo(userInfo = applicant, isFromHost = false)
            }
        }
    }

    private suspend fun collectCoHostInvitees(store: CoHostStore) {
        // Co-guest invitees assign the same inviteSent list, so the later emission from either
        // store replaces the other's entries.
        store.coHostState.invitees.collect { invitees ->
            coreState.linkMicState.inviteSent = invitees.map {
                LiveUserInfoMapper.toConnectionInfo(userInfo = it, isFromHost = true)
            }
        }
    }

    private suspend fun collectCoGuestInvitees(store: CoGuestStore) {
        store.coGuestState.invitees.collect { invitees ->
            coreState.linkMicState.inviteSent = invitees.map {
                LiveUserInfoMapper.toConnectionInfo(userInfo = it, isFromHost = true)
            }
        }
    }

    private suspend fun collectCoGuestConnected(store: CoGuestStore) {
        store.coGuestState.connected.collect { connectedList ->
            coreState.linkMicState.linking = connectedList.map {
                LiveUserInfoMapper.toConnectionInfo(userInfo = it, isFromHost = false)
            }
        }
    }

    private suspend fun collectCoHostConnected(store: CoHostStore) {
        // Co-host and co-guest connected lists both assign linking, and each emission replaces the
        // whole list.
        store.coHostState.connected.collect { connectedList ->
            coreState.linkMicState.linking = connectedList.map {
                LiveUserInfoMapper.toConnectionInfo(userInfo = it, isFromHost = true)
            }
        }
    }

    private suspend fun collectBattleUsers(store: BattleStore) {
        store.battleState.battleUsers.collect { battlingUserList ->
            coreState.battleState.battlingUsers = battlingUserList
        }
    }

    private suspend fun collectCurrentBattleInfo(store: BattleStore) {
        store.battleState.currentBattleInfo.collect { battleInfo ->
            val battleId = battleInfo?.battleID ?: ""
            // A null battle info and an empty battleID both mean not battling.
            coreState.battleState.isBattling.value = battleId.isNotEmpty()
        }
    }

    private suspend fun collectCoHostApplicant(store: CoHostStore) {
        store.coHostState.applicant.collect { applicant ->
            coreState.linkMicState.applicant =
                applicant.let { LiveUserInfoMapper.toConnectionInfo(it, isFromHost = true) }
        }
    }

    private suspend fun collectSeatList(store: LiveSeatStore) {
        // Each seat emission overwrites maxCoGuestCount, replacing the maxSeatCount written by
        // applyLiveInfo, and the reverse also holds.
        store.liveSeatState.seatList.collect { seatList ->
            // The owner's own seat does not count as a co-guest slot.
            var maxLinkMicCount = seatList.size
            // ownerInfo is set by applyLiveInfo. If seats arrive before the current live, no seat
            // is subtracted until the next seat emission. Example: 5 seats with the owner on one
            // gives 4, while 5 seats with no owner set gives 5.
            val ownerId = coreState.roomState.ownerInfo.value?.userId
            if (ownerId != null && seatList.any { it.userInfo.userID == ownerId }) {
                maxLinkMicCount -= 1
            }
            (coreState.roomState.maxCoGuestCount as MutableLiveData<Int>).value = maxLinkMicCount
        }
    }

    internal suspend fun collectCameraStatusUpdates(store: DeviceStore) {
        // Reads the same cameraStatus flow as collectCameraStatus; this one sets isVideoAvailable.
        // Both are true only for DeviceStatus.ON.
        store.deviceState.cameraStatus.collect { cameraStatus ->
            coreState.mediaState.isVideoAvailable.value = cameraStatus == DeviceStatus.ON
        }
    }

    internal suspend fun collectCameraStatus(store: DeviceStore) {
        store.deviceState.cameraStatus.collect { cameraStatus ->
            (coreState.mediaState.isCameraOpened as MutableLiveData<Boolean>).value = cameraStatus == DeviceStatus.ON
        }
    }

    internal suspend fun collectFrontCameraState(store: DeviceStore) {
        store.deviceState.isFrontCamera.collect { isFront ->
            coreState.mediaState.isFrontCamera.value = isFront
        }
    }

    internal suspend fun collectMicrophoneStatus(store: DeviceStore) {
        // Any status other than ON reads as false.
        store.deviceState.microphoneStatus.collect { microphoneStatus ->
            coreState.mediaState.isMicrophoneOpened.value = microphoneStatus == DeviceStatus.ON
        }
    }

    /**
     * Runs for every currentLive emission and may also be called directly. LiveData.value setters
     * require the main thread, which the collectors get from Dispatchers.Main. The casts assume
     * these fields are MutableLiveData at runtime. The ownerInfo set here is what collectSeatList
     * reads to subtract the owner's seat.
     */
    fun applyLiveInfo(liveInfo: LiveInfo) {
        (coreState.roomState.roomId as MutableLiveData<String>).value = liveInfo.liveID
        (coreState.roomState.ownerInfo as MutableLiveData<TUIRoomDefine.UserInfo>).value =
            LiveUserInfoMapper.toUserInfo(liveInfo.liveOwner)
        (coreState.roomState.maxCoGuestCount as MutableLiveData<Int>).value = liveInfo.maxSeatCount
    }
}

/** The deprecated view's state bridge is the LiveCoreStateCollector. */
internal typealias LegacyStateBridge = LiveCoreStateCollector
