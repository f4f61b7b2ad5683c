/*
 * Centered two-button dialog with a title only. Its texts and listener are stored at construction
 * and applied in onCreate when the dialog is first shown. Back presses and outside touches are
 * disabled, so the user can close it only through the two buttons. Each button dismisses the
 * dialog and then calls onLeft or onRight.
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

@NBSInstrumented
public class StopOrContinueDialog extends BaseDialog implements View.OnClickListener {

    private String title, leftText, rightText;
    private LeftRightListener listener;

    public StopOrContinueDialog(Context context, String title, String leftText, String rightText, LeftRightListener listener) {
        super(context);
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        // onClick calls this listener without a null check, so callers must pass a non-null one.
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_stop_or_continue_layout);
        setCancelable(false);
        // With both flags off, the two buttons are the only user path to onLeft or onRight.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // WRAP_CONTENT lets the layout decide the dialog's width and height.
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        TextView titleTv = findViewById(R.id.titleTv);
        TextView leftTv = findViewById(R.id.leftTv);
        TextView rightTv = findViewById(R.id.rightTv);

        // Null texts show as empty.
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
        // The right button maps to onRight and the left one to onLeft. Dismiss happens first, so
        // the callback runs with the dialog already closing.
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
