/*
 * Holds the before-class preview homework state. A static parse builds a new instance from JSON,
 * and parseRes fills an existing one. Both read the same keys with the same defaults.
 */
package com.gardenor.appstub.openclass.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 摘 要：课前预习
 */
public class PreviewWorkBean implements Serializable, ResParser {
    public int show = 0;
    public int status = 0;
    public String credit;
    public String desc;
    public int h5PreviewSwitch;
    public String homeWorkId;
    public String packageUrl;
    public String previewUrl;
    public int click = 0;//点击状态 0代表未点击，1代表点击过
    public int isOld = 1;//预习作业是否是老版本的标志位 0是老版本的，1是新版本的

    /**
     * A null json gives an instance that keeps the field initializers (show 0, status 0, click 0,
     * isOld 1) instead of returning null.
     */
    public static PreviewWorkBean parse(JSONObject json) {

        PreviewWorkBean previewWorkBean = new PreviewWorkBean();
        if (null == json) {
            return previewWorkBean;
        }
        previewWorkBean.show = json.optInt("show");
        previewWorkBean.status = json.optInt("status");
        // When "credit" is missing, the default "0/0" is stored rather than "", so the displayed
        // score always has a value.
        previewWorkBean.credit = json.optString("credit", "0/0");
        previewWorkBean.desc = json.optString("desc", "");
        previewWorkBean.homeWorkId = json.optString("homeWorkId", "");
        previewWorkBean.packageUrl = json.optString("packageUrl", "");
        previewWorkBean.click = json.optInt("click", 0);
        // A missing "isOld" stores 0 here, not the field initializer 1, so old-version handling is
        // chosen whenever the server leaves the flag out.
        previewWorkBean.isOld = json.optInt("isOld", 0);
        return previewWorkBean;
    }

    @Override
    public void parseRes(JSONObject json) throws JSONException {

        // Unlike parse, a null json leaves every field as it already was, including values from an
        // earlier parse.
        if (null == json) {
            return;
        }
        show = json.optInt("show");
        status = json.optInt("status");
        credit = json.optString("credit", "0/0");
        desc = json.optString("desc", "");
        homeWorkId = json.optString("homeWorkId", "");
        packageUrl = json.optString("packageUrl", "");
        click = json.optInt("click", 0);
        isOld = json.optInt("isOld", 0);

    }
}
