/*
 * Parses an evaluation detail: content, scores, difficulty, star counts, an appointment id and a
 * list of label beans. Missing numeric keys read as 0 and missing strings as empty.
 */
package com.gardenor.coursedetail.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * @description：评价详情
 */
public class CommentDetailBean implements ResParser {

    /**
     * 详细评价内容
     */
    public String content;
    /**
     * 评分
     */
    public int score;
    /**
     * nps评分
     */
    public int nps_score;
    /**
     * 课程难度
     */
    public int course_difficulty;
    /**
     * 星级
     */
    public int stars;
    /**
     * nps星级
     */
    public int nps_stars = 0;
    public String appoint_id;
    public List<EvaluationLabelBean> labelList;

    @Override
    public void parseRes(JSONObject jobj) throws JSONException {
        this.content = jobj.optString("content");
        this.score = jobj.optInt("score");
        this.nps_score = jobj.optInt("nps_score");

        this.course_difficulty = jobj.optInt("course_difficulty");
        this.stars = jobj.optInt("stars");
        this.nps_stars = jobj.optInt("nps_stars");
        this.appoint_id = jobj.optString("appoint_id");

        // The list is created only when absent, so parsing the same bean twice appends the new
        // labels after the earlier ones.
        if (labelList == null) {
            labelList = new ArrayList<EvaluationLabelBean>();
        }
        JSONArray labellist = jobj.optJSONArray("label_list");
        // A missing label_list gives a length of 0, so the loop is skipped and the list stays
        // empty.
        int lengt1 = (labellist == null) ? 0 : labellist.length();
        for (int j = 0; j < lengt1; j++) {
            EvaluationLabelBean labelBean = new EvaluationLabelBean();
            // Each element is parsed through the label's own init.
            labelBean.init(labellist.optJSONObject(j));
            labelList.add(labelBean);
        }

    }
}
