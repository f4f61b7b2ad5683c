/*
 * Parses a response's "list" array into Notice entries, each with a type string and a last-time
 * stamp, through the ResParser contract. The three constants are type values a caller can compare
 * against Notice.type.
 */
package com.gardenor.international.bean.UserAccount;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class MessageRemindBean implements ResParser {
    /**
     * Created lazily on the first element, so it stays null when the response is null or "list" is
     * missing or empty; callers must null-check it.
     */
    public List<Notice> mList;

    public static final String MY_CONSULTANT = "online_adviser";//我的顾问
    public static final String ONLINE_SERVICE_HISTORY = "online_service";//在线服务记录
    public static final String MSG_RED_DOT = "msg_red_dot";//消息红点

    @Override
    public void parseRes(JSONObject res) throws JSONException {
        if (res == null) {
            return;
        }
        JSONArray list = res.optJSONArray("list");
        JSONObject object;
        int len = list == null ? 0 : list.length();
        for (int i = 0; i < len; i++) {
            if (mList == null) {
                mList = new ArrayList<>(len);
            }
            // getJSONObject throws JSONException if an element is not an object, which ends the
            // parse and keeps the entries added so far.
            object = list.getJSONObject(i);
            Notice notice = new Notice();
            notice.type = object.optString("type");
            // A missing "last_time" gives 0.
            notice.timeStamp = object.optLong("last_time", 0);
            mList.add(notice);
        }
    }

    public static class Notice {
        public String type;
        public long timeStamp;
    }
}
