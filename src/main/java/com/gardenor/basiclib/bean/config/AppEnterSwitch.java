package com.gardenor.basiclib.bean.config;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @Description: 入口开关
 */
public class AppEnterSwitch {
    /**
     * 老师详情收藏按钮
     */
    @JSONField(name = "collection_tea")
    public int collectionTea;

    /**
     * 单词本	word_book
     */
    @JSONField(name = "word_book")
    public int wordBook;

    /**
     * 老师-更多
     */
    @JSONField(name = "tea_more")
    public int teaMore;
    /**
     * 全保密功能（老师信息保密，更多按钮隐藏，不可点击）
     */
    @JSONField(name = "tea_comments")
    public int teaComments;

    /**
     * 老师-评论数量
     */
    @JSONField(name = "tea_comment_num")
    public int teaCommentNum;

    /**
     * 老师分享
     */
    @JSONField(name = "tea_share")
    public int teaShare;

    /**
     * 消息盒子
     */
    @JSONField(name = "message_box")
    public int messageBox;

    /**
     * 开课分享功能
     */
    @JSONField(name = "open_class_share")
    public int openClassShare;
    /**
     * 单元知识点
     */
    @JSONField(name = "unit_knowledge")
    public int unitKnowledge;

    /**
     * 我的预约
     */
    @JSONField(name = "appoint_num")
    public int appointNum;

    /**
     * 服务消息
     */
    @JSONField(name = "service_num")
    public int serviceNum;
    /**
     * 课程记录
     */
    @JSONField(name = "attend_record")
    public int attendRecord;

    /**
     * 服务记录
     */
    @JSONField(name = "service_record")
    public int serviceRecord;

    /**
     * 我的课程
     */
    @JSONField(name = "my_order")
    public int myOrder;

    /**
     * 视频回顾分享
     */
    @JSONField(name = "video_share")
    public int videoShare;

    /**
     * 课前视频-中文提示
     */
    @JSONField(name = "preview_chinese_show")
    public int previewChineseShow;
}
