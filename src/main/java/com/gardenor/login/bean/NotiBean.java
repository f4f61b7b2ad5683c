/*
 * Carries one notification. The constructor fixes the type, teacher-grade info and course info,
 * and the other data sits in public fields or is set later through accessors. Constants name the
 * display types 1 to 3, the positions 1 to 4 and several type strings. info is declared as
 * NotificationInfo, so it can hold a subclass such as the WeChat-binding one.
 */
package com.gardenor.login.bean;

import com.gardenor.basiclib.bean.AdExtendBean;

public class NotiBean {

	public static final int SHOW_TYPE_WEBVIEW = 1;
	public static final int SHOW_TYPE_TEXT = 2;
	public static final int SHOW_TYPE_IMAGE = 3;

	public static final int SHOW_POSITION_TOP = 1;
	public static final int SHOW_POSITION_BOTTOM = 2;
	public static final int SHOW_POSITION_MIDDLE = 3;
	public static final int SHOW_POSITION_FULLSCREEN = 4;

	// 广告弹框的推送方式
	public static final String TYPE_POPUP = "popup";

	public AdExtendBean noticeAdBean;

	// 消息 ID
	public String messageId;

	public static final String BBS_POSTS = "bbsPosts";

	public static final String TYPE_LIVE_ACTIVITY = "liveactivity";

	public String showUrl;

	public int showTime;

	public int position;

	public int showType;

	public String showContent;

	public String jumpUrl;

	public String title;

	public String endTime;

	public String postId;

	public static final String AT_EVENT_PUSH = "classAtMsg";

	public String classId;
	public String roomId;
	/**
	 * Defaults to 0 when no class id is set, while the string ids stay null.
	 */
	public long atEventClassId = 0;

	public String arg1;

	public String isPreview;
	public String isSale;

    // lessonType 课程类型
	public int lessonType;
	public String appointId;
	// 埋点
	public String dataPoint;
	// 埋点参数
	public String usePoint;

	public static final String KEY_INFO = "info";
	// 直播状态
	public String liveState;
	public String liveBody;
	// 主播昵称
	public String liveTeacherName;
	// 主播头像
    public String liveAvatarUrl;
	public String liveChipText;
	// 直播开始时间
	public long liveStartTime;
    // 直播结束时间
	public long liveEndTime;

    // 小程序appid
	public String wxMiniAppId;
    // 小程序的路径
	public String wxMiniPagePath;

	private NotiCourseInfo notiCourseInfo;
	private NotiTeaGradeInfo notiTeaGradeInfo;
	/**
	 * type can change after construction through setType, but the two info objects are fixed by
	 * the constructor and have no setters.
	 */
	private String type;
	/**
	 * Set only through setInfo, so getInfo returns null until then; a reader that needs subclass
	 * methods must cast the result.
	 */
	private NotificationInfo info;
    public NotifyInfoItem notifyInfoItem;

	/**
	 * Stores the arguments as given and accepts null for any of them.
	 */
	public NotiBean(String type, NotiTeaGradeInfo notiTeaGradeInfo, NotiCourseInfo notiCourseInfo) {
		this.type = type;
		this.notiTeaGradeInfo = notiTeaGradeInfo;
		this.notiCourseInfo = notiCourseInfo;
	}

	public NotiCourseInfo getNotiCourseInfo() {
		return notiCourseInfo;
	}

	public NotiTeaGradeInfo getNotiTeaGradeInfo() {
		return notiTeaGradeInfo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

    public void setInfo(NotificationInfo info) {
        this.info = info;
    }

    public NotificationInfo getInfo() {
        return info;
    }
}
