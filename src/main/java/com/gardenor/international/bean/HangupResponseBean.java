/*
 * Socket reply to a hang-up request, carrying only a response code.
 */
package com.gardenor.international.bean;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

/**
 * 挂断
 * 
 */
public class HangupResponseBean extends BaseSocketBean {
	public int rspCode;
}
