/*
 * Parses a recommended course from JSON into the fields that OpenClassBean.copyFrom reads,
 * choosing which keys to read by the lessonType value. Type 0 (TYPE_OPEN_CLASS) and type 1
 * (TYPE_TESE_BANKE) each map to their own inherited lessonType and classTypeId codes.
 */
package com.gardenor.basiclib.bean;

import com.gardenor.basiclib.common.utils.ScoreUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendCourse extends ScheduleCourListBean.ScheduleCourBean implements Serializable
{
    public static final int TYPE_OPEN_CLASS = 0;
    public static final int TYPE_TESE_BANKE = 1;
    private static final long serialVersionUID = 1L;
    public int appointFlag;
    public String baomingNum;
    public int classType;
    public String endTime;
    public int hongbao;
    public String id;
    public int isRecommend;
    public int is_charge;
    public String nowPrice;
    public String nowPriceNum;
    public String nowPriceUnit;
    public String originPrice;
    public String partakeNum;
    public String pdfUrl;
    public String pic;
    public String shareUrl;
    public String startTime;
    public String tag;
    public String teaId;
    public String teaName;
    public String title;
    public int type;
    public boolean useCash;

    /**
     * The JSON lessonType goes into type, with 0 as the fallback; any value other than 0 or 1 sets
     * only type and leaves every other field untouched.
     */
    public void parseCourse(final JSONObject jsonObject) throws JSONException {
        this.type = ScoreUtils.parseIntOrDefault(jsonObject.optString("lessonType"), 0);
        // Type 0 maps to lessonType 6 and classTypeId 1 and reads the full open-class key set,
        // with isRecommend and is_charge falling back to 1.
        if (this.type == 0) {
            this.lessonType = 6;
            this.classTypeId = 1;
            this.id = jsonObject.optString("id");
            this.title = jsonObject.optString("title");
            this.pic = jsonObject.optString("pic");
            this.tag = jsonObject.optString("tag");
            this.teaName = jsonObject.optString("teaName");
            this.teaPic = jsonObject.optString("teaPic", "");
            this.teaId = jsonObject.optString("teaId", "");
            this.startTime = jsonObject.optString("time");
            this.endTime = jsonObject.optString("end_time");
            // Stays a string that defaults to 0; copyFrom converts it to an int.
            this.partakeNum = jsonObject.optString("partakeNum", "0");
            this.originPrice = jsonObject.optString("origin_price");
            this.nowPrice = jsonObject.optString("now_price");
            this.nowPriceNum = jsonObject.optString("nowPriceNum");
            this.nowPriceUnit = jsonObject.optString("nowPriceUnit");
            this.classType = ScoreUtils.parseIntOrDefault(jsonObject.optString("classType", ""), 0);
            this.isRecommend = ScoreUtils.parseIntOrDefault(jsonObject.optString("isRecommend", "1"), 1);
            this.appointFlag = ScoreUtils.parseIntOrDefault(jsonObject.optString("appointFlag", ""), 0);
            this.is_charge = ScoreUtils.parseIntOrDefault(jsonObject.optString("is_charge", "1"), 1);
            // isMoney and bbsIsVideo are true only for the exact string 1.
            this.useCash = jsonObject.optString("isMoney", "").equals("1");
            this.baomingNum = jsonObject.optString("appointNum");
            this.pdfUrl = jsonObject.optString("pdf");
            this.bbsIsVideo = jsonObject.optString("bbsIsVideo", "").equals("1");
            this.shareUrl = jsonObject.optString("shareUrl");
            this.hongbao = ScoreUtils.parseIntOrDefault(jsonObject.optString("hongbao", "0"), 0);
        }
        else if (this.type == 1) {
            this.lessonType = 5;
            this.classTypeId = 13;
            this.id = jsonObject.optString("id");
            this.title = jsonObject.optString("title");
            this.pic = jsonObject.optString("pic");
            this.teaName = jsonObject.optString("teaName");
            this.teaId = jsonObject.optString("teaId");
            this.startTime = jsonObject.optString("startTime");
            this.endTime = jsonObject.optString("endTime");
        }
    }
}
