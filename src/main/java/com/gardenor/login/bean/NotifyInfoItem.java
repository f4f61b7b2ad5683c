package com.gardenor.login.bean;

/**
 * The info of a lesson-remind or service-message push: a value, the page it lands on
 * (info.land_page) and whether opening it needs a signed-in user (info.auto_login).
 */
public class NotifyInfoItem {

	public String value;

	public String landPage;

	public int autoLogin;
}
