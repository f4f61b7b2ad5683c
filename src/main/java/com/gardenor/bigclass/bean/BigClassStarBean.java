/*
 * Holds a star count read from the "num" field of a JSON response; a missing or non-numeric field
 * leaves 0.
 */
package com.gardenor.bigclass.bean;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 大班课星星数量
 */
public class BigClassStarBean implements ResParser {
	public int starNum;

	@Override
	public void parseRes(JSONObject res) throws JSONException {
		starNum = res.optInt("num");
	}

}
