package app.net.callback;

import com.gardenor.raccoon.common.net.request.NetRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * parse turns the raw response into T, and onSuccess then receives that result. Every other hook
 * is optional and defaults to doing nothing.
 */
public abstract class ResponseCallback<T> {
    /**
     * 解析服务器返回的数据
     */
    public abstract T parse(Response rawResponse) throws Exception;

    /**
     * 成功回调的方法
     */
    public abstract void onSuccess(T data, Call call, Response rawResponse);

    /**
     * 发起请求前的回调
     */
    public void onStart(NetRequest request) {
    }

    /**
     * @param rawResponse 解析结果
     * @param code 异常，可能为 null
     */
    public void onFailure(T rawResponse, Exception code) {
        // The exception may be null, so a trace is printed only when one is present.
        if (code != null) {
            code.printStackTrace();
        }
    }

    /**
     * 网络执行失败的方法
     *
     * @param call 网络请求
     * @param rawResponse 响应结果
     * @param code 异常
     */
    public void onCallFailure(Call call, Response rawResponse, Exception code) {
    }


    /**
     * 上传过程中的进度回调
     *
     * @param currentSize 当前的进度
     * @param totalSize 总进度
     * @param progress 进度百分比
     * @param networkSpeed 网速
     */
    public void onUploadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    /**
     * 下载过程中的进度回调
     *
     * @param currentSize 当前的进度
     * @param totalSize 总进度
     * @param progress 进度百分比
     * @param networkSpeed 网速
     */
    public void onDownloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    /**
     * Closes the response and hands back the Response itself as T. This only makes sense when T is
     * Response.
     */
    public static class SimpleResponseCallback<T> extends ResponseCallback<T> {

        @Override
        public T parse(Response rawResponse) throws Exception {
            // After close the body is released, so the returned Response's body can no longer be
            // read.
            rawResponse.close();
            return (T) rawResponse;
        }

        @Override
        public void onSuccess(T data, Call call, Response rawResponse) {
        }
    }
}
