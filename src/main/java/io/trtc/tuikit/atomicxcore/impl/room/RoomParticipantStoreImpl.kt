/*
 * Keeps the participant-side state of one room and carries out participant and device-request
 * actions through the shared TUIRoomEngine and its conference list and invitation extensions.
 * beforeEnterRoom registers the three observers and starts two coroutines on the main dispatcher.
 * afterEnterRoom stores the RoomInfo that the paged fetches and getParticipantList depend on, and
 * didLeaveRoom unregisters the observers, clears the device-request caches and cancels the jobs.
 * Engine results and observer events land in LinkedHashMaps keyed by userID, and each change
 * republishes a fresh list into a MutableStateFlow that RoomParticipantState exposes read-only.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.api.room.ParticipantRole
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantState
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStatus
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStore
import io.trtc.tuikit.atomicxcore.api.room.RoomType
import io.trtc.tuikit.atomicxcore.api.room.RoomUser
import io.trtc.tuikit.atomicxcore.api.room.DeviceRequestInfo
import io.trtc.tuikit.atomicxcore.api.device.NetworkInfo
import io.trtc.tuikit.atomicxcore.impl.common.ActionCallback
import io.trtc.tuikit.atomicxcore.impl.common.BarrageRoomListener
import io.trtc.tuikit.atomicxcore.impl.common.CompletionCallback
import io.trtc.tuikit.atomicxcore.impl.common.GsonProvider
import io.trtc.tuikit.atomicxcore.impl.common.WeakObserverList
import io.trtc.tuikit.atomicxcore.impl.room.log.TuikitLogger
import java.io.StringReader
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The roomID argument goes only to the attendee and invitation observers; the room actually joined
 * is read later from roomInfo.
 */
internal class RoomParticipantStoreImpl(roomID: String) : RoomParticipantStore(), BarrageRoomListener {

    /**
     * Assigned once in init from views of the flows declared below, so callers observe state but
     * cannot set it through these views.
     */
    override val state: RoomParticipantState

    //RoomEngine
    private val roomEngine: TUIRoomEngine       = TUIRoomEngine.sharedInstance()
    /**
     * Main dispatcher, so the observer jobs and participant fetches launched here run on the main
     * thread.
     */
    private val scope            = CoroutineScope(Dispatchers.Main)
    /**
     * Null outside a room; set by afterEnterRoom and cleared by didLeaveRoom. Its room type gates
     * the attendee and invitation fetches and transferOwner.
     */
    private var roomInfo: RoomInfo? = null
    private var isInRoom         = false
    /**
     * Both jobs are kept so didLeaveRoom can cancel them; beforeEnterRoom replaces them without
     * cancelling earlier ones.
     */
    private var participantJob: Job?   = null
    private var invitationJob: Job?   = null
    /**
     * When true, getParticipantList fails at once with FREQ_LIMIT and launches no fetch; nothing
     * in this class sets it.
     */
    internal var isRequestLimited = false
    /** Invitations and attendees are fetched with the first participant page of each room. */
    internal var isRoleListFetched = false

    //StateFlow
    internal val audienceListFlow      = MutableStateFlow<List<RoomParticipant>>(emptyList())
    internal val audienceCursorFlow    = MutableStateFlow("")
    private val adminListFlow         = MutableStateFlow<List<RoomParticipant>>(emptyList())
    private val requestFlow           = MutableStateFlow(RoomParticipant())
    private val participantListFlow   = MutableStateFlow<List<RoomUser>>(emptyList())
    private val participantCursorFlow = MutableStateFlow("")
    private val searchResultFlow      = MutableStateFlow<List<RoomUser>>(emptyList())
    private val messageDisabledFlow   = MutableStateFlow<List<RoomUser>>(emptyList())
    /**
     * Holds invitees and scheduled attendees who are not yet in the room, as built by
     * updateParticipantList.
     */
    internal val allParticipantsFlow   = MutableStateFlow<List<RoomParticipant>>(emptyList())
    internal val deviceStateFlow       = MutableStateFlow<Map<String, Int>>(LinkedHashMap())
    internal val invitationStateFlow   = MutableStateFlow<Map<String, NetworkInfo>>(LinkedHashMap())
    private val selfParticipantFlow   = MutableStateFlow(RoomParticipant())
    private val pendingDeviceApplications = MutableStateFlow<List<DeviceRequestInfo>>(emptyList())
    private val pendingDeviceInvitations  = MutableStateFlow<List<DeviceRequestInfo>>(emptyList())

