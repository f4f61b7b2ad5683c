/*
 * Base type for every home page card. Subclasses state their view type and their own equality, and
 * may reject bad data through isValid. The sort position is kept outside JSON mapping and is
 * assigned by HomePageData.getList after conversion.
 */
package com.gardenor.course.homepage.model;

import com.alibaba.fastjson.annotation.JSONField;

import annotation.MaybeNull;

/**
 * 首页列表Item基类
 */
public abstract class HomePageItem {
    // 排序字段（不参与序列化/反序列化）
    @JSONField(deserialize = false, serialize = false)
    private int schedulePosition;

    /**
     * 获取Item类型（适配HomeViewType）
     */
    public abstract int getViewType();

    /**
     * 校验数据是否有效
     */
    public boolean isValid(){
        // Every card counts as valid unless a subclass overrides this.
        return true;
    }

    /**
     * Abstract here, so each concrete card must define its own equality and hash.
     */
    @Override
    public abstract int hashCode();

    @Override
    public abstract boolean equals(@MaybeNull Object object);

    /**
     * Final so that no card can change how the position is stored.
     */
    public final int getSchedulePosition() {
        return schedulePosition;
    }

    public final void setSchedulePosition(int schedulePosition) {
        this.schedulePosition = schedulePosition;
    }

}
