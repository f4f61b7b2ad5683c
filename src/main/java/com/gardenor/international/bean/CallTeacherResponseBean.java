/*
 * Socket reply to a call-teacher request, carrying rspCode and the ids cID, stuId and teaID.
 */
package com.gardenor.international.bean;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

/**
 * 呼叫教师返回数据.
 *
 */
public class CallTeacherResponseBean extends BaseSocketBean {
	public int rspCode;
	public long cID;
	public long stuId;
	public long teaID;

}
