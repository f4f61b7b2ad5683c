package com.gardenor.ecstudy.bean;

import com.alibaba.fastjson.annotation.JSONField;

import fg.k_2;

import java.io.Serializable;
import java.util.List;

/**
 * Uses the same "top_course" key as LevelListObjBean, but here it holds UnitListBean items.
 */
public final class UnitListObjBean implements Serializable {

    @k_2
    @JSONField(name = "current_unit_id")
    private String current_unit_id = "";

    @k_2
    @JSONField(name = "top_course")
    private List<UnitListBean> top_course;

    @k_2
    public final String getCurrent_unit_id() {
        return current_unit_id;
    }


    @k_2
    public final List<UnitListBean> getTop_course() {
        return top_course;
    }

    public final void setCurrent_unit_id(@k_2 String current_unit_id) {
        this.current_unit_id = current_unit_id;
    }


    public final void setTop_course(@k_2 List<UnitListBean> top_course) {
        this.top_course = top_course;
    }


}
