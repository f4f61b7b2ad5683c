package com.gardenor.account.bean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of remembered words answered by /User/getRemeberWord.
 */
public class RememberWordsBean {
    public int totalPageNum;
    public List<Word> words;

    /**
     * @return null when the answer is no JSON object or carries no res
     */
    public static RememberWordsBean parse(String json) {
        try {
            JSONObject res = new JSONObject(json).optJSONObject("res");
            if (res == null) {
                return null;
            }
            RememberWordsBean bean = new RememberWordsBean();
            bean.totalPageNum = res.optInt("totalPageNum", 1);
            bean.words = Word.parseList(res.optJSONArray("list"));
            return bean;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
