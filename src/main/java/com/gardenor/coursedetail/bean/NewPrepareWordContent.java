/*
 * Serializable holder for one word entry in the pre-class preview workbook, with the four strings
 * yinb, cix, explain and yinj. They are filled either all at once through the four-argument
 * constructor, or one by one through the setters after the no-argument constructor.
 */
package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * 
 * Discription: 课前预习练习册单词内容bean
 */
public class NewPrepareWordContent implements Serializable {

	/**
	 * The fixed serialVersionUID lets serialized instances stay readable after the class changes,
	 * as long as the fields remain compatible.
	 */
	private static final long serialVersionUID = 6765712096720231615L;
	/** 国际音标 */
	private String yinb;
	/** 词性 */
	private String cix;
	/** 单词解释 */
	private String explain;
	/** 音节 */
	private String yinj;

	/**
	 * 构造方法
	 * @param yinb 国际音标
	 * @param cix 词性
	 * @param explain 解释
	 * @param yinj 音节
	 */
	public NewPrepareWordContent(String yinb,
			String cix,
			String explain,
			String yinj)
	{
		this.yinb = yinb;
		this.cix = cix;
		this.explain = explain;
		this.yinj = yinj;
	}
	
	/**
	 * This constructor leaves all four fields null until the setters run, so toString prints null
	 * for any field not yet set.
	 */
	public NewPrepareWordContent() {
		super();
	}

	public String getCix() {
		return cix;
	}

	public String getExplain() {
		return explain;
	}

	public String getYinb() {
		return yinb;
	}

	public String getYinj() {
		return yinj;
	}

	public void setCix(String cix) {
		this.cix = cix;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public void setYinb(String yinb) {
		this.yinb = yinb;
	}

	public void setYinj(String yinj) {
		this.yinj = yinj;
	}

	@Override
	public String toString() {
		return "NewPrepareWordContent [yinb=" + yinb + ", cix=" + cix
				+ ", explain=" + explain + ", yinj=" + yinj + "]";
	}
	
}
