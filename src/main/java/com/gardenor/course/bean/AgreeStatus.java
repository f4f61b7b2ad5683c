/*
 * Holds one nullable status string that fastjson maps from the JSON key "status" through
 * @JSONField, with a getter, a setter and a toString that prints the value.
 */
package com.gardenor.course.bean;

import com.alibaba.fastjson.annotation.JSONField;

import annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public final class AgreeStatus {
    @JSONField(name = "status")
    @Nullable
    private String status;

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    @Override
    @NotNull
    public String toString() {
        return "AgreeStatus(status=" + this.status + ")";
    }
}
