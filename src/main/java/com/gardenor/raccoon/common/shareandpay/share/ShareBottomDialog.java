/*
 * A Dialog with two buttons in a row, built in code and placed at the bottom of its window. Each
 * button dismisses the dialog and then passes its SHARE_MEDIA value, WEIXIN or WEIXIN_CIRCLE, to
 * the listener.
 */
package com.gardenor.raccoon.common.shareandpay.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The share sheet at the bottom of the screen: WeChat friends or Moments.
 */
public class ShareBottomDialog extends Dialog {

    public interface OnShareMediaSelectedListener {
        void onShareMediaSelected(SHARE_MEDIA shareMedia);
    }

    public ShareBottomDialog(Context context, OnShareMediaSelectedListener listener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(button(context, "WeChat", SHARE_MEDIA.WEIXIN, listener));
        root.addView(button(context, "Moments", SHARE_MEDIA.WEIXIN_CIRCLE, listener));
        setContentView(root);
        // Dialog.getWindow may return null, so the gravity is set only when a window exists.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private Button button(Context context, String text, SHARE_MEDIA media, OnShareMediaSelectedListener listener) {
        Button b = new Button(context);
        b.setText(text);
        // The listener is called without a null check, so the constructor needs a non-null one.
        b.setOnClickListener(v -> {
            dismiss();
            listener.onShareMediaSelected(media);
        });
        return b;
    }
}
