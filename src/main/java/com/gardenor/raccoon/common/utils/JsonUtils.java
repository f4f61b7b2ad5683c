/*
 * Holds one Gson in a lazily created singleton; the static helpers fetch it through getInstance,
 * and the instance methods use the field directly. Parse and serialization errors propagate from
 * every method except toJsonSafe, which returns null instead.
 */
package com.gardenor.raccoon.common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc JSON处理类
 */
public class JsonUtils {
    private static JsonUtils instance;

    private final Gson gson;

    private JsonUtils() {
        gson = new Gson();
    }

    public static String toJson2(Object o) {
        String strJson = null;
        // 非空判断
        if (JsonUtils.getInstance().getGson() == null) {
            return strJson;
        }
        strJson = JsonUtils.getInstance().getGson().toJson(o);
        return strJson;
    }

    /**
     * A null json string yields null from Gson rather than an exception.
     */
    public static <T> T fromJson2(String json, Class<T> typeOfT) {
        // 非空判断
        if (JsonUtils.getInstance().getGson() == null) {
            return null;
        }
        return JsonUtils.getInstance().getGson().fromJson(json, typeOfT);
    }

    /**
     * 实体对象列表
     */
    @Deprecated
    public static <T> List<T> fromJsonList(String json, Class<T> clz) {
        // 非空判断
        if (JsonUtils.getInstance().getGson() == null) {
            return null;
        }
        // TypeToken.getParameterized builds the type ArrayList<clz> at run time; passing only the
        // Class would lose the element type to erasure and give maps instead of clz objects.
        return JsonUtils.getInstance().getGson().fromJson(json, TypeToken.getParameterized(ArrayList.class, clz).getType());
    }

    /**
     * 利用单例使用Gson
     *
     * @return JsonUtils单例
     */
    public synchronized static JsonUtils getInstance() {//NOSONAR
        // The method is synchronized so two first calls cannot create two instances; every call
        // takes the class lock.
        if (instance == null) {
            instance = new JsonUtils();
        }
        return instance;
    }

    /**
     * 把json数据字符串反序列化成一个javabean
     *
     * @param json json数据字符串
     * @return java
     */
    public <T> T fromJsonClass(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * 把json数据字符串反序列化成一个javabean
     *
     * @param json json数据字符串
     * @return java
     */
    public <T> T fromJsonType(String json, Type type) {
        // Use for generic targets, e.g. new TypeToken<List<Foo>>(){}.getType().
        return gson.fromJson(json, type);
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * json序列化
     * 序列化出现异常时返回null，业务中需要再次检查数据是否为null。
     */
    public String toJsonSafe(Object object) {
        try {
            return gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
