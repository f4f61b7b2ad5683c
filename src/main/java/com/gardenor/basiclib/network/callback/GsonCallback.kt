/*
 * Turns an OkHttp response into a FastBaseResp for subclasses that declare their type argument as
 * FastBaseResp<X>. convertSuccess reads that argument from the subclass's generic superclass. It
 * then fills code, message and serviceTime from the JSON by hand and deserialises "res" with Gson
 * as X. Other parameterized arguments give null, and a non-parameterized one throws.
 */
package com.gardenor.basiclib.network.callback

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gardenor.basiclib.network.resp.FastBaseResp
import network.callback.BizCallback
import okhttp3.Response
import java.lang.reflect.ParameterizedType

abstract class GsonCallback<T: Any> : BizCallback<T>() {

    companion object {
        /**
         * A single Gson instance is shared by every callback.
         */
        private val gson = Gson()
    }

    override fun convertSuccess(response: Response): T? {
        // 注意这里获取的Type被当做成员来使用的话，要做类型检查和转换
        val parameterizedType = (javaClass.genericSuperclass as ParameterizedType)
        // Reads the argument from the immediate superclass, so this works when the concrete class
        // extends GsonCallback directly, e.g. object : GsonCallback<FastBaseResp<User>>().
        val actualType = parameterizedType.actualTypeArguments[0]
        if (actualType is ParameterizedType) {
            val rawType = actualType.rawType
            val typeArgument = actualType.actualTypeArguments[0] // FastBaseResp 的泛型参数
            if (rawType == FastBaseResp::class.java) {
                // use closes the body after string() reads it once; a missing body reaches the
                // throw below, and an empty string throws here.
                response.body?.use { it.string() }?.let {
                    if (it.isEmpty()) {
                        throw IllegalStateException("Response body is empty")
                    }
                    val jsonObject = gson.fromJson(it, JsonObject::class.java)
                    val baseResp = FastBaseResp<Any>()
                    // Missing or JSON-null fields fall back, so {"code":0,"res":null} gives code
                    // 0, message null, serviceTime 0 and leaves res unset.
                    baseResp.code = jsonObject["code"]?.takeIf { elem -> !elem.isJsonNull }?.asInt ?: -1
                    baseResp.message = jsonObject["message"]?.takeIf { elem -> !elem.isJsonNull }?.asString
                    baseResp.serviceTime = jsonObject["serviceTime"]?.takeIf { elem -> !elem.isJsonNull }?.asLong ?: 0L
                    val resElem = jsonObject["res"]?.takeIf { elem -> !elem.isJsonNull }
                    resElem?.let { elem ->
                        baseResp.res = gson.fromJson(elem, typeArgument) // 这里没有用反射就无法处理
                    }
                    // Unchecked cast; the raw type of T was checked to be FastBaseResp above.
                    return baseResp as T
                } ?: throw IllegalStateException("Response body is null")
            } else {
                // Parameterized arguments with another raw type, such as List<X>, give null.
                return null
            }
        } else {
            throw IllegalStateException("没有填写泛型参数")
        }
    }
}
