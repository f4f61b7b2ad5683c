package com.gardenor.ecstudy.bean;

import com.alibaba.fastjson.annotation.JSONField;

import fg.k_2;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps the "top_course" array of LevelListBean items.
 */
public final class LevelListObjBean implements Serializable {

    @k_2
    @JSONField(name = "top_course")
    private List<LevelListBean> top_course;

    @k_2
    public final List<LevelListBean> getTop_course() {
        return top_course;
    }

    public final void setTop_course(@k_2 List<LevelListBean> top_course) {
        this.top_course = top_course;
    }


}
