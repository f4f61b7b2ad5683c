/*
 * Provides one shared Gson whose only addition is a factory for enums that declare a field named
 * value. Such an enum is written as that field's value and read back by finding the constant whose
 * value text equals the JSON text. Enums without that field fall back to Gson's default enum
 * handling.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * The Gson the room stores use to talk JSON with the room engine: enums that carry a `value` travel as that value.
 */
object GsonProvider {
    @JvmStatic
    val gson: Gson = GsonBuilder().registerTypeAdapterFactory(ValueEnumFactory).create()

    private object ValueEnumFactory : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val raw = type.rawType
            if (!raw.isEnum) return null
            // getDeclaredField sees only the enum's own field, and making it accessible lets a
            // private value be read.
            val field = try {
                raw.getDeclaredField("value").apply { isAccessible = true }
            } catch (_: NoSuchFieldException) {
                return null
            }
            @Suppress("UNCHECKED_CAST")
            return object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T?) {
                    if (value == null) {
                        out.nullValue()
                        return
                    }
                    when (val v = field.get(value)) {
                        is Number -> out.value(v)
                        else -> out.value(v.toString())
                    }
                }

                override fun read(reader: JsonReader): T? {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull()
                        return null
                    }
                    // nextString also accepts a JSON number, so a value written as 2 is read as
                    // the text "2" and compared with each constant's value.toString(). When no
                    // constant matches, read returns null.
                    val text = reader.nextString()
                    return raw.enumConstants.firstOrNull { field.get(it).toString() == text } as T?
                }
            }
        }
    }
}
