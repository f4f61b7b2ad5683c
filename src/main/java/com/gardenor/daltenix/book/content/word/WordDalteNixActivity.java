/*
 * Runs a word-reading exercise: a pager holds one word per page, and each page plays the original
 * sound, records the learner through the speech evaluator, turns the score into one to three stars
 * and saves it in the DalteNixHelper singleton. Loading runs loadData, then handIntent, then
 * initData and bindView, and that order matters because bindView needs the book detail and word
 * list those steps load. Results come back from the presenter through the View2 callbacks, move
 * through stopAi and completeAi, and end in the result animations. The flags isAiWorking,
 * isAiStopWorking and isEvaluateAnimStaring block taps and page turns while a recording or a
 * result is in progress. Every delayed step is an RxJava timer kept in a Disposable field, and
 * releaseAllObserver cancels them all together. Leaving runs either the back dialog and exit
 * animation into gotoFinish, which picks the next screen by entry type, or goToOtherPage once the
 * last finished page is swiped again.
 */
package com.gardenor.daltenix.book.content.word;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.rxjava.rxlife.RxLife;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.daltenix.book.content.read.WordData;
import com.gardenor.daltenix.customview.BookAiView;
import com.gardenor.daltenix.customview.InterceptorViewPager;
import com.gardenor.daltenix.customview.SettingView;
import com.gardenor.daltenix.customview.WordReadView;
import com.gardenor.daltenix.utils.JiuYinVideoLottieHelper;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.utils.DalteNixSoundHelper;
import com.gardenor.daltenix.utils.DalteNixStateHelper;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.daltenix.widget.BookSettingUploadHelper;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.businesscommon.event.BookGuidCloseEvent;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.WordResObj;
import com.gardenor.raccoon.common.dialog.BaseDialog;
import com.gardenor.raccoon.common.dialog.DetainmentDialog;
import com.gardenor.raccoon.common.dialog.DialogManager;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.mmkv.MmkvHelper;
import com.gardenor.raccoon.common.utils.LottieHelper;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.utils.ToastUtils;
import com.gardenor.raccoon.common.utils.daltenix.DalteNixAiHelper;
import com.gardenor.raccoon.common.utils.statusbar.ImmersiveStatusBarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import appevent.AppBackEvent;
import appevent.AppFrontEvent;
import readmode.ReadModeConfig;
import app.obraria.ObraRia;
import com.gardenor.raccoon.business.daltenix.databinding.JiuyinVideoBinding;
import com.gardenor.raccoon.business.daltenix.databinding.DalteNixWordBinding;
import textutils.TextHelper;
import util.function.ThrowingAction;
import util.function.ThrowingConsumer;

/**
 * Takes three roles: the presenter's View2 callbacks for sound, recording and scores, the
 * correction video player's state listener, and the click handler for the back, settings and two
 * arrow buttons. The Route path is the key ARouter uses to open this screen.
 */
@NBSInstrumented
@Route(path = "/daltenix/WordDalteNixActivity")
public class WordDalteNixActivity extends AbsVMActivity<DalteNixViewModel> implements WordDalteNixContract.View2, JiuYinVideoLottieHelper.VideoStateListener, View.OnClickListener {
    public static final String TAG = "DalteNix-WordDalteNixActivity";
    /**
     * 页面视图
     */
    private DalteNixWordBinding mViewBinding;
    /**
     * Set in initView only when the included video layout is found; elsewhere the class reaches
     * the same views through mViewBinding.layoutJiuyinVideo.
     */
    private JiuyinVideoBinding mLayoutJiuyinVideoBinding;
    /**
     * Cached singleton set in initData; cancelHeightWord checks it for null because it can run
     * before initData has set it.
     */
    private DalteNixHelper dalteNixHelper;
    /**
     * Created in initData before the book-detail null check, so it exists even when the activity
     * finishes straight away.
     */
    private WordDalteNixPresenter mPresenter;
    /**
     * 录制文件
     */
    private String mRecordFilePath;
    /**
     * 入口类型
     */
    private int modelType;
    /**
     * 从哪过来
     */
    private String from;
    /**
     * 单词列表
     */
    private List<WordResObj> wordResList;
    /**
     * 当前单词
     */
    private WordResObj curWordResObj;
    /**
     * 回合信息
     */
    private BookDetailBean.RoundsObj roundsObj;
    /**
     * 当前页
     */
    private int curPageIndex;
    /**
     * 上一次点击时间
     */
    private long lastClickTime;
    /**
     * 是否已经是最后一页
     */
    private boolean isCanIntoOtherPage = false;
    /**
     * 控件们
     */
    private InterceptorViewPager mContentPager;
    /**
     * Toggled by showSettingView; hiding it by any route except a page swipe also runs
     * settingViewDismiss.
     */
    private SettingView mSettingView;
    /**
     * Hosts both the star background and the score background, because showResultStarAnim passes
     * this view in both evaluation modes; its end listener is what clears isEvaluateAnimStaring.
     */
    private LottieAnimationView mStarBgSIv;
    /**
     * Used only in STAR mode; its start listener triggers the star sound and the delayed
     * encouragement sound.
     */
    private LottieAnimationView mStarSIv;
    /**
     * Tapping starts or stops an evaluation; while connecting it shows a progress ring that runs
     * for the word's maximum recording time plus 700 ms.
     */
    private BookAiView mMicView;
    /**
     * Confetti, played for two or three stars.
     */
    private LottieAnimationView mSaHuaAnim;
    /**
     * Exit transition for the back dialog's exit choice; its end and cancel listeners both lead to
     * gotoFinish.
     */
    private LottieAnimationView mCutToAnim;
    /**
     * Swipe hint, shown 3 s after a finished page settles; its animation is loaded once in
     * initView.
     */
    private LottieAnimationView mHandSlideAnim;
    /**
     * Plays back the learner's recording; shown only when the current page has both a recording
     * and a star.
     */
    private ImageView mRecordView;
    /**
     * Root of the correction video overlay; stopJiuYin hides it before most other actions.
     */
    private View mViewJiuYinVideo;
    private TextView mPageNumTv;
    /**
     * Shown only in SCORE mode for a finished page whose score is not -1.
     */
    private TextView mRecordScoreView;
    /**
     * 黑色背景
     */
    private View animBlackBg;
    /**
     * 烟花
     */
    private LottieAnimationView mFireWorksAnim;
    /**
     * Large score number, shown 800 ms after the score background animation starts and hidden when
     * it ends.
     */
    private TextView mAnimScoreTv;
    /**
     * 动画播放速度
     */
    private float animSpeed = 1.2f;
    /**
     * Loading text on the video overlay, visible until the player reports it is prepared.
     */
    private TextView mTvLoading;
    /**
     * The left and right arrows; checkSetFlipEnable sets their visibility from the page position.
     */
    private ImageView mGoPreIv;
    private ImageView mGoNextIv;

    /**
     * Each timer field is set to null when its timer fires and is disposed and nulled by its
     * release method, so a non-null field means a timer is still pending.
     */
    private Disposable disposableStartSdk;
    /**
     * Created in switchAiToSecondStage; stopAi disposes it, so a normal result cancels the
     * fallback result.
     */
    private Disposable disposableAiTimeOut;
    /**
     * Fires 1 s after the star sound to play the matching encouragement sound.
     */
    private Disposable disposableToPageReadAudio;
    /**
     * Delayed microphone start after the original sound ends; while it is pending,
     * getJiuYinVideoSuccess refuses to show a video.
     */
    private Disposable disposableStartAi;
    /**
     * Reveals the score number 800 ms into the score background animation.
     */
    private Disposable disposableToScoreAnim;
    /**
     * Shows the swipe hint 3 s after it is scheduled, if nothing cancels it first.
     */
    private Disposable disposableToHandAnim;
    private Disposable disposableToPlayTone;
    /**
     * 停止类型(1--超时返回模拟结果 2--正常返回结果 3--页面未准备好 4--手动关闭AI收音)
     */
    private int curStopType;
    /**
     * AI是否正在工作中
     */
    private boolean isAiWorking;
    /**
     * AI是否发起结束中
     */
    private boolean isAiStopWorking;
    /**
     * 是否需要处理AI回调
     */
    private boolean isNeedHandAiResult;
    /**
     * 录音文件是否在播放中
     */
    private boolean isRecordVoicePlaying;
    /**
     * 原音文件是否在播放中
     */
    private boolean isToneVoicePlaying;
    /**
     * 评测动画是否播放中
     */
    private boolean isEvaluateAnimStaring;
    /**
     * 当前翻页状态
     */
    private boolean isFlipping = false;
    /**
     * 是否是最后一轮
     */
    private boolean isLast;
    //评测-分数背景动画
    private String[] scoreBgArr = {"lottie/read/score1/score1.json", "lottie/read/score2/score2.json", "lottie/read/score3/score3.json"};
    /**
     * Entry i holds the images for scoreBgArr[i]; showResultStarAnim picks index starNum - 1, so 1
     * star uses index 0 and 3 stars index 2.
     */
    private String[] scoreBgArrFolder = {"lottie/read/score1/images", "lottie/read/score2/images", "lottie/read/score3/images"};
    //评测-星星背景动画
    private String[] starBgArr = {"lottie/read/copper/copper.json", "lottie/read/silver/silver.json", "lottie/read/golden/golden.json"};
    /**
     * Paired by index with starBgArr, chosen by the same rule of starNum - 1.
     */
    private String[] starBgArrFolder = {"lottie/read/copper/images", "lottie/read/silver/images", "lottie/read/golden/images"};
    //评测-星星动画
    private String[] starArr = {"lottie/read/star1/star1.json", "lottie/read/star2/star2.json", "lottie/read/star3/star3.json"};
    /**
     * Paired by index with starArr; used outside debug builds.
     */
    private String[] starArrFolder = {"lottie/read/star1/images", "lottie/read/star2/images", "lottie/read/star3/images"};
    //评测-星星动画-AR
    private String[] starArrAR = {"lottie/read/start/start_1.json", "lottie/read/start/start_2.json", "lottie/read/start/start_3.json"};
    /**
     * Used instead of starArr when AppGlobals.isDebug() is true; all three entries point to the
     * same images folder.
     */
    private String[] starArrFolderAR = {"lottie/read/start/images", "lottie/read/start/images", "lottie/read/start/images"};
    /**
     * 启动AI延迟时间
     */
    private long startAiDelay = 1;
    /**
     * APP是否在前台
     */
    boolean isAppFront = true;
    /**
     * 绘本详情
     */
    private BookDetailBean bookDetailBean;
    /**
     * Created in setupContentPager on wordResList; updateUI pushes the current word's state to its
     * page through updatePageWord.
     */
    WordBookAdapter mPageAdapter;
    /**
     * On tablets bindView enlarges the animated score text to 48.
     */
    private boolean isPad = AppGlobals.isPad;//是否是平板

