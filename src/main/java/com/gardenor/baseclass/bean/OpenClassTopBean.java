/*
 * Parses the top section of the open class list: navigation entries and up to five banners.
 * fastjson maps navigation items onto Navigation through the JSONField names. Banners are copied
 * field by field into AdExtendBean, and each kept banner also logs a page-view event as it is
 * parsed.
 */
package com.gardenor.baseclass.bean;

import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class OpenClassTopBean implements ResParser {
    public List<AdExtendBean> banners;
    public List<Navigation> navigationList;

    @Override
    public void parseRes(JSONObject json) throws JSONException {

        // 解析公开课列表顶部数据结构
        JSONArray navs = json.optJSONArray("navigation_list");
        if (null != navs && navs.length() > 0) {
            // navigationList stays null when navigation_list is missing or empty.
            navigationList = JSON.parseArray(navs.toString(), Navigation.class);
        }

        int adLength;
        JSONArray adArray = json.optJSONArray("banner_list");
        adLength = adArray == null ? 0 : adArray.length();
        //最多五个
        int maxAds = Math.min(adLength, 5);
        for (int i = 0; i < maxAds; i++) {
            // banners is only created when banner_list has at least one slot, so callers can see
            // null.
            if (banners == null) {
                banners = new ArrayList<>();
            }

            JSONObject adObject = adArray.optJSONObject(i);
            if (null != adObject) {
                AdExtendBean ad = new AdExtendBean();
                ad.id = adObject.optString("id");
                ad.title = adObject.optString("title");
                ad.link = adObject.optString("link");
                ad.pic = adObject.optString("pic");
                ad.shareTitle = adObject.optString("snsTitle");
                ad.sharePic = adObject.optString("snsPic");

                // Logged once per kept banner on every parse; use_point reports 1 in buy mode and
                // 0 otherwise, and the banner id goes into both banner_id and bi_id.
                DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_SQUARE_ADVERTISING",
                        Pair.create("use_point", GlobalParams.isBuyMode() ? "1" : "0"),
                        Pair.create("banner_id", ad.id),
                        Pair.create("bi_id", ad.id));
                banners.add(ad);
            }
        }
    }

    /**
     * Navigation entry filled by fastjson; each field's JSONField name is the response key it
     * reads.
     */
    public static class Navigation {
        /**
         * 导航id
         */
        @JSONField(name = "id")
        public String id;

        /**
         * @Fields title : 导航标题
         */
        @JSONField(name = "title")
        public String title;

        @JSONField(name = "sub_title")
        public String sub_title;

        /**
         * @Fields type : 导航类型
         */
        @JSONField(name = "type")
        public String type;

        /**
         * @Fields url : 跳转链接
         */
        @JSONField(name = "url")
        public String url;

        /**
         * @Fields thumb_img : 缩略图url
         */
        @JSONField(name = "thumb_img")
        public String thumbImg;

        /**
         * @Fields video_url : 视频url
         */
        @JSONField(name = "video_url")
        public String videoUrl;

        @JSONField(name = "ipad_thumb_img")
        public String iPadThumbImg;

    }
}
