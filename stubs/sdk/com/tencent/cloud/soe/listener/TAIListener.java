// Stand-in for the Tencent Cloud spoken-English evaluation SDK (com.tencent.cloud.soe): hears an evaluation's result.
package com.tencent.cloud.soe.listener;

import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.OralEvaluationRequest;
import com.tencent.cloud.soe.entity.ServerException;

public interface TAIListener {
    void onError(OralEvaluationRequest request, ClientException clientError, ServerException serverError, String responseJson);

    void onFinish(String result);

    void onVolumeDb(float voiceDb);

    void onMessage(String message);

    void onVad();
}
