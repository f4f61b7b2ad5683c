/*
 * Holds two sentence pairs, each with a CN and an EN form, plus a position that the constructor
 * leaves at 0.
 */
package com.gardenor.international.bean;

/**
 * 常用语句
 * 
 */
public class CommonSentenceBean {
	public String firstCN, firstEN, secondCN, secondEN;

	public int position;

	public CommonSentenceBean(String firstCN, String firstEN, String secondCN, String secondEN) {
		this.firstCN = firstCN;
		this.firstEN = firstEN;
		this.secondCN = secondCN;
		this.secondEN = secondEN;
	}
}
