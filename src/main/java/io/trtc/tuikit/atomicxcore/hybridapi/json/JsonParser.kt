package io.trtc.tuikit.atomicxcore.hybridapi.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.trtc.tuikit.atomicxcore.api.message.CustomMessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageFilterType
import io.trtc.tuikit.atomicxcore.api.search.SearchType

/**
 * Shared JSON parsing and serialization utilities for Android.
 */
val sharedGson: Gson =
    GsonBuilder()
        .serializeNulls()
        .registerTypeHierarchyAdapter(ByteArray::class.java, ByteArrayTypeAdapter())
        .registerTypeAdapterFactory(EnumTypeAdapterFactory())
        .registerTypeAdapterFactory(SystemMessageInfoTypeAdapterFactory())
        .registerTypeAdapterFactory(MessageBaseElementTypeAdapter())
        .registerTypeAdapter(CustomMessageInfo::class.java, CustomMessageInfoTypeAdapter())
        .registerTypeAdapter(MessageFilterType::class.java, MessageFilterTypeTypeAdapter())
        .registerTypeAdapter(SearchType::class.java, SearchTypeTypeAdapter())
        .create()

/**
 * Parses a JSON string to the specified type.
 *
 * @param T The target type
 * @param gson Gson instance to use (defaults to shared instance)
 * @return Parsed object of type T, or null if parsing fails
 */
inline fun <reified T> String.fromJson(
    gson: Gson = sharedGson
): T? {
    // Any Gson failure, including malformed JSON or an exception thrown by an adapter, yields null
    // instead of propagating.
    return try {
        // T::class.java drops type arguments, so for a generic T such as List<X> Gson does not see
        // X.
        gson.fromJson(this, T::class.java)
    } catch (_: Exception) {
        null
    }
}

/**
 * Converts an object to a JSON string.
 *
 * @param gson Gson instance to use (defaults to shared instance)
 * @return JSON string representation of this object
 */
inline fun <reified T> T.toJson(
    gson: Gson = sharedGson
): String {
    // sharedGson uses serializeNulls, so null properties appear as "key": null instead of being
    // omitted.
    return gson.toJson(this)
}
