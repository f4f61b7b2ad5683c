// Stand-in for the Tencent Cloud TTS SDK (com.tencent.cloud.libqcloudtts): the result of one online synthesis request.
package com.tencent.cloud.libqcloudtts.engine;

import java.util.HashMap;
import java.util.Map;

public class TtsAudio {
    private boolean success;
    private String audio;
    private String errMsg;
    private String errCode;
    private String requestId;
    private String sessionId;
    private Map<String, Object> extra = new HashMap<>();

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    @SuppressWarnings("unchecked")
    public void setExtra(Map<? extends String, ? extends Object> extra) {
        this.extra = (Map<String, Object>) extra;
    }
}
