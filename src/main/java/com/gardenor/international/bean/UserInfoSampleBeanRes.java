/*
 * Serializable middle level: four string fields and an ext object that stays null until assigned.
 */
package com.gardenor.international.bean;

import java.io.Serializable;

public class UserInfoSampleBeanRes implements Serializable {
	private static final long serialVersionUID = 1236232510145579882L;

	public String isEmploy;
	public String isJunior;
	public String remindMsg;
	public String level;
	public UserInfoSampleBeanExt ext;
}
