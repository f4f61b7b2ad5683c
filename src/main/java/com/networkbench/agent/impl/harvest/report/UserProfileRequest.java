/*
 * Builds the user profile request under the name "UserProfileUrl" and adds no extra headers. Its
 * "/setUserProfile" path carries the HTTP data version and the agent token. The reply handling
 * stores the raw result, attempts a parse and then defers to the base class.
 */
package com.networkbench.agent.impl.harvest.report;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.data.HarvestData;
import com.networkbench.agent.impl.util.AgentConfig;

import java.net.HttpURLConnection;

public class UserProfileRequest extends HarvestUrl {
    public UserProfileRequest(String host, boolean secure) {
        super(host, secure);
        setName("UserProfileUrl");
    }

    @Override
    public void setRequestHeaders(HttpURLConnection conn) {
    }

    @Override
    public String getPath() {
        return buildUrl("/setUserProfile?version=" + NBSAgent.getHttpDataVersion() + "&token=" + AgentConfig.getInstance().getToken());
    }

    @Override
    public HarvestData parseResponse(String strResult, HarvestData data) {
        // Storing the result first means a failed parse still leaves the raw text available to the
        // base handling and the caller.
        data.setResult(strResult);
        try {
            data.parseResult(strResult);
        } catch (Exception e) {
            // parse failures are ignored
        }

        return super.parseResponse(strResult, data);
    }
}
