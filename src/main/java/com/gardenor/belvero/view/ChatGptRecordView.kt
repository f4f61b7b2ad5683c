/*
 * Compound view that inflates a recording layout holding two wave views and a circular progress
 * view, and starts or stops all three together.
 */
package com.gardenor.belvero.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.gardenor.belvero.R

class ChatGptRecordView(context: Context, attributes: AttributeSet) :
    ConstraintLayout(context, attributes) {

    lateinit var leftWave: LineWaveVoiceView
    lateinit var rightWave: LineWaveVoiceView
    lateinit var recordStatus: FrameLayout
    lateinit var recordProgress: HDCircleProgressView

    init {
        View.inflate(context, R.layout.gpt_record_view, this)
        leftWave = findViewById(R.id.imgLeftWave)
        // Both wave views share one class, and this flag tells each instance whether it is the
        // left one.
        leftWave.setIsLeftView(true)
        rightWave = findViewById(R.id.imgRightWave)
        rightWave.setIsLeftView(false)
        recordStatus = findViewById(R.id.recordStatus)
        recordProgress = findViewById(R.id.recordProgress)
    }

    /**
     * The given listener goes only to the progress view; the waves are started after it without
     * any listener.
     */
    fun startRecording(onRecordTimeOut: HDCircleProgressView.ProgressListener) {
        recordProgress.start(onRecordTimeOut)
        leftWave.start()
        rightWave.start()
    }

    fun stopRecording() {
        recordProgress.stop()
        leftWave.stop()
        rightWave.stop()
    }
}
