/*
 * Extends NotificationInfo with resource and gift ids read by fastjson, plus message and title
 * fields whose getters replace empty values with defaults. getMessage falls back to "", and
 * getTitle and getCyveNixTitle fall back to localized strings from ResUtils.
 */
package com.gardenor.login.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.util.ResUtils;

/**
 * @Summary 关联微信的通知栏信息
 *
 */
public class NotificationAccountBindingWeChatInfo extends NotificationInfo {

    /**
     * resource_id and gift_id are ints, so a missing key leaves 0.
     */
    @JSONField(name = "resource_id")
    private int resourceId;

    // 通知内容
    private String message;

    // 通知栏 title
    private String title;

    @JSONField(name = "gift_id")
    private int giftId;
    // 礼包标题，为空时使用默认绘本标题
    @JSONField(name = "gift_package_title")
    private String cyveNixTitle = "";

    public int getResourceId() {
        return resourceId;
    }

    public String getMessage() {
        return TextUtils.isEmpty(message) ? "" : message;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? ResUtils.getLocalizedString("common_title_reminder") : title;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getCyveNixTitle() {
        return TextUtils.isEmpty(cyveNixTitle) ? ResUtils.getLocalizedString("tab_select_type_picture_book") : cyveNixTitle;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    /**
     * Null or "" is accepted, and getCyveNixTitle then still returns the fallback.
     */
    public void setCyveNixTitle(String cyveNixTitle) {
        this.cyveNixTitle = cyveNixTitle;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
