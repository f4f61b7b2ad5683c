/*
 * Holds a certificate record read by fastjson. Both checks test whether a string is non-empty, so
 * null and "" both count as absent.
 */
package com.gardenor.bespoke.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class TeacherInfoDetailTesolBean {
    public String instruction;

    @JSONField(name = "certficate_url")
    public String certificateUrl;

    @JSONField(name = "example_img_url")
    public String certificateExampleUrl;

    public String title;

    public String description;

    public String tag;

    public boolean hasCertificate() {
        return !TextUtils.isEmpty(certificateUrl);
    }

    /**
     * A non-empty tag, not the certificate URL, is what marks the record as having one.
     */
    public boolean hasTesol() {
        return !TextUtils.isEmpty(tag);
    }
}
