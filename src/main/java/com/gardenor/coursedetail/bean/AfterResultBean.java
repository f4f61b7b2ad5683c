/*
 * Public-field holder for an after-result summary: counts, beat rate, completion, share settings
 * and a bean display flag.
 */
package com.gardenor.coursedetail.bean;

public class AfterResultBean {

    public int wordNum;
    public int sentenceNum;
    public int letterNum;
    public String beatRate;
    public String desc;
    public String completedNum;
    public int isShare;
    public String shareUrl;

    public int showBeans;

}
