/*
 * A highlight-video page for one class session. It reads an appoint id from the launching intent
 * and posts it, with the user id, to the wonderful-moment endpoint. On success it fills in the
 * title, plays the returned video through the player surface it inherits, and lists other sessions
 * that open this page again. It also shows share buttons, filtered by which apps are installed,
 * that log an event and then hand the video's share info to ShareHelper. Every action except back
 * waits until mWonderInfo is loaded. A back press first offers a referral dialog, then a review
 * prompt, and only then leaves the page.
 */
package com.gardenor.coursedetail.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.callback.FastBaseRespCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.squareup.picasso.Picasso;
import com.gardenor.appstub.coursedetail.ui.AudioFocusHelper;
import com.gardenor.appstub.openclass.bean.VideoShare;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.ushare.SYSTEM_SHARE_MEDIA;
import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.AppReviewManager;
import com.gardenor.basiclib.util.AppSwitchUtils;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.WonderfulDetailRes;
import com.gardenor.coursedetail.ui.referral.ReferralDialogManager;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.coursedetail.view.WonderfulShareView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reached by route path; the player fields it assigns or reads (mVideoSurFaceView, mSeekBar, url,
 * isSurfaceValid and others) belong to VideoActivity.
 */
@NBSInstrumented
@Route(path = "/coursedetail/WonderfulDetail")
public class WonderfulDetailActivity extends VideoActivity {
    /**
     * Holds one inflated row per other session, appended by buildOthersList; hidden when the
     * response has no such sessions.
     */
    @BindView(6251)
    LinearLayout mLastVideoRoot;
    @BindView(7179)
    TextView mTvTitle;
    @BindView(7176)
    TextView mTvSubTitle;
    @BindView(7395)
    TextView mTvTime;
    /**
     * Comes from the "key_appoint_id" intent extra; sent both in the page-view event and in the
     * request body, and may be null if the extra is absent.
     */
    private String mAppointId;
    /**
     * Stays null until fillData receives a non-null wonderfulInfo; onClick returns early on every
     * action but back while it is null.
     */
    private WonderfulDetailRes.WonderfulInfoBean mWonderInfo;
    /**
     * Created lazily by getShareManager so that its share-finish listener is attached only once.
     */
    private ShareHelper mShareManager;
    @BindView(7173)
    TextView mTvCourseRewind;
    @BindView(7340)
    TextView mTvShareFackbook;
    @BindView(7345)
    TextView mTvShareSnapchat;
    @BindView(7344)
    TextView mTvShareSave;
    @BindView(7343)
    TextView mTvShareQYP;
    @BindView(7349)
    TextView mTvShareWechat;
    @BindView(7342)
    TextView mTvShareLine;
    @BindView(6343)
    LinearLayout mLLShareView;
    @BindView(6780)
    View mDividerView;
    private View mViewVideoRoot;
    @BindView(7350)
    TextView mTvShareWhatsapp;
    @BindView(7351)
    TextView mTvShareZalo;
    @BindView(7341)
    TextView mTvShareInstagram;
    @BindView(7348)
    TextView mTvShareTwitter;
    @BindView(7346)
    TextView mTvShareTiktok;
    /**
     * The inflated content view from setLayout; init looks up the share row and divider inside it.
     */
    private View mRoot;
    /**
     * Set once a referral dialog has shown on back, so the next back press skips the dialog and
     * the review prompt and exits.
     */
    private boolean mReferralDialogHandledOnExit;

    private static final String KEY_TYPE = "type";

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Gesture instrumentation sees the event before the normal dispatch, whose result is
        // returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void init() {

