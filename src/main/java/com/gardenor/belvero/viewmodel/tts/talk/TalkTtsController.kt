package com.gardenor.belvero.viewmodel.tts.talk

import com.tencent.cloud.libqcloudtts.TtsError

/**
 * The conversation's synthesis controller: queues text on a [TtsAdapter], whose results go to the
 * listener given to [init].
 */
class TalkTtsController {

    private var adapter: TtsAdapter? = null

    /** The error of the last request that could not be queued, null when it was queued. */
    var lastError: TtsError? = null
        private set

    val isReady: Boolean get() = adapter != null

    fun init(listener: TtsAdapterListener) {
        adapter = TtsAdapter(listener)
    }

    /** useDefault: the whole reply for the record, saved as id (a file path); else a sentence to play. */
    fun synthesizeDefault(text: String, useDefault: Boolean, id: String) {
        lastError = adapter?.startSynthesis(text, id, useDefault, id)
    }
}
