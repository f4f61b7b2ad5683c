/*
 * Target type for fastjson mapping of the experience-course options, with @JSONField naming each
 * reply key. option maps a key to its list of items, and rule maps a key to a text. Neither map
 * has any logic here.
 */
package com.gardenor.bespoke.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Map;

public class ExperienceCourseOptionBean {

    //跳转链接
    @JSONField(name = "jump_url")
    public String jumpUrl;

    //图片
    @JSONField(name = "pic")
    public String pic;

    @JSONField(name = "ipad_pic")
    public String ipadPic;

    //开始年龄列表
    @JSONField(name = "start_age")
    public ArrayList<ExperienceOptionItemBean> startAge;

    //标题
    @JSONField(name = "title")
    public ExperienceOptionTitleBean title;

    //选项
    @JSONField(name = "option")
    public Map<String, ArrayList<ExperienceOptionItemBean>> option;

    //规则
    @JSONField(name = "rule")
    public Map<String, String> rule;

    /**
     * Wraps the rule map in quotes as if it were a string field; the maps and the list print
     * through their own toString.
     */
    @Override
    public String toString() {
        return "ExperienceCourseOptionBean{" +
                "jumpUrl='" + jumpUrl + '\'' +
                ", pic='" + pic + '\'' +
                ", ipadPic='" + ipadPic + '\'' +
                ", startAge=" + startAge +
                ", title=" + title +
                ", option=" + option +
                ", rule='" + rule + '\'' +
                '}';
    }
}
