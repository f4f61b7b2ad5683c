/*
 * Holds the fields of one class booking as mutable strings plus an int page count. Besides normal
 * instances, a static shared instance is kept: getInstance creates it on first use and returns the
 * same object afterwards, while getmInfo and setmInfo read and replace it directly. Code that
 * reads the shared instance sees whatever fields the last writer set, since every field is
 * mutable.
 */
package com.gardenor.international.bean;

/**
 * 获取上课信息
 * 
 */
public class TestReserveInfo {
	// 预约ID
	private String appointId;
	// 课程ID
	private String courseID;
	// 课程链接
	private String courseUrl;
	// 老师ID
	private String teaID;
	private String courseTopId;
	// 上课结束时间
	private String courseTimeEnd;
	// 上课开始时间
	private String courseTimeStart;
	/**
	 * Kept as a String, not a boolean, so tests must compare text and allow for null.
	 */
	private String isHaveReview;
	private String isEvaluate;
	private String usePoint;
	// 课程名称
	private String courseName;
	private String courseNameExp;
	// 提示标签
	private String tag;
	// 分页数量
	private int totalPageNum;
	// 教师头像
	private String teaPic;

	// 共享实例
	private static TestReserveInfo mInfo;

	/**
	 * The first call, or the first call after setmInfo(null), builds an empty instance; every
	 * other call returns the stored one.
	 */
	public static TestReserveInfo getInstance() {
		if (mInfo == null) {
			mInfo = new TestReserveInfo();
		}

		return mInfo;
	}

	/**
	 * Unlike getInstance it never creates anything, so it returns null until getInstance or
	 * setmInfo has run.
	 */
	public static TestReserveInfo getmInfo() {
		return mInfo;
	}

	/**
	 * Replaces the shared instance for all later callers; passing null makes the next getInstance
	 * start over with an empty object.
	 */
	public static void setmInfo(TestReserveInfo mInfo) {
		TestReserveInfo.mInfo = mInfo;
	}

	public String getAppointId() {
		return appointId;
	}

	public String getCourseID() {
		return courseID;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getCourseNameExp() {
		return courseNameExp;
	}

	public String getCourseTimeEnd() {
		return courseTimeEnd;
	}

	public String getCourseTimeStart() {
		return courseTimeStart;
	}

	public String getCourseTopId() {
		return courseTopId;
	}

	public String getCourseUrl() {
		return courseUrl;
	}

	public String getIsEvaluate() {
		return isEvaluate;
	}

	public String getIsHaveReview() {
		return isHaveReview;
	}

	public String getTag() {
		return tag;
	}

	public String getTeaID() {
		return teaID;
	}

	public String getTeaPic() {
		return teaPic;
	}

	public int getTotalPageNum() {
		return totalPageNum;
	}
	public String getUsePoint() {
		return usePoint;
	}

	public void setAppointId(String appointId) {
		this.appointId = appointId;
	}

	public void setCourseID(String courseID) {
		this.courseID = courseID;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public void setCourseNameExp(String courseNameExp) {
		this.courseNameExp = courseNameExp;
	}

	public void setCourseTimeEnd(String courseTimeEnd) {
		this.courseTimeEnd = courseTimeEnd;
	}

	public void setCourseTimeStart(String courseTimeStart) {
		this.courseTimeStart = courseTimeStart;
	}

	public void setCourseTopId(String courseTopId) {
		this.courseTopId = courseTopId;
	}

	public void setCourseUrl(String courseUrl) {
		this.courseUrl = courseUrl;
	}

	public void setIsEvaluate(String isEvaluate) {
		this.isEvaluate = isEvaluate;
	}

	public void setIsHaveReview(String isHaveReview) {
		this.isHaveReview = isHaveReview;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTeaID(String teaID) {
		this.teaID = teaID;
	}

	public void setTeaPic(String teaPic) {
		this.teaPic = teaPic;
	}

	public void setTotalPageNum(int totalPageNum) {
		this.totalPageNum = totalPageNum;
	}

	public void setUsePoint(String usePoint) {
		this.usePoint = usePoint;
	}

	@Override
	public String toString() {
		return "TestReserveInfo [appointId=" + appointId + ", courseID="
				+ courseID + ", courseUrl=" + courseUrl + ", teaID="
				+ teaID + ", courseTopId=" + courseTopId + ", courseTimeEnd="
				+ courseTimeEnd + ", courseTimeStart=" + courseTimeStart
				+ ", isHaveReview=" + isHaveReview + ", isEvaluate="
				+ isEvaluate + ", courseName=" + courseName + ", courseNameExp="
				+ courseNameExp + ", tag=" + tag + ", totalPageNum="
				+ totalPageNum + "]";
	}
}
