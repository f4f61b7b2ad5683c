/*
 * Holds a name and a url, and builds lists of them from a courseUrlList array.
 */
package com.gardenor.basiclib.bean;

import app.api.ResParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * URL资源基础信息
 */
public class CourseUrlBean implements Serializable, ResParser {
    /**
     * 名称
     **/
    public String name;
    public String url;

    /**
     * 解析PDF地址集合
     */
    public static List<CourseUrlBean> parsePdfUrls(JSONObject parent) {
        // Returns null for a null parent or for a missing or empty array. Null elements are
        // skipped, so the list can be shorter than the array, and it is empty rather than null
        // when every element is null.
        if (parent == null) return null;
        JSONArray array = parent.optJSONArray("courseUrlList");
        int len = array == null ? 0 : array.length();
        List<CourseUrlBean> mPdfUrls = null;
        for (int i = 0; i < len; i++) {
            if (mPdfUrls == null)
                mPdfUrls = new ArrayList<>(len);

            JSONObject pdfObj = array.optJSONObject(i);
            if (pdfObj != null) {
                CourseUrlBean pdf = new CourseUrlBean();
                pdf.parseRes(pdfObj);
                mPdfUrls.add(pdf);
            }
        }
        return mPdfUrls;
    }

    @Override
    public void parseRes(JSONObject res) {
        // Null input leaves name and url as they were; missing keys become empty strings.
        if (res == null) return;
        this.name = res.optString("name");
        this.url = res.optString("url");
    }
}
