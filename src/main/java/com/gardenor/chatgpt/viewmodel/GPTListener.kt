/*
 * Merges the speech-recognition, text-to-speech and action callbacks into one listener type, which
 * also carries the room's current GPT view model.
 */
package com.gardenor.chatgpt.viewmodel

import com.gardenor.chatgpt.viewmodel.aiviewmodel.BaseGPTViewModel
import com.gardenor.chatgpt.viewmodel.asr.AsrListener
import com.gardenor.chatgpt.viewmodel.data.ActionListener
import com.gardenor.chatgpt.viewmodel.tts.OnTTSListener

interface GPTListener :
    AsrListener,
    OnTTSListener,
    ActionListener {
    /** The room's GPT view model, chosen from GptConstant.GPT_TYPE. */
    var gptViewModel: BaseGPTViewModel
}
