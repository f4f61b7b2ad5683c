/*
 * Parses a word book page from the raw answer with org.json: the code from the top level, the
 * message from res or the top level, and the page count and words from res.
 */
package com.gardenor.account.bean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of the word book answered by /User/readWords.
 */
public class WordListBean {
    public int code;
    public String remindMsg;
    public int totalPageNum;
    public List<Word> words;

    /**
     * @return null when the answer is no JSON object
     */
    public static WordListBean parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            WordListBean bean = new WordListBean();
            // A missing code reads as -1.
            bean.code = obj.optInt("code", -1);
            JSONObject res = obj.optJSONObject("res");
            // A remindMsg inside res wins; without one the top-level remindMsg is used, and a
            // missing key there leaves an empty string.
            bean.remindMsg = res != null ? res.optString("remindMsg", obj.optString("remindMsg")) : obj.optString("remindMsg");
            // Without res, totalPageNum stays 0 and words stays null; with res, a missing
            // totalPageNum reads as 1.
            if (res != null) {
                bean.totalPageNum = res.optInt("totalPageNum", 1);
                bean.words = Word.parseList(res.optJSONArray("list"));
            }
            return bean;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
