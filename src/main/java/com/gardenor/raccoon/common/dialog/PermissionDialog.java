/*
 * Centered, non-cancelable two-button dialog with a localized title, body and refuse label, while
 * the allow label comes from the layout. Each tap plays a click sound, dismisses the dialog and
 * then calls onRight for allow or onLeft for refuse on the listener, if one was given. Views are
 * looked up in onCreate, so they exist only after the first show.
 */
package com.gardenor.raccoon.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import textutils.TextHelper;

@NBSInstrumented
public class PermissionDialog extends BaseDialog implements View.OnClickListener {

    private TextView titleView;
    private TextView contentView;
    private TextView allowView;
    private TextView refuseView;

    private LeftRightListener listener;

    public PermissionDialog(Context context, LeftRightListener listener) {
        // Uses BaseDialog's default style.
        super(context);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        // The sound plays for any click that reaches here, before the id is checked.
        SoundPlayer.playSound(v.getContext(), R.raw.common_clickpop_new, 0);
        if (id == R.id.tv_allow) {
            // Dismissing first means a listener that opens another dialog does not stack it on
            // this one.
            dismiss();
            if (listener != null){
                listener.onRight();
            }
        } else if (id == R.id.tv_refuse) {
            dismiss();
            if (listener != null){
                listener.onLeft();
            }
        }
        NBSActionInstrumentation.onClickEventExit();}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_top_ip);
        // Back and outside touch cannot close it; only the two buttons can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null){
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Wrap content keeps the window the size of its layout.
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        allowView = findViewById(R.id.tv_allow);
        refuseView = findViewById(R.id.tv_refuse);
        titleView.setText(TextHelper.getLocalizedText("common_pb_confirm_exit"));
        contentView.setText(TextHelper.getLocalizedText("common_pb_exit_no_photo"));
        refuseView.setText(TextHelper.getLocalizedText("common_dialog_btn_leave"));
        // Only these two views get click handlers, matching the two ids onClick checks.
        allowView.setOnClickListener(this);
        refuseView.setOnClickListener(this);
    }
}
