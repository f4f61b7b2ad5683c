/*
 * Fills entry-display fields from a JSON object that holds a "list" array, reading only the first
 * element; a null input or a missing or empty list leaves hasElfSystem false and both URLs null.
 */
package com.gardenor.ecstudy.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class ElfInfoBean implements ResParser {

    //是否显示精灵辅导系统
    public boolean hasElfSystem;
    public String elfSystemImageUrl;
    public String elfSystemUrl;

    @Override
    public void parseRes(JSONObject juData) throws JSONException {
        if (juData == null) {
            return;
        }
        JSONArray jaList = juData.optJSONArray("list");
        int size = jaList == null ? 0 : jaList.length();
        if (size > 0) {
            // Only element 0 is read, and name and type go into locals that are never stored.
            JSONObject item = jaList.optJSONObject(0);
            String name = item.optString("name");//入口名称
            String type = item.optString("type");//入口方式
            // Only a display value of exactly 1 shows the entry; 0, any other number or a missing
            // key gives false.
            hasElfSystem = item.optInt("display", 0) == 1;//是否显示入口，1：显示
            elfSystemImageUrl = item.optString("img");
            elfSystemUrl = item.optString("url");
        }
    }
}
