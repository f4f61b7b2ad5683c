/*
 * A guide screen shown before login that plays an intro video and offers a register button, a
 * language picker and a debug-only config button. initData chooses the source: when offline with
 * no cached video it plays a bundled raw resource, otherwise it plays the cached file or the
 * remote URL. For the remote path a Glide-loaded first frame is shown over a background image
 * until the player renders. A thumbnail load failure or a player error switches to the bundled
 * video, and mCurTyPe keeps that switch from running twice. EventBus events recreate the screen on
 * a language change and close it after login; lifecycle callbacks pause, resume and stop the
 * video.
 */
package com.gardenor.login;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.login.R2;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.login.bean.LoginSucEvent;
import com.gardenor.basiclib.baseui.dialog.LanguageSettingPop;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.bean.LanguageBean;
import com.gardenor.basiclib.common.utils.AppContext;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.LogUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.log.LogUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.FixedTextureVideoView;
import com.gardenor.account.setting.repo.UserAgreementConfigRepository;
import com.umeng.analytics.MobclickAgent;

import session.ClassSession;
import app.statusbar.SystemBarUtils;
import app.login.GuideVideo;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册流程引导页
 */
@NBSInstrumented
@Route(path = "/login/VideoGuide")
public class VideoGuideActivity extends AbsBaseActivity {
    @BindView(R2.id.mRlLanguage)
    LinearLayout mRlLanguage;
    @BindView(R2.id.mTvLanguage)
    TextView mTvLanguage;
    /**
     * Visible only when AppContext reports debug enabled (set in onCreate); its click opens the
     * config debug page, and it is also the anchor for the language popup.
     */
    @BindView(R2.id.btn_config)
    Button mBtnConfig;
    @BindView(R2.id.video_view)
    FixedTextureVideoView mVideoView;

    /**
     * Holds the first-frame thumbnail of the remote video; InfoListener hides it once the player
     * renders or finishes buffering.
     */
    @BindView(R2.id.iv_view)
    ImageView mIvView;
    /**
     * Placeholder shown while a remote video loads; hidden when the thumbnail is ready or the
     * player starts rendering.
     */
    @BindView(R2.id.iv_bg)
    ImageView mIvBg;

    /**
     * Created on the first language click and reused for later clicks.
     */
    private LanguageSettingPop mLanguageSettingPop;
    private UserAgreementConfigRepository mUserAgreementConfigRepository;
    /**
     * Replaced in init by the "notiInfo" intent extra, so it is null when that extra is absent; it
     * is passed on to the login page.
     */
    private String mNotiInfo = "";  // 通知信息
    /**
     * Starts at 0, matching neither constant; only PLAY_LOCAL blocks anything, by making repeat
     * calls to playLocal return early.
     */
    private int mCurTyPe;   // 当前播放类型

    private static final int PLAY_LOCAL = 1; // 播放本地
    private static final int PLAY_REMOTE = 2; // 播放远程
    /**
     * Either the cached file's absolute path or the remote URL; Glide and the video view both read
     * it.
     */
    private String mUrl;
    /**
     * Language API value captured in onCreate and refreshed by onLanguageEvent.
     */
    private String mCurLanguage;

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void setLayout() {
        super.setLayout();
        this.setNeedNetwork(false);
        this.setTitleState(false);
        setContentView(this.initLayout(R.layout.activity_video_guide));
        // Must come after setContentView, because binding looks the views up in the content that
        // was just set.
        butterknife.ButterKnife.bind(this);
    }

    @Override
    public void init() {
        ResUtils.setText(findViewById(R.id.btn_experience), "login_register");

        // Coming from the splash screen with the skip flag set to "y" jumps straight to the home
        // page and finishes this screen.
        if (getIntent().getBooleanExtra("splashtogide", false) && "y".equals(ClassSession.skipGuideFlag)) {
            PageRouterUtil.openHomePage(getApplication());
            finish();
        }

        mNotiInfo = getIntent().getStringExtra("notiInfo");
        // Needed because mRlLanguage is not among the ids in the @OnClick annotation.
        mRlLanguage.setOnClickListener(this);
        mTvLanguage.setText(LocalManageUtil.getSavedLanguageName(getContext()));

    }

