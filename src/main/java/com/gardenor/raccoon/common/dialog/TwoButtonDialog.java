/*
 * Centered dialog with a title, a content text and two buttons, all supplied at construction
 * together with a LeftRightListener. Nothing is inflated until onCreate runs on first show.
 * onCreate sets the layout, makes the window wrap its content and ignore back presses and outside
 * touches, then fills the four views and hooks up both buttons. A press dismisses the dialog and
 * then calls onLeft or onRight on the listener.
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
public class TwoButtonDialog extends BaseDialog implements View.OnClickListener {

    private String title;
    private String content;
    private String leftText;
    private String rightText;
    private LeftRightListener listener;

    public TwoButtonDialog(Context context, String title, String content, String leftText, String rightText, LeftRightListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        // onClick calls this listener without a null check, so a listener must be supplied.
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_title_content_two_button_layout);
        // With both flags off, only the two buttons let the user close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // WRAP_CONTENT makes the layout's measured size the dialog's size.
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        TextView titleTv = findViewById(R.id.titleTv);
        TextView contentTv = findViewById(R.id.contentTv);
        TextView leftTv = findViewById(R.id.leftTv);
        TextView rightTv = findViewById(R.id.rightTv);

        // Null values show as empty, since TextView treats null as an empty string.
        titleTv.setText(title);
        contentTv.setText(content);
        leftTv.setText(leftText);
        rightTv.setText(rightText);

        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        // The right button maps to onRight and the left one to onLeft. dismiss comes first, so the
        // callback runs after the dialog has started closing.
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
