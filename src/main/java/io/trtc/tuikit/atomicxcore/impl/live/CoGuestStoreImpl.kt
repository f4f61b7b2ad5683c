/*
 * Runs the co-guest flow of one live in local flows: applicants, invitees and connected guests are
 * kept in this instance, and listeners are called synchronously within the same call. Seats are
 * taken and released through the live's LiveSeatStoreImpl, which is fetched again on each use.
 * After each seat change, connected is rebuilt from that store's seat list. Each application or
 * invitation records the wanted seat in requestedSeats. Accepting removes that entry and falls
 * back to the first unlocked empty seat. Notifications go only to the listener lists of this
 * instance.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.CoGuestState
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.GuestListener
import io.trtc.tuikit.atomicxcore.api.live.HostListener
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Guests joining the seats of one live (CoGuestStore.create(liveID)): applications from the
 * audience, invitations from the host, and the guests now connected; seats come from the live's
 * LiveSeatStore.
 */
class CoGuestStoreImpl(val liveID: String) : CoGuestStore() {
    val connected = MutableStateFlow<List<SeatUserInfo>>(emptyList())
    val invitees = MutableStateFlow<List<LiveUserInfo>>(emptyList())
    val applicants = MutableStateFlow<List<LiveUserInfo>>(emptyList())
    val candidates = MutableStateFlow<List<LiveUserInfo>>(emptyList())
    /** Seat each applicant or invitee asked for or was offered. */
    private val requestedSeats = HashMap<String, Int>()
    internal val logger = TuikitLogger("AtomicXCore-Live", "CoGuestStore")
    val guestListeners = CopyOnWriteArrayList<GuestListener>()
    val hostListeners = CopyOnWriteArrayList<HostListener>()

    override val coGuestState = CoGuestState(
        connected.asStateFlow(), invitees.asStateFlow(), applicants.asStateFlow(), candidates.asStateFlow()
    )

    /**
     * Built fresh on each call from the engine's current user ID, or an empty ID if the engine has
     * none.
     */
    private fun self() = LiveUserInfo(TUIRoomEngine.sharedInstance().userId ?: "")

    /**
     * The cast throws ClassCastException if LiveSeatStore.create returns another implementation.
     */
    private fun seats(): LiveSeatStoreImpl = LiveSeatStore.create(liveID) as LiveSeatStoreImpl

    private fun refreshConnected() {
        // Seats with an empty user ID are treated as free and left out. For example, seats [host,
        // empty, guestA] give connected [host, guestA].
        connected.value = seats().seatList.value.map { it.userInfo }.filter { it.userID.isNotEmpty() }
    }

    /**
     * Returns the preferred index if that seat exists, is unlocked and is empty. Otherwise it
     * returns the first such seat in list order, or -1 if there is none. For example, if seat 2 is
     * preferred but occupied and seat 1 is free, it returns 1. A negative preferred index goes
     * straight to the search.
     */
    private fun freeSeat(preferred: Int): Int {
        val list = seats().seatList.value
        if (preferred >= 0 && list.any { it.index == preferred && !it.isLocked && it.userInfo.userID.isEmpty() }) return preferred
        return list.firstOrNull { !it.isLocked && it.userInfo.userID.isEmpty() }?.index ?: -1
    }

    fun removeApplicant(userId: String?) {
        applicants.value = applicants.value.filter { it.userID != userId }
    }

    private fun seat(userId: String, seatIndex: Int, callback: CompletionHandler?, after: () -> Unit) {
        // Fails with FAILED when no seat is free. Otherwise it seats the user, and on success it
        // refreshes connected, reports to the caller and only then runs after. On failure after is
        // skipped, so the applicant or invitee stays listed.
        val index = freeSeat(seatIndex)
        if (index < 0) {
            callback?.onFailure(TUICommonDefine.Error.FAILED.value, "no free seat")
            return
        }
        seats().seatUser(userId, index, object : CompletionHandler {
            override fun onSuccess() {
                refreshConnected()
                callback?.onSuccess()
                after()
            }

            override fun onFailure(code: Int, desc: String) {
                callback?.onFailure(code, desc)
            }
        })
    }

    override fun applyForSeat(seatIndex: Int, timeout: Int, extraInfo: String?, callback: CompletionHandler?) {
        val me = self()
        // Each user may have one pending application. A repeat fails and leaves the requested seat
        // unchanged.
        if (applicants.value.any { it.userID == me.userID }) {
            callback?.onFailure(TUICommonDefine.Error.FAILED.value, "already applied")
            return
        }
        requestedSeats[me.userID] = seatIndex
        applicants.value = applicants.value + me
        callback?.onSuccess()
        // Host listeners are told about the applicant after the caller's success has been
        // reported.
        hostListeners.forEach { it.onGuestApplicationReceived(me) }
    }

