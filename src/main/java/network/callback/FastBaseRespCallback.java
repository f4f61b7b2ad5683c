/*
 * Parses the body with fastjson into a FastBaseResp envelope. The payload type comes from the
 * generic argument that the concrete subclass declares, such as FastBaseResp<Foo>. The raw type
 * selects the envelope, and Foo types the "res" object.
 */
package network.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.network.resp.FastBaseResp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Describe : 基础返回，FastJson解析
 */
public abstract class FastBaseRespCallback<T> extends BizCallback<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        // Reads the type argument of the runtime class's direct superclass. For example, new
        // FastBaseRespCallback<FastBaseResp<User>>(){} yields FastBaseResp<User>, while a plain
        // argument such as String fails the check below.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("没有填写泛型参数");
        }
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type rawType = parameterizedType.getRawType();
        Type typeArgument = parameterizedType.getActualTypeArguments()[0];

        if (rawType == FastBaseResp.class) {
            ResponseBody body = response.body();
            if (body == null) throw new IllegalStateException("response body is empty");
            // string() reads the whole body, so the response is closed on both paths after this
            // point.
            String respString = body.string();
            if (TextUtils.isEmpty(respString)) {
                response.close();
                throw new IllegalStateException("response body is empty");
            }
            response.close();

            FastBaseResp fastBaseResp = new FastBaseResp<>();

            JSONObject wrappedResp = JSON.parseObject(respString);
            // fastjson's getIntValue and getLongValue give 0 for a missing key, and getString
            // gives null.
            fastBaseResp.code = wrappedResp.getIntValue("code");
            fastBaseResp.message = wrappedResp.getString("message");
            fastBaseResp.serviceTime = wrappedResp.getLongValue("serviceTime");

            JSONObject jsonObject = wrappedResp.getJSONObject("res");
            if (jsonObject != null) {
                // res is filled only when the argument is a plain class. A nested generic such as
                // List<Foo>, or a missing "res" object, leaves res null.
                if (typeArgument instanceof Class) {
                    fastBaseResp.res = JSON.parseObject(jsonObject.toString(), (Class) typeArgument);
                }
            }
            return (T) fastBaseResp;
        }
        // Any raw type other than FastBaseResp yields null, which BizCallback.onSuccess reports as
        // error -1 if the value reaches it.
        return null;
    }
}
