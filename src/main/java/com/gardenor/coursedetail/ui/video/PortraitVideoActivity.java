/*
 * Plays one recorded video, whose url and title come from the launching Intent, on a SurfaceView,
 * with a play/pause button, a seek bar, auto-hiding controls and a portrait/landscape toggle.
 * Playback starts in surfaceCreated, which asks for audio focus and then calls startMPlayer; the
 * player prepares asynchronously, and onPrepared saves the video size and hands off to
 * adjustVideoSizeAndStart, which fits the surface to the container and only then starts playing. A
 * WeakHandler message loop refreshes the time label and seek bar once a second while the player is
 * playing. Shared flags (isPause, mHasPlayedOnce, the saved video and surface sizes) link the
 * player callbacks, the surface callbacks and orientation changes. Every view is reached through
 * mBinding, which setLayout creates.
 */
package com.gardenor.coursedetail.ui.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import androidx.activity.OnBackPressedCallback;

import cn.rongcloud.callplus.api.RCCallPlusAudioRouteClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.app.bean.TalkEvent;
import com.gardenor.appstub.coursedetail.ui.AudioFocusHelper;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.event.ExpTaskDoneEvent;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.widget.media.MediaPlayerAdapter;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.util.VideoSizeHelper;

import com.gardenor.coursedetail.databinding.ActivityPortraitVideoBinding;

import bridge.message.JsBridgeEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 竖版观看录播视频页面
 */
