/*
 * Contract for a call wrapped around a BaseRequest: run it blocking with execute() or
 * asynchronously with enqueue(), cancel it, check whether it was canceled or executed, or clone()
 * it for another run.
 */
package com.gardenor.basiclib.network.call;

import network.callback.ResponseCallback;
import com.gardenor.basiclib.network.request.BaseRequest;
import response.ApiResponse;

public interface NetworkCall<T> {


    /**
     * 同步请求接口
     */
    ApiResponse<T> execute() throws Exception;

    /**
     * 异步请求
     */
    void enqueue(ResponseCallback<T> callback);

    /**
     * 取消请求
     */
    void cancel();


    /**
     * 是否取消
     */
    boolean isCanceled();

    /**
     * 请求任务是否已执行
     */
    boolean isExecuted();

    /**
     * 获取请求实体
     */
    BaseRequest getRequest();


    /**
     * 复制
     */
    NetworkCall<T> clone();


}
