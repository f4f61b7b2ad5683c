/*
 * Converts byte arrays to and from JSON strings using standard Base64 without line breaks, so a
 * value written by write reads back unchanged through read.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json

import android.util.Base64
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Gson TypeAdapter for [ByteArray].
 *
 * Serialization: ByteArray -> Base64 String
 * Deserialization: Base64 String -> ByteArray
 */
internal class ByteArrayTypeAdapter : TypeAdapter<ByteArray?>() {
    override fun read(reader: JsonReader): ByteArray? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.STRING -> {
                val base64 = reader.nextString()
                try {
                    // Malformed Base64 makes decode throw, and the catch turns that into a null
                    // field instead of failing the whole parse.
                    Base64.decode(base64, Base64.NO_WRAP)
                } catch (_: Exception) {
                    null
                }
            }
            else -> {
                // Numbers, objects and other tokens are consumed and give null, which leaves the
                // reader on the next value.
                reader.skipValue()
                null
            }
        }
    }

    override fun write(writer: JsonWriter, bytes: ByteArray?) {
        if (bytes == null) {
            writer.nullValue()
        } else {
            writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP))
        }
    }
}
