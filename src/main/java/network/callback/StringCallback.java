/*
 * Reads the whole body as text, closes the response and returns the string; a missing body throws
 * IllegalStateException.
 */
package network.callback;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 描    述：字符串响应回调
 */
public abstract class StringCallback extends BizCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        ResponseBody body = response.body();
        if (body == null) throw new IllegalStateException("response body is null");
        String result = body.string();
        response.close();
        return result;
    }

}
