/*
 * Returns the whole response body as a string and closes the response after reading. A missing
 * body throws instead of returning null.
 */
package app.net.callback;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class StringCallback extends ParsedResponseCallback<String> {
    @Override
    public String parse(Response rawResponse) throws Exception {
        ResponseBody body = rawResponse.body();
        if (body == null) {
            throw new IllegalStateException("response body is null");
        }

        String s = body.string();
        rawResponse.close();
        return s;
    }
}
