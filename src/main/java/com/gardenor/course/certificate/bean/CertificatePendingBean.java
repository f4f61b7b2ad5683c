/*
 * Holds a pending certificate and its share texts, filled from a server JSON object. parseRes
 * converts the object to text and binds it with fastjson into a temporary instance. The @JSONField
 * names map snake_case keys such as "cert_img_url" to the camel-case fields. The values are then
 * copied into this instance, which callers read through the getters.
 */
package com.gardenor.course.certificate.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import app.api.ResParser;

import annotation.Nullable;

import org.json.JSONObject;

/**
 * 待获取证书
 */
public final class CertificatePendingBean implements ResParser {
    @JSONField(name = "message_id")
    @Nullable
    private String messageId;
    @JSONField(name = "cert_id")
    @Nullable
    private String certId;
    @JSONField(name = "cert_preload_img")
    @Nullable
    private String certPreloadImg;
    @JSONField(name = "cert_img_url")
    @Nullable
    private String certImgUrl;
    @JSONField(name = "cert_describe")
    @Nullable
    private String certDescribe;

    @JSONField(name = "share_url")
    @Nullable
    private String shareUrl;
    @JSONField(name = "share_title")
    @Nullable
    private String shareTitle;
    @JSONField(name = "text_share_desc")
    @Nullable
    private String textShareDesc;

    /**
     * This fills the fields of the current object, not a returned one, as the ResParser contract
     * requires.
     */
    @Override
    public void parseRes(@Nullable JSONObject result) {
        // A null input leaves every field as it was.
        if (result == null) return;
        // The JSONObject is converted back to a string because fastjson parses text, not org.json
        // objects.
        CertificatePendingBean bean = JSON.parseObject(result.toString(), CertificatePendingBean.class);
        // When fastjson yields no object, the existing values are also kept unchanged.
        if (bean == null) return;
        // Every field is overwritten, including with null. A key missing from the response, such
        // as "share_url", therefore clears a value that an earlier parseRes call had set.
        messageId = bean.messageId;
        certId = bean.certId;
        certPreloadImg = bean.certPreloadImg;
        certImgUrl = bean.certImgUrl;
        certDescribe = bean.certDescribe;

        shareUrl = bean.shareUrl;
        shareTitle = bean.shareTitle;
        textShareDesc = bean.textShareDesc;
    }

    @Nullable
    public final String getMessageId() {
        return messageId;
    }

    public final void setMessageId(@Nullable String messageId) {
        this.messageId = messageId;
    }

    @Nullable
    public final String getCertId() {
        return certId;
    }

    public final void setCertId(@Nullable String certId) {
        this.certId = certId;
    }

    @Nullable
    public final String getCertPreloadImg() {
        return certPreloadImg;
    }

    public final void setCertPreloadImg(@Nullable String certPreloadImg) {
        this.certPreloadImg = certPreloadImg;
    }

    @Nullable
    public final String getCertImgUrl() {
        return certImgUrl;
    }

    public final void setCertImgUrl(@Nullable String certImgUrl) {
        this.certImgUrl = certImgUrl;
    }

    @Nullable
    public final String getCertDescribe() {
        return certDescribe;
    }

    public final void setCertDescribe(@Nullable String certDescribe) {
        this.certDescribe = certDescribe;
    }

    @Nullable
    public final String getShareUrl() {
        return shareUrl;
    }

    @Nullable
    public final String getShareTitle() {
        return shareTitle;
    }

    @Nullable
    public final String getTextShareDesc() {
        return textShareDesc;
    }

    public final void setShareUrl(@Nullable String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public final void setShareTitle(@Nullable String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public final void setTextShareDesc(@Nullable String textShareDesc) {
        this.textShareDesc = textShareDesc;
    }
}
