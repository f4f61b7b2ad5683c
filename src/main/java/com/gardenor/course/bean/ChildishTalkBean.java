/*
 * Builds a topic item from a JSON object, with its id, topic text, voice length, finished flag, a
 * nested sentence and a list of avatar strings. The static parseRes returns null for null input,
 * and SentenceBean.parseRes follows the same rule for the nested sentence object.
 */
package com.gardenor.course.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChildishTalkBean {


    public String sentenceVoiceLength;
    public String topic;


    public String id;


    public SentenceBean sentence;

    /**
     * Boxed Boolean that starts as false. parseRes overwrites it with optBoolean, which also gives
     * false when "is_finish" is missing.
     */
    public Boolean isFinish = false;

    public List<String> finishUserAvatar;


    public static ChildishTalkBean parseRes(JSONObject topicObj) throws JSONException {
        if (topicObj == null) {
            return null;
        }
        ChildishTalkBean childishTalkBean = new ChildishTalkBean();

        childishTalkBean.sentenceVoiceLength = topicObj.optString("sentence_voice_length");

        childishTalkBean.topic = topicObj.optString("topic");

        childishTalkBean.id = topicObj.optString("id");
        childishTalkBean.isFinish = topicObj.optBoolean("is_finish");
        // sentence stays null when the "sentence" key is missing or is not an object.
        childishTalkBean.sentence = SentenceBean.parseRes(topicObj.optJSONObject("sentence"));


        JSONArray array = topicObj.optJSONArray("finish_user_avatar");
        int len = array == null ? 0 : array.length();
        // finishUserAvatar is always set to a non-null list, which is empty when
        // "finish_user_avatar" is absent.
        List<String> avatarList = new ArrayList<>();


        for (int i = 0; i < len; i++) {
            // optString turns each array element into its string form, so a non-string avatar
            // entry is stored as text instead of failing.
            avatarList.add(array.optString(i));
        }
        childishTalkBean.finishUserAvatar = avatarList;

        return childishTalkBean;
    }


    public static class SentenceBean {
        /**
         * description : 句型描述
         * content : 句型內容
         */

        public String description;
        public String content;

        public static SentenceBean parseRes(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            SentenceBean sentenceBean = new SentenceBean();
            sentenceBean.description = obj.optString("description");
            sentenceBean.content = obj.optString("content");
            return sentenceBean;
        }

    }
}
