/*
 * Narrows the callback to two hooks. onData receives a non-null parse result. onError receives
 * code -1 for a null result, or the HTTP status (500 when there is no response) with a fixed
 * message when the call fails.
 */
package app.net.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class ParsedResponseCallback<T> extends ResponseCallback<T> {
    @Override
    public void onCallFailure(Call call, Response rawResponse, Exception code) {
        if (code != null) {
            code.printStackTrace();
        }
        int errorCode = rawResponse != null ? rawResponse.code() : 500;
        String resultMsg = "网络不给力";
        onError(errorCode, resultMsg);
    }

    @Override
    public void onSuccess(T data, Call call, Response rawResponse) {
        if (data != null) {
            onData(data);
        } else {
            onError(-1, "解析数据出错");
        }
    }

    public abstract void onError(int code, String msg);

    public abstract void onData(T data);
}
