/*
 * Parses a JSON envelope into an ApiResponse, filling code, message, timestamp and the typed res
 * payload. The payload type is read by reflection from the subclass's generic superclass, so this
 * works only through a subclass that fixes the type. Whatever parse returns is routed by
 * ParsedResponseCallback: null goes to onError, anything else to onData.
 */
package app.net.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import model.ApiResponse;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 针对 ApiResponse 进行数据解析
 */
public abstract class ApiResultCallback<T> extends ParsedResponseCallback<T> {
    @SuppressWarnings("unchecked")
    @Override
    public T parse(Response rawResponse) throws Exception {
        // For new ApiResultCallback<ApiResponse<User>>(){}, the type is ApiResponse<User>, its
        // rawType is ApiResponse and typeArgument is User.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("没有填写泛型参数");
        }

        ParameterizedType pt = (ParameterizedType) type;
        Type rawType = pt.getRawType();
        Type typeArgument = pt.getActualTypeArguments()[0];

        if (rawType == ApiResponse.class) {
            ResponseBody body = rawResponse.body();
            if (body == null) {
                throw new IllegalStateException("response body is empty");
            } else {
                String src = body.string();
                if (TextUtils.isEmpty(src)) {
                    rawResponse.close();
                    throw new IllegalStateException("response body is empty");
                } else {
                    rawResponse.close();
                    ApiResponse<T> apiResponse = new ApiResponse<>();
                    JSONObject en = JSON.parseObject(src);
                    apiResponse.code = en.getIntValue("code");
                    apiResponse.message = en.getString("message");
                    apiResponse.timestamp = en.getLongValue("timestamp");

                    // The payload is converted only when res is a JSON object and the type
                    // argument is a plain Class. For ApiResponse<List<User>>, data stays null but
                    // the envelope is still returned.
                    JSONObject data = en.getJSONObject("res");
                    if (data != null) {
                        if (typeArgument instanceof Class) {
                            apiResponse.data = JSON.parseObject(data.toString(), (Class<T>) typeArgument);
                            return (T) apiResponse;
                        }
                    }

                    return (T) apiResponse;
                }
            }
        }

        // Any other outer type yields null, which ParsedResponseCallback.onSuccess reports as a
        // parse error.
        return null;
    }
}
