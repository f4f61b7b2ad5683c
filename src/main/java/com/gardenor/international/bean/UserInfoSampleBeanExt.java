/*
 * Serializable leaf of the nested user info tree: three public strings, no logic.
 */
package com.gardenor.international.bean;

import java.io.Serializable;

public class UserInfoSampleBeanExt implements Serializable {
	private static final long serialVersionUID = -6278633777029343213L;
	
	public String occup;
	public String purpose_desc;
	public String current_enlevel;
}
