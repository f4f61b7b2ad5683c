/*
 * Connects the engine's JSON response callback to a suspended coroutine for one page of
 * participants. On code zero it reads the top-level participantList and cursor fields from the
 * response. It then writes them into the store's participant map, audience list flow and cursor
 * flow, logs the result and resumes the continuation with the list. Any other code resumes the
 * continuation with a RoomException that carries the code and message.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.impl.common.GsonProvider
import java.io.StringReader
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ParticipantListCallback(
    private val manager: RoomParticipantStoreImpl,
    private val continuation: Continuation<List<RoomParticipant>>
) : TUIRoomDefine.JsonAPIResponseCallback {
    override fun onResponse(code: Int, message: String?, json: String?) {
        if (code == 0) {
            json!!
            val gson = GsonProvider.gson
            // The body is scanned twice with separate readers, first for participantList and then
            // for cursor. Each scan looks only at top-level keys and skips other values. For
            // example, {"cursor":"c1","participantList":[...]} makes the first scan skip cursor
            // and decode the array, and the second scan returns "c1". A malformed body makes the
            // list empty and the cursor empty.
            val participantList: List<RoomParticipant> = runCatching {
                val reader = JsonReader(StringReader(json))
                reader.use { jsonReader ->
                    if (jsonReader.peek() != JsonToken.BEGIN_OBJECT) {
                        return@use emptyList<RoomParticipant>()
                    }
                    jsonReader.beginObject()
                    while (jsonReader.hasNext()) {
                        if (jsonReader.nextName() == "participantList") {
                            return@use gson.fromJson<List<RoomParticipant>>(
                                jsonReader,
                                TypeToken.getParameterized(List::class.java, RoomParticipant::class.java).type
                            ) ?: emptyList<RoomParticipant>()
                        } else {
                            jsonReader.skipValue()
                        }
                    }
                    // Reached only when the object has no participantList key, so the page counts
                    // as empty.
                    jsonReader.endObject()
                    emptyList<RoomParticipant>()
                }
            }.getOrDefault(emptyList())
            val cursor = runCatching {
                val reader = JsonReader(StringReader(json))
                reader.use { jsonReader ->
                    if (jsonReader.peek() != JsonToken.BEGIN_OBJECT) {
                        return@use ""
                    }
                    jsonReader.beginObject()
                    while (jsonReader.hasNext()) {
                        if (jsonReader.nextName() == "cursor") {
                            return@use gson.fromJson<String>(jsonReader, String::class.java) ?: ""
                        } else {
                            jsonReader.skipValue()
                        }
                    }
                    jsonReader.endObject()
                    ""
                }
            }.getOrDefault("")
            // The decoded page goes in as a FULL change, and the store's map and audience flow are
            // keyed by participant id.
            RoomParticipantStoreImpl.updateStateMap(
                ChangeType.FULL,
                participantList,
                manager.participantMap,
                manager.audienceListFlow,
                ParticipantIdSelector.PARTICIPANT_ID_SELECTOR
            )
            // Stored before the continuation resumes, so code that runs after the suspension sees
            // the new cursor; a missing cursor is stored as an empty string.
            manager.audienceCursorFlow.value = cursor
            manager.logger.writeLog(
                0,
                "getParticipantList, result cursor: ${cursor} userList size:${manager.participantMap.size}"
            )
            continuation.resume(participantList)
        } else {
            // The fetch coroutine unpacks this exception back into its code and message for the
            // completion's failure call.
            continuation.resumeWithException(RoomException(code, message ?: ""))
        }
    }
}
