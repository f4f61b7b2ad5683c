// Stand-in for the Tencent Cloud spoken-English evaluation SDK (com.tencent.cloud.soe): one evaluation's parameters.
package com.tencent.cloud.soe.entity;

import java.util.Map;

public class OralEvaluationRequest {
    public final Map<String, Object> apiParams;

    public OralEvaluationRequest(Map<String, Object> apiParams) {
        this.apiParams = apiParams;
    }
}
