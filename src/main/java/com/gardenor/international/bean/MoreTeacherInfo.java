/*
 * One page of teacher results with the total page count. list and totalPage are private behind
 * accessors, while remindMsg is public.
 */
package com.gardenor.international.bean;

import java.util.List;

import teacher.TeacherItem;

public class  MoreTeacherInfo {
	
	private List<TeacherItem> list;
	private int totalPage;
	public String remindMsg;
	
	public MoreTeacherInfo(List<TeacherItem> list, int totalPage) {
		super();
		// remindMsg starts as an empty string rather than null.
		remindMsg = "";
		this.list = list;
		this.totalPage = totalPage;
	}
	public List<TeacherItem> getList() {
		return list;
	}
	public int getTotalPage() {
		return totalPage;
	}
	public void setList(List<TeacherItem> list) {
		this.list = list;
	}
	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

}
