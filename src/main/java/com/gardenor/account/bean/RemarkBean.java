package com.gardenor.account.bean;

/**
 * One teacher's remark of the list answered by /User/courseDescList; mapped by fastjson, so the
 * field names are the server's keys.
 */
public class RemarkBean {
    public String appointId;
    public String teaId;
    public String courseId;
    public String isSal;
    public String teaName;
    public String teaPic;
    /** The read state shown on the row ("unread" in the app's language when not read). */
    public String courseDescState;
    public String courseDesc;
    public String appointLesson;
    public String appointDate;
    public String appointStart;
    public String appointEnd;
}
