/*
 * Wraps two callback-based HTTP requests as suspend functions that return the unit task bean and
 * the unit task exam bean. Each fetch builds its URL from ApiConfig.baseUrl, hands getRequestCall
 * a callback bound to the coroutine's continuation, and cancels the returned call if the coroutine
 * is cancelled. The two nested callbacks turn a successful business response into the result and
 * any other outcome into a RepositoryException, so callers get either the bean or a thrown
 * exception.
 */
package com.gardenor.ecstudy.repo

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsCoroutineRepository
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.network.callback.GsonCallback
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.ecstudy.bean.ElfUnitTaskBean
import com.gardenor.ecstudy.bean.ElfUnitTaskExamBean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ElfStudyTaskRepository : AbsCoroutineRepository() {

    companion object {
        const val TAG = "ElfStudyTaskResp"
    }

    suspend fun fetchUnitTask(): ElfUnitTaskBean {
        val url = ApiConfig.baseUrl + "/SpiritIsland/getUnitTask"
        val params: Map<String, String> = emptyMap()
        // The failure text is looked up before suspending, so the callback only carries a plain
        // string.
        val failureTip = ResourceUtil.getRString("net_error_data_again")
        return suspendCancellableCoroutine { continuation ->
            val requestCall = getRequestCall(
                url,
                params,
                UnitTaskCallback(continuation, this, failureTip)
            )
            // Cancelling the coroutine cancels the request call, and the callbacks' isActive
            // checks keep a late response from resuming a continuation that has already finished.
            continuation.invokeOnCancellation { requestCall.cancel() }
        }
    }

    suspend fun fetchUnitTaskExam(unitId: String, paperId: String): ElfUnitTaskExamBean {
        val url = ApiConfig.baseUrl + "/SpiritIsland/getUnitTaskExam"
        // Both ids are sent unchanged as request parameters, with no check for empty values.
        val params = hashMapOf(
            "unit_id" to unitId,
            "paper_id" to paperId
        )
        val failureTip = ResourceUtil.getRString("net_error_data_again")
        return suspendCancellableCoroutine { continuation ->
            val requestCall = getRequestCall(
                url,
                params,
                UnitTaskExamCallback(continuation, this, failureTip)
            )
            continuation.invokeOnCancellation { requestCall.cancel() }
        }
    }

    class UnitTaskCallback(
        private val continuation: CancellableContinuation<ElfUnitTaskBean>,
        private val repository: AbsCoroutineRepository,
        private val failureTip: String
    ) : GsonCallback<FastBaseResp<ElfUnitTaskBean>>() {
        override fun onSuccessBiz(response: FastBaseResp<ElfUnitTaskBean>) {
            // Returns quietly once the coroutine is cancelled or already resumed, since resuming a
            // completed continuation again throws.
            if (!continuation.isActive) return
            if (response.isSuccessful) {
                continuation.resume(response.res)
            } else {
                // A response that arrives but is not successful becomes a RepositoryException with
                // the response code and the text from errorMessage, which is called with the
                // repository as receiver and failureTip as its argument.
                continuation.resumeWithException(
                    AbsCoroutineRepository.RepositoryException(response.code, with(repository) { response.errorMessage(failureTip) })
                )
            }
        }

        override fun onErrorBiz(code: Int, msg: String) {
            // Errors reported through onErrorBiz pass their code and message unchanged into the
            // exception.
            if (continuation.isActive) {
                continuation.resumeWithException(AbsCoroutineRepository.RepositoryException(code, msg))
            }
        }
    }

    class UnitTaskExamCallback(
        private val continuation: CancellableContinuation<ElfUnitTaskExamBean>,
        private val repository: AbsCoroutineRepository,
        private val failureTip: String
    ) : GsonCallback<FastBaseResp<ElfUnitTaskExamBean>>() {
        override fun onSuccessBiz(response: FastBaseResp<ElfUnitTaskExamBean>) {
            // Follows the same flow as UnitTaskCallback, typed for the exam bean.
            if (!continuation.isActive) return
            if (response.isSuccessful) {
                continuation.resume(response.res)
            } else {
                continuation.resumeWithException(
                    AbsCoroutineRepository.RepositoryException(response.code, with(repository) { response.errorMessage(failureTip) })
                )
            }
        }

        override fun onErrorBiz(code: Int, msg: String) {
            if (continuation.isActive) {
                continuation.resumeWithException(AbsCoroutineRepository.RepositoryException(code, msg))
            }
        }
    }
}
