/*
 * Applies a speech-recognition result to the conversation screen, and marks recording finished
 * whichever branch runs.
 */
package com.gardenor.belvero

import com.gardenor.belvero.util.AiConversationLogger

fun AiConversationActivity.handleAsrRecognized(result: String, audioPath: String?) {
    AiConversationLogger.instance.logInfo(
        "AiConversationActivity",
        "onAsrRecognized result = $result , audioPath = $audioPath"
    )

    // 更新界面并保存路径
    if (result.isNotBlank()) {
        updateState(DialogueUiState.Recognized)
        txtMessage.text = result
        // A null audioPath is stored as an empty string.
        currentUserAudioPath = audioPath ?: ""
    } else {
        // Blank or whitespace-only text counts as no result and returns the screen to recording.
        updateState(DialogueUiState.UserRecord)
    }
    isRecording = false
}
