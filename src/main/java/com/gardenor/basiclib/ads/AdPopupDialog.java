/*
 * Shows one ad image, loaded from a local file path by Glide, in a cancelable dialog sized from
 * the screen's short side. A tap on the image or on the close view is reported to an optional
 * listener, and then the dialog dismisses. The listener must be set through setListener before the
 * user taps; with none set, both taps only dismiss.
 */
package com.gardenor.basiclib.ads;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;

/**
 * 广告弹窗 dialog
 */
public class AdPopupDialog extends Dialog {

    private final AdPopup adBean;
    private PopupActionListener listener;

    public AdPopupDialog(Activity activity, String localPath, AdPopup bean) {
        super(activity, R.style.hint_dialog);
        this.adBean = bean;

        // An empty path, or a finishing or destroyed activity, makes the constructor return before
        // any content view or click handler is set.
        if (TextUtils.isEmpty(localPath)) {
            return;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        this.setCancelable(true); // 返回键是否关闭
        this.setCanceledOnTouchOutside(true);// 点击外部是否关闭
        this.setContentView(R.layout.dialog_ad_popup);

        ImageView mImageView = findViewById(R.id.img);
        View cancelIV = findViewById(R.id.cancel);

        // 设置宽度 0.798
        int w = 0, h = 0;
        float ratio = 0.798f;// 宽度比例
        // The short side is truncated to int before scaling. For example, 1080 gives width 861
        // (1080 × 0.798 = 861.84), and the height becomes 1148 (861 × 1.3333334).
        w = (int) ((int) AppDeviceInfo.screenShortSide * ratio);
        float imgRatio = 1.3333334f; // 宽高比例
        h = (int) (w * imgRatio);

        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        mImageView.setLayoutParams(layoutParams);

        Glide.with(activity.getApplicationContext()).load(localPath).into(mImageView);

        mImageView.setOnClickListener(v -> onConfirmClick(bean, v));
        cancelIV.setOnClickListener(v -> onCloseClick(bean, v));
    }

    private void onConfirmClick(AdPopup bean, View v) {
        if (listener != null) {
            listener.onAdClick(bean);
        }
        dismiss();
    }

    private void onCloseClick(AdPopup bean, View v) {
        if (listener != null) {
            listener.onCloseClick(bean);
        }
        dismiss();
    }

    public void setListener(PopupActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Any exception from super.show() is printed and swallowed, so callers never see it.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface PopupActionListener {
        void onAdClick(AdPopup bean);

        void onCloseClick(AdPopup bean);
    }
}
