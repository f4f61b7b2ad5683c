package com.gardenor.basiclib.kotlinext

import com.gardenor.basiclib.util.ResourceUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 标准请求协程创建工具
 *
 * 1. 自动捕获异常，不传播到上层。
 * 2. CancellationException 不吞，继续向上传播。
 * 3. 提供统一错误消息解析：优先异常 message，其次 defaultErrorMessage。
 *
 * @param defaultErrorMessage 兜底提示，默认使用 net_error_data_again。
 * @param onError 错误回调（协程内），可自行做上报或 toast。
 * @param onFinally finally 阶段执行的挂起回调。
 * @param block 受保护业务逻辑。
 */
fun CoroutineScope.launchRequest(
    defaultErrorMessage: String = ResourceUtil.getRString("net_error_data_again"),
    onError: suspend CoroutineScope.(Throwable, String) -> Unit = { _, _ -> },
    onFinally: suspend CoroutineScope.() -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
): Job = launch {
    try {
        block()
    } catch (ce: CancellationException) {
        // Rethrow so cancellation still ends the job; otherwise the Exception branch would report
        // it through onError.
        throw ce
    } catch (e: Exception) {
        // Only Exception is caught; other Throwables still propagate after onFinally runs.
        onError(e, e.extractErrorMessage(defaultErrorMessage))
    } finally {
        onFinally()
    }
}

/**
 * A null or whitespace-only message falls back to default.
 */
private fun Throwable.extractErrorMessage(default: String): String =
    message?.takeIf { it.isNotBlank() } ?: default
