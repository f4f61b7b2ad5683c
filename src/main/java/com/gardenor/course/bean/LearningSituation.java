package com.gardenor.course.bean;

import org.json.JSONObject;

/**
 * The learning-report entrance of the course home ("learning_situation"): shown when switcher is
 * 1, opening jumpUrl.
 */
public class LearningSituation {
    public int switcher;
    public String jumpUrl;

    public static LearningSituation parse(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        LearningSituation situation = new LearningSituation();
        situation.switcher = obj.optInt("switcher");
        situation.jumpUrl = obj.optString("jumpUrl");
        return situation;
    }
}
