/*
 * Request fields for a TTS call, with defaults for method, platform, voice and timestamp.
 */
package com.gardenor.chatgpt.viewmodel.tts.talk

import org.apache.commons.codec.digest.DigestUtils

data class TalkTtsData(
    val request_id: String,
    val text: String,
    val method: String = "tts",
    val platform: String = "xfyun",
    val timestamp:Long = System.currentTimeMillis(),
    val sign:String = DigestUtils.sha256Hex(request_id + timestamp + "SIGN_SALT_PLACEHOLDER"),
    val vcn:String = "lindsay"
)
