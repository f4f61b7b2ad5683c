package com.gardenor.raccoon.common.shareandpay.share;

import android.content.Context;

/**
 * The share sheet of the photo pages: WeChat friends or Moments (ShareOptionDialog). An image
 * share is marked with setImageShare.
 */
public class ShareDialog extends ShareOptionDialog {

    public interface OnShareClickListener {
        void onMomentsClick();

        void onWechatClick();
    }

    private boolean imageShare;

    public ShareDialog(Context context, OnShareClickListener listener) {
        super(context, new OnShareOptionListener() {
            @Override
            public void onFriendCircleClick() {
                listener.onMomentsClick();
            }

            @Override
            public void onWechatClick() {
                listener.onWechatClick();
            }
        }, true);
    }

    public void setImageShare(boolean imageShare) {
        this.imageShare = imageShare;
    }
}
