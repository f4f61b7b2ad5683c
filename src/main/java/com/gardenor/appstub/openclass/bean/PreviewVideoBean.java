/*
 * Serializable holder for the preview video block; fastjson fills it, with each @JSONField naming
 * the JSON key.
 */
package com.gardenor.appstub.openclass.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PreviewVideoBean implements Serializable {

    @JSONField(name = "url")
    public String mUrl;//跳转的H5url地址

    @JSONField(name = "cover")
    public String mCover;// 预览视频封面

    @JSONField(name = "views")
    public String mViews;// 课程观看数量

    @JSONField(name = "video_url")
    public String mVideoUrl;// 预览视频地址

    /**
     * Read as an int from "preview_video_status", so the JSON value must be numeric for fastjson
     * to map it.
     */
    @JSONField(name = "preview_video_status")
    public int mPrevideoStatus;// 预览视频是否显示

}
