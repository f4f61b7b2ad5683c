/*
 * Serializes the sealed SystemMessageInfo through a JSON tree so that a discriminator can be added
 * and read back. On write, Gson's next adapter for the runtime subclass builds the object and
 * `type` is added to it. On read, that name is looked up among the nested classes and the tree is
 * handed to that subclass's delegate adapter.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import io.trtc.tuikit.atomicxcore.api.message.SystemMessageInfo

/**
 * SystemMessageInfo is sealed: it is written with its subclass's fields plus `type` (the subclass
 * name), and read back into the subclass that `type` names (Unknown when none matches).
 */
internal class SystemMessageInfoTypeAdapterFactory : TypeAdapterFactory {
    /**
     * This factory covers SystemMessageInfo and all its subclasses, so skipping it through
     * getDelegateAdapter is what stops the delegate from recursing back here.
     */
    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!SystemMessageInfo::class.java.isAssignableFrom(type.rawType)) return null
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        val factory = this
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                // Unknown is written as an empty object plus type, with no fields taken from a
                // delegate.
                val tree = if (value is SystemMessageInfo.Unknown) JsonObject() else
                    gson.getDelegateAdapter(factory, TypeToken.get(value.javaClass)).toJsonTree(value).asJsonObject
                tree.addProperty("type", value.javaClass.simpleName)
                elementAdapter.write(out, tree)
            }

            override fun read(input: JsonReader): T? {
                val tree = elementAdapter.read(input)
                if (tree == null || tree.isJsonNull) return null
                val name = tree.asJsonObject.get("type")?.takeIf { !it.isJsonNull }?.asString
                // declaredClasses holds only classes nested in SystemMessageInfo. A missing or
                // null type gives a null name, which matches no class and so yields Unknown.
                val subclass = SystemMessageInfo::class.java.declaredClasses.firstOrNull {
                    it.simpleName == name && SystemMessageInfo::class.java.isAssignableFrom(it)
                }
                @Suppress("UNCHECKED_CAST")
                if (subclass == null || subclass == SystemMessageInfo.Unknown::class.java) return SystemMessageInfo.Unknown as T
                @Suppress("UNCHECKED_CAST")
                return gson.getDelegateAdapter(factory, TypeToken.get(subclass)).fromJsonTree(tree) as T
            }
        }
    }
}
