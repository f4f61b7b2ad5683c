/*
 * Shows a bottom-anchored share sheet whose buttons each hand one ShareBean to ShareHelper, as a
 * system app share, through the Umeng SDK, or as an image download. Callers build the dialog, then
 * call setShareParams, which stores the same bean as the tag of every button and shows or hides a
 * top preview image that also switches the window between full and wrapped height. A tap runs
 * shareClickHandler: it reads the tag, notifies the optional ShareClickListener, checks
 * installation for some platforms, starts the share, records a click event through trackShareEvent
 * when an action name is set, and closes the dialog. Which buttons appear depends on the apps
 * installed when the dialog is built.
 */
package com.gardenor.basiclib.ushare;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.R;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.basiclib.util.ResUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享中间层
 */
@NBSInstrumented
public class ShareDialog extends Dialog {

    /**
     * Share-type codes handed to ShareClickListener.onShareClick; the click handler below passes
     * only 1, 2 and 4 through 12, so codes 0 and 3 never come from this class.
     */
    public static final int CLICK_TYPE_0 = 0;
    public static final int CLICK_TYPE_1 = 1; // 微信好友
    public static final int CLICK_TYPE_2 = 2; // 朋友圈
    public static final int CLICK_TYPE_3 = 3;
    public static final int CLICK_TYPE_4 = 4; // facebook
    public static final int CLICK_TYPE_5 = 5; // whatapp
    public static final int CLICK_TYPE_6 = 6; // line
    public static final int CLICK_TYPE_7 = 7; // 保存图片
    public static final int CLICK_TYPE_8 = 8; // snapchat
    public static final int CLICK_TYPE_9 = 9; // instagram
    public static final int CLICK_TYPE_10 = 10; // tiktok
    public static final int CLICK_TYPE_11 = 11; // twitter
    public static final int CLICK_TYPE_12 = 12; // zalo

    // 1. 接口 ==============================================================================
    /**
     * 分享时的点击监听
     */
    public interface ShareClickListener {
        /**
         * 在点击分享时触发
         *
         * @param shareType 分享方式，取值为 CLICK_TYPE_XXX
         */
        void onShareClick(int shareType);
    }

    // 2. 成员变量 ===========================================================================
    private static final float DEFAULT_DIM_AMOUNT = 1.0f;
    /**
     * Created once in the constructor for the same activity; every share, download and listener
     * registration in this dialog goes through this single instance.
     */
    private final ShareHelper shareManager;
    /**
     * Used for toasts and for the installed-app checks, both when the buttons are built and on
     * each tap.
     */
    private Activity activity;

    // region [[ 控件 ]]

    private View rootView;
    private View bottomPanel;
    private View topPreviewArea;
    private View topImageContainer;
    private ImageView topImage;
    private View timelineLayout;// 微信朋友圈
    private View wechatLayout;// 微信好友
    private View downloadLayout;// 保存图片
    private View facebookLayout;// facebook分享
    private View whatsappLayout;// 分享到whatsapp
    private View lineLayout;// 分享到line
    private View snapchatLayout;// 分享到snapchat
    private View instagramLayout;// 分享到instagram
    private View tiktokLayout;// 分享到tiktok
    private View twitterLayout;// 分享到twitter
    private View zaloLayout;// 分享到zalo
    // endregion

    private ShareClickListener clickListener;
    /**
     * When true, the WeChat friend button takes the Umeng path instead of the system share, and
     * every other system share call receives true as its third argument.
     */
    private boolean directShareEnabled = false;
    /**
     * An empty name turns off click tracking in trackShareEvent.
     */
    private String actionName = "";
    /**
     * Extra event fields; null means the event carries only the type field.
     */
    private Map<String, String> actionParams = null;
    private boolean dismissOnShare = false;

    // 3.构造方法 ===========================================================================

