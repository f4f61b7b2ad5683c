/*
 * Two-button dialog that builds its layout and views in the constructor rather than in onCreate,
 * so the message setters act even before the dialog is shown. The six-argument constructor stores
 * the texts and listener first, and initViews then applies each text only when it is non-empty.
 * The shorter constructors leave every field null, so the layout's own texts stay. Either button
 * dismisses the dialog and then calls onLeft or onRight when a listener is set.
 */
package com.gardenor.raccoon.common.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.raccoon.common.R;

/**
 * 左右点击弹窗
 */
@NBSInstrumented
public class NewAddressDialog extends BaseDialog implements View.OnClickListener {
    private TextView titleView;
    private TextView messageView;
    private TextView leftButton;
    private TextView rightButton;

    /**
     * These public texts are read only by initViews during construction. Assigning them later does
     * not change what the views show.
     */
    public String title;
    public String message;
    public String leftText;
    public String rightText;

    private LeftRightListener listener;

    public NewAddressDialog(Context cxt) {
        super(cxt);
        initViews();
    }

    public NewAddressDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    public NewAddressDialog(Context context, String title, String message, String leftText, String rightText, LeftRightListener listener) {
        super(context);
        this.title = title;
        this.message = message;
        this.leftText = leftText;
        this.rightText = rightText;
        this.listener = listener;
        // This must run after the fields are assigned, because initViews reads them to decide
        // which layout texts to replace.
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.common_dialog_new_address);
        this.titleView = findViewById(R.id.titleTV);
        this.messageView = findViewById(R.id.msgTV);
        this.leftButton = findViewById(R.id.leftTV);
        this.rightButton = findViewById(R.id.rightTV);
        this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        // Null or empty values keep the layout's text. For example, the one-argument constructor
        // leaves the title null, so titleView keeps whatever the layout defines.
        if (!TextUtils.isEmpty(this.title)) {
            this.titleView.setText(this.title);
        }
        if (!TextUtils.isEmpty(this.message)) {
            this.messageView.setText(this.message);
        }
        if (!TextUtils.isEmpty(this.leftText)) {
            this.leftButton.setText(this.leftText);
        }
        if (!TextUtils.isEmpty(this.rightText)) {
            this.rightButton.setText(this.rightText);
        }
    }

    /**
     * 用于设置包含特殊显示的消息
     */
    public void setSpannableMessage(SpannableStringBuilder builder) {
        // This replaces any message applied at construction, and it keeps the builder's spans for
        // display.
        if (messageView != null) messageView.setText(builder);
    }

    /**
     * 用于设置消息文字的对齐方式
     */
    public void setMessageGravity(int gravity) {
        if (messageView != null) messageView.setGravity(gravity);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // In both branches dismiss runs before the callback. A null listener, as left by the
        // shorter constructors, makes a press only close the dialog.
        if (v.getId() == R.id.leftTV) {
            dismiss();
            if (listener != null) {
                listener.onLeft();
            }
        } else if (v.getId() == R.id.rightTV) {
            dismiss();
            if (listener != null) {
                listener.onRight();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
