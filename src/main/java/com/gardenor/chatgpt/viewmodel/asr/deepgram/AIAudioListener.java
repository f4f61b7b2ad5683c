package com.gardenor.chatgpt.viewmodel.asr.deepgram;

/**
 * Receives the PCM the AI room's recorder reads (16 kHz mono 16-bit): the buffer and the number
 * of bytes read into it.
 */
public interface AIAudioListener {
    void aiAudioDidReadBuffer(byte[] data, int size);
}