    public ShareDialog(Activity activity, float dimAmount) {
        super(activity, R.style.share_dialog);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        shareManager = new ShareHelper(activity);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Starts at full width and wrapped height; setPreviewImage later changes the height
        // through updateWindowHeight.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Only a value other than 1.0f adds FLAG_DIM_BEHIND: for example 0.5f adds the flag and
        // dims what is behind at half strength, while 1.0f sets the amount without adding the
        // flag.
        layoutParams.dimAmount = dimAmount;
        if (dimAmount != DEFAULT_DIM_AMOUNT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(layoutParams);

        // The content view must be set before initViews, because its findViewById calls look
        // inside this layout.
        setContentView(R.layout.share_dialog);
        actionName = "";
        actionParams = null;
        initViews();
    }

    // 4. 公共方法 ==========================================================================

    /**
     * 根据是否有顶部预览图调整弹框高度
     * 为true时，dialog的高度设置为 match_parent
     * 为false时，dialog的高度设置为 wrap_content
     *
     * @param hasPreviewImage 是否显示预览图
     */
    private void updateWindowHeight(boolean hasPreviewImage) {
        Window window = getWindow();
        // Returns without any change when the dialog has no window.
        if (window == null) {
            return;
        }
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                hasPreviewImage ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

    /**
     * 隐藏 "保存图片" 按钮
     */
    public void hideDownloadButton() {
        // Once the constructor returns, downloadLayout is non-null, since initViews has already
        // called setOnClickListener on it.
        downloadLayout.setVisibility(View.GONE);
    }

    /**
     * 开启直接分享：微信好友改走友盟分享，其他系统平台分享时传入 true
     */
    public void enableDirectShare() {
        // Only affects taps made after this call, and nothing in this class sets the flag back to
        // false.
        directShareEnabled = true;
    }

    /**
     * 展示 "保存图片" 按钮
     */
    public void showDownloadButton() {
        downloadLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 检查本机是否安装了某个APP
     *
     * @param messageRes    提示语的资源id
     * @param shareMedia    某个APP
     * @return true       有安装了指定APP
     */
    public boolean checkAppInstalledWithToast(int messageRes, SHARE_MEDIA shareMedia) {
        // When the platform is missing, shows a toast from a string resource id, closes the dialog
        // and returns false; callers should stop sharing on false.
        if (!ShareHelper.isPlatformInstalled(activity, shareMedia)) {
            Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show();
            dismiss();
            return false;
        }
        return true;
    }

    /**
     * 检查本机是否安装了某个APP
     *
     * @param messageKey 提示语多语言的key
     * @param shareMedia 某个APP
     * @return true       有安装了指定APP
     */
    public boolean checkAppInstalled(String messageKey, SHARE_MEDIA shareMedia) {
        // Same check as above, but the message is a localized string key handed to
        // showToastAndDismiss, which also closes the dialog; the click handler uses this variant.
        if (!ShareHelper.isPlatformInstalled(activity, shareMedia)) {
            showToastAndDismiss(messageKey);
            return false;
        }
        return true;
    }

    /**
     * 设置点击跟踪的打点名
     */
    public void setActionName(String actionName) {
        this.actionName = actionName;
        // Clearing the params keeps a map from an earlier setActionNameAndParams call from being
        // attached to the new event name.
        this.actionParams = null;
    }

    /**
     * 设置打点时的附加内容
     */
    public void setActionNameAndParams(String actionName, Map<String, String> actionParams) {
        this.actionName = actionName;
        // The map is read on every tap; trackShareEvent copies it into a new HashMap before adding
        // the type field, so the caller's map is left unchanged.
        this.actionParams = actionParams;
    }

    public void setDismissOnShare(boolean dismiss) {
        this.dismissOnShare = dismiss;
    }

    /**
     * 设置分享回调
     *
     * @param listener
     */
    public void setShareCallback(ShareHelper.ShareFinishListener listener) {
        shareManager.setFinishListener(listener);
    }

    /**
     * 下载按钮显示隐藏控制
     * true:显示   false:隐藏
     */
    public void setDownloadVisible(boolean isShow) {
        if (downloadLayout == null) {
            return;
        }
        downloadLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置点击监听，点击分享平台时通知监听者对应的分享方式
     *
     * @param listener {@link ShareClickListener}
     */
    public void setClickListener(ShareClickListener listener) {
        // Null removes the listener; the click handler checks for null and calls it before any
        // install check, so it fires even when the tap ends in an install prompt.
        clickListener = listener;
    }

    /**
     * 设置分享回调
     *
     * @param shareListener {@link ShareHelper.ShareCallback}
     */
    public void setShareListener(ShareHelper.ShareCallback shareListener) {
        // Registers a ShareCallback on shareManager, alongside the ShareFinishListener that
        // setShareCallback registers on the same ShareHelper.
        shareManager.setCallback(shareListener);
    }

    /**
     * 设置各平台的分享参数
     *
     * @param params {@link ShareBean}
     */
    public void setShareParams(ShareBean params) {
        // 把相关的数据都传递到指定的ShareBean中，点击按钮的事件中把ShareBean取出来，使用ShareBean中的数据进行分享
        if (timelineLayout != null) {
            // Every button gets the same ShareBean instance, so a change one branch makes to it,
            // such as the WeChat branches setting shareType to 0, is also seen through every other
            // button's tag.
            timelineLayout.setTag(params);
        }

        if (wechatLayout != null) {
            wechatLayout.setTag(params);
        }

        if (facebookLayout != null) {
            facebookLayout.setTag(params);
        }

        if (whatsappLayout != null) {
            whatsappLayout.setTag(params);
        }

        if (lineLayout != null) {
            lineLayout.setTag(params);
        }

        if (downloadLayout != null) {
            downloadLayout.setTag(params);
        }

        if (snapchatLayout != null) {
            snapchatLayout.setTag(params);
        }

        if (instagramLayout != null) {
            instagramLayout.setTag(params);
        }

        if (tiktokLayout != null) {
            tiktokLayout.setTag(params);
        }

        if (twitterLayout != null) {
            twitterLayout.setTag(params);
        }

        if (zaloLayout != null) {
            zaloLayout.setTag(params);
        }

        // A null bean also sets every tag to null, so a later tap shows the share-failed toast;
        // the bean's imageUrl decides whether the preview is shown.
        String previewImage = (params == null) ? null : params.imageUrl;
        setPreviewImage(previewImage);
    }

    /**
     * 设置顶部预览图。
     * <p>
     * 传入分享图地址后会显示顶部图片区域，
     * 传入 null 或空字符串则隐藏该区域。
     *
     * @param imageUrl 预览图地址，null 或空字符串表示隐藏
     */
    public void setPreviewImage(String imageUrl) {
        // Returns silently if the layout lacks the preview views, leaving the window height as it
        // was.
        if (topImageContainer == null || topImage == null) {
            return;
        }

        if (TextUtils.isEmpty(imageUrl)) {
            topImageContainer.setVisibility(View.GONE);
            // Puts the default icon back so the hidden view does not keep the previous preview.
            topImage.setImageResource(R.drawable.icon_for_share);
            updateWindowHeight(false);
        } else {
            topImageContainer.setVisibility(View.VISIBLE);
            // The default icon doubles as the error image if the URL fails to load.
            ImageLoader2.loadImageFromViewWithError(imageUrl, topImage, R.drawable.icon_for_share);
            updateWindowHeight(true);
        }
    }

    /**
     * 微信好友，朋友圈显示隐藏控制
     * true:显示   false:隐藏
     */
    public void setWechatShareVisible(boolean isShow) {
        if (timelineLayout != null) {
            timelineLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (wechatLayout != null) {
            wechatLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    // 5. 私有方法 ==========================================================================

    /**
     * 初始化所有控件，获取对象
     */
    private void initViews() {
        // The root view and every share button are used without a null check, so the layout must
        // contain them; only the preview views and the bottom panel may be absent.
        rootView = findViewById(R.id.root);
        bottomPanel = findViewById(R.id.share_bottom_panel);
        topPreviewArea = findViewById(R.id.share_top_preview_area);
        topImageContainer = findViewById(R.id.share_top_image_container);
        topImage = (ImageView) findViewById(R.id.share_top_image);
        // 点击 dialog 本身关闭，点击内容区域不关闭
        rootView.setOnClickListener(v -> onRootClicked(v));
        if (bottomPanel != null) {
            // A do-nothing listener on the panel consumes taps inside it, so they don't reach the
            // root listener that dismisses.
            bottomPanel.setOnClickListener(v -> onBottomPanelClicked(v));
        }
        if (topImageContainer != null) {
            topImageContainer.setOnClickListener(v -> onTopImageContainerClicked(v));
        }
        if (topPreviewArea != null) {
            // Unlike the image container inside it, the rest of the preview area closes the dialog
            // just as the root does.
            topPreviewArea.setOnClickListener(v -> onTopPreviewClicked(v));
        }

        timelineLayout = findViewById(R.id.share_timeline_layout);
        // All share buttons use one handler, which tells them apart by view id.
        timelineLayout.setOnClickListener(shareClickHandler);

        wechatLayout = findViewById(R.id.share_wechat_layout);
        wechatLayout.setOnClickListener(shareClickHandler);

        facebookLayout = findViewById(R.id.share_facebook_layout);
        facebookLayout.setOnClickListener(shareClickHandler);

        whatsappLayout = findViewById(R.id.share_whatapp_layout);
        whatsappLayout.setOnClickListener(shareClickHandler);

        lineLayout = findViewById(R.id.share_line_layout);
        lineLayout.setOnClickListener(shareClickHandler);

        downloadLayout = findViewById(R.id.share_download_layout);
        downloadLayout.setOnClickListener(shareClickHandler);

        snapchatLayout = findViewById(R.id.share_snapchat_layout);
        snapchatLayout.setOnClickListener(shareClickHandler);

        instagramLayout = findViewById(R.id.share_instagram_layout);
        instagramLayout.setOnClickListener(shareClickHandler);

        tiktokLayout = findViewById(R.id.share_tiktok_layout);
        tiktokLayout.setOnClickListener(shareClickHandler);

        twitterLayout = findViewById(R.id.share_twitter_layout);
        twitterLayout.setOnClickListener(shareClickHandler);

        zaloLayout = findViewById(R.id.share_zalo_layout);
        zaloLayout.setOnClickListener(shareClickHandler);

        // These texts come from localized string keys, not from the layout.
        ResUtils.setText(findViewById(R.id.share_dialog_title), "common_title_share");
        ResUtils.setText(findViewById(R.id.share_download), "account_xml_order_save_album");
        ResUtils.setText(findViewById(R.id.share_timeline), "share_wechat_moments_title");
        ResUtils.setText(findViewById(R.id.share_wechat), "share_wechat_title");

        // WeChat friend and moments are hidden together when WeChat is missing; only
        // setWechatShareVisible(true) shows them again.
        if (!ShareHelper.isWeChatInstalled()) {
            wechatLayout.setVisibility(View.GONE);
            timelineLayout.setVisibility(View.GONE);
        }

        // Facebook is always shown here; a missing app is caught at tap time by checkAppInstalled
        // instead.
        facebookLayout.setVisibility(View.VISIBLE);

        // WhatsApp and LINE are hidden when missing; otherwise their layout visibility stands.
        if (!ShareHelper.isPlatformInstalled(activity, SHARE_MEDIA.WHATSAPP)) {
            whatsappLayout.setVisibility(View.GONE);
        }

        if (!ShareHelper.isPlatformInstalled(activity, SHARE_MEDIA.LINE)) {
            lineLayout.setVisibility(View.GONE);
        }

        // The next five buttons are only ever made visible here, by package-name checks, and keep
        // the layout's visibility when the app is absent; their tap branches do no install check.
        if (AppDeviceInfo.isAppInstalled((activity), "com.snapchat.android")) {
            snapchatLayout.setVisibility(View.VISIBLE);
        }

        if (AppDeviceInfo.isAppInstalled((activity), "com.instagram.android")) {
            instagramLayout.setVisibility(View.VISIBLE);
        }

        // TikTok counts as installed if either of the two package names is found.
        if (AppDeviceInfo.isAppInstalled((activity), "com.zhiliaoapp.musically")
                || AppDeviceInfo.isAppInstalled((activity), "com.ss.android.ugc.trill")) {
            tiktokLayout.setVisibility(View.VISIBLE);
        }

        if (AppDeviceInfo.isAppInstalled((activity), "com.twitter.android")) {
            twitterLayout.setVisibility(View.VISIBLE);
        }

        if (AppDeviceInfo.isAppInstalled((activity), "com.zing.zalo")) {
            zaloLayout.setVisibility(View.VISIBLE);
        }

        EdgeToEdgeUtil.applyBottomInsetListener(rootView);
    }

    /**
     * 展示Toast并关闭Dialog
     *
     * @param messageKey 提示语多语言的key
     */
    private void showToastAndDismiss(String messageKey) {
        // Unlike checkAppInstalledWithToast, this goes through PromptManager with a localized key
        // rather than Toast with a resource id.
        PromptManager.showToast(ResUtils.getLocalizedString(messageKey));
        dismiss();
    }

    // region [[ 事件监听 ]]

    /**
     * 处理分享点击的事件
     */
    private final View.OnClickListener shareClickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every return path below must call onClickEventExit to pair with this enter call.
            NBSActionInstrumentation.onClickEventEnter(v);
            ShareBean bean;
            Object obj = v.getTag();
            if (obj == null) {
                bean = null;
            } else {
                // The tag must be a ShareBean or null, as setShareParams stores it.
                bean = (ShareBean) obj;
            }
            // Without setShareParams the tag is null: a failure toast appears, the dialog stays
            // open and no listener or tracking call is made.
            if (bean == null) {
                Toast.makeText(activity, ResUtils.getLocalizedString("common_share_fail"), Toast.LENGTH_SHORT).show();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            int id = v.getId();
            if (id == R.id.share_wechat_layout) {
                if (clickListener != null) {
                    clickListener.onShareClick(CLICK_TYPE_1);
                }
                // The listener has already heard of the tap even if this check fails; on failure
                // the dialog has already been closed with an install prompt.
                if (!checkAppInstalled("please_install_wechat", SHARE_MEDIA.WEIXIN)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // By default WeChat friend goes to the system share with false; with direct share
                // on it goes through Umeng after shareType is set to 0 on the shared bean.
                if (!directShareEnabled) {
                    shareManager.shareToSystemApp(SYSTEM_SHARE_MEDIA.WECHAT, bean, false);
                } else {
                    bean.shareType = 0;
                    shareManager.shareToUmeng(SHARE_MEDIA.WEIXIN, bean);
                }
                trackShareEvent("wx");
            } else if (id == R.id.share_timeline_layout) {
                if (clickListener != null) {
                    clickListener.onShareClick(CLICK_TYPE_2);
                }
                if (!checkAppInstalled("please_install_wechat", SHARE_MEDIA.WEIXIN)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Moments always goes through Umeng, whatever directShareEnabled says.
                bean.shareType = 0;
                shareManager.shareToUmeng(SHARE_MEDIA.WEIXIN_CIRCLE, bean);
                trackShareEvent("wxf");
            } else if (id == R.id.share_facebook_layout) {
                if (clickListener != null) {
                    clickListener.onShareClick(CLICK_TYPE_4);
                }
                if (!checkAppInstalled("please_install_facebook", SHARE_MEDIA.FACEBOOK)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                shareManager.shareToSystemApp(SYSTEM_SHARE_MEDIA.FACEBOOK, bean, directShareEnabled);
                trackShareEvent("facebook");
            } else if (id == R.id.share_whatapp_layout) {
                if (clickListener != null) {
                    clickListener.onShareClick(CLICK_TYPE_5);
                }
                if (!checkAppInstalled("please_install_whatsapp", SHARE_MEDIA.WHATSAPP)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                shareManager.shareToSystemApp(SYSTEM_SHARE_MEDIA.WHATSAPP, bean, directShareEnabled);
                trackShareEvent("whatsapp");
            } else if (id == R.id.share_line_layout) {
                if (clickListener != null) {
                    clickListener.onShareClick(CLICK_TYPE_6);
                }
                if (!checkAppInstalled("please_install_line", SHARE_MEDIA.LINE)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                shareManager.shareToSystemApp(SYSTEM_SHARE_MEDIA.LINE, bean, directShareEnabled);
                trackShareEvent("line");
            } else if (id == R.id.share_download_layout) {
                if (clickListener != null) {
                    clickListener.onShareClick(CLICK_TYPE_7);
                }
                // Saving needs no installed app and uses the bean's downloadUrl, not its imageUrl.
                shareManager.downloadWithProgress(bean.downloadUrl);
                trackShareEvent("save_local");
            } else if (id == R.id.share_snapchat_layout) {
                if (clickListener != null) {
                    clickListener.onShareClick(CLICK_TYPE_8);
                }
                // These five platforms get no install check here, since their buttons only turn
                // visible when the app was found in initViews, and they pass the result of
                // copyBean rather than the tagged bean.
                ShareBean shareBean = ShareHelper.copyBean(bean);
                shareManager.shareToSystemApp(SYSTEM_SHARE_MEDIA.SNAPCHAT, shareBean, directShareEnabled);
                trackShareEvent("snapchat");
            } else if (id == R.id.share_instagram_layout) {
                if (clickListener != null) {
                    clickListener.onShareClick(CLICK_TYPE_9);
                }
                ShareBean shareBean = ShareHelper.copyBean(bean);
                shareManager.shareToSystemApp(SYSTEM_SHARE_MEDIA.INSTAGRAM, shareBean, directShareEnabled);
                trackShareEvent("instagram");
            } else if (id == R.id.share_tiktok_layout) {
                if (clickListener != null) {
                    clickListener.onShareClick(CLICK_TYPE_10);
                }
                ShareBean shareBean = ShareHelper.copyBean(bean);
                shareManager.shareToSystemApp(SYSTEM_SHARE_MEDIA.TIKTOK, shareBean, directShareEnabled);
                trackShareEvent("tiktok");
            } else if (id == R.id.share_twitter_layout) {
                if (clickListener != null) {
                    clickListener.onShareClick(CLICK_TYPE_11);
                }
                ShareBean shareBean = ShareHelper.copyBean(bean);
                shareManager.shareToSystemApp(SYSTEM_SHARE_MEDIA.TWITTER, shareBean, directShareEnabled);
                trackShareEvent("twitter");
            } else if (id == R.id.share_zalo_layout) {
                if (clickListener != null) {
                    clickListener.onShareClick(CLICK_TYPE_12);
                }
                ShareBean shareBean = ShareHelper.copyBean(bean);
                shareManager.shareToSystemApp(SYSTEM_SHARE_MEDIA.ZALO, shareBean, directShareEnabled);
                trackShareEvent("zalo");
            }
            // Reached after every handled branch and also for an unknown view id, so any tap with
            // a bean ends with the dialog closed; the early returns above either dismissed already
            // or, for a null bean, left it open.
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    private void trackShareEvent(String sharePlatform) {
        // No event is sent when no action name was set.
        if (TextUtils.isEmpty(actionName)) {
            return;
        }
        try {
            if (actionParams == null) {
                // Example: with params null and platform "wx" the event carries the single pair
                // type=wx; with params {page=detail} it carries {page=detail, type=wx}, and a type
                // key the caller put in the map is overwritten.
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), actionName, Pair.create("type", sharePlatform));
            } else {
                HashMap<String, String> map = new HashMap<>(actionParams);
                map.put("type", sharePlatform);
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), actionName, map);
            }
        } catch (Exception e) {
            // Tracking errors are logged and swallowed, so they cannot stop the tap handling; the
            // share call has already been made by this point.
            AppLog.info("分享异常 >>>>> " + sharePlatform + ", error >>>>> " + e.getMessage());
        }
    }

    private void onRootClicked(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Any tap on the root that no child listener consumed closes the dialog.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    private static void onBottomPanelClicked(View v) {
        // 内容区域点击不关闭 dialog。
        NBSActionInstrumentation.onClickEventEnter(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    private static void onTopImageContainerClicked(View v) {
        // 预览图区域内点击不关闭 dialog。
        NBSActionInstrumentation.onClickEventEnter(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onTopPreviewClicked(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
    // endregion

}
