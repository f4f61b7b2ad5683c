// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): the recording states of one recognition.
package com.tencent.aai.listener;

import com.tencent.aai.model.AudioRecognizeRequest;

public interface AudioRecognizeStateListener {
    void onStartRecord(AudioRecognizeRequest request);

    void onStopRecord(AudioRecognizeRequest request);

    /** Volume of the last slice, 0-100. */
    void onVoiceVolume(AudioRecognizeRequest request, int volume);

    /** No audio above the silence level for the configured time. */
    void onSilentDetectTimeOut();
}
