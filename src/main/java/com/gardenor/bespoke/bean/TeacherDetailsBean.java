/*
 * Parses a teacher profile response into fields for the teacher page, together with account flags
 * for the current user. Flag strings are compared with "y" by the isX helpers, and the teacher
 * type and nationality strings are mapped to int codes. parseRes reads most keys with org.json but
 * hands course videos and the teacher_profile, tesol_info and levelk_info objects to fastjson,
 * using "{}"-style defaults when those keys are absent. isTrailUser comes from local storage
 * through SpUtil, not from the response. setCollect keeps the collected flag and collectedNum in
 * step after parsing.
 */
package com.gardenor.bespoke.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.ushare.ShareBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class TeacherDetailsBean implements ResParser {

    public static final String TAG = "TeacherDetailsBean";

    /**
     * UNKNOW is the fallback for both getTeaType and getNation. PH/EA and ANERICA/CANADA reuse the
     * values 1 and 2, so compare a result only with constants from its own pair.
     */
    public static final int UNKNOW = 0;
    public static final int PH = 1;
    public static final int EA = 2;

    public static final int ANERICA = 1;
    public static final int CANADA  = 2;

    public String pointUser;// 是否是计点用户 y是
    public int    point;    // 剩余点数
    public String monthUser;// 是否是包月用户
    public String isAppointToday; //是否在同一天内发起过预约,y表示已预约

    public boolean isShowShare = false; // 是否显示分享
    public String  isAc        = "y";   // 该老师是否已在线

    public String teaID;
    public String teaName;
    public String teaPic;
    public String teaSex;
    public String teaExp;
    public String stuLevel;
    public String teaDesc;
    public String teaDescCn;
    public String teaDescLocal;
    public String teaDescMp3;
    public String teaLevel;
    public String star;
    public String extDesc;
    public int    commentNum;        // 该名老师学生评论数
    public int    collectedNum;      // 该老师已被收藏的数量
    public String isCol;
    public String score;
    public String pointType;

    public String goodAt;      // 擅长攻关
    public String talkDesc;    // 老师说
    public String teaVideo;    // teaVideo 是老师的视频信息
    public String major = "";       // 老师的专业
    public String currentJob = "";  // 老师的现工作
    public String nation;      // 老师国籍

    public int cancelTime;
    public String type;   // 老师类型标识：ph、ea
    public int age;       // 老师年龄
    public int userType;  // 用户类型
    public String abTest; // AB 测试分组，默认 A

    public int           abComment; // 点评 AB 测试
    public int           supportH5; // 1： 支持， 0：不支持
    public String        h5Instruction; // h5 介绍
    public String        h5Tag;  // h5 入口文案标签

    public String teaCardUrl; // 老师名片链接

    /**
     * Matches case-sensitively: "usa" gives 1, "ca" gives 2, and anything else, including null,
     * gives UNKNOW. TextUtils.equals tolerates null.
     */
    public int getNation() {
        if (TextUtils.equals("usa", nation)) {
            return ANERICA;
        } else if (TextUtils.equals("ca", nation)) {
            return CANADA;
        }
        return UNKNOW;
    }

    // 是否支持 h5
    public boolean getSupportH5() {
        return supportH5 == 1;
    }

    /**
     * Calling equals on the literal keeps a null type from throwing; null maps to UNKNOW.
     */
    public int getTeaType() {
        if ("ph".equals(type)) {
            return PH;
        } else if ("ea".equals(type)) {
            return EA;
        } else {
            return UNKNOW;
        }
    }

    public boolean isAppointToday() {
        return TextUtils.equals("y", isAppointToday);
    }

    public boolean isCollected() {
        return TextUtils.equals("y", isCol);
    }

    public boolean isMonthUser() {
        return TextUtils.equals(monthUser, "y");
    }

    public boolean isPointUser() {
        return TextUtils.equals(pointUser, "y");
    }

    /**
     * 判断是否为体验用户
     */
    public boolean isTrailUser() {
        return TextUtils.equals("y", isTrailUser);
    }

    /**
     * Adjusts the count locally instead of reparsing. "y" adds one and any other value subtracts
     * one, so 10 becomes 11 after setCollect("y") and back to 10 after setCollect("n"). Repeating
     * the same value moves the count again.
     */
    public void setCollect(String isCol) {
        this.isCol = isCol;
        if (isCollected()) {
            collectedNum++;
        } else {
            collectedNum--;
        }
    }

    public List<TeacherCertificateBean> certificateBeanList; // 老师资质列表

    public List<TeacherCourseVideoBean> courseVideoLists; // 老师课程视频列表

    public List<String> mCommentTags;// 评论标签的集合

    public List<String> tags;

    @Override
    public void parseRes(JSONObject obj) throws JSONException {
        if (obj == null) {
            return;
        }
        // An absent pointUser defaults to "y", so isPointUser() is true unless the server says
        // otherwise. isAc likewise defaults to "y".
        pointUser = obj.optString("pointUser", "y");
        point = obj.optInt("point");
        monthUser = obj.optString("monthUser", "");
        isAppointToday = obj.optString("isAppointToday", "");

        star = obj.optString("star", "");
        teaID = obj.optString("teaID", "");
        teaName = obj.optString("teaName", "");
        teaPic = obj.optString("teaPic", "");
        teaSex = obj.optString("teaSex", "");
        teaExp = obj.optString("teaExp", "");
        stuLevel = obj.optString("stuLevel", "");
        teaDesc = obj.optString("teaDesc", "");
        teaDescCn = obj.optString("teaDescCn", "");
        teaDescLocal = obj.optString("teaDescLocal", "");
        teaDescMp3 = obj.optString("teaDescMp3", "");
        teaLevel = obj.optString("teaLevel", "");
        isAc = obj.optString("isAc", "y");
        extDesc = obj.optString("extDesc", "");
        isCol = obj.optString("isCol", "");
        score = obj.optString("score", "");
        pointType = obj.optString("pointType", "");

        commentNum = obj.optInt("commentNum");
        collectedNum = obj.optInt("collectedNum");
        goodAt = obj.optString("goodAt", "");
        teaVideo = obj.optString("teaVideo", "");

        JSONArray certificateList = obj.optJSONArray("certificateList");
        int len = (certificateList == null ? 0 : certificateList.length());
        // Always non-null after a parse, sized to the array. Non-object elements are skipped.
        certificateBeanList = new ArrayList<TeacherCertificateBean>(len);
        for (int i = 0; i < len; ++i) {
            JSONObject o = certificateList.optJSONObject(i);
            if (o != null) {
                TeacherCertificateBean bean = new TeacherCertificateBean();
                bean.parseRes(o);
                certificateBeanList.add(bean);
            }
        }
        JSONArray courseVideos = obj.optJSONArray("courseVideos");
        // Stays null when the array is absent or empty. A fastjson failure is only logged and
        // leaves the field as it was.
        if (courseVideos != null && courseVideos.length() > 0) {
            try {
                courseVideoLists = JSON.parseArray(courseVideos.toString(), TeacherCourseVideoBean.class);
            } catch (Exception e) {
                AppLog.info("推荐老师视频 list 数据解析异常 >>>> " + e.getMessage());
            }
        }
        major = obj.optString("major", "");
        // optString returns "" for an absent key, so equals cannot throw; only "1" turns sharing
        // on.
        isShowShare = obj.optString("isShowShare").equals("1");
        if (isShowShare) {
            JSONObject shareBeanObj = obj.optJSONObject("shareInfo");
            if (shareBeanObj != null) {
                ShareBean shareBean = new ShareBean();
                shareBean.shareType = 0;
                shareBean.title = shareBeanObj.optString("title");
                shareBean.content = shareBeanObj.optString("content");
                shareBean.picUrl = shareBeanObj.optString("pic");
                shareBean.url = shareBeanObj.optString("url");
                this.shareBean = shareBean;
            } else {
                // Turning the flag off when shareInfo is missing ensures that isShowShare being
                // true after this parse means shareBean was set.
                isShowShare = false;
            }
        }
        currentJob = obj.optString("industry", "");
        // Defaults to 1 when the key is absent, not 0.
        cancelTime = obj.optInt("cancelLessonTime", 1);

        type = obj.optString("type", "");
        String tagStr = obj.optString("skill_list", "");
        if (!TextUtils.isEmpty(tagStr)) {
            // Split on commas without trimming: "grammar,travel" gives two tags. The list from
            // Arrays.asList is fixed-size, and tags stays null when skill_list is empty.
            tags = Arrays.asList(tagStr.split(","));
        }

        talkDesc = obj.optString("comDesc", "");
        abTest = obj.optString("abTest", "A");
        age = obj.optInt("age");
        userType = obj.optInt("userType");
        nation = obj.optString("nation", "");

        abComment = obj.optInt("abComment");

        JSONArray teacherLabelJsonArray = obj.optJSONArray("teacherLabel");
        int length = (teacherLabelJsonArray == null ? 0 : teacherLabelJsonArray.length());
        // Always non-null. Elements without a non-empty "name" are dropped.
        teacherLabel = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            JSONObject o = teacherLabelJsonArray.optJSONObject(i);
            if (o != null) {
                String str = o.optString("name", "");
                if (!TextUtils.isEmpty(str)) {
                    teacherLabel.add(str);
                }
            }
        }

        JSONArray array = obj.optJSONArray("teacherCommentTags");
        int len1 = (array == null ? 0 : array.length());

        mCommentTags = new ArrayList<String>(len1);
        for (int i = 0; i < len1; ++i) {
            JSONObject o = array.optJSONObject(i);
            if (o != null) {
                String tag = o.optString("tag", "");
                String num = o.optString("num", "");
                // Counts above 9999 are capped for display: tag "patient" with num "12000" becomes
                // "patient(9999+)", and with "35" it becomes "patient(35)".
                if (ScoreUtils.parseIntOrDefault(num, 0) > 9999) {
                    num = "9999+";
                }
                mCommentTags.add(tag + "(" + num + ")");
            }
        }

        // Read from local storage with default "n". isTrailUser() therefore reflects the stored
        // user state, not the teacher response.
        isTrailUser = SpUtil.getString("UserInfo", "UserisTrail", "n");

        supportH5 = obj.optInt("supportH5", 0);
        // When h5Tag is absent, a localized resource string is used as the entry label.
        h5Tag = obj.optString("h5Tag", ResourceUtil.getLocalizedString("tab_subscribe_new_teaching_material"));
        h5Instruction = obj.optString("h5_instruction", "");

        // 老师档案 json
        archive = JSON.parseObject(obj.optString("teacher_profile", "{\"school_info\":{}}"), TeacherInfoDetailArchiveBean.class);
        // TESOL 证书（老师资质）的 json
        tesolInfo = JSON.parseObject(obj.optString("tesol_info", "{}"), TeacherInfoDetailTesolBean.class);
        // LevelK 数据
        levelKInfoBean = JSON.parseObject(obj.optString("levelk_info", "{}"), LevelKInfoBean.class);

        teaCardUrl = obj.optString("teaCardUrl", "");

    }

    /**
     * Assigned in parseRes, always non-null after a parse.
     */
    public List<String>                   teacherLabel;

    /**
     * Parsed by fastjson from default JSON text when the key is absent, so it is normally an
     * object with empty content rather than null.
     */
    public TeacherInfoDetailArchiveBean   archive;
    public TeacherInfoDetailTesolBean     tesolInfo;
    public LevelKInfoBean                 levelKInfoBean;

    /**
     * Filled from local storage in parseRes and compared with "y" by isTrailUser().
     */
    public String                         isTrailUser;
    public ShareBean shareBean;
}
