/*
 * Turns a user-profile JSON response into a UserBean in two ways. The static parse builds a new
 * instance. It reads scalar fields from the nested userInfo object and converts top-level entries
 * with fastjson into the nested Module, IntroductionBean, StudyPlan, RecommendCodeBean and
 * ServiceContact holders. It also writes the mobile number through SpUtil. parseRes, the ResParser
 * entry point, refills only the scalar fields of an existing instance and adds isCourseDesc.
 * Fields that neither method sets keep their initial values.
 */
package com.gardenor.appstub.login.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class UserBean implements ResParser {
    public static final String TAG = "UserBean";

    /**
     * Key under which parse hands the mobile number to SpUtil.put; parseRes does not write it.
     */
    private static final String KEY_MOBILE = "KEY_MOBILE";
    public String id;
    public String nickName; //昵称
    public String avatar; //头像
    public String mobile; //绑定的手机号
    public String isTrail;
    public String gradeDesc; //约课等级描述
    public String levelDesc; // 级别描述
    public String levelDescNew; // 级别描述
    public String currentLevel;
    public String goal; //目标课程描述
    public String defaultTeachType; //首页默认授课类型
    public String userType;
    /**
     * Filled from the isSetAvatar key, not from a key of its own name.
     */
    public int isHavePhoto;  // 是否有头像
    public String assetCellFirst; // 我的资产模块
    public String assetCellSecond; // 我的资产模块
    public int isStuPointAbUser;
    public String isCoupon;
    public String isTopNew;
    public String couponName; //领取优惠券
    public String isCourseDesc;
    public Module onlineService; //在线客服
    public Module onlineServiceRecord;// 在线客服记录
    public String shopName;
    public String shopUrl;
    public Module myCertificate;  //我的证书
    public String totalCourse;
    public String totalCourseTime;
    public String credit;
    public String creditMissionDone;
    public String creditMissionAll;
    public Module huoDong; //活动
    public Module expression;
    public Module consultant; //顾问
    public int goalNum; // 目标课时数
    /**
     * keshinumber and keshiEndDate come from the naClassDesc and naClassEndDate keys.
     */
    public String keshinumber; //课时描述
    public String keshiEndDate; //课时到期时间
    public String stuNumber; //学号
    public String goalDesc; //目标备注
    public String pointDesc; // 点数描述
    public String pointEndDate; // 点数到期时间
    public String monthEndDate; //月课到期时间
    public Module unitTest;
    public Module dalteNix;
    public Module myInventRecord; //我的邀请记录
    public Module myAddress; //我的地址
    public String goalMonthNum; //本月目标课时数
    public int goalMonthNumDisplay; //是否显示本月目标课时数
    public Module myCityPartner;
    public Module welfareCenter; //福利中心
    public int setAddress; //是否显示领取地址
    public Module unitKnowledgeReport;
    public Module orderList; //我的订单
    public Module myMedals; //我的勋章
    public Module myMessage; //我的消息
    public List<IntroductionBean> introductions;
    public int isABTest;
    public String introductionTitle;
    public int supportH5;// 是否支持跳H5
    public Module myGift; //我的礼物
    public StudyPlan studyPlanBean;
    public ServiceContact serviceContact;
    public RecommendCodeBean recommendCodeBean;
    /**
     * inventEntryUrl, inventEntryText, inventEntryType and showInventEntry are set by neither
     * parse nor parseRes, so after parsing they keep their defaults of null, 0 and false.
     */
    public String inventEntryUrl;
    public String inventEntryText;
    public int inventEntryType;
    public boolean showInventEntry = false;
    /**
     * Starts at 48, and neither parser reads a value for it.
     */
    public int levelProgress = 48;
    public String inviteText;
    public String userInviteUrl;
    public boolean isShowQrCode = false;
    /**
     * Defaults to true. Both parsers set it to true only when isShowShop is "y", and a missing key
     * falls back to "y".
     */
    public boolean showShangcheng = true;
    public boolean needCollect;
    public boolean showSkip;


    /**
     * Builds a fresh UserBean from the response. userJson must hold a userInfo object, because
     * optJSONObject returns null for a missing key and the reads that follow dereference the
     * result. Scalar fields come from userInfo, and modules come from the top level of userJson.
     */
    public static UserBean parse(JSONObject userJson) {
        JSONObject userInfoJson = userJson.optJSONObject("userInfo");
        UserBean user = new UserBean();
        user.id = userInfoJson.optString("id", "");

        user.inviteText = userInfoJson.optString("inviteText", "");
        user.userInviteUrl = userInfoJson.optString("userInviteUrl", "");
        // Only the exact string "1" turns the QR code on; a missing key falls back to "0", which
        // gives false.
        user.isShowQrCode = userInfoJson.optString("isShowQrCode", "0").equals("1");
        user.nickName = userInfoJson.optString("nickName", "");
        user.currentLevel = userInfoJson.optString("currentLevel", "");
        user.mobile = userInfoJson.optString("mobile", "");
        user.defaultTeachType = userInfoJson.optString("defaultTeachType", "");
        user.isTrail = userInfoJson.optString("isTrail", "");
        user.showShangcheng = userInfoJson.optString("isShowShop", "y").equals("y");
        user.gradeDesc = userInfoJson.optString("gradeDesc", "");
        user.levelDesc = userInfoJson.optString("levelDesc", "");
        user.levelDescNew = userInfoJson.optString("levelDescNew", "");
        user.avatar = userInfoJson.optString("avatar", "");
        user.stuNumber = userInfoJson.optString("stuNumber", "");
        user.goalDesc = userInfoJson.optString("goalDesc", "");
        user.pointDesc = userInfoJson.optString("pointDesc", "");
        user.pointEndDate = userInfoJson.optString("pointEndDate", "");
        user.monthEndDate = userInfoJson.optString("monthEndDate", "");
        user.keshinumber = userInfoJson.optString("naClassDesc", "");
        user.keshiEndDate = userInfoJson.optString("naClassEndDate", "");

        user.goal = userInfoJson.optString("goal", "");
        user.goalNum = userInfoJson.optInt("goalNum", 0);
        user.totalCourse = userInfoJson.optString("totalCourse", "");
        user.totalCourseTime = userInfoJson.optString("totalCourseTime", "");
        user.credit = userInfoJson.optString("credit", "");
        user.creditMissionDone = userInfoJson.optString("creditMissionDone", "");
        user.creditMissionAll = userInfoJson.optString("creditMissionAll", "");
        // A creditMissionDone value that StringUtils.isWhitespaceString flags is replaced with
        // "0", so callers get "0" instead of that value.
        if (StringUtils.isWhitespaceString(user.creditMissionDone)) {
            user.creditMissionDone = "0";
        }

        // optInt without a fallback yields 0 for a missing or non-numeric key. The same holds for
        // isSetAvatar and isStuPointAbUser below.
        user.setAddress = userInfoJson.optInt("setAddress");
        user.isTopNew = userInfoJson.optString("isTopNew", "");
        user.isCoupon = userInfoJson.optString("isCoupon", "");
        user.couponName = userInfoJson.optString("couponName", "");
        user.userType = userInfoJson.optString("userType", "");
        user.isHavePhoto = userInfoJson.optInt("isSetAvatar");
        user.assetCellFirst = userInfoJson.optString("assetCellFirst");
        user.assetCellSecond = userInfoJson.optString("assetCellSecond");

        user.isStuPointAbUser = userInfoJson.optInt("isStuPointAbUser");
        user.goalMonthNum = userInfoJson.optString("goalMonthNum", "");
        user.goalMonthNumDisplay = userInfoJson.optInt("goalMonthNumDisplay", 0);
        user.supportH5 = userInfoJson.optInt("supportH5", 0);
        user.shopName = userInfoJson.optString("shopName");
        user.shopUrl = userInfoJson.optString("shopUrl");
        // Reads mobile a second time with optString's empty-string fallback, which matches the
        // earlier read. The value then goes to SpUtil.put under KEY_MOBILE on every parse call,
        // even when the number is empty.
        user.mobile = userInfoJson.optString("mobile");
        SpUtil.put(KEY_MOBILE, user.mobile);

        // A missing key falls back to "{}", so fastjson produces a Module with is_open 0 (isEnable
        // false) instead of null. The keys read below without that fallback can leave their field
        // null.
        user.huoDong = JSON.parseObject(userJson.optString("activity", "{}"), Module.class);
        user.expression = JSON.parseObject(userJson.optString("express", "{}"), Module.class);
        user.consultant = JSON.parseObject(userJson.optString("adviser", "{}"), Module.class);
        user.onlineService = JSON.parseObject(userJson.optString("service", "{}"), Module.class);
        user.onlineServiceRecord = JSON.parseObject(userJson.optString("service_record", "{}"), Module.class);
        // myAddress is parsed only when the key holds non-empty text; otherwise the field stays
        // null.
        String tempAddress = userJson.optString("myAddress", "");
        if (!TextUtils.isEmpty(tempAddress)) {
            user.myAddress = JSON.parseObject(tempAddress, Module.class);
        }
        // Passes null as the fallback, so a missing unit_test is not turned into an empty Module
        // the way the "{}" cases are.
        user.unitTest = JSON.parseObject(userJson.optString("unit_test", null), Module.class);
        user.dalteNix = JSON.parseObject(userJson.optString("dalteNix", "{}"), Module.class);
        user.myInventRecord = JSON.parseObject(userJson.optString("invitation_record"), Module.class);
        // When the server supplies a url, the entry is forced on. Empty text is replaced by a
        // localized string, and is_open is set to 1, so isEnable() returns true whatever is_open
        // arrived as. Without a url the parsed values stay as they are. The city-partner block
        // below follows the same rule.
        if (user.myInventRecord != null && !TextUtils.isEmpty(user.myInventRecord.url)) {
            if (TextUtils.isEmpty(user.myInventRecord.text)) {
                user.myInventRecord.text = ResourceUtil.getLocalizedString("tab_account_invitation_record");
            }
            user.myInventRecord.is_open = 1;
        }
        user.myCityPartner = JSON.parseObject(userJson.optString("city_partner"), Module.class);
        if (user.myCityPartner != null && !TextUtils.isEmpty(user.myCityPartner.url)) {
            if (TextUtils.isEmpty(user.myCityPartner.text)) {
                user.myCityPartner.text = ResourceUtil.getLocalizedString("tab_account_invitation_record");
            }
            user.myCityPartner.is_open = 1;
        }
        user.welfareCenter = JSON.parseObject(userJson.optString("welfareCenter"), Module.class);
        user.unitKnowledgeReport = JSON.parseObject(userJson.optString("unitKnowledgeReport"), Module.class);
        user.myCertificate = JSON.parseObject(userJson.optString("myCertificate"), Module.class);
        user.serviceContact = JSON.parseObject(userJson.optString("serviceContact"), ServiceContact.class);
        user.orderList = JSON.parseObject(userJson.optString("orderList"), Module.class);
        user.myMedals = JSON.parseObject(userJson.optString("myMedals"), Module.class);
        user.myMessage = JSON.parseObject(userJson.optString("myMessage"), Module.class);
        user.myGift = JSON.parseObject(userJson.optString("myGift"), Module.class);
        // introductions is created only when transIntroduction is present, so otherwise it stays
        // null. A missing list gives listSize 0 and an empty list. For a list of three objects,
        // three IntroductionBeans are appended in array order.
        JSONObject introductionsJson = userJson.optJSONObject("transIntroduction");
        if (introductionsJson != null) {
            if (user.introductions == null) {
                user.introductions = new ArrayList<>();
            }
            user.isABTest = introductionsJson.optInt("isABTest");
            user.introductionTitle = introductionsJson.optString("title");
            JSONArray introductionsList = introductionsJson.optJSONArray("list");
            int listSize = (introductionsList == null) ? 0 : introductionsList.length();
            for (int i = 0; i < listSize; i++) {
                IntroductionBean introductionsBean = new IntroductionBean();
                JSONObject listBeanJson = introductionsList.optJSONObject(i);
                introductionsBean.iconId = listBeanJson.optString("iconId");
                introductionsBean.iconPhone = listBeanJson.optString("iconPhone");
                introductionsBean.iconPad = listBeanJson.optString("iconPad");
                introductionsBean.url = listBeanJson.optString("url");
                introductionsBean.text = listBeanJson.optString("text");
                user.introductions.add(introductionsBean);
            }
        }

        // studyPlanBean, and recommendCodeBean below, are set only when their objects exist;
        // otherwise they stay null.
        JSONObject studyPlanJson = userJson.optJSONObject("studyPlan");
        if (studyPlanJson != null) {
            StudyPlan studyPlan = new StudyPlan();
            studyPlan.isOpen = studyPlanJson.optInt("is_open");
            studyPlan.text = studyPlanJson.optString("text");
            studyPlan.status = studyPlanJson.optInt("status");
            user.studyPlanBean = studyPlan;
        }

        JSONObject recommendCodeJson = userJson.optJSONObject("recommend_code");
        if (recommendCodeJson != null) {
            RecommendCodeBean recommendCodeBean = new RecommendCodeBean();
            recommendCodeBean.url = recommendCodeJson.optString("url");
            recommendCodeBean.text = recommendCodeJson.optString("text");
            user.recommendCodeBean = recommendCodeBean;
        }
        // Both flags default to false when the key is missing.
        user.needCollect = userJson.optBoolean("need_collect", false);
        user.showSkip = userJson.optBoolean("show_skip", false);
        return user;
    }

    /**
     * Refills this instance from the same response shape. getJSONObject throws JSONException when
     * userInfo is missing or is not an object, and that exception passes to the caller. Unlike
     * parse, it reads isCourseDesc from the top level. It skips the modules, introductions, study
     * plan, recommend code, shopName, shopUrl, supportH5, need_collect, show_skip and the SpUtil
     * write, so those fields keep whatever they held before.
     */
    @Override
    public void parseRes(JSONObject userJson) throws JSONException {
        JSONObject userInfoJson = userJson.getJSONObject("userInfo");
        isCourseDesc = userJson.optString("isCourseDesc", "");
        id = userInfoJson.optString("id", "");

        inviteText = userInfoJson.optString("inviteText", "");
        userInviteUrl = userInfoJson.optString("userInviteUrl", "");
        isShowQrCode = userInfoJson.optString("isShowQrCode", "0").equals("1");
        nickName = userInfoJson.optString("nickName", "");
        currentLevel = userInfoJson.optString("currentLevel", "");
        mobile = userInfoJson.optString("mobile", "");
        defaultTeachType = userInfoJson.optString("defaultTeachType", "");
        isTrail = userInfoJson.optString("isTrail", "");
        showShangcheng = userInfoJson.optString("isShowShop", "y").equals("y");
        gradeDesc = userInfoJson.optString("gradeDesc", "");
        setAddress = userInfoJson.optInt("setAddress");
        levelDesc = userInfoJson.optString("levelDesc", "");
        levelDescNew = userInfoJson.optString("levelDescNew", "");

        avatar = userInfoJson.optString("avatar", "");

        stuNumber = userInfoJson.optString("stuNumber", "");

        goalDesc = userInfoJson.optString("goalDesc", "");
        pointDesc = userInfoJson.optString("pointDesc", "");
        pointEndDate = userInfoJson.optString("pointEndDate", "");
        monthEndDate = userInfoJson.optString("monthEndDate", "");
        keshinumber = userInfoJson.optString("naClassDesc", "");
        keshiEndDate = userInfoJson.optString("naClassEndDate", "");

        goal = userInfoJson.optString("goal", "");
        goalNum = userInfoJson.optInt("goalNum", 0);

        totalCourse = userInfoJson.optString("totalCourse", "");
        totalCourseTime = userInfoJson.optString("totalCourseTime", "");
        credit = userInfoJson.optString("credit", "");
        creditMissionDone = userInfoJson.optString("creditMissionDone", "");
        creditMissionAll = userInfoJson.optString("creditMissionAll", "");
        if (StringUtils.isWhitespaceString(creditMissionDone)) {
            creditMissionDone = "0";
        }
        isTopNew = userInfoJson.optString("isTopNew", "");
        isCoupon = userInfoJson.optString("isCoupon", "");
        couponName = userInfoJson.optString("couponName", "");
        userType = userInfoJson.optString("userType", "");
        isHavePhoto = userInfoJson.optInt("isSetAvatar");
        assetCellFirst = userInfoJson.optString("assetCellFirst");
        assetCellSecond = userInfoJson.optString("assetCellSecond");
        isStuPointAbUser = userInfoJson.optInt("isStuPointAbUser");
        goalMonthNum = userInfoJson.optString("goalMonthNum", "");
        goalMonthNumDisplay = userInfoJson.optInt("goalMonthNumDisplay", 0);

        mobile = userInfoJson.optString("mobile");

    }

    public static class Module {
        @JSONField(name = "is_open")
        public int is_open;  // 1：开启
        @JSONField(name = "text")
        public String text; //文案
        @JSONField(name = "url")
        public String url;
        @JSONField(name = "is_new")
        public boolean isNew;

        /**
         * True only when is_open is exactly 1. A 0 from an empty "{}" parse, or any other number
         * such as 2, gives false.
         */
        public boolean isEnable() {
            return is_open == 1;
        }

        @NonNull
        @Override
        public String toString() {
            // For is_open 1, text "A" and url "u" this yields "enable:true text:A", a newline,
            // then " url:u". A null text or url prints as "null".
            return "enable:" + isEnable() + " text:" + text + "\n url:" + url;
        }
    }

    /**
     * parse fills one of these from each element of transIntroduction.list, and optString gives ""
     * for any missing key.
     */
    public static class IntroductionBean {
        public String iconId;
        public String iconPhone;
        public String iconPad;
        public String url;
        public String text;
    }

    /**
     * parse builds this from studyPlan, reading isOpen and status through optInt, so missing keys
     * give 0.
     */
    public static class StudyPlan {
        public int isOpen;
        public String text;
        public int status;
    }

    public static class RecommendCodeBean {
        public String url;
        public String text;
    }

    public static class ServiceContact {
        public String onlineTime;
        public String phoneNum;
        public String text;
    }

}
