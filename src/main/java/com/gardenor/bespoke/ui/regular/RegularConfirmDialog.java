/*
 * A fixed-width confirmation dialog with a settable title, a localized tips line and cancel and
 * confirm buttons. The constructor builds the views and sets the localized labels. Callers then
 * chain the setters to supply the title, the outside-tap behaviour and each button's click
 * listener. The dialog never dismisses itself on a button click; whatever listener the caller
 * supplies must do that.
 */
package com.gardenor.bespoke.ui.regular;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.statusbar.StatusBarUtil;

import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public class RegularConfirmDialog extends Dialog implements DialogInterface {

    private TextView titleView;
    private BaseTextView cancelButton;
    private BaseTextView confirmButton;
    private View contentView;

    public RegularConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    /**
     * The tips text and both button labels are localized by resource key here, so only the title
     * is left for the caller to set.
     */
    private void initViews(Context context) {
        contentView = View.inflate(context, R.layout.regular_dialog_layout, null);
        titleView = contentView.findViewById(R.id.alertTitle);
        cancelButton = contentView.findViewById(R.id.buttonCancel);
        confirmButton = contentView.findViewById(R.id.buttonConfirm);
        ResUtils.setText(cancelButton, "common_dialog_cancel_btn");
        ResUtils.setText(contentView.findViewById(R.id.alertTips), "course_date_bindteacher");
        ResUtils.setText(confirmButton, "common_dialog_confirm_button");
        setContentView(contentView);
    }

    /**
     * Each setter returns this so the dialog can be configured in one chained expression before
     * show().
     */
    public RegularConfirmDialog setCancelableOnOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * Replaces the cancel button's click listener, and the dialog adds no dismiss call of its own,
     * so the passed listener decides whether the dialog closes.
     */
    public RegularConfirmDialog setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Same rule as the cancel button: the confirm click does only what the passed listener does.
     */
    public RegularConfirmDialog setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
        return this;
    }

    public RegularConfirmDialog setTitleText(String title) {
        titleView.setText(title);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is fixed at 300 dp, converted to pixels, and is applied once the window exists in
        // onCreate.
        params.width = ScreenUtils.dipToPx(300.0F);
        getWindow().setAttributes(params);
        StatusBarUtil.setTranslucentFullscreen(getWindow());
    }
}
