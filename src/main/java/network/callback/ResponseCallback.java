/*
 * Base type for request callbacks: convertSuccess turns a raw okhttp Response into T, and
 * onSuccess receives the result. The start, progress and error hooks are empty and are overridden
 * as needed, while onEnd only prints any exception it is given.
 */
package network.callback;

import com.gardenor.basiclib.network.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描    述：请求回调
 */
public abstract class ResponseCallback<T> {

    //上传进度回调
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    //下载进度回调
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    //请求开始时调用
    public void onStart(BaseRequest request) {
    }

    //请求成功的回调
    public abstract void onSuccess(T t, Call call, Response response);

    //请求失败的回调
    public void onError(Call call, Response response, Exception e) {
    }

    //请求结束的回调
    public void onEnd(T t, Exception e) {
        if (e != null) e.printStackTrace();
    }

    //将响应转换为结果
    public abstract T convertSuccess(Response response) throws Exception;

    /**
     * Hands back the Response object itself, cast to T, after closing it. Only status and headers
     * remain usable, because the body is already closed; onSuccess does nothing.
     */
    public static class RawResponseCallback<T> extends ResponseCallback<T> {

        @Override
        public T convertSuccess(Response response) throws Exception {
            response.close();
            return (T) response;
        }

        @Override
        public void onSuccess(T t, Call call, Response response) {

        }
    }

}
