/*
 * Full-screen red-packet prompt for transferring a course, with an OK text button and a cancel
 * text button. The constructor sizes the window to the display, inflates the layout and wires both
 * buttons to onClick. onClick forwards each click to the listener supplied for that button; the
 * dialog never dismisses itself on a click, so the caller's listeners decide. bindInfo can later
 * replace the background image and both labels, and setCancelVisible hides or shows the cancel
 * button.
 */
package com.gardenor.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.util.ResUtils;
import app.statusbar.StatusBarUtil;
import com.gardenor.course.R;
import com.gardenor.course.bean.AppInfoBean;

/**
 * 转课红包提示
 */
@NBSInstrumented
public class HongbaoDialog extends Dialog implements View.OnClickListener {

    private TextView okView;
    private TextView cancelView;
    private ImageView backgroundImage;
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;

    public HongbaoDialog(@NonNull Context context, View.OnClickListener dialogOkListener, View.OnClickListener dialogCancelListener) {
        super(context, R.style.share_dialog);
        // Must come before setContentView, because Android throws when a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        okListener = dialogOkListener;
        cancelListener = dialogCancelListener;

        Window window = getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width and height are set to the full display size in pixels, so the dialog covers the
        // screen instead of wrapping its content.
        layoutParams.width = dm.widthPixels;
        layoutParams.height = dm.heightPixels;
        window.setAttributes(layoutParams);

        setContentView(R.layout.dialog_hongbao);
        StatusBarUtil.setTranslucentFullscreen(getWindow());
        initViews();
    }

    private void initViews() {
        backgroundImage = (ImageView) findViewById(R.id.hongbao_bg);
        cancelView = (TextView) findViewById(R.id.tv_hongbao_no);
        okView = (TextView) findViewById(R.id.tv_hongbao_ok);
        okView.setTextColor(Color.parseColor("#ff7d00"));
        cancelView.setTextColor(Color.parseColor("#888888"));
        // This label is replaced if bindInfo is later called with non-null data.
        ResUtils.setText(cancelView, "appstub_xml_transfer_class");

        // A solid colour shows until bindInfo loads the remote image.
        backgroundImage.setImageResource(R.color.color_E3E3E3);
        okView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    /**
     * 设置取消按钮显示/隐藏
     */
    public void setCancelVisible(boolean isVisible) {
        if (cancelView != null) {
            cancelView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 绑定数据
     */
    public void bindInfo(AppInfoBean appInfo) {
        // Null data leaves the defaults set in initViews in place.
        if (appInfo != null) {
            ImageLoader.getInstance().displayImage(appInfo.updateImg, backgroundImage);
            okView.setText(appInfo.upgradeText);
            cancelView.setText(appInfo.cancelText);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        // Either listener may be null, in which case a click on that button does nothing.
        if (id == R.id.tv_hongbao_no) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        } else if (id == R.id.tv_hongbao_ok) {
            if (okListener != null) {
                okListener.onClick(v);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
