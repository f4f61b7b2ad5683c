// Stand-in for the Tencent Cloud spoken-English evaluation SDK (com.tencent.cloud.soe): hears the evaluation's recording.
package com.tencent.cloud.soe.listener;

import com.tencent.cloud.soe.entity.OralEvaluationRequest;

public interface OralEvaluationStateListener {
    void onStartRecord(OralEvaluationRequest request);

    void onStopRecord(OralEvaluationRequest request);

    void onAudioData(short[] audioData, int readBufferLen);
}