    @Override
    public void initData() {
        //网络不可用且无缓存时播放本地视频
        if (!NetworkUtils.isNetworkAvailable(this) && !GuideVideo.isVideoReady()) {
            playLocal();
        } else {
            //播放远端或者本地缓存视频
            playRemote();
        }
        dataCollectEvent();
    }

    /**
     * 数据采集
     */
    private void dataCollectEvent() {
        // Initial capacity 4 for the three entries put below.
        HashMap<String, String> map = new HashMap<>(4);
        map.put("facility", AppDeviceInfo.deviceId);
        map.put("channel", AppDeviceInfo.channel);
        map.put("test", ClassSession.testGroup);
        DataCollect.onPvEvent(this, "PG_LOGIN_START", map);
    }

    private int getVideoRatio() {
        // Returns the same raw resource id every time; playLocal builds its resource URI from it.
        return R.raw.guide_video_1_3;
    }

    /**
     * 选择语言
     */
    private void initLanguagePop() {
        DataCollect.onClickEvent(this, "CK_LOGIN_SWITCH_LANGUAGE");
        // The popup is built once and keeps its listener, so later clicks only show it again.
        if (mLanguageSettingPop == null) {
            mLanguageSettingPop = new LanguageSettingPop(this, 0);
            mLanguageSettingPop.setListener(new LanguageChangeListener());
        }

        mLanguageSettingPop.showBirthPop(mBtnConfig);
    }

