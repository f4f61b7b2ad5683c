/*
 * Names the target apps; ShareDialog passes all but WECHAT_CIRCLE to ShareHelper.shareToSystemApp.
 */
package com.gardenor.basiclib.ushare;

/**
 * 系统分享方式
 */
public enum SYSTEM_SHARE_MEDIA {
    SNAPCHAT,
    INSTAGRAM,
    TWITTER,
    ZALO,
    WHATSAPP,
    WECHAT,
    WECHAT_CIRCLE,
    FACEBOOK,
    LINE,
    TIKTOK
}
