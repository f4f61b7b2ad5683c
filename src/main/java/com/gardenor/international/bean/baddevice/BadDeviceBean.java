/*
 * Parses the "detail" object of a response into DetailBean with fastjson and copies its fields
 * into the "badevice_sp_name" preference file, so they outlive this object. The nested "content"
 * object becomes a ContentBean, and its "list" array becomes ListBean items, with the raw array
 * also stored as a JSON string. Each fragment is first read with org.json, then turned back into a
 * string for fastjson, whose JSONField names map the snake_case keys onto the fields.
 */
package com.gardenor.international.bean.baddevice;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.common.utils.SpUtil;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class BadDeviceBean implements ResParser, Serializable {

    private static final long serialVersionUID = 6177059904958605117L;

    @Override
    public void parseRes(JSONObject resObject) throws JSONException {
        // Without "detail" nothing is parsed or written, so the preference values from an earlier
        // parse stay in place.
        JSONObject object = resObject.optJSONObject("detail");
        if (object != null) {
            detail = JSON.parseObject(object.toString(), DetailBean.class);
            SpUtil.putInt("badevice_sp_name", "popTime", detail.popTime);
            SpUtil.putInt("badevice_sp_name", "popNum", detail.popNum);
            SpUtil.putInt("badevice_sp_name", "isBadDevice", detail.isBadDevice);
            SpUtil.putString("badevice_sp_name", "tips", detail.tips);
            SpUtil.putString("badevice_sp_name", "select_tool_tips", detail.selectToolTips);
            JSONObject contentObject = object.optJSONObject("content");
            if (contentObject != null) {
                // Replaces the content that fastjson already built inside detail with a fresh
                // parse of the same fragment.
                detail.content = JSON.parseObject(contentObject.toString(), ContentBean.class);
                JSONArray jsonArray = contentObject.optJSONArray("list");
                // An absent or empty array leaves the stored "list" string untouched, so an older
                // list can remain in preferences.
                if (jsonArray != null && jsonArray.length() > 0) {
                    detail.content.list = JSON.parseArray(jsonArray.toString(), ListBean.class);
                    SpUtil.putString("badevice_sp_name", "list", jsonArray.toString());
                }
                // These writes run whenever "content" exists, even if its title keys are missing,
                // so the stored strings are overwritten with whatever fastjson produced.
                SpUtil.putString("badevice_sp_name", "title", detail.content.title);
                SpUtil.putString("badevice_sp_name", "sub_title", detail.content.subTitle);
            }
        }
    }

    public String remindMsg;

    public DetailBean detail;


    public static class ContentBean implements Serializable {
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "sub_title")
        public String subTitle;
        @JSONField(name = "list")
        public List<ListBean> list;


    }

    public static class DetailBean implements Serializable {
        @JSONField(name = "pop_time")
        public int popTime;
        @JSONField(name = "pop_num")
        public int popNum;
        @JSONField(name = "isBadDevice")
        public int isBadDevice;
        @JSONField(name = "tips")
        public String tips;
        @JSONField(name = "content")
        public ContentBean content;
        @JSONField(name = "select_tool_tips")
        public String selectToolTips;

    }

    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 2238159045461521520L;
        @JSONField(name = "icon")
        public String icon;
        @JSONField(name = "desc")
        public String desc;
        @JSONField(name = "teach_type")
        public String teachType;
        @JSONField(name = "recommend")
        public String recommend;
    }
}
