/*
 * Centered, non-cancelable dialog with two image buttons, each captioned by a text given at
 * construction. Tapping either one first dismisses the dialog and then calls onRight or onLeft on
 * the LeftRightListener. Layout and texts are applied in onCreate, which Dialog runs on the first
 * show.
 */
package com.gardenor.raccoon.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.raccoon.common.R;

/**
 * 挽留弹窗
 */
@NBSInstrumented
public class DetainmentDialog extends BaseDialog implements View.OnClickListener {

    private String rightText;
    private String leftText;

    private LeftRightListener listener;

    public DetainmentDialog(Context context, String left, String right, LeftRightListener listener) {
        // Uses the dim-amount theme instead of BaseDialog's default style.
        super(context, R.style.CommonDimAmountRemindDialog);
        this.leftText = left;
        this.rightText = right;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Every path through onClick reaches onClickEventExit, keeping the instrumentation enter
        // and exit paired.
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.right_iv) {
            // Dismissing before the callback lets the listener open another dialog straight away.
            dismiss();
            listener.onRight();
        } else if (id == R.id.left_iv) {
            dismiss();
            listener.onLeft();
        }
        NBSActionInstrumentation.onClickEventExit();}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_detainment_layout);
        // With cancelable false, neither the back key nor an outside touch closes the dialog, so
        // only the two buttons can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null){
            window.setGravity(Gravity.CENTER);
            // Wrap-content size lets the layout, not the theme, decide how big the dialog is.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        ImageView left = findViewById(R.id.left_iv);
        TextView lText = findViewById(R.id.left_tv);
        ImageView right = findViewById(R.id.right_iv);
        TextView rText = findViewById(R.id.right_tv);
        lText.setText(leftText);
        rText.setText(rightText);
        left.setOnClickListener(this);
        right.setOnClickListener(this);
    }
}
