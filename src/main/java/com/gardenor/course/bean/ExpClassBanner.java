/*
 * Turns the home-page JSON response into public fields that callers read directly, with parseRes
 * walking the top-level keys once to build banners, help-entry blocks, banner modules, a floating
 * window and two navigation lists. Some keys are mapped by hand through org.json optString and
 * optInt calls. Others are handed to fastjson, which fills the nested static classes through their
 * JSONField names. Parsing also writes two jump configurations into GlobalParams, so each call to
 * parseRes replaces what those globals held before. List fields stay null when their source array
 * is missing or empty, so readers must null-check them.
 */
package com.gardenor.course.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class ExpClassBanner implements ResParser {
    /**
     * Filled only from banner_list; this stays null when that array is absent or has no entries.
     */
    public List<AdExtendBean> banners;
    public WxAssist wxAssist;
    public DataBlock customerService;
    public DataBlock serviceRecord;
    public HomePageTopFloatWin homepageTopFloatWin;
    public List<Navigation> adList;
    public List<Navigation> moudleAdList;
    public String title;
    /**
     * Copied as given from banner_count and never checked against the size of banners.
     */
    public int bannerCount;
    public LearningSituation learningSituation;
    public MagicEntrance mGameEntrance;
    public BannerModule topBannerList;
    public BannerModule middleBannerList;
    public BannerModule bottomBannerList;
    public FloatingWindowModule floatWindow;
    public TeaContactInfoModule teaContactInfo;

    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException {
        // wxAssist is created only when wx_assist holds an object; otherwise the field keeps its
        // earlier value, which is null on a fresh instance.
        JSONObject wx = jsonObject.optJSONObject("wx_assist");
        if (wx != null) {
            this.wxAssist = new WxAssist();
            this.wxAssist.iconUrl = wx.optString("icon_url");
            this.wxAssist.entryStatus = wx.optInt("entry_status");
        }
        // The "{}" default makes fastjson build an object with default field values when the key
        // is absent, so jumpUrl starts as an empty string and shouldHide then returns true.
        this.customerService = JSON.parseObject(jsonObject.optString("online_service", "{}"), DataBlock.class);// 解析一个JSON对象
        this.serviceRecord = JSON.parseObject(jsonObject.optString("service_record", "{}"), DataBlock.class);      // 解析一个JSON对象
        this.homepageTopFloatWin = JSON.parseObject(jsonObject.optString("homePageTopFloatWin", "{}"), HomePageTopFloatWin.class);
        // The null check covers a parse that yields no object. Whenever a block exists, its URL
        // and type are pushed into GlobalParams with the flag true, even when shouldHide would
        // report it hidden.
        if (this.customerService != null) {
            GlobalParams.jumpConfig = new GlobalParams.JumpConfig(true, this.customerService.jumpUrl, this.customerService.jumpType);
        }
        // The service record is published the same way, but into the second jump slot.
        if (this.serviceRecord != null) {
            GlobalParams.secondJumpConfig = new GlobalParams.JumpConfig(true, this.serviceRecord.jumpUrl, this.serviceRecord.jumpType);
        }
        this.title = jsonObject.optString("top_title");
        this.bannerCount = jsonObject.optInt("banner_count");
        // banners is created lazily inside the loop, so a missing or empty banner_list leaves it
        // null rather than empty.
        JSONArray arr = jsonObject.optJSONArray("banner_list");
        int size = arr == null ? 0 : arr.length();
        JSONObject model;
        for (int i = 0; i < size; i++) {
            if (this.banners == null) {
                this.banners = new ArrayList<>();
            }
            model = arr.optJSONObject(i);
            AdExtendBean bean = new AdExtendBean();
            bean.id = model.optString("id");
            bean.title = model.optString("title");
            bean.link = model.optString("link");
            // The picture is read from newPic, not from a key named pic.
            bean.pic = model.optString("newPic");
            bean.shareTitle = model.optString("snsTitle");
            bean.sharePic = model.optString("snsPic");
            // jump_type falls back to 2 when the banner omits it.
            bean.jumpType = model.optInt("jump_type", 2);
            JSONObject miniInfo = model.optJSONObject("miniInfo");
            // Mini-program fields are set only when miniInfo is present; otherwise they keep
            // whatever a new AdExtendBean starts with.
            if (miniInfo != null) {
                bean.miniAppId = miniInfo.optString("app_id", "");
                bean.miniAppPath = miniInfo.optString("h5_url", "");
            }
            this.banners.add(bean);
        }
        // 解析 学情报告
        this.learningSituation = LearningSituation.parse(jsonObject.optJSONObject("learning_situation"));
        JSONObject gameEntrance = jsonObject.optJSONObject("gameEntrance");
        if (gameEntrance != null) {
            // The object is turned back into text so that fastjson can map it onto MagicEntrance.
            this.mGameEntrance = JSON.parseObject(gameEntrance.toString(), MagicEntrance.class);
        }
        // One local is reused for each optional sub-object. Every block below is built only when
        // its key holds an object, so an absent key leaves the matching field null.
        JSONObject topBannerModel = jsonObject.optJSONObject("banner_list_top");
        if (topBannerModel != null) {
            this.topBannerList = new BannerModule();
            this.topBannerList.parseRes(topBannerModel);
        }
        topBannerModel = jsonObject.optJSONObject("banner_list_middle");
        if (topBannerModel != null) {
            this.middleBannerList = new BannerModule();
            this.middleBannerList.parseRes(topBannerModel);
        }
        topBannerModel = jsonObject.optJSONObject("banner_list_bottom");
        if (topBannerModel != null) {
            this.bottomBannerList = new BannerModule();
            this.bottomBannerList.parseRes(topBannerModel);
        }
        topBannerModel = jsonObject.optJSONObject("floating_window");
        if (topBannerModel != null) {
            this.floatWindow = new FloatingWindowModule();
            this.floatWindow.pic = topBannerModel.optString("pic");
            this.floatWindow.jumpUrl = topBannerModel.optString("jump_url");
            // switch defaults to 0 and jump_type to 2 when they are absent.
            this.floatWindow.swtich = topBannerModel.optInt("switch", 0);
            this.floatWindow.jumpType = topBannerModel.optInt("jump_type", 2);
            this.floatWindow.templateId = topBannerModel.optString("template_id", "");
            JSONObject miniInfo = topBannerModel.optJSONObject("miniInfo");
            if (miniInfo != null) {
                this.floatWindow.miniAppId = miniInfo.optString("app_id", "");
                this.floatWindow.miniAppPath = miniInfo.optString("h5_url", "");
            }

        }
        topBannerModel = jsonObject.optJSONObject("teaContactInfo");
        if (topBannerModel != null) {
            this.teaContactInfo = new TeaContactInfoModule();
            this.teaContactInfo.jumpUrl = topBannerModel.optString("jump_url");
        }

        // Both navigation lists are parsed by fastjson and capped at eight entries. For example,
        // with 11 entries subList(0, 8) keeps indexes 0 to 7 as a view backed by the parsed list.
        JSONArray arrayJson = jsonObject.optJSONArray("ad_list");
        if (arrayJson != null && arrayJson.length() > 0) {
            adList = JSON.parseArray(arrayJson.toString(), Navigation.class);
            if (adList != null && adList.size() > 8) {
                adList = adList.subList(0, 8);
            }
        }
        arrayJson = jsonObject.optJSONArray("module_ad_list");
        if (arrayJson != null && arrayJson.length() > 0) {
            moudleAdList = JSON.parseArray(arrayJson.toString(), Navigation.class);
            if (moudleAdList != null && moudleAdList.size() > 8) {
                moudleAdList = moudleAdList.subList(0, 8);
            }
        }
    }

    /**
     * Filled by fastjson from each element of ad_list or module_ad_list; the JSONField names give
     * the JSON keys.
     */
    public static class Navigation {

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "thumb_img")
        public String thumbImg;

        @JSONField(name = "ipad_thumb_img")
        public String iPadThumbImg;

        @JSONField(name = "url")
        public String url;

        @JSONField(name = "type")
        public String type;

        @JSONField(name = "video_url")
        public String videoUrl;

        @JSONField(name = "sub_title")
        public String sub_title;

        @JSONField(name = "id")
        public String id;
    }

    // =======================分割 代码块 数据模型 ==================

    /**
     * 代码块, 现在有客服块, 记录块
     */
    public static class DataBlock {
        @JSONField(name = "jump_url")
        public String jumpUrl = "";//String

        @JSONField(name = "jump_type")
        public int jumpType;
        @JSONField(name = "switch")
        public int hidden;//int

        /**
         * Returns true when switch is 0 or there is no jump URL, so a block is shown only when it
         * has both a non-zero switch and a URL.
         */
        public boolean shouldHide() {
            return hidden == 0 || TextUtils.isEmpty(jumpUrl);
        }
    }

    public static class HomePageTopFloatWin {
        @JSONField(name = "switch")
        public int switchValue;
        public String img;
        @JSONField(name = "jump_url")
        public String jumpUrl;
        public String name;
        public String type;
    }

    /**
     * 微信助手信息
     */
    public static class WxAssist {
        public String iconUrl;//string

        public int entryStatus;//int

        /**
         * Returns true unless entry_status is exactly 1 and an icon URL is present; for example,
         * status 2 with an icon still hides the assistant.
         */
        public boolean canHideAssistant() {
            return entryStatus != 1 || TextUtils.isEmpty(iconUrl);
        }
    }

    /**
     * Parses one of the banner_list_top, banner_list_middle or banner_list_bottom objects, copying
     * count and isShow as given and turning each list entry into an AdExtendBean.
     */
    public static class BannerModule {
        public int count;
        public int isShow;
        public List<AdExtendBean> banners;

        public void parseRes(JSONObject jsonObject) throws JSONException {
            this.count = jsonObject.optInt("count");
            this.isShow = jsonObject.optInt("isShow");
            JSONArray arr = jsonObject.optJSONArray("list");
            int size = arr == null ? 0 : arr.length();
            for (int i = 0; i < size; i++) {
                // The list is sized to the array and created only when the array has entries, so a
                // missing or empty list leaves banners null.
                if (this.banners == null) {
                    this.banners = new ArrayList<>(size);
                }
                JSONObject model = arr.optJSONObject(i);
                AdExtendBean bean = new AdExtendBean();
                bean.id = model.optString("id");
                bean.title = model.optString("title");
                bean.link = model.optString("link");
                bean.pic = model.optString("newPic");
                // Unlike the top-level banners, module items also read a tablet picture from
                // newPicIpad.
                bean.picPad = model.optString("newPicIpad");
                bean.shareTitle = model.optString("snsTitle");
                bean.sharePic = model.optString("snsPic");
                bean.jumpType = model.optInt("jump_type", 2);
                JSONObject miniInfo = model.optJSONObject("miniInfo");
                if (miniInfo != null) {
                    bean.miniAppId = miniInfo.optString("app_id", "");
                    bean.miniAppPath = miniInfo.optString("h5_url", "");
                }
                this.banners.add(bean);
            }
        }
    }

    public static class TeaContactInfoModule {
        public String jumpUrl;
    }

    public static class FloatingWindowModule {
        public String pic;
        public String jumpUrl;
        public int jumpType;
        public int swtich;
        public String miniAppId;
        public String miniAppPath;
        public String templateId;
    }
}
