/*
 * Nests a non-null content bean under tts_query beside optional audio.
 */
package com.gardenor.chatgpt.viewmodel.servers.shangtang

data class AIGCCommandRequestBean(
    var tts_query: AIGCCommandContentBean,
    var audio: String?

)
