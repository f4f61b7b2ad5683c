/*
 * Builds the replay upload request. It registers the name "uploadReplay" and sends the body as an
 * octet-stream with a resource header. Its path carries the HTTP data version and the agent token.
 * It handles the reply by storing the raw body, attempting a parse and then handing off to the
 * base class.
 */
package com.networkbench.agent.impl.harvest.report;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.response.HarvestData;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.HttpUtil;

import java.net.HttpURLConnection;

public class ReplayUploadRequest extends HarvestUrl {
    public ReplayUploadRequest(String host, boolean secure) {
        super(host, secure);
        setName("uploadReplay");
    }

    @Override
    public void setRequestHeaders(HttpURLConnection conn) {
        conn.setRequestProperty("Content-Type", "application/octet-stream");
        conn.addRequestProperty("X-Tingyun-Resource", HttpUtil.getResourceHeader());
    }
    @Override
    public String getPath() {
        // The version and token are read fresh on every call, so a token set after construction
        // still ends up in the URL.
        return buildUrl("/uploadReplay?version=" + NBSAgent.getHttpDataVersion() + "&token=" + AgentConfig.getInstance().getToken());
    }

    @Override
    public HarvestData parseResponse(String strResult, HarvestData data) {
        data.setResponseBody(strResult);
        try {
            // A parse error is only logged, so the base handling below still runs with the raw
            // body already stored.
            data.parseResult(strResult);
        } catch (Exception e) {
            logger.error("error parseResult in VideoCaptureDataUrl", e);
        }
        return super.parseResponse(strResult, data);
    }


}
