/*
 * Asks the user an upload-permission question with allow and refuse buttons. Its title and button
 * texts are looked up by key through TextHelper rather than passed in. onCreate sets up a
 * centered, wrap-content window that cannot be cancelled, then binds the views. A press writes a
 * boolean to the UserRights singleton, dismisses the dialog and calls the listener when one is
 * set. Allow maps to onRight and refuse maps to onLeft.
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
import com.gardenor.raccoon.common.utils.UserRights;
import textutils.TextHelper;

@NBSInstrumented
public class UserPermitDialog extends BaseDialog implements View.OnClickListener {

    /**
     * These are assigned only in onCreate, so they stay null until the dialog has been shown once.
     */
    private TextView titleView, contentView, allowButton, refuseButton;
    private LeftRightListener listener;

    public UserPermitDialog(Context context, LeftRightListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_new_user_permit);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        titleView = findViewById(R.id.tv_title);
        // contentView is looked up but gets no text here, so it shows the layout's own content.
        contentView = findViewById(R.id.tv_content);
        allowButton = findViewById(R.id.tv_allow);
        refuseButton = findViewById(R.id.tv_refuse);

        titleView.setText(TextHelper.getLocalizedText("common_pb_user_upload_permission"));
        refuseButton.setText(TextHelper.getLocalizedText("common_refuse"));
        allowButton.setText(TextHelper.getLocalizedText("common_allow"));

        allowButton.setOnClickListener(this);
        refuseButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        // Allow passes false to setUserRights, and refuse passes true. Allow stores its value
        // before dismissing, while refuse dismisses first. In both branches the value is stored
        // before the listener runs, so the listener can read the new state.
        if (id == R.id.tv_allow) {
            UserRights.getInstance().setUserRights(false);
            dismiss();
            if (listener != null) {
                listener.onRight();
            }
        } else if (id == R.id.tv_refuse) {
            dismiss();
            UserRights.getInstance().setUserRights(true);
            if (listener != null) {
                listener.onLeft();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
