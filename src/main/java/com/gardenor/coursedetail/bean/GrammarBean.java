package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * One grammar line of a lesson preview: type 0 is the grammar point itself, any other type an
 * example.
 */
public class GrammarBean implements Serializable {
    public int type;
    public String content;
}
