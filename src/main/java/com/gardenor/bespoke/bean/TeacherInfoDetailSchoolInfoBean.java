/*
 * Holds school info read by fastjson. url is filled from the certficate_url key, and isEnable is
 * true only when is_open equals 1.
 */
package com.gardenor.bespoke.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TeacherInfoDetailSchoolInfoBean {
    @JSONField(name = "is_open")
    public int isOpen;

    public String name;

    @JSONField(name = "certficate_url")
    public String url;

    public boolean isEnable() {
        return isOpen == 1;
    }
}
