/*
 * Chooses the concrete MessageBaseElement subclass for each element from the elementType field in
 * its JSON, so a value declared as the base type comes back as TextElement, ImageElement and so
 * on. create returns an adapter only for MessageBaseElement and its subclasses. That adapter
 * buffers each element as a JSON tree, reads elementType from the tree and hands the tree to the
 * adapter Gson would otherwise use for the chosen class. Writing works the other way: it
 * serializes through the value's runtime class so that subclass fields are kept.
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
import com.tencent.imsdk.message.CustomElement
import com.tencent.imsdk.message.FaceElement
import com.tencent.imsdk.message.FileElement
import com.tencent.imsdk.message.GroupTipsElement
import com.tencent.imsdk.message.ImageElement
import com.tencent.imsdk.message.LocationElement
import com.tencent.imsdk.message.MergerElement
import com.tencent.imsdk.message.MessageBaseElement
import com.tencent.imsdk.message.SoundElement
import com.tencent.imsdk.message.TextElement
import com.tencent.imsdk.message.VideoElement

class MessageBaseElementTypeAdapter : TypeAdapterFactory {
    fun getElementClass(type: Int): Class<out MessageBaseElement> {
        return when (type) {
            1 -> TextElement::class.java            // 文本消息
            2 -> CustomElement::class.java          // 自定义消息
            3 -> ImageElement::class.java           // 图片消息
            4 -> SoundElement::class.java           // 语音消息
            5 -> VideoElement::class.java           // 视频消息
            6 -> FileElement::class.java            // 文件消息
            7 -> LocationElement::class.java        // 位置消息
            8 -> FaceElement::class.java            // 表情消息
            9 -> GroupTipsElement::class.java       // 群提示消息
            10 -> MergerElement::class.java         // 合并消息
            else -> MessageBaseElement::class.java  // 未知类型使用基类
        }
    }

    // 提取消息类型并返回类型ID（0表示未知类型）
    fun getElementType(jsonObject: JsonObject): Int {
        // A missing or JSON-null elementType gives 0, which getElementClass maps to the base
        // class. For example, {"elementType":3} gives 3 and therefore ImageElement.
        return jsonObject.get("elementType")?.takeIf { !it.isJsonNull }?.asInt ?: 0
    }

    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // 只处理MessageBaseElement及其子类
        if (!MessageBaseElement::class.java.isAssignableFrom(type.rawType)) {
            // Returning null lets Gson fall through to other factories for unrelated types.
            return null
        }

        // 获取基础的Gson TypeAdapter用于处理JsonElement
        val messageJsonElementAdapter = gson.getAdapter(JsonElement::class.java)

        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                if (value == null) {
                    out.nullValue()
                    return
                }

                // 序列化时使用实例的实际类型
                val delegateClazz = value.javaClass
                // getDelegateAdapter skips this factory, so it returns the next adapter for the
                // class and avoids calling back into this one without end.
                val delegateAdapter = gson.getDelegateAdapter(
                    this@MessageBaseElementTypeAdapter,
                    TypeToken.get(delegateClazz)
                )
                val jsonElement = delegateAdapter.toJsonTree(value)
                messageJsonElementAdapter.write(out, jsonElement)
            }

            override fun read(input: JsonReader): T? {
                // 1. 将JSON读取为JsonObject以分析类型
                val jsonElement = messageJsonElementAdapter.read(input)
                if (jsonElement == null || jsonElement.isJsonNull) {
                    return null
                }
                val jsonObject = jsonElement.asJsonObject

                // 2. 提取消息类型并获取对应的类
                val messageType = getElementType(jsonObject)
                val targetClass = getElementClass(messageType)

                // 3. 获取目标类的TypeAdapter并进行反序列化
                val targetAdapter = gson.getDelegateAdapter(
                    this@MessageBaseElementTypeAdapter,
                    TypeToken.get(targetClass)
                )

                @Suppress("UNCHECKED_CAST")
                return targetAdapter.fromJsonTree(jsonElement) as T
            }
        }
    }
}