    override fun inviteToSeat(userId: String?, seatIndex: Int, timeout: Int, extraInfo: String?, callback: CompletionHandler?) {
        if (userId.isNullOrEmpty()) {
            callback?.onFailure(TUICommonDefine.Error.INVALID_PARAMETER.value, "no user")
            return
        }
        requestedSeats[userId] = seatIndex
        // Re-inviting the same user keeps a single entry but overwrites the seat index and
        // notifies guest listeners again.
        if (invitees.value.none { it.userID == userId }) invitees.value = invitees.value + LiveUserInfo(userId)
        callback?.onSuccess()
        // The inviter passed to guest listeners is self(), the current user.
        guestListeners.forEach { it.onHostInvitationReceived(self()) }
    }

    override fun acceptApplication(userId: String?, callback: CompletionHandler?) {
        val applicant = applicants.value.firstOrNull { it.userID == userId }
        if (applicant == null) {
            callback?.onFailure(TUICommonDefine.Error.USER_NOT_EXIST.value, "no application from $userId")
            return
        }
        // The requested seat is removed before seating. If seating then fails, the applicant stays
        // listed, but a later accept falls back to any free seat (-1).
        seat(applicant.userID, requestedSeats.remove(applicant.userID) ?: -1, callback) {
            removeApplicant(applicant.userID)
            guestListeners.forEach { it.onGuestApplicationResponded(true, self()) }
        }
    }

    override fun rejectApplication(userId: String?, callback: CompletionHandler?) {
        if (applicants.value.none { it.userID == userId }) {
            callback?.onFailure(TUICommonDefine.Error.USER_NOT_EXIST.value, "no application from $userId")
            return
        }
        // A rejection drops the request without touching any seat.
        removeApplicant(userId)
        requestedSeats.remove(userId)
        callback?.onSuccess()
        guestListeners.forEach { it.onGuestApplicationResponded(false, self()) }
    }

    override fun acceptInvitation(userId: String?, callback: CompletionHandler?) {
        val me = self()
        // The check and the seating use the current user's ID, because the invitee accepts their
        // own invitation.
        if (invitees.value.none { it.userID == me.userID }) {
            callback?.onFailure(TUICommonDefine.Error.FAILED.value, "no invitation")
            return
        }
        // As in acceptApplication, the seat entry is removed before seating, while the invitee
        // entry is removed only on success.
        seat(me.userID, requestedSeats.remove(me.userID) ?: -1, callback) {
            invitees.value = invitees.value.filter { it.userID != me.userID }
            hostListeners.forEach { it.onHostInvitationResponded(true, me) }
        }
    }

    override fun rejectInvitation(userId: String?, callback: CompletionHandler?) {
        val me = self()
        // Succeeds even without a pending invitation, because filtering out a missing entry leaves
        // the list unchanged.
        invitees.value = invitees.value.filter { it.userID != me.userID }
        requestedSeats.remove(me.userID)
        callback?.onSuccess()
        hostListeners.forEach { it.onHostInvitationResponded(false, me) }
    }

    override fun cancelApplication(callback: CompletionHandler?) {
        val me = self()
        // Always succeeds and notifies hosts, whether or not an application existed.
        removeApplicant(me.userID)
        requestedSeats.remove(me.userID)
        callback?.onSuccess()
        hostListeners.forEach { it.onGuestApplicationCancelled(me) }
    }

    override fun cancelInvitation(userId: String?, callback: CompletionHandler?) {
        // Succeeds and notifies guest listeners even when the user was never invited.
        invitees.value = invitees.value.filter { it.userID != userId }
        requestedSeats.remove(userId)
        callback?.onSuccess()
        guestListeners.forEach { it.onHostInvitationCancelled(self()) }
    }

    override fun disconnect(callback: CompletionHandler?) {
        // unseatUser takes no callback here, so connected is rebuilt and success is reported as
        // soon as it returns.
        seats().unseatUser(self().userID)
        refreshConnected()
        callback?.onSuccess()
    }

    override fun addGuestListener(listener: GuestListener?) {
        // Null listeners and duplicates are ignored, so each listener is called once per event.
        if (listener != null && !guestListeners.contains(listener)) guestListeners.add(listener)
    }

    override fun removeGuestListener(listener: GuestListener?) {
        guestListeners.remove(listener)
    }

    override fun addHostListener(listener: HostListener?) {
        if (listener != null && !hostListeners.contains(listener)) hostListeners.add(listener)
    }

    override fun removeHostListener(listener: HostListener?) {
        hostListeners.remove(listener)
    }
}
