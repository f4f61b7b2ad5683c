/*
 * Full-screen video player screen that takes a url and title from the launching intent and plays
 * the url through a MediaPlayerAdapter drawn on a SurfaceView. Playback starts only once the
 * surface exists and audio focus is granted; startMPlayer prepares asynchronously and onPrepared
 * starts playback and a once-a-second handler loop that mirrors the position onto a 0–100 seek
 * bar. isPause, duration and mHolder are shared by the player callbacks, the seek-bar drag
 * handlers and the surface callbacks. The control overlay hides itself 3 seconds after being
 * shown. When the title equals a localized string, coded events are posted on EventBus at start,
 * at first completion and on destroy.
 */
package com.gardenor.coursedetail.ui.video;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.rongcloud.callplus.api.RCCallPlusAudioRouteClient;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.app.bean.TalkEvent;
import com.gardenor.appstub.coursedetail.ui.AudioFocusHelper;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.event.ExpTaskDoneEvent;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.basiclib.widget.media.MediaPlayerAdapter;
import com.gardenor.coursedetail.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import bridge.message.JsBridgeEvent;

/**
 * Description:视频播放Activity
 */
@NBSInstrumented
@Route(path = "/coursedetail/PlayVideo")
public class VideoActivity extends AbsBaseActivity implements IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnSeekCompleteListener, SurfaceHolder.Callback, View.OnClickListener, WeakHandler.MessageCallback, SeekBar.OnSeekBarChangeListener,
        AudioManager.OnAudioFocusChangeListener,MediaPlayerAdapter.SwitchListener {

    /**
     * Seek bar range; positions are scaled against duration in milliseconds, e.g. 50000 of 200000
     * ms gives 50000 * 100 / 200000 = 25. The int product stays in range only for positions below
     * about 21,474,836 ms.
     */
    private static final int MAX_PROGRESS = 100;
    private static final String TAG = VideoActivity.class.getSimpleName();
    protected MediaPlayerAdapter mMPlayer;
    protected SurfaceHolder mHolder;
    protected SurfaceView mVideoSurFaceView;
    protected View mLayoutBottom;
    protected ImageView mIvPlay;
    protected LottieAnimationView mLoadingView;
    protected SeekBar mSeekBar;
    protected TextView mTvProgressTime;
    protected TextView mTvMaxTime;
    protected ImageView mIvLeftBack;
    protected TextView mTvLeftBack;
    protected View mLayoutleftBack;
    /**
     * Set by pauseMPlayer and onCompletion and cleared by resume, onPrepared and stopMPlayer;
     * surfaceCreated reads it to decide whether to start a new player.
     */
    protected boolean isPause = false;
    private boolean isTrackingTouch = false;
    protected boolean isSurfaceValid = false;
    protected String url;
    protected String title;
    /**
     * Milliseconds from getDuration, set in onPrepared; while it is 0, handleMsg stops its loop.
     */
    protected int duration = 0;
    private boolean mIsReport = false;
    /**
     * Delivers message 0 to handleMsg, which drives the progress loop.
     */
    private WeakHandler mHandler = new WeakHandler(this);
    /**
     * Holds the inverse of the overlay's visibility (true when hidden), so onClick can pass it
     * straight to showControlButtons to toggle.
     */
    private boolean isButtonsShowing = false;
    /**
     * Posted on mLayoutleftBack with a 3000 ms delay; removed on every show and when a seek-bar
     * drag starts.
     */
    private Runnable hideControlRunnbale = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            showControlButtons(false);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };
    protected AudioFocusHelper mAudioFocusHelper;

    /**
     * Default path: releases any current player before starting.
     */
    protected void startMPlayer(String url) {
        startMPlayer(url, true);
    }

    /**
     * With needStopMPlayer false, as from onSwitch, the existing adapter is reused and only its
     * listeners, display and source are set again.
     */
    protected void startMPlayer(String url, boolean needStopMPlayer) {

        // Without a url or a live surface nothing happens; surfaceCreated calls this again once a
        // holder exists.
        if (TextUtils.isEmpty(url) || mHolder == null) {
            return;
        }

        LevelLogger.logFileOnly(TAG, "VideoActivity startMediaPlayer url = " + url);
        if (needStopMPlayer) {
            stopMPlayer();
        }
        try {
            if (mMPlayer == null) {
                mMPlayer = MediaPlayerAdapter.createWithListener(this);
            }

            mMPlayer.setOnCompletionListener(this);
            mMPlayer.setErrorListener(this);
            mMPlayer.setOnPreparedListener(this);
            mMPlayer.setOnBufferingUpdateListener(this);
            mMPlayer.setDisplay(mHolder);
            mMPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            Map<String, String> headers = new HashMap<>();
            headers.put("Cache-control", "no-cache");
            // Each request carries a no-cache header, and the url is passed through
            // WebUrlUtils.toHttps first.
            Uri dataSource = Uri.parse(WebUrlUtils.toHttps(url));
            mMPlayer.setDataSourceUriHeaders(this, dataSource, headers);
            // Returns before the stream is ready; playback begins in onPrepared.
            mMPlayer.prepareAsync();
            // JsBridgeEvent 10007 is posted only for the matching title and while the activity is
            // not finishing.
            if (TextUtils.equals(title, ResourceUtil.getLocalizedString("course_detail_video_title")) && !isFinishing()) {
                EventBus.getDefault().post(new JsBridgeEvent(10007));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            mLoadingView.setVisibility(View.GONE);
            PromptManager.showToast(getApplicationContext(), getRString("coursedetail_course_rewind_error_tips1"));
            if (mMPlayer != null) {
                mMPlayer.reset();
            }
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Resets, detaches the display and releases, then nulls the field so the next startMPlayer
     * creates a new adapter. isPause is cleared even when no player exists.
     */
    protected void stopMPlayer() {

        if (mMPlayer != null) {
            mMPlayer.reset();
            mMPlayer.setDisplay(null);
            mMPlayer.release();
            mMPlayer = null;
        }

        isPause = false;
    }

    protected void pauseMPlayer() {
        // The isPause guard makes repeated calls harmless; message 0 reaches handleMsg while not
        // playing, so the progress loop ends.
        if (mMPlayer != null && !isPause) {
            mMPlayer.pause();
            isPause = true;
            mHandler.sendEmptyMessage(0);
            mIvPlay.setImageResource(R.drawable.video_play);
        }
    }

    protected void resumeMPlayer() {
        // Message 0 restarts the once-a-second progress loop right away.
        if (mMPlayer != null && isPause) {
            mMPlayer.start();
            isPause = false;
            mHandler.sendEmptyMessage(0);
            mIvPlay.setImageResource(R.drawable.video_pause);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (mMPlayer == null) {
            return;
        }

        if (!mMPlayer.isPlaying()) {
            return;
        }

        if (duration == 0) {
            return;
        }

        int currPosition = (int) mMPlayer.getCurrentPosition();
        mTvProgressTime.setText(DateTimeUtils.formatMinuteSecondPadded(currPosition));
        int pos = currPosition * MAX_PROGRESS / duration;
        mSeekBar.setProgress(pos);
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void init() {
        mLayoutleftBack = findViewById(R.id.ll_video_left);
        mIvLeftBack = findViewById(R.id.iv_video_left_back);
        mTvLeftBack = findViewById(R.id.tv_video_left_back);
        mTvLeftBack.setOnClickListener(this);
        mIvLeftBack.setOnClickListener(this);
        mVideoSurFaceView = findViewById(R.id.video_surfaceview);
        mVideoSurFaceView.setOnClickListener(this);
        mLayoutBottom = findViewById(R.id.ll_bottom_view);
        mIvPlay = findViewById(R.id.iv_play);
        mLoadingView = findViewById(R.id.iv_loading_anim);
        mSeekBar = findViewById(R.id.progress_bar);
        mSeekBar.setMax(MAX_PROGRESS);
        mSeekBar.setOnSeekBarChangeListener(this);
        mTvProgressTime = findViewById(R.id.tv_progress_time);
        mTvMaxTime = findViewById(R.id.tv_max_time);
        mVideoSurFaceView.getHolder().addCallback(this);
        // Disabled until onPrepared, so drags cannot seek before a duration is known.
        mSeekBar.setEnabled(false);
        EdgeToEdgeUtil.applySideInsetListener(this, findViewById(R.id.rl_video_root));
    }

    @Override
    public void initData() {
        Intent i = getIntent();
        if (i != null) {
            url = i.getStringExtra("url");
            title = i.getStringExtra("title");
        }

        if (!TextUtils.isEmpty(title)) {
            mTvLeftBack.setText(title);
        }

        mLoadingView.setVisibility(View.VISIBLE);

        mAudioFocusHelper = new AudioFocusHelper(this, this);

        showControlButtons(true);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (mAudioFocusHelper == null) {
            return;
        }

        // Only permanent loss is handled, by pausing and giving up focus; other focus changes are
        // ignored.
        switch (focusChange) {
            // 失去焦点，释放焦点
            case AudioManager.AUDIOFOCUS_LOSS:
                pauseMPlayer();
                mAudioFocusHelper.abandonFocus();
                break;
        }
    }


    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        // The player reports buffering as a percentage, which fits the 0–100 bar directly.
        mSeekBar.setSecondaryProgress(i);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.video_surfaceview) {
            // Tapping the video toggles the overlay.
            showControlButtons(isButtonsShowing);
        } else if (id == R.id.iv_video_left_back || id == R.id.tv_video_left_back) {
            finish();
        } else if (id == R.id.iv_play) {
            // This listener is attached only in onPrepared, so the play button does nothing before
            // the stream is ready.
            boolean mPause = isPause;
            if (!mPause) {
                pauseMPlayer();
            } else {
                resumeMPlayer();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Completion rewinds to 0 and pauses, and isPause stays true so a recreated surface does
        // not start a new player.
        isPause = true;
        mIvPlay.setImageResource(R.drawable.video_play);
        mSeekBar.setProgress(0);
        mTvProgressTime.setText("00:00");
        if (mMPlayer != null && !isFinishing()) {
            mMPlayer.seekTo(0);
            mMPlayer.pause();
            // mIsReport limits ExpTaskDoneEvent 10011 to once per activity instance.
            if (TextUtils.equals(title, ResourceUtil.getLocalizedString("course_detail_video_title")) && !mIsReport) {
                EventBus.getDefault().post(new ExpTaskDoneEvent(10011));
                mIsReport = true;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // Releases the player and focus, posts ExpTaskDoneEvent 10012 for the matching title, then
        // sets the audio mode back to normal.
        super.onDestroy();
        stopMPlayer();
        if (mAudioFocusHelper != null) {
            mAudioFocusHelper.abandonFocus();
        }
        if (TextUtils.equals(title, ResourceUtil.getLocalizedString("course_detail_video_title"))) {
            EventBus.getDefault().post(new ExpTaskDoneEvent(10012));
        }
        // 恢复普通音频模式
        AudioManager mAudioManager = (AudioManager) AppDeviceInfo.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Returns true only after the toast and reset; while finishing or with no player it
        // returns false and shows nothing.
        if (isFinishing()) {
            return false;
        }

        mLoadingView.setVisibility(View.GONE);

        if (null == mMPlayer) {
            return false;
        }

        PromptManager.showToast(getApplicationContext(), getRString("coursedetail_course_rewind_error_tips1"));
        mMPlayer.reset();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        int videoWidth = iMediaPlayer.getVideoWidth();
        int videoHeight = iMediaPlayer.getVideoHeight();
        // With a zero video width or height the loading animation stays visible and the seek bar
        // stays disabled.
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        mLoadingView.setVisibility(View.GONE);
        mIvPlay.setImageResource(R.drawable.video_pause);
        isPause = false;
        mIvPlay.setOnClickListener(this);
        mSeekBar.setEnabled(true);

        if (mMPlayer == null) {
            return;
        }

        mMPlayer.start();
        // Read only after start; the first progress tick follows 1000 ms later.
        duration = (int) mMPlayer.getDuration();
        mTvMaxTime.setText(DateTimeUtils.formatMinuteSecondPadded(duration));
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Only user drags (b true) seek; setProgress from handleMsg passes false, so the loop
        // never triggers seeks. Example: progress 40 of 300000 ms seeks to 120000 ms.
        if (b && mMPlayer != null) {
            // 用户拖动时, 更新播放位置
            mMPlayer.seekTo(i * duration / MAX_PROGRESS);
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
        // The page-view event is sent only when no title was supplied.
        if (TextUtils.isEmpty(title)) {
            DataCollect.onPvEvent(this, "Special_class_playback");
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {

    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTrackingTouch = true;
        // Cancels auto-hide while dragging. onStopTrackingTouch resumes in both branches, since
        // resumeMPlayer checks only isPause.
        mLayoutleftBack.removeCallbacks(hideControlRunnbale);
        if (isPause) {
            // 暂停状态下拖动，不做处理
        } else {
            // 播放时, 暂停播放
            pauseMPlayer();
        }
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isTrackingTouch = false;
        // Restarts the 3 second hide timer, and the time text is set from the bar because
        // handleMsg does not run while paused.
        mLayoutleftBack.postDelayed(hideControlRunnbale, 3000);
        // 拖动结束, 开始播放
        int curProgress = mSeekBar.getProgress();
        mTvProgressTime.setText(DateTimeUtils.formatMinuteSecondPadded(curProgress * duration / MAX_PROGRESS));
        resumeMPlayer();
    }

    /**
     * Description:收到VOIP事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoipEvent(TalkEvent eventBase) {
        // Command 10130 closes the player; other commands are ignored. Delivered on the main
        // thread.
        switch (eventBase.cmd) {
            case 10130: {
                finish();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void setLayout() {
        setNeedNetwork(false);
        setTitleState(false);
        setForceVertical(false);
        setImmersiveMode(false);
        setContentView(initLayout(R.layout.activity_video));
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        LevelLogger.logFileOnly(TAG, "surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Focus is requested before anything starts; if it is refused a toast is shown and
        // playback waits for the next surface.
        isSurfaceValid = true;
        mHolder = holder;
        boolean focusOk = true;
        if (mAudioFocusHelper != null) {
            focusOk = mAudioFocusHelper.requestFocus();
            if (!focusOk) {
                PromptManager.showToast(getApplicationContext(), ResourceUtil.getLocalizedString("coursecourse_detail_audio_focus_fail_try_again"));
                return;
            }
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A paused player, such as one left by surfaceDestroyed, is not replaced; it is
        // re-attached to the new holder below and stays paused.
        if (!isPause) {
            startMPlayer(url);
        }

        if (mMPlayer != null) {
            mMPlayer.setDisplay(mHolder);
        }
        LevelLogger.logFileOnly(TAG, "surfaceCreated");
        // The audio route client is shut down and initialized again with the application context
        // each time a surface is created.
        RCCallPlusAudioRouteClient.getInstance().unInit();
        RCCallPlusAudioRouteClient.getInstance().init(AppDeviceInfo.getAppContext());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing mHolder makes startMPlayer a no-op until a new surface arrives.
        isSurfaceValid = false;
        mHolder = null;
        // 暂停播放
        pauseMPlayer();
        LevelLogger.logFileOnly(TAG, "surfaceDestroyed");
    }

    protected void showControlButtons(boolean isShow) {
        // Stored inverted for onClick's toggle; any pending hide is cancelled, and a new one is
        // scheduled only when showing and not dragging.
        isButtonsShowing = !isShow;
        mLayoutleftBack.setVisibility((isShow ? View.VISIBLE : View.GONE));
        mLayoutBottom.setVisibility((isShow ? View.VISIBLE : View.GONE));
        // 取消之前的倒计时收回
        mLayoutleftBack.removeCallbacks(hideControlRunnbale);

        // 当前显示并且没有手动拖动
        if (isShow && !isTrackingTouch) {
            // 显示时延迟隐藏
            mLayoutleftBack.postDelayed(hideControlRunnbale, 3000);
        }
    }

    @Override
    public void onSwitch(MediaPlayerAdapter adapter) {
        // Restarts the same url on the current adapter without releasing it.
        startMPlayer(url,false);
    }
}
