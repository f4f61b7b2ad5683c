/*
 * Holds the substitute-teacher data for a lesson, filled from a server JSON object by parseRes.
 * needRestartClass then compares the parsed current teacher against GlobalParams.courseCode.
 */
package com.gardenor.cocosclass.substitute.data;

import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;
import com.gardenor.youthclass.substitute.data.SubstituteTeaInfoBean;

/**
 * 同时同地补位数据
 */
public class SubstituteBean implements ResParser, Serializable {

    private static final String CLASS_TIME = "na_pri";
    private static final String POINT = "point";
    private static final String POINT_1V2 = "point1v2";
    public static final String MONTH = "month";

    public String appointId;

    private int costNum;
    public String costType;
    public String costTypeText;
    /**
     * 0 未知
     * 1 成功
     * 2 符合条件,但未获取到数据
     * 3 失败
     */
    public int status;
    //上课老师信息
    public SubstituteTeaInfoBean originalTeaInfo;
    //最新改动后的老师信息
    public SubstituteTeaInfoBean nowTeaInfo;

    // 需要展示的文案提示
    public String substituteTips;
    public int lessonType;

    public static final int STATUR_UNKNOW = 0;
    public static final int STATUR_SUC = 1;
    public static final int STATUR_CONFORM = 2;
    public static final int STATUR_FAIL = 3;

    /**
     * Returns true when the current teacher id differs from GlobalParams.courseCode; a missing
     * nowTeaInfo counts as "", so with courseCode null and no teacher this still returns true,
     * while with courseCode "" it returns false.
     */
    public boolean needRestartClass() {
        return !TextUtils.equals(GlobalParams.courseCode, nowTeaInfo == null ? "" : nowTeaInfo.teaId);
    }

    @Override
    public void parseRes(JSONObject obj) throws JSONException {
        // optInt and optString default to 0 and "" when a key is missing, so a bare object parses
        // to status 0 with empty cost fields; appointId and lessonType are not set here.
        status = obj.optInt("status");
        costNum = obj.optInt("costNum");
        costType = obj.optString("costType");
        costTypeText = obj.optString("costTypeText");

        JSONObject substituteDataObj = obj.optJSONObject("substituteData");
        // Without a substituteData object the teacher infos keep their previous values, which are
        // null on a fresh bean.
        if (null != substituteDataObj) {
            originalTeaInfo = SubstituteTeaInfoBean.parse(substituteDataObj.optJSONObject("originalTeaInfo"));
            nowTeaInfo = SubstituteTeaInfoBean.parse(substituteDataObj.optJSONObject("nowTeaInfo"));
        }
        substituteTips = obj.optString("substituteTips", "");
    }
}
