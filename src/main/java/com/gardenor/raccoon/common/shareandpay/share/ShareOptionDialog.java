/*
 * Two buttons in a horizontal row, WeChat first and then Moments. A tap dismisses the dialog
 * before calling onWechatClick or onFriendCircleClick on the listener.
 */
package com.gardenor.raccoon.common.shareandpay.share;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Asks where to share: WeChat friends or Moments. cancelable: a tap outside closes it.
 */
public class ShareOptionDialog extends Dialog {

    public interface OnShareOptionListener {
        void onFriendCircleClick();

        void onWechatClick();
    }

    public ShareOptionDialog(Context context, OnShareOptionListener listener, boolean cancelable) {
        super(context);
        // This flag only controls closing on a tap outside the dialog; passing true also makes the
        // dialog cancelable.
        setCanceledOnTouchOutside(cancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        Button wechat = new Button(context);
        wechat.setText("WeChat");
        wechat.setOnClickListener(v -> {
            dismiss();
            listener.onWechatClick();
        });
        Button moments = new Button(context);
        moments.setText("Moments");
        moments.setOnClickListener(v -> {
            dismiss();
            listener.onFriendCircleClick();
        });
        root.addView(wechat);
        root.addView(moments);
        setContentView(root);
    }
}
