/*
 * Parses a JSON response into the user's channel, a flag for receiving course messages by WeChat,
 * and three optional nested groups: WeChat contact text, mini program links and page positions.
 * Each nested object is created only when its key holds a JSON object. When the key is missing or
 * is not an object, weChat, miniInfo and position stay null, so callers must check them before
 * use. Numeric fields fall back to defaults rather than throwing.
 */
package com.gardenor.appstub.course.bean;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * TMK微信
 */
public class TMKWeChatBean implements ResParser {

    public int channel;   // 当前用户渠道，默认-1
    public int rcvCourseByWX; // 是否通过微信接收课程消息
    public WeChat weChat;
    public MiniInfo miniInfo;
    public Position position;

    public static class WeChat {
        public String tmkWxName; // 微信名
        public String tips; // 微信提示语
    }

    public static class MiniInfo {
        public String btnUrl; // 按钮url
        public String H5Url; // 普通H5页面
        public String wxMiniAppId; // 小程序id
    }

    public static class Position {
        public String reserveBtnUrl; // 预约按钮页面路径
        public String indexUrl; // 首页页面路径
        public String bottomUrl; // 底部页面路径
        public String reserveUrl; // 预约页面路径
        public String bottomImg; // 底部图片
        public String reserveBtnPageId; // 预约按钮页面ID
        public String reservePageId; // 预约页面ID
        public String bottomPageId; // 底部页面ID
        public String indexPageId; // 首页页面ID
        public String trailCoursePageId; // 试听课页面ID

    }

    @Override
    public void parseRes(final JSONObject obj) throws JSONException {
        // A missing or non-numeric channel becomes -1 and a missing rcvCourseByWX becomes 0, so
        // neither read throws on absent keys.
        channel = obj.optInt("channel", -1);
        rcvCourseByWX = obj.optInt("rcvCourseByWX", 0);

        // mObj is reused for each nested object in turn.
        JSONObject mObj = obj.optJSONObject("wechat");
        if (mObj != null) {
            weChat = new WeChat();
            weChat.tips = mObj.optString("tips", "");
            weChat.tmkWxName = mObj.optString("tmkWxName", "");
        }

        mObj = obj.optJSONObject("miniInfo");
        if (mObj != null) {
            miniInfo = new MiniInfo();
            // Unlike the WeChat strings, these use optString without a fallback, which still
            // yields an empty string for a missing key.
            miniInfo.btnUrl = mObj.optString("btnUrl");
            miniInfo.H5Url = mObj.optString("H5Url");
            miniInfo.wxMiniAppId = mObj.optString("wxMiniAppId");
        }

        mObj = obj.optJSONObject("position");
        if (mObj != null) {
            position = new Position();
            position.reserveBtnUrl = mObj.optString("reserveBtnUrl");
            position.indexUrl = mObj.optString("indexUrl");
            position.bottomUrl = mObj.optString("bottomUrl");
            position.reserveUrl = mObj.optString("reserveUrl");
            position.bottomImg = mObj.optString("bottomImg");
            position.reserveBtnPageId = mObj.optString("reserveBtnPageId");
            position.reservePageId = mObj.optString("reservePageId");
            position.bottomPageId = mObj.optString("bottomPageId");
            position.indexPageId = mObj.optString("indexPageId");
            position.trailCoursePageId = mObj.optString("trailCoursePageId");
        }
    }
}
