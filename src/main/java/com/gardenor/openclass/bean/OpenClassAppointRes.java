/*
 * Turns an appointment list response into a reminder message, a total page count and OpenClassBean
 * entries. Each entry is filled by parseHistoryInfo from one object in openClass.list, and entries
 * that are not objects are skipped.
 */
package com.gardenor.openclass.bean;

import com.gardenor.basiclib.bean.OpenClassBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class OpenClassAppointRes implements ResParser {

    public List<OpenClassBean> list;
    public String remindMsg;
    public int totalPage;

    @Override
    public void parseRes(JSONObject resObj) throws JSONException {
        remindMsg = resObj.optString("remindMsg");

        // Created before the openClass check, so callers get an empty list rather than null when
        // openClass is absent; totalPage is then left unset.
        list = new ArrayList<>();
        JSONObject openClassObj = resObj.optJSONObject("openClass");
        if (openClassObj == null) {
            return;
        }
        totalPage = openClassObj.optInt("totalPage");
        JSONArray arr = openClassObj.optJSONArray("list");

        int len = arr != null ? arr.length() : 0;
        for (int i = 0; i < len; i++) {
            JSONObject obj = arr.optJSONObject(i);
            if (obj != null) {
                OpenClassBean bean = new OpenClassBean();
                bean.parseHistoryInfo(obj);
                list.add(bean);
            }
        }

    }
}
