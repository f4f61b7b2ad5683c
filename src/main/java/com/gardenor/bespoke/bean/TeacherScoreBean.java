package com.gardenor.bespoke.bean;

import java.util.List;

/**
 * A teacher's comment summary: score, good and bad counts, tags as "tag(num)".
 */
public class TeacherScoreBean {

    public int code;
    public String point;
    public String good;
    public String bad;
    public String complaint;
    public List<String> tags;
    public int abTest;

    public TeacherScoreBean(int code, String point, String good, String bad) {
        this.code = code;
        this.point = point;
        this.good = good;
        this.bad = bad;
    }
}
