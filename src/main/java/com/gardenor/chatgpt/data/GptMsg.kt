package com.gardenor.chatgpt.data

/**
 * One line of the AI room's dialogue: type 0 is the model, 1 the student; a model line grows
 * while streamed until isFinish.
 */
data class GptMsg(var msg: String, val type: Int, var isFinish: Boolean)
