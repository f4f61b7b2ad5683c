/*
 * Dialog with a title and one button whose texts and listener are set through setTexts after
 * construction. The views are inflated in the constructor, so setTexts can update them at once,
 * before or after show. A tap on the button calls onConfirm with this dialog and leaves dismissing
 * to the listener.
 */
package com.gardenor.raccoon.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.utils.StringUtil;

@NBSInstrumented
public class SingleButtonDialog extends BaseDialog implements View.OnClickListener {

    private TextView titleView;
    private TextView confirmView;

    private String title;
    private String content;

    private SingleButtonListener listener;

    public SingleButtonDialog(Context context) {
        super(context);
        initViews();
    }

    public SingleButtonDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    private void initViews(){
        setContentView(R.layout.common_dialog_content_single_button_layout);
        titleView = findViewById(R.id.titleTv);
        confirmView = findViewById(R.id.rightTv);
        confirmView.setOnClickListener(this);
    }

    /**
     * nullToEmpty keeps a missing title or label from being set as null.
     */
    private void updateTexts(){
        titleView.setText(StringUtil.nullToEmpty(title));
        confirmView.setText(StringUtil.nullToEmpty(content));
    }

    /**
     * Stores and then applies at once; calling it again replaces the texts and the listener.
     */
    public void setTexts(String title, String content, SingleButtonListener listener){
        this.title = title;
        this.content = content;
        this.listener = listener;
        updateTexts();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The dialog stays open; onConfirm receives it so the listener can dismiss it.
        if (v.getId() == R.id.rightTv){
            if (listener != null){
                listener.onConfirm(SingleButtonDialog.this);
            }
        }
        NBSActionInstrumentation.onClickEventExit();}

    public interface SingleButtonListener{
        void onConfirm(Dialog dialog);
    }
}
