/*
 * Collects the tag lists for English levels and occupations, a per-occupation table of purposes
 * grouped by level, a status code and reminder text into one bean.
 */
package com.gardenor.international.bean;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;

public class ExtInfoBeans {
	public int code;// 状态码
	public List<ExtInfoBean> enlevelList;// 学生当时所处英语级别
	public List<ExtInfoBean> occupList;// 职业列表
	public ArrayMap<String, ArrayList<String[]>> gradeList;
	public ArrayList<LevelOccupPurposeBean> levelOccupPurposeBeanList;// 目的与职业的映射，按等级安排
	public String remindMsg;// 提示信息

	/**
	 * gradeList is not assigned here and is left out of toString, so it stays null until a caller
	 * sets the field directly.
	 */
	public ExtInfoBeans(int code, List<ExtInfoBean> enlevelList,
			List<ExtInfoBean> occupList,
			ArrayList<LevelOccupPurposeBean> levelOccupPurposeBeanList,
			String remindMsg) {
		super();
		this.code = code;
		this.enlevelList = enlevelList;
		this.occupList = occupList;
		this.levelOccupPurposeBeanList = levelOccupPurposeBeanList;
		this.remindMsg = remindMsg;
	}

	@Override
	public String toString() {
		return "ExtInfoBeans [code=" + code + ", enlevelList=" + enlevelList
				+ ", occupList=" + occupList + ", levelOccupPurposeBeanList="
				+ levelOccupPurposeBeanList + ", remindMsg=" + remindMsg + "]";
	}

}
