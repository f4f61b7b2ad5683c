/*
 * Turns a stream of VAD codes into a one-way state machine: not started, then speaking, then
 * finished. Speaking begins only after two consecutive speaking frames, and the first silence or
 * timeout frame afterwards ends it. The listener is notified only on real transitions, and reset
 * returns to the start without notifying it.
 */
package com.gardenor.basiclib.acmesdk.asr

import com.gardenor.basiclib.common.utils.log.AppLog

/**
 * 完全基于VAD状态的说话检测器
 */
class PureVadStateDetector(private val listener: StateListener) {

    companion object {
        /** 连续说话帧数要求 */
        private const val SPEAKING_MIN_FRAMES = 2
    }

    enum class State {
        NOT_STARTED,    // 未开始
        SPEAKING,       // 正在说话
        FINISHED        // 参与结束
    }

    interface StateListener {
        fun onStateChanged(state: State)
    }

    private val TAG = "PureVadStateDetector"

    private var state = State.NOT_STARTED
    /**
     * Counts consecutive speaking frames while not started. For example, codes 1,2,1,1 give
     * 1,0,1,2, so the state changes on the fourth frame.
     */
    private var speechFrames = 0

    /**
     * 改变状态
     */
    private fun changeState(newState: State) {
        // Filtering out repeated states means the listener never gets the same state twice in a
        // row.
        if (state != newState) {
            AppLog.info(TAG, "changeState: $state -> $newState")
            state = newState
            listener.onStateChanged(newState)
        }
    }

    /**
     * 完全基于VAD状态的更新方法
     * @param vadState VAD状态：1=speaking, 2=silence, 3=timeout
     * @param volume 音量值 (保留参数用于调试)
     */
    fun onVadUpdated(vadState: Int, volume: Double) {
        AppLog.info(TAG, "onVadUpdated: vad=${vadState}, volume=${volume}, state=${state}")
        when (state) {
            State.NOT_STARTED -> {
                if (vadState == 1) { // speaking
                    speechFrames++
                    if (speechFrames >= SPEAKING_MIN_FRAMES) {
                        changeState(State.SPEAKING)
                    }
                } else {
                    // Any code other than 1 breaks the run, so the count starts over.
                    speechFrames = 0
                }
            }

            State.SPEAKING -> {
                // Code 1 and unknown codes keep the speaking state.
                if (vadState == 2 || vadState == 3) { // silence or timeout
                    changeState(State.FINISHED)
                }
            }

            State.FINISHED -> {
                // 保持结束状态
            }
        }
    }

    /**
     * 重置状态
     */
    fun reset() {
        // Sets the state directly instead of calling changeState, so the listener is not told
        // about the return to NOT_STARTED.
        state = State.NOT_STARTED
        speechFrames = 0
    }
}
