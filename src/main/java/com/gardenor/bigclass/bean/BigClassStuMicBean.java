/*
 * Plain holder for a student's interactive uid and nickname, which fastjson maps from the JSON
 * keys lineUserID and lineUserName.
 */
package com.gardenor.bigclass.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class BigClassStuMicBean {
	@JSONField(name = "lineUserID")
	public long stuLongUID; // 学生互动uid
	@JSONField(name = "lineUserName")
	public String stuNickName; // 学生昵称

	public BigClassStuMicBean() {
	}

	/**
	 * The boxed uid is unboxed on assignment, so passing a null Long throws NullPointerException.
	 */
	public BigClassStuMicBean(Long stuLongUID, String stuNickName) {
		this.stuLongUID = stuLongUID;
		this.stuNickName = stuNickName;
	}

	@Override
	public String toString() {
		return "BigClassStuMicBean{" + "stuLongUID=" + stuLongUID + ", stuNickName='" + stuNickName + '\'' + '}';
	}
}
