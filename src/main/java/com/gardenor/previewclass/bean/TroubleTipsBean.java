/*
 * Holds one text value, read from the "troubleTips" key of a JSON object through the ResParser
 * parse hook.
 */
package com.gardenor.previewclass.bean;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 故障提示语
 *
 */
public class TroubleTipsBean implements ResParser {

	/** 故障提示语 */
	public String troubleTips;

	@Override
	public void parseRes(JSONObject jObj) throws JSONException {
		// A missing key yields an empty string rather than null.
		troubleTips = jObj.optString("troubleTips", "");
	}

}
