/*
 * Turns a JSON response into a tree of course-page cards. The root parseRes walks the "info"
 * array, picks a nested subclass for each entry by its numeric "type", stamps that type into
 * classItemId, then calls the subclass's own parseRes and collects the result in childBeans. Some
 * cards nest further: AppointInfo and AfterCourseInfo hand their payload to Course1v1Info or to
 * OpenClassBean. Parsing also writes shared static state, since Course1v1Info replaces the
 * class-wide AI extra bean on every parse and UnAppoint copies its class time URL into
 * GlobalParams.reportText.
 */
package com.gardenor.course.testcourse.bean;

import android.text.TextUtils;

import com.gardenor.basiclib.bean.AiExtraBean;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.course.bean.ZenbeZaModule;
import com.gardenor.course.bean.NotifyItemBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class ExpClassBean implements ResParser {
    public String name;
    /**
     * Holds the card's "type" value; the root parser sets it before the card parses, and
     * AppointInfo reads it to choose its payload.
     */
    public int classItemId;

    /**
     * Filled only by the root parse; stays null when "info" is missing or empty, so callers must
     * check for null before iterating.
     */
    public List<ExpClassBean> childBeans;

    /**
     * Shared by every instance: whichever Course1v1Info parsed last decides the value, and it
     * lasts until it is reset or replaced.
     */
    public static AiExtraBean mAiExtraBean;

    public static AiExtraBean getAiExtraBean() {
        return mAiExtraBean;
    }

    public static void resetAiExtraBean() {
        mAiExtraBean = null;
    }

    public static void setAiExtraBean(AiExtraBean aiExtraBean) {
        mAiExtraBean = aiExtraBean;
    }

    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException {
        // A missing "info" array gives length 0, so the loop is skipped and the bean keeps its
        // previous state.
        JSONArray info = jsonObject.optJSONArray("info");
        int length = info == null ? 0 : info.length();
        for (int i = 0; i < length; i++) {
            if (childBeans == null) {
                childBeans = new ArrayList<>();
            }
            JSONObject childJsonObj = info.optJSONObject(i);
            if (childJsonObj != null) {
                ExpClassBean childBean = null;
                int type = childJsonObj.optInt("type");
                // Overwritten by each entry, so after the loop name holds the last non-null
                // entry's name, even if that entry's type is skipped.
                name = childJsonObj.optString("name");
                // unknown types are skipped
                switch (type) {
                    case 24:
                        childBean = new NotifyBannerBean();
                        break;
                    case 1:
                        childBean = new UnAppoint();
                        break;
                    // Types 13 and 14 build the same card; AppointInfo tells them apart through
                    // classItemId.
                    case 13:
                    case 14:
                        childBean = new AppointInfo();
                        break;
                    case 15:
                        childBean = new BeforeClassNotice();
                        break;
                    // Types 17 and 21 build the same card, and only classItemId keeps the
                    // difference.
                    case 17:
                    case 21:
                        childBean = new AfterCourseInfo();
                        break;
                    case 16:
                        childBean = new EventAppoint();
                        break;
                    case 4:
                        childBean = new Level();
                        break;
                    case 5:
                        childBean = new CreateReport();
                        break;
                    case 65:
                        childBean = new VipEntrance();
                        break;
                    case 66:
                        childBean = new StudyCenterBanner();
                        break;
                    case 31:
                        childBean = new AIParadiseBean();
                        break;
                }
                if (childBean != null) {
                    // Must come before parseRes, since AppointInfo.parseRes reads classItemId to
                    // decide between the open-class and one-to-one branches.
                    childBean.classItemId = type;
                    childBean.parseRes(childJsonObj);
                    childBeans.add(childBean);
                }
            }
        }
    }

    /**
     * Card for type 15; its "data" array becomes noticeItems, each item tagged with its own "type"
     * in classItemId, and noticeItems stays null when "data" is absent or empty.
     */
    public static class BeforeClassNotice extends ExpClassBean {
        public List<BeforeClassNoticeItem> noticeItems;

        @Override
        public void parseRes(JSONObject info) throws JSONException {
            name = info.optString("name");
            JSONArray items = info.optJSONArray("data");
            int length = items == null ? 0 : items.length();
            for (int i = 0; i < length; i++) {
                if (noticeItems == null) {
                    noticeItems = new ArrayList<>();
                }
                JSONObject obj = items.optJSONObject(i);
                if (obj != null) {
                    BeforeClassNoticeItem item = new BeforeClassNoticeItem();
                    item.classItemId = obj.optInt("type");
                    item.parseRes(obj);
                    noticeItems.add(item);
                }
            }
        }
    }

    /**
     * Reads five flat fields; missing keys give empty strings or 0 through optString and optInt.
     */
    public static class BeforeClassNoticeItem extends ExpClassBean {
        public String videoUrl;
        public String url;
        public String clientType;
        public int subType;

        @Override
        public void parseRes(JSONObject info) throws JSONException {
            name = info.optString("name");
            videoUrl = info.optString("video_url");
            url = info.optString("url");
            clientType = info.optString("clientType");
            subType = info.optInt("subType");
        }
    }

    /**
     * Card for type 24; it returns early on a null object or a missing "list", leaving list null,
     * and otherwise creates list even when the array is empty.
     */
    public static class NotifyBannerBean extends ExpClassBean {
        public List<NotifyItemBean> list; // type = 24

        @Override
        public void parseRes(JSONObject info) throws JSONException {
            if (info == null) {
                return;
            }
            JSONArray array = info.optJSONArray("list");
            if (array == null) {
                return;
            }

            if (list == null) {
                list = new ArrayList<NotifyItemBean>();
            }
            int length = array.length();
            // One NotifyItemBean is added per array slot, in order, so the list grows by exactly
            // the array length.
            for (int i = 0; i < length; i++) {
                JSONObject obj = array.optJSONObject(i);
                NotifyItemBean bean = new NotifyItemBean();
                bean.parseRes(obj);
                list.add(bean);
            }
        }
    }


    /**
     * Card for type 4; all five fields are read with optString, so a numeric "level" in the JSON
     * arrives as its text form.
     */
    public static class Level extends ExpClassBean {
        //            "type": 4,
        //            "name": "Level"
        public String level;
        public String levelText;
        public String actionTip;
        public String url;

        @Override
        public void parseRes(JSONObject info) throws JSONException {
            name = info.optString("name");
            level = info.optString("level");
            levelText = info.optString("levelText");
            actionTip = info.optString("actionTip");
            url = info.optString("url");

        }
    }

    /**
     * Card for type 65. It declares its own name field, so parseRes fills that field while the
     * inherited ExpClassBean.name stays unset; code holding the object as an ExpClassBean reads
     * the inherited one.
     */
    public static class VipEntrance extends ExpClassBean {
        //            "type": 65
        public String name;
        public String page;
        public String image;

        @Override
        public void parseRes(JSONObject info) throws JSONException {
            name = info.optString("name");
            page = info.optString("page");
            image = info.optString("image");

        }
    }

    /**
     * 体验课-学习中心活动图
     */
    public static class StudyCenterBanner extends ExpClassBean {
        //            "type": 66

        public int type;
        /**
         * Hides ExpClassBean.name in the same way as VipEntrance, so this parse leaves the
         * inherited name unset.
         */
        public String name;
        public String url;
        public int subType;
        public int abTest;

        @Override
        public void parseRes(JSONObject info) throws JSONException {
            // Stores the raw "type" (66 for this card) again, next to the classItemId the root
            // parser already set.
            type = info.optInt("type");
            name = info.optString("name");
            url = info.optString("url");
            subType = info.optInt("subType");
            // subType and abTest arrive as ints and are 0 when absent.
            abTest = info.optInt("abTest");

        }
    }

    //生成报告
    public static class CreateReport extends ExpClassBean {
        //  "type": 5,
        //            "name": "生成报告"
        @Override
        public void parseRes(JSONObject info) throws JSONException {
            // Only the label is read; this card carries no other data.
            name = info.optString("name");
        }
    }

    /**
     * Reads "subtitle" and "active_type" into subTitle and activeType; like VipEntrance it
     * declares its own name field.
     */
    public static class TeacherWeChat extends ExpClassBean {
        public String name;
        public String subTitle;
        public String url;
        public int activeType;

        @Override
        public void parseRes(JSONObject info) throws JSONException {
            name = info.optString("name");
            subTitle = info.optString("subtitle");
            url = info.optString("url");
            activeType = info.optInt("active_type");

        }
    }

    /**
     * Holds one of two payloads: mOpenClassBean when classItemId is 13, otherwise mCourse1v1Info,
     * and the other stays null.
     */
    public static class AppointInfo extends ExpClassBean {
        public ExpClassBean.Course1v1Info mCourse1v1Info;
        public OpenClassBean mOpenClassBean;

        @Override
        public void parseRes(JSONObject info) throws JSONException {
            name = info.optString("name");
            // May be null; Course1v1Info.parseRes returns at once on null and keeps its defaults.
            JSONObject data = info.optJSONObject("data");
            if (classItemId == 13) {
                //大班课
                mOpenClassBean = new OpenClassBean();
                mOpenClassBean.parseHistoryInfo(data);
            } else {
                mCourse1v1Info = new ExpClassBean.Course1v1Info();
                mCourse1v1Info.parseRes(data);
            }
        }
    }

    /**
     * Card for types 17 and 21; each "data" entry becomes an AppointInfo whose payload is chosen
     * by the entry's own "lessonType", not by classItemId.
     */
    public static class AfterCourseInfo extends ExpClassBean {

        // "data": [{OpenClassBean},{Course1v1Info},...]

        public List<AppointInfo> appointInfos;

        @Override
        public void parseRes(JSONObject info) throws JSONException {
            name = info.optString("name");
            JSONArray data = info.optJSONArray("data");
            int length = data == null ? 0 : data.length();
            // An empty or missing "data" returns before appointInfos is created, so it stays null.
            if (length <= 0) {
                return;
            }
            for (int i = 0; i < length; i++) {
                JSONObject object = data.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                if (appointInfos == null) {
                    appointInfos = new ArrayList<>();
                }
                AppointInfo itemTemp = new AppointInfo();
                // A missing lessonType defaults to 1 and takes the one-to-one branch; for example
                // lessonType 6 builds an OpenClassBean, while 1 or 3 builds a Course1v1Info. These
                // AppointInfo items never run their own parseRes, so their name stays unset.
                int lessonType1 = object.optInt("lessonType", 1);
                if (lessonType1 == 6) {
                    itemTemp.mOpenClassBean = new OpenClassBean();
                    itemTemp.mOpenClassBean.parseHistoryInfo(object);
                } else {
                    itemTemp.mCourse1v1Info = new ExpClassBean.Course1v1Info();
                    itemTemp.mCourse1v1Info.parseRes(object);
                }
                appointInfos.add(itemTemp);
            }
        }
    }

    /**
     * One-to-one lesson record; besides copying fields, its parse converts times to milliseconds
     * and replaces the shared AI extra bean.
     */
    public static class Course1v1Info extends ExpClassBean {
        public String appointId;
        public String startTime;
        public String endTime;

        public int teaId;
        public String teaName;
        public String teaPic;

        public int canUseAppInClass;
        public String classTool;
        public long serviceTime;
        public String classStatus;
        public String classStatusText;
        public String courseNameUnit;
        public String courseNameTop;
        public String courseName;
        public String courseNameCn;
        public String courseNameEn;
        public boolean bbsIsVideo;
        public String courseId;
        public int lessonType;
        public String lessonText;
        public int tag;
        public String courseUrl;
        public String courseCover;
        public int isH5 = 0;

        public int newStyle;
        public List<ButtonBean> newButtons;

        /**
         * These defaults only last until parseRes, which overwrites both with optString results.
         */
        public String absent = "";
        public String absentText = "";

        public long startTimestamp;
        public long endTimestamp;

        public String showOpenTime;

        @Override
        public void parseRes(JSONObject jsonObject) throws JSONException {
            // A null object leaves every field at its default and does not touch the shared AI
            // extra bean.
            if (jsonObject == null) {
                return;
            }

            appointId = jsonObject.optString("appointId");
            startTime = jsonObject.optString("start_time");
            endTime = jsonObject.optString("end_time");
            teaId = jsonObject.optInt("teaId");
            teaName = jsonObject.optString("teaName");
            teaPic = jsonObject.optString("teaPic");
            canUseAppInClass = jsonObject.optInt("canUseAppInClass");
            classTool = jsonObject.optString("classTool");
            // The JSON keys read here are "classStauts" and "classStautsText", spelled differently
            // from the field names.
            classStatus = jsonObject.optString("classStauts");
            classStatusText = jsonObject.optString("classStautsText");

            courseNameUnit = jsonObject.optString("courseNameUnit");
            courseNameTop = jsonObject.optString("courseNameTop");
            courseName = jsonObject.optString("courseName");
            courseNameCn = jsonObject.optString("courseNameCn");
            courseNameEn = jsonObject.optString("courseNameEn");
            // Only the integer 1 gives true; 0, any other value or a missing key give false.
            bbsIsVideo = jsonObject.optInt("bbsIsVideo") == 1 ? true : false;

            courseId = jsonObject.optString("courseId");
            lessonType = jsonObject.optInt("lessonType");
            lessonText = jsonObject.optString("lessonText");
            tag = jsonObject.optInt("tag");
            courseUrl = jsonObject.optString("courseUrl");
            courseCover = jsonObject.optString("courseCover");
            isH5 = jsonObject.optInt("is_h5");
            absent = jsonObject.optString("absent");
            absentText = jsonObject.optString("absentText");
            // The JSON carries seconds and multiplying by 1000 gives milliseconds, e.g. 90 becomes
            // 90000; a missing key stays 0.
            serviceTime = jsonObject.optLong("serviceTime",0) * 1000;
            startTimestamp = jsonObject.optLong("startTimestamp",0) *1000;
            // When no numeric timestamp is sent, the "start_time" text is parsed instead; if that
            // also fails, startTimestamp stays 0.
            if(startTimestamp == 0 && !TextUtils.isEmpty(startTime)){
                //兼容处理
                Date date = DateTimeUtils.parseDateTime(startTime);
                if (date != null) {
                    startTimestamp = date.getTime();
                }
            }
            endTimestamp = jsonObject.optLong("endTimestamp",0) *1000;
            // Same fallback for the end time, using the "end_time" text.
            if(endTimestamp == 0 && !TextUtils.isEmpty(endTime)){
                //兼容处理
                Date date = DateTimeUtils.parseDateTime(endTime);
                if (date != null) {
                    endTimestamp = date.getTime();
                }
            }

            // newButtons
            {
                // The key may hold either a single object or an array; optJSONObject and
                // optJSONArray each return null for the other shape, so at most one branch adds
                // buttons, and newButtons stays null when neither shape is present.
                JSONObject tar = jsonObject.optJSONObject("newButtons");
                if (tar != null) {
                    if (newButtons == null) {
                        newButtons = new ArrayList<>(1);
                    }
                    ButtonBean parse = ButtonBean.parse(tar);
                    if (parse != null) {
                        newButtons.add(parse);
                    }
                }
                JSONArray jba = jsonObject.optJSONArray("newButtons");
                int jlen = jba == null ? 0 : jba.length();
                for (int j = 0; j < jlen; j++) {
                    if (newButtons == null) {
                        newButtons = new ArrayList<>();
                    }
                    // Entries for which ButtonBean.parse returns null are skipped.
                    ButtonBean parse = ButtonBean.parse(jba.optJSONObject(j));
                    if (parse != null) {
                        newButtons.add(parse);
                    }
                }

            }

            // Runs on every non-null parse, so the static value ends up describing the most
            // recently parsed lesson; appointId is attached only when parse returns a bean.
            AiExtraBean obj = AiExtraBean.parse(jsonObject.optJSONObject("ext"));
            setAiExtraBean(obj);
            if(obj != null){
                obj.appointId = appointId;
            }
            showOpenTime = jsonObject.optString("showOpenTime");
        }
    }

    /**
     * Card for type 31. It first runs the root parser on the same object, which reads any "info"
     * array into childBeans, then reads its own type, name and data; its type and name fields hide
     * the inherited ones.
     */
    public static class AIParadiseBean extends ExpClassBean {
        public String type;
        public ZenbeZaModule.Data data;
        public String name;


        @Override
        public void parseRes(JSONObject jsonObject) throws JSONException {
            super.parseRes(jsonObject);
            if (jsonObject == null) {
                return;
            }

            type = jsonObject.optString("type");
            name = jsonObject.optString("name");
            JSONObject objectData = jsonObject.optJSONObject("data");
            // data stays null when "data" is absent; otherwise missing icon and url become empty
            // strings and jump_type defaults to 1.
            if (objectData != null) {
                data = new ZenbeZaModule.Data();
                data.icon = objectData.optString("icon", "");
                data.url = objectData.optString("url", "");
                data.jump_type = objectData.optInt("jump_type", 1);
            }
        }
    }

    /**
     * Card for type 16; reads four flat strings, keeping CK_FREEHOME_BOOKING under its JSON key
     * name.
     */
    public static class EventAppoint extends ExpClassBean {
        //            "type": 16,
        //            "name": "活动",
        //            "img": "",
        //            "url": "",
        //            "CK_FREEHOME_BOOKING": ""

        public String img;
        public String url;
        public String CK_FREEHOME_BOOKING;

        @Override
        public void parseRes(JSONObject info) throws JSONException {
            name = info.optString("name");
            img = info.optString("img");
            url = info.optString("url");
            CK_FREEHOME_BOOKING = info.optString("CK_FREEHOME_BOOKING");
        }
    }

    /**
     * Card for type 1; besides its own fields it writes class_time_url into
     * GlobalParams.reportText on every parse, so the last parsed card decides that global value.
     */
    public static class UnAppoint extends ExpClassBean {
        // "type": 1, "banner_list_bottom" holds the bottom banner list
        public String img;
        public String evaluateCount;
        public String btnUrl;
        public UnAppointBottomInfo unAppointBottomInfo;
        public String classTimeUrl;

        @Override
        public void parseRes(JSONObject info) throws JSONException {
            name = info.optString("name");
            img = info.optString("img");
            evaluateCount = info.optString("evaluate_count");
            btnUrl = info.optString("btn_url");
            classTimeUrl = info.optString("class_time_url");
            GlobalParams.reportText = classTimeUrl;
            JSONObject object = info.optJSONObject("banner_list_bottom");
            // unAppointBottomInfo stays null when "banner_list_bottom" is missing.
            if (object != null) {
                unAppointBottomInfo = new UnAppointBottomInfo();
                unAppointBottomInfo.parseRes(object);
            }
        }
    }

    /**
     * Plain holder, not an ExpClassBean; count is read separately from the list, so it need not
     * equal items.size().
     */
    public static class UnAppointBottomInfo {
        public List<UnAppointBottomInfoItem> items;
        public int count;

        public void parseRes(JSONObject bottomInfo) throws JSONException {
            count = bottomInfo.optInt("count");
            JSONArray list = bottomInfo.optJSONArray("list");
            int length = list == null ? 0 : list.length();
            for (int i = 0; i < length; i++) {
                if (items == null) {
                    // Sized to the array length on first use; items stays null for an empty or
                    // missing "list".
                    items = new ArrayList<>(length);
                }

                JSONObject jsSubInfo = list.optJSONObject(i);
                UnAppointBottomInfoItem item = new UnAppointBottomInfoItem();
                item.parseRes(jsSubInfo);
                items.add(item);
            }

        }
    }


    /**
     * Missing keys give empty strings through optString.
     */
    public static class UnAppointBottomInfoItem {
        public String id;
        public String pic;
        public String picIpad;

        public void parseRes(JSONObject jsSubInfo) throws JSONException {
            id = jsSubInfo.optString("id");
            pic = jsSubInfo.optString("pic");
            picIpad = jsSubInfo.optString("picIpad");
        }
    }

}
