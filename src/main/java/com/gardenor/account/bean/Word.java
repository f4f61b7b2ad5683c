/*
 * Turns one JSON object of the word book into a Word and a JSON array into a list of Words; both
 * parsers are package-private and are called by the page beans that read the answer's list.
 */
package com.gardenor.account.bean;

/**
 * One word of the word book (/User/readWords, /User/getRemeberWord); the field names are the
 * server's keys.
 */
public class Word {
    public String id;
    public String eContent;
    public String cContent;
    public String property;
    public String pron;
    public String mp3Url;
    public String eSentence;
    public String cSentence;

    /**
     * optString yields an empty string, not null, for a missing key, so every field of a parsed
     * Word is non-null.
     */
    static Word parse(org.json.JSONObject obj) {
        Word word = new Word();
        word.id = obj.optString("id");
        word.eContent = obj.optString("eContent");
        word.cContent = obj.optString("cContent");
        word.property = obj.optString("property");
        word.pron = obj.optString("pron");
        word.mp3Url = obj.optString("mp3Url");
        word.eSentence = obj.optString("eSentence");
        word.cSentence = obj.optString("cSentence");
        return word;
    }

    static java.util.List<Word> parseList(org.json.JSONArray array) {
        java.util.List<Word> words = new java.util.ArrayList<>();
        // A missing array gives an empty list, never null, and entries that are not objects are
        // skipped, so [{"id":"7"}, 3] yields one Word.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject obj = array.optJSONObject(i);
                if (obj != null) {
                    words.add(parse(obj));
                }
            }
        }
        return words;
    }
}