    //Internal State
    internal val logger: TuikitLogger = TuikitLogger("RoomParticipantStoreImpl")
    /**
     * Page size for each attendee and invitation request in the companion's fetch loops.
     */
    private val pageSize             = 50
    /**
     * Filled by the participant-list callback; a fetch with an empty cursor clears it first, and
     * updateParticipantList uses its keys to hide users already in the room.
     */
    internal val participantMap: LinkedHashMap<String, RoomParticipant>
    internal val invitationMap: LinkedHashMap<String, RoomParticipant>
    internal val scheduledAttendeeMap: LinkedHashMap<String, RoomParticipant>
    private val audienceMap: LinkedHashMap<String, RoomUser>
    private val searchMap: LinkedHashMap<String, RoomParticipant>
    private val pendingMap: LinkedHashMap<String, RoomParticipant>
    internal val listeners: WeakObserverList<RoomParticipantListener>

    //Observers
    private val engineListener                   = ParticipantRoomEventObserver(this)
    private val conferenceListListener           = ScheduleAttendeesObserver(this, roomID)
    private val invitationListener               = ParticipantInvitationObserver(this, roomID)
    /**
     * Shares the two pending-request flows with this class, so lists the request store changes
     * appear directly in state.
     */
    internal val requestStore: DeviceRequestStore = DeviceRequestStore(pendingDeviceApplications, pendingDeviceInvitations)

    //ConferenceManager
    private val conferenceListManager: TUIConferenceListManager = roomEngine.getExtension(
        TUICommonDefine.ExtensionType.CONFERENCE_LIST_MANAGER
    ) as TUIConferenceListManager
    private val conferenceInvitationManager: TUIConferenceInvitationManager = roomEngine.getExtension(
        TUICommonDefine.ExtensionType.CONFERENCE_INVITATION_MANAGER
    ) as TUIConferenceInvitationManager

