package com.gardenor.bespoke.bean;

import java.io.Serializable;

/**
 * One tag a student can give a teacher in the evaluation; isSelected 1 when given.
 */
public class TeacherLabelBean implements Serializable {

    public String tagId;
    public String tagVal;
    public int isSelected;
}
