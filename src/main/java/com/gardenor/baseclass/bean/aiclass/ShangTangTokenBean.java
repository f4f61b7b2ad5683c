/*
 * Response bean that holds a token string. As a ResParser it exposes parseRes, which receives the
 * JSON result object and may throw JSONException.
 */
package com.gardenor.baseclass.bean.aiclass;

import com.gardenor.basiclib.network.resp.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * <p>
 * Describe:上堂获取stoken返回数据
 * </p>
 *
 */
public class ShangTangTokenBean extends BaseBean implements ResParser {
    public String token; // 上堂的stoken

    @Override
    public void parseRes(JSONObject result) throws JSONException {

    }
}
