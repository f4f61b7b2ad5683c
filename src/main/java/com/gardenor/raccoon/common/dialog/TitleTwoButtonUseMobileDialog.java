/*
 * Two-button prompt with a title, using its own layout. Texts and listener are stored at
 * construction and applied in onCreate the first time the dialog is shown. The window is centered,
 * sized to its content, and cannot be closed by back presses or outside touches. Each button
 * dismisses it and then reports onLeft or onRight.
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
public class TitleTwoButtonUseMobileDialog extends BaseDialog implements View.OnClickListener {

    private String title, leftText, rightText;
    private LeftRightListener listener;

    public TitleTwoButtonUseMobileDialog(Context context, String title, String leftText, String rightText, LeftRightListener listener) {
        super(context);
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        // The listener is called in onClick without a null check, so it must be non-null.
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_title_two_button_usemobile_layout);
        setCancelable(false);
        // The two buttons are the only way for the user to close the dialog.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // WRAP_CONTENT on both sides replaces the theme's default window size with the
            // layout's own.
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        TextView titleTv = findViewById(R.id.titleTv);
        TextView leftTv = findViewById(R.id.leftTv);
        TextView rightTv = findViewById(R.id.rightTv);

        // Null texts display as empty.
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
        // The right button maps to onRight and the left one to onLeft. Each branch dismisses
        // before calling back, so the listener sees the dialog already closing.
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
