/*
 * Shows a growth-record share card and lets the user send it to the social apps found on the
 * device. init binds the views, reveals share buttons only for installed apps and builds the share
 * helper. initData reads an appointment id from the intent and posts a query; the result fills
 * mGrowthBean and the card view. A platform click sets the title in mGrowthBean.shareBean and
 * hands it to the helper. For the two WeChat buttons, while isShareAvatar is 0, the user's profile
 * is fetched and uploaded first, and the share follows whatever that fetch returns. A finished or
 * cancelled share closes the activity.
 */
package com.gardenor.coursedetail.ui.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.callback.ParsedCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ViewCapture;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.SYSTEM_SHARE_MEDIA;
import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.FontManager;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.bean.ShareGrowthRecordBean;
import com.gardenor.coursedetail.view.ShareGrowthView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import qrcode.QrCodeUtils;
import app.api.ApiResponse;

@NBSInstrumented
@Route(path = "/coursedetail/ShareGrowthRecord")
public class ShareGrowthRecordActivity extends AbsBaseActivity {


    /**
     * Card view that receives the whole queried record through setData and the avatar URL through
     * handleFillData.
     */
    @BindView(R2.id.rl_share_content)
    ShareGrowthView mLayoutShareContent;
    @BindView(R2.id.iv_close)
    ImageView mIvClose;

    /**
     * Label whose text is loaded from a localized resource key in init rather than set in the
     * layout.
     */
    @BindView(R2.id.share_timeline)
    TextView mTvMoments;
    @BindView(R2.id.share_wechat)
    TextView mTvWechat;

    /**
     * Share button containers; showSupportShare only ever sets them VISIBLE, one group per app
     * detected on the device.
     */
    @BindView(R2.id.share_wechat_layout)
    View layoutWechat;
    @BindView(R2.id.share_timeline_layout)
    View layoutCircle;

    @BindView(R2.id.share_whatapp_layout)
    View layoutWhatsapp;
    @BindView(R2.id.share_facebook_layout)
    View layoutFacebook;
    @BindView(R2.id.share_instagram_layout)
    View layoutInstagram;
    @BindView(R2.id.share_line_layout)
    View layoutLine;
    @BindView(R2.id.share_tiktok_layout)
    View layoutTiktok;
    @BindView(R2.id.share_snapchat_layout)
    View layoutSnapchat;
    @BindView(R2.id.share_twitter_layout)
    View layoutTwitter;
    @BindView(R2.id.share_zalo_layout)
    View layoutZalo;
    /**
     * Given the status bar's height in init so the content starts below it.
     */
    @BindView(R2.id.view_status_bar_place_holder)
    View mStatusBarPlaceHolder;

    /**
     * Last successful query result; it is null until queryData succeeds, so every share path
     * checks it before use.
     */
    private ShareGrowthRecordBean mGrowthBean;
    /**
     * Title written back onto shareBean before each share except WeChat Moments; it comes from the
     * server's shareBean title, or a localized fallback when the response has none.
     */
    private String mShareTitle = "";
    /**
     * Appointment id from the intent extra; refresh reuses it, and every analytics event carries
     * it.
     */
    private String mAppointId;

