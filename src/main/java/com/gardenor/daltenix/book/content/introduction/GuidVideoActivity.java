/*
 * Plays a picture book's guide video and, when it completes or the user skips it, routes onward to
 * a page chosen by the mode held in DalteNixHelper; the back button and system back instead save
 * progress, play an exit Lottie animation, and then leave through gotoFinish. initParam fills
 * from, isLast, the book detail and the mode from the intent and the shared helper, while initView
 * binds the layout, starts the first video resource from the helper and wires the back and
 * continue buttons. Playback completion and the continue button both end in goToOtherPage. Each
 * ARouter navigation here finishes this activity only in its onArrival callback. Lifecycle
 * callbacks pause, resume and release the player, and app foreground and background events resume
 * or pause the helper's timer.
 */
package com.gardenor.daltenix.book.content.introduction;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.VideoPlayer.controller.StandardVideoController;
import com.gardenor.raccoon.common.VideoPlayer.exoplayer.ExoPlayerFactory;
import com.gardenor.raccoon.common.VideoPlayer.player.BaseVideoView;
import com.gardenor.raccoon.common.VideoPlayer.player.VideoView;
import com.gardenor.raccoon.common.VideoPlayer.ui.ErrorView;
import com.gardenor.raccoon.common.base.activity.AbsLifecycleActivity;
import com.gardenor.raccoon.common.businesscommon.event.BookGuidCloseEvent;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.VideoResObj;
import com.gardenor.raccoon.common.utils.LottieHelper;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.utils.ToastUtils;
import com.gardenor.raccoon.common.utils.statusbar.StatusBarHelper;
import com.gardenor.raccoon.business.daltenix.databinding.IntroducePageBinding;
import textutils.TextHelper;
import app.obraria.ObraRia;
import appevent.AppBackEvent;
import appevent.AppFrontEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 绘本导读页
 * 跳转方式：
 * 1.传递参数
 * 2.判断模式
 * 3.不同模式进行页面跳转
 * 退出方式：
 * 1.音效
 * 2.播放退出动画
 */
@NBSInstrumented
@Route(path = "/daltenix/IntroduceBookActivity")
public class GuidVideoActivity extends AbsLifecycleActivity implements View.OnClickListener {

    /**
     * Log tag prefix joined with the simple class name, giving "DalteNix-GuidVideoActivity".
     */
    private static final String TAG = "DalteNix-" + GuidVideoActivity.class.getSimpleName();
    /**
     * Set in initView; the back path reads the Lottie view from it, so it relies on initView
     * having run.
     */
    private IntroducePageBinding mViewBinding;

    //跳转其他页标识字段
    private String from;
    // 是否最后一遍
    private boolean isLast;
    //当前绘本详情
    private BookDetailBean bookDetailBean;
    //模式
    private int modelType;

