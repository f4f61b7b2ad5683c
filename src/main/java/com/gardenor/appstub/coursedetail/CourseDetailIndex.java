/*
 * Defines the path strings for the course detail module's pages and services, each built by
 * appending one segment to a shared group prefix. Interface fields are implicitly static and
 * final, and each value here is a constant expression, so callers compile the joined string
 * directly into their own code and must be recompiled when a value changes.
 */
package com.gardenor.appstub.coursedetail;

public interface CourseDetailIndex {
	/**
	 * Shared first segment of every route below, so editing it moves them all; for example,
	 * ROUTE_PLAY_VIDEO becomes "/coursedetail/PlayVideo".
	 */
	String GROUP = "/coursedetail";
	// 外呼
	String ROUTE_OC_DETAIL = GROUP + "/OcDetail"; // 试听课、跟进课、围呼

	String ROUTE_ATTEND_CARD = GROUP + "/AttendCard"; // 进教室卡片
	String ROUTE_UPLOAD_HOMEWORK = GROUP + "/CapImgActivity"; // 上传作业
	String ROUTE_COURSE_DETAIL = GROUP + "/CourseDetail"; // 课程详情

	String ROUTE_PORTRAIT_VIDEO = GROUP + "/PlayPortraitVideo"; // 竖版样式视频回顾页面
	String ROUTE_PLAY_VIDEO = GROUP + "/PlayVideo"; // 视频回顾页面
	String ROUTE_MODIFY_CLASS_TIME = GROUP + "/ModifyClass"; // 调课、改时间页面

	String ROUTE_HEIMA_ACTIVITY = GROUP + "/HeiMaTestActivity";
	String ROUTE_SHARE_GROWTH_RECORD = GROUP + "/ShareGrowthRecord"; // 分享成长记录

	String ROUTE_MUPDF = GROUP + "/OpenPdf"; // 打开pdf
	String ROUTE_YuXi = GROUP + "/YuXi"; // h5页面
	String ROUTE_HYBIRD_WEB_GAMES = GROUP + "/WebGames"; // 扭蛋游戏
	String ROUTE_WONDERFUL_DETAIL = GROUP + "/WonderfulDetail"; // 精彩回看添加回看进课详情

	//   -- service
	String COURSE_DETAIL_SERVICE = GROUP + "/CourseDetailService"; // 暴露给外部的方法
	String HLL_DETAIL = GROUP + "/HLLDetailService"; // 换乐乐

	String DEVICE_DETECTION_ACTIVITY = GROUP + "/DeviceDetectionActivity"; // 设备检测页面

	//   -- activity
	String STAR_AWARD_ACTIVITY = GROUP + "/StarRewardsActivity"; // 星球奖励页面
	String GACHAPON_GAME_ACTIVITY = GROUP + "/GachaponGameActivity"; // 扭蛋机游戏
}
