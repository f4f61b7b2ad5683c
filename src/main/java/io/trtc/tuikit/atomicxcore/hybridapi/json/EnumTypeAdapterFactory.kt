package io.trtc.tuikit.atomicxcore.hybridapi.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * Hands every enum type to [EnumTypeAdapter], so enums travel as their `value`.
 */
internal class EnumTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        var rawType: Class<*> = type.rawType
        if (!Enum::class.java.isAssignableFrom(rawType) || rawType == Enum::class.java) return null
        // A constant with a body is an anonymous subclass of its enum.
        if (!rawType.isEnum) rawType = rawType.superclass
        @Suppress("UNCHECKED_CAST")
        return EnumTypeAdapter(rawType as Class<Enum<*>>) as TypeAdapter<T>
    }
}
