/*
 * Builds the span report request under the name "TransactionSpanUrl" and adds no extra headers.
 * Its path is built from the task data version and the agent token. The reply handling stores and
 * logs the raw body, tries to parse it and then defers to the base class.
 */
package com.networkbench.agent.impl.harvest.report;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.data.HarvestData;
import com.networkbench.agent.impl.util.AgentConfig;

import java.net.HttpURLConnection;

public class TransactionSpanRequest extends HarvestUrl {
    public TransactionSpanRequest(String host, boolean secure) {
        super(host, secure);
        setName("TransactionSpanUrl");
    }

    @Override
    public void setRequestHeaders(HttpURLConnection conn) {
    }

    @Override
    public String getPath() {
        return buildSpanPath();
    }

    private String buildSpanPath() {
        // Unlike the user and replay requests, this path uses the task data version rather than
        // the HTTP data version; both values are read on every call.
        String relativePath = "/reportSpanData?version=" + NBSAgent.getTaskDataVersion() + "&token=" + AgentConfig.getInstance().getToken();
        return buildUrl(relativePath);
    }

    @Override
    public HarvestData parseResponse(String strResult, HarvestData data) {
        data.setResponseBody(strResult);
        try {
            logger.debug("TransactionSpanUrl response body is:" + strResult);
            data.parseResult(strResult);
        } catch (Exception e) {
            logger.error("error parseResult in TransactionSpanUrl", e);
        }
        return super.parseResponse(strResult, data);
    }
}
