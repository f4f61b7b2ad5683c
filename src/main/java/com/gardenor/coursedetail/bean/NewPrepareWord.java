package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * One vocabulary word of a lesson preview: the word with its reading audio and phonetics, what it
 * means, up to two example sentences (English, Chinese, audio, picture), and whether it is in the
 * student's word book ("y").
 */
public class NewPrepareWord implements Serializable {
    private String id;
    public String courseId;
    public String title;
    public String symbol;
    public String mp3Url;
    public NewPrepareWordContent content;
    private String isMyNewWords;

    public String eSentence1;
    public String cSentence1;
    public String sentence1Url;
    public String sentence1ImgUrl;
    public String eSentence2;
    public String cSentence2;
    public String sentence2Url;
    public String sentence2ImgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getIsMyNewWords() {
        return isMyNewWords;
    }

    public void setIsMyNewWords(String isMyNewWords) {
        this.isMyNewWords = isMyNewWords;
    }

    public String geteSentence1() {
        return eSentence1;
    }

    public String geteSentence2() {
        return eSentence2;
    }
}
