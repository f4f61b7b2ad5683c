/*
 * Turns a listener key (store, name, optional type, room, listener ID and params) into a JSON
 * string with the shared Gson instance, building the object one field at a time.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

data class HybridListenerKey(
    val type: String? = null,
    val store: String,
    val name: String,
    val roomID: String? = null,
    val listenerID: String? = null,
    val params: Map<String, Any>? = null
) {
    fun toJson(): String {
        val obj = com.google.gson.JsonObject()
        obj.addProperty("type", type)
        obj.addProperty("store", store)
        obj.addProperty("name", name)
        // Missing roomID, listenerID and params are added to the tree as explicit JsonNull instead
        // of being left out; whether they appear in the output depends on how sharedGson handles
        // nulls.
        if (roomID != null) obj.addProperty("roomID", roomID) else obj.add("roomID", com.google.gson.JsonNull.INSTANCE)
        if (listenerID != null) obj.addProperty("listenerID", listenerID) else obj.add("listenerID", com.google.gson.JsonNull.INSTANCE)
        if (params != null) obj.add("params", sharedGson.toJsonTree(params)) else obj.add("params", com.google.gson.JsonNull.INSTANCE)
        return sharedGson.toJson(obj)
    }
}
