/*
 * Collects the status code, headers, body and server time of one logged HTTP response, rendered as
 * multi-line text by toString.
 */
package com.gardenor.raccoon.common.bean;

import com.gardenor.raccoon.common.utils.RaccoonLog;

import java.util.HashMap;
import java.util.Map;

public class ResponseLoggingBean extends RaccoonBean {
    public String state;
    /**
     * 状态码
     */
    public String code;
    public HashMap<String, String> responseHeaderMaps = new HashMap<>();

    public String responseBody;

    /**
     * 服务端响应耗时
     */
    public String time;

    public String uri;


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // State and code are joined without a gap, then uri and time follow after spaces;
        // responseBody is not part of the text.
        sb.append(state).append(code).append(" ").append(uri).append(" ").append(time).append(System.lineSeparator());
        // A failure while walking the headers, such as a null map, is logged rather than thrown,
        // and the closing 】 is still appended.
        try {
            for (Map.Entry<String, String> entry : responseHeaderMaps.entrySet()) {
                sb.append(entry.getKey()).append(" : ").append(entry.getValue()).append(System.lineSeparator());
            }
        } catch (Throwable throwable) {
            RaccoonLog.logException("ResponseLoggingBean", throwable, "ResponseLoggingBean.responseHeaderMaps遍历异常");
        }
        sb.append("】");
        return sb.toString();
    }
}
