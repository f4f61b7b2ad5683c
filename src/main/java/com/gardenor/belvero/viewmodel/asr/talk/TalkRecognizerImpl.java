/*
 * Adapts TalkRecognizer onto a single AsrSession built from the caller's ids and keys plus the
 * SDK's default connect, read and write timeouts. Each start replaces null options with Builder
 * defaults and cancels any running task before handing the request to the session. Stop, cancel
 * and release delegate unchanged.
 */
package com.gardenor.belvero.viewmodel.asr.talk;

import com.tencent.aai.auth.AbsCredentialProvider;
import com.tencent.aai.config.ClientConfiguration;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.task.config.HttpConfig;
import com.tencent.aai.task.config.UserInfo;

public class TalkRecognizerImpl implements TalkRecognizer {
    private final AsrSession session;

    public TalkRecognizerImpl(int appId, int bucketId, String secretId, String sec, String uSec, AbsCredentialProvider credentialProvider) {
        // The ids and both strings go into UserInfo in the order received; TalkAsrClient passes
        // the project id as bucketId.
        UserInfo userInfo = new UserInfo(appId, bucketId, secretId, sec, uSec);
        HttpConfig httpConfig = new HttpConfig(ClientConfiguration.getAudioRecognizeConnectTimeout(), ClientConfiguration.getAudioRecognizeReadTimeout(), ClientConfiguration.getAudioRecognizeWriteTimeout());
        this.session = new AsrSession(userInfo, httpConfig, credentialProvider);
    }

    @Override
    public void startAudioRecognize(AudioRecognizeRequest recognizeRequest, AudioRecognizeResultListener resultListener) {
        // Default options and no state listener.
        RecognizeOptions options = (new RecognizeOptions.Builder()).build();
        this.startWithOptions(recognizeRequest, resultListener, options);
    }

    @Override
    public void startAudioRecognize(AudioRecognizeRequest recognizeRequest, AudioRecognizeResultListener resultListener, AudioRecognizeConfiguration audioRecognizeConfiguration) {

    }

    @Override
    public void recognizeWithOptions(AudioRecognizeRequest recognizeRequest, AudioRecognizeResultListener resultListener, AudioRecognizeStateListener stateListener, RecognizeOptions options) {
        RecognizeOptions opt = options != null ? options : (new RecognizeOptions.Builder()).build();
        // Cancel first because AsrSession.startTask overwrites its current task without stopping
        // it, which would leave the old task running with no handle to end it.
        this.cancelAudioRecognize();
        this.session.startTask(recognizeRequest, resultListener, stateListener, opt);
    }

    public void startWithOptions(AudioRecognizeRequest recognizeRequest, AudioRecognizeResultListener resultListener, RecognizeOptions options) {
        RecognizeOptions opt = options != null ? options : (new RecognizeOptions.Builder()).build();
        this.cancelAudioRecognize();
        // Passes a null state listener, so only result callbacks arrive.
        this.session.startTask(recognizeRequest, resultListener, null, opt);
    }

    @Override
    public boolean cancelAudioRecognize() {
        return this.session.cancelTask();
    }

    @Override
    public void release() {
        this.session.release();
    }

    public boolean stopAudioRecognize() {
        // Returns false when no task is current, for example after a cancel or an earlier stop.
        return this.session.stopTask();
    }
}
