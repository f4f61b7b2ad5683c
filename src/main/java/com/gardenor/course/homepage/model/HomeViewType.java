/*
 * Integer view-type constants for the home page cards. Each card kind has a distinct value from 1
 * to 18, and -1 is the empty default. These values are separate from the JSON "type" codes that
 * HomePageData switches on; each card reports its constant through getViewType.
 */
package com.gardenor.course.homepage.model;

import org.jetbrains.annotations.NotNull;

/**
 * 首页视图类型常量
 */
public final class HomeViewType {
    // 默认空类型
    public static final int TYPE_DEFAULT = -1;
    // 课程日程卡片
    public static final int TYPE_RECENT_SCHEDULE = 1;
    // 支付后约课卡片
    public static final int TYPE_PAID_USER_APPOINT = 2;
    // 支付前约课卡片
    public static final int TYPE_FREE_APPOINT = 3;
    // 大屏引导卡片
    public static final int TYPE_BIG_SCREEN_GUIDE = 4;
    // 课前准备引导卡片
    public static final int TYPE_PRE_CLASS_GUIDE = 5;
    // 试听总结报告卡片
    public static final int TYPE_FREE_TRIAL_REPORT = 6;
    // 补课卡片
    public static final int TYPE_FREE_MISSED_CLASS = 7;
    // 消息通知卡片
    public static final int TYPE_MESSAGE_NOTIFICATION = 8;
    // 学习中心-随便玩卡片
    public static final int TYPE_STUDY_FUN = 9;
    // 学习中心-乐园卡片
    public static final int TYPE_STUDY_GAME = 10;
    // Banner卡片
    public static final int TYPE_BANNER = 11;
    // 权益卡片
    public static final int TYPE_CORE_FUNCTION_SLOTS = 12;
    // 为啥选择51Talk卡片
    public static final int TYPE_WHY_51TALK = 13;
    // 独享学习卡片
    public static final int TYPE_EXCLUSIVE_STUDY = 14;
    // VIP服务卡片
    public static final int TYPE_VIP_SERVICE = 15;
    // 老师推荐卡片
    public static final int TYPE_TEACHER_RECOMMEND = 16;
    // 老师评价卡片
    public static final int TYPE_TEACHER_EVALUATION = 17;

    /**
     * The highest value in use; a new card type needs a new distinct number.
     */
    public static final int TYPE_IMAGE_CARD = 18;

    /**
     * Sole instance, since the constructor below is private.
     */
    @NotNull
    public static final HomeViewType INSTANCE = new HomeViewType();

    private HomeViewType() {}
}
