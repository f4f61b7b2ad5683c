/*
 * Describes the log-task upload endpoint. Its URL carries version and token query parameters, and
 * requests carry the resource header. The reply is stored and parsed into the supplied
 * HarvestData, and parse failures are logged rather than thrown.
 */
package com.networkbench.agent.impl.harvest.report;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.response.HarvestData;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.HttpUtil;

import java.net.HttpURLConnection;
import java.text.MessageFormat;

public class LogTaskUrl extends HarvestUrl {
    @Override
    public String getPath() {
        // This uses the same query as the batch endpoint, but MessageFormat places it after the
        // /reportLogTaskData base URL.
        return MessageFormat.format("{0}?version={1}&token={2}", this.buildUrl("/reportLogTaskData"), NBSAgent.getHttpDataVersion(), AgentConfig.getInstance().getToken());
    }

    @Override
    public HarvestData parseResponse(String responseBody, HarvestData data) {
        data.setResponseBody(responseBody);
        // On a parse failure the body is logged and the data is still returned, holding the raw
        // body set above.
        try {
            data.parseResponseBody(responseBody);
        } catch (Exception e) {
            logger.error("LogTaskUrl error parse result:" + responseBody);
        }

        return super.parseResponse(responseBody, data);
    }

    public LogTaskUrl(String host, boolean isSsl) {
        super(host, isSsl);
    }

    @Override
    public void setRequestHeaders(HttpURLConnection conn) {
        conn.addRequestProperty("X-Tingyun-Resource", HttpUtil.getResourceHeader());
    }
}
