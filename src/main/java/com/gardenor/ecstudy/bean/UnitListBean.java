/*
 * Serializable unit item whose id, unit_name and top_id fastjson maps from JSON keys; each starts
 * as an empty string, and a selection flag with no JSON name sits alongside them.
 */
package com.gardenor.ecstudy.bean;

import com.alibaba.fastjson.annotation.JSONField;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

public final class UnitListBean implements Serializable {

    @Nullable
    @JSONField(name = "id")
    private String id = "";

    @Nullable
    @JSONField(name = "unit_name")
    private String unit_name = "";

    @Nullable
    @JSONField(name = "top_id")
    private String top_id = "";

    private boolean isSelect;

    @Nullable
    public final String getId() {
        return id;
    }

    public final boolean isSelect() {
        return isSelect;
    }


    @Nullable
    public final String getUnit_name() {
        return unit_name;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    @Nullable
    public final String getTop_id() {
        return top_id;
    }

    public final void setTop_id(@Nullable String top_id) {
        this.top_id = top_id;
    }

    public final void setUnit_name(@Nullable String unit_name) {
        this.unit_name = unit_name;
    }

}
