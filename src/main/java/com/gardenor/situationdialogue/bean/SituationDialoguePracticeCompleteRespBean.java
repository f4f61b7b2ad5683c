/*
 * Carries the response to completing a dialogue practice: a session identifier and a report URL,
 * bound by fastjson from the session_uuid and report_url keys through @JSONField. Either stays
 * null when its key is missing.
 */
package com.gardenor.situationdialogue.bean;

import com.alibaba.fastjson.annotation.JSONField;

import org.jetbrains.annotations.Nullable;

public final class SituationDialoguePracticeCompleteRespBean {

    @JSONField(name = "session_uuid")
    @Nullable
    private String sessionUuid;

    @JSONField(name = "report_url")
    @Nullable
    private String reportUrl;

    @Nullable
    public final String getReportUrl() {
        return this.reportUrl;
    }

    @Nullable
    public final String getSessionUuid() {
        return this.sessionUuid;
    }

    public final void setReportUrl(@Nullable String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public final void setSessionUuid(@Nullable String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }
}
