/*
 * Parses a paged event list response and keeps per-item read flags and the latest list time in
 * shared preferences. parseRes first stores the response's lastTime. It then builds each item
 * through EventItemBean.parse, which looks up that item's read flag by id, and counts the unread
 * ones into unReadTotal. EventItemBean.save writes the flag back under the same preference name
 * and key, so it survives later parses.
 */
package com.gardenor.community.bean;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class EventListBean implements ResParser {
    /**
     * Both names are fixed when the class is initialised, using GlobalParams.lastMessage as it is
     * at that moment.
     */
    private static final String SP_NAME = "EventItemBean" + GlobalParams.lastMessage;
    private static final String SP_NAME_LIST = "EventListBean" + GlobalParams.lastMessage;

    public static final int UN_READ = 0;
    public static final int HAS_READ = 1;

    public int unReadTotal = 0;
    public int code;
    public int totalPage;
    public String remindMsg;
    public String lastTime;

    public List<EventItemBean> list;

    static String getSpName() {
        return SP_NAME;
    }

    public static void clear() {
        SpUtil.clear(SP_NAME);
    }

    public static long getLastTime() {
        // Defaults to the current time in seconds when nothing has been stored.
        return SpUtil.getLong(SP_NAME_LIST, "last_time", System.currentTimeMillis() / 1000);
    }

    public static void saveLastTime(long lastTime) {
        SpUtil.putLong(SP_NAME_LIST, "last_time", lastTime);
    }

    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException {
        remindMsg = jsonObject.optString("remindMsg", "");
        totalPage = jsonObject.optInt("totalPage");
        lastTime = jsonObject.optString("lastTime");
        // A missing or non-numeric lastTime falls back to now in seconds, so a time is saved on
        // every parse.
        long lstTme = ScoreUtils.parseLongOrDefault(lastTime, System.currentTimeMillis() / 1000);
        saveLastTime(lstTme);

        JSONArray jsonArray = jsonObject.optJSONArray("list");
        int length = jsonArray == null ? 0 : jsonArray.length();
        for(int i = 0; i < length; ++ i){
            // list stays null when the array is absent or empty, so readers of list must handle
            // null.
            if(list == null){
                list = new ArrayList<>(length);
            }
            EventItemBean item = EventItemBean.parse(jsonArray.getJSONObject(i));
            if(item.isRead == UN_READ){
                unReadTotal++;
            }
            list.add(item);
        }
    }

    public static class EventItemBean {
        public String id;
        public String title;
        public String link;
        public String pic;
        public String shareTitle;
        public String sharePic;
        public int isRead = UN_READ;


        /**
         * Reads this item's stored flag keyed by its id, returning def when none is stored.
         */
        private int get(int def){
            return SpUtil.getInt(getSpName(), id, def);
        }

        public static EventItemBean parse(JSONObject jsonObject) {
            EventItemBean bean = new EventItemBean();
            bean.id = jsonObject.optString("id");
            bean.title = jsonObject.optString("title");
            bean.link = jsonObject.optString("link");
            bean.pic = jsonObject.optString("pic");
            bean.shareTitle = jsonObject.optString("shareTitle");
            bean.sharePic = jsonObject.optString("sharePic");
            // An item that was never saved as read comes back as UN_READ and is counted in
            // unReadTotal.
            bean.isRead = bean.get(UN_READ);
            return bean;
        }

        public void save(int read) {
            SpUtil.putInt(getSpName(), id, read);
        }
    }
}
