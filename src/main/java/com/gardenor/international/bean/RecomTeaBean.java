/*
 * Serializable record for one recommended teacher, with every field a string.
 * RecommendTeacherBean.parse fills most fields directly, and each field also has a getter and
 * setter.
 */
package com.gardenor.international.bean;

import java.io.Serializable;

public class RecomTeaBean implements Serializable {

	/**
	 * The accessors come before the field declarations. Both the fields and these methods are
	 * public, so either path reads the same value.
	 */
	public String getIsAC() {
		return isAC;
	}

	public String getIsCollect() {
		return isCollect;
	}

	public String getIsRecommen() {
		return isRecommen;
	}

	public String getMarkInfo() {
		return markInfo;
	}

	public String getPointType() {
		return pointType;
	}

	public String getStartLevel() {
		return startLevel;
	}

	public String getTeaId() {
		return teaId;
	}

	public String getTeaImg() {
		return teaImg;
	}

	public String getTeaName() {
		return teaName;
	}

	public String getTeaPoint() {
		return teaPoint;
	}

	public void setIsAC(String isAC) {
		this.isAC = isAC;
	}

	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}

	public void setIsRecommen(String isRecommen) {
		this.isRecommen = isRecommen;
	}

	public void setMarkInfo(String markInfo) {
		this.markInfo = markInfo;
	}

	public void setPointType(String pointType) {
		this.pointType = pointType;
	}

	public void setStartLevel(String startLevel) {
		this.startLevel = startLevel;
	}

	public void setTeaId(String teaId) {
		this.teaId = teaId;
	}

	public void setTeaImg(String teaImg) {
		this.teaImg = teaImg;
	}

	public void setTeaName(String teaName) {
		this.teaName = teaName;
	}

	public void setTeaPoint(String teaPoint) {
		this.teaPoint = teaPoint;
	}

	/**
	 * RecommendTeacherBean.parse never sets this field; it keeps the ordering mode on the list
	 * bean instead.
	 */
	public String pointType;
	public String teaId;
	public String teaName;
	public String teaPoint;
	public String startLevel;
	public String isCollect;
	public String isRecommen;
	/**
	 * Filled from the JSON key teacherPic.
	 */
	public String teaImg;
	/**
	 * Filled from the JSON key isAc, whose case differs from the field name.
	 */
	public String isAC;
	public String markInfo;

	/**
	 * Leaves out pointType and prints every other field.
	 */
	@Override
	public String toString() {
		return "RecomTeaBean [teaId=" + teaId + ", teaName=" + teaName
				+ ", teaPoint=" + teaPoint + ", startLevel=" + startLevel
				+ ", isCollect=" + isCollect + ", isRecommen=" + isRecommen
				+ ", teaImg=" + teaImg + ", isAC=" + isAC + ", markInfo="
				+ markInfo + "]";
	}

}
