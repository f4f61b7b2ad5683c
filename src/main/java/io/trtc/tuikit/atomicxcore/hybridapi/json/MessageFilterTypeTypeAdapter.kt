/*
 * Every accepted input form ends in the MessageFilterType constructor with a single Int, and write
 * emits only that Int, so whatever form was read comes back out as a bare number.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import io.trtc.tuikit.atomicxcore.api.message.MessageFilterType

/**
 * Gson TypeAdapter for [MessageFilterType].
 *
 * Writes MessageFilterType as a raw integer. Reads it from a number, a numeric string
 * or an object of the form {"value": 0}.
 */
class MessageFilterTypeTypeAdapter : TypeAdapter<MessageFilterType?>() {
    override fun read(reader: JsonReader): MessageFilterType? {
        return when (reader.peek()) {
            JsonToken.NUMBER -> {
                val value = reader.nextInt()
                MessageFilterType(value)
            }

            JsonToken.STRING -> {
                // A string that is not an integer, such as "abc", is consumed and gives null,
                // while "3" gives MessageFilterType(3).
                val value = reader.nextString().toIntOrNull() ?: return null
                MessageFilterType(value)
            }

            JsonToken.NULL -> {
                reader.nextNull()
                null
            }

            JsonToken.BEGIN_OBJECT -> {
                var value: Int? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    // Keys other than value are skipped, and a repeated value key overwrites the
                    // earlier one.
                    if (name == "value") {
                        value = when (reader.peek()) {
                            JsonToken.NUMBER -> reader.nextInt()
                            JsonToken.STRING -> reader.nextString().toIntOrNull()
                            else -> {
                                reader.skipValue()
                                null
                            }
                        }
                    } else {
                        reader.skipValue()
                    }
                }
                reader.endObject()
                // An object with no usable value, such as {} or {"value":true}, gives null rather
                // than a default filter.
                value?.let { MessageFilterType(it) }
            }

            else -> {
                // Arrays and booleans are consumed whole so that the surrounding parse can
                // continue.
                reader.skipValue()
                null
            }
        }
    }

    override fun write(writer: JsonWriter, type: MessageFilterType?) {
        if (type == null) {
            writer.nullValue()
        } else {
            writer.value(type.value)
        }
    }
}
