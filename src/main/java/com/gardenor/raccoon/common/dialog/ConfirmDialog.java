/*
 * Shows a centered dialog with a title, a content text and one button, and reports a press of that
 * button through a ConfirmListener. The constructor only stores the three texts and the listener.
 * onCreate, which runs when the dialog is first shown, inflates the layout and copies the stored
 * values into its views. Back presses and touches outside are ignored, so the button is the only
 * way for the user to close it.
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
public class ConfirmDialog extends BaseDialog implements View.OnClickListener {

    private String title;
    private String content;
    private String buttonText;
    private ConfirmListener listener;

    public ConfirmDialog(Context context, String title, String content, String buttonText, ConfirmListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after this call, so every lookup and setText below must come after
        // it.
        setContentView(R.layout.common_dialog_single_btn);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // WRAP_CONTENT on both sides makes the layout's own size decide the window size
            // instead of the dialog theme's default.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        TextView btn_ok = findViewById(R.id.btn_ok);

        // A null text shows as empty, since TextView treats null as an empty string.
        tv_title.setText(title);
        tv_content.setText(content);
        btn_ok.setText(buttonText);
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.btn_ok) {
            // The dialog is dismissed before onConfirm runs, so the callback already sees it
            // closing; with a null listener the press only closes it.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