    @Override
    @OnClick({R2.id.btn_experience, R2.id.btn_config})
    public void onClick(View v) {
        // Every path must reach onClickEventExit after this enter call, which is why the throttled
        // early return calls it too.
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.btn_experience) {
            // Drops a repeated fast tap on the register button before any analytics or navigation
            // happens.
            if (ClickThrottle.isFastClick()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            MobclickAgent.onEvent(AppContext.getAppContext(), "Guidepage", "注册");
            PageRouterUtil.openLoginCodeOrAccountActivity(this, mNotiInfo);

            HashMap<String, String> map = new HashMap<>();
            map.put("facility", AppDeviceInfo.deviceId);
            map.put("channel", AppDeviceInfo.channel);
            map.put("test", ClassSession.testGroup);
            DataCollect.onClickEvent(this, "CK_LOGIN_START", map);
        } else if (id == R.id.btn_config) {
            // Only reachable while the button is visible, which onCreate limits to debug builds.
            PageRouterUtil.openConfigDebug();
        } else if (id == R.id.mRlLanguage) {
            initLanguagePop();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 加载第一帧远程视频图片
     */
    private void loadFirstFrame() {
        // Shown before the load starts so the thumbnail fills the screen as soon as Glide delivers
        // it.
        mIvView.setVisibility(View.VISIBLE);
        Glide.with(this).asBitmap()
                .load(mUrl)
                .apply(new RequestOptions().frame(1L))
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                        LogUtil.log("MediaPlayer loadFirstFrame onLoadFailed e=" + e.getMessage() + ", getCause=" + e.getCause() + ", model=" + model + ", isFirstResource=" + isFirstResource);
                        // A failed thumbnail means the cached file or URL is unusable, so playback
                        // switches to the bundled video.
                        playLocal();
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Once the thumbnail is ready it covers the screen, so the plain
                        // background is no longer needed.
                        mIvBg.setVisibility(View.GONE);
                        LogUtil.log("MediaPlayer loadFirstFrame onResourceReady  model=" + model + ", isFirstResource=" + isFirstResource);
                        // Returning false lets Glide still put the bitmap into mIvView.
                        return false;
                    }
                }).into(mIvView);
    }

    /**
     * 播放本地视频
     */
    private void playLocal() {
        // Both the Glide failure path and ErrorListener call this, so the guard makes the second
        // call a no-op.
        if (mCurTyPe == PLAY_LOCAL) {
            return;
        }

        LogUtil.log("MediaPlayer playLocal ");
        mCurTyPe = PLAY_LOCAL;
        // Posted so it runs after layout; before that the measured width and height are still 0.
        mVideoView.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                int videoRatio = getVideoRatio();

                mVideoView.setFixedSize(mVideoView.getMeasuredWidth(), mVideoView.getMeasuredHeight());
                // An android.resource URI of the form package/resource id addresses the raw video
                // inside the app.
                Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + videoRatio);
                // Only a prepared listener is set here; errors from the bundled video are not
                // routed back into this fallback.
                mVideoView.setOnPreparedListener(new PreparedListener());
                mVideoView.setVideoURI(uri);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * 播放远程视频
     */
    private void playRemote() {
        mIvBg.setVisibility(View.VISIBLE);
        // Set without a guard, so a later failure can still switch to local playback.
        mCurTyPe = PLAY_REMOTE;
        if (GuideVideo.isVideoReady()) {
            // 存在本地缓存，直接加载本地文件
            mUrl = GuideVideo.getVideoFile().getAbsolutePath();
        } else {
            mUrl = GuideVideo.getRemoteVideoUrl();
        }

        LogUtil.log("MediaPlayer playRemote mUrl=" + mUrl);
        // The thumbnail loads while the video prepares, so there is a picture on screen before the
        // first frame renders.
        loadFirstFrame();

        mVideoView.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                mVideoView.setFixedSize(mVideoView.getMeasuredWidth(), mVideoView.getMeasuredHeight());
                // The listeners are attached before setVideoPath so events during preparation
                // reach them.
                mVideoView.setOnInfoListener(new InfoListener());
                mVideoView.setOnErrorListener(new ErrorListener());
                mVideoView.setOnPreparedListener(new PreparedListener());
                mVideoView.setVideoPath(mUrl);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }


    private class InfoListener implements MediaPlayer.OnInfoListener {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            LogUtil.log("MediaPlayer VideoStateInfoListener mp=" + mp + ", what=" + what + ", extra=" + extra);
            // Either the first rendered frame or the end of buffering means video is visible, so
            // both overlays are removed.
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                mIvBg.setVisibility(View.GONE);
                mIvView.setVisibility(View.GONE);
            }
            // Returning false reports the info as not handled.
            return false;
        }
    }

    private class ErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtil.log("MediaPlayer ErrorListener  mp=" + mp + ", what=" + what + ", extra=" + extra);
            // Playback stops before switching to the bundled video so the remote source is
            // released first.
            mVideoView.stopPlayback();
            playLocal();
            // Returning true marks the error as handled, which keeps MediaPlayer from calling the
            // completion listener for it.
            return true;
        }
    }

    private class PreparedListener implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            LogUtil.log("MediaPlayer PreparedListener  mp=" + mp);
            // Guards against a prepare callback arriving with no view or player.
            if (mVideoView != null && mp != null) {
                mVideoView.start();
            }
        }
    }

    private class LanguageChangeListener implements LanguageSettingPop.ChangeLanguageListener {

        @Override
        public void onChangeLanguage(String languageStr) {
            // Guards against the callback arriving after the views were unbound.
            if (mTvLanguage != null) {
                mTvLanguage.setText(languageStr);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // stopPlayback releases the player; unregistering stops events reaching a destroyed
        // activity.
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageEvent(LanguageBean obj) {
        // A session-wide flag can suppress language handling entirely.
        if (ClassSession.ignoreLanguageEvent) {
            return;
        }
        // Only command 10001 is acted on; any other value falls through and is ignored.
        switch (obj.cmd) {
            case 10001:
                LogUtils.d("MainContextWrapper", "Login LanguageBean.LANGUAGE_SET");
                if (!LocalManageUtil.getCurrentLanguageApi().equals(mCurLanguage)) {
                    mCurLanguage = LocalManageUtil.getCurrentLanguageApi();
                }

                // Recreating rebuilds the screen so its text is loaded again in the new language;
                // the new instance reads the language again in onCreate.
                recreate();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuc(LoginSucEvent event) {
        // Login was completed on another page, so this guide screen closes itself.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        SystemBarUtils.setupSystemBar(this, false);
        // The config button can only be reached by a click after this makes it visible.
        if (AppContext.isDebugEnabled(this)) {
            mBtnConfig.setVisibility(View.VISIBLE);
        }

        MobclickAgent.onEvent(getApplicationContext(), "RegisteredVideo", "注册视频引导页面");
        mCurLanguage = LocalManageUtil.getCurrentLanguageApi();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }


    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        MobclickAgent.onResume(this);
        // Video playback follows the activity: resumed here and paused in onPause.
        mVideoView.resume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.pause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        // Only the performance agent is notified on stop; the video was already paused in onPause.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

}
