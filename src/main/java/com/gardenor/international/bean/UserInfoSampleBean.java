/*
 * Top of a serializable tree: a code string and a nested UserInfoSampleBeanRes, which is also
 * Serializable.
 */
package com.gardenor.international.bean;

import java.io.Serializable;

public class UserInfoSampleBean implements Serializable {
	private static final long serialVersionUID = -2503619623631088465L;

	public String code;
	public UserInfoSampleBeanRes UserInfoSampleBeanRes;
	
}
