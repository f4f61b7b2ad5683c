/*
 * Pairs a title with an mp3 reference; the no-argument constructor leaves both null, the
 * two-argument one sets both, and setters may change either later.
 */
package com.gardenor.international.bean;

/**
 * 音频信息
 * 
 */
public class TestCoursePrev {
	private String title;
	private String mp3;

	public TestCoursePrev() {

	}

	public TestCoursePrev(String title, String mp3) {
		this.title = title;
		this.mp3 = mp3;
	}

	public String getMp3() {
		return mp3;
	}

	public String getTitle() {
		return title;
	}

	public void setMp3(String mp3) {
		this.mp3 = mp3;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "TestCoursePrev [title=" + title + ", mp3=" + mp3 + "]";
	}
}
