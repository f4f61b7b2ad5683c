package com.gardenor.international.bean;

import java.io.Serializable;

/**
 * 立即预约上课需要的数据信息
 * 
 */
public class OrderClassNeedDataBean implements Serializable {
	/**
	 * A fixed serialVersionUID keeps older serialized instances readable after compatible field
	 * changes. Changing this value makes them unreadable.
	 */
	private static final long serialVersionUID = -2311507150367964007L;
	public String mTeaId;// 教师id
	public String mTeaName;// 教师姓名
	public String mTeaType;// 教师类型
	public String mTeaTypeValue;// 教师展示值
	public String mTimeId;// 选定时间id
	public String mDate;// 选定日期
	public String mCourseId;// 课程id
	public String mTeaPic; // 教师头像URL
}
