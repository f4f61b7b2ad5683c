/*
 * Describes one uploaded file: a source and title read from "src" and "title", plus a type and a
 * customID. The last two have no JSONField names, so fastjson takes them from the accessors as
 * "type" and "customID".
 */
package com.gardenor.competition.bean;

import com.alibaba.fastjson.annotation.JSONField;

public final class UploadFileBean {
    /**
     * Boxed Integer starting at 0; setType accepts null.
     */
    private Integer type = 0;
    private String customID;
    @JSONField(
            name = "src"
    )
    private String src;
    @JSONField(
            name = "title"
    )
    private String title;

    public final Integer getType() {
        return this.type;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final String getCustomID() {
        return this.customID;
    }

    public final void setCustomID(String customID) {
        this.customID = customID;
    }

    public final String getSrc() {
        return this.src;
    }

    public final void setSrc(String src) {
        this.src = src;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
