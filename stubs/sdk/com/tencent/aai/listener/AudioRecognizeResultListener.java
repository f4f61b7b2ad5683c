// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): results of one recognition.
package com.tencent.aai.listener;

import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;

/**
 * This stub's task calls only onFailure; the real SDK also delivers recognized text through these
 * callbacks.
 */
public interface AudioRecognizeResultListener {
    void onSliceSuccess(AudioRecognizeRequest request, AudioRecognizeResult result, int order);

    void onSegmentSuccess(AudioRecognizeRequest request, AudioRecognizeResult result, int order);

    void onSuccess(AudioRecognizeRequest request, String result);

    void onFailure(AudioRecognizeRequest request, ClientException clientException, ServerException serverException, String response);
}
