/*
 * Playback callbacks; DelayHandler calls onPlayStarted, onPlayCompleted, onResumePlay and
 * onContinueCheck from its looper thread.
 */
package com.gardenor.chatgpt.player.queue

import com.gardenor.chatgpt.data.PlayBean

interface TTSQueueListener {
    fun onPlayCompleted()
    fun onPlayStarted(playBean: PlayBean)
    fun onResumePlay()
    fun onQueueChanged()
    fun onCallBackPlayStop()
    fun onCallBackTTSCancel()
    fun onContinueCheck()
}
