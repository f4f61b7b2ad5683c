/*
 * Loads a unit task and an exam link from the repository and exposes them to the view. Results
 * that persist go into read-only state flows: the latest task, and whether an exam request is
 * running. One-shot actions travel as ViewEvent values through a buffered channel: showing a task
 * dialog, showing an error, or opening an exam URL. Each request runs in viewModelScope through
 * launchRequest.
 */
package com.gardenor.ecstudy.viewmodel

import androidx.lifecycle.viewModelScope
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.common.utils.LogUtil
import com.gardenor.basiclib.kotlinext.launchRequest
import com.gardenor.ecstudy.bean.ElfUnitTaskBean
import com.gardenor.ecstudy.repo.ElfStudyTaskRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ElfStudyTaskViewModel : AbsViewModel() {

    companion object {
        const val TAG = "ElfStudyTaskViewModel"
    }

    private val repository = ElfStudyTaskRepository()

    /**
     * Holds a default bean until the first successful fetch replaces it.
     */
    private val unitTaskState = MutableStateFlow(ElfUnitTaskBean())
    val unitTaskFlow = unitTaskState.asStateFlow()

    private val examLoadingState = MutableStateFlow(false)
    val examLoadingFlow = examLoadingState.asStateFlow()

    /**
     * Buffered, so events sent before the view starts collecting are queued. receiveAsFlow hands
     * each event to only one collector.
     */
    private val eventChannel = Channel<ViewEvent>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    sealed class ViewEvent {
        data class ShowTaskDialog(val task: ElfUnitTaskBean) : ViewEvent()
        data class ShowError(val message: String? = null) : ViewEvent()
        data class OpenExam(val url: String) : ViewEvent()
    }

    fun getUnitTask() {
        LogUtil.logError(TAG, "getUnitTask")
        viewModelScope.launchRequest(
            onError = { _, msg ->
                LogUtil.logError(TAG, "getUnitTask onError $msg")
            }
        ) {
            val response = repository.fetchUnitTask()
            LogUtil.logInfo(TAG, "getUnitTask onSuc $response")
            unitTaskState.value = response
            // The state is updated for every response, but the dialog event is sent only for a
            // valid task.
            if (response.isValidUnitTask()) {
                eventChannel.send(ViewEvent.ShowTaskDialog(response))
            }
        }
    }

    fun getUnitTaskExam(unitId: String, paperId: String) {

        LogUtil.logError(TAG, "getUnitTaskExam")
        // Ignore the call while an earlier exam request is still running
        if (examLoadingState.value) {
            LogUtil.logInfo(TAG, "getUnitTaskExam 有请求还在处理，本次请求被取消")
            return
        }
        // Set before launching, so a second call made right away sees the flag and returns.
        examLoadingState.value = true

        viewModelScope.launchRequest(
            onError = { _, msg ->
                LogUtil.logError(TAG, "getUnitTaskExam onError $msg")
                eventChannel.send(ViewEvent.ShowError(msg))
            },
            onFinally = { examLoadingState.value = false }
        ) {
            val response = repository.fetchUnitTaskExam(unitId, paperId)
            LogUtil.logInfo(TAG, "getUnitTaskExam onSuc $response")
            // A blank URL is reported as an error with no message.
            if (response.url.isBlank()) {
                eventChannel.send(ViewEvent.ShowError())
            } else {
                eventChannel.send(ViewEvent.OpenExam(response.url))
            }
        }
    }
}
