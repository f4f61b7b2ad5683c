/*
 * Turns room engine events, each a key plus a JSON string, into updates on the room store. A room
 * change replaces the store's room info, and a room end notifies room listeners and then asks the
 * store factory to destroy that room. Both paths pull single top-level fields through the same
 * lenient reader, which yields a default value instead of throwing.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo
import io.trtc.tuikit.atomicxcore.impl.common.GsonProvider
import io.trtc.tuikit.atomicxcore.impl.common.StoreFactory
import java.io.StringReader

internal class RoomEventObserver(private val store: RoomStoreImpl) : TUIRoomObserver() {

    override fun on(key: String, jsonData: String) {
        when (key) {
            "roomState.onCurrentRoomChanged" -> {
                val roomInfo = read(jsonData, "currentRoom", RoomInfo::class.java, RoomInfo())
                    .let { if (it.roomID.isEmpty()) RoomInfo() else it }
                store.applyRoomInfo(roomInfo)
            }
            "roomListener.onRoomEnded" -> {
                val roomInfo = read(jsonData, "roomInfo", RoomInfo::class.java, RoomInfo())
                val roomId = read(jsonData, "roomID", String::class.java, "")
                // Listeners are notified before the room is destroyed.
                store.getRoomListenerHub().notify(RoomEndedNotifier(roomInfo))
                StoreFactory.shared.destroyRoom(roomId)
            }
        }
    }

    // Reads a single top-level field from the JSON object, falling back on any parse failure.
    private fun <T : Any> read(jsonData: String, field: String, type: Class<T>, fallback: T): T {
        val gson = GsonProvider.gson
        return runCatching {
            JsonReader(StringReader(jsonData)).use { reader ->
                if (reader.peek() != JsonToken.BEGIN_OBJECT) return fallback
                reader.beginObject()
                while (reader.hasNext()) {
                    if (reader.nextName() == field) {
                        // Only the first matching key counts, and a JSON null for it also gives
                        // the fallback.
                        return gson.fromJson(reader, type) ?: fallback
                    }
                    // Non-matching fields are skipped whole, nested objects included, so only
                    // top-level names are compared.
                    reader.skipValue()
                }
                reader.endObject()
                fallback
            }
        }.getOrDefault(fallback)
    }
}
