/*
 * Converts SearchType to and from JSON for Gson. Writing emits the wrapped integer, or JSON null
 * for a null value. Reading accepts a bare number, a numeric string, null, or an object with a
 * "value" field, and returns null for anything it cannot turn into an integer.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import io.trtc.tuikit.atomicxcore.api.search.SearchType

internal class SearchTypeTypeAdapter : TypeAdapter<SearchType>() {
    override fun write(writer: JsonWriter, value: SearchType?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(value.value)
        }
    }

    override fun read(reader: JsonReader): SearchType? {
        return when (reader.peek()) {
            JsonToken.NUMBER -> SearchType(reader.nextInt())
            // A string that does not parse as an integer, such as "abc", is consumed and yields
            // null rather than an error.
            JsonToken.STRING -> reader.nextString().toIntOrNull()?.let { SearchType(it) }
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.BEGIN_OBJECT -> {
                var value: Int? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    // Only the "value" key counts, and other keys are skipped to keep the reader
                    // aligned, so {"value":"4","name":"x"} gives SearchType(4).
                    when (reader.nextName()) {
                        "value" -> when (reader.peek()) {
                            JsonToken.NUMBER -> value = reader.nextInt()
                            JsonToken.STRING -> value = reader.nextString().toIntOrNull()
                            else -> {
                                reader.skipValue()
                                value = null
                            }
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                value?.let { SearchType(it) }
            }
            else -> {
                // Arrays and booleans are skipped whole, so the next read starts after them.
                reader.skipValue()
                null
            }
        }
    }
}
