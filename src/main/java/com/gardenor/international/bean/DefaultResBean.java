/*
 * After the base parse, copies remindMsg into msg, or an empty string if absent. A null reply
 * leaves msg untouched.
 */
package com.gardenor.international.bean;

import com.gardenor.basiclib.network.resp.BaseBean;

import org.json.JSONObject;

public class DefaultResBean extends BaseBean {
	public String msg;

	@Override
	public void parseJson(JSONObject res) {
		super.parseJson(res);
		if (res == null) {
			return;
		}
		msg = res.optString("remindMsg", "");
	}
}
