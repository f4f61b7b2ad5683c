/*
 * Response bean holding a reminder message and a string result code; it extends BaseBean and
 * implements ResParser.
 */
package com.gardenor.basiclib.bean;

import com.gardenor.basiclib.network.resp.BaseBean;

import app.api.ResParser;
import org.json.JSONException;
import org.json.JSONObject;

public class ToastBean extends BaseBean implements ResParser{

    public String remindMsg;
    public String code;
    @Override
    public void parseRes(JSONObject resObj) throws JSONException {

    }
}