    companion object {
        /**
         * Fetches one participant page; an empty cursor means a fresh listing, so the map is
         * emptied before the first page arrives.
         */
        internal suspend fun fetchParticipantPage(store: RoomParticipantStoreImpl, cursor: String) {
            if (cursor.isEmpty()) {
                store.participantMap.clear()
            }
            val params = mapOf("cursor" to cursor)
            // The returned list is discarded; the coroutine only waits until
            // ParticipantListCallback resumes it, and that callback fills the store.
            suspendCoroutine<List<RoomParticipant>> { continuation ->
                val paramsJson = GsonProvider.gson.toJson(params)
                store.roomEngine.call(
                    "roomParticipantStore.getParticipantList", paramsJson,
                    ParticipantListCallback(store, continuation)
                )
            }
        }

        internal suspend fun fetchAllAttendees(store: RoomParticipantStoreImpl, roomID: String) {
            // Only standard rooms have scheduled attendees; a null roomInfo also returns here.
            if (store.roomInfo?.roomType != RoomType.STANDARD) return
            // Cleared before paging so a full refetch drops attendees that are no longer on the
            // server's list.
            store.scheduledAttendeeMap.clear()
            var cursor = ""
            // Do-while so the first request always goes out with an empty cursor; paging ends when
            // the server returns an empty cursor. Example: cursors "", then "c1", then "" make
            // exactly two requests.
            do {
                val result = suspendCoroutine<TUIConferenceListManager.ScheduledAttendeesResult> { continuation ->
                    store.conferenceListManager.fetchAttendeeList(
                        roomID, cursor, store.pageSize,
                        FetchAttendeesCallback(continuation, store)
                    )
                }
                for (attendee in result.scheduleAttendees) {
                    val status = RoomParticipantStatus.SCHEDULED
                    // Maps the engine role onto the store role; every attendee gets the SCHEDULED
                    // status whatever its stream flags say.
                    val role = when (attendee.userRole) {
                        TUIRoomDefine.Role.ROOM_OWNER -> ParticipantRole.OWNER
                        TUIRoomDefine.Role.MANAGER -> ParticipantRole.ADMIN
                        TUIRoomDefine.Role.GENERAL_USER -> ParticipantRole.GENERAL_USER
                    }
                    val storeAttendee = RoomParticipant(
                        attendee.userId, attendee.userName, attendee.avatarUrl, attendee.nameCard, role, status,
                        RoomConverter.toDeviceStatus(attendee.hasAudioStream),
                        RoomConverter.toDeviceStatus(attendee.hasVideoStream),
                        RoomConverter.toDeviceStatus(attendee.hasScreenStream),
                        attendee.isMessageDisabled,
                        RoomConverter.convertCustomInfo(attendee.roomCustomInfo)
                    )
                    // Keyed by userID, so a user repeated on a later page overwrites the value but
                    // keeps its first position.
                    store.scheduledAttendeeMap[storeAttendee.userID] = storeAttendee
                }
                cursor = result.cursor
                store.logger.writeLog(0, "fetchAttendeeList page, cursor: $cursor")
            } while (cursor.isNotEmpty())
        }

        /**
         * Same paging loop as fetchAllAttendees, but over the invitation list, with each invitee
         * converted together with its invitation status.
         */
        internal suspend fun fetchAllInvitations(store: RoomParticipantStoreImpl, roomID: String) {
            if (store.roomInfo?.roomType != RoomType.STANDARD) return
            store.invitationMap.clear()
            var cursor = ""
            do {
                val result = suspendCoroutine<TUIConferenceInvitationManager.InvitationListResult> { continuation ->
                    store.conferenceInvitationManager.getInvitationList(
                        roomID, cursor, store.pageSize,
                        FetchInvitationListCallback(continuation, store)
                    )
                }
                for (conferenceInvitation in result.invitationList) {
                    val invitation = RoomConverter.toRoomParticipant(conferenceInvitation.invitee, conferenceInvitation.status)
                    store.invitationMap[invitation.userID] = invitation
                }
                cursor = result.cursor
                store.logger.writeLog(0, "fetchInvitationList page, cursor: $cursor")
            } while (cursor.isNotEmpty())
        }

        /**
         * FULL rebuilds the combined list; ADD removes each added user from the invitation and
         * scheduled maps, since they have now joined. Other change types leave the maps alone.
         */
        internal fun applyParticipantChange(store: RoomParticipantStoreImpl, changeType: ChangeType, list: List<RoomParticipant>) {
            when (changeType) {
                ChangeType.FULL -> store.updateParticipantList()
                ChangeType.ADD -> list.forEach { p ->
                    store.removeInvitation(p.userID)
                    store.removeScheduledAttendee(p.userID)
                }

                else -> {}
            }
        }

        /**
         * Applies one change to a keyed map and republishes the map as a list. Example: map {a, b}
         * with ADD [b2, c] gives {a, b2, c}, because b keeps its slot, then REMOVE [a] gives [b2,
         * c]. Change types not matched here do nothing.
         */
        internal fun <T> updateStateMap(
            changeType: ChangeType,
            list: List<T>,
            map: LinkedHashMap<String, T>,
            flow: MutableStateFlow<List<T>>,
            keyOf: (T) -> String
        ) {
            when (changeType) {
                ChangeType.FULL -> {
                    // A snapshot is built first so duplicates in the input collapse: [a1, b, a2]
                    // becomes {a: a2, b}, in the order a, b.
                    val snapshot = LinkedHashMap<String, T>()
                    for (item in list) snapshot[keyOf(item)] = item
                    map.clear()
                    map.putAll(snapshot)
                    // Publishes a copy, so later mutations of the map do not change a list that
                    // has already been emitted.
                    flow.value = snapshot.values.toList()
                }

                ChangeType.ADD, ChangeType.REPLACE -> {
                    for (item in list) map[keyOf(item)] = item
                    flow.value = map.values.toList()
                }

                ChangeType.REMOVE -> {
                    for (item in list) map.remove(keyOf(item))
                    flow.value = map.values.toList()
                }

                else -> {}
            }
        }

        // Reads the list stored under fieldName of a JSON object; empty when missing or unparsable.
        private fun <T> extractFieldList(data: String, fieldName: String, gson: Gson, itemClass: Class<T>): List<T> =
            runCatching {
                // Scans only the top-level object; skipValue jumps over whole values, so a nested
                // field with the same name is never matched. Malformed JSON is caught by
                // runCatching and yields an empty list.
                JsonReader(StringReader(data)).use { reader ->
                    if (reader.peek() != JsonToken.BEGIN_OBJECT) return@use emptyList<T>()
                    reader.beginObject()
                    while (reader.hasNext()) {
                        if (reader.nextName() == fieldName) {
                            // Returning from the use block stops at the first matching field and
                            // still closes the reader; a JSON null there becomes an empty list.
                            return@use gson.fromJson<List<T>>(
                                reader, TypeToken.getParameterized(List::class.java, itemClass).type
                            ) ?: emptyList()
                        }
                        reader.skipValue()
                    }
                    // Reached only when the field is absent.
                    reader.endObject()
                    emptyList<T>()
                }
            }.getOrElse { emptyList() }

        // Reads the string stored under fieldName of a JSON object; "" when missing or unparsable.
        private fun extractStringField(data: String, fieldName: String, gson: Gson): String =
            runCatching {
                // Same top-level scan as extractFieldList, returning "" for a non-object, an
                // absent or null field, or malformed JSON.
                JsonReader(StringReader(data)).use { reader ->
                    if (reader.peek() != JsonToken.BEGIN_OBJECT) return@use ""
                    reader.beginObject()
                    while (reader.hasNext()) {
                        if (reader.nextName() == fieldName) {
                            return@use gson.fromJson<String>(reader, String::class.java) ?: ""
                        }
                        reader.skipValue()
                    }
                    reader.endObject()
                    ""
                }
            }.getOrElse { "" }

        /**
         * Search results go only to the handler; neither searchMap nor searchResultFlow is
         * touched.
         */
        private fun handleSearchUsersResult(
            handler: ListResultCompletionHandler<RoomUser>?,
            code: Int, message: String?, data: String?
        ) {
            if (code == 0) {
                // A success code requires non-null data; the !! throws otherwise. A null message on
                // failure is passed on as "".
                val json   = data!!
                val gson   = GsonProvider.gson
                val list   = extractFieldList(json, "userList", gson, RoomUser::class.java)
                val cursor = extractStringField(json, "cursor", gson)
                handler?.onSuccess(list, cursor)
            } else {
                handler?.onFailure(code, message ?: "")
            }
        }

        /**
         * On success this stores the returned page with ChangeType.FULL, so each page replaces the
         * previous one. Example: a first page [u1, u2] then a second page [u3] leaves
         * participantListFlow holding [u3] and the cursor of the second page.
         */
        private fun handleAudienceListResult(
            store: RoomParticipantStoreImpl,
            handler: ListResultCompletionHandler<RoomUser>?,
            code: Int, message: String?, data: String?
        ) {
            if (code == 0) {
                val json     = data!!
                val gson     = GsonProvider.gson
                val audiences = extractFieldList(json, "audienceList", gson, RoomUser::class.java)
                val cursor   = extractStringField(json, "cursor", gson)
                updateStateMap(ChangeType.FULL, audiences, store.audienceMap, store.participantListFlow) { it.userID }
                store.participantCursorFlow.value = cursor
                // The same list and cursor that were just published are handed to the handler.
                handler?.onSuccess(audiences, cursor)
            } else {
                handler?.onFailure(code, message ?: "")
            }
        }
    }

