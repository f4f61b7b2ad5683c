package com.gardenor.ecstudy.bean;

import com.alibaba.fastjson.annotation.JSONField;

import fg.k_2;

import java.io.Serializable;

/**
 * Both fields start as "" so a key missing from the JSON leaves an empty string, not null.
 * isSelect has no JSON name and is set through setSelect.
 */
public final class LevelListBean implements Serializable {

    @k_2
    @JSONField(name = "id")
    private String id = "";

    @k_2
    @JSONField(name = "level_name")
    private String level_name = "";

    /**
     * Selection state, false until setSelect is called.
     */
    private boolean isSelect;

    @k_2
    public final String getId() {
        return id;
    }

    public final boolean isSelect() {
        return isSelect;
    }


    @k_2
    public final String getLevel_name() {
        return level_name;
    }

    public final void setId(@k_2 String id) {
        this.id = id;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }


    public final void setLevel_name(@k_2 String level_name) {
        this.level_name = level_name;
    }
}
