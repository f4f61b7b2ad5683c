package com.gardenor.bespoke.bean;

/**
 * One item of a teacher's lesson remark (grammar, word or pronunciation): title, desc and, for
 * words, the example sentence in content.
 */
public class RemarkInfoBean {

    public String title;
    public String desc;
    public String content;
}
