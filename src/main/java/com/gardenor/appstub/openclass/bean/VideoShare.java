/*
 * Holds the after-class MV share details that parseRes fills from the JSON keys content, title,
 * url, pic and videoUrl.
 */
package com.gardenor.appstub.openclass.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 摘 要：课后mv详情页
 */
public class VideoShare implements Serializable, ResParser {
    public String title;
    public String url;
    public String content;
    public String videoUrl;
    public String pic;
    public String shareVideoUrl;

    @Override
    public void parseRes(JSONObject json) throws JSONException {
        // json must not be null because optString is called on it directly. Each missing key
        // stores "" instead of null.
        content = json.optString("content", "");
        title = json.optString("title", "");
        url = json.optString("url", "");
        pic = json.optString("pic", "");
        videoUrl = json.optString("videoUrl", "");
    }
}
