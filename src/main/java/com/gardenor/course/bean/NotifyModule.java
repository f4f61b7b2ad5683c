/*
 * Turns the module's "list" array into NotifyItemBean entries, one per array slot.
 */
package com.gardenor.course.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息通知模块 (type 1): the notices the home page's swiper shows.
 */
public class NotifyModule extends ModuleBase {
    public List<NotifyItemBean> list;

    @Override
    public void parseRes(JSONObject res) throws JSONException {
        super.parseRes(res);
        if (res == null) {
            return;
        }
        JSONArray array = res.optJSONArray("list");
        int length = array == null ? 0 : array.length();
        list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            NotifyItemBean item = new NotifyItemBean();
            // Slots that are not objects are not skipped: optJSONObject gives null, the item's
            // parseRes is handed null, and list keeps the array's length.
            item.parseRes(array.optJSONObject(i));
            list.add(item);
        }
    }
}
