/*
 * Loading dialog whose layout and window size are set in the constructor, so its message can be
 * changed and it can be shown right after creation. Its show and dismiss check isShowing and
 * ignore any exception from the base class. A repeated call, or a call the framework rejects,
 * therefore does nothing instead of failing.
 */
package com.gardenor.raccoon.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.raccoon.common.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.common_base_ProgressDialog);
        setupWindow();
    }

    public void setupWindow() {
        setContentView(R.layout.common_dialog_fullscreen_loading_bg);
        // Taking the smaller of the two sides gives the short side in either orientation. On a
        // 1080 by 2340 screen the window is 1080 pixels wide.
        int size = (int) Math.min(AppDeviceInfo.screenShortSide,
                AppDeviceInfo.screenLongSide);
        WindowManager.LayoutParams localLayoutParams = getWindow()
                .getAttributes();
        localLayoutParams.gravity = Gravity.CENTER;
        localLayoutParams.alpha = 1.0F;
        localLayoutParams.width = size;
        getWindow().setAttributes(localLayoutParams);
    }

    /**
     * 设置加载中的文字内容
     */
    public void setLoadingMessage(String msg){
        // This works before show because the layout is already set in the constructor.
        TextView tvMsg = findViewById(R.id.module_base_loading_dialog_msg);
        tvMsg.setText(msg);
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (Exception e) { }
        }
    }

    @Override
    public void show() {
        if (!isShowing()) {
            // With no context it returns without showing.
            if (getContext() == null) {
                return;
            }
            try {
                super.show();
            } catch (Exception e) {
            }
        }
    }
}
