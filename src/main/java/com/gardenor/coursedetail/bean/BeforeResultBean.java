/*
 * Public-field holder for a before-result summary: completion count, share settings, bean count,
 * display flag and a list of study info entries.
 */
package com.gardenor.coursedetail.bean;

import java.util.ArrayList;

public class BeforeResultBean {

    public String completedNum;
    public int isShare;
    public String shareUrl;

    public int showBeans;

    public int beans;
    public ArrayList<StudyInfo> studyInfo;

    public static class StudyInfo {
        public int type; // 类型(1、成功绿色，2、失败灰色)
        public int num;
        public String[] info;
    }


}
