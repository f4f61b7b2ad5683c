/*
 * Holds the task page response: the totals and title, the weekly tasks with their credit children,
 * a monthly task, and several links and a tip message.
 */
package com.gardenor.course.magic.bean;

import java.util.List;

public class MagicTaskResp {

	public int point1v2;//1v2积分
	public String totalCredit; //总积分
	public String title; //标题
	public String date; //日期
	public List<WeekTaskBean> weekTask;
	public MonthTaskBean monthTask;
	public String shopLink;
	public String poemsLink;
	public String tipsMessage;
	
	public static class WeekTaskBean {
		public int id;
		public String name;
		public String desc;
		/**
		 * This status is a boxed Integer that may be null, and unlike the month task it has no
		 * getter to supply a default.
		 */
		public Integer status;
		public List<CreditBean> children;

		public static class CreditBean {
			public int id;
			public int credit;
			public Integer status;
		}
	}
	
	public static class MonthTaskBean {
		public int id;
		public int lessonEndNum;
		public Integer status;
		public int diffLessonNum;
		public int display;
		
		/**
		 * A missing status reads as 0, so callers can compare it without checking for null.
		 */
		public int getStatus() {
			return status == null ? 0 : status.intValue();
		}
	}
}
