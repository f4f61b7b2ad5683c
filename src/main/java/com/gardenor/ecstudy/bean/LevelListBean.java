/*
 * Serializable level item whose id and level_name fastjson maps from JSON keys; both start as
 * empty strings, and a selection flag kept alongside them has no JSON name.
 */
package com.gardenor.ecstudy.bean;

import com.alibaba.fastjson.annotation.JSONField;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

public final class LevelListBean implements Serializable {

    @Nullable
    @JSONField(name = "id")
    private String id = "";

    @Nullable
    @JSONField(name = "level_name")
    private String level_name = "";

    private boolean isSelect;

    @Nullable
    public final String getId() {
        return id;
    }

    public final boolean isSelect() {
        return isSelect;
    }


    @Nullable
    public final String getLevel_name() {
        return level_name;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }


    public final void setLevel_name(@Nullable String level_name) {
        this.level_name = level_name;
    }
}
