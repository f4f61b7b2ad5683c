/*
 * Request payload that is serialized to JSON as the text-to-speech request body.
 */
package com.gardenor.chatgpt.viewmodel.tts.zego

data class AIGCTTSData(
    var qid: String?, var query: String?, var phoneme: Boolean?, var timeout: Int?
)
