/*
 * Serializable wrapper for a unit list: "current_unit_id" holds one unit's id and "top_course"
 * holds the UnitListBean entries, both mapped by fastjson.
 */
package com.gardenor.ecstudy.bean;

import com.alibaba.fastjson.annotation.JSONField;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.List;

public final class UnitListObjBean implements Serializable {

    /**
     * Stays an empty string, not null, when the JSON has no such key.
     */
    @Nullable
    @JSONField(name = "current_unit_id")
    private String current_unit_id = "";

    /**
     * Unlike current_unit_id this has no initial value, so it is null until set.
     */
    @Nullable
    @JSONField(name = "top_course")
    private List<UnitListBean> top_course;

    @Nullable
    public final String getCurrent_unit_id() {
        return current_unit_id;
    }


    @Nullable
    public final List<UnitListBean> getTop_course() {
        return top_course;
    }

    public final void setCurrent_unit_id(@Nullable String current_unit_id) {
        this.current_unit_id = current_unit_id;
    }


    public final void setTop_course(@Nullable List<UnitListBean> top_course) {
        this.top_course = top_course;
    }


}
