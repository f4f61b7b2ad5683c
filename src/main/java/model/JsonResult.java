/*
 * Reads the server's envelope with fastjson, taking code, message and the "res" member as data,
 * and binds "res" to the given type.
 */
package model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;

/**
 * The server's answer envelope with its "res" bound to data through its full type.
 */
public class JsonResult<T> {
    public int code;
    public String message;
    public T data;

    public static <T> JsonResult<T> fromJson(String json, Type dataType) {
        JsonResult<T> result = new JsonResult<>();
        JSONObject root = JSON.parseObject(json);
        result.code = root.getIntValue("code");
        result.message = root.getString("message");
        Object res = root.get("res");
        if (res != null) {
            // Writing "res" back to JSON and parsing it again with dataType binds generic types
            // such as lists of beans; a missing "res" leaves data null.
            result.data = JSON.parseObject(JSON.toJSONString(res), dataType);
        }
        return result;
    }

    /**
     * The same as fromJson, for a plain class.
     */
    public static <T> JsonResult<T> parse(String json, Class<T> dataClass) {
        return fromJson(json, dataClass);
    }
}
