/*
 * Maps CustomMessageInfo to a JSON object whose data and extensionInfo fields are plain text, not
 * Base64: read encodes the text into UTF-8 bytes, and write decodes the bytes back as UTF-8. The
 * private helpers apply the same rule to every field: JSON null gives null, a string is converted,
 * and any other token is skipped and treated as null. Fields absent from the input stay null and
 * unknown names are ignored. Write always emits all three keys, with explicit nulls where a field
 * is null.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import io.trtc.tuikit.atomicxcore.api.message.CustomMessageInfo

/**
 * Gson TypeAdapter for [CustomMessageInfo].
 *
 * Wire format:
 * - `data`, `extensionInfo` are UTF-8 strings on the wire and ByteArray in [CustomMessageInfo].
 * - `description` is a nullable string.
 */
class CustomMessageInfoTypeAdapter : TypeAdapter<CustomMessageInfo?>() {

    override fun read(reader: JsonReader): CustomMessageInfo? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        var data: ByteArray? = null
        var description: String? = null
        var extensionInfo: ByteArray? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and if a key repeats, the last value wins.
            when (reader.nextName()) {
                "data" -> data = readUtf8StringAsByteArray(reader)
                "description" -> description = readNullableString(reader)
                "extensionInfo" -> extensionInfo = readUtf8StringAsByteArray(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        // An empty object {} still yields a CustomMessageInfo with all three fields null, rather
        // than null.
        return CustomMessageInfo(
            data = data,
            description = description,
            extensionInfo = extensionInfo,
        )
    }

    override fun write(writer: JsonWriter, value: CustomMessageInfo?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()

        writer.name("data")
        writeByteArrayAsUtf8String(writer, value.data)

        writer.name("description")
        if (value.description == null) writer.nullValue() else writer.value(value.description)

        writer.name("extensionInfo")
        writeByteArrayAsUtf8String(writer, value.extensionInfo)

        writer.endObject()
    }

    private fun readNullableString(reader: JsonReader): String? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.STRING -> reader.nextString()
            else -> {
                reader.skipValue()
                null
            }
        }
    }

    private fun readUtf8StringAsByteArray(reader: JsonReader): ByteArray? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.STRING -> reader.nextString().toByteArray(Charsets.UTF_8)
            else -> {
                reader.skipValue()
                null
            }
        }
    }

    private fun writeByteArrayAsUtf8String(writer: JsonWriter, bytes: ByteArray?) {
        if (bytes == null) {
            writer.nullValue()
            return
        }
        // Bytes are decoded as UTF-8 text here rather than passed through ByteArrayTypeAdapter.
        // For example, {"data":"hi"} reads as the two bytes 0x68 0x69 and writes back as "hi".
        writer.value(String(bytes, Charsets.UTF_8))
    }
}
