/*
 * Shows a beta-invitation prompt built from a CanaryReleaseResp that the user cannot cancel. The
 * constructor inflates the layout, binds the two ButterKnife fields and routes both buttons
 * through onButtonClick. onCreate then sizes the window and calls refreshUpdateMsg, which fills in
 * the message and caps the height of its scroll area. Either button writes resp.updateTime to
 * shared preferences, logs a click event and dismisses the dialog, but only button1 starts the
 * download.
 */
package com.gardenor.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import app.statusbar.StatusBarUtil;
import com.gardenor.course.R;
import com.gardenor.course.R2;
import com.gardenor.course.bean.CanaryReleaseResp;

/**
 * APP邀测弹框
 */

public class CanaryReleaseDialog extends Dialog {

    @BindView(R2.id.tv_update_msg)
    TextView mTvUpdateMsg;
    @BindView(R2.id.sv_update_msg)
    ScrollView mSvUpdateMsg;
    /**
     * May be null. Every use checks for null first, and in that case refreshUpdateMsg leaves the
     * message text unset.
     */
    private CanaryReleaseResp resp;

    public CanaryReleaseDialog(@NonNull Context context, CanaryReleaseResp resp) {
        super(context, R.style.NormalDialog);
        this.resp = resp;
        setContentView(R.layout.dialog_canary_release);
        // Must follow setContentView, because binding looks up tv_update_msg and sv_update_msg in
        // the inflated layout and fails if either is absent.
        ButterKnife.bind(this);
        // One listener serves both buttons, and the instrumentation enter and exit calls wrap the
        // real handling in onButtonClick.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                onButtonClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        ResUtils.setText(findViewById(R.id.alertTitle), "course_xml_join_beta_test");
        ResUtils.setText(findViewById(R.id.button1), "course_xml_join_beta_test");
        ResUtils.setText(findViewById(R.id.tv_content_panel), "course_xml_update_content");
        findViewById(R.id.button1).setOnClickListener(onClickListener);
        findViewById(R.id.button2).setOnClickListener(onClickListener);
    }

    private void refreshUpdateMsg() {
        if (resp == null) return;
        mTvUpdateMsg.setText(resp.updateMsg);
        // Height limit in pixels for the message area. A text at least this tall gets a scroll
        // view fixed to this height, and a shorter one keeps the layout's own height.
        final int maxHeight = DensityUtil.dipToPx(80.0F);
        //等测量完成再调整scrollView的高度
        mTvUpdateMsg.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // Runs after the pending layout pass, so getMeasuredHeight reflects the text just
                // set rather than the height from before setText.
                if (mTvUpdateMsg.getMeasuredHeight() >= maxHeight) {
                    // requestLayout is needed because editing the existing params object in place
                    // does not trigger a new layout by itself.
                    mSvUpdateMsg.getLayoutParams().height = maxHeight;
                    mSvUpdateMsg.requestLayout();
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    public void onButtonClick(View view) {
        if (view.getId() == R.id.button2) {//取消更新
            //记录本次弹框的更新时间
            if (resp != null) {
                // Writes the same preference file and key as the button1 path, so declining and
                // accepting record the same value.
                SpUtil.putString("canary_release_sp", "update_time", resp.updateTime);
            }
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_ACCOUNT_SHUT_DOWN", new Pair<String, String>("t", "huidu.000001"));
            this.dismiss();
        } else if (view.getId() == R.id.button1) {//更新
            if (resp != null) {
                //记录本次弹框的更新时间
                SpUtil.putString("canary_release_sp", "update_time", resp.updateTime);
                // The download URL is passed on unchecked. The else branch below only covers a
                // missing response, not an empty URL.
                PageRouterUtil.getAppService().startUpdate(resp.downloadUrl);
                PromptManager.showToast(ResUtils.getLocalizedString("course_down_new_version_tips"));
            } else {
                PromptManager.showToast(ResUtils.getLocalizedString("course_down_new_version_url_empty"));
            }
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_ACCOUNT_AGREED_TEST", new Pair<String, String>("t", "huidu.000001"));
            this.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both calls are needed together: they block outside taps and the back key, so the dialog
        // closes only through button1 or button2.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        // Without a window the method returns before refreshUpdateMsg, so the message stays empty.
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = AppDeviceInfo.getAppContext().getResources().getDisplayMetrics();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int width = dm.widthPixels;
        // Example: a 1080x1920 screen gives smallSize 1080 and width 600*1080/750 = 864 px.
        // Multiplying before dividing keeps integer precision, and using the smaller side gives
        // the same width in landscape.
        int screenHeight = dm.heightPixels;
        //获取小的尺寸
        int smallSize = width > screenHeight ? screenHeight : width;
        //设置宽度，取较小尺寸的600/750
        params.width = 600 * smallSize / 750;
        getWindow().setAttributes(params);
        StatusBarUtil.setTranslucentFullscreen(getWindow());

        // Called last, so the message is laid out and measured in a window that already has its
        // final width.
        refreshUpdateMsg();
    }
}
