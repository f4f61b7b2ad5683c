/*
 * Awaits deferred results in list order and reports to the optional handler once. It reports
 * success only if every result succeeded and otherwise reports a failure.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import kotlinx.coroutines.Deferred

private suspend fun sequentialBatch(
    items: ArrayList<Deferred<Result<*>>>,
    callback: CompletionHandler?
) {
    var index = 0
    var hasError = false
    var firstError: Pair<Int, String>? = null

    while (index < items.size) {
        // Awaits every item even after a failure, so the handler is called only after all items
        // finish.
        val result = items[index].await()
        if (result.isFailure) {
            hasError = true
            val e = result.exceptionOrNull()
            if (e is OperationException) {
                // A later OperationException overwrites this pair, so the reported code comes from
                // the last one.
                firstError = Pair(e.code, e.message ?: "")
            }
        }
        index++
    }

    if (hasError) {
        // Failures that are not OperationException store no pair and report -1 with an empty
        // message.
        callback?.onFailure(firstError?.first ?: -1, firstError?.second ?: "")
    } else {
        callback?.onSuccess()
    }
}
