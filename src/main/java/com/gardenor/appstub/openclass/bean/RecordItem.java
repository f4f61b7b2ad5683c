/*
 * Plain Serializable record of one course entry: status, tip texts, video URLs and the H5 playback
 * links. It has no parsing or logic.
 */
package com.gardenor.appstub.openclass.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RecordItem implements Serializable {
    public int status;
    public String clickTip;
    public int isShow;
    public ArrayList<String> multiVideoUrl;
    public String statusText;
    public String type;
    public String text;
    public String videoUrl;

    public String h5CoursePlayback;     // 回放URL
    public String h5CourseWonderful;    // 精彩聚合URL
    public boolean isUseH5Url;      // 是否采用h5 url判断是否采用

    /**
     * A fixed serialVersionUID keeps older serialized objects readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = -994733310975029550L;
}
