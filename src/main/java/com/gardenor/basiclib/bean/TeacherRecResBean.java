/*
 * Teacher recommendation response: a reminder, tip text with an isShowTip flag, a teachers list
 * and an expands string. Each TeacherRecItem extends ScheduleCourListBean.ScheduleCourBean and
 * adds fastjson-mapped teacher fields. Several are bound to keys that differ from their names,
 * such as nickName from "nikeName", teaId from "teaId" and teaType from "teacherType". isCollected
 * and isShowStar turn int flags into booleans, and TeacherCommentTag pairs a tag with a num
 * string.
 */
package com.gardenor.basiclib.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 老师推荐列表
 */
public class TeacherRecResBean {

    public String remindMsg;

    public String tipMsg;

    public int isShowTip;

    /**
     * TeacherRecItem redeclares teaType, teaScore and costText, which hides the same-named
     * ScheduleCourBean fields. Code that holds an item as a ScheduleCourBean, including inherited
     * helpers such as isChineseKid, reads the parent's copies, not the values bound here.
     */
    public List<TeacherRecItem> teachers;

    public String expands;

    /**
     * 老师推荐数据
     */
    public static class TeacherRecItem extends ScheduleCourListBean.ScheduleCourBean {

        /**
         * 老师头像
         */
        @JSONField(name = "avatar")
        public String avatar;

        /**
         * 老师昵称
         */
        @JSONField(name = "nikeName")
        public String nickName;

        /**
         * 推荐文案
         */
        @JSONField(name = "recommendDesc")
        public String recommendDesc;

        /**
         * 标签
         */
        @JSONField(name = "tags")
        public String tags;

        /**
         * 是否展示关注数据
         */
        @JSONField(name = "isShowStar")
        public int isShowStar;

        /**
         * 关注动态数
         */
        @JSONField(name = "star")
        public String star;

        /**
         * 评语标签列表
         */
        @JSONField(name = "teacherCommentTags")
        public List<TeacherCommentTag> commentTags;

        /**
         * 老师id
         */
        @JSONField(name = "teaId")
        public String teaId;

        /**
         * 老师名字
         */
        @JSONField(name = "teaName")
        public String teaName;

        /**
         * 老师头像
         */
        @JSONField(name = "teaPic")
        public String teaPic;

        /**
         * 老师类型 1为中教 2为外教
         */
        @JSONField(name = "teacherType")
        public String teaType;

        /**
         * 老师声音文件
         */
        @JSONField(name = "teaMp3")
        public String teaMp3;

        /**
         * 老师评价
         */
        @JSONField(name = "teaScore")
        public String teaScore;

        /**
         * 评价
         */
        @JSONField(name = "evaluate")
        public String evaluate;

        /**
         * 是否已收藏老师
         */
        @JSONField(name = "isCollected")
        public int isCollected;

        /**
         * 收藏人数
         */
        @JSONField(name = "collectNum")
        public String collectNum;

        /**
         * 喜欢程度
         */
        @JSONField(name = "degreeOfLike")
        public String degreeOfLike;

        /**
         * 扩展字段
         */
        @JSONField(name = "tea_expands")
        public String teaExpands;

        /**
         * 费用文案
         */
        @JSONField(name = "costText")
        public String costText;

        /**
         * 是否已收藏
         */
        public boolean isCollected() {
            // Only the exact value 1 counts. 0, 2, or the default 0 when the key is absent all
            // read as not collected.
            return isCollected == 1;
        }

        /**
         * 是否展示关注人数
         */
        public boolean isShowStar() {
            // Only 1 shows the star count; any other value, including the default 0, hides it.
            return isShowStar == 1;
        }

    }

    /**
     * 评语实体类
     */
    public static class TeacherCommentTag {

        /**
         * 评论标签详情
         */
        public String tag;

        public String num;
    }

}
