/*
 * Serves as the base type for each collector endpoint: subclasses supply the full request URL and
 * the headers. The base builds scheme-qualified URLs, creates the default response holder, adds
 * the optional symmetric-key header and logs replies. A caller uses getPath for the address,
 * setRequestHeaders and addSymmetryKeyHeader to prepare the connection, createResponse for an
 * empty holder, and parseResponse to fill it.
 */
package com.networkbench.agent.impl.harvest.report;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.harvest.response.DefaultResponse;
import com.networkbench.agent.impl.harvest.response.HarvestData;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.StringUtils;

import java.net.HttpURLConnection;

public abstract class HarvestUrl {
    protected final Logger2 logger = LoggerFactory.getLogger();
    protected String host;
    private boolean secure;

    public void setTimeout(long time) {
    }

    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public void prepareConnection(HttpURLConnection conn) {
    }

    // Drops a leading "04" from the key value.
    private String stripKeyPrefix(String secValue) {
        if (secValue.startsWith("04")) {
            return secValue.substring(2);
        }
        return secValue;
    }


    protected String buildUrl(String url) {
        if (this.host.startsWith("http"))
            return this.host + url;

        if (this.secure)
            return "https://" + this.host + url;

        return "http://" + this.host + url;
    }


    public abstract String getPath();


    public abstract void setRequestHeaders(HttpURLConnection conn);


    public HarvestData createResponse() {
        HarvestData response = new DefaultResponse();
        return response;
    }

    public String getName() {
        return this.name;
    }

    public HttpURLConnection addSymmetryKeyHeader(HttpURLConnection uc) {
        // The header is added only when the switch is on and a key value exists; a null or empty
        // value leaves the connection unchanged, and both log lines show only a mask.
        if (AgentConfig.getInstance().switchSMKConfigValue) {
            logger.debug("SM4_SECRET_VALUE: ***");
            if (!StringUtils.isEmpty(SecretKeyHolder.sm4SecretValue)) {
                String s = stripKeyPrefix(SecretKeyHolder.sm4SecretValue);
                logger.debug("format secret value: ***");

                uc.setRequestProperty("SymmetryKey", s);
            }
        }
        return uc;
    }


    /**
     * The base only logs the type and body and hands back the same data object; the subclasses
     * shown call it last, after their own parsing.
     */
    public HarvestData parseResponse(String responseBody, HarvestData data) {
        AgentLog.debug("type:" + getName() + ", responseBody:" + responseBody);
        return data;
    }

    public HarvestUrl(String host, boolean secure) {
        this.host = host;
        this.secure = secure;
    }
}
