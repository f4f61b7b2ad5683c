package com.gardenor.account.bean;

/**
 * One row of the feedback category pickers (TypeListAdapter).
 */
public class TypeBean {
    public int itemId;
    public String itemTitle;
    public boolean isChecked;
    public boolean hasChildren;
    public boolean lessonLabel;
}
