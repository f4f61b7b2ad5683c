package com.gardenor.bespoke.bean;

/**
 * One student comment on a teacher. mItemType 0 is a comment row, 1 the tip row that carries
 * mTipsDesc instead.
 */
public class TeacherPinJiaBean {

    public String name;
    public String star;
    public String time;
    /** The comment text. */
    public String pinJiaDes;
    public String avatar;
    public int mItemType;
    public String mTipsDesc;

    public TeacherPinJiaBean() {
    }

    public TeacherPinJiaBean(String name, String star, String time, String pinJiaDes) {
        this.name = name;
        this.star = star;
        this.time = time;
        this.pinJiaDes = pinJiaDes;
    }
}
