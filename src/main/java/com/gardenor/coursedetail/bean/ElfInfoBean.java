/*
 * Reads the robot live-room entry from a reply. Only the first element of the list array is used,
 * and it supplies the image, the address and a display flag.
 */
package com.gardenor.coursedetail.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class ElfInfoBean implements ResParser {

    /**
     * 机器人直播间
     */
    public String elfSystemImageUrl;
    public String elfSystemUrl;
    public boolean hasElfSystem;

    @Override
    public void parseRes(JSONObject jObj) throws JSONException {
        // A null object leaves every field at its default.
        if (jObj == null) return;

        JSONArray Larray = jObj.optJSONArray("list");
        int lengt = (Larray == null) ? 0 : Larray.length();
        if (lengt > 0) {
            JSONObject lJobj = Larray.optJSONObject(0);
            String name = lJobj.optString("name");
            String type = lJobj.optString("type");
            int display = lJobj.optInt("display", 0);

            // Only a display value of 1 enables the entry, and a missing value reads as 0.
            hasElfSystem = (display == 1);
            elfSystemImageUrl = lJobj.optString("img");
            elfSystemUrl = lJobj.optString("url");

        }
    }
}
