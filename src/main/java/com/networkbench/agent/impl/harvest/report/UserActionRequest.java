/*
 * Builds the user report request under the name "UserActionUrl" and adds no extra headers. Its
 * path is built from the HTTP data version and the agent token. The reply handling stores the raw
 * result, tries to parse it and defers to the base class.
 */
package com.networkbench.agent.impl.harvest.report;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.data.HarvestData;
import com.networkbench.agent.impl.util.AgentConfig;

import java.net.HttpURLConnection;

public class UserActionRequest extends HarvestUrl {


    public UserActionRequest(String host, boolean secure) {
        super(host, secure);
        setName("UserActionUrl");
    }

    @Override
    public void setRequestHeaders(HttpURLConnection conn) {
    }

    @Override
    public String getPath() {
        return buildUrl("/reportUser?version=" + NBSAgent.getHttpDataVersion() + "&token=" + AgentConfig.getInstance().getToken());
    }


    @Override
    public HarvestData parseResponse(String strResult, HarvestData data) {
        // The raw result is stored before parsing, so it stays on the data object even when
        // parsing fails.
        data.setResult(strResult);
        try {
            data.parseResult(strResult);
        } catch (Exception e) {
            // parse failures are ignored
        }

        return super.parseResponse(strResult, data);
    }

}
