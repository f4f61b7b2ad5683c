/*
 * Collects the parts of one logged HTTP request and renders them as multi-line text through
 * toString.
 */
package com.gardenor.raccoon.common.bean;

import androidx.annotation.NonNull;

import com.gardenor.raccoon.common.utils.RaccoonLog;

import java.util.HashMap;
import java.util.Map;

public class RequestLoggingBean extends RaccoonBean{

    public String state;

    public HashMap<String,String> requestHeaderMaps = new HashMap<>();

    public String method;
    public String uri;
    public String http_version;
    public String requestBody;

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // A space appears only between method and uri, so state runs straight into method and uri
        // into http_version, and null fields print as null.
        sb.append(state).append(method).append(" ").append(uri).append(http_version).append(System.lineSeparator());
        // Header iteration sits inside the try, so a failure, including a null requestHeaderMaps,
        // is logged and the text built so far is still returned with its closing 】.
        try {
            for (Map.Entry<String, String> entry : requestHeaderMaps.entrySet()) {
                sb.append(entry.getKey()).append(" : ").append(entry.getValue()).append(System.lineSeparator());
            }
        } catch (Throwable throwable) {
            RaccoonLog.logException("RequestLoggingBean", throwable, "RequestLoggingBean.requestHeaderMaps遍历异常");
        }
        sb.append("】");
        return sb.toString();
    }

}
