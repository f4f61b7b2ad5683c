/*
 * Carries one CDN entry (controller, H5 source, name, host) read by parseRes. optString without
 * fallbacks leaves each missing key as an empty string.
 */
package com.gardenor.appstub.openclass.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class H5Cdn implements Serializable,ResParser{
	public String controller;
	public String courseH5Source;
	public String name;
	public String host;

	@Override
	public void parseRes(JSONObject who) throws JSONException {
		controller = who.optString("controller");
		courseH5Source = who.optString("courseH5Source");
		name = who.optString("name");
		host = who.optString("host");
	}
}
