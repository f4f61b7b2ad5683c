/*
 * Carries one submitted answer: an sid, the question id and the answer and audio URLs, all as
 * strings. There are no JSONField annotations, so fastjson takes the JSON names from the
 * snake_case accessors: getQuestion_id maps to "question_id".
 */
package com.gardenor.competition.bean;

public final class CompetitionAnswersBean {
    private String sid;
    private String question_id;
    private String answer_url;
    private String audio_url;

    public final String getSid() {
        return this.sid;
    }

    public final void setSid(String sid) {
        this.sid = sid;
    }

    public final String getQuestion_id() {
        return this.question_id;
    }

    public final void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public final String getAnswer_url() {
        return this.answer_url;
    }

    public final void setAnswer_url(String answer_url) {
        this.answer_url = answer_url;
    }

    public final String getAudio_url() {
        return this.audio_url;
    }

    public final void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }
}
