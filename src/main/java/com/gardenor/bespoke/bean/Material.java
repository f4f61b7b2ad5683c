/*
 * Serializable holder for a course's id and its two names.
 */
package com.gardenor.bespoke.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class Material implements Serializable {
	public int courseId;
	public String courseName;
	public String courseNameEn;
}
