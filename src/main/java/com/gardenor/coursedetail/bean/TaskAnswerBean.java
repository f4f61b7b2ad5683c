package com.gardenor.coursedetail.bean;

/**
 * 答案Bean
 */
public class TaskAnswerBean {

	/**
	 * isDone takes one of these; new instances start at TYPE_NORMAL.
	 */
	public static final int TYPE_NORMAL = 0;   // 普通未处理状态
	public static final int TYPE_DONGING = 1;  // 准备或者已经开始做的状态
	public static final int TYPE_DONE = 2;     // 已完成的状态
	
	public String id;
	/** 总分 */
	public double total;
	/** 客户端用的，代表选项，0是A,1是B，-1代表没选择 */
	public int optionIndex = -1;
	/** 客户端用的，完成状态，取值见 TYPE_* */
	public int isDone = 0;
	/** 每个题目的分数 */
	public int[] scores;
	/** 句子的分数 */
	public int[] sentencesScores;
	/** 单词的分数 */
	public int[][] wordScores;
	/** 该题目的答案 */
	public String answer;
	public int bean;
}
