/*
 * Describes the batch-data upload endpoint. It builds the upload URL with version and token query
 * parameters and sends a plain-text body with the resource header. The reply is returned in a
 * BatchResponse that holds the raw body and whatever was parsed from it.
 */
package com.networkbench.agent.impl.harvest.report;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.response.BatchResponse;
import com.networkbench.agent.impl.harvest.response.HarvestData;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.HttpUtil;

import java.net.HttpURLConnection;

public class BatchDataUrl extends HarvestUrl {

    public BatchDataUrl(String host, boolean isSsl) {
        super(host, isSsl);
        setName("CollectorDataUrl");

    }

    @Override
    public String getPath() {
        return this.buildUrl("/reportBatchData?version=" + NBSAgent.getHttpDataVersion() + "&token=" + AgentConfig.getInstance().getToken());
    }

    @Override
    public HarvestData createResponse() {
        return new BatchResponse();
    }


    @Override
    public void setRequestHeaders(HttpURLConnection conn) {
        conn.setRequestProperty("Content-Type", "text/plain");
        conn.addRequestProperty("X-Tingyun-Resource", HttpUtil.getResourceHeader());
    }

    @Override
    public HarvestData parseResponse(String responseBody, HarvestData data) {
        // The raw body is stored before parsing, so it stays available even when parseResponseBody
        // throws; that failure is swallowed and the base method still logs and returns the data.
        data.setResponseBody(responseBody);
        try {
            data.parseResponseBody(responseBody);
        } catch (Exception e) {
            // a body that cannot be parsed is ignored
        }

        return super.parseResponse(responseBody, data);
    }
}
