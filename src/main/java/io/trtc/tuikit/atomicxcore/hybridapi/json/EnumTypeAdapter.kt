package io.trtc.tuikit.atomicxcore.hybridapi.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Field

/**
 * Generic TypeAdapter for enum types that have an `value` property.
 *
 * Enum values are serialized as their `value` property (String or Int).
 * During deserialization, the `value` is used to find the matching enum constant.
 *
 * Example:
 * ```kotlin
 * enum class MyEnum(val value: Int) {
 *     FIRST(0),
 *     SECOND(1)
 * }
 *
 * val adapter = EnumTypeAdapter(MyEnum::class.java)
 * // Serialization: MyEnum.FIRST -> 0
 * // Deserialization: 0 -> MyEnum.FIRST
 * ```
 */
internal class EnumTypeAdapter<T : Enum<*>>(
    private val enumClass: Class<T>
) : TypeAdapter<T?>() {

    /**
     * Find the `value` field (Int, String or custom type) from the enum.
     */
    private val valueField: Field? = try {
        // Kotlin keeps a `value` constructor property in a private field of that name, so
        // reflection has to make it accessible.
        enumClass.getDeclaredField("value").apply {
            isAccessible = true
        }
    } catch (_: NoSuchFieldException) {
        null
    }

    /**
     * Only primitive int matches here. A field typed Int? is a boxed Integer and counts as neither
     * Int nor String.
     */
    private val isIntValue = (valueField?.type == Int::class.javaPrimitiveType)
    private val isStringValue = (valueField?.type == String::class.java)

    override fun read(reader: JsonReader): T? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        // Get all enum constants
        val enumConstants = enumClass.enumConstants ?: return null

        return when (reader.peek()) {
            JsonToken.NUMBER -> {
                // The number is consumed even when the enum has no Int value, so the reader still
                // advances. An unmatched number gives null, and a fractional one such as 1.5
                // throws.
                val intValue = reader.nextInt()

                // Find enum constant with matching `value`
                if (valueField != null && isIntValue) {
                    enumConstants.firstOrNull { enumConstant ->
                        val value = valueField.get(enumConstant)
                        value is Int && value == intValue
                    }
                } else {
                    null
                }
            }

            JsonToken.STRING -> {
                // If no value matches, the string is compared with the constant names. In the
                // example, both "1" and "SECOND" read as SECOND.
                val stringValue = reader.nextString()

                // Try to find by value first
                if (valueField != null) {
                    when {
                        isIntValue -> {
                            // Accepts a quoted number: "1" finds SECOND in the example.
                            val intValue = stringValue.toIntOrNull()
                            if (intValue != null) {
                                enumConstants.firstOrNull { enumConstant ->
                                    val value = valueField.get(enumConstant)
                                    value is Int && value == intValue
                                }?.let { return it }
                            }
                        }

                        isStringValue -> {
                            enumConstants.firstOrNull { enumConstant ->
                                val value = valueField.get(enumConstant)
                                value == stringValue
                            }?.let { return it }
                        }
                    }
                }

                // Fallback: try to find by enum name
                enumConstants.firstOrNull { it.name == stringValue }
            }

            else -> {
                reader.skipValue()
                null
            }
        }
    }

    override fun write(writer: JsonWriter, enumValue: T?) {
        if (enumValue == null) {
            writer.nullValue()
            return
        }

        if (valueField != null) {
            val value = valueField.get(enumValue)

            when {
                isIntValue && value is Int -> writer.value(value)
                isStringValue && value is String -> writer.value(value)
                else -> writer.value("")
            }
        } else {
            writer.value("")
        }
    }
}
