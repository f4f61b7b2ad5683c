package com.gardenor.account.bean;

/**
 * One entry of a unit (UnitItemBean): a video, a PDF or a web page.
 */
public class UnitItem {
    public String id;
    public String name;
    public String value;
    /** 1 video, 2 PDF, 3 web page; -1 when absent. */
    public int type;
    public int videoType;
    public String videoUrl;
}