    /**
     * Same view as mViewBinding.guideVideo; it stays null if initView never ran, which is why
     * onResume, onPause and onDestroy null-check it.
     */
    private VideoView mVideoView;
    /**
     * First entry of the helper's video resource list, assigned only when that list is non-empty.
     */
    private VideoResObj videoResObj;
    /**
     * Guide round taken from DalteNixHelper in initVideoView; it can be null, so every ObraRia
     * call in this class is guarded by a null check on it.
     */
    private BookDetailBean.RoundsObj roundsObj;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes the event to the instrumentation hook first; the return value is still the
        // superclass's dispatch result.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_introduce_page_layout;
    }

    @Override
    public void initParam(@NotNull Intent intent) {
        super.initParam(intent);
        // Reads the extras and the helper state that goToOtherPage, gotoFinish and
        // saveLinkFinishData later branch on.
        handIntent(intent);
    }

    @Override
    public void initView(@NonNull View contentView) {
        mViewBinding = IntroducePageBinding.bind(contentView);

        // The skip label comes from the localized key "common_jump_introduce" through TextHelper,
        // not from a layout string.
        mViewBinding.videoJumpIntroduceTv.setText(TextHelper.getLocalizedText("common_jump_introduce"));
        initVideoView();

        mViewBinding.bookBackIv.setOnClickListener(this);
        mViewBinding.introducePageContinueCl.setOnClickListener(this);
    }

    @Override
    public void loadData() {
    }

    /**
     * 初始化VideoView
     */
    private void initVideoView() {
        // The player factory and the state listener are attached before start() is called below,
        // so the completion state of this playback reaches mOnStateChangeListener and then
        // goToOtherPage.
        mVideoView = mViewBinding.guideVideo;
        mVideoView.setPlayerFactory(ExoPlayerFactory.createFactory());
        mVideoView.addOnStateChangeListener(mOnStateChangeListener);

        new ErrorView(this);
        StandardVideoController controller = new StandardVideoController(this);

        mVideoView.setVideoController(controller);

        // Fetched separately from the video list; a null round only suppresses the tracking calls
        // and does not block playback.
        this.roundsObj = DalteNixHelper.getInstance().getGuideRound();

        List<VideoResObj> videoResObjList = DalteNixHelper.getInstance().getVideoResources();
        // A null or zero-size list logs the localized "not exist" text and closes the page without
        // playing anything.
        if (videoResObjList != null && videoResObjList.size() > 0) {
            videoResObj = videoResObjList.get(0);
            if (this.roundsObj != null) {
                ObraRia.trackBookIntroductionPageEnter(this.roundsObj.bookId, this.roundsObj.level_id,
                        this.roundsObj.package_id, this.roundsObj.id);
            }

            String guideVideoUrl = videoResObj.videoUrl;
            // A null or zero-length URL shows a toast and closes the page instead of starting
            // playback.
            if (!TextUtils.isEmpty(guideVideoUrl)) {
                mVideoView.setUrl(guideVideoUrl);
                // Playback starts as soon as the view is built; there is no extra play button.
                mVideoView.start();
                RaccoonLog.infoTagged(TAG, "视频文件=" + guideVideoUrl);
            } else {
                ToastUtils.show(TextHelper.getLocalizedText("common_pb_video_not_exist"));
                finish();

            }
        } else {
            RaccoonLog.infoTagged(TAG, TextHelper.getLocalizedText("common_pb_video_not_exist"));
            finish();
        }
    }

    /**
     * 跳转到其他页面
     */
    private void goToOtherPage() {
        // Progress is stored before the route is chosen; saveLinkFinishData acts only in modes 0
        // and 1.
        saveLinkFinishData();
        //判断模式
        if (modelType == 0) {
            // In mode 0 the last pass goes to the reading report page, and any earlier pass goes
            // to the study page at the position of the next round.
            if (isLast) {//最后一遍跳转到阅读报告页面
                ARouter.getInstance()
                        .build("/daltenix/ReadReportActivity")
                        .withString("from", "GUIDE")
                        .withTransition(0, 0)
                        .navigation(GuidVideoActivity.this, new NavigationCallback() {
                            @Override
                            public void onFound(Postcard postcard) {
                                RaccoonLog.warnTagged(TAG, "onFound");
                            }

                            @Override
                            public void onLost(Postcard postcard) {
                                RaccoonLog.warnTagged(TAG, "onLost");
                            }

                            @Override
                            public void onArrival(Postcard postcard) {
                                RaccoonLog.warnTagged(TAG, "onArrival");
                                // finish() runs only once the target is reached; onLost and
                                // onInterrupt just log, so this page stays open if routing fails.
                                finish();
                            }

                            @Override
                            public void onInterrupt(Postcard postcard) {
                                RaccoonLog.warnTagged(TAG, "onInterrupt");
                            }
                        });
            } else {//非最后一遍跳转到下一轮次
                // Position of the round after "GUIDE", sent to the study page as
                // picture_want_to_pos.
                int pos = DalteNixHelper.getInstance().indexOfNextRound("GUIDE");
                ARouter.getInstance()
                        .build("/daltenix/GuidStudyActivity")
                        .withString("from", "GUIDE")
                        .withInt("picture_want_to_pos", pos)
                        .withTransition(0, 0)
                        .navigation(GuidVideoActivity.this, new NavigationCallback() {
                            @Override
                            public void onFound(Postcard postcard) {
                                RaccoonLog.warnTagged(TAG, "onFound");
                            }

                            @Override
                            public void onLost(Postcard postcard) {
                                RaccoonLog.warnTagged(TAG, "onLost");
                            }

                            @Override
                            public void onArrival(Postcard postcard) {
                                RaccoonLog.warnTagged(TAG, "onArrival");
                                finish();
                            }

                            @Override
                            public void onInterrupt(Postcard postcard) {
                                RaccoonLog.warnTagged(TAG, "onInterrupt");
                            }
                        });
            }
        } else if (1 == modelType) {//跳转到相应的轮次
            // Mode 1 looks up the round through indexOfRoundSafe instead of indexOfNextRound, and
            // also forwards isLast and picture_is_show_star=true; the gotoFinish path sends false
            // for that flag.
            int position = DalteNixHelper.getInstance().indexOfRoundSafe("GUIDE");
            ARouter.getInstance()
                    .build("/daltenix/GuidStudyActivity")
                    .withString("from", "GUIDE")//发起跳转的标识
                    .withBoolean("is_last_round", isLast)//是否最后一遍
                    .withBoolean("picture_is_show_star", true)
                    .withInt("picture_want_to_pos", position)
                    .withTransition(0, 0)
                    .navigation(GuidVideoActivity.this, new NavigationCallback() {
                        @Override
                        public void onFound(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onFound");
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onLost");
                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onArrival");
                            finish();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onInterrupt");
                        }
                    });
        } else if (2 == modelType) {//绘本馆模式，跳转到绘本馆页面
            // Mode 2 opens the library page and does not pass a round position.
            RaccoonLog.warnTagged(TAG, "绘本馆模式导读退出");
            ARouter.getInstance()
                    .build("/daltenix/DalteNixLibraryActivity")
                    .withString("from", "GUIDE")
                    .withTransition(0, 0)
                    .navigation(GuidVideoActivity.this, new NavigationCallback() {
                        @Override
                        public void onFound(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onFound");
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onLost");
                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onArrival");
                            finish();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onInterrupt");
                        }
                    });
        } else {//其他模式直接关闭页面
            // Any mode other than 0, 1 or 2 closes the page without navigating.
            RaccoonLog.warnTagged(TAG, "其他模式导读退出");
            finish();
        }

    }


    /**
     * 退场动画结束后页面跳转动作
     */
    private void gotoFinish() {
        // Read time is added before branching, so every exit through the animation counts it
        // whatever the mode.
        DalteNixHelper.getInstance().accumulateReadTime();
        if (modelType == 0) {//回到绘本列表页
            // Only mode 0 posts BookGuidCloseEvent, before heading back to the list page.
            EventBus.getDefault().post(new BookGuidCloseEvent());
            ARouter.getInstance()
                    .build("/daltenix/DalteNixListActivity")
                    .withTransition(0, 0)
                    .navigation(GuidVideoActivity.this, new NavigationCallback() {
                        @Override
                        public void onFound(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onFound");
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onLost");
                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onArrival");
                            // In mode 0 the helper is released only after the list page is
                            // reached, while the else branch below releases it at once.
                            DalteNixHelper.getInstance().release();
                            finish();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onInterrupt");
                        }
                    });
        } else if (1 == modelType) {//跳转到相应的轮次
            // Here the round key is the "from" extra, which can be null if the intent lacked it,
            // whereas goToOtherPage passes the literal "GUIDE".
            int position = DalteNixHelper.getInstance().indexOfRoundSafe(from);
            ARouter.getInstance()
                    .build("/daltenix/GuidStudyActivity")
                    .withString("from", "GUIDE")
                    .withInt("picture_want_to_pos", position)
                    .withBoolean("picture_is_show_star", false)
                    .withTransition(0, 0)
                    .navigation(GuidVideoActivity.this, new NavigationCallback() {
                        @Override
                        public void onFound(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onFound");
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onLost");
                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onArrival");
                            finish();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onInterrupt");
                        }
                    });
        } else {
            // Mode 2 and any other mode land here: the helper is released and the page closes
            // without navigating.
            DalteNixHelper.getInstance().release();
            finish();
        }
    }

    /**
     * 处理返回逻辑
     */
    private void handBackPress() {
        //保存数据
        saveLinkFinishData();
        //播放退场动画
        showJumpPageAnim(mViewBinding.daltenixCutToLottie);
    }

    /**
     * 处理传过来的数据
     *
     * @param intent 通过跳转传过来的数据
     */
    private void handIntent(Intent intent) {
        // getStringExtra returns null when the extra is absent.
        from = intent.getStringExtra("from");
        //是否最后一遍
        isLast = intent.getBooleanExtra("is_last_round", false);
        //当前绘本详情
        bookDetailBean = DalteNixHelper.getInstance().getBookDetail();
        //模式
        modelType = DalteNixHelper.getInstance().getModelType();
        RaccoonLog.warnTagged(TAG, "进入导读页，from = " + from + ",isLast = " + isLast + ",modelType=" + modelType);
        // finish() only schedules the close, so the rest of setup, including initVideoView, still
        // runs when the book detail is missing.
        if (null == bookDetailBean) {//数据为空则退出
            finish();
        }
    }

    /**
     * 退出时保存进度数据
     */
    private void saveLinkFinishData() {
        // Both exit paths call this, and only modes 0 and 1 write progress; other modes leave the
        // helper's round data untouched.
        if (modelType == 0
                || 1 == modelType) {
            // Sets the "GUIDE" round status with the arguments 1 and 3, then resets that round's
            // part index to 0.
            DalteNixHelper.getInstance().setRoundStatus("GUIDE", 1, 3);
            DalteNixHelper.getInstance().saveCurrentPartIndex("GUIDE", 0);
        }
    }

    /**
     * 退场动画播放
     */
    private void showJumpPageAnim(LottieAnimationView lottieAnimationView) {
        // When an earlier exit animation is still running, its listeners are removed before
        // cancelAnimation, so that cancel cannot fire the old onAnimationCancel and call
        // gotoFinish a second time.
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.removeAllAnimatorListeners();
            lottieAnimationView.cancelAnimation();
        }
        // 暂停视频
        if (mVideoView.isPlaying()) {
            // Pauses the video before the transition is loaded so the two do not overlap.
            mVideoView.pause();
        }
        // The animation JSON and its image folder are loaded from assets on every call, and the
        // view is then made visible over the page.
        LottieHelper.loadAnimationWithImages(lottieAnimationView, "lottie/tuichuzhuanchang/tuichuzhuanchang.json", "lottie/tuichuzhuanchang/images");
        lottieAnimationView.setVisibility(View.VISIBLE);
        // Clears any listener left from earlier calls so only the one added below reacts, which
        // keeps gotoFinish to one call per animation.
        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                RaccoonLog.warnTagged(TAG, "退场动画播放开始");
                // The transition sound starts with the animation, and the video is paused again in
                // case it resumed meanwhile.
                SoundPlayer.playSound(GuidVideoActivity.this, R.raw.book_guid_transition, 0);
                mVideoView.pause();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                RaccoonLog.warnTagged(TAG, "退场动画播放完成");
                mVideoView.pause();
                // End and cancel both call gotoFinish, so the page leaves whether the animation
                // completes or is cancelled.
                gotoFinish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                RaccoonLog.warnTagged(TAG, "退场动画取消时执行逻辑");
                mVideoView.pause();
                gotoFinish();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                RaccoonLog.warnTagged(TAG, "退场动画重复播放时执行逻辑");
            }
        });
        lottieAnimationView.playAnimation();
    }


    /**
     * 点击事件
     *
     * @param view 点击的view
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // A throttled click returns early but still calls onClickEventExit, keeping the
        // instrumentation enter and exit calls paired.
        if (ClickThrottle.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Every accepted click plays the click sound before it is dispatched by view id.
        keyFeedBack();
        int id = view.getId();
        // The back button records an ObraRia back-click event when a round exists, then takes the
        // same path as the system back key.
        if (id == R.id.book_back_iv) {//退出页面
            RaccoonLog.debugTagged(TAG, "点击back");
            if (null != this.roundsObj) {
                ObraRia.trackIntroductionBackClick(this.roundsObj.bookId, this.roundsObj.level_id,
                        this.roundsObj.package_id, this.roundsObj.id);
            }
            handBackPress();
        } else if (id == R.id.introduce_page_continue_cl) {//跳过继续
            RaccoonLog.debugTagged(TAG, "跳过导读");
            // Skipping stops and releases the player before routing, so the video is not heard
            // while the route runs.
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            }
            mVideoView.release();
            if (null != this.roundsObj) {
                ObraRia.trackIntroductionSkipClick(this.roundsObj.bookId, this.roundsObj.level_id,
                        this.roundsObj.package_id, this.roundsObj.id);
            }
            // The skip path does not play the exit animation; it goes straight to the mode-based
            // routing.
            goToOtherPage();
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 按钮加音效
     */
    public void keyFeedBack() {
        // Plays the click sound resource through SoundPlayer with 0 as its last argument.
        SoundPlayer.playSound(this, R.raw.common_clickpop_new, 0);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window is shown, so it does not dim during the
        // video.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // System back shares the click throttle; if accepted it runs the back path without the
        // ObraRia back-click event that the back button sends.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        handBackPress();
    }

    @Override
    public boolean needEventBus() {
        // Returns true; the two @Subscribe handlers below receive their events on the main thread,
        // as ThreadMode.MAIN asks.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFront(AppFrontEvent event) {
        RaccoonLog.warnTagged(TAG, "绘本切换前台");
        // The helper's timer resumes when the app comes back to the foreground.
        DalteNixHelper.getInstance().resumeTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppBack(AppBackEvent event) {
        RaccoonLog.warnTagged(TAG, "绘本退到后台");
        // The helper's timer pauses while the app is in the background, so time away is not
        // counted.
        DalteNixHelper.getInstance().pauseTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // Releases the player when the activity is destroyed; the null check covers the case
            // where initView never ran.
            mVideoView.release();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        StatusBarHelper.onWindowFocusChanged(this, hasFocus);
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
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Resumes playback only when the player is not already playing, which continues a video
        // that onPause stopped.
        if (null != mVideoView) {
            if (!mVideoView.isPlaying()) {
                mVideoView.resume();
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mVideoView) {
            // Pauses on every pause, so the video does not keep playing behind another page or
            // when the app is backgrounded.
            mVideoView.pause();
        }
    }


    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }


    /**
     * As a field initializer it exists before initVideoView registers it, so the registered
     * listener is never null.
     */
    private BaseVideoView.StateChangeListener mOnStateChangeListener = new BaseVideoView.SimpleStateChangeListener() {
        @Override
        public void onStateChanged(int playState) {
            // 5: 播放完成, -1: 播放出错
            if (playState == 5) {
                RaccoonLog.warnTagged(TAG, "播放完毕");
                // Completion routes the same way as the skip button, but the player is not
                // released here; onDestroy does that.
                goToOtherPage();
            } else if (playState == -1) {
                // A playback error is only logged; the page stays open and does not route onward.
                RaccoonLog.warnTagged(TAG, "播放错误");
            }
        }
    };
}