        mViewVideoRoot = findViewById(R.id.root_video_wonderful);
        mVideoSurFaceView = findViewById(R.id.video_surfaceview);
        mVideoSurFaceView.setOnClickListener(this);
        // Keeps the video area at 16:9 of the screen width using integer division; for example, a
        // width of 1080 gives 9*1080/16 = 607.
        mViewVideoRoot.getLayoutParams().height = 9 * ScreenUtils.getScreenWidth(this) / 16;
        mLayoutBottom = findViewById(R.id.layout_bottom);
        mIvPlay = findViewById(R.id.iv_play);
        mSeekBar = findViewById(R.id.bottom_seek_progress);
        mTvProgressTime = findViewById(R.id.current);
        mTvMaxTime = findViewById(R.id.total);
        mLoadingView = findViewById(R.id.iv_loading_anim);
        mLayoutleftBack = findViewById(R.id.ll_video_left);


        // Progress runs on a 0–100 scale, and the bar starts disabled.
        mSeekBar.setMax(100);
        mSeekBar.setOnSeekBarChangeListener(this);
        SurfaceHolder holder = mVideoSurFaceView.getHolder();
        // The activity receives the surface callbacks; fillData checks isSurfaceValid to decide
        // whether to start playback by hand.
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSeekBar.setEnabled(false);
        // 点击全屏
        findViewById(R.id.fullscreen).setOnClickListener(this);
        findViewById(R.id.iv_video_left_back).setOnClickListener(this);
        // Labels are filled by string key through setRText, not from the layout's text.
        setRText(findViewById(R.id.center_txt), "course_detail_record_video_part_share");
        setRText(findViewById(R.id.tv_course_rewind), "course_detail_record_video_part_all");
        setRText(findViewById(R.id.tv_other), "course_detail_record_video_part_other");
        setRText(findViewById(R.id.tv_share_save), "account_xml_order_save_album");
        //精彩回顾
        mTvCourseRewind.setOnClickListener(this);
        mTvShareFackbook.setOnClickListener(this);
        mTvShareWhatsapp.setOnClickListener(this);
        mTvShareLine.setOnClickListener(this);
        mTvShareQYP.setOnClickListener(this);
        mTvShareWechat.setOnClickListener(this);
        mTvShareSave.setOnClickListener(this);
        mTvShareSnapchat.setOnClickListener(this);
        mTvShareInstagram.setOnClickListener(this);
        mTvShareTiktok.setOnClickListener(this);
        mTvShareZalo.setOnClickListener(this);
        mTvShareTwitter.setOnClickListener(this);
        // When the "video_share" switch is on, the share row and its divider are hidden for the
        // whole page, whatever fillData finds later.
        if (AppSwitchUtils.getSwitch("video_share")) {
            //屏蔽掉分享功能
            ViewUtils.findViewAndSetVisibility(mRoot,R.id.ll_shareview,View.GONE);
            ViewUtils.findViewAndSetVisibility(mRoot,R.id.rl_divider,View.GONE);
        }
    }

    @Override
    public void initData() {
        mAppointId = getIntent().getStringExtra("key_appoint_id");
        mAudioFocusHelper = new AudioFocusHelper(this, this);
        // Starts the loading animation and the detail request; the result arrives later through
        // the queryData callback.
        refresh();
        Map<String, String> props = new HashMap<>(1);
        props.put("appointid", mAppointId);
        DataCollect.onPvEvent(this, "PG_CLASS_SPLENDID", props);

        // Tied to this activity's lifecycle; it catches both the system back and the back buttons,
        // which re-dispatch through onClick.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disabling the callback before re-dispatching is required, or the dispatcher
                // would call this same callback again instead of finishing the page.
                if (mReferralDialogHandledOnExit) {
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                    return;
                }

                // A true result means a dialog is now showing, so this press is consumed and the
                // page stays open.
                boolean hasDialog = ReferralDialogManager.showHighlightDialog(
                    WonderfulDetailActivity.this,"moment_back");
                if (hasDialog) {
                    mReferralDialogHandledOnExit = true;
                    return;
                }

                // The page closes only when the review manager runs the callback; until then the
                // press is held.
                AppReviewManager.INSTANCE.requestReviewIfEligible(
                        WonderfulDetailActivity.this,
                        "PG_CLASS_SPLENDID",
                        () -> {
                            exitOnBack();
                        }
                );


            }

            private void exitOnBack() {
                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }


    @Override
    protected void refresh() {
        startLoadingAnim();
        queryData();
    }

    @Override
    public void setLayout() {
        // The title, orientation and immersive flags are set before inflation; ButterKnife binds
        // only after setContentView so that the @BindView fields resolve.
        setTitleState(false);
        setForceVertical(false);
        setImmersiveMode(false);
        mRoot = initLayout(R.layout.activity_wonderful_detail);
        setContentView(mRoot);
        ButterKnife.bind(this);

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        int id = view.getId();
        // Back is handled before the null check, so it works even when the detail failed to load.
        if (id == R.id.iv_video_left_back || id == R.id.tv_video_left_back) {
            getOnBackPressedDispatcher().onBackPressed();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The base class handles player clicks such as play and the surface tap first; the
        // branches below add this page's actions.
        super.onClick(view);
        if (mWonderInfo == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Map<String, String> props = new HashMap<>(1);
        if (id == R.id.fullscreen) {
            // Fullscreen reuses the rewind page with a one-element list holding the current url,
            // plus the share info when there is any.
            Intent intent = new Intent(this, CourseRewindActivity.class);
            ArrayList<String> videos = new ArrayList<>();
            videos.add(url);
            intent.putStringArrayListExtra("urls", videos);
            VideoShare videoShare = mWonderInfo.videoShare;
            if (videoShare != null) intent.putExtra("share_info", videoShare);
            startActivity(intent);
        } else if (id == R.id.id_other_list_item) {
            //打开其他期
            String otherId = (String) view.getTag();
            CourseNavigator.openWonderfulDetail(this, otherId);
        } else if (id == R.id.tv_course_rewind) {
            //精彩回顾，
            if (CollectionUtils.isEmpty(mWonderInfo.lookBackUrl)) {
                String tip;
                if (!TextUtils.isEmpty(mWonderInfo.lookBackUrlTip)) {
                    tip = mWonderInfo.lookBackUrlTip;
                } else {
                    tip = getRString("coursedetail_course_rewind_playback_not_uploaded");
                }
                PromptManager.showToast(tip);
            } else {
                Intent intent = new Intent(this, CourseRewindActivity.class);
                intent.putStringArrayListExtra("urls", mWonderInfo.lookBackUrl);
                startActivity(intent);
            }
        } else if (view == mTvShareQYP) {
            props.put(KEY_TYPE, "PYQ");
            share2Platform(SHARE_MEDIA.WEIXIN_CIRCLE, props);
        } else if (view == mTvShareWechat) {
            props.put(KEY_TYPE, "WX");
            share2Platform(SHARE_MEDIA.WEIXIN, props);
        } else if (view == mTvShareFackbook) {
            props.put(KEY_TYPE, "facebook");
            share2SystemPlatform(SYSTEM_SHARE_MEDIA.FACEBOOK, props);
        } else if (view == mTvShareWhatsapp) {
            props.put(KEY_TYPE, "whatsapp");
            share2SystemPlatform(SYSTEM_SHARE_MEDIA.WHATSAPP, props);
        } else if (view == mTvShareLine) {
            props.put(KEY_TYPE, "line");
            share2SystemPlatform(SYSTEM_SHARE_MEDIA.LINE, props);
        } else if (view == mTvShareSnapchat) {
            props.put(KEY_TYPE, "snapchat");
            share2SystemPlatform(SYSTEM_SHARE_MEDIA.SNAPCHAT, props);
        } else if (view == mTvShareZalo) {
            props.put(KEY_TYPE, "zalo");
            share2SystemPlatform(SYSTEM_SHARE_MEDIA.ZALO, props);
        } else if (view == mTvShareTwitter) {
            props.put(KEY_TYPE, "twitter");
            share2SystemPlatform(SYSTEM_SHARE_MEDIA.TWITTER, props);
        } else if (view == mTvShareInstagram) {
            props.put(KEY_TYPE, "instagram");
            share2SystemPlatform(SYSTEM_SHARE_MEDIA.INSTAGRAM, props);
        } else if (view == mTvShareTiktok) {
            props.put(KEY_TYPE, "tiktok");
            share2SystemPlatform(SYSTEM_SHARE_MEDIA.TIKTOK, props);
        } else if (view == mTvShareSave) {
            props.put(KEY_TYPE, "save");
            saveToLocal(props);
        }
        NBSActionInstrumentation.onClickEventExit();

    }

    /**
     * Each row is inflated without attaching, then added by hand; its id is set to
     * id_other_list_item and its tag to appointId, so onClick can open that session.
     */
    private void buildOthersList(List<WonderfulDetailRes.OtherListBean> list) {
        if (CollectionUtils.isEmpty(list)) {
            mLastVideoRoot.setVisibility(View.GONE);
        } else {
            for (WonderfulDetailRes.OtherListBean bean : list) {
                View itemView = getLayoutInflater().inflate(R.layout.itemview_other_wonderlist, mLastVideoRoot, false);
                ImageView imCover = itemView.findViewById(R.id.im_cover);
                TextView tvTitle = itemView.findViewById(R.id.tv_title);
                TextView tvTime = itemView.findViewById(R.id.tv_time);

                // With an empty cover url the default image is set directly; otherwise Picasso
                // shows it as a placeholder while it loads.
                if (!TextUtils.isEmpty(bean.picUrl)) {
                    Picasso.with(this).load(bean.picUrl).placeholder(R.drawable.default_wonder_img).into(imCover);
                } else {
                    imCover.setImageResource(R.drawable.default_wonder_img);
                }
                tvTitle.setText(bean.courseName);
                tvTime.setText(bean.appointTime);
                itemView.setTag(bean.appointId);
                itemView.setId(R.id.id_other_list_item);
                itemView.setOnClickListener(this);
                mLastVideoRoot.addView(itemView);
            }
        }
    }

    private void queryData() {
        Map<String, String> maps = new HashMap<>(2);
        // The user id is taken from GlobalParams.lastMessage.
        maps.put("userId", GlobalParams.lastMessage);
        maps.put("appointId", mAppointId);
        postRequest(ApiConfig.baseUrl + "/Appoint/getWonderfulMoment", maps, new FastBaseRespCallback<FastBaseResp<WonderfulDetailRes>>() {

            @Override
            public void onSuccessBiz(FastBaseResp<WonderfulDetailRes> resp) {
                stopLoadingAnim();
                // Both a failure flag and a null payload count as errors; both paths stop the
                // loading animation first.
                if (resp.isSuccessful() && resp.res != null) {
                    fillData(resp.res);
                } else {
                    showDefaultErrorHint();
                }
            }

            @Override
            public void onErrorBiz(int errCode, String message) {
                stopLoadingAnim();
                showDefaultErrorHint();
            }
        });

    }

    private void fillData(WonderfulDetailRes res) {
        mWonderInfo = res.wonderfulInfo;
        // If wonderfulInfo is null the views stay empty, and mWonderInfo stays null, so later
        // clicks do nothing.
        if (mWonderInfo == null) return;
        mTvTitle.setText(mWonderInfo.title);
        mTvSubTitle.setText(mWonderInfo.courseName);
        mTvTime.setText(mWonderInfo.appointTime);

        mLoadingView.setVisibility(View.VISIBLE);
        showControlButtons(true);
        // Copying the play url into the share info makes shares and downloads point at the same
        // video that is playing.
        url = mWonderInfo.wonderfulUrl;
        if (mWonderInfo.videoShare != null) {
            mWonderInfo.videoShare.shareVideoUrl = url;
        }

        // If the surface came up before the data, playback is started by hand here; otherwise the
        // surface callback registered in init runs later, with url already set.
        if (isSurfaceValid) surfaceCreated(mVideoSurFaceView.getHolder());

        buildOthersList(res.otherList);
        if (mWonderInfo.videoShare == null) {
            mDividerView.setVisibility(View.GONE);
            mLLShareView.setVisibility(View.GONE);
        } else {
            //判断安装渠道
            ShareHelper.registerWeChat(this);
            if (!ShareHelper.isWeChatInstalled()) {
                mTvShareWechat.setVisibility(View.GONE);
                mTvShareQYP.setVisibility(View.GONE);
            }
            if (!ShareHelper.isPlatformInstalled(this, SHARE_MEDIA.FACEBOOK)) {
                mTvShareFackbook.setVisibility(View.GONE);
            }
            if (!ShareHelper.isPlatformInstalled(this, SHARE_MEDIA.WHATSAPP)) {
                mTvShareWhatsapp.setVisibility(View.GONE);
            }
            if (!ShareHelper.isPlatformInstalled(this, SHARE_MEDIA.LINE)) {
                mTvShareLine.setVisibility(View.GONE);
            }
            if (!AppDeviceInfo.isAppInstalled(this, "com.snapchat.android")) {
                mTvShareSnapchat.setVisibility(View.GONE);
            }
            if (!AppDeviceInfo.isAppInstalled(this, "com.zing.zalo")) {
                mTvShareZalo.setVisibility(View.GONE);
            }
            if (!AppDeviceInfo.isAppInstalled(this, "com.instagram.android")) {
                mTvShareInstagram.setVisibility(View.GONE);
            }
            if (!AppDeviceInfo.isAppInstalled(this, "com.twitter.android")) {
                mTvShareTwitter.setVisibility(View.GONE);
            }
            // isTiktok is true only when neither of the two listed packages is installed, and only
            // then is the button hidden.
            boolean isTiktok = !AppDeviceInfo.isAppInstalled(this, "com.zhiliaoapp.musically") && !AppDeviceInfo.isAppInstalled(this, "com.ss.android.ugc.trill");
            if (isTiktok) {
                mTvShareTiktok.setVisibility(View.GONE);
            }

        }

    }

    /**
     * The listener passed here starts the referral share flow once ShareHelper reports that a
     * share has finished.
     */
    private ShareHelper getShareManager() {
        if (mShareManager == null) {
            mShareManager = new ShareHelper(this);
            mShareManager.setShareFinishListener(() ->
                    //分享回调
                    ReferralDialogManager.startShare(WonderfulDetailActivity.this,"moment_self_share"));
        }
        return mShareManager;
    }

    /**
     * 保存到本地
     */
    private void saveToLocal(Map<String, String> props) {
        // The click event is logged even when there is no share info; the download starts only
        // when share info exists, and it uses the current play url.
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_CLASS_SPLENDID_DETAIL_SHARETYPE", props);
        if (mWonderInfo != null && mWonderInfo.videoShare != null) {
            getShareManager().downloadWithProgress(url);
        }
    }

    /**
     * 分享到平台
     */
    private void share2Platform(SHARE_MEDIA platform, Map<String, String> props) {
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_CLASS_SPLENDID_DETAIL_SHARETYPE", props);
        if (mWonderInfo != null && mWonderInfo.videoShare != null) {
            ShareBean shareBean = WonderfulShareView.createShareInfo(mWonderInfo.videoShare);
            // WeChat shares set scene to 0; any other platform gets ShareHelper's platform
            // defaults.
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                shareBean.scene = 0;
            } else {
                //链接分享
                ShareHelper.applyPlatformDefaults(shareBean);
            }
            getShareManager().shareToPlatform(platform, shareBean);
        }
    }

    /*
    分享到系统平台
     */
    private void share2SystemPlatform(SYSTEM_SHARE_MEDIA platform, Map<String, String> props) {
        // Logs the share type, then passes share info built from videoShare to the system share
        // target, with the flag set to true.
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_CLASS_SPLENDID_DETAIL_SHARETYPE", props);
        if (mWonderInfo != null && mWonderInfo.videoShare != null) {
            getShareManager().shareToSystemApp(platform, WonderfulShareView.createShareInfo(mWonderInfo.videoShare), true);
        }
    }

    @Override
    public void onStart() {
        // Each lifecycle override wraps the super call in instrumentation begin and end calls,
        // leaving the base behaviour unchanged.
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        // Stop is reported once, before super.onStop, with no end marker.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key code is recorded and then handled by the base class as usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }
}
