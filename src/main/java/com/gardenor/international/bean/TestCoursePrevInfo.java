/*
 * Pairs a course string with a TestCoursePrev preview; the constructor and setter store the given
 * object reference, so later changes to that preview show through this holder.
 */
package com.gardenor.international.bean;

/**
 * 体验课 课程预习
 * 
 */
public class TestCoursePrevInfo {
	private String freeTrailCourse;
	private TestCoursePrev freeTrailPrev;

	public TestCoursePrevInfo() {
	}

	public TestCoursePrevInfo(String freeTrailCourse,
			TestCoursePrev freeTrailPrev) {
		this.freeTrailCourse = freeTrailCourse;
		this.freeTrailPrev = freeTrailPrev;
	}

	public String getFreeTrailCourse() {
		return freeTrailCourse;
	}

	public TestCoursePrev getFreeTrailPrev() {
		return freeTrailPrev;
	}

	public void setFreeTrailCourse(String freeTrailCourse) {
		this.freeTrailCourse = freeTrailCourse;
	}

	public void setFreeTrailPrev(TestCoursePrev freeTrailPrev) {
		this.freeTrailPrev = freeTrailPrev;
	}

	@Override
	public String toString() {
		// Prints the nested preview through its own toString, or null when none is set.
		return "TestCoursePrevInfo [freeTrailCourse=" + freeTrailCourse
				+ ", freeTrailPrev=" + freeTrailPrev + "]";
	}

}
