package com.gardenor.account.bean;

/**
 * One level of the unit knowledge page (UnitListBean.levels).
 */
public class UnitInfo {
    public String id;
    /** The level's name as shown. */
    public String content;
    public boolean showNewTag;
}
