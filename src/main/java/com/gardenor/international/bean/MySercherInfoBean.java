/*
 * Wraps a teacher search reply: a status code, one page of SearchTeaBean results, reminder text
 * and the total page count. All fields are private, set by the constructor and changeable through
 * setters.
 */
package com.gardenor.international.bean;

import java.util.List;

public class MySercherInfoBean {
	private int code;
	private List<SearchTeaBean> serTeaBeanList;
	private String remindMsg;// 提示信息
	private int totalPage;// 总页数

	/**
	 * Stores the list reference as given, so a null list stays null and later changes to the
	 * caller's list show through here.
	 */
	public MySercherInfoBean(int code, List<SearchTeaBean> serTeaBeanList,
			String remindMsg, int totalPage) {
		super();
		this.code = code;
		this.serTeaBeanList = serTeaBeanList;
		this.remindMsg = remindMsg;
		this.totalPage = totalPage;
	}

	public int getCode() {
		return code;
	}

	public String getRemindMsg() {
		return remindMsg;
	}

	public List<SearchTeaBean> getSerTeaBeanList() {
		return serTeaBeanList;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setRemindMsg(String remindMsg) {
		this.remindMsg = remindMsg;
	}

	public void setSerTeaBeanList(List<SearchTeaBean> serTeaBeanList) {
		this.serTeaBeanList = serTeaBeanList;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	/**
	 * Prints each result through the list's own toString.
	 */
	@Override
	public String toString() {
		return "MySercherInfoBean [code=" + code + ", serTeaBeanList="
				+ serTeaBeanList + ", remindMsg=" + remindMsg + ", totalPage="
				+ totalPage + "]";
	}

}
