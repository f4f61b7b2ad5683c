/*
 * Parses a conversation's setup from a JSON response into public fields. These are the topic, the
 * number of rounds, the start, closing and evaluation texts, the app key, the core sentences and
 * words, and the AI character's details. Only the id and the description are optional; every other
 * key is read strictly, so a missing key aborts parsing with a JSONException.
 */
package com.gardenor.belvero.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * ai面对面-会话详情
 */
public class AiConversationInfoBean implements ResParser {

    public AIInfo aiInfo;//AI信息
    public String appKey;
    public String closingRemark;//AI收尾语
    public String description;
    public List<String> coreSentences;//核心句
    public List<String> coreWords;//目标词汇
    public String topic;//话题
    public int conversationId;//会话ID
    public int rounds;//轮数
    public String startCommand;//开场指令
    public String evaluationCommand;//评价指令


    @Override
    public void parseRes(JSONObject jObject) throws JSONException {
        // A missing id becomes 0 and a missing description is tolerated; every get* call below
        // throws if its key is absent or has the wrong type.
        conversationId = jObject.optInt("conversation_id",0);
        description = jObject.optString("description");
        // Core sentences arrive as objects whose "text" value is kept, while core words arrive as
        // plain strings.
        coreSentences = getCoreSentences(jObject.getJSONArray("core_sentences"));
        coreWords = getCoreWords(jObject.getJSONArray("core_words"));
        rounds = jObject.getInt("rounds");
        startCommand = jObject.getString("start_command");
        closingRemark = jObject.getString("closing_remark");
        evaluationCommand = jObject.getString("evaluation_command");
        appKey = jObject.getString("app_key");
        topic = jObject.getString("topic");
        // The character info is built in a local object and assigned only after all four of its
        // keys are read, so a failure there leaves the previous aiInfo in place.
        AIInfo aiInfo = new AIInfo();
        JSONObject aiInfoObject = jObject.getJSONObject("ai_info");
        aiInfo.setName(aiInfoObject.getString("name"));
        aiInfo.setAvatar(aiInfoObject.getString("avatar"));
        aiInfo.setBackgroundImage(aiInfoObject.getString("background_image"));
        aiInfo.setPromptLanguage(aiInfoObject.getString("prompt_language"));
        this.aiInfo =aiInfo;

    }

    private List<String> getCoreSentences(JSONArray jsonArray) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0;i < jsonArray.length();i++){
            // Each element must be a JSON object holding "text"; any other element makes the whole
            // parse throw.
            JSONObject json = jsonArray.getJSONObject(i);
            list.add(json.getString("text"));
        }
        return list;
    }

    private List<String> getCoreWords(JSONArray jsonArray) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0;i < jsonArray.length();i++){
            list.add(jsonArray.getString(i));
        }
        return list;
    }

}
