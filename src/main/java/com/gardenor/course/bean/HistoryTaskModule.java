/*
 * Parses the history/task module: its title and, when "data" is an object, an entry with icon,
 * link, text and to-do count.
 */
package com.gardenor.course.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史课程 (type 7) 与学习任务 (type 8) 模块
 */
public class HistoryTaskModule extends ModuleBase {
    public String scheduleName;
    public Data data;

    @Override
    public void parseRes(JSONObject res) throws JSONException {
        super.parseRes(res);
        if (res == null) {
            return;
        }
        scheduleName = res.optString("schedule_name");
        JSONObject json = res.optJSONObject("data");
        // Without a "data" object, data stays null and showRedPoint returns false.
        if (json != null) {
            data = new Data();
            data.icon = json.optString("icon", "");
            data.url = json.optString("url", "");
            data.text = json.optString("text", "");
            data.todoNum = json.optInt("todo_num");
        }
    }

    /** 学习任务有待办时显示红点 */
    public boolean showRedPoint() {
        return data != null && data.todoNum > 0;
    }

    public static class Data {
        public String icon;
        public String url;
        public String text;
        public int todoNum;
    }
}
