package com.gardenor.course.bean;

/**
 * One cost entry filled by CourseCostBean from a list item.
 */
public class CourseCostDetailBean {
	public String type;
	public int courseNum;
	public int costNum;
	public String pointUnit;
	public String classUnit;
	public String classTitle;
	public String pointTitle;
}
