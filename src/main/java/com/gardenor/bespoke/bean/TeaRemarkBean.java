/*
 * Maps a lesson-review JSON object into display strings and three RemarkInfoBean lists: grammar
 * corrections, vocabulary notes and pronunciation words. Each list is created only when its array
 * is present and non-empty, so consumers must handle null rather than an empty list. parseRes
 * never assigns remarkInfoList.
 */
package com.gardenor.bespoke.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 点评数据Bean
 */
public class TeaRemarkBean implements ResParser {

    public String teacherName; // 老师姓名
    public String teacherImg; // 老师头像
    public String score; // 总评分
    public String star; // 星级
    public String startTime; // 上课开始时间
    public String endTime; // 上课结束时间
    public String performance; // 课堂表现（取数据expression.desc）
    public List<RemarkInfoBean> grammars; // 语法错误信息
    public List<RemarkInfoBean> words; // 词汇用法信息
    public List<RemarkInfoBean> pronounces; // 发音信息
    public String isEvaluate;  // 是否评论过
    public String appointTime; // 上课时间段
    public String isNewGrading; // 是否为新评分体系
    public List<RemarkInfoBean> remarkInfoList;

    @Override
    public void parseRes(JSONObject obj) {
        if (obj == null) {
            return;
        }
        // Every top-level string falls back to "" when its key is absent. The exception is
        // performance, which is set only when an "expression" object exists and otherwise stays
        // null.
        teacherName = obj.optString("teaName", "");
        teacherImg = obj.optString("teaPic", "");
        score = obj.optString("grade", "");
        star = obj.optString("star", "");
        startTime = obj.optString("appointStartTime", "");
        endTime = obj.optString("appointEndTime", "");
        appointTime = obj.optString("appointTime", "");
        isEvaluate = obj.optString("isEvaluate", "");
        isNewGrading = obj.optString("isNewGrading", "");

        JSONObject expressionObj = obj.optJSONObject("expression");
        if (expressionObj != null) {
            performance = expressionObj.optString("desc", "");
        }
        JSONArray grammarsArr = obj.optJSONArray("grammar");
        // A missing or empty "grammar" array leaves grammars null.
        if (grammarsArr != null && grammarsArr.length() > 0) {
            grammars = new ArrayList<>();
            int itemLen = grammarsArr.length();
            for (int i = 0; i < itemLen; i++) {
                JSONObject jObj = grammarsArr.optJSONObject(i);
                // Non-object elements are skipped, so a list can be shorter than its JSON array.
                if (jObj != null) {
                    RemarkInfoBean bean = new RemarkInfoBean();
                    // For grammar, the wrong form goes into title and the correction into desc.
                    // content stays null for these entries.
                    bean.title = jObj.optString("errorWord", "");
                    bean.desc = jObj.optString("trueWord", "");
                    grammars.add(bean);
                }
            }
        }

        JSONArray wordsArr = obj.optJSONArray("words");
        if (wordsArr != null && wordsArr.length() > 0) {
            words = new ArrayList<>();
            int itemLen = wordsArr.length();
            for (int i = 0; i < itemLen; i++) {
                JSONObject jObj = wordsArr.optJSONObject(i);
                if (jObj != null) {
                    RemarkInfoBean bean = new RemarkInfoBean();
                    // Vocabulary entries fill all three fields: word to title, sentence to
                    // content, explain to desc.
                    bean.title = jObj.optString("word", "");
                    bean.content = jObj.optString("sentence", "");
                    bean.desc = jObj.optString("explain", "");
                    words.add(bean);
                }
            }
        }
        JSONArray pronouncesArr = obj.optJSONArray("pronounce");
        if (pronouncesArr != null && pronouncesArr.length() > 0) {
            pronounces = new ArrayList<>();
            int itemLen = pronouncesArr.length();
            for (int i = 0; i < itemLen; i++) {
                JSONObject jObj = pronouncesArr.optJSONObject(i);
                if (jObj != null) {
                    RemarkInfoBean bean = new RemarkInfoBean();
                    // Pronunciation entries carry only the word in title. content and desc stay
                    // null.
                    bean.title = jObj.optString("word", "");
                    pronounces.add(bean);
                }
            }
        }
    }
}
