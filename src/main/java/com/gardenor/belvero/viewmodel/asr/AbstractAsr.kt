package com.gardenor.belvero.viewmodel.asr

import android.content.Context

/**
 * A speech recognizer of the conversation: it is initialized once, started for each user turn and
 * reports through [asrListener].
 */
abstract class AbstractAsr(val asrListener: AsrListener) {

    abstract suspend fun initialize(context: Context)

    abstract fun startRecognize()

    /** stopDialog: the dialogue ends too, so a running recognition is dropped without a result. */
    abstract fun stopRecognize(stopDialog: Boolean)

    abstract fun resume()

    abstract fun destroy()
}