@NBSInstrumented
@Route(path = "/coursedetail/PlayPortraitVideo")
public class PortraitVideoActivity extends AbsBaseActivity implements
    IMediaPlayer.OnCompletionListener,
    IMediaPlayer.OnErrorListener,
    IMediaPlayer.OnPreparedListener,
    IMediaPlayer.OnBufferingUpdateListener,
    IMediaPlayer.OnSeekCompleteListener,
    SurfaceHolder.Callback,
    View.OnClickListener,
    WeakHandler.MessageCallback,
    SeekBar.OnSeekBarChangeListener,
    AudioManager.OnAudioFocusChangeListener,
    MediaPlayerAdapter.SwitchListener {

    private final static String TAG = PortraitVideoActivity.class.getSimpleName();

    private ActivityPortraitVideoBinding mBinding;

    /**
     * The seek bar runs from 0 to 100, so its progress is a percentage of duration, and buffering
     * percentages can be written to it unchanged.
     */
    private static final int MAX_PROGRESS = 100; // 进度条最大值写死
    protected MediaPlayerAdapter mMPlayer;
    protected SurfaceHolder mHolder;

    /**
     * True while playback is stopped by the user, by a seek drag, by completion or by the surface
     * going away; surfaceCreated reads it to decide whether to rebuild the player.
     */
    protected boolean isPause = false;
    private boolean isTrackingTouch = false;
    private boolean isLandscape = false; // 是否横屏
    protected boolean isSurfaceValid = false;
    protected String url;
    protected String title;
    protected int duration = 0;

    private int mLastVideoWidth = 0; // 原始视频宽度
    private int mLastVideoHeight = 0; // 原始视频高度
    /**
     * Set in startVideoPlayback and cleared in stopMPlayer, so only resizes after the first frame
     * of a source are animated.
     */
    private boolean mHasPlayedOnce = false; // 标记是否已经播放过（防止重置时出现渐变动画）
    /**
     * Makes sure the completion event for the matching title is posted at most once per activity
     * instance, even if the video is replayed to the end.
     */
    private boolean mIsReport = false;
    /**
     * Together with mLastSurfaceHeight, lets surfaceChanged skip callbacks that report the size it
     * has already handled.
     */
    private int mLastSurfaceWidth = 0; // 上次 Surface 宽度（防止重复处理）
    private int mLastSurfaceHeight = 0; // 上次 Surface 高度（防止重复处理）
    protected AudioFocusHelper mAudioFocusHelper;
    /**
     * Only message code 0 is sent; each delivery runs handleMsg, which reschedules itself while
     * the player is playing.
     */
    private WeakHandler mHandler = new WeakHandler(this);

    // 控制按钮自动隐藏
    private boolean isButtonsShowing = false;

    /**
     * 播放录播视频
     */
    protected void startMPlayer(String url) {
        // The single-argument form always releases any existing player first (isBind true).
        startMPlayer(url, true);
    }

    /**
     * When isBind is false, as in onSwitch, the current adapter is kept and reconfigured in place
     * instead of being stopped and released.
     */
    protected void startMPlayer(String url, boolean isBind) {
        // Without a surface holder there is nowhere to render, so nothing is built; surfaceCreated
        // sets mHolder before it calls here.
        if (TextUtils.isEmpty(url) || mHolder == null) {
            return;
        }

        AppLog.debug(TAG + " 视频 url = " + url);
        // stopMPlayer also resets isPause and mHasPlayedOnce, so a rebuilt player starts from a
        // fresh state.
        if (isBind) {
            stopMPlayer();
        }

        try {
            if (mMPlayer == null) {
                this.mMPlayer = MediaPlayerAdapter.createWithListener(this);
            }
            mMPlayer.setOnCompletionListener(this);
            mMPlayer.setErrorListener(this);
            mMPlayer.setOnPreparedListener(this);
            mMPlayer.setOnBufferingUpdateListener(this);
            mMPlayer.setDisplay(mHolder);
            mMPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // A no-cache request header is passed with the data source on every load.
            Map<String, String> header = new HashMap<>();
            header.put("Cache-control", "no-cache");

            // The url is converted with WebUrlUtils.toHttps before parsing; prepareAsync returns
            // at once, and onPrepared or onError follows later.
            Uri uri = Uri.parse(WebUrlUtils.toHttps(url));
            mMPlayer.setDataSourceUriHeaders(this, uri, header);
            mMPlayer.prepareAsync();

            // Only when the title equals the localized course_detail_video_title string is a
            // JsBridgeEvent posted, and not while the activity is finishing.
            if (TextUtils.equals(title, ResourceUtil.getLocalizedString("course_detail_video_title"))) {
                if (!isFinishing()) {
                    EventBus.getDefault().post(new JsBridgeEvent(10007));
                }
            }
        } catch (Throwable e) {
            // Any failure while building or loading hides the loading animation and resets the
            // player, so the screen does not keep spinning on a dead source.
            e.printStackTrace();
            mBinding.ivLoadingAnim.setVisibility(View.GONE);
            if (mMPlayer != null) {
                try {
                    mMPlayer.reset();
                } catch (Exception resetEx) {
                    resetEx.printStackTrace();
                }
            }
        }
    }

    /**
     * 调整SurfaceView大小
     */
    @Deprecated
    private void adjustVideoSize(int videoWidth, int videoHeight) {
        // Used by surfaceChanged; unlike adjustVideoSizeAndStart, it only resizes and never starts
        // playback.
        final View container = mBinding.this_;
        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();

        // A width or height of 0 means the container has not been laid out yet, so the resize is
        // retried once after the next layout pass via post.
        if (containerWidth <= 0 || containerHeight <= 0) {
            // 如果获取不到尺寸，等待布局完成
            mBinding.videoSurfaceView.post(() -> {
                final View postContainer = mBinding.this_;
                int containerW = postContainer.getWidth();
                int containerH = postContainer.getHeight();
                if (containerW > 0 && containerH > 0) {
                    performVideoSizeAdjust(videoWidth, videoHeight, containerW, containerH);
                } else {
                    AppLog.error(TAG, "adjustVideoSize: Invalid container size after post");
                }
            });
            return;
        }

        performVideoSizeAdjust(videoWidth, videoHeight, containerWidth, containerHeight);
    }

    /**
     * 调整视频尺寸并启动播放（合并逻辑，避免重复）
     * 包括：调整视频尺寸、启动播放、隐藏占位图、显示全屏按钮
     * 
     * @param videoWidth 视频宽度
     * @param videoHeight 视频高度
     */
    private void adjustVideoSizeAndStart(int videoWidth, int videoHeight) {
        // Called from onPrepared; the player is started only after the surface has its final size,
        // so the first frames are not shown at the wrong aspect ratio.
        final View container = mBinding.this_;
        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();

        // If the container still has no size after the posted retry, neither the resize nor the
        // start happens, and the prepared player stays idle.
        if (containerWidth <= 0 || containerHeight <= 0) {
            // 如果获取不到尺寸，等待布局完成
            mBinding.videoSurfaceView.post(() -> {
                final View postContainer = mBinding.this_;
                int containerW = postContainer.getWidth();
                int containerH = postContainer.getHeight();
                if (containerW > 0 && containerH > 0) {
                    performVideoSizeAdjust(videoWidth, videoHeight, containerW, containerH);
                    startVideoPlayback();
                }
            });
            return;
        }

        performVideoSizeAdjust(videoWidth, videoHeight, containerWidth, containerHeight);
        startVideoPlayback();
    }

    /**
     * 执行视频尺寸调整的实际逻辑
     */
    private void performVideoSizeAdjust(int videoWidth, int videoHeight, int containerWidth, int containerHeight) {
        // Both sizing paths and onConfigurationChanged end up here; exceptions are logged and
        // swallowed so a layout failure cannot crash playback.
        try {
            AppLog.info(TAG,
                "视频尺寸 : " + videoWidth + "x" + videoHeight + ", 容器尺寸 : " + containerWidth + "x" + containerHeight
                    + ", hasPlayedOnce: " + mHasPlayedOnce);

            // 使用 VideoSizeHelper 调整 SurfaceView 大小
            // 首次出现（占位图 => 视频）不添加过渡动画，避免闪烁
            if (mHasPlayedOnce) {
                // The 200 ms ChangeBounds transition animates the surface from its old bounds to
                // the new ones; it is skipped before the first playback so the
                // placeholder-to-video switch does not animate.
                try {
                    TransitionManager.beginDelayedTransition(mBinding.this_, new ChangeBounds().setDuration(200));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // FIT_CENTER scaling keeps the video aspect ratio inside the container size passed in,
            // for example a 1920x1080 video in a 1080x2000 container.
            VideoSizeHelper.resizeVideo(
                mBinding.videoSurfaceView,
                videoWidth,
                videoHeight,
                containerWidth,
                containerHeight,
                VideoSizeHelper.ScaleType.FIT_CENTER
            );

            // 尺寸调整完成后，再隐藏占位图（此时错位已经修复）
            mBinding.ivPlaceHolder.setVisibility(View.GONE);

            // 视频加载成功后，显示全屏按钮
            mBinding.ivFullScreen.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            AppLog.error("视频尺寸调整异常 >>>>>> " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 启动视频播放（尺寸已调整完成）
     */
    private void startVideoPlayback() {
        // The posted retry from adjustVideoSizeAndStart can run after the activity started
        // finishing or the player was released, so both cases are checked.
        if (mMPlayer == null || isFinishing()) {
            return;
        }

        // 启动播放
        mMPlayer.start();

        // 设置视频总时长
        duration = (int) mMPlayer.getDuration();
        // duration is in milliseconds and stays 0 until this point; handleMsg, onProgressChanged
        // and onStopTrackingTouch all skip their work while it is 0.
        mBinding.tvMaxTime.setText(DateTimeUtils.formatMinuteSecondPadded(duration));

        // 启动进度更新
        mHandler.sendEmptyMessageDelayed(0, 1000);

        // 标记已经播放过
        mHasPlayedOnce = true;
    }

    /**
     * 处理横竖屏切换
     */
    private void toggleScreenOrientation() {
        // Requesting a fixed orientation also ignores the rotation sensor; onConfigurationChanged
        // then adjusts padding and video size for the new layout.
        if (isLandscape) {
            // 当前是横屏，切换到竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLandscape = false;
            updateFullScreenIcon(false);
        } else {
            // 当前是竖屏，切换到横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLandscape = true;
            updateFullScreenIcon(true);
        }
    }

    /**
     * 更新全屏按钮图标
     */
    private void updateFullScreenIcon(boolean isLandscape) {
        if (isLandscape) {
            // 横屏状态，显示退出全屏图标
            mBinding.ivFullScreen.setImageResource(R.drawable.icon_video_fullscreen_exit);
        } else {
            // 竖屏状态，显示进入全屏图标
            mBinding.ivFullScreen.setImageResource(R.drawable.icon_video_fullscreen_enter);
        }
    }

    /**
     * 根据横竖屏更新 ll_video_left 的 paddingTop
     */
    private void updateVideoLeftPadding(Configuration newConfig) {
        // Portrait gives the top-left back bar a 40dp top padding, while landscape sets it to 0;
        // the other three paddings are kept unchanged.
        if (mBinding == null || mBinding.llVideoLeft == null) {
            return;
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            mBinding.llVideoLeft.setPadding(
                mBinding.llVideoLeft.getPaddingLeft(),
                0,
                mBinding.llVideoLeft.getPaddingRight(),
                mBinding.llVideoLeft.getPaddingBottom()
            );
        } else {
            // 竖屏
            mBinding.llVideoLeft.setPadding(
                mBinding.llVideoLeft.getPaddingLeft(),
                ScreenUtils.dipToPx(40.0F),
                mBinding.llVideoLeft.getPaddingRight(),
                mBinding.llVideoLeft.getPaddingBottom()
            );
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void handleMsg(Message msg) {
        // 检查播放器是否有效且 Activity 未销毁
        if (mMPlayer == null || isFinishing()) {
            return;
        }

        // Stops the once-a-second loop: when the player is paused, stopped or has no duration, no
        // new message is queued, and pauseMPlayer and resumeMPlayer restart it by sending message
        // 0.
        try {
            if (!mMPlayer.isPlaying()) {
                return;
            }

            if (duration == 0) {
                return;
            }

            int current = (int) mMPlayer.getCurrentPosition();

            mBinding.tvProgressTime.setText(DateTimeUtils.formatMinuteSecondPadded(current));
            // The position is mapped to the 0-100 bar, e.g. current 30000 ms of duration 120000 ms
            // gives 30000 * 100 / 120000 = 25.
            mBinding.progressBar.setProgress(current * MAX_PROGRESS / duration);

            mHandler.sendEmptyMessageDelayed(0, 1000);
        } catch (Exception e) {
            AppLog.error(TAG, "handleMsg error: " + e.getMessage());
        }
    }

    @Override
    public void init() {
        mBinding.ivVideoLeftBack.setOnClickListener(this);
        mBinding.tvVideoLeftBack.setOnClickListener(this);
        mBinding.this_.setOnClickListener(this);
        mBinding.ivFullScreen.setOnClickListener(this);

        // 确保 SurfaceView 不会影响 TextView 的显示
        mBinding.videoSurfaceView.setZOrderMediaOverlay(false);
        // Both z-order flags are false, so the surface stays behind the window and the controls
        // drawn over it stay visible.
        mBinding.videoSurfaceView.setZOrderOnTop(false);

        // The bar stays disabled until onPrepared enables it, so it cannot be dragged before a
        // duration exists.
        mBinding.progressBar.setMax(MAX_PROGRESS);
        mBinding.progressBar.setOnSeekBarChangeListener(this);

        mBinding.videoSurfaceView.getHolder().addCallback(this);

        // 默认禁用拖动
        mBinding.progressBar.setEnabled(false);

        // 设置使用 edge to edge 后的侧边适配
        final View rootView = findViewById(R.id.rl_video_root);
        // The listener is applied to the view with id rl_video_root.
        EdgeToEdgeUtil.applySideInsetListener(this, rootView);

        // This callback handles the system back action; the back button and label use onClick
        // instead, with the same landscape check.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // In landscape, back only returns to portrait and is consumed here, so the
                // activity stays open.
                if (isLandscape) {
                    // 横屏状态，强制切换回竖屏，忽略原生旋转传感器
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    isLandscape = false;
                    updateFullScreenIcon(false);
                    // 拦截返回事件，不执行默认的退出操作
                } else {
                    // 竖屏状态，执行默认的返回操作
                    setEnabled(false);
                    // The callback disables itself and dispatches back again, so the next enabled
                    // callback or the default behaviour (closing the activity) takes over.
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
    }

    /**
     * Reads url and title from the Intent; surfaceCreated needs a non-empty url to start.
     */
    @Override
    public void initData() {
        // 接收页面传过来的数据
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
        }

        if (!TextUtils.isEmpty(title)) {
            mBinding.tvVideoLeftBack.setText(title);
        }
        mBinding.ivLoadingAnim.setVisibility(View.VISIBLE);
        // The helper is created here and set to null in onDestroy; onAudioFocusChange and
        // surfaceCreated check for null before using it.
        mAudioFocusHelper = new AudioFocusHelper(this, this);

        // 初始化时显示控制栏，并启动自动隐藏计时
        showControlButtons(true);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * Any focus change other than permanent AUDIOFOCUS_LOSS is ignored here.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        if (null == mAudioFocusHelper) {
            return;
        }

        // Only permanent focus loss is handled, by pausing playback and releasing focus. Transient
        // losses leave playback running.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            pauseMPlayer();
            mAudioFocusHelper.abandonFocus();
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // percent is written straight to the secondary progress, which matches the bar's 0-100
        // range.
        mBinding.progressBar.setSecondaryProgress(percent);
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        // isButtonsShowing holds the value to pass next (true while the controls are hidden), so a
        // tap on the root toggles them.
        if (id == R.id.rl_video_root) {
            // 点击黑色区域，切换控制栏显示/隐藏
            showControlButtons(isButtonsShowing);
        } else if (id == R.id.iv_video_left_back || id == R.id.tv_video_left_back) {
            if (isLandscape) {
                // 横屏状态，强制切换回竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                isLandscape = false;
                updateFullScreenIcon(false);
            } else {
                // 竖屏状态，执行返回操作
                finish();
            }
        } else if (id == R.id.iv_play) {
            // The play button only gets this listener in onPrepared, so this branch runs only
            // after a successful prepare.
            if (!isPause) {
                pauseMPlayer();
            } else {
                resumeMPlayer();
            }
        } else if (id == R.id.iv_full_screen) {
            // 全屏按钮点击，切换横竖屏
            toggleScreenOrientation();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 播放结束回调
     */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Setting isPause makes the next play tap go through resumeMPlayer, which restarts from
        // position 0 because of the seek below.
        isPause = true;

        mBinding.ivPlay.setImageResource(R.drawable.video_play);
        mBinding.progressBar.setProgress(0);
        mBinding.tvProgressTime.setText("00:00");

        // The progress label and bar are reset above even when the player is null or the activity
        // is finishing.
        if (mMPlayer != null && !isFinishing()) {
            mMPlayer.seekTo(0);
            mMPlayer.pause();

            // Only for the localized course_detail_video_title title is an ExpTaskDoneEvent
            // posted, guarded by mIsReport.
            if (TextUtils.equals(title, ResourceUtil.getLocalizedString("course_detail_video_title"))) {
                // 上报任务完成事件（只上报一次）
                if (!mIsReport) {
                    EventBus.getDefault().post(new ExpTaskDoneEvent(10011));
                    mIsReport = true;
                }
            }
        }
    }

    /**
     * Runs after toggleScreenOrientation or the back handling change the requested orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 根据横竖屏更新 ll_video_left 的 paddingTop
        updateVideoLeftPadding(newConfig);

        // 横竖屏切换后，重新调整视频尺寸
        // 使用 GlobalLayoutListener 确保布局完成后再调整
        if (mLastVideoWidth > 0 && mLastVideoHeight > 0) {
            // Only resizes when onPrepared has saved a video size; before that there is nothing to
            // fit.
            AppLog.info("横竖屏切换，重新调整视频尺寸 :::::: ");
            final View container = mBinding.this_;
            // The one-shot global layout listener removes itself on its first call and reads the
            // container size only after the new layout is done, so it gets the new size rather
            // than the old one.
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 移除监听，避免重复调用
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // A 0 size here means the layout is not finished, and that resize is skipped.
                    int newWidth = container.getWidth();
                    int newHeight = container.getHeight();

                    if (newWidth > 0 && newHeight > 0) {
                        performVideoSizeAdjust(mLastVideoWidth, mLastVideoHeight, newWidth, newHeight);
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Teardown order: pending progress messages and the hide task are removed, audio focus is
     * abandoned, then the player is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清理 Handler 消息队列
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // 清理控制按钮隐藏的 Runnable
        if (mBinding != null && mBinding.llVideoLeft != null) {
            mBinding.llVideoLeft.removeCallbacks(hideControlRunnable);
        }
        if (null != mAudioFocusHelper) {
            mAudioFocusHelper.abandonFocus();
            mAudioFocusHelper = null;
        }
        stopMPlayer();

        // An ExpTaskDoneEvent is posted on every destroy for the localized
        // course_detail_video_title title, with no once-only guard.
        if (TextUtils.equals(title, ResourceUtil.getLocalizedString("course_detail_video_title"))) {
            EventBus.getDefault().post(new ExpTaskDoneEvent(10012));
        }

        // 重置音频模式为默认值
        try {
            // The audio mode is set back to MODE_NORMAL through the application context; failures
            // are only logged.
            AudioManager audioManager = (AudioManager) AppDeviceInfo.getAppContext()
                .getSystemService(Context.AUDIO_SERVICE);
            if (null != audioManager) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
        } catch (Exception e) {
            AppLog.error(TAG, "Failed to reset audio mode: " + e.getMessage());
        }
    }

    /**
     * Nothing is changed while the activity is finishing, and false is returned.
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        if (isFinishing()) {
            return false;
        }

        mBinding.ivLoadingAnim.setVisibility(View.GONE);
        if (mMPlayer == null) {
            return false;
        }
        PromptManager.showToast(getApplicationContext(), getRString("coursedetail_course_rewind_error_tips1"));
        try {
            // After the error toast the player is reset, so it must be reloaded with startMPlayer
            // before it can play again.
            mMPlayer.reset();
        } catch (Exception e) {
            AppLog.error(TAG, "onError reset failed: " + e.getMessage());
        }
        // Returns true to report the error as handled; the two earlier returns report false.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called after prepareAsync finishes loading.
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        int width = mp.getVideoWidth();
        int height = mp.getVideoHeight();
        // A 0 width or height leaves the loading animation visible and the player not started.
        if (width != 0 && height != 0) {
            // 隐藏loading动画
            mBinding.ivLoadingAnim.setVisibility(View.GONE);

            mBinding.ivPlay.setImageResource(R.drawable.video_pause);
            isPause = false;
            mBinding.ivPlay.setOnClickListener(this);
            mBinding.progressBar.setEnabled(true);

            // 保存原始视频尺寸
            mLastVideoWidth = width;
            // The saved size lets surfaceChanged and onConfigurationChanged resize later without
            // asking the player again.
            mLastVideoHeight = height;

            // 调整视频尺寸并启动播放（合并逻辑，避免重复）
            adjustVideoSizeAndStart(width, height);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek; calls from setProgress in handleMsg report fromUser as
        // false.
        if (fromUser && mMPlayer != null && duration > 0) {
            try {
                // Percent is converted back to milliseconds with long math, e.g. progress 25 of a
                // 120000 ms video seeks to 120000 * 25 / 100 = 30000.
                mMPlayer.seekTo((int) (duration * (long) progress / MAX_PROGRESS));
            } catch (Exception e) {
                AppLog.error(TAG, "onProgressChanged error: " + e.getMessage());
            }
        }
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

        // The page-view event is recorded only when no title was passed in.
        if (TextUtils.isEmpty(title)) {
            DataCollect.onPvEvent(this, "Special_class_playback");
        }

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // isTrackingTouch stops showControlButtons from scheduling an auto-hide while the thumb is
        // held.
        isTrackingTouch = true;
        // 移除延时隐藏，防止拖动时隐藏
        mBinding.llVideoLeft.removeCallbacks(hideControlRunnable);

        // When playback is already paused it is left alone; otherwise it is paused so the progress
        // loop does not move the thumb during the drag.
        if (isPause) {
            return;
        }
        pauseMPlayer();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The 3000 ms hide delay matches the one used in showControlButtons.
        isTrackingTouch = false;
        // 拖动结束后，重新启动自动隐藏计时
        mBinding.llVideoLeft.postDelayed(hideControlRunnable, 3000);

        // The label shows the released position, e.g. progress 50 of 120000 ms reads 60000 ms; the
        // actual seeks already happened in onProgressChanged.
        if (duration > 0) {
            mBinding.tvProgressTime.setText(
                DateTimeUtils.formatMinuteSecondPadded(
                    (int) ((long) mBinding.progressBar.getProgress() * duration / MAX_PROGRESS)));
        }

        // resumeMPlayer acts whenever isPause is true, so playback continues after any drag,
        // including one started while paused.
        resumeMPlayer();
    }

    /**
     * 播放器切换回调，使用相同的 URL 新建播放器
     */
    @Override
    public void onSwitch(MediaPlayerAdapter mediaPlayerAdapter) {
        // isBind false keeps the current MediaPlayerAdapter and loads the same url into it again.
        startMPlayer(url, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoipEvent(TalkEvent talkEvent) {
        // Closes the player page when a TalkEvent with cmd 10130 arrives.
        if (talkEvent.cmd == 10130) {
            finish();
        }
    }

    protected void pauseMPlayer() {
        // The isPause check makes repeat calls do nothing; surfaceDestroyed, audio focus loss and
        // seek drags all come through here.
        if (mMPlayer != null && !isPause) {
            mMPlayer.pause();
            isPause = true;

            // The immediate message reaches handleMsg, which sees the player is not playing and
            // stops the progress loop.
            mHandler.sendEmptyMessage(0);

            mBinding.ivPlay.setImageResource(R.drawable.video_play);
        }
    }

    protected void resumeMPlayer() {
        // Only acts when paused, so calling it while playing does nothing.
        if (mMPlayer != null && isPause) {
            mMPlayer.start();
            isPause = false;

            // Restarts the once-a-second progress loop from handleMsg at once.
            mHandler.sendEmptyMessage(0);

            mBinding.ivPlay.setImageResource(R.drawable.video_pause);
        }
    }

    @Override
    public void setLayout() {
        // Flags for the base activity are set before the content view is inflated.
        setNeedNetwork(false);
        setTitleState(false);
        setForceVertical(false);
        setImmersiveMode(false);
        // mBinding is created here; every other method reaches its views through it.
        mBinding = ActivityPortraitVideoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    // 延时隐藏控制按钮的 Runnable
    private final Runnable hideControlRunnable = () -> showControlButtons(false);

    /**
     * 显示/隐藏控制按钮
     *
     * @param show true 显示，false 隐藏
     */
    protected void showControlButtons(boolean show) {
        // isButtonsShowing is stored inverted: after showing it is false, so the next root tap
        // calls showControlButtons(false), and after hiding it is true.
        isButtonsShowing = !show;
        mBinding.llVideoLeft.setVisibility(show ? View.VISIBLE : View.GONE);
        mBinding.llBottomView.setVisibility(show ? View.VISIBLE : View.GONE);

        // 清除之前的延时隐藏任务
        mBinding.llVideoLeft.removeCallbacks(hideControlRunnable);

        // The pending hide is always removed first, so only the latest call's 3-second timer is
        // live; the same Runnable instance must be used for removeCallbacks to match it.
        if (show && !isTrackingTouch) {
            // 开始新的延时隐藏计时（3 秒后自动隐藏，拖动时不启动）
            mBinding.llVideoLeft.postDelayed(hideControlRunnable, 3000);
        }
    }

    /**
     * Used both before loading a new source and in onDestroy; the player is reset, detached from
     * the display and released, then set to null.
     */
    protected void stopMPlayer() {
        if (mMPlayer != null) {
            mMPlayer.reset();
            mMPlayer.setDisplay(null);
            mMPlayer.release();
            mMPlayer = null;
        }

        // Clears the pause and first-play flags even when no player existed.
        isPause = false;
        mHasPlayedOnce = false; // 重置首次播放标记
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Triggers a resize only once a video size is known and the reported surface size differs
        // from the last one handled.
        LevelLogger.logFileOnly(TAG, "surfaceChanged: " + width + "x" + height);

        // 当 SurfaceView 尺寸发生变化时，重新调整视频尺寸
        if (mLastVideoWidth > 0 && mLastVideoHeight > 0) {
            // 检查尺寸是否真的发生了变化
            if (mLastSurfaceWidth != width || mLastSurfaceHeight != height) {
                // 更新记录的尺寸
                mLastSurfaceWidth = width;
                // The resize itself can change the surface size and call back here; the recorded
                // size keeps a callback with the same size from running it again.
                mLastSurfaceHeight = height;

                // 调整视频尺寸
                adjustVideoSize(mLastVideoWidth, mLastVideoHeight);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // mHolder must be set before startMPlayer, which returns early without a holder.
        isSurfaceValid = true;
        mHolder = holder;

        // If audio focus is refused, a toast is shown and the video is not started.
        if (null != mAudioFocusHelper && !mAudioFocusHelper.requestFocus()) {
            // 请求 Focus 失败，中断视频播放
            PromptManager.showToast(getApplicationContext(),
                ResourceUtil.getLocalizedString("coursecourse_detail_audio_focus_fail_try_again"));
            return;
        }

        // 保证有url
        if (TextUtils.isEmpty(url)) {
            // Without a url there is nothing to load, and the audio route setup below is skipped
            // too.
            return;
        }

        // 重置播放器，并重新播放
        if (!isPause) {
            // When not paused the player is rebuilt from scratch; when paused (for example after
            // surfaceDestroyed) the existing player is kept and only gets the new display.
            startMPlayer(url);
        }
        if (mMPlayer != null) {
            mMPlayer.setDisplay(holder);
        }

        AppLog.debug(TAG + " surfaceCreated ::::::: ");
        //切换音频路由
        RCCallPlusAudioRouteClient.getInstance().unInit();
        // The audio route client is uninitialized and then initialized again with the application
        // context each time the surface is created.
        RCCallPlusAudioRouteClient.getInstance().init(AppDeviceInfo.getAppContext());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The holder is cleared, so startMPlayer will not run until a new surface exists.
        isSurfaceValid = false;
        mHolder = null;

        // Pausing sets isPause, which makes the next surfaceCreated reattach the existing player
        // instead of reloading the url.
        pauseMPlayer();
    }

}
