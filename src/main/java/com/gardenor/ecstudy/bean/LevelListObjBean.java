/*
 * Serializable wrapper that takes the JSON "top_course" array as a list of LevelListBean items
 * through fastjson; the list stays null until something sets it.
 */
package com.gardenor.ecstudy.bean;

import com.alibaba.fastjson.annotation.JSONField;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.List;

public final class LevelListObjBean implements Serializable {

    @Nullable
    @JSONField(name = "top_course")
    private List<LevelListBean> top_course;

    @Nullable
    public final List<LevelListBean> getTop_course() {
        return top_course;
    }

    public final void setTop_course(@Nullable List<LevelListBean> top_course) {
        this.top_course = top_course;
    }


}
