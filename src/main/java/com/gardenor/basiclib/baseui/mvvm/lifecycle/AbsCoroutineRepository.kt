/*
 * Turns callback-based HTTP requests into suspend functions that return the `res` payload of a
 * `FastBaseResp` or throw `RepositoryException`. `awaitGet` and `awaitPost` get their request from
 * `getRequestCall` and `postRequestCall`, while `awaitRequest` leaves building the call to the
 * caller. In each one, a single callback resumes the continuation at most once: with `res` on
 * business success, with the response code and message on business failure, or with the transport
 * code and message on error. Cancelling the coroutine cancels the `NetworkCall` that was created.
 */
package com.gardenor.basiclib.baseui.mvvm.lifecycle

import com.gardenor.basiclib.network.call.NetworkCall
import com.gardenor.basiclib.network.callback.GsonCallback
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.basiclib.util.ResourceUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * @description Repository 协程扩展基类，提供 suspend 风格的 HTTP 请求封装，
 *              内部使用 suspendCancellableCoroutine 桥接回调到协程，同时支持协程取消时立即中止请求。
 */
abstract class AbsCoroutineRepository : AbsRepository() {

    /**
     * Repository 层异常，携带业务错误码
     */
    data class RepositoryException(val code: Int = -1, override val message: String? = null) :
        RuntimeException(message)

    /**
     * 协程方式 GET 请求
     *
     * @param url            请求地址
     * @param params         请求参数
     * @param defaultErrorMessage 业务失败且无错误信息时的兜底文案
     */
    protected suspend inline fun <reified T> awaitGet(
        url: String,
        params: Map<String, String> = emptyMap(),
        defaultErrorMessage: String = ResourceUtil.getRString("net_error_data_again")
    ): T = suspendCancellableCoroutine { cont ->
        val call = getRequestCall(url, params, object : GsonCallback<FastBaseResp<T>>() {
            override fun onSuccessBiz(response: FastBaseResp<T>) {
                // A response that arrives after cancellation or after an earlier resume is dropped
                // here, so the continuation is never resumed again.
                if (!cont.isActive) return
                if (response.isSuccessful()) {
                    // On business success, the payload becomes the return value of `awaitGet`.
                    cont.resume(response.res)
                } else {
                    // A parsed reply that reports failure keeps the server code; the message
                    // passes through `errorMessage`, so a blank one uses `defaultErrorMessage`.
                    cont.resumeWithException(
                        RepositoryException(response.code, response.errorMessage(defaultErrorMessage))
                    )
                }
            }

            override fun onErrorBiz(code: Int, msg: String) {
                // Transport-level errors pass their own code and text through unchanged, with no
                // fallback message.
                if (cont.isActive) cont.resumeWithException(RepositoryException(code, msg))
            }
        })
        /**
         * This is registered after the call exists, so `call.cancel()` always has a target.
         */
        cont.invokeOnCancellation { call.cancel() }
    }

    /**
     * 协程方式 POST 请求
     */
    protected suspend inline fun <reified T> awaitPost(
        url: String,
        params: Map<String, String> = emptyMap(),
        defaultErrorMessage: String = ResourceUtil.getRString("net_error_data_again")
    ): T = suspendCancellableCoroutine { cont ->
        val call = postRequestCall(url, params, object : GsonCallback<FastBaseResp<T>>() {
            override fun onSuccessBiz(response: FastBaseResp<T>) {
                if (!cont.isActive) return
                // Success and failure are mapped exactly as in `awaitGet`, only on the POST call.
                if (response.isSuccessful()) {
                    cont.resume(response.res)
                } else {
                    cont.resumeWithException(
                        RepositoryException(response.code, response.errorMessage(defaultErrorMessage))
                    )
                }
            }

            override fun onErrorBiz(code: Int, msg: String) {
                if (cont.isActive) cont.resumeWithException(RepositoryException(code, msg))
            }
        })
        // Cancelling the coroutine cancels the POST request.
        cont.invokeOnCancellation { call.cancel() }
    }

    /**
     * [function] 以传入的回调创建并返回 NetworkCall，协程取消时会取消该请求
     */
    protected suspend inline fun <reified T> awaitRequest(
        defaultErrorMessage: String,
        crossinline function: (GsonCallback<FastBaseResp<T>>) -> NetworkCall<FastBaseResp<T>>
    ): T = suspendCancellableCoroutine { cont ->
        val call = function(object : GsonCallback<FastBaseResp<T>>() {
            // `function` must pass this callback to the request it builds, because nothing else
            // resumes this coroutine.
            override fun onSuccessBiz(response: FastBaseResp<T>) {
                if (!cont.isActive) return
                if (response.isSuccessful()) {
                    cont.resume(response.res)
                } else {
                    cont.resumeWithException(
                        RepositoryException(response.code, response.errorMessage(defaultErrorMessage))
                    )
                }
            }

            override fun onErrorBiz(code: Int, msg: String) {
                if (cont.isActive) cont.resumeWithException(RepositoryException(code, msg))
            }
        })
        // Only the `NetworkCall` returned by `function` is cancelled, so it should be the call
        // that uses this callback.
        cont.invokeOnCancellation { call.cancel() }
    }

    /**
     * This cannot be private, because the protected inline functions above call it and their
     * bodies may not use private members.
     */
    fun FastBaseResp<*>.errorMessage(defaultErrorMessage: String): String {
        // For example, a message of `null` or `"  "` gives `defaultErrorMessage`, and `"Timeout"`
        // stays `"Timeout"`.
        return this.message?.takeIf { it.isNotBlank() } ?: defaultErrorMessage
    }
}
