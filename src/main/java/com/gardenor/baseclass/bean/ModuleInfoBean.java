package com.gardenor.baseclass.bean;

/**
 * A module (board) of the community: SchoolBean's modules and a post's moduleInfo.
 */
public class ModuleInfoBean {
import java.io.Serializable;

/* 模块信息 */
public class ModuleInfoBean implements Serializable {
    public String id;
    public String title;
    public String number;
    public String pic;
    /** "bbs" unless the server says otherwise. */
    public String type;
    public String linkUrl;
}
