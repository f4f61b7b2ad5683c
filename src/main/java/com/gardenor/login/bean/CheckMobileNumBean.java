/*
 * Holds a mobile check result: success flag, code, message and user id.
 */
package com.gardenor.login.bean;

/**
 * 校验手机号码
 * 
 * 
 */
public class CheckMobileNumBean {

	public boolean isSuccess;

	public int code;

	public String remindMsg;

	public String userId;
}
