/*
 * Carries one video resource read by Gson from kg_type, video_url, kg_id and seq, plus context ids
 * matched by field name; every value, seq included, is kept as a string.
 */
package com.gardenor.raccoon.common.businesscommon.daltenix.detail;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

/**
 * @ClassName: VideoResObj
 * @Description: 视频资源实体类
 */
public class VideoResObj extends RaccoonBean {
    @SerializedName("kg_type")
    public String kgType;
    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("kg_id")
    public String kgId;

    @SerializedName("seq")
    public String seq;
    public String roundId;
    public String packageId;
    public String bookId;
    public String level_id;

    @Override
    public String toString() {
        // level_id is left out of this text.
        return "VideoResObj{" +
                "kgType='" + kgType + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", kgId='" + kgId + '\'' +
                ", seq='" + seq + '\'' +
                ", roundId='" + roundId + '\'' +
                ", packageId='" + packageId + '\'' +
                ", bookId='" + bookId + '\'' +
                '}';
    }
}
