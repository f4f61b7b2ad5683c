package com.gardenor.account.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 我的资产实体类
 */
public class MyAssetRes {


    /**
     * list holds explanation texts, not assets. The asset groups are the three lists below it.
     */
    @JSONField(name = "list")
    public List<ExplainBean> list; // 有效期说明
    /**
     * Each group is a separate server array. A group missing from the response stays null.
     */
    @JSONField(name = "disable")
    public List<MyAssetBean> disable;
    @JSONField(name = "enable")
    public List<MyAssetBean> enable; // 在有效期
    @JSONField(name = "expired")
    public List<MyAssetBean> expired; // 过了有效期

    /**
     * Count-like values such as text, kid_point_num and type are kept as strings exactly as sent.
     */
    public static class MyAssetBean {
        /**
         * 资源ID
         */
        public String id;
        /**
         * 类型名 口语点...
         */
        public String type_name;
        /**
         * 文本1 例如：5个点
         */
        public String text;
        /**
         * 说明 例如:使用时间内有效，请以实际课程为准
         */
        public String content;
        /**
         * 单位 个
         */
        public String type_unit;
        /**
         * 类型图片
         */
        public String type_pic;
        /**
         * 过期并且已转化为儿童/成人点的数量
         */
        public String kid_point_num;
        /**
         * Counterpart of kid_point_num for adult points.
         */
        public String adult_point_num;
        /**
         * 资源情况
         * (disable) 失效
         * (expirable)即将过期
         * (pre-appoint)可预约
         * (expired)过期
         */
        public String status;
        /**
         * 是否显示查看兑换资源按钮 0:不显示 其他显示
         */
        public int isShowDeal;
        /**
         * 资源有效期描述
         */
        public String valid_end_msg;
        /**
         * 组状态，是否为组合包商品 1：是
         */
        public int groupStatus;
        /**
         * 资产类型（5:英语点, 6:美英点）
         */
        public String type;
        /**
         * 资产协议
         */
        public String pdfUrl;
    }

    public static class ExplainBean {
        /**
         * 说明 标题  说明
         */
        @JSONField(name = "title")
        public String title;
        /**
         * 说明 内容文本  1月6日-1月21日 年假放假通知
         */
        @JSONField(name = "content")
        public String content;
    }

}
