/*
 * Shows a reminder dialog whose message joins two localized camera tips, with a single button that
 * dismisses it. initView runs from the constructor: it inflates the layout, fills in the localized
 * texts and sizes the window before setting the content view.
 */
package com.gardenor.baseclass.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.R;
import com.gardenor.basiclib.util.ResourceUtil;

/**
 * 相机被关闭时的提示框
 */
@NBSInstrumented
public class CameraClosedDialog extends Dialog {

    public CameraClosedDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View contentView = View.inflate(context, R.layout.dialog_close_camera_tips, null);
        View titleView = contentView.findViewById(R.id.btv_alert_title);
        TextView tipsView = (TextView) contentView.findViewById(R.id.btv_close_camera_tips);
        View confirmView = contentView.findViewById(R.id.bbv_know);

        ResourceUtil.setText(titleView, "common_title_reminder");

        // The two tips appear on separate lines, joined by a newline.
        String message = ResourceUtil.getLocalizedString("classroom_tip_closed_camera") + "\n";
        message += ResourceUtil.getLocalizedString("classroom_tip_needopen_camera");
        tipsView.setText(message);

        ResourceUtil.setText(confirmView, "common_dialog_go_it_btn");
        confirmView.setOnClickListener(this::onCloseClick);

        Window window = getWindow();
        if (window != null) {
            // The window is full width, as tall as its content and centered; the transparent decor
            // background leaves only the layout's own background visible.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        }

        setContentView(contentView);
    }

    private void onCloseClick(View view) {
        // The instrumentation enter and exit calls bracket the dismiss.
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
