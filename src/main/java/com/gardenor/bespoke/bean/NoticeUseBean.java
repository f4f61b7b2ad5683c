/*
 * Fills usage-notice text from the "notice_of_use" object: two string lists ("other", "plan") and
 * one "award" string.
 */
package com.gardenor.bespoke.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class NoticeUseBean implements ResParser {
	/**
	 * Initialized at declaration and only appended to, so calling parseRes twice on one instance
	 * doubles the entries.
	 */
	public List<String> other = new ArrayList<String>();
	public String award = "";
	public List<String> plan = new ArrayList<String>();

	@Override
	public void parseRes(JSONObject jsonObject) throws JSONException {

		// The code requires "notice_of_use" to be present as an object, since jo is dereferenced
		// without a check.
		JSONObject jo = jsonObject.optJSONObject("notice_of_use");
		JSONArray other = jo.optJSONArray("other");
		// An absent "other" array gives length 0, leaving the list unchanged.
		int length = other == null ? 0 : other.length();
		for (int i = 0; i < length; i++) {
			this.other.add(other.getString(i));
		}
		JSONArray plan = jo.optJSONArray("plan");
		length = plan == null ? 0 : plan.length();
		for (int i = 0; i < length; i++) {
			this.plan.add(plan.getString(i));
		}

		// Unlike the arrays, "award" is mandatory: getString throws JSONException when it is
		// missing, after both lists have already been filled.
		this.award = jo.getString("award");
	}
}
