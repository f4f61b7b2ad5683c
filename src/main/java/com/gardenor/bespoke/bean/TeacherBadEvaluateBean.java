package com.gardenor.bespoke.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Why students were unsatisfied with a teacher: either a tip (commentTip) or the reasons with
 * their share.
 */
public class TeacherBadEvaluateBean {

    public int code;
    public String commentTip = "";
    public List<BadComment> commentList = new ArrayList<>();

    public static class BadComment {
        /** With the % sign, e.g. "35%". */
        public String percent = "";
        public String percentDesc = "";
        public String commentTag = "";
    }

    /**
     * Reads the whole response: code, and from res the tip and the list of reasons.
     */
    public static TeacherBadEvaluateBean parse(JSONObject object) {
        TeacherBadEvaluateBean bean = new TeacherBadEvaluateBean();
        if (object == null) {
            return bean;
        }
        bean.code = object.optInt("code");
        JSONObject res = object.optJSONObject("res");
        if (res == null) {
            return bean;
        }
        bean.commentTip = res.optString("commentTip", "");
        JSONArray array = res.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                BadComment comment = new BadComment();
                comment.percent = item.optString("percent", "");
                comment.percentDesc = item.optString("percentDesc", "");
                comment.commentTag = item.optString("commentTag", "");
                bean.commentList.add(comment);
            }
        }
        return bean;
    }
}
