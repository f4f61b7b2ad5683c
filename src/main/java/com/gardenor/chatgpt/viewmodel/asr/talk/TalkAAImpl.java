/*
 * Implements TalkAAI by handing the work to a TalkTaskManager, built once in the constructor from
 * the account credentials and the connect, read and write timeouts of the Tencent Cloud ASR SDK.
 * The start methods that take a TalkAudioRecognizeConfiguration fill in a default one when given
 * null. They then cancel any running recognition and pass the request, listeners and configuration
 * to the manager. Stop and cancel forward straight to the manager. release tears down both the
 * SDK's QcloudAsrRealtimeUtils singleton and the manager.
 */
package com.gardenor.chatgpt.viewmodel.asr.talk;

import com.tencent.aai.asr.QcloudAsrRealtimeUtils;
import com.tencent.aai.auth.AbsCredentialProvider;
import com.tencent.aai.config.ClientConfiguration;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.task.config.HttpConfig;
import com.tencent.aai.task.config.UserInfo;

public class TalkAAImpl implements TalkAAI {

    private final TalkTaskManager taskManager;

    public TalkAAImpl(int appId,
                      int projectId,
                      String secretId,
                      String secretKey,
                      String userAppId,
                      AbsCredentialProvider absCredentialProvider) {
        UserInfo userInfo = new UserInfo(appId, projectId, secretId, secretKey, userAppId);
        // The SDK singleton is obtained before the manager is built; release tears it down again.
        QcloudAsrRealtimeUtils.getInstance();
        // The timeouts are read from the SDK's global ClientConfiguration once, here, so later
        // changes do not reach this instance.
        HttpConfig httpConfig = new HttpConfig(
                ClientConfiguration.getAudioRecognizeConnectTimeout(),
                ClientConfiguration.getAudioRecognizeReadTimeout(),
                ClientConfiguration.getAudioRecognizeWriteTimeout());
        taskManager = new TalkTaskManager(userInfo, httpConfig, absCredentialProvider);
    }

    @Override
    public void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener listener) {
        startAudioRecognize(request, listener, new TalkAudioRecognizeConfiguration.Builder().build());
    }

    @Override
    public void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener listener, AudioRecognizeConfiguration configuration) {

    }

    /**
     * This overload has no state listener, so null is passed in its place.
     */
    public void startAudioRecognize(AudioRecognizeRequest _request, AudioRecognizeResultListener listener, TalkAudioRecognizeConfiguration mRecognizeConfig) {
        if (mRecognizeConfig == null) {
            mRecognizeConfig = new TalkAudioRecognizeConfiguration.Builder().build();
        }
        // Cancelling first means a recognition already running is dropped before the new request
        // is handed to the manager.
        cancelAudioRecognize();
        taskManager.startAudioRecognizeRequest(_request, listener, null, mRecognizeConfig);
    }

    @Override
    public void startAudioRecognize(AudioRecognizeRequest _request, AudioRecognizeResultListener listener, AudioRecognizeStateListener stateListener, TalkAudioRecognizeConfiguration mRecognizeConfig) {
        if (mRecognizeConfig == null) {
            mRecognizeConfig = new TalkAudioRecognizeConfiguration.Builder().build();
        }
        cancelAudioRecognize();
        taskManager.startAudioRecognizeRequest(_request, listener, stateListener, mRecognizeConfig);
    }

    @Override
    public boolean stopAudioRecognize() {
        return taskManager.stopAudioRecognizeRequest();
    }

    @Override
    public boolean cancelAudioRecognize() {
        return taskManager.cancelAudioRecognizeRequest();
    }

    @Override
    public void release() {
        // The SDK singleton is released before the manager's own resources.
        QcloudAsrRealtimeUtils.release();
        taskManager.release();
    }
}
