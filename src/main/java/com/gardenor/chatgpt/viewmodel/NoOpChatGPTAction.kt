/*
 * Provides an action callback that accepts every call and does nothing.
 */
package com.gardenor.chatgpt.viewmodel

import com.gardenor.basiclib.network.utils.JsonUtils

internal object NoOpChatGPTAction : (Int, JsonUtils, String) -> Unit {
    override fun invoke(p1: Int, p2: JsonUtils, p3: String) {}
}
