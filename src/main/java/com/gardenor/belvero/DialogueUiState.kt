/*
 * Closed set of singleton states for a dialogue screen: eight numbered steps plus idle, waiting
 * for the AI, AI speaking, user turn, recording, finished and ending. Being sealed lets a when
 * over them be exhaustive.
 */
package com.gardenor.belvero

sealed class DialogueUiState {
    object FirstState : DialogueUiState()
    object SecondState : DialogueUiState()
    object ThirdState : DialogueUiState()
    object FourthState : DialogueUiState()
    object FifthState : DialogueUiState()
    object SixthState : DialogueUiState()
    object SeventhState : DialogueUiState()
    object EighthState : DialogueUiState()
    object Idle : DialogueUiState()
    object WaitingAi : DialogueUiState()
    object AiSpeaking : DialogueUiState()
    object UserTurn : DialogueUiState()
    object Recording : DialogueUiState()
    object Finished : DialogueUiState()
    object Ending : DialogueUiState()
}
