/*
 * Turns a notification JSON string into a NotiBean whose filled-in fields depend on the top-level
 * type value. parse first builds a default bean holding only the type, copies info.dataPoint when
 * an info object exists, then walks an if-else chain in which at most one branch runs. Branches
 * either set fields on that bean or build a new bean around info mapped by fastjson. Malformed
 * JSON, and a missing info object in branches that use getJSONObject, reach the caller as
 * JSONException.
 */
package notification;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.login.bean.NotiBean;
import com.gardenor.login.bean.NotiCourseInfo;
import com.gardenor.login.bean.NotiTeaGradeInfo;
import com.gardenor.login.bean.NotificationAccountBindingWeChatInfo;
import com.gardenor.login.bean.NotifyInfoItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知详细信息解析类
 */
public class NotificationParser {
    public static final String logTag = "cb.a";

    /**
     * The JSONObject constructor throws JSONException on malformed text; a missing type becomes an
     * empty string, which matches none of the branches, so the default bean is returned.
     */
    public static NotiBean parse(String notiJsonString) throws JSONException {
        JSONObject notiJsonObject = new JSONObject(notiJsonString);
        String type = notiJsonObject.optString("type", "");
        LevelLogger.logError(logTag, "type>>>>>> " + type);
        NotiBean notiBean = new NotiBean(type, null, null);
        // dataPoint is read for every type before the branch choice; the opt calls make a missing
        // info or dataPoint harmless.
        if (notiJsonObject.optJSONObject("info") != null) {
            JSONObject infoObj = notiJsonObject.optJSONObject("info");
            String dataPoint = infoObj.optString("dataPoint", "");
            notiBean.dataPoint = dataPoint;
        }
        // Branches that call getJSONObject("info") require info to be a JSON object and throw
        // JSONException otherwise; branches using optJSONObject skip their fields instead.
        if ("LearnResultRemind".equals(type)) {
            JSONObject notiInfoJsonObject = notiJsonObject.getJSONObject("info");
            String mURL = notiInfoJsonObject.optString("link");
            notiBean.arg1 = mURL;
        } else if ("webView".equals(type)) {
            JSONObject notiInfoJsonObject = notiJsonObject.getJSONObject("info");
            // A missing url or title falls back to a fixed default address or the localized
            // app_name string; title goes in the second AdExtendBean argument and url in the
            // third.
            String mURL = notiInfoJsonObject.optString("url", "https://www.learning.example");
            String mTitle = notiInfoJsonObject.optString("title", ResourceUtil.getLocalizedString("app_name"));
            notiBean.noticeAdBean = new AdExtendBean("", mTitle, mURL, "");
        } else if ("webViewDalteNix".equals(type)) {
            JSONObject notiInfoJsonObject = notiJsonObject.getJSONObject("info");
            String mURL = notiInfoJsonObject.optString("url", "https://www.learning.example");
            String mTitle = notiInfoJsonObject.optString("title", ResourceUtil.getLocalizedString("app_name"));
            // Absent book_id or unit_id default to 0 and are passed with title and url to the
            // six-argument AdExtendBean constructor.
            int bookId = notiInfoJsonObject.optInt("book_id", 0);
            int unitId = notiInfoJsonObject.optInt("unit_id", 0);
            notiBean.noticeAdBean = new AdExtendBean("", mTitle, mURL, "", bookId, unitId);
        } else if ("msg_picture_book".equals(type)) {
            JSONObject notiInfoJsonObject = notiJsonObject.getJSONObject("info");
            int bookId = notiInfoJsonObject.optInt("book_id", 0);
            int unitId = notiInfoJsonObject.optInt("unit_id", 0);
            notiBean.noticeAdBean = new AdExtendBean("", "", "", "", bookId, unitId);
        } else if ("teaGrade".equals(type)) {
            JSONObject notiInfoJsonObject = notiJsonObject.getJSONObject("info");
            // info is re-serialized and mapped by fastjson onto NotiTeaGradeInfo; the result
            // replaces the default bean as its second constructor argument.
            NotiTeaGradeInfo notiTeaGradeInfo = JSON.parseObject(notiInfoJsonObject.toString(), NotiTeaGradeInfo.class);
            notiBean = new NotiBean(type, notiTeaGradeInfo, null);
        } else if ("appointTip30".equals(type)) {
            JSONObject notiInfoJsonObject = notiJsonObject.getJSONObject("info");
            // Same fastjson mapping, but into NotiCourseInfo, which goes in the third NotiBean
            // constructor argument.
            NotiCourseInfo notiCourseInfo = JSON.parseObject(notiInfoJsonObject.toString(), NotiCourseInfo.class);
            notiBean = new NotiBean(type, null, notiCourseInfo);
        } else if ("cn_preview_class_remind".equals(type) ||
                "sync_coach_class_remind".equals(type)) {
            // Both types share this branch and produce the same kind of course-info bean as
            // appointTip30.
            JSONObject notiInfoJsonObject = notiJsonObject.getJSONObject("info");
            NotiCourseInfo notiCourseInfo = JSON.parseObject(notiInfoJsonObject.toString(), NotiCourseInfo.class);
            notiBean = new NotiBean(type, null, notiCourseInfo);
        } else if ("openClass".equals(type)) {
            // Unlike the fastjson branches, only teaID, slot and expid are copied here, each
            // defaulting to an empty string when absent.
            NotiCourseInfo notiCourseInfo = new NotiCourseInfo();
            JSONObject notiJson = notiJsonObject.getJSONObject("info");
            notiCourseInfo.teaID = notiJson.optString("teaID", "");
            notiCourseInfo.slot = notiJson.optString("slot", "");
            notiCourseInfo.expid = notiJson.optString("expid", "");
            notiBean = new NotiBean(type, null, notiCourseInfo);
        } else if (TextUtils.equals("bbsPosts", type)) {
            JSONObject infoObj = notiJsonObject.optJSONObject("info");
            notiBean = new NotiBean(type, null, null);
            if (infoObj != null) {
                // The JSON key is postsId while the field is postId; without info the field is
                // left unset.
                notiBean.postId = infoObj.optString("postsId", "");
            }
        } else if ("classAtMsg".equals(type)) {
            // 活动@消息
            JSONObject notiInfoJsonObject = notiJsonObject.getJSONObject("info");
            // A missing or non-numeric classId yields 0.
            long atEventClassId = notiInfoJsonObject.optLong("classId", 0);
            notiBean.atEventClassId = atEventClassId;
        } else if ("appointManage".equalsIgnoreCase(type)) {
            // 上课预约
            JSONObject notiInfoJsonObject = notiJsonObject.getJSONObject("info");
            // This type, like classStartRemind and openClassStart, is matched ignoring case, so
            // APPOINTMANAGE also lands here; every other type must match exactly.
            notiBean.appointId = notiInfoJsonObject.optString("appointId", "");
            notiBean.endTime = notiInfoJsonObject.optString("endTime", "");
            notiBean.usePoint = notiInfoJsonObject.optString("usePoint", "");
            notiBean.isSale = notiInfoJsonObject.optString("isSale", "");
            notiBean.isPreview = notiInfoJsonObject.optString("isPreview", "");
            notiBean.lessonType = ScoreUtils.parseIntOrDefault(notiInfoJsonObject.optString("lessonType", ""), -1);
        } else if ("classStartRemind".equalsIgnoreCase(type)) {
            // 上课提醒
            JSONObject infoObject = notiJsonObject.optJSONObject("info");
            if (infoObject != null) {
                notiBean.appointId = infoObject.optString("appointId", "");
                notiBean.roomId = infoObject.optString("roomId", "");
            }
        } else if ("openClassStart".equalsIgnoreCase(type)) {
            // 开课推送
            JSONObject infoObject = notiJsonObject.optJSONObject("info");
            if (infoObject != null) {
                notiBean.classId = infoObject.optString("classId", "");
            }
        } else if (TextUtils.equals(type, "lessonRemind") ||
                TextUtils.equals(type, "serviceMsg")) {
            // title is read from the top level of the payload, not from info.
            notiBean.title = notiJsonObject.optString("title", "");
            JSONObject infoObj = notiJsonObject.getJSONObject("info");
            if (infoObj != null) {
                notiBean.notifyInfoItem = new NotifyInfoItem();
                notiBean.notifyInfoItem.value = infoObj.optString("value", "");
                notiBean.notifyInfoItem.landPage = infoObj.optString("land_page", "");
                // auto_login is required: getInt throws JSONException when it is absent or not
                // convertible to an int, aborting the whole parse.
                notiBean.notifyInfoItem.autoLogin = infoObj.getInt("auto_login");
            }
        } else if (TextUtils.equals(type, "attendRemind")) {
            JSONObject infoObj = notiJsonObject.optJSONObject("info");
            if (infoObj != null) {
                notiBean.appointId = infoObj.optString("appointId", "");
            }
        } else if (TextUtils.equals(type, "gift_bag_download")) {
            JSONObject infoObj = notiJsonObject.optJSONObject("info");
            if (infoObj != null) {
                // The info object is mapped by fastjson and stored through setInfo only when a
                // non-null object comes back.
                NotificationAccountBindingWeChatInfo notificationAccountBindingWeChatInfo =
                        JSON.parseObject(infoObj.toString(), NotificationAccountBindingWeChatInfo.class);
                if (notificationAccountBindingWeChatInfo != null) {
                    notiBean.setInfo(notificationAccountBindingWeChatInfo);
                }
            }

        } else if (TextUtils.equals("teaGrading", type)) {
            JSONObject infoObj = notiJsonObject.optJSONObject("info");
            if (null != infoObj) {
                notiBean.appointId = infoObj.optString("appointId", "");
                notiBean.title = notiJsonObject.optString("title", "");
            }
        } else if ("cn_preview_appoint_entrance".equals(type)) {
            JSONObject notiInfoJsonObject = notiJsonObject.getJSONObject("info");
            String mURL = notiInfoJsonObject.optString("url", "https://www.learning.example");
            String mTitle = notiInfoJsonObject.optString("title", ResourceUtil.getLocalizedString("app_name"));
            notiBean.noticeAdBean = new AdExtendBean("", mTitle, mURL, "");
        } else if ("gradingTest".equals(type)) { //评测课程
            JSONObject notiInfoJsonObject = notiJsonObject.getJSONObject("info");
            // A missing url gives an empty string here, with no default address as in the webView
            // branches.
            notiBean.arg1 = notiInfoJsonObject.optString("url", "");
        } else if ("classReminder30".equals(type)) {
            JSONObject notiInfoJsonObject = notiJsonObject.getJSONObject("info");
            NotiCourseInfo notiCourseInfo = JSON.parseObject(notiInfoJsonObject.toString(), NotiCourseInfo.class);
            notiBean = new NotiBean(type, null, notiCourseInfo);
        } else if ("liveactivity".equals(type)) {
            JSONObject infoObject = notiJsonObject.optJSONObject("info");
            notiBean.title = notiJsonObject.optString("title", "");
            if (infoObject != null) {
                // appointId falls back to an appointed key when appointId is absent.
                notiBean.appointId = infoObject.optString("appointId", infoObject.optString("appointed", ""));
                // startTime and endTime are multiplied by 1000, so 90 becomes 90000; absent values
                // stay 0.
                notiBean.liveStartTime = infoObject.optLong("startTime", 0L) * 1000L;
                notiBean.liveEndTime = infoObject.optLong("endTime", 0L) * 1000L;
                notiBean.liveState = infoObject.optString("state", "");
                notiBean.liveChipText = infoObject.optString("chipText", notiJsonObject.optString("chipText", ""));
                // Text fields look in info first, then at the top level: liveBody tries info.text,
                // then top-level text, then top-level body, ending at an empty string.
                notiBean.liveBody = infoObject.optString("text", notiJsonObject.optString("text", notiJsonObject.optString("body", "")));
                notiBean.liveTeacherName = infoObject.optString("teaNickname", notiJsonObject.optString("teaNickname", ""));
                notiBean.liveAvatarUrl = infoObject.optString("imageUrl", notiJsonObject.optString("imageUrl",
                        notiJsonObject.optString("notice_image_url", "")));
            } else {
                // Without info, only title, body text and avatar URL are taken, all from top-level
                // keys.
                notiBean.title = notiJsonObject.optString("title", "");
                notiBean.liveBody = notiJsonObject.optString("text", notiJsonObject.optString("body", ""));
                notiBean.liveAvatarUrl = notiJsonObject.optString("imageUrl", notiJsonObject.optString("notice_image_url", ""));
            }
        } else if ("openWxMiniProgram".equals(type)) {
            final JSONObject infoObj = notiJsonObject.getJSONObject("info");
            if (infoObj != null) {
                // optString without a default yields an empty string for a missing key.
                notiBean.wxMiniAppId = infoObj.optString("wxMiniAppId");
                notiBean.wxMiniPagePath = infoObj.optString("wxMiniPagePath");
            }
        } else if (TextUtils.equals("popup", type)) {
            final JSONObject infoObj = notiJsonObject.getJSONObject("info");
            String content = infoObj.optString("content");
            // info.content is a string that itself holds JSON, so it is parsed a second time;
            // content that is not JSON object text makes this constructor throw JSONException.
            JSONObject popupInfoObj = new JSONObject(content);
            // show_type and position default to 0 when absent; show_title fills the shared title
            // field.
            notiBean.showType = popupInfoObj.optInt("show_type");
            notiBean.jumpUrl = popupInfoObj.optString("jump_url", "");
            notiBean.showUrl = popupInfoObj.optString("show_url", "");
            notiBean.title = popupInfoObj.optString("show_title", "");
            notiBean.showContent = popupInfoObj.optString("show_content", "");
            notiBean.position = popupInfoObj.optInt("position");
            notiBean.messageId = popupInfoObj.optString("message_id", "");
            notiBean.showTime = popupInfoObj.optInt("show_time", 0);
        }
        // The result is never null: either the default bean, possibly with fields set, or the
        // replacement built in a branch.
        return notiBean;
    }
}
