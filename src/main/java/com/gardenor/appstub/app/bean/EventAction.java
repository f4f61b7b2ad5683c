package com.gardenor.appstub.app.bean;

/**
 * Event codes are plain ints in one block from 2009 to 2033, and each new code must stay unique.
 * No constant here uses 2014.
 */
public interface EventAction {

	/**
	 * 通知刷新可用体验课
	 */
	int ACTION_REFRESH_TIYAN = 2009;

	/**
	 * Has no description. Only the name tells it apart from ACTION_NO_SURE_CLICK (2011).
	 */
	int ACTION_SURE_CLICK = 2010;
	
	/**
	 * 优生课--未确定--点击进入教室
	 */
	int ACTION_NO_SURE_CLICK = 2011;
	
	/**
	 * 优生课--课程时间区间外的下课
	 */
	int ACTION_EXIT_YOUTH_CLASS = 2012;

	/**
	 * 优生课-点击进入教室，网络问题进入教室失败
	 */
    int ACTION_SERVER_BROKEN = 2013;
	/**
	 * 进入中教课高级房点击在线上课
	 */
	int ACTION_ONLINE_MSG = 2015;

	int ACTION_LESSON_SETTING_MSG = 2016;
	
	/**
	 * 刷新指定老师的课程信息
	 */
	int ACTION_REFRESH_ASSIGN_TEA_COURSE_INFO = 2017;

	/**
	 * 静态资源包进入优生课教室
	 */
	int ACTION_EXIT_YOUTH_CLASS_V2 = 2018;

	/**
	 * 下课后弹出预约下节课弹框
	 */
	int ACTION_EXIT_CNPRE_CLASS = 2019;


	/**
	 * 调起客服是否同意微信分享弹框事件
	 */
	int ACTION_TMK_WECHAT_REQUESTED = 2020;

	/**
	 * 外教分享微信弹框点击事件
	 */
	int ACTION_TMK_WECHAT_DIALOG_CLICKED = 2021;
	
	/**
	 * h5分享微信弹框点击事件
	 */
	int ACTION_TMK_WECHAT_H5_DIALOG_CLICKED = 2022;

	/**
	 * 刷新绘本列表
	 */
	int ACTION_REFRESH_PIC_BOOK_LIST = 2023;

	/**
	 * App 通知 H5 更新计划状态
	 */
	int EVENT_NEW_PLAN_STATUS = 2024;

	/**
	 * App 通知 H5 计划内跳转
	 */
	int EVENT_NEW_PLAN_JUMP = 2025;

	/**
	 * App 通知的刷新的事件
	 */
	int EVENT_HOME_REFRESH = 2026;

	/**
	 * App 发送是否提醒打开电池优化开关事件
	 */
	int EVENT_CHECK_BATTERY_OPTIMIZATIONS = 2027;

	/**
	 * app 向 h5 发送 课程 id 事件
	 */
	int EVENT_GKID_IN_CLASS = 2028;

	/**
	 * app 向 h5 展示预加载 h5 h5 预加载 通知app完成加载事件
	 */
	int SHOW_PRE_LOAD_H5 = 2029;
	/**
	 * Paired with SHOW_PRE_LOAD_H5. The comment above it describes both codes.
	 */
	int FINISH_PRE_LOAD_H5 = 2030;
	/**
	 * 任意 h5 通知 app 结束本节课事件
	 */
	int EVENT_EXIT_ADULT_CLASS = 2031;

	/**
	 * 我的课程页面finish 结束教室的时候不刷新列表的数据
	 */
	int EVENT_EXIT_CLASS_FINISH_COURSE_DETAIL = 2032;

	/**
	 * 通知 h5 刷新数据
	 */
	int H5_NOTI_APP_TO_REFRESH_DATA = 2033;

}
