package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * One key sentence of a lesson preview: English, Chinese and its audio; index is its place in
 * the list, set by the page.
 */
public class SentenceBean implements Serializable {
    public int index;
    public String eSentence;
    public String cSentence;
    public String sentenceUrl;
}
