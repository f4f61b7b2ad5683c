/*
 * Presents a centered share sheet in which each row stands for one share target, and reports the
 * tapped target to an OnShareClickListener as an integer code. The constructor applies the
 * share_dialog theme and the window size first. It then inflates the view binding, sets localized
 * texts, shows the rows whose target app is detected on the device, and sends every row's click
 * and the close icon's click to this dialog's onClick. Every tap dismisses the dialog before any
 * code is delivered.
 */
package com.gardenor.coursedetail.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.coursedetail.R;

import com.gardenor.coursedetail.databinding.WonderfulShareDialogBinding;

@NBSInstrumented
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * View binding created once in the constructor; every row is reached through it.
     */
    private WonderfulShareDialogBinding binding;
    private OnShareClickListener listener;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.share_dialog);

        // Runs before setContentView, so the window attributes are already in place when the
        // content is attached.
        setupWindow();

        binding = WonderfulShareDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        binding.tvShareDialogTitle.setText(ResUtils.getLocalizedString("course_detail_record_video_part_share"));
        binding.tvShareWechat.setText(ResUtils.getLocalizedString("share_wechat_title"));
        binding.tvShareTimeline.setText(ResUtils.getLocalizedString("share_wechat_moments_title"));

        // Visibility is decided once, at construction, so installing or removing an app later does
        // not change a dialog that already exists.
        updateShareTargets();

        binding.shareTimelineLayout.setOnClickListener(this);
        binding.shareWechatLayout.setOnClickListener(this);
        binding.shareFacebookLayout.setOnClickListener(this);
        binding.shareWhatappLayout.setOnClickListener(this);
        binding.shareLineLayout.setOnClickListener(this);
        binding.shareZaloLayout.setOnClickListener(this);
        binding.shareSnapchatLayout.setOnClickListener(this);
        binding.shareInstagramLayout.setOnClickListener(this);
        binding.shareTiktokLayout.setOnClickListener(this);
        binding.shareTwitterLayout.setOnClickListener(this);
        binding.shareDownloadLayout.setOnClickListener(this);
        binding.ivDialogClose.setOnClickListener(this);
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        // A fixed width of 400 dp converted to pixels, centered, with the height following the
        // content.
        lp.width = DensityUtil.dipToPx(400);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // Touching outside the sheet cancels it without going through onClick, so the listener is
        // not called.
        this.setCanceledOnTouchOutside(true);
    }

    private void updateShareTargets() {
        // Each check only switches a row to visible, so a row whose check fails keeps the
        // visibility the layout gives it; the download row has no check here.
        if (ShareHelper.isWeChatInstalled()) {
            binding.shareTimelineLayout.setVisibility(View.VISIBLE);
            binding.shareWechatLayout.setVisibility(View.VISIBLE);
        }

        if (AppDeviceInfo.isAppInstalled(getContext(), "com.facebook.katana")) {
            binding.shareFacebookLayout.setVisibility(View.VISIBLE);
        }

        if (AppDeviceInfo.isAppInstalled(getContext(), "com.whatsapp")) {
            binding.shareWhatappLayout.setVisibility(View.VISIBLE);
        }

        if (AppDeviceInfo.isAppInstalled(getContext(), "jp.naver.line.android")) {
            binding.shareLineLayout.setVisibility(View.VISIBLE);
        }

        if (AppDeviceInfo.isAppInstalled(getContext(), "com.snapchat.android")) {
            binding.shareSnapchatLayout.setVisibility(View.VISIBLE);
        }

        if (AppDeviceInfo.isAppInstalled(getContext(), "com.instagram.android")) {
            binding.shareInstagramLayout.setVisibility(View.VISIBLE);
        }

        // This row is shown when either of the two package names is installed.
        if (AppDeviceInfo.isAppInstalled(getContext(), "com.zhiliaoapp.musically") || AppDeviceInfo.isAppInstalled(getContext(), "com.ss.android.ugc.trill")) {
            binding.shareTiktokLayout.setVisibility(View.VISIBLE);
        }

        if (AppDeviceInfo.isAppInstalled(getContext(), "com.twitter.android")) {
            binding.shareTwitterLayout.setVisibility(View.VISIBLE);
        }

        if (AppDeviceInfo.isAppInstalled(getContext(), "com.zing.zalo")) {
            binding.shareZaloLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setShareListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Dismisses on every tap, including the close icon, before the listener is checked, so the
        // sheet closes even when no listener is set.
        dismiss();
        if (listener == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Each row id maps to a fixed integer code that is passed to the listener unchanged; the
        // close icon matches no branch and sends nothing.
        int id = v.getId();

        if (id == R.id.share_snapchat_layout) {
            listener.onShareClick(8);
        } else if (id == R.id.share_instagram_layout) {
            listener.onShareClick(9);
        } else if (id == R.id.share_facebook_layout) {
            listener.onShareClick(4);
        } else if (id == R.id.share_tiktok_layout) {
            listener.onShareClick(10);
        } else if (id == R.id.share_whatapp_layout) {
            listener.onShareClick(5);
        } else if (id == R.id.share_twitter_layout) {
            listener.onShareClick(11);
        } else if (id == R.id.share_line_layout) {
            listener.onShareClick(6);
        } else if (id == R.id.share_zalo_layout) {
            listener.onShareClick(12);
        } else if (id == R.id.share_wechat_layout) {
            listener.onShareClick(1);
        } else if (id == R.id.share_timeline_layout) {
            listener.onShareClick(2);
        } else if (id == R.id.share_download_layout) {
            listener.onShareClick(7);
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with WeChat through ShareHelper using the owner activity, at the point where
        // the dialog is created.
        ShareHelper.registerWeChat(getOwnerActivity());
    }

    /**
     * Receives the integer code of the tapped row, as assigned in onClick.
     */
    public interface OnShareClickListener {
        void onShareClick(int clickType);
    }
}
