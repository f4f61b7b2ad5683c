/*
 * Describes the config endpoint. Its URL is the host string exactly as given, with no scheme added
 * and no path. It sets no extra headers, and the reply is kept unparsed on the HarvestData and
 * logged by the base class.
 */
package com.networkbench.agent.impl.harvest.report;

import com.networkbench.agent.impl.harvest.response.HarvestData;
import com.networkbench.com.google.gson.Gson;
import com.networkbench.com.google.gson.GsonBuilder;
import com.networkbench.com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.util.Map;

public class ConfigUrl extends HarvestUrl {

    @Override
    public String getPath() {
        return host;
    }

    @Override
    public void setRequestHeaders(HttpURLConnection conn) {
    }

    @Override
    public HarvestData parseResponse(String responseBody, HarvestData data) {
        // Only the raw body is stored, since parseResponseBody is not called here, so callers read
        // the body themselves.
        data.setResponseBody(responseBody);
        return super.parseResponse(responseBody, data);
    }

    private Map<String, Object> toMap(String json) {
        Gson gson = new GsonBuilder().create();
        Map<String, Object> objectMap = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());

        return objectMap;
    }


    public ConfigUrl(String host, boolean isSsl) {
        super(host, isSsl);
    }
}
