/*
 * Turns a recognized speech result into a timed sequence: a tap for the text, then after 500 ms a
 * tap-finish, then 1.5 s later a page turn.
 */
package com.gardenor.chatgpt.viewmodel

import com.gardenor.chatgpt.viewmodel.data.ActionFactory
import kotlinx.coroutines.delay

internal suspend fun ChatGPTViewModel.handleAsrRecognized(result: String) {
    ActionFactory.tap(result)?.let {
        action.invoke(1, it.action, it.type)
    }
    delay(500)
    // The wait and the page turn happen only when a tap-finish action exists.
    ActionFactory.tapFinish()?.let {
        action.invoke(1, it.action, it.type)
        delay(1500)
        val page = ActionFactory.createTurnPageAction()
        action.invoke(1, page.action, page.type)
    }
}
