package com.gardenor.course.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学习中心模块 (type 9): subType 1 opens the study centre as a web page (url, with subUrl for the
 * download guide); other values go to the download.
 */
public class PayStudyCenterModule extends ModuleBase {
    public int subType;
    public String url;
    public String subUrl;

    @Override
    public void parseRes(JSONObject res) throws JSONException {
        super.parseRes(res);
        if (res == null) {
            return;
        }
        subType = res.optInt("subType");
        url = res.optString("url");
        subUrl = res.optString("subUrl");
    }
}
