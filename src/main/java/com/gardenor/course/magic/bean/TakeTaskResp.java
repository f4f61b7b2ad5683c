/*
 * Holds the reward-claim result: the credit granted and a reminder message.
 */
package com.gardenor.course.magic.bean;

public class TakeTaskResp {

	public int credit;
	public String remindMsg;
}
