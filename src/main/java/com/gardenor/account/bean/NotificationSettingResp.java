/*
 * Parses two lists of notification switches, "list" into items and "noticeModList" into
 * noticeItemList, building each entry the same way. A list field stays null when its key is
 * absent. Malformed entries throw JSONException rather than being skipped.
 */
package com.gardenor.account.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 到课提醒、课程通知 处理类
 */

public class NotificationSettingResp implements ResParser {
    /**
     * 到课提醒
     */
    public List<NotificationSettingItem> items;
    /**
     * 课程通知
     */
    public List<NotificationSettingItem> noticeItemList;

    @Override
    public void parseRes(JSONObject res) throws JSONException {
        // has guards only against a missing key. getJSONArray still throws if the value is present
        // but not an array.
        if (res.has("list")) {
            JSONArray list = res.getJSONArray("list");
            items = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                // getJSONObject throws for a non-object element, so the whole parse stops and any
                // earlier list stays partly filled.
                JSONObject subInfo = list.getJSONObject(i);
                if (subInfo != null) {
                    NotificationSettingItem item = new NotificationSettingItem();
                    // status is required: a missing or non-numeric value throws and aborts
                    // parsing. type and text fall back to "".
                    item.status = subInfo.getInt("status");
                    item.text = subInfo.optString("text", "");
                    item.type = subInfo.optString("type", "");
                    items.add(item);
                }
            }
        }
        if (res.has("noticeModList")) {
            JSONArray listNoticeModList = res.getJSONArray("noticeModList");
            noticeItemList = new ArrayList<>();
            for (int i = 0; i < listNoticeModList.length(); i++) {
                JSONObject subInfo = listNoticeModList.getJSONObject(i);
                if (subInfo != null) {
                    NotificationSettingItem item = new NotificationSettingItem();
                    item.status = subInfo.getInt("status");
                    item.text = subInfo.optString("text", "");
                    item.type = subInfo.optString("type", "");
                    noticeItemList.add(item);
                }
            }
        }
    }

    public static class NotificationSettingItem {
        public String type;

        /**
         * 类型文本，如现场课1V1
         */
        public String text;

        /**
         * 开关状态 0-开 1-关
         */
        public int status;
    }


}
