/*
 * Full-screen dialog with registration-success text, share buttons for WeChat moments and friends,
 * QQ, Facebook and WhatsApp, and a close button. On the first click it builds one ShareBean from
 * the bundle given to setArgs and keeps it for later clicks. ShareHelper sends the share and
 * reports back through shareCallback. The callback shows a toast and starts a UserTask thread, and
 * when an id was given it may claim a red packet and logs a per-platform event.
 */
package com.gardenor.openclass.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.user.task.UserTask;
import app.statusbar.StatusBarUtil;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.AppInstallChecker;
import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.AppSwitchUtils;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.classroom.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

@NBSInstrumented
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be an Activity, because the constructor and checkInstalled cast it.
     */
    private Context context;
    private ShareHelper shareHelper;
    private ShareBean shareParams;
    private Bundle args = null;
    /**
     * Set from the args "id" on the first click; while it is empty or null, shareCallback skips
     * the red packet and the events.
     */
    private String shareId = "";

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.MyTranDialog);

        this.context = context;
        // Set before ShareHelper is created, since ShareHelper receives getOwnerActivity; a
        // non-Activity context fails here with ClassCastException.
        setOwnerActivity((Activity) context);
        shareHelper = new ShareHelper(getOwnerActivity());
        // shareCallback is a field initializer, so it is already assigned when the constructor
        // body runs.
        shareHelper.setShareCallback(shareCallback);
    }

    private Bundle getArgs() {
        return args;
    }

    /**
     * Sizes the window to the display's pixel width and height; it does nothing if the dialog has
     * no window.
     */
    private void applyFullScreen() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        attributes.height = displayMetrics.heightPixels;
        attributes.width = displayMetrics.widthPixels;
        window.setAttributes(attributes);
    }

    /**
     * Returns false without a toast when context is null. Otherwise, when the platform app is
     * missing, it shows the resId toast, dismisses the dialog and returns false; true means the
     * app is installed.
     */
    public boolean checkInstalled(int resId, SHARE_MEDIA share) {

        if (context == null) {
            return false;
        }

        if (!ShareHelper.isPlatformInstalled((Activity) context, share)) {
            Toast.makeText((Activity) context, resId, Toast.LENGTH_SHORT).show();
            dismiss();
            return false;
        }
        return true;
    }

    public void setArgs(Bundle args) {
        this.args = args;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialogfragment_signup_succ);
        applyFullScreen();
        this.findViewById(R.id.share_facebook).setOnClickListener(this);
        this.findViewById(R.id.share_whatapps).setOnClickListener(this);
        this.findViewById(R.id.share_wechat_group).setOnClickListener(this);
        this.findViewById(R.id.share_wechat_friends).setOnClickListener(this);
        this.findViewById(R.id.share_qq).setOnClickListener(this);
        this.findViewById(R.id.share_sina).setOnClickListener(this);
        this.findViewById(R.id.setting_logout).setOnClickListener(this);

        ResUtils.setText(findViewById(R.id.setting_logout), "common_dialog_go_it_btn");
        ResUtils.setText(findViewById(R.id.textView1), "tab_openclass_successful_registration");
        ResUtils.setText(findViewById(R.id.textView2), "classroom_reminder_before_class");
        ResUtils.setText(findViewById(R.id.textView3), "tab_openclass_you_can_also_invite_friends_to_class");
        // The share row is hidden when the open_class_share switch is on and shown when it is off.
        ViewUtils.setVisibility(findViewById(R.id.ll_share), AppSwitchUtils.getSwitch("open_class_share") ? View.GONE : View.VISIBLE);

        StatusBarUtil.setTranslucentFullscreen(getWindow());
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // Built once and reused. setArgs must have been given a bundle before the first click,
        // because getArgs is dereferenced here.
        if (shareParams == null) {
            ShareBean bean = new ShareBean();
            shareId = getArgs().getString("id");
            bean.title = ResUtils.getLocalizedString("openclass_51talk_live");
            String content = ResUtils.getLocalizedString("openclass_share_51talk_live_tips");
            Object[] formatArgs = {getArgs().getString("teach_name"),
                    getArgs().getString("open_course_name")};
            try {
                // If the format string and the arguments don't match, the exception is logged and
                // content stays null.
                bean.content = String.format(content, formatArgs);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bean.imageUrl = getArgs().getString("img_url");
            String shareUrl = getArgs().getString("share_url");
            // A non-empty share_url gets res=APP and Y=1 added through UrlBuilder; an empty or
            // missing one is used unchanged.
            if (!TextUtils.isEmpty(shareUrl)) {
                UrlBuilder builder = new UrlBuilder(shareUrl);
                builder.addParam("res", "APP");
                // 添加分享的标记
                builder.addParam("Y", "1");
                shareUrl = builder.build();
            }
            bean.targetUrl = shareUrl;
            bean.type = 0;
            shareParams = bean;
        }
        int id = v.getId();
        if (id == R.id.share_wechat_group) { //微信朋友圈

            shareHelper.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE, shareParams);

        } else if (id == R.id.share_wechat_friends) {//微信好友
            shareHelper.shareTo(SHARE_MEDIA.WEIXIN, shareParams);

        } else if (id == R.id.share_qq) {//QQ
            // QQ is checked with AppInstallChecker instead of checkInstalled, so a false result
            // only shows a toast and leaves the dialog open.
            if (AppInstallChecker.isInstalled(getContext())) {
                shareHelper.shareTo(SHARE_MEDIA.QQ, shareParams);
            } else {
                PromptManager.showToast(AppDeviceInfo.getAppContext(), ResUtils.getLocalizedString("please_install_qq"));
            }
        } else if (id == R.id.share_facebook) {
            // checkInstalled has already shown the toast and dismissed the dialog.
            if (!checkInstalled(R.string.please_install_facebook, SHARE_MEDIA.FACEBOOK)) {
                return;
            }
            shareHelper.shareTo(SHARE_MEDIA.FACEBOOK, shareParams);

        } else if (id == R.id.share_whatapps) {
            if (!checkInstalled(R.string.please_install_whatsapp, SHARE_MEDIA.WHATSAPP)) {

                return;
            }
            shareHelper.shareTo(SHARE_MEDIA.WHATSAPP, shareParams);

        } else if (id == R.id.setting_logout) {
            dismiss();
        }
    }

    /**
     * Handed to ShareHelper in the constructor; results for every platform arrive here.
     */
    public ShareHelper.ShareCallback shareCallback = new ShareHelper.ShareCallback() {
        @Override
        public void onError2(SHARE_MEDIA platform, Throwable t) {
            super.onError2(platform, t);
            PromptManager.showToast(AppDeviceInfo.getAppContext(), ResUtils.getLocalizedString("common_share_fail"));
        }

        @Override
        public void onResult2(SHARE_MEDIA share_media) {
            super.onResult2(share_media);
            PromptManager.showToast(AppDeviceInfo.getAppContext(), ResUtils.getLocalizedString("common_share_success"));
            // UserTask runs on a new thread with GlobalParams.lastMessage and the application
            // context.
            new Thread(new UserTask(GlobalParams.lastMessage, AppDeviceInfo.getAppContext())).start();

            if (TextUtils.isEmpty(shareId)) {
                return;
            }
            // Bundle.getInt returns 0 for a missing hongbao, so the red packet is requested only
            // when it is exactly 1, using hongbaoId from the same bundle.
            if (getArgs() != null && getArgs().getInt("hongbao") == 1) {
                PageRouterUtil.getCourseService().getOpenClassRedPacket(getOwnerActivity(), GlobalParams.lastMessage, shareId, getArgs().getString("hongbaoId"));
            }
            // Event names end in shareId, for example CK_ShareOPenClass_QQ_ followed by the id;
            // Facebook and WhatsApp successes log no event.
            if (SHARE_MEDIA.WEIXIN == share_media) {
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_ShareOPenClass_WXHY_" + shareId);
            } else if (SHARE_MEDIA.WEIXIN_CIRCLE == share_media) {
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_ShareOPenClass_WXPYQ_" + shareId);

            } else if (SHARE_MEDIA.QQ == share_media) {
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_ShareOPenClass_QQ_" + shareId);

            }
        }
    };

}
