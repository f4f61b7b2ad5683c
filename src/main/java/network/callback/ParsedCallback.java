/*
 * Parses responses into ApiResponse through ApiResponse.parseJson. The payload type comes from the
 * subclass's generic argument, so ApiResponse<Foo> passes Foo. Any other raw type closes the
 * response and throws.
 */
package network.callback;

import app.api.ApiResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ParsedCallback<T> extends BizCallback<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        // Uses the runtime class's direct superclass, so the subclass must declare a parameterized
        // argument such as ApiResponse<Foo>; a plain class is rejected below.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("没有填写泛型参数");
        }
        ParameterizedType returnType = (ParameterizedType) type;
        Type rawType = returnType.getRawType();
        Type typeArgument = returnType.getActualTypeArguments()[0];

        if (rawType == ApiResponse.class) {
            ResponseBody body = response.body();
            if (body == null) throw new IllegalStateException("response body is null");

            // The body is read in full before the response is closed.
            ApiResponse dataResult = ApiResponse.parseJson(body.string(), typeArgument);
            response.close();
            return (T) dataResult;
        } else {
            response.close();
            throw new IllegalStateException("基类错误无法解析!");
        }
    }

}
