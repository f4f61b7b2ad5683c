/*
 * Holds one teacher entry from a search: identity, image and audio references, score, fit,
 * experience and introduction, plus the total page count of the result set. It is a plain mutable
 * bean with no validation; each getter returns exactly what the matching setter last stored, or
 * null (0 for totalPageNum) if it was never set.
 */
package com.gardenor.international.bean;

/**
 * 老师搜索
 * 
 */
public class SearchTeaBean {
	private String teaID; //老师ID
	private String teaName; //老师昵称
	private String teaImg;//老师头像
	private String teaMP3; //音频
	/**
	 * The score is kept as text, so any numeric comparison or sorting needs the caller to parse it
	 * and handle a null or non-numeric value.
	 */
	private String teaScore; //老师评分
	private String teaLevel;//适用水平
	private String teaFit;//适用人群
	private String teaExper;//授课经验
	private String teaIntroduce; //老师介绍
	private int totalPageNum; //总页数


	public String getTeaExper() {
		return teaExper;
	}

	public String getTeaFit() {
		return teaFit;
	}

	public String getTeaID() {
		return teaID;
	}

	public String getTeaImg() {
		return teaImg;
	}

	public String getTeaIntroduce() {
		return teaIntroduce;
	}
	
	public String getTeaLevel() {
		return teaLevel;
	}

	public String getTeaMP3() {
		return teaMP3;
	}

	public String getTeaName() {
		return teaName;
	}

	public String getTeaScore() {
		return teaScore;
	}

	public int getTotalPageNum() {
		return totalPageNum;
	}

	public void setTeaExper(String teaExper) {
		this.teaExper = teaExper;
	}
	
	public void setTeaFit(String teaFit) {
		this.teaFit = teaFit;
	}

	public void setTeaID(String teaID) {
		this.teaID = teaID;
	}

	public void setTeaImg(String teaImg) {
		this.teaImg = teaImg;
	}

	public void setTeaIntroduce(String teaIntroduce) {
		this.teaIntroduce = teaIntroduce;
	}
	
	public void setTeaLevel(String teaLevel) {
		this.teaLevel = teaLevel;
	}

	public void setTeaMP3(String teaMP3) {
		this.teaMP3 = teaMP3;
	}

	public void setTeaName(String teaName) {
		this.teaName = teaName;
	}

	public void setTeaScore(String teaScore) {
		this.teaScore = teaScore;
	}

	public void setTotalPageNum(int totalPageNum) {
		this.totalPageNum = totalPageNum;
	}

	/**
	 * Concatenates every field, printing a null field as the word null.
	 */
	@Override
	public String toString() {
		return "SearchTeaBean [teaID=" + teaID + ", teaName=" + teaName
				+ ", teaImg=" + teaImg + ", teaMP3=" + teaMP3 + ", teaScore="
				+ teaScore + ", teaLevel=" + teaLevel + ", teaFit=" + teaFit
				+ ", teaExper=" + teaExper + ", teaIntroduce=" + teaIntroduce
				+ ", totalPageNum=" + totalPageNum + "]";
	}
}
