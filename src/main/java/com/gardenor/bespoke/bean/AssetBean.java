/*
 * Holds the asset list from a response, mapped by fastjson from the "enable" key. Each MyAssetBean
 * entry carries its fields as public strings and ints.
 */
package com.gardenor.bespoke.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 资产信息
 */
public class AssetBean {

    /**
     * 资产列表
     */
    @JSONField(name = "enable")
    public List<MyAssetBean> enable;

    /**
     * Fastjson fills fields by name; an absent key leaves a string field null and an int field 0.
     */
    public static class MyAssetBean{
        public String content;
        public String text;
        public String adult_point_num;
        public String kid_point_num;
        public String type;
        public String type_unit;
        public String status;
        public String valid_end_msg;
        public String id;
        public String type_name;
        public int groupStatus;
        public int isShowDeal;
        public String pdfUrl;//对应条数的pdfUrl
        public String type_pic;
    }

}
