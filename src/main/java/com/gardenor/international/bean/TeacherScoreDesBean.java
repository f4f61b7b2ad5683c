/*
 * Four public string fields; status accepts any string, so compare it with the STATUS constants
 * using equals.
 */
package com.gardenor.international.bean;

public class TeacherScoreDesBean {
	public static final String STATUS_FLAT = "flat";
	public static final String STATUS_HIGH = "high";
	public static final String STATUS_LOW = "low";
	
	public String tag;
	public String point;
	public String status;
	public String contrast;
	
}
