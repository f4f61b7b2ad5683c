/*
 * Holds one keyword entry: its Chinese and English text, an example sentence in each language,
 * property, pron, an mp3 URL, id, course_id and a tag, all reached through getters and setters.
 */
package com.gardenor.international.bean;

public class KeyWordBean {
	/**
	 * These fields are package-private, so code in this package can read and write them without
	 * going through the accessors.
	 */
	String c_content;
	String e_content;
	String mp3_url;
	String e_sentence;
	String c_sentence;
	String property;
	String pron;
	String id;
	String course_id;
	String tag;
	/**
	 * mp3UrlPrefix is public, has no accessor, and is never combined with mp3_url anywhere in this
	 * class.
	 */
	public String mp3UrlPrefix;
	public String getC_content() {
		return c_content;
	}
	public String getC_sentence() {
		return c_sentence;
	}
	public String getCourse_id() {
		return course_id;
	}
	public String getE_content() {
		return e_content;
	}
	public String getE_sentence() {
		return e_sentence;
	}
	public String getId() {
		return id;
	}
	public String getMp3_url() {
		return mp3_url;
	}
	public String getPron() {
		return pron;
	}
	public String getProperty() {
		return property;
	}
	public String getTag() {
		return tag;
	}
	public void setC_content(String c_content) {
		this.c_content = c_content;
	}
	public void setC_sentence(String c_sentence) {
		this.c_sentence = c_sentence;
	}
	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}
	public void setE_content(String e_content) {
		this.e_content = e_content;
	}
	public void setE_sentence(String e_sentence) {
		this.e_sentence = e_sentence;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMp3_url(String mp3_url) {
		this.mp3_url = mp3_url;
	}
	public void setPron(String pron) {
		this.pron = pron;
	}
	public void setProperty(String property) {
		this.property = property;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	/**
	 * Lists every field except mp3UrlPrefix, in declaration order.
	 */
	@Override
	public String toString() {
		return "KeyWordBean [c_content=" + c_content + ", e_content="
				+ e_content + ", mp3_url=" + mp3_url + ", e_sentence="
				+ e_sentence + ", c_sentence=" + c_sentence + ", property="
				+ property + ", pron=" + pron + ", id=" + id + ", course_id="
				+ course_id + ", tag=" + tag + "]";
	}

}
