/*
 * Maps one notification entry from JSON into public fields: its type, message text, button label
 * and jump target, plus an optional string map of extra parameters.
 */
package com.gardenor.course.bean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class NotifyItemBean implements ResParser {
    public int msgType;
    public String msgDesc;
    public String btnName;
    public int jumpType;
    public String jumpUrl;
    public Map<String, String> param;

    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        this.msgType = jsonObject.optInt("msg_type");         // int  消息类型
        this.msgDesc = jsonObject.optString("msg_desc");      // "string" 消息内容
        this.btnName = jsonObject.optString("btn_name");      // "string" 按钮文本内容
        this.jumpType = jsonObject.optInt("jump_type");       // int  跳转类型
        this.jumpUrl = jsonObject.optString("url");           // "string" 跳转url
        JSONObject param = jsonObject.optJSONObject("param");
        // param stays null when the key is missing or does not hold an object, while an empty
        // object gives an empty map.
        if (param == null) {
            return;
        }
        Iterator<String> iterator = param.keys();
        this.param = new HashMap<>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Values are stored through optString, so a number such as 5 is kept as the string
            // "5".
            this.param.put(key, param.optString(key));
        }
    }
}
