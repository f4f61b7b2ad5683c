/*
 * A fixed-width dialog that reports whether an appointment succeeded. The success flag passed at
 * construction picks the icon and title, and in the failure case it hides the hint line. All views
 * are built in the constructor, so callers can chain setContentText() and setHintText() before
 * showing it. The confirm button calls the optional listener and then dismisses the dialog.
 */
package com.gardenor.bespoke.ui.regular;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.statusbar.StatusBarUtil;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

@NBSInstrumented
public class AppointResultDialog extends Dialog implements DialogInterface {

    /**
     * Read only while the views are built, so changing the outcome needs a new dialog instance.
     */
    private boolean success;
    private TextView titleText;
    private TextView contentText;
    private TextView hintText;
    private BaseTextView confirmButton;
    private View contentView;
    /**
     * May stay null, in which case confirming just dismisses the dialog.
     */
    private OnSuccessListener successListener;

    public AppointResultDialog(Context context, int themeResId, boolean isSuccess) {
        super(context, themeResId);
        this.success = isSuccess;
        // Views are created here, not in onCreate, so the text setters work as soon as the
        // constructor returns.
        initViews(context);
    }

    private void initViews(Context context) {
        contentView = View.inflate(context, R.layout.regular_success_dialog_layout, null);
        titleText = contentView.findViewById(R.id.txtTitle);
        contentText = contentView.findViewById(R.id.txtContent);
        hintText = contentView.findViewById(R.id.txtHint);
        confirmButton = contentView.findViewById(R.id.buttonConfirm);
        ResUtils.setText(confirmButton, "common_dialog_confirm_button");
        confirmButton.setOnClickListener(this::onConfirmClick);
        // Taps outside do not close the dialog; back-key cancellation follows the Dialog's own
        // cancelable setting, which is not changed here.
        setCanceledOnTouchOutside(false);
        Drawable drawable;
        if (success) {
            drawable = ContextCompat.getDrawable(context, R.drawable.icon_appoint_success);
            titleText.setText(ResUtils.getLocalizedString("course_date_bindteacher_open"));
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.icon_appoint_fail);
            titleText.setText(ResUtils.getLocalizedString("course_date_bindteacher_failed"));
            // In the failure case the hint line is hidden, so text passed to setHintText() stays
            // invisible.
            hintText.setVisibility(View.GONE);
        }
        // The outcome icon is drawn above the title text at its intrinsic size.
        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
        setContentView(contentView);
    }

    private void onConfirmClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (successListener != null) {
            // The listener runs for both outcomes whenever one is set, and it runs before the
            // dialog is dismissed.
            successListener.onSuccess();
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setOnSuccessListener(OnSuccessListener listener) {
        successListener = listener;
    }

    public interface OnSuccessListener {
        void onSuccess();
    }

    /**
     * Returns this so the content and hint setters can be chained after construction.
     */
    public AppointResultDialog setContentText(String text) {
        contentText.setText(text);
        return this;
    }

    public AppointResultDialog setHintText(String text) {
        hintText.setText(text);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is applied after super.onCreate, which first runs on the first show(); 300 dp
        // is converted to pixels for the current screen density.
        params.width = ScreenUtils.dipToPx(300.0F);
        getWindow().setAttributes(params);
        StatusBarUtil.setTranslucentFullscreen(getWindow());
    }
}
