/*
 * Holds a text, its word count and a deduplicated word list read from a JSON response, plus that
 * list rendered as one string of quoted words separated by commas.
 */
package com.gardenor.basiclib.bean;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class KeyFilterBean implements Serializable, ResParser
{
    public String text;
    public int wordCount;
    public String words = "";
    public Set<String> wordList;
    
    @Override
    public void parseRes(JSONObject object) throws JSONException {
        if (object == null) {
            return;
        }
        this.text = object.optString("text");
        this.wordCount = object.optInt("word_count");
        final JSONArray optJSONArray = object.optJSONArray("word_list");
        if (optJSONArray != null) {
            // An empty array returns early, so wordList stays null and words stays empty instead
            // of becoming an empty set.
            if (optJSONArray.length() == 0) {
                return;
            }
            this.wordList = new LinkedHashSet<String>();
            for (int length = optJSONArray.length(), i = 0; i < length; ++i) {
                final String optString = optJSONArray.optString(i);
                // Set.add returns false for a repeat, so each distinct word is appended once, in
                // first-seen order.
                if (this.wordList.add(optString)) {
                    this.words = this.words + ", \"" + optString + "\"";
                }
            }
            // Removes only the leading separator comma: for the words a, b, a the built string is
            // , "a", "b" and it becomes "a", "b" with the leading space kept.
            this.words = this.words.replaceFirst(",", "");
        }
    }
}
