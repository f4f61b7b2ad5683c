/*
 * Event pairing a login result code (fail 11110, success 11111) with an optional payload, which
 * stays null under the one-argument constructor.
 */
package com.gardenor.login.bean;

public class OptLoginEvent {

	public static final int EVENT_OPT_LOGIN_FAIL = 11110;

	public static final int EVENT_OPT_LOGIN_SUCCESS = 11111;

	public int cmd;

	public Object data;

	public OptLoginEvent(int cmd) {
		super();
		this.cmd = cmd;
	}

	public OptLoginEvent(int cmd, Object data) {
		super();
		this.cmd = cmd;
		this.data = data;
	}

}
