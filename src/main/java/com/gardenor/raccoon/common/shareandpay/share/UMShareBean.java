package com.gardenor.raccoon.common.shareandpay.share;

import android.graphics.Bitmap;

/**
 * What a share sends: a web page (shareType 0) with its title, text, link and picture.
 */
public class UMShareBean {
    public int shareType;
    public String shareTitle;
    public String shareText;
    public String shareUrl;
    public String shareImgUrl;
    /** The image itself, for an image share (shareType 3). */
    public Bitmap thumbPng;

    @Override
    public String toString() {
        return "UMShareBean{shareType=" + shareType + ", shareTitle='" + shareTitle + "', shareText='" + shareText
                + "', shareUrl='" + shareUrl + "', shareImgUrl='" + shareImgUrl + "'}";
    }
}
