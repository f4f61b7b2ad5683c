/*
 * Shows a small fixed-size dialog holding either a plain message or a progress text, never both,
 * because showContent and showProgress each make one text view visible and hide the other. The
 * window is set to 268 by 76 dp in onCreate and switched to translucent fullscreen.
 */
package com.gardenor.belvero.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.gardenor.belvero.R;
import com.gardenor.basiclib.common.utils.ScreenUtils;

import app.statusbar.StatusBarUtil;

public class ToastDialog extends Dialog implements DialogInterface {
    private TextView contentView;
    private TextView progressView;
    private View rootView;

    public ToastDialog(Context context) {
        super(context);
        initViews(context);
    }

    public ToastDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    private void initViews(Context context) {
        rootView = View.inflate(context, R.layout.toast_style_dialog_layout, null);
        contentView = rootView.findViewById(R.id.content);
        progressView = rootView.findViewById(R.id.progress);
        setContentView(rootView);
    }

    /**
     * Sets the text, shows it and hides the progress view, so calling this after showProgress
     * swaps the display in place.
     */
    public void showContent(String content) {
        contentView.setText(content);
        contentView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    public void showProgress(String text) {
        contentView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        progressView.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Fixed size in dp converted to pixels, so the box keeps the same physical size across
        // screen densities and longer text does not grow it.
        lp.height = ScreenUtils.dipToPx(76.0F);
        lp.width = ScreenUtils.dipToPx(268.0F);
        getWindow().setAttributes(lp);

        StatusBarUtil.setTranslucentFullscreen(getWindow());
    }
}
