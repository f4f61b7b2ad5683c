/*
 * Implements the room store by turning each public call into either a JSON-string call on the
 * shared TUIRoomEngine or a call on its conference-list or invitation extension, then reporting
 * the outcome through the caller's completion handler. Three MutableStateFlows hold the shared
 * state and are exposed read-only through state; they are internal, and this instance is handed to
 * the engine observers and to several callback adapters. Creating or joining a room first looks up
 * the room's store in StoreFactory, then sends the parameters. On success it parses the reply's
 * roomInfo field, merges it into the current room while keeping the schedule fields, and
 * dispatches the result to StoreFactory. Leaving or ending a room captures the current room ID
 * before the request and asks StoreFactory to destroy that room on success.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.CallRejectionReason
import io.trtc.tuikit.atomicxcore.api.room.CallUserToRoomCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.CreateRoomOptions
import io.trtc.tuikit.atomicxcore.api.room.GetRoomInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomCall
import io.trtc.tuikit.atomicxcore.api.room.RoomListener
import io.trtc.tuikit.atomicxcore.api.room.RoomState
import io.trtc.tuikit.atomicxcore.api.room.RoomStore
import io.trtc.tuikit.atomicxcore.api.room.RoomType
import io.trtc.tuikit.atomicxcore.api.room.RoomUser
import io.trtc.tuikit.atomicxcore.api.room.ScheduleRoomOptions
import io.trtc.tuikit.atomicxcore.api.room.UpdateRoomOptions
import io.trtc.tuikit.atomicxcore.impl.common.ActionCallback
import io.trtc.tuikit.atomicxcore.impl.common.CompletionCallback
import io.trtc.tuikit.atomicxcore.impl.common.EngineType
import io.trtc.tuikit.atomicxcore.impl.common.GsonProvider
import io.trtc.tuikit.atomicxcore.impl.common.StoreFactory
import io.trtc.tuikit.atomicxcore.impl.common.WeakObserverList
import io.trtc.tuikit.atomicxcore.impl.room.log.TuikitLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.io.StringReader

internal class RoomStoreImpl : RoomStore() {
    companion object {
        /**
         * Built once, on first access, by the RoomStateStoreFactory initializer; lazy's default
         * mode synchronizes that first creation.
         */
        val shared: RoomStoreImpl by lazy(RoomStateStoreFactory)
    }

    /**
     * Backs state.scheduledRoomList; reset sets it back to an empty list.
     */
    internal val roomUsers = MutableStateFlow<List<RoomInfo>>(emptyList())
    /**
     * Backs state.scheduledRoomListCursor; reset sets it back to the empty string.
     */
    internal val currentRoomId = MutableStateFlow(value = "")
    /**
     * Backs state.currentRoom and is written by mergeRoomInfo and reset.
     */
    internal val roomInfo = MutableStateFlow(value = RoomInfo())

    private val logger = TuikitLogger("RoomStoreImpl")
    /**
     * Page size for the invitation list, the scheduled room list and the attendee list requests.
     */
    private val pageSize = 20
    /**
     * Written into the options JSON of every createAndJoinRoom request under the key
     * layoutTemplate.
     */
    private val defaultLayoutTemplate = 604

    private val roomEngine: TUIRoomEngine = TUIRoomEngine.sharedInstance()
    private val conferenceListManager: TUIConferenceListManager =
        roomEngine.getExtension(TUICommonDefine.ExtensionType.CONFERENCE_LIST_MANAGER)
                as TUIConferenceListManager
    private val invitationManager: TUIConferenceInvitationManager =
        roomEngine.getExtension(TUICommonDefine.ExtensionType.CONFERENCE_INVITATION_MANAGER)
                as TUIConferenceInvitationManager

    private val roomListenerHub = WeakObserverList<RoomListener>()

    /**
     * Each observer is given this instance, so engine events can reach the store's flows and
     * listener hub from the moment the store is constructed.
     */
    init {
        roomEngine.addObserver(RoomEventObserver(this))
        conferenceListManager.addObserver(ConferenceListObserver(this))
        invitationManager.addObserver(InvitationObserver(this))
    }

    override val state: RoomState = RoomState(
        scheduledRoomList = roomUsers.asStateFlow(),
        scheduledRoomListCursor = currentRoomId.asStateFlow(),
        currentRoom = roomInfo.asStateFlow(),
    )

    /**
     * Appends only the incoming users whose userID is not already present, and keeps the existing
     * order; for example, existing [a, b] and incoming [b, c] give [a, b, c]. Duplicates within
     * incoming itself are not removed, so existing [a] and incoming [c, c] give [a, c, c].
     */
    internal fun mergeRoomUsers(existing: List<RoomUser>, incoming: List<RoomUser>): List<RoomUser> {
        val existingIds = existing.map { it.userID }.toSet()
        val newUsers = incoming.filter { it.userID !in existingIds }
        return existing + newUsers
    }

    internal fun getRoomListenerHub(): WeakObserverList<RoomListener> {
        return roomListenerHub
    }

    /**
     * Gives other code in the module the same merge rule, so the schedule fields already held
     * survive.
     */
    internal fun applyRoomInfo(info: RoomInfo) {
        mergeRoomInfo(info)
    }

    override fun createAndJoinRoom(
        roomID: String,
        roomType: RoomType,
        options: CreateRoomOptions,
        completion: CompletionHandler?
    ) {
        val gson = GsonProvider.gson
        // Options go through a JSON tree rather than straight to a string so that an extra
        // property can be added before serialization.
        val optionsJsonObject = gson.toJsonTree(options).asJsonObject
        // addProperty replaces any layoutTemplate field that the options already carried.
        optionsJsonObject.addProperty("layoutTemplate", defaultLayoutTemplate)
        val params = mapOf(
            "roomID" to roomID,
            "roomType" to roomType.value,
            "options" to optionsJsonObject,
        )
        // The store lookup happens before the engine call, so it has run before the success
        // callback later dispatches room info for the same roomID.
        StoreFactory.shared.getStore(roomID, EngineType.ROOM)
        val paramsJson = gson.toJson(params)
        // The callback receives the roomID that was requested, not the ID parsed from the reply,
        // and uses it when dispatching.
        roomEngine.call("roomStore.createAndJoinRoom", paramsJson) { code, message, data ->
            onCreateAndJoinRoomResult(roomID, completion, code, message, data)
        }
    }

    private fun onCreateAndJoinRoomResult(
        roomId: String,
        completion: CompletionHandler?,
        code: Int,
        message: String?,
        data: String?
    ) {
        if (code == 0) {
            logger.writeLog(0, "createAndJoinRoom onSuccess")
            // If the reply has no readable roomInfo, parseRoomInfo yields an empty RoomInfo, and
            // that is what gets merged.
            val newRoomInfo = parseRoomInfo(data!!)
            mergeRoomInfo(newRoomInfo)
            // Dispatches the merged value, which includes the locally kept schedule fields, rather
            // than the freshly parsed one.
            StoreFactory.shared.dispatchInfo(roomId, roomInfo.value)
            // Completion fires only after the state flow and StoreFactory are updated, so a
            // handler reading state sees the new room.
            completion?.onSuccess()
        } else {
            logger.writeLog(2, "createAndJoinRoom onError: $code, $message")
            // A null engine message is passed on as an empty string.
            completion?.onFailure(code, message ?: "")
        }
    }

    override fun joinRoom(roomID: String, roomType: RoomType, password: String?, completion: CompletionHandler?) {
        val params = mapOf(
            "roomID" to roomID,
            "roomType" to roomType.value,
            "password" to password,
        )
        // As in createAndJoinRoom, the room's store is looked up before the request is sent.
        StoreFactory.shared.getStore(roomID, EngineType.ROOM)
        val paramsJson = GsonProvider.gson.toJson(params)
        roomEngine.call("roomStore.joinRoom", paramsJson) { code, message, data ->
            onJoinRoomResult(roomID, completion, code, message, data)
        }
    }

    private fun onJoinRoomResult(
        roomId: String,
        completion: CompletionHandler?,
        code: Int,
        message: String?,
        data: String?
    ) {
        if (code == 0) {
            logger.writeLog(0, "joinRoom onSuccess")
            val newRoomInfo = parseRoomInfo(data!!)
            // The same merge and dispatch sequence as createAndJoinRoom, so schedule fields
            // survive a join too.
            mergeRoomInfo(newRoomInfo)
            StoreFactory.shared.dispatchInfo(roomId, roomInfo.value)
            completion?.onSuccess()
        } else {
            logger.writeLog(2, "joinRoom onError: $code, $message")
            completion?.onFailure(code, message ?: "")
        }
    }

    override fun leaveRoom(completion: CompletionHandler?) {
        // The ID is read before the asynchronous call, so the callback destroys the room that was
        // current when the request was made, even if roomInfo changes in between.
        val roomId = roomInfo.value.roomID
        roomEngine.call("roomStore.leaveRoom", "") { code, message, data ->
            onLeaveRoomResult(roomId, completion, code, message, data)
        }
    }

    private fun onLeaveRoomResult(
        roomId: String,
        completion: CompletionHandler?,
        code: Int,
        message: String?,
        data: String?
    ) {
        if (code == 0) {
            logger.writeLog(0, "leaveRoom onSuccess ${roomInfo.value}")
            // Only StoreFactory's room is destroyed here; roomInfo and the other flows keep their
            // values until reset is called.
            StoreFactory.shared.destroyRoom(roomId)
            completion?.onSuccess()
        } else {
            logger.writeLog(2, "leaveRoom onError: $code, $message")
            completion?.onFailure(code, message ?: "")
        }
    }

    override fun endRoom(completion: CompletionHandler?) {
        // Captured up front for the same reason as in leaveRoom.
        val roomId = roomInfo.value.roomID
        roomEngine.call("roomStore.endRoom", "") { code, message, data ->
            onEndRoomResult(roomId, completion, code, message, data)
        }
    }

    private fun onEndRoomResult(
        roomId: String,
        completion: CompletionHandler?,
        code: Int,
        message: String?,
        data: String?
    ) {
        if (code == 0) {
            logger.writeLog(0, "endRoom onSuccess")
            StoreFactory.shared.destroyRoom(roomId)
            completion?.onSuccess()
        } else {
            logger.writeLog(2, "endRoom onError: $code, $message")
            completion?.onFailure(code, message ?: "")
        }
    }

    override fun updateRoomInfo(
        roomID: String,
        options: UpdateRoomOptions,
        modifyFlagList: List<UpdateRoomOptions.ModifyFlag>,
        completion: CompletionHandler?
    ) {
        // Combines the flags with bitwise OR; flags with values 1 and 4 give 5, an empty list
        // gives 0, and a repeated flag changes nothing.
        var modifyFlag = 0
        modifyFlagList.forEach { flag -> modifyFlag = modifyFlag or flag.value }
        val params = mapOf(
            "roomID" to roomID,
            "options" to options,
            "modifyFlag" to modifyFlag,
        )
        val paramJson = GsonProvider.gson.toJson(params)
        // ActionCallback adapts the engine callback to the completion; the reply data is not
        // parsed here, and roomInfo is not changed.
        roomEngine.call("roomStore.updateRoomInfo", paramJson, ActionCallback(completion))
    }

    override fun getRoomInfo(roomID: String, completion: GetRoomInfoCompletionHandler?) {
        val params = mapOf("roomID" to roomID)
        val paramsJson = GsonProvider.gson.toJson(params)
        // Unlike join, the result is handed only to the caller and is never merged into roomInfo.
        roomEngine.call("roomStore.getRoomInfo", paramsJson) { code, message, data ->
            onGetRoomInfoResult(completion, code, message, data)
        }
    }

    private fun onGetRoomInfoResult(
        completion: GetRoomInfoCompletionHandler?,
        code: Int,
        message: String?,
        data: String?
    ) {
        if (code == 0) {
            val result = parseRoomInfo(data!!)
            completion?.onSuccess(result)
        } else {
            completion?.onFailure(code, message ?: "")
        }
    }

    // Keeps the locally known schedule fields when replacing the room info.
    private fun mergeRoomInfo(newInfo: RoomInfo) {
        // MutableStateFlow.update retries on a concurrent write, so the lambda may run more than
        // once; it has no side effects and reads only current.
        roomInfo.update { current ->
            newInfo.copy(
                scheduledStartTime = current.scheduledStartTime,
                scheduledEndTime = current.scheduledEndTime,
                scheduleAttendees = current.scheduleAttendees,
            )
        }
    }

    // Reads the "roomInfo" field of the engine's JSON reply, falling back to an empty RoomInfo.
    private fun parseRoomInfo(json: String): RoomInfo {
        // Any exception, such as malformed JSON or a roomInfo value of the wrong shape, turns into
        // an empty RoomInfo through getOrDefault.
        return runCatching {
            JsonReader(StringReader(json)).use { reader ->
                var result: RoomInfo? = null
                // Only a top-level JSON object is searched; an array or primitive reply yields an
                // empty RoomInfo.
                if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                    reader.beginObject()
                    while (reader.hasNext()) {
                        // For example, with {"code":0,"roomInfo":{...}} the code entry is skipped
                        // and the first roomInfo entry is parsed; reading stops there, so any
                        // later keys are not read.
                        if (reader.nextName() == "roomInfo") {
                            result = GsonProvider.gson.fromJson(reader, RoomInfo::class.java)
                            break
                        } else {
                            reader.skipValue()
                        }
                    }
                }
                // A missing key, or a roomInfo of JSON null (which Gson returns as null), also
                // ends as an empty RoomInfo.
                result ?: RoomInfo()
            }
        }.getOrDefault(RoomInfo())
    }

    override fun callUserToRoom(
        roomID: String,
        userIDList: List<String>,
        timeout: Int,
        extraInfo: String?,
        completion: CallUserToRoomCompletionHandler?
    ) {
        // The call goes straight to the invitation extension; InviteUsersCallbackAdapter converts
        // its result for the completion.
        invitationManager.inviteUsers(
            roomID,
            userIDList,
            timeout,
            extraInfo,
            InviteUsersCallbackAdapter(completion),
        )
    }

    override fun cancelCall(roomID: String, userIDList: List<String>, completion: CompletionHandler?) {
        invitationManager.cancelInvitation(roomID, userIDList, CompletionCallback(completion))
    }

    override fun rejectCall(roomID: String, reason: CallRejectionReason, completion: CompletionHandler?) {
        // The when is exhaustive over both rejection reasons, so any new CallRejectionReason must
        // be mapped here before this compiles.
        val rejectedReason = when (reason) {
            CallRejectionReason.REJECTED -> TUIConferenceInvitationManager.RejectedReason.REJECT_TO_ENTER
            CallRejectionReason.IN_OTHER_ROOM -> TUIConferenceInvitationManager.RejectedReason.IN_OTHER_CONFERENCE
        }
        invitationManager.reject(roomID, rejectedReason, CompletionCallback(completion))
    }

    override fun acceptCall(roomID: String, completion: CompletionHandler?) {
        invitationManager.accept(roomID, CompletionCallback(completion))
    }

    override fun getPendingCalls(roomID: String, cursor: String?, completion: ListResultCompletionHandler<RoomCall>?) {
        // A null cursor is sent as the empty string; each request asks for at most pageSize (20)
        // entries.
        invitationManager.getInvitationList(
            roomID,
            cursor ?: "",
            pageSize,
            GetInvitationListCallbackAdapter(completion),
        )
    }

    override fun scheduleRoom(roomID: String, options: ScheduleRoomOptions, completion: CompletionHandler?) {
        conferenceListManager.scheduleConference(
            RoomConverter.toConferenceInfo(roomID, options),
            CompletionCallback(completion),
        )
    }

    override fun updateScheduledRoom(
        roomID: String,
        options: ScheduleRoomOptions,
        modifyFlagList: List<ScheduleRoomOptions.ModifyFlag>,
        completion: CompletionHandler?
    ) {
        // The conference info is built from all the options, while the flag list below names the
        // fields to change.
        val conferenceInfo = RoomConverter.toConferenceInfo(roomID, options)
        // Only these three flags are translated, and always in this fixed order, whatever the
        // order of the input; a repeated flag is added once, and any other flag is ignored.
        val tuiModifyFlagList = mutableListOf<TUIConferenceListManager.ConferenceModifyFlag>()
        if (modifyFlagList.contains(ScheduleRoomOptions.ModifyFlag.ROOM_NAME)) {
            tuiModifyFlagList.add(TUIConferenceListManager.ConferenceModifyFlag.ROOM_NAME)
        }
        if (modifyFlagList.contains(ScheduleRoomOptions.ModifyFlag.SCHEDULE_START_TIME)) {
            tuiModifyFlagList.add(TUIConferenceListManager.ConferenceModifyFlag.SCHEDULE_START_TIME)
        }
        if (modifyFlagList.contains(ScheduleRoomOptions.ModifyFlag.SCHEDULE_END_TIME)) {
            tuiModifyFlagList.add(TUIConferenceListManager.ConferenceModifyFlag.SCHEDULE_END_TIME)
        }
        conferenceListManager.updateConferenceInfo(
            conferenceInfo,
            tuiModifyFlagList,
            CompletionCallback(completion),
        )
    }

    override fun cancelScheduledRoom(roomID: String, completion: CompletionHandler?) {
        conferenceListManager.cancelConference(roomID, CompletionCallback(completion))
    }

    override fun getScheduledRoomList(keywords: String?, completion: ListResultCompletionHandler<RoomInfo>?) {
        val normalizedKeywords = keywords ?: ""
        // Only rooms that have not started or are running are requested.
        conferenceListManager.fetchScheduledConferenceList(
            listOf(
                TUIConferenceListManager.ConferenceStatus.NOT_STARTED,
                TUIConferenceListManager.ConferenceStatus.RUNNING,
            ),
            normalizedKeywords,
            pageSize,
            FetchScheduledConferenceListCallback(
                normalizedKeywords,
                this,
                completion,
            ),
        )
    }

    override fun addScheduledAttendees(roomID: String, userIDList: List<String>, completion: CompletionHandler?) {
        conferenceListManager.addAttendeesByAdmin(
            roomID,
            userIDList,
            CompletionCallback(completion),
        )
    }

    override fun removeScheduledAttendees(roomID: String, userIDList: List<String>, completion: CompletionHandler?) {
        conferenceListManager.removeAttendeesByAdmin(
            roomID,
            userIDList,
            CompletionCallback(completion),
        )
    }

    override fun getScheduledAttendees(roomID: String, cursor: String?, completion: ListResultCompletionHandler<RoomUser>?) {
        // A null cursor is sent as the empty string, and the adapter is given the roomID and this
        // store.
        conferenceListManager.fetchAttendeeList(
            roomID,
            cursor ?: "",
            pageSize,
            FetchScheduledAttendeesCallbackAdapter(
                roomID,
                this,
                completion,
            ),
        )
    }

    /**
     * Clears the three state flows only; registered listeners and the engine observers stay in
     * place.
     */
    override fun reset() {
        logger.writeLog(0, "reset")
        roomUsers.value = emptyList()
        currentRoomId.value = ""
        roomInfo.value = RoomInfo()
    }

    override fun addRoomListener(listener: RoomListener?) {
        roomListenerHub.add(listener)
    }

    override fun removeRoomListener(listener: RoomListener?) {
        roomListenerHub.remove(listener)
    }
}