    /**
     * The maps and the listener list are created before state is built, since the flows they feed
     * are wrapped here.
     */
    init {
        participantMap      = LinkedHashMap()
        invitationMap       = LinkedHashMap()
        scheduledAttendeeMap = LinkedHashMap()
        audienceMap         = LinkedHashMap()
        searchMap           = LinkedHashMap()
        pendingMap          = LinkedHashMap()
        listeners           = WeakObserverList()
        state = RoomParticipantState(
            audienceListFlow.asStateFlow(),
            audienceCursorFlow.asStateFlow(),
            participantListFlow.asStateFlow(),
            participantCursorFlow.asStateFlow(),
            searchResultFlow.asStateFlow(),
            messageDisabledFlow.asStateFlow(),
            adminListFlow,
            requestFlow,
            pendingDeviceApplications.asStateFlow(),
            pendingDeviceInvitations.asStateFlow(),
            deviceStateFlow.asStateFlow(),
            invitationStateFlow.asStateFlow(),
            allParticipantsFlow.asStateFlow(),
            selfParticipantFlow.asStateFlow()
        )
    }


    /**
     * Combines pending invitees and scheduled attendees, skipping anyone already in the room and
     * listing each userID once, with invitations taking precedence. Example: participants {A},
     * invitations {A, B}, scheduled {B, C} give [B from invitations, C].
     */
    internal fun updateParticipantList() {
        val seen = LinkedHashSet<String>()
        val list = mutableListOf<RoomParticipant>()

        // 1. 已进入房间的参会者
        for (entry in participantMap) {
            seen.add(entry.key)
        }

        // 2. 待接受邀请（userID 不重复）
        for (entry in invitationMap) {
            // LinkedHashSet.add returns false for an ID already seen, which is how duplicates are
            // dropped.
            if (seen.add(entry.key)) {
                list.add(entry.value)
            }
        }

        // 3. 日程参会人（userID 不重复）
        for (entry in scheduledAttendeeMap) {
            if (seen.add(entry.key)) {
                list.add(entry.value)
            }
        }

        allParticipantsFlow.value = list.toList()
    }

