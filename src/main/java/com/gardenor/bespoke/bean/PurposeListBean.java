/*
 * Parses one step of the booking flow's option lists (age, employment, education and the like):
 * several header strings plus a list of id/text choices, with a selection index that parsing
 * leaves untouched.
 */
package com.gardenor.bespoke.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 模块 预约流程相关 年龄，就业，学历等信息
 */

public class PurposeListBean implements ResParser, Serializable {

    public String remindMsg;
    public String title;
    public String desc;
    public String cate;
    public String style;
    public String childrenId;

    public List<ItemBean> list;

    public String name;

    /**
     * Starts at -1 and is never set by parseRes, so a fresh parse shows no selection.
     */
    public int selected = -1;

    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException {
        remindMsg = jsonObject.optString("remindMsg");
        title = jsonObject.optString("title");
        desc = jsonObject.optString("desc");
        cate = jsonObject.optString("cate");
        style = jsonObject.optString("style");
        childrenId = jsonObject.optString("childrenId");
        name = jsonObject.optString("name");

        // An absent or empty "list" leaves list null rather than empty.
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        final int length = jsonArray == null ? 0 : jsonArray.length();
        for (int i = 0; i < length; i++) {
            if (list == null) {
                list = new ArrayList<ItemBean>();
            }
            // A non-object element makes getJSONObject throw JSONException, stopping the loop.
            JSONObject json = jsonArray.getJSONObject(i);
            ItemBean item = new ItemBean();
            item.id = json.optString("id");
            // The display text comes from the "value" key, not "text".
            item.text = json.optString("value");
            list.add(item);
        }
    }

    public static class ItemBean implements Serializable {
        public String id;
        public String text;
    }


}
