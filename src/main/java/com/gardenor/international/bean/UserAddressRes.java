/*
 * Three public string fields with no logic; unset fields stay null.
 */
package com.gardenor.international.bean;

public class UserAddressRes {
	public String userPhone;
	public String pickName;
	public String address;
}
