/*
 * Parses a lesson evaluation reply in one of two layouts, chosen by isNew. When isNew equals NEW,
 * only the evaluate block with its title and options is read, and parsing stops early if that
 * block or its options array is missing. Otherwise the flat question fields and teacher tags are
 * read and evaluate stays null. isNew, isGoodComment and isAddComment are read in both layouts,
 * and a null reply leaves the bean untouched.
 */
package com.gardenor.bespoke.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ResParser;

public class EvaluateInfoBean implements ResParser {

    public boolean isOnTime;

    public boolean isFirstVoice;

    public int netGrade;

    public int voiceGrade;

    public int knowledgeGrade;
    public int
            patientGrade;

    public String content;

    public String complaint;

    public List<TeacherLabelBean> teaLabels; // 提交的标签值

    public String remindMsg; // 是否可评价的提示文案

    public String isShowVideo; // 是否显示试听课程入口 1：表示显示，0：表示不显示
    public int isShowContinue; // 是否续课 1：表示显示，0：表示不显示

    public boolean isCanModify;

    public int isNew;

    public EvaluateNewBean evaluate; //新评价

    public int isGoodComment;

    public int isAddComment;

    /**
     * The value of isNew that selects the evaluate layout in parseRes.
     */
    public static final int NEW = 1;

    /**
     * Holds the new layout: a title and the options read from the evaluate block.
     */
    public static class EvaluateNewBean {

        public String title;

        public List<OptionsBean> options;

        public static class OptionsBean {

            public String title;

            public String desc;

            public int type;

            public String tags;
        }
    }

    @Override
    public void parseRes(JSONObject json) {
        if (null == json) {
            return;
        }

        isNew = json.optInt("isNew");
        isGoodComment = json.optInt("isGoodComment");
        isAddComment = json.optInt("isAddComment");
        // Any other isNew value, including a missing key that reads as 0, takes the older layout
        // below.
        if (isNew == NEW) {
            JSONObject evaluate = json.optJSONObject("evaluate");
            // Returning here leaves evaluate null.
            if (evaluate == null) {
                return;
            }
            this.evaluate = new EvaluateNewBean();
            this.evaluate.title = evaluate.optString("title");
            JSONArray options = evaluate.optJSONArray("options");
            // Returning here leaves evaluate set, with its title read and options still null.
            if (options == null) {
                return;
            }
            this.evaluate.options = new ArrayList<>();
            int length = options.length();
            for (int i = 0; i < length; i++) {
                JSONObject optionJo = options.optJSONObject(i);
                EvaluateNewBean.OptionsBean optionsBean = new EvaluateNewBean.OptionsBean();
                optionsBean.desc = optionJo.optString("desc");
                optionsBean.tags = optionJo.optString("tags");
                optionsBean.title = optionJo.optString("title");
                optionsBean.type = optionJo.optInt("type");
                this.evaluate.options.add(optionsBean);
            }
        } else {
            // TextUtils.equals is true only for exactly "yes"; "no", "YES" or a missing key give
            // false.
            isOnTime = TextUtils.equals(json.optString("selectOne", ""), "yes"); // 老师是否准时：yes,no

            isFirstVoice = TextUtils.equals(json.optString("selectTwo", ""), "yes");

            netGrade = json.optInt("selectThree", 0); // 网络评分

            voiceGrade = json.optInt("answerSix", 0); // 交流评分

            knowledgeGrade = json.optInt("answerNine", 0); // 知识评分

            patientGrade = json.optInt("answerTen", 0); // 耐心评分

            content = json.optString("content", ""); // 评价内容

            complaint = json.optString("complant", ""); // 投诉老师内容

            remindMsg = json.optString("remindMsg", ""); // 提示文案

            isShowVideo = json.optString("is_show_video", ""); //是否显示试听课程

            isShowContinue = json.optInt("isShowContinueClass"); // 是否续课

            // Only the value 1 means modifiable; 0, a missing key or any other number gives false.
            isCanModify = json.optInt("ismodify", 0) == 1; //是否可以修改 0 否  1是

            JSONArray labes = json.optJSONArray("tearch_tags");
            // teaLabels stays null when "tearch_tags" is missing or empty, so callers must check
            // for null.
            if (labes != null && labes.length() > 0) {
                teaLabels = new ArrayList<TeacherLabelBean>();
                // Each entry's id, is_selected and val go into a new TeacherLabelBean, with "", 0
                // and "" for missing keys.
                for (int i = 0; i < labes.length(); i++) {
                    JSONObject label = labes.optJSONObject(i);
                    TeacherLabelBean bean = new TeacherLabelBean();
                    String tagId = label.optString("id", "");
                    int isSelected = label.optInt("is_selected", 0);
                    String tagVal = label.optString("val", "");
                    bean.tagId = tagId;
                    bean.isSelected = isSelected;
                    bean.tagVal = tagVal;
                    teaLabels.add(bean);
                }
            }
        }
    }


}
