/*
 * Parses the user-info JSON response into public fields. As it parses, it mirrors many values into
 * static GlobalParams fields and writes some of them to the "UserInfo" SpUtil store, BoolPrefUtil
 * and UserPrefs. Each call to parseRes therefore replaces app-wide state as well as this object's
 * fields. Scalar keys are read with opt* defaults, so a missing key never throws. Nested objects
 * and arrays are checked for null, and when one is absent the fields it would fill keep their
 * earlier values.
 */
package com.gardenor.basiclib.bean;

import android.text.TextUtils;

import com.igexin.sdk.Tag;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.BoolPrefUtil;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class UserSampleRep implements ResParser {

    /**
     * parseRes collapses the incoming spiritIsland value onto SHOW_SPIRIT_ISLAND or
     * DEFAULT_SHOW_SPIRIT_ISLAND.
     */
    public static final int SHOW_SPIRIT_ISLAND = 1;
    public static final int NOT_SHOW_SPIRIT_ISLAND = 0;
    public static final int DEFAULT_SHOW_SPIRIT_ISLAND = -1;

    /**
     * parseRes does not assign this field; isSucess reads it.
     */
    public int code;
    public String nickName;  // 用户组角色
    public String adviser = ""; // 学习顾问
    public String sex; // 性别
    public String newPosts;  // 新帖子数量
    public String isClassic;  // 克拉斯课程 “1”是；“0”不是
    public String isSetAvatar;  //是否设置头像
    public boolean moneyHint;  // 首页的弹窗广告
    public String hongbaoId;   // 保存的上课红包的id
    public String userType; // 用户付费类型（Month月;week周 Trail体验 other 自由延保）
    public String ssoToken;  // sso登录
    /**
     * Private fields such as this one are filled and persisted by parseRes but are not read back
     * through this class.
     */
    private String level;  // 用户级别
    public String evaluateCount; // 评论总人数
    public String showSetSelfData; // （yes 代表填写自助延保一次表,同意提交自助延保数据后产品 说不在弹出 no 重新弹出这个表）
    public String isAllowBuy; // 是否是投放的客户一次课赠送不要钱（“1” 是，“0”否）
    /**
     * Holds "y" when isSetUserIdentity is 1 and "n" otherwise; it is saved under the "ext" key.
     */
    private String UserExt;
    private String isCheck; //  判断是否再线   yes no
    private String isTrail; // 是否老试听用户（是否购买过课程）y n
    private String isBuy; // 当前是否购买课程 y表示购买了课程，n表示未购买
    public int isJumpH5; // 是否跳H5的订单页面 0不跳 1跳
    public int isJumpAutoSelfContract; // 自约老师是否跳转自助延保 1跳转 0不跳转
    public int isShowLanguageSpoken; //是否展示语言能力证书引导 1展示 0不展示
    private String isJunior; // 是否是中学生，0否 1是 2非中学
    private String trailStatus;// 是否体验   1=未联系;2=待约课;3=已约课;4=上课后联系;5=上过课无上课记录;6=上课中
    public WonderfulMoment wonderfulMoment;// 精彩瞬间
    public int supportH5; // 是否支持H5课程 0为不支持、1为支持

    public int userPoint;
    public String share_hb_pic, share_hb_link;
    public String share_hb_context;
    public String isEmploy; //是否已分配老师（yes是，no不是）
    /**
     * 售前位置，1？V ？，扩容后意义不明确了，有空改了它
     */
    public int point1v2;
    public AdExtendBean appointAdBean = null;
    public String hongBaoTipsId;// 弹窗表情图片id 1上课一次余额还有500以上3上课一次课时为0
    public String hongBaoPic; // 弹窗图片加载地址
    public String hongBaoDropTxt;// 弹窗表情文字id 1余额还有500以上2上课一次课时为03上课一次
    public String hongBaoPickTxt;// 分享文字
    public String hongBaoToClass;// 点击去体验还是去上课    （1 上课  0体验)
    public int activity; //是否有活动 0 不显示，1显示优惠
    public int reply; // 是否有新回帖，0 不显示，1显示

    public String onlineServiceUrl;

    public int isOpenClassAbTest = 0;    // 1: 使用专业版教室  0：不用专业版教室
    public String classTimeUrl;
    public int userBuyType; // 套餐类型
    public String productUrl;
    public int isSetPurpose;     // 是否设定目标  0 弹目标(课程目标) 1 不弹目标(课程目标）
    public int babyShare; // 是否分享过首节课给宝贝,0黄色标 1显示日志  2无标
    public int spiritIsland; //是否展示小岛 1显示；其他值为默认 -1
    public int roleInClassRoom; // 1:学生，2-6:角色；18:体验用户;教室用户身份；
    public int agreeUserAgreement;
    public int newClassUser;
    public Tag[] pushTags;
    public String rcvFreeCourseUrl;

    /**
     * 是否需要弹升级框。
     */
    public boolean showLevelDialog;
    // 弹框标题
    public String levelDialogTitle;
    // 弹框内容。
    public String levelDialogInfo;
    public String countryCode;
    /**
     * 是否12岁以下
     * 是否弹app星评框
     */
    public boolean isPopAppReview;
    //0美国 1非美国
    public String areaCode = "";
    /**
     * 月度用户，是否结束消耗期(设置过课程目标，没完成本月安排课程，并且本月有资格选课)
     */
    public boolean isFinishMonthConsumption;//月度用户(结束消耗期)
    //adver_code为appstudent、53和54的是水印用户则弹水印弹窗
    //(1:app端(初中)开屏录音权限弹窗 2:云教室(小学)页面停留10s弹窗)putWithDay写入
    public boolean isPopRecordAuthModal;
    //isPopRecordAuthModal字段存在且为true则不弹云教室(小学)页面停留10s弹窗
    public boolean recordAuthModal;
    //后台动态开关（1关  0开）
    public int backendSwitch;


    /**
     * These initial values apply only until parseRes overwrites them.
     */
    public boolean showCourseList = false;
    public boolean showTiyan = true;
    public boolean showGetTiyanFirst = true;// 是否领取了体验课 0领取1零元

    public boolean isTiyanAlphaUser = false;
    public String myAvatarUrl; // 我的头像
    public String payAdPic;
    public AdsInfo splashAds; // 开屏广告
    public List<AdExtendBean> purchaseHintAds; //打开购买提示框的广告位
    public String abTestTrailHomepage;//首页改版平台控制
    public int isAbTestUser;// 是否是全量版


    public boolean isSucess() {
        return code == 1;
    }

    @Override
    public void parseRes(JSONObject resBody) throws JSONException {
        abTestTrailHomepage = resBody.optString("abTestTrailHomepage");
        isEmploy = resBody.optString("isEmploy");
        isBuy = resBody.optString("isBuy"); // 当前是否购买课程 y表示购买了课程，n表示未购买
        isCheck = resBody.optString("isCheck");
        isTrail = resBody.optString("isTrail");
        userPoint = resBody.optInt("userPoint");
        // moneyHint is true only when "hongbao" is the integer 1; a missing key gives 0 and
        // therefore false.
        moneyHint = resBody.optInt("hongbao", 0) == 1 ? true : false;
        hongbaoId = resBody.optString("hongbaoId", "");
        isSetAvatar = resBody.optString("isSetAvatar", "");
        myAvatarUrl = resBody.optString("avatar", "");
        newPosts = resBody.optString("newPosts", "0");
        trailStatus = resBody.optString("trailStatus", "3");
        nickName = resBody.optString("nickName", "student");
        isJunior = resBody.optString("isJunior", "0");
        level = resBody.optString("level", "");
        userType = resBody.optString("userType", "");
        evaluateCount = resBody.optString("evaluateCount", "432552");
        showSetSelfData = resBody.optString("showSetSelfData", "n");
        // GlobalParams.channelName is set only when "ext" is present. Otherwise the earlier global
        // value stays.
        JSONObject jsonOccup = resBody.optJSONObject("ext");
        if (jsonOccup != null) {
            GlobalParams.channelName = jsonOccup.optString("occup");
        }
        int isSetUserIdentity = resBody.optInt("isSetUserIdentity", 0);
        UserExt = isSetUserIdentity == 1 ? "y" : "n";

        //预约广告位数据
        JSONObject jsonObject = resBody.optJSONObject("adReserve");
        // The ad's content is read here, after AdExtendBean.parse, from the same JSON object.
        if (jsonObject != null) {
            appointAdBean = AdExtendBean.parse(jsonObject);
            appointAdBean.content = jsonObject.optString("content", "");
        }

        JSONObject shareHB = resBody.optJSONObject("hongbao_share");
        if (shareHB != null) {
            share_hb_pic = shareHB.optString("pic", "");
            share_hb_link = shareHB.optString("url", "www.edu-site.example");
            share_hb_context = shareHB.optString("content", "");
        }

        JSONObject hongbaoTipsObj = resBody.optJSONObject("hongbao_tips");
        if (hongbaoTipsObj != null) {
            hongBaoTipsId = hongbaoTipsObj.optString("id", "");
            hongBaoPic = hongbaoTipsObj.optString("pic", "");

            // The text_drop fallback depends on the tips id: "3" picks the transfer-to-class
            // string and any other id picks the no-money string. A text_drop supplied by the
            // server always wins.
            if (TextUtils.equals(hongBaoTipsId, "3")) {
                hongBaoDropTxt = hongbaoTipsObj.optString("text_drop", ResourceUtil.getLocalizedString("basiclib_user_sample_transfer_to_class"));
            } else {
                hongBaoDropTxt = hongbaoTipsObj.optString("text_drop", ResourceUtil.getLocalizedString("basiclib_user_sample_no_money"));
            }

            hongBaoPickTxt = hongbaoTipsObj.optString("text_pick", ResourceUtil.getLocalizedString("basiclib_user_sample_share_red_envelope"));
            hongBaoToClass = hongbaoTipsObj.optString("to_class", "");
        }

        JSONArray adLaunchArr = resBody.optJSONArray("adLaunch");
        // Only the first element of adLaunch is used; any later entries are ignored.
        if (adLaunchArr != null && adLaunchArr.length() > 0) {
            // 开屏
            AdsInfo splashAdsTemp = new AdsInfo();
            JSONObject adLaunchJson = (JSONObject) adLaunchArr.get(0);
            splashAdsTemp.adID = adLaunchJson.optString("id", "");
            splashAdsTemp.title = adLaunchJson.optString("title", "");
            splashAdsTemp.link = adLaunchJson.optString("link", "");
            splashAdsTemp.pic = adLaunchJson.optString("pic", "");
            splashAdsTemp.content = adLaunchJson.optString("snsTitle", "");
            splashAdsTemp.thumbnail = adLaunchJson.optString("snsPic", "");
            // splashAds is assigned only when endTime parses. On any exception it keeps its
            // earlier value, which is null on a new object. A missing endTime uses the fixed
            // default string in the same pattern.
            try {
                splashAdsTemp.timeout = DateTimeUtils2.parseMillis(
                        adLaunchJson.optString("endTime", "2000-01-01 00:00:00"),
                        "yyyy-MM-dd HH:mm:ss");
                splashAds = splashAdsTemp;
            } catch (Exception e) {
                // 结束时间无法解析时不使用该开屏广告
            }
        }

        // purchaseHintAds is created only for a non-empty array, so it stays null when the key is
        // absent or the array is empty. Entries that AdExtendBean.parse turns into null are
        // dropped, so the list can be shorter than the array, or empty.
        JSONArray adYanxiuArr = resBody.optJSONArray("adIndex");
        if (adYanxiuArr != null) {
            if (adYanxiuArr.length() > 0) {
                purchaseHintAds = new ArrayList<>();
                for (int i = 0; i < adYanxiuArr.length(); i++) {
                    AdExtendBean adExtendBean = AdExtendBean.parse(adYanxiuArr.optJSONObject(i));
                    if (adExtendBean != null) {
                        purchaseHintAds.add(adExtendBean);
                    }
                }
            }
        }

        isClassic = resBody.optString("isClassic", "0");


        roleInClassRoom = resBody.optInt("roleInClassRoom", 0);
        isAllowBuy = resBody.optString("isAllowBuy");
        // userBuyType arrives as a string and is converted by ScoreUtils.parseIntOrDefault with 0
        // as the fallback.
        userBuyType = ScoreUtils.parseIntOrDefault(resBody.optString("userBuyType"), 0);
        // The flag is true when immediateTrail is 0 or missing; a value of 1 gives false.
        showCourseList = resBody.optInt("immediateTrail", 0) == 0;
        /** 是不是要显示体验入口， 1显示  0不显示 */
        showTiyan = resBody.optInt("immediateTrailDisplay", 1) == 1;
        isAbTestUser = resBody.optInt("abTestUserBrand", 0);
        // The flag is true when isZero is 0 or missing.
        showGetTiyanFirst = resBody.optInt("isZero", 0) == 0;

        classTimeUrl = resBody.optString("class_time_url", "");
        // Each GlobalParams assignment in this block copies a field just read, under a global name
        // that differs from the JSON key.
        GlobalParams.reportText = classTimeUrl;
        isJumpH5 = resBody.optInt("isJumpH5");
        GlobalParams.maxRetry = isJumpH5;
        isJumpAutoSelfContract = resBody.optInt("isJumpAutoSelfContract", 1);
        GlobalParams.quality = isJumpAutoSelfContract;
        isShowLanguageSpoken = resBody.optInt("isShowLanguageSpoken");
        GlobalParams.languageSpokenFlag = isShowLanguageSpoken;
        // The same "adviser" key also fills the adviser field further down.
        GlobalParams.sessionId = resBody.optString("adviser");
        // optString turns a numeric 1 into "1", so both the number and the string mark the alpha
        // user.
        isTiyanAlphaUser = "1".equals(resBody.optString("abTestUser")); //标记是否是体验阿拉法用户
        GlobalParams.isUploading = isTiyanAlphaUser;

        // When userType is missing, an empty string is stored, replacing any earlier saved value.
        SpUtil.putString("UserInfo", "userType", userType);
        JSONObject adPay = resBody.optJSONObject("adPay");  //设置头像图
        if (adPay != null) {
            String url = adPay.optString("pic", "");
            payAdPic = url;
        }
        isOpenClassAbTest = resBody.optInt("isOpenClassAbTest", 0);

        // As with userType, an absent token is saved as an empty string.
        ssoToken = resBody.optString("ssoToken", "");
        SpUtil.putString("UserInfo", "ssoToken", ssoToken);
        // 消息提示
        JSONObject messageObj = resBody.optJSONObject("messages");
        // Without a "messages" object, activity and reply keep their earlier values, which are 0
        // on a new object.
        if (messageObj != null) {
            activity = messageObj.optInt("activity", 0);
            reply = messageObj.optInt("reply", 0);
        }
        newClassUser = resBody.optInt("newClassUser");
        SpUtil.putInt("UserInfo", "newClassUser", newClassUser);
        point1v2 = resBody.optInt("point1v2", 0);
        // The avatar URL is copied into two separate globals, cookieValue and lastRoom.
        GlobalParams.cookieValue = myAvatarUrl;
        GlobalParams.userRole = nickName;
        GlobalParams.batchCount = point1v2;
        GlobalParams.lastRoom = myAvatarUrl;
        // Both flags are true only for an exact lowercase "y"; "Y", "yes" or an empty string all
        // give false.
        GlobalParams.isOnline = "y".equals(isCheck);
        GlobalParams.isLoggedIn = "y".equals(isTrail);
        GlobalParams.flagYes = isEmploy;
        GlobalParams.payState = isBuy;
        SpUtil.putString("UserInfo", "UserisTrail", isTrail);
        SpUtil.putString("UserInfo", "isJunior", isJunior);
        SpUtil.putString("UserInfo", "ext", UserExt);
        SpUtil.putString("UserInfo", "level", level);
        // The match against "Month" is case-sensitive, so "month" stores false.
        BoolPrefUtil.putBoolean("userIsMonth","Month".equals(userType));
        JSONObject levelDialog = resBody.optJSONObject("levelTest");
        // Even without "levelTest", the title and info are filled with localized defaults, and the
        // info is formatted with "Level7". Only showLevelDialog stays false.
        if (levelDialog == null) {
            showLevelDialog = false;
            levelDialogTitle =  ResourceUtil.getLocalizedString("basiclib_user_sample_level_evaluation");
            levelDialogInfo = ResourceUtil.formatString("basiclib_user_sample_test_tips", "Level7");
        } else {
            // When the object is present but lacks title or desc, that text becomes an empty
            // string.
            showLevelDialog = true;
            levelDialogTitle = levelDialog.optString("title");
            levelDialogInfo = levelDialog.optString("desc");
        }
        productUrl = resBody.optString("productUrl");
        SpUtil.putString("UserInfo", "productUrl", productUrl);

        isSetPurpose = resBody.optInt("isSetPurpose", 0);
        babyShare = resBody.optInt("babyShare", 0);
        JSONObject wonderfulMoment = resBody.optJSONObject("wonderfulMoment");
        // The local variable shadows the field, so the field must be written through this.
        if (wonderfulMoment != null) {
            this.wonderfulMoment = new WonderfulMoment();
            this.wonderfulMoment.appointId = wonderfulMoment.optString("appointId", "");
            this.wonderfulMoment.picUrl = wonderfulMoment.optString("picUrl", "");
        }
        supportH5 = resBody.optInt("supportH5", 0);
        GlobalParams.retryTimes = supportH5;
        GlobalParams.isTrialOpen = isAllowBuy;
        GlobalParams.flagBits = userBuyType;

        // The Tag array has the same length as the JSON array. Empty entries leave null slots, so
        // readers must skip nulls. For example, ["a","","b"] becomes [Tag a, null, Tag b].
        // pushTags is left unchanged when the key is absent or the array is empty.
        JSONArray push_tags = resBody.optJSONArray("push_tags");
        if (push_tags != null) {
            int len = push_tags.length();
            if (len > 0) {
                Tag[] pushTagTemp = new Tag[len];

                for (int i = 0; i < pushTagTemp.length; i++) {
                    String tag = push_tags.optString(i);
                    if (!TextUtils.isEmpty(tag)) {
                        pushTagTemp[i] = new Tag();
                        pushTagTemp[i].setName(tag);
                    }
                }

                pushTags = pushTagTemp;
            }
        }

        /* 当前级别放在SharePe 里面 */
        String now_level = resBody.optString("now_level", "0");
        // Both levels default to "0" and are saved together through UserPrefs.
        String current_level = resBody.optString("current_level", "0");
        UserPrefs.saveLevels(now_level, current_level);

        rcvFreeCourseUrl = resBody.optString("rcvFreeCourseUrl");

        agreeUserAgreement = resBody.optInt("agreeUserAgreement");
        sex = resBody.optString("sex");
        adviser = resBody.optString("adviser");
        areaCode = resBody.optString("area_code");
        // Only 1 survives; every other value maps to -1. For example, 0 (NOT_SHOW_SPIRIT_ISLAND)
        // becomes -1, and 5 becomes -1.
        int label = resBody.optInt("spiritIsland", DEFAULT_SHOW_SPIRIT_ISLAND);
        spiritIsland = (label == SHOW_SPIRIT_ISLAND ? SHOW_SPIRIT_ISLAND : DEFAULT_SHOW_SPIRIT_ISLAND);

        // These flags default to false when the keys are missing.
        isPopRecordAuthModal = resBody.optBoolean("isPopRecordAuthModal",false);
        recordAuthModal = resBody.optBoolean("recordAuthModal",false);
        onlineServiceUrl = resBody.optString("onlineServiceUrl");
        countryCode = resBody.optString("country_code");
        isPopAppReview = resBody.optBoolean("isPopAppReview",false);
        isFinishMonthConsumption =  resBody.optBoolean("isFinishMonthConsumption",false);
        // The JSON key is "backend_switch", with an underscore.
        backendSwitch = resBody.optInt("backend_switch", 0);
    }

}
