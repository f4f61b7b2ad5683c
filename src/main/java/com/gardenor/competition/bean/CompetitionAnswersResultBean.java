/*
 * Holds the reply to an answer submission: a paper UUID and a report template URL, read from
 * "paperUUID" and "report_template_url". Both stay null when their key is absent.
 */
package com.gardenor.competition.bean;

import com.alibaba.fastjson.annotation.JSONField;

public final class CompetitionAnswersResultBean {
    @JSONField(
            name = "paperUUID"
    )
    private String paperUUID;
    @JSONField(
            name = "report_template_url"
    )
    private String reportTemplateUrl;

    public final String getPaperUUID() {
        return this.paperUUID;
    }

    public final void setPaperUUID(String paperUUID) {
        this.paperUUID = paperUUID;
    }

    public final String getReportTemplateUrl() {
        return this.reportTemplateUrl;
    }

    public final void setReportTemplateUrl(String reportTemplateUrl) {
        this.reportTemplateUrl = reportTemplateUrl;
    }
}
