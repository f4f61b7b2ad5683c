/*
 * Holds the scoring configuration of one read-aloud question, mapped by fastjson from snake_case
 * keys through the JSONField names. All four values are kept as strings and are not checked or
 * interpreted here; a key missing from the JSON leaves its field null.
 * CompetitionDetailQuestionsBean holds an instance of this class under "audio_score_config".
 */
package com.gardenor.competition.bean;

import com.alibaba.fastjson.annotation.JSONField;

public final class AudioScoreConfigBean {
    @JSONField(
            name = "read_check_type"
    )
    private String readCheckType;
    @JSONField(
            name = "read_format_data"
    )
    private String readFormatData;
    @JSONField(
            name = "read_score_ent"
    )
    private String readScoreEnt;
    @JSONField(
            name = "read_score_type"
    )
    private String readScoreType;

    /**
     * Plain accessors with no validation; each returns exactly what was last set or parsed,
     * including null.
     */
    public final String getReadCheckType() {
        return this.readCheckType;
    }

    public final void setReadCheckType(String readCheckType) {
        this.readCheckType = readCheckType;
    }

    public final String getReadFormatData() {
        return this.readFormatData;
    }

    public final void setReadFormatData(String readFormatData) {
        this.readFormatData = readFormatData;
    }

    public final String getReadScoreEnt() {
        return this.readScoreEnt;
    }

    public final void setReadScoreEnt(String readScoreEnt) {
        this.readScoreEnt = readScoreEnt;
    }

    public final String getReadScoreType() {
        return this.readScoreType;
    }

    public final void setReadScoreType(String readScoreType) {
        this.readScoreType = readScoreType;
    }
}
