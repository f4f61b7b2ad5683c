// Stand-in for the Tencent Cloud spoken-English evaluation SDK (com.tencent.cloud.soe): the controller of one evaluation.
package com.tencent.cloud.soe;

import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.OralEvaluationRequest;
import com.tencent.cloud.soe.entity.TAIConfig;
import com.tencent.cloud.soe.listener.OralEvaluationStateListener;
import com.tencent.cloud.soe.listener.TAIListener;

/**
 * No evaluation service is reachable from the stand-in: an evaluation starts and stops its
 * recording at once and ends in onError with a client error, the way the SDK reports a service it
 * cannot reach.
 */
public class TAIOralController {
    private final TAIConfig config;
    private boolean running;

    public TAIOralController(TAIConfig config) {
        this.config = config;
    }

    public void startOralEvaluation(TAIListener listener, OralEvaluationStateListener stateListener) {
        OralEvaluationRequest request = new OralEvaluationRequest(config.getApiParams());
        running = true;
        if (stateListener != null) {
            stateListener.onStartRecord(request);
            stateListener.onStopRecord(request);
        }
        running = false;
        if (listener != null) {
            listener.onError(request, new ClientException(-1, "evaluation service not reachable"), null, null);
        }
    }

    public void cancelOralEvaluation() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
