/*
 * Holds an archive entry read by fastjson from the is_open, name and school_info keys. isEnable is
 * true only when is_open equals 1.
 */
package com.gardenor.bespoke.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TeacherInfoDetailArchiveBean {
    @JSONField(name = "is_open")
    public int isOpen;

    public String name;

    @JSONField(name = "school_info")
    public TeacherInfoDetailSchoolInfoBean schoolInfo;

    public boolean isEnable() {
        return isOpen == 1;
    }
}
