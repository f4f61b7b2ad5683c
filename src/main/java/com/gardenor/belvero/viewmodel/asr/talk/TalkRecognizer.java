/*
 * Contract for one recognition engine: start a task with or without options and listeners, stop or
 * cancel the current task, and release resources. TalkRecognizerImpl implements it on top of
 * AsrSession, where stop and cancel return false when nothing is running.
 */
package com.gardenor.belvero.viewmodel.asr.talk;

import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

public interface TalkRecognizer {
    void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener);

    void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener, AudioRecognizeConfiguration configuration);

    void recognizeWithOptions(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener, AudioRecognizeStateListener stateListener, RecognizeOptions options);

    boolean cancelAudioRecognize();

    boolean stopAudioRecognize();

    void release();
}
