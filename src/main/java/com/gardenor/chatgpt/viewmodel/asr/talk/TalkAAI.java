package com.gardenor.chatgpt.viewmodel.asr.talk;

import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

/**
 * 自定义qcloud asr sdk impl
 */
public interface TalkAAI {
    /**
     * 调用实时语音识别
     *
     * @param request  识别请求类，包括音频流和参数信息等
     * @param listener 语音识别的回调函数
     */
    void startAudioRecognize(final AudioRecognizeRequest request,
                             final AudioRecognizeResultListener listener);

    /**
     * 调用实时语音识别
     *
     * @param request       识别请求类，包括音频流和参数信息等
     * @param listener      语音识别的回调函数
     * @param configuration AudioRecognizeConfiguration设置音频传输的一些功能
     */
    void startAudioRecognize(final AudioRecognizeRequest request,
                             final AudioRecognizeResultListener listener,
                             final AudioRecognizeConfiguration configuration);

    /**
     * 调用实时语音识别
     *
     * @param _request 识别请求类，包括音频流和参数信息等
     * @param listener 语音识别的回调函数
     */
    void startAudioRecognize(final AudioRecognizeRequest _request, final AudioRecognizeResultListener listener, final AudioRecognizeStateListener stateListener, TalkAudioRecognizeConfiguration mRecognizeConfig);


    /**
     * 停止识别
     *
     * @return 是否停止
     * @see AudioRecognizeRequest
     */
    boolean stopAudioRecognize();

    /**
     * 可以在调用接口过程中途中，调用该函数来取消识别，重新开始，已读到缓
     * 存中的音频流暂不处理而抛弃
     *
     * @return 是否取消
     * @see AudioRecognizeRequest
     */
    boolean cancelAudioRecognize();

    /**
     * In TalkAAImpl this releases the shared realtime SDK instance and the task manager. The
     * object must not be used for recognition after this call.
     */
    void release();
}
