/*
 * Two-button prompt with a title and no content text, built from texts and a listener stored at
 * construction. onCreate runs when the dialog is first shown. It inflates the layout, centers a
 * wrap-content window that neither back presses nor outside touches can close, and binds the texts
 * and click handling. A press dismisses the dialog and then calls onLeft or onRight.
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

/**
 * 只有title的两个按钮提示框
 */
@NBSInstrumented
public class TitleTwoButtonDialog extends BaseDialog implements View.OnClickListener {

    private String title, leftText, rightText;
    private LeftRightListener listener;

    public TitleTwoButtonDialog(Context context, String title, String leftText, String rightText, LeftRightListener listener) {
        super(context);
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        // onClick uses this listener without a null check, so a null listener fails on the first
        // press.
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_title_two_button_layout);
        setCancelable(false);
        // Making it non-cancelable leaves the buttons as the only user path out of the dialog.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // Both dimensions wrap the layout, so the layout's size decides the dialog's size.
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        TextView titleTv = findViewById(R.id.titleTv);
        TextView leftTv = findViewById(R.id.leftTv);
        TextView rightTv = findViewById(R.id.rightTv);

        // A null text shows as empty.
        titleTv.setText(title);
        leftTv.setText(leftText);
        rightTv.setText(rightText);

        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        // Dismiss runs before the callback in each branch. A view with any other id does nothing
        // between the instrumentation enter and exit calls.
        if (id == R.id.rightTv) {
            dismiss();
            listener.onRight();
        } else if (id == R.id.leftTv) {
            dismiss();
            listener.onLeft();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
