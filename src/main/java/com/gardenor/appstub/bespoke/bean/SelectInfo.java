package com.gardenor.appstub.bespoke.bean;

/**
 * What a selectable tag stands for, kept on the tag view so that a click or the final
 * collection can work from the view alone.
 */
public class SelectInfo {
    public String title; // 分组标题
    public String group; // 分组（字段名或类型）
    public String param; // 提交用的参数
    public String selectType; // 单选或多选
    public int maxNum; // 最多可选多少项
    public boolean isRequired; // 是否必填
    public int value; // 选项值
}
