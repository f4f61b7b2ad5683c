package com.gardenor.account.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

/**
 * 上课偏好开关配置列表Bean
 */

public class ClassPreferencesConfigListBean {
    /**
     * 列表数据
     */
    public ArrayList<ClassPreferencesConfigBean> list;

    /**
     * 上课偏好开关配置Bean
     */
    public static class ClassPreferencesConfigBean {
        /**
         * 类型 可能null值 0:历史攻略 1:口语群 2:分级读物权限 3:每日作业权限 4:习题区
         */
        public String type;
        /**
         * 标题
         */
        public String title;
        /**
         * 描述
         */
        @JSONField(name = "is_desc")
        public String isDesc;
        /**
         * 关闭提示标题
         */
        @JSONField(name = "no_title")
        public String noTitle;
        /**
         * 关闭提示描述
         */
        @JSONField(name = "no_desc")
        public String noDesc;
        /**
         * 开始提示标题
         */
        @JSONField(name = "is_title")
        public String isTitle;
        /**
         * 开关状态 0 关闭  ON， 1 开启 OFF
         */
        public String status = "";
    }
}
