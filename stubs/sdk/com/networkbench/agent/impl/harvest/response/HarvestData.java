/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the response of a collector request. It keeps
 * the raw body and result and, once parsed, the body as a JSON object.
 */
package com.networkbench.agent.impl.harvest.response;

import org.json.JSONException;
import org.json.JSONObject;

public class HarvestData {

    private String responseBody;
    private String result;
    private JSONObject parsed;

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Parses the body as a JSON object; throws JSONException when it is not one.
     */
    public void parseResponseBody(String responseBody) throws JSONException {
        this.parsed = new JSONObject(responseBody);
    }

    /**
     * Parses a result as a JSON object, as parseResponseBody does.
     */
    public void parseResult(String result) throws JSONException {
        this.parsed = new JSONObject(result);
    }
}
