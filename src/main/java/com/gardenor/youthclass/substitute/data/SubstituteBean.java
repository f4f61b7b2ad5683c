/*
 * Holds the server's answer about a substitute teacher for one lesson, filled in by parseRes from
 * the response JSON. It is Serializable so SubstituteFragment can read it back from its arguments,
 * and needRestartClass compares the current teacher id with the one in nowTeaInfo to tell whether
 * the class must be restarted.
 */
package com.gardenor.youthclass.substitute.data;

import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 调代信息bean
 */

public class SubstituteBean implements ResParser, Serializable {

    public static final String MONTH = "month";
    private static final String CLASS_TIME = "na_pri";
    private static final String POINT_1V2 = "point1v2";
    private static final String POINT = "point";
    // 0 未知， 1 调代成功，  2 调代符合条件，可能需要支持  3 不符合调代条件
    public static final int STATUR_UNKNOW = 0;
    public static final int STATUR_SUC = 1;
    public static final int STATUR_FAIL = 3;
    public static final int STATUR_CONFORM = 2;
    public String appointId;
    public int lessonType;
    public int status;
    public SubstituteTeaInfoBean nowTeaInfo;
    public SubstituteTeaInfoBean originalTeaInfo;
    public String substituteTips;
    private int costNum;
    public String costType;
    public String costTypeText;

    /**
     * Returns true whenever GlobalParams.teacherId differs from nowTeaInfo's teaId, and compares
     * against an empty id when there is no nowTeaInfo; e.g. teacherId "A" against a new teacher
     * "B" gives true.
     */
    public boolean needRestartClass() {
        String teaIdNow = GlobalParams.teacherId;
        String teaIdChanged = nowTeaInfo == null ? "" : nowTeaInfo.teaId;
        return !TextUtils.equals(teaIdNow, teaIdChanged);
    }

    @Override
    public void parseRes(JSONObject json) throws JSONException {
        // optInt and optString fall back to 0 and an empty string, so a missing status reads as
        // STATUR_UNKNOW.
        status = json.optInt("status");
        costNum = json.optInt("costNum");
        costType = json.optString("costType");
        costTypeText = json.optString("costTypeText");

        // Without a substituteData object, both teacher infos keep the values they already had.
        JSONObject jsonData = json.optJSONObject("substituteData");
        if (jsonData != null) {
            originalTeaInfo = SubstituteTeaInfoBean.parse(jsonData.optJSONObject("originalTeaInfo"));
            nowTeaInfo = SubstituteTeaInfoBean.parse(jsonData.optJSONObject("nowTeaInfo"));
        }

        substituteTips = json.optString("substituteTips", "");
    }
}
