/*
 * Copies a UMShareBean field by field into the app's ShareBean and passes it, with the target
 * platform, to ShareHelper; share and share2 do the same thing.
 */
package com.gardenor.raccoon.common.shareandpay.share;

import android.app.Activity;

import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a UMShareBean to a platform through the app's ShareHelper.
 */
public class ShareManager {

    /**
     * One helper per manager, built around the activity given to the constructor.
     */
    private final ShareHelper helper;

    public ShareManager(Activity activity) {
        this.helper = new ShareHelper(activity);
    }

    public void share(SHARE_MEDIA media, UMShareBean bean) {
        share2(media, bean);
    }

    public void share2(SHARE_MEDIA media, UMShareBean bean) {
        ShareBean shareBean = new ShareBean();
        shareBean.shareType = bean.shareType;
        shareBean.title = bean.shareTitle;
        shareBean.shareText = bean.shareText;
        shareBean.url = bean.shareUrl;
        shareBean.imageUrl = bean.shareImgUrl;
        // thumbPng is carried over as the bitmap of the ShareBean.
        shareBean.bitmap = bean.thumbPng;
        helper.shareToPlatform(media, shareBean);
    }
}
