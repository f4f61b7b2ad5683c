package com.gardenor.daltenix.customview.tag;

import com.gardenor.raccoon.common.bean.RaccoonBean;

public class TagBean extends RaccoonBean {
    public String text; // 标签文字
    /**
     * Any value other than em, strong or ib is drawn normal.
     */
    public String style = "normal"; // normal em strong ib
}
