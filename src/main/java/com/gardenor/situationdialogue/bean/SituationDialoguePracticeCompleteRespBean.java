package com.gardenor.situationdialogue.bean;

import com.alibaba.fastjson.annotation.JSONField;

import fg.k_2;

/**
 * Holds the session_uuid and report_url keys of a response. Either string stays null when its key
 * is absent.
 */
public final class SituationDialoguePracticeCompleteRespBean {

    @JSONField(name = "session_uuid")
    @k_2
    private String sessionUuid;

    @JSONField(name = "report_url")
    @k_2
    private String reportUrl;

    @k_2
    public final String getReportUrl() {
        return this.reportUrl;
    }

    @k_2
    public final String getSessionUuid() {
        return this.sessionUuid;
    }

    public final void setReportUrl(@k_2 String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public final void setSessionUuid(@k_2 String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }
}
