/*
 * Fastjson-mapped holder for three domain lists used in device detection: media, H5 and PDF;
 * toString prints all three lists.
 */
package com.gardenor.coursedetail.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class DeviceDetectDomainBean {
    @JSONField(name = "media_list")
    public List<String> mediaList;
    @JSONField(name = "h5_list")
    public List<String> h5List;
    @JSONField(name = "pdf_list")
    public List<String> pdfList;

    @Override
    public String toString() {
        return "DeviceDetectDomainBean{" +
                "mediaList=" + mediaList +
                ", h5List=" + h5List +
                ", pdfList=" + pdfList +
                '}';
    }
}
