/*
 * Reads three lists of problem options, each entry an id and a text, plus a tip string, from a
 * response. Each list is rebuilt on every parse in the order voice, video, chat, so a missing key
 * yields an empty list rather than null.
 */
package com.gardenor.baseclass.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * @Description: 选项信息返回
 */

public class QuesOptionsRes implements ResParser{
    public List<OptionBean> video; // 视频
    public List<OptionBean> chat; // 沟通
    public List<OptionBean> voice; // 声音

    /**
     * Empty string when troubleTips is absent.
     */
    public String troubleTips;

    public static class OptionBean {
        public int id;
        public String text;
    }

    @Override
    public void parseRes(JSONObject json) throws JSONException {
        JSONArray array = json.optJSONArray("voice");

        int len = array != null ? array.length() : 0;
        // Sized to the array length; a missing array gives an empty list of capacity 0.
        voice = new ArrayList<>(len);
        if (len > 0) {
            for (int pos = 0; pos < len; pos += 1) {
                // getJSONObject throws JSONException for a slot that is not an object, which ends
                // the parse and leaves the later lists as they were.
                JSONObject opt = array.getJSONObject(pos);
                OptionBean optionBean = new OptionBean();
                // A missing id reads as 0 and missing text as an empty string.
                optionBean.id = opt.optInt("id");
                optionBean.text = opt.optString("text");
                voice.add(optionBean);
            }
        }

        array = json.optJSONArray("video");
        len = array != null ? array.length() : 0;
        video = new ArrayList<>(len);
        if (len > 0) {
            for (int pos = 0; pos < len; pos += 1) {
                JSONObject opt = array.getJSONObject(pos);
                OptionBean optionBean = new OptionBean();
                optionBean.id = opt.optInt("id");
                optionBean.text = opt.optString("text");
                video.add(optionBean);
            }
        }

        array = json.optJSONArray("chat");
        len = array != null ? array.length() : 0;
        chat = new ArrayList<>(len);
        if (len > 0) {
            for (int pos = 0; pos < len; pos += 1) {
                JSONObject opt = array.getJSONObject(pos);
                OptionBean optionBean = new OptionBean();
                optionBean.id = opt.optInt("id");
                optionBean.text = opt.optString("text");
                chat.add(optionBean);
            }
        }

        troubleTips = json.optString("troubleTips", "");
    }
}
