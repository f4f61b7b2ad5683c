package com.gardenor.competition.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Describes one question in a paper: id, title, notice and type strings, plus a nested
 * CompetitionDetailContentBean and AudioScoreConfigBean. fastjson builds the nested objects from
 * "content" and "audio_score_config", so either is null when its key is missing. Callers must
 * check them before reading fields.
 */
public final class CompetitionDetailQuestionsBean {
    @JSONField(
            name = "id"
    )
    private String id;
    @JSONField(
            name = "title"
    )
    private String title;
    @JSONField(
            name = "notice"
    )
    private String notice;
    @JSONField(
            name = "type"
    )
    private String type;
    @JSONField(
            name = "content"
    )
    private CompetitionDetailContentBean content;
    @JSONField(
            name = "audio_score_config"
    )
    private AudioScoreConfigBean audioScoreConfig;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getNotice() {
        return this.notice;
    }

    public final void setNotice(String notice) {
        this.notice = notice;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final CompetitionDetailContentBean getContent() {
        return this.content;
    }

    public final void setContent(CompetitionDetailContentBean content) {
        this.content = content;
    }

    public final AudioScoreConfigBean getAudioScoreConfig() {
        return this.audioScoreConfig;
    }

    public final void setAudioScoreConfig(AudioScoreConfigBean audioScoreConfig) {
        this.audioScoreConfig = audioScoreConfig;
    }
}
