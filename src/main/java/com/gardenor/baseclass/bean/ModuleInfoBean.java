/*
 * Serializable holder of a module's id, title, number, picture, type and link URL, all kept as
 * strings.
 */
package com.gardenor.baseclass.bean;

import java.io.Serializable;

/* 模块信息 */
public class ModuleInfoBean implements Serializable {
    public String id;
    public String title;
    public String number;
    public String pic;
    public String type;
    public String linkUrl;
}
