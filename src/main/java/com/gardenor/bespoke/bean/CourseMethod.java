/*
 * Holds one class tool option; CourseMethodAdapter reads it to draw a row's title, icon, stars and
 * texts.
 */
package com.gardenor.bespoke.bean;

import java.io.Serializable;

/**
 * 选择时间时，展示的配置方法
 */
public class CourseMethod implements Serializable {
    private static final long serialVersionUID = 4117251956057845067L;
    /**
     * 工具 ID
     */
    public String             tool;
    /**
     * 工具名称
     */
    public String             toolName;
    /**
     * 推荐星级
     */
    public int                recommend;
    /**
     * 工具描述
     */
    public String             toolDesc;
    /**
     * 工具内容
     */
    public String             toolContent;
    /**
     * 工具图标
     */
    public String             icon;

    /**
     * True only when recommend is exactly 1, while the adapter reads the same field as a 0 to 5
     * star count.
     */
    public boolean isRecommend() {
        return recommend == 1;
    }
}
