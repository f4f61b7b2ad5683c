/*
 * One selectable item of the experience-course options, mapped by fastjson from the keys named in
 * @JSONField. toString quotes every field, so an unset field shows as 'null'.
 */
package com.gardenor.bespoke.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ExperienceOptionItemBean {

    @JSONField(name = "text")
    public String text;

    @JSONField(name = "value")
    public String value;

    @JSONField(name = "key")
    public String key;

    @JSONField(name = "name")
    public String name;

    //抽象成人上课状态
    @JSONField(name = "occup")
    public String occup;

    //抽象级别
    @JSONField(name = "grade")
    public String grade;

    @Override
    public String toString() {
        return "ExperienceOptionItemBean{" +
                "text='" + text + '\'' +
                ", value='" + value + '\'' +
                ", key='" + key + '\'' +
                ", name='" + name + '\'' +
                ", occup='" + occup + '\'' +
                ", grade='" + grade + '\'' +
                '}';
    }
}
