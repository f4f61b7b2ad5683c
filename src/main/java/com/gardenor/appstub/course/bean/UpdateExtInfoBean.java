package com.gardenor.appstub.course.bean;

import com.gardenor.basiclib.bean.ToastBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * Reads a user layering value and two A/B flags on top of the fields ToastBean parses. parseJson
 * and parseRes fill the same fields the same way: remindMsg, a field declared outside this class,
 * becomes an empty string when absent, and both flags default to "0".
 */
public class UpdateExtInfoBean extends ToastBean implements ResParser {

	public String userType; // 用户分层
	public String abTestUser; // 是否检测试听转化，1是0否
    public String abTestUserBrand; // 是否检测品牌转化，1是0否

	@Override
	public void parseJson(JSONObject json) {
		super.parseJson(json);
		if (json == null) {
			return;
		}

		remindMsg = json.optString("remindMsg", "");
		userType = json.optString("userType", "");
		abTestUser = json.optString("abTestUser", "0");
        abTestUserBrand = json.optString("abTestUserBrand", "0");
	}

	@Override
	public void parseRes(JSONObject json) throws JSONException {
		super.parseJson(json);
		if (json == null) {
			return;
		}

		remindMsg = json.optString("remindMsg", "");
		userType = json.optString("userType", "");
		abTestUser = json.optString("abTestUser", "0");
        abTestUserBrand = json.optString("abTestUserBrand", "0");
	}
}
