/*
 * Reads the talk_token string from a reply into talkToken. getString throws JSONException when the
 * key is absent, which fails the parse.
 */
package com.gardenor.international.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 刷新校验
 * 
 */
public class RefreshTokenBean implements ResParser, Serializable {
	public String talkToken;

	@Override
	public void parseRes(JSONObject res) throws JSONException {
		talkToken = res.getString("talk_token");
	}

}
