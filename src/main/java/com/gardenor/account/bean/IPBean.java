/*
 * Three public string fields with no logic of their own.
 */
package com.gardenor.account.bean;

public class IPBean {
	public String cip;
	public String cid;
	public String cname;
}