    /**
     * Does nothing for an unknown ID, so the flow is not reassigned needlessly.
     */
    internal fun removeInvitation(userID: String) {
        if (invitationMap.containsKey(userID)) {
            invitationMap.remove(userID)
            // Filters the published list in place of a full rebuild; other entries keep their
            // order.
            allParticipantsFlow.update { list -> list.filter { it.userID != userID } }
        }
    }

    internal fun removeScheduledAttendee(userID: String) {
        if (scheduledAttendeeMap.containsKey(userID)) {
            scheduledAttendeeMap.remove(userID)
            allParticipantsFlow.update { list -> list.filter { it.userID != userID } }
        }
    }

    /**
     * Answers a remote user's application to open a device, using the pending request recorded for
     * that user and device. Without one, the handler fails with FAILED and no engine call is made.
     */
    private fun respondToDeviceRequest(device: DeviceType, userID: String, approve: Boolean, handler: CompletionHandler?) {
        val requestAction = requestStore.applicationsByUser[userID]?.deviceRequests?.get(device)
        if (requestAction == null) {
            logger.writeLog(1, "Not receiving requests")
            handler?.onFailure(TUICommonDefine.Error.FAILED.value, "Not receiving requests")
            return
        }
        // The empty string is the reply message; the EnableDeviceAction object is handed to
        // CompletionCallback together with the handler.
        roomEngine.responseRemoteRequest(
            requestAction.requestId, approve, "",
            CompletionCallback(handler, EnableDeviceAction(this, device, userID))
        )
    }

    /**
     * Answers an invitation addressed to the local user, found in requestsByUser; the
     * DisableDeviceAction is passed on whether the invitation is accepted or declined.
     */
    private fun respondToDeviceInvitation(userID: String, device: DeviceType, agree: Boolean, handler: CompletionHandler?) {
        val requestAction = requestStore.requestsByUser[userID]?.deviceRequests?.get(device)
        if (requestAction == null) {
            logger.writeLog(1, "Not receiving invitations")
            handler?.onFailure(TUICommonDefine.Error.FAILED.value, "Not receiving invitations")
            return
        }
        roomEngine.responseRemoteRequest(
            requestAction.requestId, agree, "",
            CompletionCallback(handler, DisableDeviceAction(this, userID, device))
        )
    }

