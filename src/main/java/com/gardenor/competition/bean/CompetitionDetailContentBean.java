/*
 * Holds the content of one question: a picture, a read-aloud audio, a tip audio, a read type and
 * read data, plus minimum and maximum second limits. The string values are kept as sent and not
 * interpreted here.
 */
package com.gardenor.competition.bean;

import com.alibaba.fastjson.annotation.JSONField;

public final class CompetitionDetailContentBean {
    @JSONField(
            name = "pic"
    )
    private String pic;
    @JSONField(
            name = "read_audio"
    )
    private String readAudio;
    @JSONField(
            name = "tip_audio"
    )
    private String tipAudio;
    @JSONField(
            name = "read_type"
    )
    private String readType;
    @JSONField(
            name = "read_data"
    )
    private String readData;
    /**
     * Boxed Integer that starts at 0, so it reads 0 when the key is absent. setMinSecond accepts
     * null, so callers that unbox the getter's result should expect null.
     */
    @JSONField(
            name = "min_second"
    )
    private Integer minSecond = 0;
    /**
     * Same default and null rule as minSecond; no check here keeps it at or above minSecond.
     */
    @JSONField(
            name = "max_second"
    )
    private Integer maxSecond = 0;

    public final String getPic() {
        return this.pic;
    }

    public final void setPic(String pic) {
        this.pic = pic;
    }

    public final String getReadAudio() {
        return this.readAudio;
    }

    public final void setReadAudio(String readAudio) {
        this.readAudio = readAudio;
    }

    public final String getTipAudio() {
        return this.tipAudio;
    }

    public final void setTipAudio(String tipAudio) {
        this.tipAudio = tipAudio;
    }

    public final String getReadType() {
        return this.readType;
    }

    public final void setReadType(String readType) {
        this.readType = readType;
    }

    public final String getReadData() {
        return this.readData;
    }

    public final void setReadData(String readData) {
        this.readData = readData;
    }

    public final Integer getMinSecond() {
        return this.minSecond;
    }

    public final void setMinSecond(Integer minSecond) {
        this.minSecond = minSecond;
    }

    public final Integer getMaxSecond() {
        return this.maxSecond;
    }

    public final void setMaxSecond(Integer maxSecond) {
        this.maxSecond = maxSecond;
    }
}
