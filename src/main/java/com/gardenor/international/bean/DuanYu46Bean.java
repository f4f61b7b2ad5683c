/*
 * Plain holder for one sentence in English and Chinese plus its mp3 URL, with the fields reached
 * only through getters and setters.
 */
package com.gardenor.international.bean;

public class DuanYu46Bean {

	private String e_sentence;// 英文语句
	private String c_sentence;// 中文语句
	private String mp3_url;
	public String getC_sentence() {
		return c_sentence;
	}
	public String getE_sentence() {
		return e_sentence;
	}
	public String getMp3_url() {
		return mp3_url;
	}
	public void setC_sentence(String c_sentence) {
		this.c_sentence = c_sentence;
	}
	public void setE_sentence(String e_sentence) {
		this.e_sentence = e_sentence;
	}
	public void setMp3_url(String mp3_url) {
		this.mp3_url = mp3_url;
	}
	/**
	 * Prints the Chinese sentence first, then the English sentence and the URL.
	 */
	@Override
	public String toString() {
		return "DuanYu46Bean [c_sentence=" + c_sentence + ", e_sentence="
				+ e_sentence + ", mp3_url=" + mp3_url + "]";
	}

}