    /**
     * Observers are registered before the jobs start; each addObserver here is matched by a
     * removeObserver in didLeaveRoom.
     */
    override fun beforeEnterRoom(roomID: String) {
        logger.writeLog(0, "beforeEnterRoom roomID: $roomID")
        roomEngine.addObserver(engineListener)
        conferenceInvitationManager.addObserver(invitationListener)
        conferenceListManager.addObserver(conferenceListListener)

        participantJob = scope.launch(block = ParticipantJobCoroutine(this))
        invitationJob = scope.launch(block = InvitationJobCoroutine(this))
    }

    override fun afterEnterRoom(info: Any) {
        // Any argument that is not a RoomInfo is ignored, so roomInfo stays null and the
        // participant fetch keeps failing as not in room.
        val roomInfo = info as? RoomInfo ?: return
        logger.writeLog(0, "afterEnterRoom roomID: ${roomInfo.roomID},roomType:${roomInfo.roomType}")
        this.roomInfo = roomInfo
        // These queries pass an empty parameter string and ignore any return value; results reach
        // the store through other paths.
        roomEngine.query("roomParticipantState.queryAdminList", "")
        roomEngine.query("roomParticipantState.queryMessageDisabledUserList", "")
    }

    /**
     * Resets per-room state so the next room starts fresh; the observers must be removed here to
     * balance beforeEnterRoom.
     */
    override fun didLeaveRoom(roomID: String) {
        logger.writeLog(0, "leaveRoom roomID: $roomID")
        roomInfo = null
        isInRoom = false
        roomEngine.removeObserver(engineListener)
        conferenceInvitationManager.removeObserver(invitationListener)
        conferenceListManager.removeObserver(conferenceListListener)
        // All four request caches are cleared together so no stale request ID can be answered or
        // cancelled in the next room.
        requestStore.deviceRequestCache.clear()
        requestStore.applicationsByUser.clear()
        requestStore.invitationsByUser.clear()
        requestStore.requestsByUser.clear()
        pendingDeviceInvitations.value   = emptyList()
        pendingDeviceApplications.value  = emptyList()
        // Reset so the next room's first participant page fetches invitations and attendees again.
        isRoleListFetched = false
        // Cancelling and nulling the jobs stops observers launched for this room from updating
        // state afterwards.
        participantJob?.cancel()
        participantJob = null
        invitationJob?.cancel()
        invitationJob = null
    }

    override fun addRoomParticipantListener(listener: RoomParticipantListener?) {
        listeners.add(listener)
    }

    override fun removeRoomParticipantListener(listener: RoomParticipantListener?) {
        listeners.remove(listener)
    }

    /**
     * Starts a participant-page fetch in a coroutine; the outcome reaches the handler through
     * FetchParticipantListCoroutine.
     */
    override fun getParticipantList(cursor: String?, handler: ListResultCompletionHandler<RoomParticipant>?) {
        val roomId = roomInfo?.roomID
        // A null roomInfo or an empty room ID both count as not in room.
        if (roomId.isNullOrEmpty()) {
            logger.writeLog(2, "getParticipantList failed, not in room")
            handler?.onFailure(TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM.value, "not in room")
            return
        }
        if (isRequestLimited) {
            logger.writeLog(2, "getParticipantList failed, request limit")
            handler?.onFailure(TUICommonDefine.Error.FREQ_LIMIT.value, "request limit")
            return
        }
        // A null cursor becomes "", which fetchParticipantPage treats as a fresh listing and
        // clears participantMap.
        scope.launch(block = FetchParticipantListCoroutine(this, cursor ?: "", roomId, handler))
    }

    /**
     * Sends the local user's application to an admin with the given timeout; the request the
     * engine returns is cached per device so it can be cancelled.
     */
    override fun requestToOpenDevice(device: DeviceType, timeout: Int, handler: CompletionHandler?) {
        val localRequest = roomEngine.applyToAdminToOpenLocalDevice(
            RoomConverter.toMediaDevice(device), timeout,
            DeviceRequestSimpleCallback(this, device, handler)
        )
        // A second application for the same device overwrites the cached one, so a cancel targets
        // only the latest.
        requestStore.deviceRequestCache[device] = localRequest
    }