    /**
     * Last state reported by onPageScrollStateChanged; the microphone refuses taps unless it
     * equals SCROLL_STATE_IDLE, which is also the field's starting value of 0.
     */
    int mCurrentPagerState;//当前page滑动状态

    /**
     * Created with the activity on the main thread, so bindView's delayed first sound runs on the
     * main thread.
     */
    private Handler mHandler = new Handler();

    /**
     * 按键音效
     */
    public void keyFeedBack() {
        // Played before every toolbar action in onClick and when the back dialog's continue choice
        // is picked.
        SoundPlayer.playSound(this, R.raw.common_clickpop_new, 0);
    }

    /**
     * 捕获返回键时的按键事件
     */
    @Override
    public void onBackPressed() {
        // Super is not called, so the back key never closes the screen by itself; leaving goes
        // through the dialog's exit choice.
        handBackPress();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Passes each touch to the instrumentation hook, then dispatches it normally and returns
        // the normal result.
        NBSGestureInstrument.dispatchTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * 返回键逻辑
     */
    private void handBackPress() {
        // Before the dialog opens, stops the video, cancels every timer including the hint, and
        // stops all sound and any recording (stop type 3, so a late result is dropped). Continue
        // only restarts the hint timer and does not replay the sound; exit tears everything down,
        // saves progress for entry types 0 and 1, and plays the exit transition.
        RaccoonLog.warnTagged(TAG, "点击回退键");
        stopJiuYin();
        releaseAllObserver(true);
        stopAllAudio("handBackPress-挽留页显示", true);
        DalteNixSoundHelper.playReadyCanGoldCoin(WordDalteNixActivity.this);
        DialogManager.getInstance().showDetainment(this,
                TextHelper.getLocalizedText("common_exit"),
                TextHelper.getLocalizedText("common_continue"),
                new BaseDialog.LeftRightListener() {
                    @Override
                    public void onRight() {
                        RaccoonLog.warnTagged(TAG, "继续");
                        keyFeedBack();
                        startHandSlideAnimObserver();
                    }

                    @Override
                    public void onLeft() {
                        RaccoonLog.warnTagged(TAG, "handBackPress-退出");
                        releaseAllObserver(true);
                        destroyUtil();
                        stopAllAnim("返回-停止");
                        stopAllAudio("返回-停止", true);
                        //返回时记录当前页
                        if ((modelType == 0 || 1 == modelType) && curWordResObj != null) {
                            DalteNixHelper.getInstance().setRoundFinishStatus("STUDY", 1);
                            dalteNixHelper.setWordHighlight(curPageIndex, false);
                            DalteNixHelper.getInstance().saveCurrentPartIndex("STUDY", curPageIndex);
                        }
                        // If the transition is already playing it is cancelled instead, and the
                        // cancel listener also calls gotoFinish, so a second tap still leaves.
                        showJumpPageAnim(mCutToAnim);
                    }
                });
    }

    /**
     * 中断所有音频
     */
    public void stopAllAudio(String msg, boolean releaseSound) {
        // stopAi(3, ...) stops any running recording and turns off result handling, so a score
        // arriving later is ignored and the page's paging state is checked again. Passing false
        // for releaseSound keeps SoundPlayer running; the swipe handler does this so its page-turn
        // sound, started just before, is not cut off.
        RaccoonLog.warnTagged(TAG, "stopAllAudio msg=" + msg);
        isToneVoicePlaying = false;
        isRecordVoicePlaying = false;
        mPresenter.stopVoice();
        stopAi(3, false, false, true);
        RaccoonLog.warnTagged(TAG, "stopAllAudio-更新UI");
        updateUI();
        if (releaseSound) {
            SoundPlayer.stopSound();
        }
    }

    /**
     * 关闭所有动画
     */
    public void stopAllAnim(String msg) {
        // Each view is cancelled only if it is playing; the cancel listeners then hide it and, for
        // the background view, clear isEvaluateAnimStaring. mCutToAnim is left out, so the exit
        // transition keeps playing.
        RaccoonLog.warnTagged(TAG, "stopAllAnim  msg=" + msg);
        if (mFireWorksAnim != null && mFireWorksAnim.isAnimating()) {
            mFireWorksAnim.cancelAnimation();
        }
        if (mSaHuaAnim != null && mSaHuaAnim.isAnimating()) {
            mSaHuaAnim.cancelAnimation();
        }
        if (mStarBgSIv != null && mStarBgSIv.isAnimating()) {
            mStarBgSIv.cancelAnimation();
        }
        if (mStarSIv != null && mStarSIv.isAnimating()) {
            mStarSIv.cancelAnimation();
        }
        if (mHandSlideAnim != null && mHandSlideAnim.isAnimating()) {
            mHandSlideAnim.cancelAnimation();
        }
    }

    /**
     * 摧毁工具类
     */
    private void destroyUtil() {
        // Used on the two leaving paths: releases the recognizer and resets the presenter, stops
        // the microphone ring and its timer, and releases the whole correction video helper rather
        // than just its player.
        if (mPresenter != null) {
            mPresenter.releaseAsr();
            mPresenter.reset();
        }
        if (mMicView != null) {
            mMicView.stopProgress();
            mMicView.cancelTimer();
        }
        RaccoonLog.warnTagged(TAG, "--initAI,语音评测AI销毁");
        RaccoonLog.warnTagged(TAG, "--纠音销毁");
        JiuYinVideoLottieHelper.getInstance().release();
    }

    /**
     * 当前页是否已有录音和得分
     */
    private boolean checkOnePageDataFinish() {
        // A page counts as finished only when its recording file exists and it has at least one
        // star; this single test decides forward paging, the record button, the score label and
        // the swipe hint.
        return isLocalHaveRecord() && isLocalHaveStar();
    }

    /**
     * 本地是否已经存在录音
     */
    public boolean isLocalHaveRecord() {
        return curWordResObj != null && curWordResObj.isPcmFileExist();
    }

    /**
     * 本地是否已经存在得星
     */
    public boolean isLocalHaveStar() {
        return curWordResObj != null && curWordResObj.star > 0;
    }

    /**
     * 是否可以翻页
     */
    private boolean isCanFlipNext() {
        // Same rule as checkSetFlipEnable, but returned as a value for the right arrow: the page
        // must be finished and nothing may be recording or animating.
        boolean isOnePageDataFinish = checkOnePageDataFinish();
        boolean isAiWorking = checkAiIsWorking();
        RaccoonLog.warnTagged(TAG, "isOnePageDataFinish =" + isOnePageDataFinish + ",isAiWorking=" + isAiWorking);
        return isOnePageDataFinish && !isAiWorking;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The presenter is created and attached before the null check, so mPresenter is set even
        // when the screen finishes here.
        mPresenter = new WordDalteNixPresenter(this, this, bookDetailBean);
        mPresenter.attachView(this);
        if (null == bookDetailBean) {
            finish();
            RaccoonLog.warnTagged(TAG, "initData bookDetailBean=" + JsonHelper.toJsonString(bookDetailBean));
            return;
        }
        RaccoonLog.warnTagged(TAG, "initData");
        RaccoonLog.warnTagged(TAG, "进入读单词 绘本存储进度 cuRoundType=" + bookDetailBean.cuRoundType + ",currentRoundId=" + bookDetailBean.currentRoundId);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dalteNixHelper = DalteNixHelper.getInstance();
        // The word list and study round come from the helper singleton, not the intent; bindView
        // reads wordResList, so these must be set before it runs.
        wordResList = dalteNixHelper.getWordResources();
        roundsObj = DalteNixHelper.getInstance().getStudyRound();
        bindView();
    }

    /**
     * 绑定视图
     */
    private void bindView() {
        // Steps run in order: choose curPageIndex, load curWordResObj, then build the pager and
        // buttons, because setupClickButton and updateCurPageData both read curWordResObj.
        if (isPad) {
            mAnimScoreTv.setTextSize(48);
        }
        curPageIndex = 0;
        if (bookDetailBean == null) {
            RaccoonLog.infoTagged(TAG, "bookDetailBean = " + bookDetailBean);
            finish();
            return;
        }
        //绘本缓存中当前阅读的位置
        if (bookDetailBean.isAdventureOrSec()) {
            RaccoonLog.infoTagged(TAG, "从缓存中获取curPageIndex = " + bookDetailBean.curReadWordIndex);
            if (bookDetailBean.curReadWordIndex >= 0 && bookDetailBean.curReadWordIndex < wordResList.size()) {
                curPageIndex = bookDetailBean.curReadWordIndex;
            }
        }
        RaccoonLog.infoTagged(TAG, "从此页开始阅读:curPageIndex = " + curPageIndex);
        curWordResObj = dalteNixHelper.getWordRes(curPageIndex);
        //初始化内容区域
        setupContentPager();
        //按钮们
        setupClickButton();
        //初始化设置
        intiSettingView();
        //初始化页码
        setPageNum();
        mPresenter.updateCurPageData(curPageIndex, curWordResObj);
        //标记是否可以打开下一页
        if (checkOnePageDataFinish() && curPageIndex == wordResList.size() - 1) {
            isCanIntoOtherPage = true;
        }
        //提示箭头展示逻辑
        checkSetFlipEnable();
        // A standard ViewPager calls onPageSelected when the index differs from the current item,
        // which also refreshes the UI for that page.
        mContentPager.setCurrentItem(curPageIndex);
        // When the evaluator is not ready, goToInitAi starts it after 1500 ms, and the first sound
        // is held back by the same 1500 ms; otherwise the sound is posted with no delay.
        boolean isAiPrepare = DalteNixAiHelper.getInstance().isPrepared();
        RaccoonLog.warnTagged(TAG, "--initData,AI是否已经准备好：" + isAiPrepare);
        if (!isAiPrepare) {
            goToInitAi();
        }

        mHandler.postDelayed(() -> startVoicePlay("voice_tone", true), isAiPrepare ? 0L : 1500L);
        // Registers this activity for the video player's prepared, error and completion callbacks.
        JiuYinVideoLottieHelper.getInstance().setStateListener(this);
        //埋点-进入页面
        if (roundsObj != null) {
            ObraRia.trackWordReadPageEnter(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
        }
    }

    /**
     * 刷新状态
     */
    private void updateUI() {
        // Returns the page to its resting state: no sound highlight, microphone not connecting,
        // recording not playing.
        updateUI(false,
                false,
                false);
    }

    /**
     * 刷新页面状态
     */
    private void updateUI(boolean soloIsPlaying,
                          boolean isAiConnecting,
                          boolean isRecordVoicePlaying) {

        // Needs a non-null curWordResObj. The highlight flag is written on the word object itself
        // and then pushed to its pager page. A progress time is worked out only while connecting:
        // a 2.5 s maximum gives bindAiMicro a 3200 ms ring. The record button and score label
        // appear only for a finished page, and the score also needs SCORE mode.
        curWordResObj.soloIsPlaying = soloIsPlaying;
        mPageAdapter.updatePageWord(curPageIndex, curWordResObj);

        float duration = 0;
        if (isAiConnecting) {
            duration = DalteNixHelper.getInstance().getMaxDurationForWordVoice(curWordResObj.word_duration);
            RaccoonLog.warnTagged(TAG, "单词收音时长 duration=" + duration);
        }
        //绑定ai录音
        bindAiMicro(true, isAiConnecting, duration);
        if (checkOnePageDataFinish()) {
            //绑定录音播放
            bindRecord(true, isRecordVoicePlaying);
            boolean isShowRecordScore = "SCORE".equals(ReadModeConfig.getInstance().getEvaluateMode());
            //绑定录音分数
            bindRecordScore(isShowRecordScore, curWordResObj.score);
        } else {
            mRecordView.setVisibility(View.GONE);
            mRecordScoreView.setVisibility(View.GONE);
        }
    }

    /**
     * True while the result animation plays, while recording, or while a manual stop is in
     * progress; taps, page turns and the delayed microphone start all check this.
     */
    private boolean checkAiIsWorking() {
        if (isEvaluateAnimStaring || isAiWorking || isAiStopWorking) {
            RaccoonLog.warnTagged(TAG, "Ai收音中,不可点击");
            return true;
        }
        return false;
    }

    /**
     * 初始化设置界面
     */
    private void intiSettingView() {
        // When the view reports it has closed, it is hidden and the same follow-up runs as when
        // the settings button closes it.
        RaccoonLog.warnTagged(TAG, "绑定设置SettingView");
        mSettingView.bindData(true, false, true, true);
        mSettingView.setSettingViewEvenListener(() -> {
            RaccoonLog.warnTagged(TAG, "mSettingView 消失");
            mSettingView.setVisibility(View.GONE);
            settingViewDismiss();

        });
    }

    /**
     * 设置页消失后的操作
     */
    private void settingViewDismiss() {
        // Restarts the hint timer, uploads the settings, and reads the evaluation mode again so
        // the score label follows the current setting.
        RaccoonLog.warnTagged(TAG, "mSettingView settingViewDismiss");
        //开启倒计时,显示翻页小手
        startHandSlideAnimObserver();
        BookSettingUploadHelper.getInstance().uploadSettings();
        //绑定录音分数
        boolean isLocalHaveRecord = checkOnePageDataFinish();
        boolean isSetShowScore = "SCORE".equals(ReadModeConfig.getInstance().getEvaluateMode());
        bindRecordScore(isLocalHaveRecord && isSetShowScore, curWordResObj.score);
    }

    /**
     * 显示或隐藏设置页
     */
    private void showSettingView() {
        // Works as a toggle. Every timer, the hint included, is cancelled in both directions, so
        // no hint or automatic recording starts behind the open settings.
        if (isFinishing()) {
            return;
        }
        if (mSettingView == null) {
            return;
        }
        releaseAllObserver(true);
        if (mSettingView != null && mSettingView.getVisibility() == View.VISIBLE) {
            RaccoonLog.warnTagged(TAG, "mSettingView 设置页存在-点击设置按钮");
            mSettingView.setVisibility(View.GONE);
            settingViewDismiss();
            return;
        }
        mSettingView.setVisibility(View.VISIBLE);
    }

    /**
     * 检测是否可以滑动
     */
    private void checkSetFlipEnable() {
        // Sets the pager's intercept flags from three cases: something is recording or animating,
        // the page is finished, or the page is not finished; the first page gets its own values in
        // the last two cases. The arrow code makes both arrows visible only on a middle page; on
        // the first or last page it hides one side and leaves the other as it was, and a one-word
        // book hides both.
        boolean isPageDataFinish = checkOnePageDataFinish();
        boolean isAiWorking = checkAiIsWorking();
        boolean isCanFlipNext = isPageDataFinish && !isAiWorking;
        RaccoonLog.warnTagged(TAG, "checkSetFlipEnable ,curPageIndex=" + curPageIndex + ",isOnePageDataFinish=" + isPageDataFinish
                + ",isAiWorking =" + isAiWorking + ",isCanFlipNext =" + isCanFlipNext);
        if (isAiWorking) {
            mContentPager.setInterceptFlags(17);
        } else {
            if (isPageDataFinish) {
                mContentPager.removeInterceptFlag(17);
                if (curPageIndex == 0) {
                    mContentPager.setInterceptFlags(1);
                }
            } else {
                mContentPager.setInterceptFlags(16);
                if (curPageIndex == 0) {
                    mContentPager.setInterceptFlags(17);
                }
            }
        }

        if (curPageIndex == 0) {
            mGoPreIv.setVisibility(View.GONE);
            if (curPageIndex == wordResList.size() - 1) {
                mGoNextIv.setVisibility(View.GONE);
            }
        } else if (curPageIndex == wordResList.size() - 1) {
            mGoNextIv.setVisibility(View.GONE);
        } else {
            mGoPreIv.setVisibility(View.VISIBLE);
            mGoNextIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置翻页拦截
     */
    private void setCantFlipEnable() {
        mContentPager.setInterceptFlags(17);
    }

    /**
     * 麦克风点击防抖
     */
    private boolean canHandClick(boolean needShowToast, String msg) {
        // A 1000 ms guard kept apart from ClickThrottle. reallyStartAi also resets lastClickTime,
        // so after a recording starts at t=10000 a tap at 10600 (600 ms later) is refused, while a
        // tap at 11200 is accepted and becomes the new reference. The microphone passes an empty
        // message, so a refused tap shows no toast.
        long currentTime = System.currentTimeMillis();
        long timeDifference = currentTime - lastClickTime;
        if (timeDifference > 1000) {
            RaccoonLog.warnTagged(TAG, "点击麦克风 通过 时间间隔 = " + timeDifference);
            lastClickTime = currentTime;
            ToastUtils.cancelToast();
            return true;
        } else {
            RaccoonLog.warnTagged(TAG, "点击麦克风 未通过 时间间隔 = " + timeDifference);
            if (needShowToast && !TextUtils.isEmpty(msg)) {
                ToastUtils.replaceAndShow(msg);
            }
            return false;
        }
    }

    /**
     * 初始化翻页内容
     */
    void setupContentPager() {
        // One page per word, in wordResList order.
        mPageAdapter = new WordBookAdapter(wordResList);
        mContentPager.setAdapter(mPageAdapter);
        mContentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private boolean isPageSelected;

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                RaccoonLog.debugTagged(TAG, "onPageSelected:当页面滑动选中某页:" + i);
                stopJiuYin();
                isPageSelected = true;
                curPageIndex = i;
                dalteNixHelper.setWordHighlight(curPageIndex, false);
                curWordResObj = dalteNixHelper.getWordRes(curPageIndex);
                RaccoonLog.debugTagged(TAG, "curWordResObj:" + curWordResObj.toString());
                updateUI();
                setPageNum();
                checkSetFlipEnable();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // At rest: closes settings, checks paging again and cancels the timers. If the
                // flag is set, the page is last and finished, the screen moves to settlement;
                // otherwise it shows the controls, gives the presenter the page and plays the
                // sound, which can lead into an automatic recording. The flag is set only after
                // coming to rest on the last page. With 5 words, the first rest on index 4 plays
                // the sound; once that page is finished, a swipe that springs back to index 4
                // reaches rest with the flag set and leaves.
                mCurrentPagerState = i;
                if (i == ViewPager.SCROLL_STATE_IDLE) {
                    RaccoonLog.debugTagged(TAG, "onPageScrollStateChanged,当页面静止时");
                    RaccoonLog.debugTagged(TAG, "onPageScrollStateChanged curWordResObj:" + curWordResObj.toString());
                    isPageSelected = false;
                    isFlipping = false;
                    if (mSettingView != null && mSettingView.getVisibility() == View.VISIBLE) {
                        mSettingView.setVisibility(View.GONE);
                    }
                    //标记是否可以翻页
                    checkSetFlipEnable();
                    RaccoonLog.warnTagged(TAG, "isFirstIntoLastPage=" + isCanIntoOtherPage);
                    releaseAllObserver(true);
                    if (isCanIntoOtherPage && mPageAdapter.getCount() - 1 == curPageIndex && checkOnePageDataFinish()) {
                        RaccoonLog.warnTagged(TAG, "goToAutoFlip,最后一页");
                        goToOtherPage();
                    } else {
                        boolean isLocalHaveRecord = checkOnePageDataFinish();
                        //绑定录音播放
                        bindRecord(isLocalHaveRecord, false);
                        boolean isSetShowScore = "SCORE".equals(ReadModeConfig.getInstance().getEvaluateMode());
                        bindRecordScore(isLocalHaveRecord && isSetShowScore, curWordResObj.score);
                        mMicView.setVisibility(View.VISIBLE);
                        mPresenter.updateCurPageData(curPageIndex, curWordResObj);
                        startVoicePlay("voice_tone", true);
                    }
                    //第一次进入最后一页
                    if (mPageAdapter.getCount() - 1 == curPageIndex) {
                        isCanIntoOtherPage = true;
                    } else {
                        isCanIntoOtherPage = false;
                    }
                } else {
                    // Any state other than rest (dragging or settling): plays the page-turn sound,
                    // clears the highlight without a UI refresh, stops the video, timers and sound
                    // while keeping SoundPlayer, and hides the page controls unless the current
                    // page is the last.
                    RaccoonLog.debugTagged(TAG, "onPageScrollStateChanged,当页面滑动时");
                    isFlipping = true;
                    SoundPlayer.playSound(WordDalteNixActivity.this, R.raw.flip_page_scroll, 0);
                    cancelHeightWord(false);
                    stopJiuYin();
                    releaseAllObserver(true);
                    stopAllAudio("界面滑动中关闭所有音效", false);
                    if (mPageAdapter.getCount() - 1 != curPageIndex) {
                        mMicView.setVisibility(View.GONE);
                        mRecordView.setVisibility(View.GONE);
                        mRecordScoreView.setVisibility(View.GONE);
                    }
                }
            }
        });

        mPageAdapter.setReadPageClickListener(new WordReadView.ReadPageClickListener() {
            @Override
            public void onToneClick() {
                RaccoonLog.warnTagged(TAG, "handToneClick");
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (checkAiIsWorking()) {
                    RaccoonLog.warnTagged(TAG, "handToneClick_isAiWorking");
                    return;
                }
                isToneVoicePlaying = false;
                isRecordVoicePlaying = false;
                stopJiuYin();
                cancelHeightWord(true);
                releaseAllObserver(true);
                startVoicePlay("voice_tone", true);
                //埋点-点击喇叭按钮
                if (roundsObj != null) {
                    ObraRia.trackHornClick(roundsObj.bookId,
                            roundsObj.level_id,
                            roundsObj.package_id, roundsObj.id);
                }
            }

            @Override
            public void onWordClick() {
                RaccoonLog.warnTagged(TAG, "handWordClick");
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (checkAiIsWorking()) {
                    RaccoonLog.warnTagged(TAG, "handWordClick_isAiWorking");
                    return;
                }
                stopJiuYin();
                boolean isCorrectionEnabled = ReadModeConfig.getInstance().isAutoCorrect();
                int readThresholdValue = DalteNixHelper.getReadThreshold();
                RaccoonLog.warnTagged(TAG, "单词得分:" + curWordResObj.score + ",纠音是否开启 =" + isCorrectionEnabled + ",标红门槛 readThresholdValue=" + readThresholdValue);
                if (isCorrectionEnabled && curWordResObj.score < readThresholdValue) {
                    RaccoonLog.warnTagged(TAG, "getJiuYinVideo 获取纠音视频");
                    getViewModel().fetchCorrectionVideo(curWordResObj.word);
                }
            }
        });
    }

    /**
     * 销毁监听器
     */
    private void releaseAllObserver(boolean needReleaseHandAnim) {
        // Cancels the six delayed steps. The hint timer and a visible hint are cancelled only when
        // the argument is true; onAppBack passes false so the hint timer survives going to the
        // background.
        releasePlayToneObserver();
        releaseAiTimeOutObserver();
        releaseToScoreAnimObserver();
        releaseStarAudioObserver();
        releaseStartAiObserver();
        releaseAiSdkObserver();
        if (needReleaseHandAnim) {
            releaseHandAnimObserver();
            stopHandSlideAnim();
        }
    }

    /**
     * 停止翻页小手动画
     */
    private void stopHandSlideAnim() {
        // Hides the hint only if it is playing when called.
        if (mHandSlideAnim != null && mHandSlideAnim.isAnimating()) {
            RaccoonLog.warnTagged(TAG, "停止翻页小手动画");
            mHandSlideAnim.cancelAnimation();
            mHandSlideAnim.setVisibility(View.GONE);
        }
    }

    /**
     * 释放-初始化监听
     */
    private void releaseAiSdkObserver() {
        safeDispose(disposableStartSdk);
        disposableStartSdk = null;
    }

    /**
     * 释放-超时监听
     */
    private void releaseAiTimeOutObserver() {
        safeDispose(disposableAiTimeOut);
        disposableAiTimeOut = null;
    }

    /**
     * 释放-原音播放
     */
    private void releasePlayToneObserver() {
        safeDispose(disposableToPlayTone);
        disposableToPlayTone = null;
    }

    /**
     * 释放-小手动画
     */
    private void releaseHandAnimObserver() {
        safeDispose(disposableToHandAnim);
        disposableToHandAnim = null;
    }

    /**
     * 释放-评测动画
     */
    private void releaseToScoreAnimObserver() {
        safeDispose(disposableToScoreAnim);
        disposableToScoreAnim = null;
    }

    /**
     * 释放-跳转星星音频监听
     */
    private void releaseStarAudioObserver() {
        safeDispose(disposableToPageReadAudio);
        disposableToPageReadAudio = null;
    }

    private void releaseStartAiObserver() {
        safeDispose(disposableStartAi);
        disposableStartAi = null;
    }

    /**
     * 释放监听器
     */
    private void safeDispose(Disposable d) {
        // Safe to call with null; callers then null the field so that checks such as
        // disposableStartAi != null show whether a timer is still pending.
        if (d != null) {
            d.dispose();
        }
    }

    /**
     * 显示跳转页面动画
     */
    private void showJumpPageAnim(LottieAnimationView lottieAnim) {
        // The listeners are replaced on each call so an earlier run's callbacks do not fire again;
        // both the end and the cancel of the transition call gotoFinish.
        if (lottieAnim.isAnimating()) {
            lottieAnim.cancelAnimation();
            return;
        }
        LottieHelper.loadAnimationWithImages(lottieAnim, "lottie/tuichuzhuanchang/tuichuzhuanchang.json", "lottie/tuichuzhuanchang/images");
        lottieAnim.setVisibility(View.VISIBLE);
        lottieAnim.removeAllAnimatorListeners();
        lottieAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "退场动画播放开始");
                SoundPlayer.playSound(WordDalteNixActivity.this, R.raw.book_guid_transition, 0);
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "退场动画播放完成");
                gotoFinish();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "退场动画取消时执行逻辑");
                gotoFinish();
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "退场动画重复播放时执行逻辑");
            }
        });
        lottieAnim.playAnimation();
    }

    /**
     * 显示小手滑动动画
     */
    private void showHandSlideAnim(LottieAnimationView lottieAnim) {
        // Cancels and replays the hint loaded in initView; its listeners only write to the log.
        if (lottieAnim.isAnimating()) {
            lottieAnim.cancelAnimation();
        }
        lottieAnim.setVisibility(View.VISIBLE);
        lottieAnim.removeAllAnimatorListeners();
        lottieAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "小手滑动动画播放开始");
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "小手滑动动画播放完成");
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }
        });
        lottieAnim.playAnimation();
    }

    /**
     * 显示星星或分数背景动画
     */
    private void showStarOrScoreBgAnim(LottieAnimationView lottieAnim, final int starNum, String animJson, String animImages, boolean isSetShowScore, int score) {
        // isEvaluateAnimStaring is set and isAiStopWorking cleared before the paths are checked,
        // and only this view's end or cancel listener sets the animation flag back to false. In
        // score mode an 800 ms timer shows the number part way through.
        RaccoonLog.warnTagged(TAG, "播放背景动画 starNum=" + starNum);
        if (lottieAnim.isAnimating()) {
            RaccoonLog.warnTagged(TAG, "背景动画取消逻辑");
            lottieAnim.cancelAnimation();
        }
        isEvaluateAnimStaring = true;
        isAiStopWorking = false;
        if (TextUtils.isEmpty(animJson) || TextUtils.isEmpty(animImages)) {
            return;
        }
        if (isSetShowScore) {
            safeDispose(disposableToScoreAnim);
            disposableToScoreAnim = io.reactivex.Observable.timer(800, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.untilDestroy(this))
                    .subscribe(new ThrowingConsumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            disposableToScoreAnim = null;
                            mAnimScoreTv.setText(score + "");
                            mAnimScoreTv.setVisibility(View.VISIBLE);
                        }
                    });

        }
        LottieHelper.loadAnimationWithImages(lottieAnim, animJson, animImages);
        lottieAnim.setRepeatCount(0);
        lottieAnim.setSpeed(animSpeed);
        lottieAnim.setVisibility(View.VISIBLE);
        animBlackBg.setVisibility(View.VISIBLE);
        lottieAnim.removeAllAnimatorListeners();
        lottieAnim.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "背景动画播放开始");
            }

            // On end: hides the overlay, clears the animation flag and checks paging again. If
            // auto-correct is on, the guide has never been shown, the score is below the read
            // threshold and the word view exists, it plays the tip and the pointing guide and
            // returns, leaving the hint timer to the guide's close callback. Every other case
            // starts the hint timer here.
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "背景动画播放完成");
                if (lottieAnim != null) {
                    if (isSetShowScore) {
                        mAnimScoreTv.setVisibility(View.INVISIBLE);
                    }
                    lottieAnim.setVisibility(View.INVISIBLE);
                    animBlackBg.setVisibility(View.INVISIBLE);
                    isEvaluateAnimStaring = false;
                    //标记是否可以翻页
                    checkSetFlipEnable();
                    //纠音动画弹层
                    if (ReadModeConfig.getInstance().isAutoCorrect()) {
                        boolean hasShowed = MmkvHelper.getBoolean2("common", "showed_jiu_yin_lottie", false);
                        if (!hasShowed) {
                            RaccoonLog.warnTagged(TAG, "播放纠音动画 当前单词分数 >>>> " + curWordResObj.score);
                            if (curWordResObj.score < DalteNixHelper.getReadThreshold()) {
                                View todoJiuyiPageEnWordView = mPageAdapter.getPageEnWordView(curPageIndex);
                                if (todoJiuyiPageEnWordView != null) {
                                    //播放纠音提示语
                                    if (mPresenter != null) {
                                        mPresenter.playJiuYinTipAnim();
                                    }
                                    releaseAllObserver(true);
                                    JiuYinVideoLottieHelper.getInstance().showGuide(todoJiuyiPageEnWordView, () -> {
                                        RaccoonLog.warnTagged(TAG, "纠音小手动效关闭");
                                        if (mPresenter != null) {
                                            mPresenter.stopVoice();
                                        }
                                        startHandSlideAnimObserver();
                                    });
                                    return;
                                }
                            }
                        } else {
                            RaccoonLog.warnTagged(TAG, "已经显示过引导动画，不再显示");
                        }
                    }
                    RaccoonLog.warnTagged(TAG, "得分动画播放完成,开启显示小手监听");
                    startHandSlideAnimObserver();
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "背景动画取消时执行逻辑");
                if (lottieAnim != null) {
                    lottieAnim.setVisibility(View.INVISIBLE);
                    if (isSetShowScore && mAnimScoreTv != null) {
                        mAnimScoreTv.setVisibility(View.INVISIBLE);
                    }
                    if (animBlackBg != null) {
                        animBlackBg.setVisibility(View.INVISIBLE);
                    }
                    isEvaluateAnimStaring = false;
                }
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "背景动画重播时执行逻辑");
            }
        });
        lottieAnim.playAnimation();
    }

    /**
     * 开始计时-收听小手动画
     */
    private void startHandSlideAnimObserver() {
        // Does nothing unless the page is finished. A new call replaces a pending timer, so the
        // hint appears 3000 ms after the latest call; the timer runs on the io scheduler, its
        // result is handled on the main thread, and it stops when the activity is destroyed.
        boolean isOnePageFinish = checkOnePageDataFinish();
        RaccoonLog.warnTagged(TAG, "开启显示小手监听 isOnePageFinish=" + isOnePageFinish);
        if (isOnePageFinish) {
            safeDispose(disposableToHandAnim);
            disposableToHandAnim = io.reactivex.Observable.timer(3000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.untilDestroy(this))
                    .subscribe(new ThrowingConsumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            disposableToHandAnim = null;
                            showHandSlideAnim(mHandSlideAnim);
                        }
                    });
        }
    }

    /**
     * 显示星星动画
     */
    private void showStarAnim(LottieAnimationView lottieAnim, final int starNum, String animJson, String animImages) {
        // The star sound is tied to the animation's start rather than to this call, so the sound
        // follows the visual; empty paths return after any running animation is cancelled.
        RaccoonLog.warnTagged(TAG, "播放星星动画 starNum=" + starNum);
        if (lottieAnim.isAnimating()) {
            RaccoonLog.warnTagged(TAG, "星星动画取消逻辑");
            lottieAnim.cancelAnimation();
        }
        if (TextUtils.isEmpty(animJson) || TextUtils.isEmpty(animImages)) {
            return;
        }
        LottieHelper.loadAnimationWithImages(lottieAnim, animJson, animImages);
        lottieAnim.setRepeatCount(0);
        lottieAnim.setSpeed(animSpeed);
        lottieAnim.setVisibility(View.VISIBLE);
        lottieAnim.removeAllAnimatorListeners();
        lottieAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "星星动画播放开始");
                //播放星星音效
                playStarVoice(starNum);
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "星星动画播放完成");
                if (lottieAnim != null) {
                    lottieAnim.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "星星动画取消时执行逻辑");
                if (lottieAnim != null) {
                    lottieAnim.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "星星动画重复播放时执行逻辑");
            }
        });
        lottieAnim.playAnimation();
    }

    /**
     * 播放鼓励音效
     */
    private void playEncourageVoice(int starNum) {
        // Plays the sound for one, two or three stars and nothing for any other value; SCORE mode
        // calls this at once, while STAR mode plays the same sounds through playStarVoice after a
        // 1 s delay.
        if (starNum == 1) {
            SoundPlayer.playSound(WordDalteNixActivity.this, R.raw.read_try_again, 0);
        } else if (starNum == 2) {
            SoundPlayer.playSound(WordDalteNixActivity.this, R.raw.read_great, 0);
        } else if (starNum == 3) {
            SoundPlayer.playSound(WordDalteNixActivity.this, R.raw.read_excellent, 0);
        }
    }

    /**
     * 播放星级音效
     */
    private void playStarVoice(int starNum) {
        // Plays the star sound now and the matching encouragement sound 1000 ms later, replacing
        // any pending encouragement timer.
        if (starNum == 1) {
            SoundPlayer.playSound(WordDalteNixActivity.this, R.raw.read_star1, 0);
        } else if (starNum == 2) {
            SoundPlayer.playSound(WordDalteNixActivity.this, R.raw.read_star2, 0);
        } else if (starNum == 3) {
            SoundPlayer.playSound(WordDalteNixActivity.this, R.raw.read_star3, 0);
        }
        //延迟播放鼓励音效
        safeDispose(disposableToPageReadAudio);
        disposableToPageReadAudio = io.reactivex.Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.untilDestroy(this))
                .subscribe(new ThrowingConsumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        disposableToPageReadAudio = null;
                        if (starNum == 1) {
                            SoundPlayer.playSound(WordDalteNixActivity.this, R.raw.read_try_again, 0);
                        } else if (starNum == 2) {
                            SoundPlayer.playSound(WordDalteNixActivity.this, R.raw.read_great, 0);
                        } else if (starNum == 3) {
                            SoundPlayer.playSound(WordDalteNixActivity.this, R.raw.read_excellent, 0);
                        }
                    }
                });
    }

    /**
     * 显示评测动画
     */
    public void showResultStarAnim(int starNum, int score) {
        // starNum from 1 to 3 picks index starNum - 1 from each array, with the AR star set in
        // debug builds; any other value leaves every path null, so each animation returns early.
        // STAR mode plays the star background and the star animation; any other mode plays the
        // encouragement sound at once and the score background with its number. Three stars add
        // confetti and fireworks, two add confetti only.
        String starFolder;
        String starBgFolder;
        String starJson;
        String scoreBgFolder;
        String starBgJson;
        String scoreBgJson;
        if (starNum == 1) {
            scoreBgJson = scoreBgArr[0];
            scoreBgFolder = scoreBgArrFolder[0];
            starBgJson = starBgArr[0];
            starBgFolder = starBgArrFolder[0];
            starJson = AppGlobals.isDebug() ? starArrAR[0] : starArr[0];
            starFolder = AppGlobals.isDebug() ? starArrFolderAR[0] : starArrFolder[0];
        } else if (starNum == 2) {
            scoreBgJson = scoreBgArr[1];
            scoreBgFolder = scoreBgArrFolder[1];
            starBgJson = starBgArr[1];
            starBgFolder = starBgArrFolder[1];
            starJson = AppGlobals.isDebug() ? starArrAR[1] : starArr[1];
            starFolder = AppGlobals.isDebug() ? starArrFolderAR[1] : starArrFolder[1];
        } else if (starNum == 3) {
            scoreBgJson = scoreBgArr[2];
            scoreBgFolder = scoreBgArrFolder[2];
            starBgJson = starBgArr[2];
            starBgFolder = starBgArrFolder[2];
            starJson = AppGlobals.isDebug() ? starArrAR[2] : starArr[2];
            starFolder = AppGlobals.isDebug() ? starArrFolderAR[2] : starArrFolder[2];
        } else {
            starBgJson = null;
            scoreBgJson = null;
            scoreBgFolder = null;
            starBgFolder = null;
            starFolder = null;
            starJson = null;
        }
        if ("STAR".equals(ReadModeConfig.getInstance().getEvaluateMode())) {
            showStarOrScoreBgAnim(mStarBgSIv, starNum, starBgJson, starBgFolder, false, score);
            showStarAnim(mStarSIv, starNum, starJson, starFolder);
        } else {
            playEncourageVoice(starNum);
            showStarOrScoreBgAnim(mStarBgSIv, starNum, scoreBgJson, scoreBgFolder, true, score);
        }
        //撒花+烟花
        if (starNum == 3) {
            showSaHuaAnim(mSaHuaAnim, starNum, LottieHelper.SAHUA1_JSON, LottieHelper.SAHUA1_IMAGES);
            mFireWorksAnim(mFireWorksAnim, starNum, LottieHelper.FIREWORKS_JSON, LottieHelper.FIREWORKS_IMAGES);
        } else if (starNum == 2) {
            showSaHuaAnim(mSaHuaAnim, starNum, LottieHelper.SAHUA1_JSON, LottieHelper.SAHUA1_IMAGES);
        }
    }

    /**
     * 显示撒花动画
     */
    private void showSaHuaAnim(LottieAnimationView lottieAnim, final int starNum, String animJson, String animImages) {
        // Same flow as the star animation: cancel any run, skip empty paths, play once at
        // animSpeed and hide on end or cancel.
        RaccoonLog.warnTagged(TAG, "播放撒花动画 starNum=" + starNum);
        if (lottieAnim.isAnimating()) {
            RaccoonLog.warnTagged(TAG, "撒花动画取消逻辑");
            lottieAnim.cancelAnimation();
        }
        if (TextUtils.isEmpty(animJson) || TextUtils.isEmpty(animImages)) {
            return;
        }
        LottieHelper.loadAnimationWithImages(lottieAnim, animJson, animImages);
        lottieAnim.setRepeatCount(0);
        lottieAnim.setSpeed(animSpeed);
        lottieAnim.setVisibility(View.VISIBLE);
        lottieAnim.removeAllAnimatorListeners();
        lottieAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "撒花动画播放开始");
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "撒花动画播放完成");
                if (lottieAnim != null) {
                    lottieAnim.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "撒花动画取消时执行逻辑");
                if (lottieAnim != null) {
                    lottieAnim.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "撒花动画重复时执行逻辑");
            }
        });
        lottieAnim.playAnimation();
    }

    /**
     * 显示烟花动画
     */
    private void mFireWorksAnim(LottieAnimationView lottieAnim, final int starNum, String animJson, String animImages) {
        // Same flow as the confetti animation, applied to the fireworks view.
        RaccoonLog.warnTagged(TAG, "播放烟花动画 starNum=" + starNum);
        if (lottieAnim.isAnimating()) {
            RaccoonLog.warnTagged(TAG, "烟花动画取消逻辑");
            lottieAnim.cancelAnimation();
        }
        if (TextUtils.isEmpty(animJson) || TextUtils.isEmpty(animImages)) {
            return;
        }
        LottieHelper.loadAnimationWithImages(lottieAnim, animJson, animImages);
        lottieAnim.setRepeatCount(0);
        lottieAnim.setSpeed(animSpeed);
        lottieAnim.setVisibility(View.VISIBLE);
        lottieAnim.removeAllAnimatorListeners();
        lottieAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "烟花动画播放开始");
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "烟花动画播放完成");
                if (lottieAnim != null) {
                    lottieAnim.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "烟花动画取消时执行逻辑");
                if (lottieAnim != null) {
                    lottieAnim.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "烟花动画重播时执行逻辑");
            }
        });
        lottieAnim.playAnimation();
    }

    /**
     * AI超时监听
     */
    @Override
    public void switchAiToSecondStage() {
        // Sets a fallback for a result that never arrives: the word's maximum recording time plus
        // 4 s, with the long cast dropping the fraction, so 3.6 s gives 7.6 and a 7 s timer. When
        // it fires, stopAi(1, ...) turns off result handling so a late real score is ignored, and
        // completeAi records a score of 1.
        int wordDuration = curWordResObj.word_duration;
        float aiMaxTime = DalteNixHelper.getInstance().getMaxDurationForWordVoice(wordDuration);
        float timeOutDuration = aiMaxTime + 4;
        RaccoonLog.warnTagged(TAG, "switchAiToSecondStage，AI超时回调设置为" + timeOutDuration + "s，如果正常返回，超时监听会取消");
        disposableAiTimeOut = io.reactivex.Observable.timer((long) timeOutDuration, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new ThrowingAction() {
                    @Override
                    public void run() throws Exception {
                        RaccoonLog.warnTagged(TAG, "ai超时关闭:" + timeOutDuration + "s");
                        disposableAiTimeOut = null;
                        RaccoonLog.warnTagged(TAG, "!!!!!!!!!!!handAiTimeOut!!!!!!!!!!!!!");
                        stopAi(1, true, false, true);
                        completeAi(curPageIndex, 1, null, null, "超时 1 分");
                    }
                }).as(RxLife.untilDestroy(this)).subscribe();

    }

    /**
     * 开始ai
     */
    public void goToStartAi() {
        // When the evaluator is not ready, shows a toast, starts it again and leaves all state
        // unchanged. Otherwise it marks recording as running and enables result handling before
        // checkSetFlipEnable, which therefore locks the pager, then stops sound effects so they
        // are not recorded.
        RaccoonLog.warnTagged(TAG, "goToStartAi");
        if (!DalteNixAiHelper.getInstance().isPrepared()) {
            ToastUtils.show(TextHelper.getLocalizedText("common_pb_speech_sdk_init_fail"));
            goToInitAi();
            return;
        }
        isAiWorking = true;
        isNeedHandAiResult = true;
        curStopType = 0;
        //更新翻页状态
        checkSetFlipEnable();
        SoundPlayer.stopSound();
        reallyStartAi();
    }

    /**
     * 延迟初始化AI
     */
    private void goToInitAi() {
        // Frees the evaluator first, then prepares it after 1500 ms; a second call within that
        // time replaces the pending start.
        DalteNixAiHelper.getInstance().free();
        safeDispose(disposableStartSdk);
        disposableStartSdk = io.reactivex.Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.untilDestroy(this))
                .subscribe(new ThrowingConsumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        RaccoonLog.warnTagged(TAG, "--initAI,reallyToInitAi");
                        disposableStartSdk = null;
                        initAI();
                    }
                });
    }

    /**
     * 初始化AI
     */
    private void initAI() {
        // The callback only logs; readiness is checked again by isPrepared at the next
        // goToStartAi.
        DalteNixAiHelper.getInstance().prepare(isSuccess -> RaccoonLog.warnTagged(TAG, "--initAI,初始化Ai完成 isSuccess = " + isSuccess));
    }

    /**
     * 调用工具类开始AI
     */
    private void reallyStartAi() {
        // Resetting lastClickTime makes canHandClick refuse a stop tap within the first second
        // after recording starts, whether a tap or the automatic timer started it.
        lastClickTime = System.currentTimeMillis();
        RaccoonLog.warnTagged(TAG, "reallyStartAi lastClickTime = " + lastClickTime);
        updateUI(false, true, false);
        mPresenter.startAiFunction();
    }

    /**
     * 绑定麦克风
     */
    public void bindAiMicro(boolean isShow, boolean isConnecting, float duration) {
        // The ring runs 700 ms longer than the recording limit: a 2 s limit gives 2700 ms.
        if (mMicView == null) {
            return;
        }
        mMicView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            if (isConnecting) {
                mMicView.startProgress((int) (duration * 1000 + 700));
            } else {
                mMicView.stopProgress();
            }
        }
    }

    /**
     * 绑定音频播放
     */
    public void bindRecord(boolean isShow, boolean isPlaying) {
        // While playing, the icon is swapped for the animation drawable and started; when idle,
        // the running animation is stopped before the static icon replaces it.
        RaccoonLog.warnTagged(TAG, "bindRecord isShow=" + isShow + " ,isPlaying=" + isPlaying);
        if (mRecordView == null) {
            return;
        }
        if (isShow) {
            mRecordView.setVisibility(View.VISIBLE);
            if (isPlaying) {
                mRecordView.setImageResource(R.drawable.daltenix_animation_record_play);
                Drawable drawable = mRecordView.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).start();
                }
            } else {
                Drawable drawable = mRecordView.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).stop();
                }
                mRecordView.setImageResource(R.drawable.daltenix_icon_record_play_default);
            }
        } else {
            mRecordView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定播放分数
     */
    public void bindRecordScore(boolean isShow, int score) {
        // A score of -1 means there is no score and hides the label even when isShow is true;
        // otherwise it shows the score followed by the localized unit.
        RaccoonLog.warnTagged(TAG, "bindRecordScore isShow=" + isShow);
        if (mRecordScoreView == null) {
            return;
        }
        if (isShow) {
            if (score != -1) {
                mRecordScoreView.setVisibility(View.VISIBLE);
                mRecordScoreView.setText(score + TextHelper.getLocalizedText("daltenix_score"));
            } else {
                mRecordScoreView.setVisibility(View.GONE);
            }
        } else {
            mRecordScoreView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置 右上角当前页数
     */
    public void setPageNum() {
        // Shows a 1-based position: index 2 of 5 words shows "3/5".
        if (mPageNumTv == null) {
            return;
        }
        String page = (curPageIndex + 1) + "/" + wordResList.size();
        String pageTip = "page=" + page;
        RaccoonLog.warnTagged("TAG", pageTip);
        mPageNumTv.setText(page);
    }

    /**
     * 播放原音或录音
     */
    private void startVoicePlay(String voiceName, boolean isOnLyPlayerTone) {
        // Stops the presenter's sound and SoundPlayer first, then plays the original sound
        // (stopping the video) or the learner's recording; any other name just stops everything.
        // For the recording, the presenter always gets false as the second argument.
        isToneVoicePlaying = false;
        isRecordVoicePlaying = false;
        mPresenter.stopVoice();
        SoundPlayer.stopSound();
        if ("voice_tone".equals(voiceName)) {
            RaccoonLog.warnTagged(TAG, "----startVoicePlay.goToPlayTone");
            RaccoonLog.warnTagged(TAG, "------reallyPlayTone");
            disposableToPlayTone = null;
            isToneVoicePlaying = true;
            stopJiuYin();
            updateUI(false, false, false);
            mPresenter.playAudio(voiceName, isOnLyPlayerTone);
        } else if ("voice_record".equals(voiceName)) {
            RaccoonLog.warnTagged(TAG, "----startVoicePlay.goToPlayRecord");
            isRecordVoicePlaying = true;
            updateUI(false, false, false);
            mPresenter.playAudio(voiceName, false);
        }
    }

    /**
     * 取消当前单词高亮
     */
    private void cancelHeightWord(boolean currentPage) {
        // Clears the highlight in the helper and reloads curWordResObj from it; the UI is
        // refreshed only when asked, so the swipe path avoids touching the page while it moves.
        if (dalteNixHelper == null) {
            return;
        }
        dalteNixHelper.setWordHighlight(curPageIndex, false);
        curWordResObj = dalteNixHelper.getWordRes(curPageIndex);
        if (currentPage) {
            updateUI();
        }
    }

    /**
     * 跳转到下一阶段
     */
    private void goToOtherPage() {
        // Stops everything, then opens the settlement screen with from set to STUDY and the
        // last-round flag. This screen closes only when navigation reports arrival, so a lost or
        // interrupted route leaves it open.
        releaseAllObserver(true);
        destroyUtil();
        stopJiuYin();
        stopAllAnim("最后一页翻页完成，进入其他页面");
        stopAllAudio("最后一页翻页完成，进入其他页面", true);
        ARouter.getInstance()
                .build("/daltenix/SettlementPageActivity")
                .withString("from", "STUDY")
                .withBoolean("is_last_round", isLast)
                .withTransition(0, 0)
                .navigation(this, new NavigationCallback() {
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

    /**
     * 进入下一个页面以及结束
     */
    private void gotoFinish() {
        //累加阅读时长
        DalteNixHelper.getInstance().accumulateReadTime();
        // Adds up the reading time, then chooses by entry type: 0 posts the close event and opens
        // the list screen, 1 goes back to the study screen at the STUDY round's index without
        // stars, and any other value releases the helper and finishes at once. In the routed cases
        // the screen finishes only on arrival.
        if (modelType == 0) {
            EventBus.getDefault().post(new BookGuidCloseEvent());
            //引导页进入
            ARouter.getInstance().build("/daltenix/DalteNixListActivity")
                    .withTransition(0, 0)
                    .navigation(this, new NavigationCallback() {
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
                            // DalteNixHelper state is released only here and in the default
                            // branch. Type 1 keeps it for the review screen.
                            DalteNixHelper.getInstance().release();
                            finish();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onInterrupt");
                        }
                    });
        } else if (1 == modelType) {
            //复习页进入---复习完毕返回复习
            int reViewModel = DalteNixHelper.getInstance().indexOfRoundSafe("STUDY");
            ARouter.getInstance()
                    .build("/daltenix/GuidStudyActivity")
                    .withString("from", "STUDY")
                    .withInt("picture_want_to_pos", reViewModel)
                    .withBoolean("picture_is_show_star", false)
                    .withTransition(0, 0)
                    .navigation(this, new NavigationCallback() {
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
            DalteNixHelper.getInstance().release();
            finish();
        }
    }

    /**
     * is_last_round defaults to false when the intent has no such extra; it is passed on to the
     * settlement screen by goToOtherPage.
     */
    private void handIntent(Intent intent) {
        //从哪个页面来
        from = intent.getStringExtra("from");
        //是否是最后一轮
        isLast = intent.getBooleanExtra("is_last_round", false);
        //入口类型
        modelType = DalteNixHelper.getInstance().getModelType();
        // The entry type and book detail are read from DalteNixHelper; only from and
        // is_last_round come from the intent.
        bookDetailBean = DalteNixHelper.getInstance().getBookDetail();
        RaccoonLog.warnTagged(TAG, "进入学单词，from = " + from + ",modelType = " + modelType
                + ", bookDetailBean=" + JsonHelper.toJsonString(bookDetailBean));
    }

    @Override
    public void handTonePlayStart() {
        // Ignored while recording or animating so the sound highlight does not replace the
        // microphone state; otherwise it marks the word as playing.
        RaccoonLog.warnTagged(TAG, "handTonePlayStart");
        if (checkAiIsWorking()) {
            RaccoonLog.warnTagged(TAG, "handTonePlayStart,收音进行中");
            return;
        }
        updateUI(true, false, false);
    }

    @Override
    public void handTonePlayOver(boolean shouldStartAi) {
        // Runs when the original sound ends. The presenter's flag asks for an automatic recording,
        // and swipes are excluded. The busy check runs again when the 1 s startAiDelay timer
        // fires, since a tap may have started a recording in the meantime; settings are closed
        // first so recording does not start behind them.
        RaccoonLog.warnTagged(TAG, "handTonePlayOver");
        isToneVoicePlaying = false;
        cancelHeightWord(false);
        updateUI();
        //原音播放完成后自动进行语音收音
        if (shouldStartAi && !isFlipping) {
            if (checkAiIsWorking()) {
                RaccoonLog.warnTagged(TAG, "handTonePlayOver,收音进行中，不调起麦克");
                return;
            }
            safeDispose(disposableStartAi);
            disposableStartAi = io.reactivex.Observable.timer(startAiDelay, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(new ThrowingAction() {
                        @Override
                        public void run() throws Exception {
                            RaccoonLog.warnTagged(TAG, "启动麦克" + ":" + startAiDelay + "s");
                            disposableStartAi = null;
                            if (checkAiIsWorking()) {
                                RaccoonLog.warnTagged(TAG, "handTonePlayOver,收音进行中，不调起麦克");
                                return;
                            }
                            stopJiuYin();
                            if (mSettingView != null && mSettingView.getVisibility() == View.VISIBLE) {
                                mSettingView.setVisibility(View.GONE);
                            }
                            goToStartAi();
                            if (roundsObj != null) {
                                //埋点-点击麦克风
                                ObraRia.trackWordReadMicClick(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
                            }
                        }
                    }).as(RxLife.untilDestroy(this)).subscribe();
        }

    }

    @Override
    public void handTonePlayError(String errorTip) {
        // Needs a non-null errorTip because isEmpty is called on it; an empty tip clears the state
        // without a toast.
        RaccoonLog.warnTagged(TAG, "handTonePlayError");
        isToneVoicePlaying = false;
        updateUI();
        if (!errorTip.isEmpty()) {
            Toast.makeText(this, errorTip, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void handRecordPlayStart() {
        // Ignored while recording or animating; otherwise shows the record button's playing
        // animation.
        RaccoonLog.warnTagged(TAG, "handRecordPlayStart");
        if (checkAiIsWorking()) {
            RaccoonLog.warnTagged(TAG, "handRecordPlayStart,收音进行中");
            return;
        }
        updateUI(false, false, true);
    }

    @Override
    public void handRecordPlayOver() {
        RaccoonLog.warnTagged(TAG, "handRecordPlayOver");
        isRecordVoicePlaying = false;
        updateUI();
        startHandSlideAnimObserver();
    }

    @Override
    public void handRecordPlayError(String errorTip) {
        RaccoonLog.warnTagged(TAG, "handRecordPlayError");
        isRecordVoicePlaying = false;
        updateUI();
        if (!errorTip.isEmpty()) {
            Toast.makeText(this, errorTip, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void handAiRecordCallBack(int curPageIndex, long duration, String path) {
        // Keeps the recording path only for the page currently shown, and not after a stop of type
        // 3; completeAi later saves mRecordFilePath as this page's recording.
        if (curPageIndex != this.curPageIndex) {
            return;
        }
        if (curStopType == 3) {
            RaccoonLog.warnTagged(TAG, "!!!!!!非法!!!!!!!AI出错，不上传音频，handAiRecordCallBack index = " + curPageIndex + ",curPageIndex = " + this.curPageIndex + ",duration = " + duration + ",filePath = " + path);
            return;
        }
        RaccoonLog.infoTagged(TAG, "!!!!!!收到AI反馈1(录音地址反馈) index = "
                + curPageIndex + ",curPageIndex = " + this.curPageIndex + ",duration = " + duration + ",filePath = " + path + "!!!!!!");
        mRecordFilePath = path;
    }

    @Override
    public void handAiResultCallBack(int curPageIndex, boolean success, int score, ArrayList<WordData> wordList, String jsonResult) {
        // Drops results for a different page and results that arrive after handling was turned off
        // (stop types 1 and 3), and stores the raw result on the word. A success stops the session
        // normally and scores it. A failure calls stopAi with needStop false, so the presenter is
        // not told to stop and the result flag stays as it was, and it records a score of 1.
        if (curPageIndex != this.curPageIndex) {
            RaccoonLog.warnTagged(TAG, "index = " + curPageIndex + ",curPageIndex = " + this.curPageIndex + ",数据出错丢弃");
            return;
        }
        if (!isNeedHandAiResult) {
            RaccoonLog.warnTagged(TAG, "无操作类型停止，AIResult丢弃");
            return;
        }
        RaccoonLog.infoTagged(TAG, "!!!!!!收到AI反馈2(评测结果反馈) ,index = " + curPageIndex
                + ",curPageIndex = " + this.curPageIndex + ",success = " + success + ",score = " + score + "!!!!!!\nresult:" + jsonResult);
        WordResObj wordRes = dalteNixHelper.getWordRes(curPageIndex);
        if (wordRes != null) {
            wordRes.aiJson = jsonResult;
        }
        if (success) {
            stopAi(2, false, false, true);
            RaccoonLog.warnTagged(TAG, "3星标准:>=" + DalteNixHelper.getExcellentScoreThreshold() + ",2星标准:>=" + DalteNixHelper.getGreatThreshold());
            completeAi(curPageIndex, score, null, null, "AI结果正常返回");
        } else {
            stopAi(2, false, true, false);
            completeAi(this.curPageIndex, 1, null, null, "AI结果出错1分 " + jsonResult);

        }
    }

    /**
     * 结束AI
     */
    private void stopAi(final int stopType, final boolean needUpdateUi, boolean isError, boolean needStop) {
        // Always clears isAiWorking, records the type and cancels the fallback timer. With
        // needStop, types 1 and 3 turn off result handling and clear the stopping flag here, while
        // types 2 and 4 keep result handling; their stopping flag is cleared when
        // showStarOrScoreBgAnim starts. Any other type throws.
        RaccoonLog.infoTagged(TAG, "stopAi(关闭AI) stopType（1超时返回mock结果|2正常返回结果|3页面未准备好|4手动关闭AI收音） = " + stopType + ",超时监听会取消");
        isAiWorking = false;
        curStopType = stopType;
        safeDispose(disposableAiTimeOut);
        disposableAiTimeOut = null;
        if (needStop) {
            switch (stopType) {
                case 1:
                    isNeedHandAiResult = false;
                    isAiStopWorking = false;
                    break;
                case 2:
                    isNeedHandAiResult = true;
                    break;
                case 3:
                    isNeedHandAiResult = false;
                    isAiStopWorking = false;
                    checkSetFlipEnable();
                    break;
                case 4:
                    isNeedHandAiResult = true;
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + stopType);
            }
            mPresenter.stopAiFunction(false, needUpdateUi, isError);
        }

    }

    /**
     * 完成AI
     */
    private void completeAi(final int curPageIndex, final int score, final String[] countWordStr,
                            final String[] missingStr, String jsonResult) {
        // Order matters: it stores highlight, score and star, reloads curWordResObj, saves the
        // recording, refreshes the UI and then starts the result animation. The score uses the
        // curPageIndex argument but the recording uses the field; both callers pass the current
        // index, so they agree. The checkSetFlipEnable call still keeps the pager locked, because
        // the animation flag stays set until the animation ends.
        int star = getStarByScore(score);
        RaccoonLog.infoTagged(TAG, "completeAi(AI作业服务完成) index = " + curPageIndex + " , 得分score = " + score
                + " , 得星star= " + star + "\n评测结果:" + jsonResult);
        //记录本地得星和得分
        dalteNixHelper.setWordHighlight(curPageIndex, score < DalteNixHelper.getReadThreshold());
        dalteNixHelper.setWordScore(curPageIndex, score, star);
        curWordResObj = dalteNixHelper.getWordRes(curPageIndex);
        //记录单词录音
        dalteNixHelper.setPcmFilePath(1, this.curPageIndex, mRecordFilePath, 0);
        RaccoonLog.warnTagged(TAG, "当前页面数据，是否有音频:" + isLocalHaveRecord() + ",是否有得分:" + isLocalHaveStar());
        //更新页面UI
        updateUI();
        showResultStarAnim(star, score);
        //标记为已读
        DalteNixStateHelper.markRead(dalteNixHelper.getBookId());
        //翻页逻辑
        checkSetFlipEnable();
        //埋点-点击提交收音
        ObraRia.trackWordReadAnswerClick(curWordResObj.bookId, DalteNixHelper.getInstance().getLevelId(), curWordResObj.packageId,
                curWordResObj.roundId);
    }

    /**
     * 通过分数获取星星数
     */
    private int getStarByScore(int score) {
        // Scores at or above the excellent threshold give 3 stars, at or above the great threshold
        // 2, anything lower 1; with thresholds of 80 and 60, a score of 70 gives 2 stars and a
        // timeout's score of 1 gives 1.
        if (score >= DalteNixHelper.getExcellentScoreThreshold()) {
            return 3;
        } else if (score >= DalteNixHelper.getGreatThreshold()) {
            return 2;
        }
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.daltenix_activity_word_layout;
    }

    @Override
    public boolean needEventBus() {
        // Returning true makes the base activity deliver the front and back events handled by
        // onAppFront and onAppBack.
        return true;
    }

    @Override
    public void loadData() {
        // handIntent must run first because initData and bindView read the bookDetailBean it
        // loads.
        handIntent(getIntent());
        initData();
    }

    @Override
    public void setOnPreparedListener() {
        // If the screen is closing, only the player is released; otherwise the loading text gives
        // way to the video card, which startPlayJiuYinVideo had left invisible.
        RaccoonLog.warnTagged(TAG, "MediaPlayer setOnPreparedListener 开始播放");
        if (isFinishing()) {
            JiuYinVideoLottieHelper.getInstance().releasePlayer();
            return;
        }

        mTvLoading.setVisibility(View.GONE);
        mViewBinding.layoutJiuyinVideo.playCardView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean setOnErrorListener() {
        // The overlay is hidden in every case; true is returned only while the screen is
        // finishing.
        RaccoonLog.warnTagged(TAG, "MediaPlayer setOnErrorListener 播放纠音视频出错");
        mViewJiuYinVideo.setVisibility(View.GONE);
        if (isFinishing()) {
            return true;
        }
        return false;
    }

    @Override
    public void setOnCompletionListener() {
        // When the video ends normally the overlay is hidden and the hint timer restarts.
        if (isFinishing()) {
            return;
        }
        RaccoonLog.warnTagged(TAG, "MediaPlayer setOnCompletionListener 纠音视频正常播放结束，隐藏视频view");
        mViewJiuYinVideo.setVisibility(View.GONE);
        startHandSlideAnimObserver();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Between the instrumentation begin and end calls: full screen, volume keys set to the
        // music stream, screen kept on, and the star thresholds logged.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        fullscreen();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        RaccoonLog.warnTagged(TAG, "打分规则3星>=" + DalteNixHelper.getExcellentScoreThreshold() + ",2星>=" + DalteNixHelper.getGreatThreshold());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        // Wraps the base lifecycle call in the instrumentation begin and end hooks; onStart and
        // onStop below follow the same pattern.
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
    protected void onNewIntent(Intent intent) {
        // Neither setIntent nor handIntent is called, so extras in a new intent are not applied to
        // this screen.
        super.onNewIntent(intent);
        RaccoonLog.warnTagged(TAG, "onNewIntent");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to the instrumentation hook and keeps normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFront(AppFrontEvent event) {
        RaccoonLog.warnTagged(TAG, "绘本切换前台");
        isAppFront = true;
        DalteNixHelper.getInstance().resumeTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppBack(AppBackEvent event) {
        // Pauses the reading timer, stops the video and all sound, and cancels every timer except
        // the hint timer. The recording is stopped with type 3, so its late result is dropped.
        RaccoonLog.warnTagged(TAG, "绘本退到后台");
        isAppFront = false;
        DalteNixHelper.getInstance().pauseTimer();
        stopJiuYin();
        releaseAllObserver(false);
        stopAllAudio("失去焦点停止", true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveStatusBarUtils.updateForFocus(this, hasFocus);
    }

    @Override
    public void startObserve() {
        // The two LiveData values share one rule: empty values are ignored; a video address starts
        // playback, and a returned word is handled as having no video.
        getViewModel().getCorrectionAudioUrl().observe(this, data -> {
            if (data != null && !TextUtils.isEmpty(data)) {
                getJiuYinVideoSuccess(data);
            }
        });
        getViewModel().getCorrectionWord().observe(this, data -> {
            if (data != null && !TextUtils.isEmpty(data)) {
                getJiuYinVideoFail(data);
            }
        });
    }

    @Override
    public void getJiuYinVideoSuccess(String fullCorrectionAudioUrl) {
        // A video is shown only when no back dialog is open, the app is in front, neither sound
        // nor the recording is playing, no recording is running and no automatic recording is
        // pending; otherwise the address is dropped, not queued.
        RaccoonLog.warnTagged(TAG, "getJiuYinVideoSuccess");
        //弹窗中不播放
        Dialog currentDialog = DialogManager.getInstance().getCurrent();

        if (currentDialog != null && currentDialog.isShowing() && (currentDialog instanceof DetainmentDialog)) {
            RaccoonLog.warnTagged(TAG, "getJiuYinVideoSuccess 挽留页正在显示，不显示纠音视频");
            return;
        }
        //前后台判断
        if (!isAppFront) {
            RaccoonLog.warnTagged(TAG, "getJiuYinVideoSuccess app在后台，不显示纠音视频");
            return;
        }
        if (isToneVoicePlaying) {
            RaccoonLog.warnTagged(TAG, "getJiuYinVideoSuccess 原音播放中，不显示纠音视频");
            return;
        }
        if (isRecordVoicePlaying) {
            RaccoonLog.warnTagged(TAG, "getJiuYinVideoSuccess 用户录音播放中，不显示纠音视频");
            return;
        }
        if (isAiWorking) {
            RaccoonLog.warnTagged(TAG, "getJiuYinVideoSuccess 麦克收音中，不显示纠音视频");
            return;
        }
        if (disposableStartAi != null) {
            RaccoonLog.warnTagged(TAG, "getJiuYinVideoSuccess 原音播放完成，麦克收音监听开启中，不显示纠音视频");
            return;
        }
        RaccoonLog.warnTagged(TAG, "getJiuYinVideoSuccess 显示纠音视频 videoUrl=" + fullCorrectionAudioUrl);
        startPlayJiuYinVideo(fullCorrectionAudioUrl);
    }

    @Override
    public void getJiuYinVideoFail(String correctionWord) {
        RaccoonLog.warnTagged(TAG, "没有纠音视频，不显示单词释义");
        // No video exists for the word, so any running video is stopped and its overlay hidden.
        stopJiuYin();
    }

    /**
     * 停止播放
     */
    private void stopJiuYin() {
        // Releases only the player, not the whole helper, so it is safe to call before any new
        // sound or page change.
        RaccoonLog.warnTagged(TAG, "停止播放纠音视频，释放MediaPlayer资源");
        JiuYinVideoLottieHelper.getInstance().releasePlayer();
        mViewJiuYinVideo.setVisibility(View.GONE);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RaccoonLog.warnTagged(TAG, "onPause");
        JiuYinVideoLottieHelper.getInstance().play();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        RaccoonLog.warnTagged(TAG, "onResume");
        JiuYinVideoLottieHelper.getInstance().stop();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void startPlayJiuYinVideo(String jiuYinAudioUrl) {
        // Empty addresses are ignored. Timers, the hint included, are cancelled so nothing appears
        // over the video, and the card stays invisible with loading text until
        // setOnPreparedListener shows it.
        if (TextUtils.isEmpty(jiuYinAudioUrl)) {
            return;
        }
        RaccoonLog.warnTagged(TAG, "startPlayJiuYinVideo 显示纠音视频 videoUrl=" + jiuYinAudioUrl);
        //释放观察者
        releaseAllObserver(true);
        mViewBinding.layoutJiuyinVideo.playCardView.setVisibility(View.INVISIBLE);
        mViewJiuYinVideo.setVisibility(View.VISIBLE);
        mTvLoading.setVisibility(View.VISIBLE);
        JiuYinVideoLottieHelper.getInstance().playVideo(jiuYinAudioUrl, mViewBinding.layoutJiuyinVideo.playerView);
    }

    @Override
    public void initView(@NonNull View rootView) {
        // Caches the bound views into fields and loads the swipe hint animation once, so
        // showHandSlideAnim only has to play it.
        mViewBinding = DalteNixWordBinding.bind(rootView);
        View root = mViewBinding.getRoot();
        View layoutJiuyinVideo = root.findViewById(R.id.layout_jiuyin_video);
        if (layoutJiuyinVideo != null) {
            mLayoutJiuyinVideoBinding = JiuyinVideoBinding.bind(layoutJiuyinVideo);
            mLayoutJiuyinVideoBinding.loadingText.setText(TextHelper.getLocalizedText("common_pb_video_correct_loading"));
        }
        AppGlobals.isDebug();
        mContentPager = mViewBinding.pagerContent;
        animBlackBg = mViewBinding.daltenixStarAnimBg;
        mFireWorksAnim = mViewBinding.daltenixFireworksLottie;
        mSaHuaAnim = mViewBinding.daltenixSahauLottie;
        mStarBgSIv = mViewBinding.daltenixBgLottie;
        mStarSIv = mViewBinding.daltenixStarLottie;
        mAnimScoreTv = mViewBinding.daltenixAnimScoreTv;
        mMicView = mViewBinding.bookAiView;
        mRecordView = mViewBinding.bookRecordIv;
        mRecordScoreView = mViewBinding.bookRecordScoreTv;
        mPageNumTv = mViewBinding.pageNumTv;
        mGoPreIv = mViewBinding.daltenixLeftIv;
        mGoNextIv = mViewBinding.daltenixRightIv;
        mViewJiuYinVideo = mViewBinding.layoutJiuyinVideo.getRoot();
        mTvLoading = mViewBinding.layoutJiuyinVideo.loadingText;
        mCutToAnim = mViewBinding.daltenixCutToLottie;
        mHandSlideAnim = mViewBinding.daltenixHandSlideLottie;
        mSettingView = mViewBinding.settingView;
        LottieHelper.loadAnimationWithImages(mHandSlideAnim, LottieHelper.HAND_SLIDE_JSON, LottieHelper.HAND_SLIDE_IMAGES);
    }

    @Override
    public void onClick(View v) {
        // Every return path calls the instrumentation exit hook. The click sound plays before the
        // busy checks, so a blocked tap still makes a sound. Back has no busy check; the left
        // arrow needs an index above 0, and the right arrow needs a finished page that is not the
        // last.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (ClickThrottle.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        keyFeedBack();
        int id = v.getId();
        if (id == R.id.daltenix_back_iv) {
            handBackPress();
        } else if (id == R.id.daltenix_setting_iv) {
            RaccoonLog.warnTagged(TAG, "点击设置");
            if (checkAiIsWorking()) {
                RaccoonLog.warnTagged(TAG, "Ai收音中,不可点击");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            showSettingView();

        } else if (id == R.id.daltenix_left_iv) {
            RaccoonLog.warnTagged(TAG, "点击向前翻页");
            if (checkAiIsWorking()) {
                RaccoonLog.warnTagged(TAG, "Ai收音中,不可点击");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (curPageIndex > 0) {
                mContentPager.setCurrentItem(curPageIndex - 1);
            }
        } else if (id == R.id.daltenix_right_iv) {
            RaccoonLog.warnTagged(TAG, "点击向后翻页");
            if (checkAiIsWorking()) {
                RaccoonLog.warnTagged(TAG, "Ai收音中,不可点击");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (isCanFlipNext() && curPageIndex < wordResList.size() - 1) {
                mContentPager.setCurrentItem(curPageIndex + 1);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 设置按钮们
     */
    private void setupClickButton() {
        // Reads curWordResObj to show the record button and score, so it must run after bindView
        // has loaded the current word.
        mViewBinding.daltenixBackIv.setOnClickListener(this);
        mViewBinding.daltenixSettingIv.setOnClickListener(this);
        mGoPreIv.setOnClickListener(this);
        mGoNextIv.setOnClickListener(this);
        //绑定语音评测麦克风按钮
        bindAiMicro(true, false, 0);
        //绑定音频播放
        boolean isLocalHaveRecord = checkOnePageDataFinish();
        bindRecord(isLocalHaveRecord, false);

        //绑定音频分数
        boolean isSetShowScore = "SCORE".equals(ReadModeConfig.getInstance().getEvaluateMode());
        bindRecordScore(isLocalHaveRecord && isSetShowScore, curWordResObj.score);
        //麦克风
        mMicView.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            RaccoonLog.warnTagged(TAG, "点击麦克风 isAiWorking=" + isAiWorking + ",isAiStopWorking=" + isAiStopWorking);
            // Checks run in order: network, pager at rest, no result animation, no stop in
            // progress, then the 1 s guard. A tap that passes stops the video, timers and sound,
            // then toggles: a running recording is marked as stopping and stopped with type 4,
            // which keeps its result; otherwise a new recording starts.
            if (!NetworkUtils.isNetworkConnected(AppGlobals.getContext())) {
                ToastUtils.show(TextHelper.getLocalizedText("common_no_net_tip"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            //如果当前翻页有滑动则不可点击麦克风
            if (mCurrentPagerState != ViewPager.SCROLL_STATE_IDLE) {
                RaccoonLog.warnTagged(TAG, "页面滑动中,不可点击");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            //得分动画展示中,不可点击麦克风
            if (isEvaluateAnimStaring) {
                RaccoonLog.warnTagged(TAG, "点击麦克风,动画播放中,不可点击");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            //麦克风正在关闭中,不可点击
            if (isAiStopWorking) {
                RaccoonLog.warnTagged(TAG, "点击麦克风,麦克正在关闭中,不可点击");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            if (!canHandClick(true, "")) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            stopJiuYin();
            releaseAllObserver(true);
            isToneVoicePlaying = false;
            isRecordVoicePlaying = false;
            mPresenter.stopVoice();
            cancelHeightWord(true);
            if (isAiWorking) {
                RaccoonLog.warnTagged(TAG, "点击麦克风,手动停止麦克");
                isAiStopWorking = true;
                stopAi(4, false, false, true);
            } else {
                RaccoonLog.warnTagged(TAG, "点击麦克风,开始启动麦克");
                goToStartAi();
            }
            //埋点-点击麦克风
            if (roundsObj != null) {
                ObraRia.trackWordReadMicClick(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
            }
            NBSActionInstrumentation.onClickEventExit();
        });

        //用户录音
        mRecordView.setOnClickListener(v -> {
            // Throttled and blocked while recording or animating; the recording is played only for
            // a finished page, and the tap is reported either way.
            NBSActionInstrumentation.onClickEventEnter(v);
            RaccoonLog.warnTagged(TAG, "handRecordClick");
            if (ClickThrottle.isFastClick()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (checkAiIsWorking()) {
                RaccoonLog.warnTagged(TAG, "handRecordClick_isAiWorking");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            stopJiuYin();
            updateUI();
            releaseAllObserver(true);
            if (checkOnePageDataFinish()) {
                RaccoonLog.warnTagged(TAG, "本地文件存在");
                startVoicePlay("voice_record", false);
            } else {
                RaccoonLog.warnTagged(TAG, "本地文件不存在");
            }
            //埋点-点击转写按钮
            if (roundsObj != null) {
                ObraRia.trackWordReadTranscribeClick(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
            }
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    @Override
    protected void onDestroy() {
        // Timers bound with RxLife untilDestroy are disposed by that lifecycle binding; this
        // override adds nothing beyond super.
        super.onDestroy();
    }


}
