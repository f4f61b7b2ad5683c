/*
 * Holds one competition paper as returned by the server: name, uuid, id, the language test and
 * catalog ids, a paper version, two retry-related counts and the ordered list of questions. Each
 * question carries its own content and audio scoring config through
 * CompetitionDetailQuestionsBean. The string ids are not parsed here.
 */
package com.gardenor.competition.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public final class CompetitionDetailBean {
    @JSONField(
            name = "name"
    )
    private String name;
    @JSONField(
            name = "uuid"
    )
    private String uuid;
    @JSONField(
            name = "id"
    )
    private String id;
    @JSONField(
            name = "lang_test_id"
    )
    private String langTestId;
    @JSONField(
            name = "lang_test_catalog_id"
    )
    private String langTestCatalogId;
    @JSONField(
            name = "paper_version"
    )
    private String paperVersion;
    /**
     * A primitive int, so it reads 0 when the key is absent.
     */
    @JSONField(
            name = "analysis_fail_call_time"
    )
    private int analysisFailCallTime;
    /**
     * Defaults to 1, and keeps that value if the JSON has no "analysis_fail_retry_time" key.
     */
    @JSONField(
            name = "analysis_fail_retry_time"
    )
    private int analysisFailRetryTime = 1;
    @JSONField(
            name = "questions"
    )
    private ArrayList<CompetitionDetailQuestionsBean> questions;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getLangTestId() {
        return this.langTestId;
    }

    public final void setLangTestId(String langTestId) {
        this.langTestId = langTestId;
    }

    public final String getLangTestCatalogId() {
        return this.langTestCatalogId;
    }

    public final void setLangTestCatalogId(String langTestCatalogId) {
        this.langTestCatalogId = langTestCatalogId;
    }

    public final String getPaperVersion() {
        return this.paperVersion;
    }

    public final void setPaperVersion(String paperVersion) {
        this.paperVersion = paperVersion;
    }

    public final int getAnalysisFailCallTime() {
        return this.analysisFailCallTime;
    }

    public final void setAnalysisFailCallTime(int analysisFailCallTime) {
        this.analysisFailCallTime = analysisFailCallTime;
    }

    public final int getAnalysisFailRetryTime() {
        return this.analysisFailRetryTime;
    }

    public final void setAnalysisFailRetryTime(int analysisFailRetryTime) {
        this.analysisFailRetryTime = analysisFailRetryTime;
    }

    /**
     * Returns the stored list itself, which may be null when "questions" is missing.
     */
    public final ArrayList<CompetitionDetailQuestionsBean> getQuestions() {
        return this.questions;
    }

    public final void setQuestions(ArrayList<CompetitionDetailQuestionsBean> questions) {
        this.questions = questions;
    }
}