    /**
     * Without a cached application for that device the handler fails with FAILED and the engine is
     * not called.
     */
    override fun cancelOpenDeviceRequest(device: DeviceType, handler: CompletionHandler?) {
        val localRequest = requestStore.deviceRequestCache[device]
        if (localRequest == null) {
            logger.writeLog(1, "No device application is requesting")
            handler?.onFailure(TUICommonDefine.Error.FAILED.value, "No device application is requesting")
            return
        }
        roomEngine.cancelRequest(
            localRequest.requestId,
            CompletionCallback(handler, RemoveLocalDeviceAction(this, device))
        )
    }

    override fun approveOpenDeviceRequest(device: DeviceType, userID: String, handler: CompletionHandler?) {
        respondToDeviceRequest(device, userID, true, handler)
    }

    override fun rejectOpenDeviceRequest(device: DeviceType, userID: String, handler: CompletionHandler?) {
        respondToDeviceRequest(device, userID, false, handler)
    }

    override fun acceptOpenDeviceInvitation(userID: String, device: DeviceType, handler: CompletionHandler?) {
        respondToDeviceInvitation(userID, device, true, handler)
    }

    override fun declineOpenDeviceInvitation(userID: String, device: DeviceType, handler: CompletionHandler?) {
        respondToDeviceInvitation(userID, device, false, handler)
    }

    /**
     * Asks a remote user to open a device and records the returned request so it can be cancelled
     * or matched later.
     */
    override fun inviteToOpenDevice(userID: String, device: DeviceType, timeout: Int, handler: CompletionHandler?) {
        val invitation = roomEngine.openRemoteDeviceByAdmin(
            userID, RoomConverter.toMediaDevice(device), timeout,
            DeviceRequestCallback(this, device, handler, userID)
        )
        // Copy-on-write of the user's device map. Example: a user with a camera invitation invited
        // to the microphone ends up with a new entry holding both requests; a repeat camera invite
        // replaces the camera request.
        val userRequests = requestStore.invitationsByUser[userID] ?: UserDeviceRequests(userID, emptyMap())
        val deviceRequests = userRequests.deviceRequests.toMutableMap()
        deviceRequests[device] = invitation
        requestStore.invitationsByUser[userID] = UserDeviceRequests(userRequests.userId, deviceRequests)
        // Appended without deduplication, so repeating an invite adds another pending entry.
        pendingDeviceInvitations.update { it + RoomConverter.toDeviceRequestInfo(invitation) }
    }

    override fun updateParticipantNameCard(userID: String, nameCard: String, handler: CompletionHandler?) {
        roomEngine.changeUserNameCard(userID, nameCard, CompletionCallback(handler))
    }

    override fun updateParticipantMetaData(userID: String, metaData: HashMap<String, String>, handler: CompletionHandler?) {
        // Each string value is converted with Kotlin's default UTF-8 encoding before being sent as
        // user custom info.
        val customInfo = metaData.entries.associateTo(HashMap<String, ByteArray>()) { it.key to it.value.toByteArray() }
        roomEngine.setCustomInfoForUser(userID, customInfo, CompletionCallback(handler))
    }

    /**
     * Looks the request up with getDeviceApplication and, when none is found, fails with FAILED
     * without calling the engine.
     */
    override fun cancelOpenDeviceInvitation(userID: String, device: DeviceType, handler: CompletionHandler?) {
        val invitation = requestStore.getDeviceApplication(userID, device)
        if (invitation == null) {
            logger.writeLog(1, "No invitation is sent")
            handler?.onFailure(TUICommonDefine.Error.FAILED.value, "No invitation is sent")
            return
        }
        roomEngine.cancelRequest(
            invitation.requestId,
            CompletionCallback(handler, RemoveDeviceRequestAction(this, userID, device))
        )
    }

