/*
 * Parses the body with JsonResult.fromJson, using a payload type read by reflection from the
 * subclass's type argument. For example, ModelCallback<JsonResult<User>> passes User. The outer
 * type must be JsonResult; any other outer type closes the response and throws.
 */
package app.net.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import model.JsonResult;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ModelCallback<T> extends ParsedResponseCallback<T> {
    @SuppressWarnings("unchecked")
    @Override
    public T parse(Response rawResponse) throws Exception {
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        // A non-generic argument, such as ModelCallback<String>, throws here before the response
        // is read or closed.
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("没有填写泛型参数");
        }

        ParameterizedType pt = (ParameterizedType) type;
        Type rawType = pt.getRawType();
        Type typeArgument = pt.getActualTypeArguments()[0];

        if (rawType != JsonResult.class) {
            rawResponse.close();
            throw new IllegalStateException("基类错误无法解析!");
        }

        ResponseBody body = rawResponse.body();
        if (body == null) {
            throw new IllegalStateException("response body is null");
        }

        JsonResult<T> jsonResult = JsonResult.fromJson(body.string(), typeArgument);
        rawResponse.close();
        return (T) jsonResult;
    }
}
