package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * One device suggested in the low-end-device dialog: its kind (teach_type, e.g. tablet, computer,
 * phone), a description, an icon and whether it is the recommended one (recommend 1).
 */
public class ListViewBean implements Serializable {
    public String teach_type;
    public String desc;
    public String icon;
    public int recommend;

    public boolean isRecommend() {
        return recommend == 1;
    }
}