    override fun demoteParticipantToAudience(userID: String, handler: CompletionHandler?) {
        // Sent as a JSON object, for example {"userID":"u1"}; the result arrives through
        // ActionCallback.
        val params = mapOf("userID" to userID)
        val paramsJson = GsonProvider.gson.toJson(params)
        roomEngine.call("roomParticipantStore.demoteToAudience", paramsJson, ActionCallback(handler))
    }

    override fun promoteAudienceToParticipant(userID: String, handler: CompletionHandler?) {
        val params = mapOf("userID" to userID)
        val paramsJson = GsonProvider.gson.toJson(params)
        roomEngine.call("roomParticipantStore.promoteToParticipant", paramsJson, ActionCallback(handler))
    }

    override fun setAdmin(userID: String, handler: CompletionHandler?) {
        roomEngine.changeUserRole(userID, TUIRoomDefine.Role.MANAGER, CompletionCallback(handler))
    }

    override fun revokeAdmin(userID: String, handler: CompletionHandler?) {
        roomEngine.changeUserRole(userID, TUIRoomDefine.Role.GENERAL_USER, CompletionCallback(handler))
    }

    override fun transferOwner(userID: String, handler: CompletionHandler?) {
        // Only webinar rooms are refused; a null roomInfo passes this check and the role change is
        // attempted.
        if (roomInfo?.roomType == RoomType.WEBINAR) {
            logger.writeLog(2, "Webinar room does not support transfer owner")
            handler?.onFailure(
                TUICommonDefine.Error.OPERATION_NOT_SUPPORTED_IN_CURRENT_ROOM_TYPE.value,
                "Webinar room does not support transfer owner"
            )
            return
        }
        roomEngine.changeUserRole(userID, TUIRoomDefine.Role.ROOM_OWNER, CompletionCallback(handler))
    }

    override fun kickUser(userID: String, handler: CompletionHandler?) {
        roomEngine.kickRemoteUserOutOfRoom(userID, CompletionCallback(handler))
    }

    override fun disableAllMessages(disable: Boolean, handler: CompletionHandler?) {
        roomEngine.disableSendingMessageForAllUser(disable, CompletionCallback(handler))
    }

    override fun disableUserMessage(userID: String, disable: Boolean, handler: CompletionHandler?) {
        roomEngine.disableSendingMessageByAdmin(userID, disable, CompletionCallback(handler))
    }

    override fun disableAllDevices(device: DeviceType, disable: Boolean, handler: CompletionHandler?) {
        roomEngine.disableDeviceForAllUserByAdmin(
            RoomConverter.toMediaDevice(device), disable, CompletionCallback(handler)
        )
    }

    override fun closeParticipantDevice(userID: String, device: DeviceType, handler: CompletionHandler?) {
        roomEngine.closeRemoteDeviceByAdmin(
            userID, RoomConverter.toMediaDevice(device), CompletionCallback(handler)
        )
    }

    /**
     * Mutes local audio at once with no completion callback, unlike unmuteMicrophone.
     */
    override fun muteMicrophone() {
        roomEngine.muteLocalAudio()
    }

    override fun unmuteMicrophone(handler: CompletionHandler?) {
        roomEngine.unmuteLocalAudio(CompletionCallback(handler))
    }

    override fun getAudienceList(cursor: String?, handler: ListResultCompletionHandler<RoomUser>?) {
        // A null cursor is sent as "", that is, the first page.
        val params = mapOf("cursor" to (cursor ?: ""))
        val paramsJson = GsonProvider.gson.toJson(params)
        roomEngine.call("roomParticipantStore.getAudienceList", paramsJson) { code, message, data ->
            handleAudienceListResult(this, handler, code, message, data)
        }
    }

    override fun searchUsers(keyword: String, handler: ListResultCompletionHandler<RoomUser>?) {
        // The keyword is sent unchanged; an empty keyword is not rejected here.
        val params = mapOf("keyword" to keyword)
        val paramsJson = GsonProvider.gson.toJson(params)
        roomEngine.call("roomParticipantStore.searchUser", paramsJson) { code, message, data ->
            handleSearchUsersResult(handler, code, message, data)
        }
    }
}