    /**
     * 用于分享功能的manager类
     */
    ShareHelper mShareManage;
    private ShareHelper mShareManager;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reports each touch to the gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the slide-out-to-bottom animation applies to the finish that super
        // triggers.
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    @Override
    public void init() {
        super.init();
        // Must precede showSupportShare and the text setters, which all dereference bound views.
        ButterKnife.bind(this);
        ShareHelper.registerWeChat(this);
        showSupportShare();
        initShareManager();
        ResourceUtil.setText(mTvMoments,"share_wechat_moments_title");
        ResourceUtil.setText(mTvWechat,"share_wechat_title");
        EdgeToEdgeUtil.setStatusBarPlaceholderHeight(this,mStatusBarPlaceHolder);
    }


    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // Without an intent there is no id to query, so only the error hint is shown and no
        // request is sent.
        if (intent == null) {
            showDefaultErrorHint();
            return;
        }
        mAppointId = intent.getStringExtra("baby_share_extra");
        // Stopped again in both request callbacks, except when a success arrives while finishing.
        startLoadingAnim();
        queryData(mAppointId);
        // Page-view event; a null or empty id is sent as an empty string.
        DataCollect.onPvEvent(getContext(), "PG_BABY_GROWTH_CARD", Pair.create("appoint_id", TextUtils.isEmpty(mAppointId) ? "" : mAppointId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share helper can complete platform flows launched from this
        // activity.
        ShareHelper.onActivityResult2(this, requestCode, resultCode, data);
    }

    private void initShareManager() {
        // Guard makes the helper a single instance; its callback closes the activity after either
        // a result or a cancel.
        if (mShareManage == null) {
            mShareManage = new ShareHelper(this);
            mShareManage.setShareCallback(new ShareHelper.ShareCallback() {
                @Override
                public void onCancel2(SHARE_MEDIA share_media) {
                    super.onCancel2(share_media);
                    // Skips finish when the activity is already closing, e.g. after a back press
                    // during the share.
                    if (isFinishing()) return;
                    finish();
                }

                @Override
                public void onResult2(SHARE_MEDIA share_media) {
                    super.onResult2(share_media);
                    if (isFinishing()) return;
                    finish();
                }
            });
        }
    }

    /**
     * A null bean is ignored; only the avatar URL is pushed here, and queryData then passes the
     * full bean through setData.
     */
    private void handleFillData(ShareGrowthRecordBean growthBean) {
        if (growthBean == null) {
            return;
        }
        mLayoutShareContent.setAvatarUrl(growthBean.avatar);
    }

    private void handleShare(SHARE_MEDIA media) {
        //dataCollect
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_BABY_GROWTH_CARD_SHARE", Pair.create("appoint_id", mAppointId));
        // Without loaded data or a shareBean there is nothing to send, so the user is asked to
        // retry.
        if (mGrowthBean != null && mGrowthBean.shareBean != null) {
            mShareManage.shareToPlatform(media, mGrowthBean.shareBean);
        } else {
            PromptManager.showToast(getRString("net_error_again"));
        }
    }

    private void handleSystemShare(SYSTEM_SHARE_MEDIA systemMedia) {
        // Same guard as handleShare but for system-app targets, and no click event is logged here.
        if (mGrowthBean != null && mGrowthBean.shareBean != null) {
            mShareManage.shareToSystemApp(systemMedia, mGrowthBean.shareBean);
        } else {
            PromptManager.showToast(getRString("net_error_again"));
        }
    }

    /**
     * 截屏
     */
    private Bitmap handleCutScreen(View view) {
        return ViewCapture.captureView(view);
    }

    private Bitmap handleCreateQRCode(Bitmap capture, boolean isRecycle, String url) {
        // Returns the input unchanged when it is null, recycled or there is no URL to encode, so
        // callers always get a drawable bitmap or null.
        if (capture == null || capture.isRecycled()) return capture;
        if (TextUtils.isEmpty(url)) return capture;
        int width = capture.getWidth();
        int height = capture.getHeight();
        // Adds a 232 px footer below the capture; for a 750x1000 capture the result is 750x1232,
        // the QR code spans y 1044 to 1188 and both text lines start at x 268. RGB_565 has no
        // alpha, so the white fill below sets the footer background.
        Bitmap newBitmap = Bitmap.createBitmap(width, height + 232, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(capture, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        FontManager.INSTANCE.setDefaultTypeface(paint);
        Bitmap qrCode = QrCodeUtils.createQrCode(url, 144, 144);
        canvas.drawBitmap(qrCode, 70, height + 44, null);
        paint.setTextSize(34);
        Paint.FontMetrics ftMetric = paint.getFontMetrics();
        float titleHeight = ftMetric.descent - ftMetric.ascent;
        // The cast binds before the division, so a titleHeight of 39.8 becomes 39 / 2 = 19 and the
        // baseline is height + 89.
        int titleBaseline = height + 70 + (int) titleHeight / 2;
        canvas.drawText(getRString("coursedetail_share_growth_record_tips"), 268, titleBaseline, paint);
        paint.setTextSize(26);
        ftMetric = paint.getFontMetrics();
        float learnMoreHeight = ftMetric.descent - ftMetric.ascent;
        String learnMore = ResourceUtil.getLocalizedString("coursedetail_share_growth_learn_more");
        // Second baseline sits a full title height plus a 12 px gap below the first, shifted down
        // by half its own line height.
        canvas.drawText(learnMore, 268, titleBaseline + titleHeight + 12 + learnMoreHeight / 2, paint);
        // With isRecycle true the input capture is freed, so the caller must not draw it again.
        if (isRecycle)
            capture.recycle();
        return newBitmap;
    }

    /**
     * 请求数据
     */
    private void queryData(String appointId) {
        Map<String, String> parms = new HashMap<>();
        // Request body: userId from GlobalParams.lastMessage plus the appointment id, which may be
        // null when the extra is absent.
        parms.put("userId", GlobalParams.lastMessage);
        parms.put("appointId", appointId);
        postRequest(ApiConfig.baseUrl + "/Experience/getShareCourseInfo", parms, new ParsedCallback<ApiResponse<ShareGrowthRecordBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<ShareGrowthRecordBean> response) {
                // Responses that arrive after the activity starts finishing are dropped without
                // touching views.
                if (isFinishing()) return;
                stopLoadingAnim();
                if (response == null) {
                    showDefaultErrorHint();
                    return;
                }
                ShareGrowthRecordBean growthBean = response.data;
                if (growthBean == null) {
                    showDefaultErrorHint();
                    return;
                }
                // Falls back to a localized tip when the server sends no shareBean; the share
                // buttons still refuse to share in that case.
                mShareTitle = growthBean.shareBean == null ?
                        ResourceUtil.getLocalizedString("share_growth_record_share_tips") : growthBean.shareBean.title;
                // Stored before the views are filled so that clicks during or after filling see
                // the new record.
                mGrowthBean = growthBean;
                handleFillData(mGrowthBean);
                mLayoutShareContent.setData(mGrowthBean);
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                // Any business error leaves mGrowthBean as it was and shows the retry hint.
                stopLoadingAnim();
                showDefaultErrorHint();
            }
        });
    }

    private void uploadWechatAvatar(Map<String, String> stringStringMap){
        // String.valueOf turns a missing key into the text "null", which is then sent as that
        // parameter's value.
        String iconUrl = String.valueOf(stringStringMap.get("profile_image_url"));
        String userName = String.valueOf(stringStringMap.get("name"));
        String sex = String.valueOf(stringStringMap.get("gender"));
        String openid = String.valueOf(stringStringMap.get("openid"));
        String unionId = String.valueOf(stringStringMap.get("unionid"));
        Map<String, String> param = new HashMap<>();
        param.put("userId",GlobalParams.lastMessage);
        param.put("headimgurl",iconUrl);
        param.put("nickname",userName);
        param.put("sex",sex);
        param.put("openid",openid);
        param.put("unionid",unionId);
        postRequest(ApiConfig.baseUrl + "/Experience/uploadWxAvatar",param, new ParsedCallback<ApiResponse<ToastBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<ToastBean> result) {
                // Only a successful response sets the flag, so later WeChat clicks skip the
                // profile fetch; a failure leaves it 0 and the next click fetches again.
                if (result!=null&&result.isSuccess()){
                    mGrowthBean.isShareAvatar=1;
                }
            }

            @Override
            public void onErrorBiz(int errCode, String errMessage) {
            }
        });
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Re-runs the same query with the stored id; a successful result replaces the current
        // record.
        startLoadingAnim();
        queryData(mAppointId);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        // Hides the base title bar, then inflates this screen's layout through the base helper.
        setTitleState(false);
        View contentView = initLayout(R.layout.activity_record_growth_share);
        setContentView(contentView);
    }

    @Override
    public void onClick(View view) {
        // Every exit path, including the early returns below, calls onClickEventExit to keep enter
        // and exit paired.
        NBSActionInstrumentation.onClickEventEnter(view);
        if (view.getId() == R.id.iv_close) {
            finish();
        } else if (R.id.share_wechat_layout == view.getId()) {//微信
            if (mGrowthBean != null && mGrowthBean.shareBean != null)
                mGrowthBean.shareBean.title = mShareTitle;
            // With no avatar uploaded yet, sharing is deferred to getPlatformInfo's callback, and
            // the platform-type event below is not logged on that path.
            if (mGrowthBean!=null&&mGrowthBean.isShareAvatar==0){
                getPlatformInfo(SHARE_MEDIA.WEIXIN);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            handleShare(SHARE_MEDIA.WEIXIN);
            dataCollectSharePlatform("wx");
        } else if (R.id.share_timeline_layout == view.getId()) {//分享至朋友圈
            if (mGrowthBean != null) {
                if (mGrowthBean.shareBean != null) {
                    // Moments uses the server's defaultTitle, overwriting shareBean.title; the
                    // other buttons write mShareTitle back before sharing.
                    mGrowthBean.shareBean.title = mGrowthBean.shareBean.defaultTitle;
                }
            }
            if (mGrowthBean!=null&&mGrowthBean.isShareAvatar==0){
                getPlatformInfo(SHARE_MEDIA.WEIXIN_CIRCLE);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            handleShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            dataCollectSharePlatform("wxf");

        } else if (R.id.share_facebook_layout == view.getId()) {//facebook
            if (mGrowthBean != null && mGrowthBean.shareBean != null)
                mGrowthBean.shareBean.title = mShareTitle;
            // Facebook, WhatsApp and LINE go through the SDK share; Snapchat, Instagram, TikTok,
            // Twitter and Zalo use the system-app share.
            handleShare(SHARE_MEDIA.FACEBOOK);
            dataCollectSharePlatform("facebook");

        } else if (R.id.share_whatapp_layout == view.getId()) {//whatapp
            if (mGrowthBean != null && mGrowthBean.shareBean != null)
                mGrowthBean.shareBean.title = mShareTitle;
            handleShare(SHARE_MEDIA.WHATSAPP);
            dataCollectSharePlatform("whatsapp");

        } else if (R.id.share_line_layout == view.getId()) {//line
            if (mGrowthBean != null && mGrowthBean.shareBean != null)
                mGrowthBean.shareBean.title = mShareTitle;
            handleShare(SHARE_MEDIA.LINE);
            dataCollectSharePlatform("line");

        } else if (R.id.share_snapchat_layout == view.getId()) {//Snapchat
            if (mGrowthBean != null && mGrowthBean.shareBean != null)
                mGrowthBean.shareBean.title = mShareTitle;
            handleSystemShare(SYSTEM_SHARE_MEDIA.SNAPCHAT);
            dataCollectSharePlatform("snapchat");

        } else if (R.id.share_instagram_layout == view.getId()) {//Instagram
            if (mGrowthBean != null && mGrowthBean.shareBean != null)
                mGrowthBean.shareBean.title = mShareTitle;
            handleSystemShare(SYSTEM_SHARE_MEDIA.INSTAGRAM);
            dataCollectSharePlatform("instagram");

        } else if (R.id.share_tiktok_layout == view.getId()) {//Tiktok
            if (mGrowthBean != null && mGrowthBean.shareBean != null)
                mGrowthBean.shareBean.title = mShareTitle;
            handleSystemShare(SYSTEM_SHARE_MEDIA.TIKTOK);
            dataCollectSharePlatform("tiktok");

        } else if (R.id.share_twitter_layout == view.getId()) {//Twitter
            if (mGrowthBean != null && mGrowthBean.shareBean != null)
                mGrowthBean.shareBean.title = mShareTitle;
            handleSystemShare(SYSTEM_SHARE_MEDIA.TWITTER);
            dataCollectSharePlatform("twitter");

        } else if (R.id.share_zalo_layout == view.getId()) {//Zalo
            if (mGrowthBean != null && mGrowthBean.shareBean != null)
                mGrowthBean.shareBean.title = mShareTitle;
            handleSystemShare(SYSTEM_SHARE_MEDIA.ZALO);
            dataCollectSharePlatform("zalo");
        } else {
            // Ids not handled here fall through to the base class.
            super.onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void showSupportShare() {
        // Each check only reveals a button and never hides one; TikTok shows when either of its
        // two package names is installed.
        if (AppDeviceInfo.isAppInstalled(getContext(), "com.snapchat.android")) {
            layoutSnapchat.setVisibility(View.VISIBLE);
        }
        if (AppDeviceInfo.isAppInstalled(getContext(), "com.instagram.android")) {
            layoutInstagram.setVisibility(View.VISIBLE);
        }
        if (AppDeviceInfo.isAppInstalled(getContext(), "com.zhiliaoapp.musically")
                || AppDeviceInfo.isAppInstalled(getContext(), "com.ss.android.ugc.trill")) {
            layoutTiktok.setVisibility(View.VISIBLE);
        }
        if (AppDeviceInfo.isAppInstalled(getContext(), "com.zing.zalo")) {
            layoutZalo.setVisibility(View.VISIBLE);
        }
        if (AppDeviceInfo.isAppInstalled(getContext(), "com.twitter.android")) {
            layoutTwitter.setVisibility(View.VISIBLE);
        }
        if (ShareHelper.isPlatformInstalled(getContext(), SHARE_MEDIA.FACEBOOK)) {
            layoutFacebook.setVisibility(View.VISIBLE);
        }
        if (ShareHelper.isPlatformInstalled(getContext(), SHARE_MEDIA.LINE)) {
            layoutLine.setVisibility(View.VISIBLE);
        }
        if (ShareHelper.isPlatformInstalled(getContext(), SHARE_MEDIA.WHATSAPP)) {
            layoutWhatsapp.setVisibility(View.VISIBLE);
        }
        // One WeChat check reveals both the chat and the Moments buttons.
        if (ShareHelper.isWeChatInstalled()) {
            layoutWechat.setVisibility(View.VISIBLE);
            layoutCircle.setVisibility(View.VISIBLE);
        }
    }

    private void dataCollectSharePlatform(String type) {
        // Empty types are dropped, so only the fixed platform codes from onClick reach analytics.
        if (TextUtils.isEmpty(type)) return;
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_BABY_GROWTH_CARD_SHARE_TYPE", Pair.create("type", type), Pair.create("appoint_id", mAppointId));
    }

    /**
     * 从平台获取信息
     *
     * @param share_media 分享平台
     */
    private void getPlatformInfo(SHARE_MEDIA share_media) {
        // Every outcome ends in handleShare with the platform that was originally clicked, so the
        // share proceeds even when the profile fetch fails or is cancelled. Profile data is
        // uploaded only when onComplete receives a non-null map.
        mShareManage.fetchPlatformInfo(this, share_media, new ShareHelper.AuthListenerAdapter() {
            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                super.onComplete(media, action, data);
                if (data != null) {
                    uploadWechatAvatar(data);
                }
                handleShare(share_media);
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable throwable) {
                super.onError(media, action, throwable);
                // Appends the throwable's text to the localized error message before sharing
                // anyway.
                PromptManager.showToast(getApplicationContext(), ResourceUtil.getLocalizedString("share_growth_record_authorize_error") + throwable.toString());
                handleShare(share_media);
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                super.onCancel(media, action);
                handleShare(share_media);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records each key press for instrumentation, then defers to normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle callback is bracketed by begin and end instrumentation calls around
        // super.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share helper's hold on this activity after the base teardown.
        ShareHelper.release2(this);
    }
}
