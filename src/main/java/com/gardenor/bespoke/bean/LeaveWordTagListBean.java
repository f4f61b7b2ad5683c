package com.gardenor.bespoke.bean;

import java.util.List;

/**
 * The teaching tags a student may pick for the teacher, and the message left last time.
 */
public class LeaveWordTagListBean {

    public List<TagBean> tagList;
    /** The free text the student left. */
    public String content;

    public static class TagBean {
        public String key;
        public String value;
        /** 1 = chosen. */
        public int status;
    }
}
