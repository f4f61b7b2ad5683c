/*
 * Pairs nullable text content with an ssml flag defaulting to false.
 */
package com.gardenor.chatgpt.viewmodel.servers.shangtang

data class AIGCCommandContentBean(
    var content: String?,
    var ssml: Boolean = false
)
