package com.gardenor.bespoke.bean;

import java.io.Serializable;

/**
 * The teacher offered for collecting after an evaluation.
 */
public class RecommendTeaBean implements Serializable {

    public String markCount;
    public String teaName;
    public String teaImg;
    public String studentCount;
    public boolean isCollect;
    public String collectContent;
    public boolean isShow;
    public String courseName;
}
