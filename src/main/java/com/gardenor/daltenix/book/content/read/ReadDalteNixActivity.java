/*
 * Runs the read-aloud step of a picture book. Pages sit in a FlipPageLayout, each page's original
 * audio plays, the microphone opens after a delay, and evaluation results become stars, red-marked
 * words, animations and saved progress. The presenter plays audio and runs speech evaluation,
 * answering through the ReadViewContract callbacks. The view model supplies translations and
 * correction videos, observed in startObserve. Page data, scores and progress live in the
 * DalteNixHelper singleton. Flags such as isAiWorking, isAiStopWorking, isEvaluateAnimStaring and
 * isFlipping, plus six Rx timers cancelled by releaseAllObserver, decide which taps, flips and
 * automatic starts may run.
 */
package com.gardenor.daltenix.book.content.read;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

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
import com.rxjava.rxlife.RxLife;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.daltenix.bean.level.BookWordTransObj;
import com.gardenor.daltenix.bean.pop.WordDetailBean;
import com.gardenor.daltenix.book.content.BookContentAdapter;
import com.gardenor.daltenix.customview.FlipPageLayout;
import com.gardenor.daltenix.customview.pop.WordDetailPopup;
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
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj;
import com.gardenor.raccoon.common.dialog.BaseDialog;
import com.gardenor.raccoon.common.dialog.DetainmentDialog;
import com.gardenor.raccoon.common.dialog.DialogManager;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.logsdk.userevent.UserEventReporter;
import com.gardenor.raccoon.common.mmkv.MmkvHelper;
import com.gardenor.raccoon.common.utils.LottieHelper;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.utils.ToastUtils;
import com.gardenor.raccoon.common.utils.daltenix.DalteNixAiHelper;
import com.gardenor.raccoon.common.utils.statusbar.ImmersiveStatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import appevent.AppBackEvent;
import appevent.AppFrontEvent;
import com.gardenor.raccoon.business.daltenix.databinding.ContentBaseLayoutBinding;
import com.gardenor.raccoon.business.daltenix.databinding.JiuyinVideoBinding;
import app.obraria.ObraRia;
import util.function.ThrowingAction;
import util.function.ThrowingConsumer;
import readmode.ReadModeConfig;
import textutils.TextHelper;

@NBSInstrumented
@Route(path = "/daltenix/ReadDalteNixActivity")
public class ReadDalteNixActivity extends AbsVMActivity<DalteNixViewModel> implements DalteNixReadContract.ReadViewContract, JiuYinVideoLottieHelper.VideoStateListener, View.OnClickListener {
    public static final String TAG = "DalteNix-ReadDalteNixActivity";

    /**
     * Bound in initView. Almost every UI helper dereferences it without a check, so none of them
     * may run before initView.
     */
    private ContentBaseLayoutBinding mViewBinding;
    /**
     * Bound only when the layout contains layout_jiuyin_video. stopJiuYin and the video player
     * callbacks use it without a null check, so they rely on that view being present.
     */
    private JiuyinVideoBinding mLayoutJiuyinVideoBinding;

    /**
     * Created in initView from bookDetailBean. It owns audio playback and the speech evaluator and
     * reports back through the ReadViewContract callbacks in this class.
     */
    private ReadDalteNixPresenter mPresenter;
    /**
     * Created in bindView only after the picture list is known to be non-empty. The tap, flip and
     * playback callbacks all draw through it.
     */
    private BookContentAdapter bookContentAdapter;
    /**
     * Pages of the round being read, taken from DalteNixHelper. curPageIndex indexes straight into
     * this list.
     */
    private List<PictureResObj> pictureResList;
    /**
     * Round taken from DalteNixHelper. It may be null, so every tracking call checks it first.
     */
    private BookDetailBean.RoundsObj roundsObj;
    /**
     * Page shown now. It is replaced when the page changes, and completeAi re-reads it from the
     * helper so that star, score and recording checks see the stored values.
     */
    private PictureResObj curPictureResObj;
    private BookDetailBean bookDetailBean;
    private DalteNixHelper dalteNixHelper;

    /**
     * Score-mode background animations, indexed by star count minus one. Each entry pairs with the
     * images folder at the same index in scoreBgArrFolder, so the two arrays must stay aligned.
     */
    private String[] scoreBgArr = {
            "lottie/read/score1/score1.json",
            "lottie/read/score2/score2.json",
            "lottie/read/score3/score3.json"
    };
    private String[] scoreBgArrFolder = {
            "lottie/read/score1/images",
            "lottie/read/score2/images",
            "lottie/read/score3/images"
    };
    /**
     * Star-mode background animations (copper, silver, golden), indexed by star count minus one
     * and paired by index with starBgArrFolder.
     */
    private String[] starBgArr = {
            "lottie/read/copper/copper.json",
            "lottie/read/silver/silver.json",
            "lottie/read/golden/golden.json"
    };
    private String[] starBgArrFolder = {
            "lottie/read/copper/images",
            "lottie/read/silver/images",
            "lottie/read/golden/images"
    };
    /**
     * Star animations used when AppGlobals.isDebug() is false, paired by index with starArrFolder.
     */
    private String[] starArr = {
            "lottie/read/star1/star1.json",
            "lottie/read/star2/star2.json",
            "lottie/read/star3/star3.json"
    };
    private String[] starArrFolder = {
            "lottie/read/star1/images",
            "lottie/read/star2/images",
            "lottie/read/star3/images"
    };

    /**
     * Star animations used instead of starArr when AppGlobals.isDebug() is true. All three share
     * one images folder.
     */
    private String[] starArrAR = {
            "lottie/read/start/start_1.json",
            "lottie/read/start/start_2.json",
            "lottie/read/start/start_3.json"
    };
    private String[] starArrFolderAR = {
            "lottie/read/start/images",
            "lottie/read/start/images",
            "lottie/read/start/images"
    };


    /**
     * Playback speed for every result animation; 1.2 plays each animation 20% faster than
     * authored.
     */
    private float animSpeed = 1.2f;


    private int curPageIndex;// 当前是第几页
    /**
     * Passed to handleTransWordSuccess when a translation arrives. A result for a page the user
     * has since left is then dropped.
     */
    private int wordQueryPageIndex = -1;// 上次查词时的页
    private int modelType;
    private String from;
    private int playType;// 1 作品墙重录 0 闯关模式
    private boolean isLast;
    private int curStopType;// 当前停止类型  0默认初始化值 1超时返回mock结果 2正常返回结果 3页面未准备好 4手动关闭AI收音
    /**
     * Set by makeLightWords and only written into the evaluation info text. completeAi receives
     * the SDK's own averageInt instead.
     */
    private int tempAverageScore;// 暂存单词平均分

    private boolean isAiWorking;// ai是否正在收音
    private boolean isNeedHandAiResult;// 是否需要处理AI结果
    private boolean isRecordVoicePlaying;// 录音是否正在播放
    private boolean isToneVoicePlaying;// 原声是否正在播放
    private boolean isWordVoicePlaying;// 单词音频是否正在播放
    private boolean isFlipping = false;// 是否正在切换翻页
    private boolean isEvaluateAnimStaring = false; // 评测动画是否正在播放
    /**
     * Set on a manual microphone stop. It is cleared when the result background animation starts,
     * or by stopAi types 1 and 3. While set, checkAiIsWorking reports busy.
     */
    private boolean isAiStopWorking = false; // 是否是AI停止中
    private boolean isFinishBook = false; // 是否读完一本书

    /**
     * Rebuilt from each successful evaluation by makeLightWords and passed to completeAi as the
     * red-marked words.
     */
    private List<String> tempErrorWords = new ArrayList<>();// 标红单词
    /**
     * Cleared on every page change. After the result background animation ends, it locates the
     * word used for the one-time correction guide.
     */
    private String mFirstRedWord = ""; // 每页的第一个标红的错误单词

    private WordDetailPopup mWordDetailPopWindow;
    private StringBuilder tempAiInfoStringBuilder;   // 放每页评测结果详情
    /**
     * Set by the first AI callback and stored by completeAi as the page's recording path.
     */
    private String mRecordFilePath;


    /**
     * Used with TimeUnit.SECONDS in handTonePlayOver, so a value of 1 waits one second.
     */
    private long startAiDelay = 1L; // 原声播放完成到开启麦克的间隔（秒）

    private Disposable disposableToPageReadAudio;// 星星音效后延迟播放鼓励语音
    private Disposable disposableToHandAnim;// 等待小手动画播放
    private Disposable disposableStartAi;// 原声播放完成后延迟启动麦克
    private Disposable disposableAiTimeOut;// AI超时监听
    private Disposable disposableToScoreAnim; // 延迟显示分数
    /**
     * Pending delayed SDK initialisation from goToInitAi. It is null once that timer has fired or
     * been released.
     */
    private Disposable disposableStartSdk;

    /**
     * Created with the activity on the main thread, so postDelayed work, such as the first tone
     * playback, runs on the main looper.
     */
    private Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.daltenix_activity_content_base_layout;
    }

    @Override
    public void initParam(@NotNull Intent intent) {
        super.initParam(intent);
        handIntent(intent);
    }

    /**
     * Picks the book to read. With read_play_type 1 it uses the bean passed in the intent, merged
     * with any disk cache, and hands it to the helper. Any other play type uses the helper's
     * current book. If play type 1 arrives without a BookDetailBean extra, the activity finishes.
     */
    private void handIntent(Intent intent) {
        RaccoonLog.warnTagged(TAG, "进入读绘本环节");
        from = intent.getStringExtra("from");// 跳转的来源页面
        playType = intent.getIntExtra("read_play_type", 0);
        modelType = DalteNixHelper.getInstance().getModelType();
        isLast = intent.getBooleanExtra("is_last_round", false);// 是否为最后一章
        RaccoonLog.warnTagged(TAG, "进入读绘本环节，from = " + from + ",isLast = " + isLast + ",modelType = " + modelType + ",播放类型（1作品墙重录0闯关模式） = " + playType);
        if (playType == 1) {
            RaccoonLog.warnTagged(TAG, "----来自作品墙重录");
            Serializable serializable = intent.getSerializableExtra("BookDetailBean");
            if (serializable instanceof BookDetailBean) {
                BookDetailBean bookDetailBean = (BookDetailBean) serializable;
                // Cache lookup is keyed by package_id and bookId of the passed bean.
                BookDetailBean bookDetailBeanCache = DalteNixHelper.getInstance().readBookFromDisk(bookDetailBean.package_id, bookDetailBean.bookId);
                if (bookDetailBeanCache != null) {// 本地有数据
                    RaccoonLog.warnTagged(TAG, "------本地存在缓存数据,加工数据（把本地数据添加到传递来的Bean中）");
                    // Cached progress is merged into the passed bean before that bean becomes the
                    // helper's current book.
                    DalteNixHelper.getInstance().mergeProgress(bookDetailBean, bookDetailBeanCache);
                } else {
                    RaccoonLog.warnTagged(TAG, "----本地不存在缓存数据,使用传递参数初始化");
                }
                this.bookDetailBean = bookDetailBean;
                DalteNixHelper.getInstance().setBook(bookDetailBean);
            } else {
                RaccoonLog.warnTagged(TAG, "----本地不存在缓存数据,跳转页面未传参");
                // finish() only requests closing. bookDetailBean stays null here, which initView
                // checks again.
                finish();
            }
        } else {
            bookDetailBean = DalteNixHelper.getInstance().getBookDetail();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        RaccoonLog.warnTagged(TAG, "onNewIntent");

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Re-applies immersive mode whenever focus returns, for example after a dialog or popup
        // closes.
        super.onWindowFocusChanged(hasFocus);
        ImmersiveStatusBarUtils.onFocusChanged(this, hasFocus);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(@NonNull View view) {
        mViewBinding = ContentBaseLayoutBinding.bind(view);
        // The correction-video layout is optional. Its binding is made only if the view is found.
        View videoView = mViewBinding.getRoot().findViewById(R.id.layout_jiuyin_video);
        if (videoView != null) {
            mLayoutJiuyinVideoBinding = JiuyinVideoBinding.bind(videoView);
            mLayoutJiuyinVideoBinding.loadingText.setText(TextHelper.getLocalizedText("common_pb_video_correct_loading"));
        }
        // The presenter is built before the null-book check below, so it also exists on the path
        // that finishes at once.
        mPresenter = new ReadDalteNixPresenter(this, this, bookDetailBean);
        mPresenter.attachView(this);
        RaccoonLog.warnTagged(TAG, "initView");
        if (bookDetailBean == null) {
            finish();
            return;
        }
        if (bookDetailBean != null) {
            RaccoonLog.warnTagged(TAG, "进入读绘本 绘本存储进度 cuRoundType=" + bookDetailBean.cuRoundType + ",currentRoundId=" + bookDetailBean.currentRoundId);
        }
        // Keeps the screen awake for the whole reading session. The flag is never cleared here and
        // lives as long as the window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.dalteNixHelper = DalteNixHelper.getInstance();
        this.pictureResList = dalteNixHelper.getReadPictures();
        this.roundsObj = dalteNixHelper.getReadRound();
        bindView();

        mViewBinding.backIcon.setOnClickListener(this);
        mViewBinding.settingIcon.setOnClickListener(this);
        // Preloads the hand-swipe hint, so showHandSlideAnim later only has to make it visible and
        // play it.
        LottieHelper.loadAnimationWithImages(mViewBinding.handSlideLottie, LottieHelper.HAND_SLIDE_JSON, LottieHelper.HAND_SLIDE_IMAGES);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        ImmersiveStatusBarUtils.setImmersive(this);
        // Routes the volume keys to the media stream, which the tone, recording and effects use.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);// 此语句可以实现按下音量键直接控制媒体音量
        RaccoonLog.warnTagged(TAG, "打分规则3星>=" + DalteNixHelper.getExcellentScoreThreshold() + ",2星>=" + DalteNixHelper.getGreatThreshold());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFront(AppFrontEvent event) {
        RaccoonLog.warnTagged(TAG, "绘本切换前台");
        isAppFront = true;
        DalteNixHelper.getInstance().resumeTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppBack(AppBackEvent event) {
        RaccoonLog.warnTagged(TAG, "绘本退到后台");
        isAppFront = false;
        DalteNixHelper.getInstance().pauseTimer();
        stopJiuYin();
        releaseAllObserver(false);
        stopAllAudio("失去焦点停止", false, false);
    }

    /**
     * Package-private. It is true until the first background event.
     */
    boolean isAppFront = true;
    /**
     * Read once when the activity is constructed; bindView enlarges the score text on tablets.
     */
    private boolean isPad = AppGlobals.isPad;

    /**
     * Builds the word-detail popup. Playing a word there first stops tone and recording playback,
     * their UI and the pending timers, so only the word audio is heard. Closing the popup restores
     * the flip rules and stops word audio only if it is still playing.
     */
    private void bindPopWin() {
        RaccoonLog.warnTagged(TAG, "绑定设置WordDetailPopWindow");
        mWordDetailPopWindow = new WordDetailPopup(this);
        mWordDetailPopWindow.setListener(new WordDetailPopup.WordPopupListener() {
            @Override
            public void onPlayAudio(String word) {
                RaccoonLog.warnTagged(TAG, "playAudio 播放弹框单词音频");
                if (TextUtils.isEmpty(word)) {
                    return;
                }
                // Passing true also cancels the hand-hint timer and hides a running hint.
                releaseAllObserver(true);
                isToneVoicePlaying = false;
                isRecordVoicePlaying = false;
                mPresenter.stopVoice();
                stopSubtitleUi();
                stopVoicePlayUi("voice_tone");
                stopVoicePlayUi("voice_record");
                mPresenter.playWordAudio(word);
            }

            @Override
            public void dismiss() {
                RaccoonLog.warnTagged(TAG, "mWordDetailPopWindow 消失");
                // showWordDetailPopupWindow disabled both flip directions. This recomputes them
                // from the page's read state and the AI flags.
                checkSetFlipEnable();
                if (isWordVoicePlaying) {
                    mPresenter.stopVoice();
                }
                isWordVoicePlaying = false;
            }

            @Override
            public void onClose() {

            }
        });
    }


    /**
     * Sets the starting page, adapter, listeners, settings view, popup and AI, then plays the
     * first tone. The start is page 0, except in normal play of an adventure or second-type book,
     * where the cached curReadPartIndex is used if it is in range. Example: with 5 pages, a cached
     * 3 starts on page 3, while a cached 7 or -1 starts on page 0.
     */
    private void bindView() {
        if (isPad) {
            mViewBinding.scoreText.setTextSize(48);
        }
        if (bookDetailBean == null) {
            RaccoonLog.infoTagged(TAG, "初始化传参bookDetailBean为空");
            finish();
            return;
        }
        // For an empty book this returns before the adapter and listeners exist, so nothing
        // further is set up.
        if (pictureResList == null || pictureResList.size() < 1) {
            RaccoonLog.infoTagged(TAG, "初始化传参pictureResList为空");
            return;
        }
        isFinishBook = false;
        curPageIndex = 0;
        if (playType != 1) {// 正常流程
            if (bookDetailBean.isAdventureOrSec()) {
                RaccoonLog.infoTagged(TAG, "从缓存中获取 curPageIndex = " + bookDetailBean.curReadPartIndex);
                if (bookDetailBean.curReadPartIndex >= 0 && bookDetailBean.curReadPartIndex < pictureResList.size()) {
                    curPageIndex = bookDetailBean.curReadPartIndex;
                }
            }
        }
        RaccoonLog.infoTagged(TAG, "从此页开始阅读 curPageIndex = " + curPageIndex);

        // Registers this activity for the correction-video player callbacks (prepared, error,
        // completion).
        JiuYinVideoLottieHelper.getInstance().setStateListener(this);

        curPictureResObj = pictureResList.get(curPageIndex);
        // The presenter learns the page before the adapter exists, so its audio calls target the
        // right page.
        mPresenter.updateCurrentPage(curPageIndex, curPictureResObj);

        // Sets the flip directions for the starting page before the layout gets its adapter.
        checkSetFlipEnable();
        if (pictureResList == null || pictureResList.size() < 1) {
            RaccoonLog.infoTagged(TAG, "初始化传参pictureResList为空");
            return;
        }
        bookContentAdapter = new BookContentAdapter(this, pictureResList, BookContentAdapter.MODE_PRACTICE);
        bookContentAdapter.setListener(new BookContentAdapter.AdapterListener() {
            @Override
            public void onToneClicked() {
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
                stopSubtitleUi();
                stopJiuYin();
                stopVoiceUi();
                releaseAllObserver(true);
                startVoicePlay("voice_tone", true);
                if (roundsObj != null) {
                    ObraRia.trackHornClick(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
                }

            }

            @Override
            public void onRecordClicked() {
                RaccoonLog.warnTagged(TAG, "handRecordClick");
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (checkAiIsWorking()) {
                    RaccoonLog.warnTagged(TAG, "handRecordClick_isAiWorking");
                    return;
                }
                releaseAllObserver(true);
                stopJiuYin();
                boolean isReadAll = checkOnePageDataFinish();
                if (isReadAll) {
                    RaccoonLog.warnTagged(TAG, "本地文件存在");
                    stopVoiceUi();
                    startVoicePlay("voice_record", false);
                } else {
                    RaccoonLog.warnTagged(TAG, "本地文件不存在");
                }
                if (roundsObj != null) {
                    ObraRia.trackBookReadTranscribeClick(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
                }
            }

            @Override
            public void onFollowReadClicked() {
                RaccoonLog.warnTagged(TAG, "点击麦克风 isAiWorking=" + isAiWorking + ",isAiStopWorking=" + isAiStopWorking);
                if (isFlipping) {
                    RaccoonLog.warnTagged(TAG, "正在翻页不可点击,不可点击");
                    return;
                }
                if (isEvaluateAnimStaring) {
                    RaccoonLog.warnTagged(TAG, "点击麦克风,动画播放中,不可点击");
                    return;
                }
                if (isAiStopWorking) {
                    RaccoonLog.warnTagged(TAG, "点击麦克风,麦克正在关闭中,不可点击");
                    return;
                }

                // An empty message means a rejected tap shows no toast.
                boolean isOkToShow = canHandClick(true, "");
                if (!isOkToShow) {
                    return;
                }

                stopJiuYin();
                releaseAllObserver(true);
                mPresenter.stopVoice();
                stopSubtitleUi();
                stopVoiceUi();
                if (isAiWorking) {// ai收音中，手动关闭AI
                    RaccoonLog.warnTagged(TAG, "点击麦克风,手动停止麦克");
                    isAiStopWorking = true;
                    // Type 4 keeps isNeedHandAiResult true, so the result still arrives and is
                    // scored. isAiStopWorking blocks further taps until the result animation
                    // starts.
                    stopAi(4, false, false, true);

                } else {
                    RaccoonLog.warnTagged(TAG, "点击麦克风,开始启动麦克");
                    goToStartAi();

                }
                if (roundsObj != null) {
                    ObraRia.trackBookReadMicClick(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
                }
            }

            @Override
            public void onTagClicked(View view, int subtitleStatus, String word) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (checkAiIsWorking()) {
                    RaccoonLog.warnTagged(TAG, "Ai收音中,不可点击");
                    return;
                }
                if (view == null) return;

                stopJiuYin();
                // False keeps the hand-hint timer and any running hint.
                releaseAllObserver(false);
                wordQueryPageIndex = curPageIndex;
                if (!isToneVoicePlaying) {// 原声没播放
                    boolean isJiuYinEnable = ReadModeConfig.getInstance().isAutoCorrect();
                    RaccoonLog.warnTagged(TAG, "单词是否高亮(1高亮0正常) = " + subtitleStatus + " ,纠音是否开启 = " + isJiuYinEnable + " ,word = " + word);
                    if (subtitleStatus == 1) {// 高亮
                        RaccoonLog.warnTagged(TAG, "getJiuYinVideo 错误字符，显示纠音视频");
                        if (isJiuYinEnable) {
                            getViewModel().fetchCorrectionVideo(word);
                        } else {
                            RaccoonLog.warnTagged(TAG, "纠音未开启，显示翻译");
                            getViewModel().onWordSelected(word);
                        }
                    } else {
                        RaccoonLog.warnTagged(TAG, "正确字符，显示翻译");
                        getViewModel().onWordSelected(word);
                    }

                } else {// 原声播放，显示翻译
                    RaccoonLog.warnTagged(TAG, "显示翻译");
                    getViewModel().onWordSelected(word);
                }

                if (roundsObj != null) {
                    ObraRia.trackWordQueryClick(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
                }


            }
        });

        mViewBinding.flipPageLayout.setOnPageNotifyHelper(new FlipPageLayout.PageNotifyHelper() {

            @Override
            public void onPageChanged(int lastPage, int curPage) {
                RaccoonLog.warnTagged(TAG, "onPageCompleteFlip 切页完成 lastPage = " + lastPage + ",curPage = " + curPage);
                isFlipping = false;
                mFirstRedWord = "";
                if (mWordDetailPopWindow != null && mWordDetailPopWindow.isShowing()) {
                    mWordDetailPopWindow.dismiss();
                }
                if (mViewBinding.settingView != null && mViewBinding.settingView.getVisibility() == View.VISIBLE) {
                    mViewBinding.settingView.setVisibility(View.GONE);
                }
                if (lastPage != curPage) {
                    curPageIndex = curPage;
                    checkSetFlipEnable();

                    // The adapter's item for the new index becomes the current page and is passed
                    // to the presenter, so later playback and scoring refer to it.
                    curPictureResObj = bookContentAdapter.getItemAt(curPage);

                    mPresenter.updateCurrentPage(curPageIndex, curPictureResObj);

                    bookContentAdapter.updateRecord(mViewBinding.flipPageLayout.getCurPage(), checkOnePageDataFinish(), false);
                }

                checkSetFlipEnable();
                stopJiuYin();
                releaseAllObserver(true);
                // Stopping as type 3 discards any evaluation still pending for the old page. The
                // AI callbacks also drop results whose index is not curPageIndex.
                stopAllAudio("切页完成", false, true);
                RaccoonLog.warnTagged(TAG, "onPageCompleteFlip 切页完成 startVoicePlay");
                if (curPage == (mViewBinding.flipPageLayout.getPageCount() - 1)) {
                    isFinishBook = true;
                }
                // Example: with 6 pages, being on index 5 with lastPage equal to curPage and a
                // page that has a recording and a star opens the settlement page. Otherwise the
                // tone plays again and the score badge is reset.
                if (curPageIndex == pictureResList.size() - 1 && lastPage == curPage &&
                        checkOnePageDataFinish()) {// 末页已读完时进入结算页
                    goToOtherPage();
                } else {
                    startVoicePlay("voice_tone", true);

                    FlipPageLayout.PageItem target = mViewBinding.flipPageLayout.getCurPage();
                    // The score badge appears only in SCORE evaluate mode on a page that is fully
                    // read.
                    boolean isShowScore = "SCORE".equals(ReadModeConfig.getInstance().getEvaluateMode());
                    bookContentAdapter.updateRecordScore(target, isShowScore && checkOnePageDataFinish(), curPictureResObj.score);// 重置页面分数状态
                }

            }

            @Override
            public void onFlipStart() {
                RaccoonLog.warnTagged(TAG, "onPageScrollWithMove");
                isFlipping = true;

                SoundPlayer.playSound(ReadDalteNixActivity.this, R.raw.flip_page, 0);

                stopJiuYin();
                releaseAllObserver(true);
                stopAllAudio("界面滑动中停止", false, true);

            }

            @Override
            public void onCheckCompleted() {

            }
        });

        mViewBinding.flipPageLayout.setAdapter(bookContentAdapter, curPageIndex, true);

        // 设置页，初始化
        intiSettingView();

        // 单词详情弹框，初始化
        bindPopWin();

        // When the SDK is not ready it is freed and re-initialised after 1.5 s, and the first tone
        // waits 1.5 s too. The tone does not wait for prepare to succeed; it is only delayed by
        // the same amount.
        boolean isAiInit = DalteNixAiHelper.getInstance().isPrepared();//AI是否已经准备好
        RaccoonLog.warnTagged(TAG, "--initAI,AI是否已经准备好：" + isAiInit);
        if (!isAiInit) {
            goToInitAi();
        }
        mHandler.postDelayed(() -> {
                    startVoicePlay("voice_tone", true);
                }, isAiInit ? 0L : 1500L
        );
        if (roundsObj != null) {
            ObraRia.trackBookReadPageEnter(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
        }
    }

    /**
     * 释放AI SDK后延迟重新初始化
     */
    private void goToInitAi() {
        // Frees the SDK at once, replaces any pending init timer, and prepares again 1500 ms later
        // on the main thread. RxLife disposes the timer if the activity is destroyed first.
        DalteNixAiHelper.getInstance().free();
        safeDispose(disposableStartSdk);
        disposableStartSdk = Observable.timer(1500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.untilDestroy(this))
                .subscribe(new ThrowingConsumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        RaccoonLog.warnTagged(TAG, "--initAI,reallyToInitAi");
                        // Clearing the field marks that no init is pending.
                        disposableStartSdk = null;
                        initAI();
                    }
                });
    }

    private void initAI() {
        // The prepare callback only logs. A microphone start before success reaches goToStartAi's
        // not-prepared branch, which shows a toast and restarts the init.
        DalteNixAiHelper.getInstance().prepare(isSuccess ->
                RaccoonLog.warnTagged(TAG, "--initAI,初始化Ai完成 isSuccess = " + isSuccess));
    }

    /**
     * 点击间隔限制，间隔超过1秒才允许点击
     */
    private boolean canHandClick(boolean isToastLimit, String limitMsg) {
        // Gate shared with reallyStartAi through lastClickTime, which starts at 0, so the first
        // tap always passes. A pass stamps the time and cancels any toast. A fail within 1000 ms
        // shows limitMsg only when isToastLimit is set and the message is not empty.
        boolean idOkToShow = true;
        long curTime = System.currentTimeMillis();
        if ((curTime - lastClickTime) > 1000) {
            RaccoonLog.warnTagged(TAG, "点击麦克风 通过 时间间隔 = " + (curTime - lastClickTime));
            lastClickTime = curTime;
            ToastUtils.cancelToast();
            idOkToShow = true;
        } else {
            RaccoonLog.warnTagged(TAG, "点击麦克风 未通过 时间间隔 = " + (curTime - lastClickTime));
            if (isToastLimit && !TextUtils.isEmpty(limitMsg)) {
                ToastUtils.replaceAndShow(limitMsg);
            }
            idOkToShow = false;
        }
        return idOkToShow;
    }

    private long lastClickTime;

    /**
     * 是否允许向前/向后翻页
     */
    private void checkSetFlipEnable() {
        // While the AI, a stop or the result animation is active, both directions are off.
        // Otherwise back is allowed except on page 0, and forward only when the page has a
        // recording and a star. Example: page 2 not yet read gives back on and forward off.
        int curPage = curPageIndex;
        boolean isOnePageDataFinish = checkOnePageDataFinish();
        // This local shadows the field and also counts the stopping and animation flags.
        boolean isAiWorking = checkAiIsWorking();
        RaccoonLog.warnTagged(TAG, "checkSetFlipEnable" + " ,curPageIndex=" + curPageIndex + ",isOnePageDataFinish=" + isOnePageDataFinish + ",isAiWorking =" + isAiWorking + ",isCanFlipNext =" + isCanFlipNext());

        if (mViewBinding.flipPageLayout == null) {
            return;
        }
        if (isAiWorking) {
            mViewBinding.flipPageLayout.setEnableFlipPre(false);
            mViewBinding.flipPageLayout.setEnableFlipNext(false);
            return;
        }
        mViewBinding.flipPageLayout.setEnableFlipPre(curPage != 0);
        if (isOnePageDataFinish) {
            mViewBinding.flipPageLayout.setEnableFlipNext(true);
        } else {
            mViewBinding.flipPageLayout.setEnableFlipNext(false);
        }
    }

    /**
     * 当前页已读完且AI未工作时才可向后翻页
     */
    private boolean isCanFlipNext() {
        // Same rule as the forward branch of checkSetFlipEnable. Here its value is only logged.
        boolean isOnePageDataFinish = checkOnePageDataFinish();
        boolean isAiWorking = checkAiIsWorking();
        RaccoonLog.warnTagged(TAG, "isOnePageDataFinish =" + isOnePageDataFinish + ",isAiWorking=" + isAiWorking);

        return isOnePageDataFinish && !isAiWorking;
    }

    /**
     * Busy when the result animation plays, the microphone is on, or a manual stop is in progress.
     * Taps, playback UI updates and automatic microphone starts check it.
     */
    private boolean checkAiIsWorking() {
        boolean isEvaluatingRetain = isEvaluateAnimStaring || isAiWorking || isAiStopWorking;
        if (isEvaluatingRetain) {
            RaccoonLog.warnTagged(TAG, "Ai收音中,不可点击");
            return true;
        }
        return false;
    }

    /**
     * Always cancels the timeout, score-text, microphone-start, SDK-init and encouragement-voice
     * timers. Only with hiddenHand does it also cancel the hand-hint timer and stop the hint.
     * Audio and the AI are left alone.
     */
    private void releaseAllObserver(boolean hiddenHand) {// 释放所有观察者
        releaseAiTimeOutObserver();
        releaseToScoreAnimObserver();
        releaseStartAiObserver();
        releaseAiSdkObserver();
        releaseStarAudioObserver();
        if (hiddenHand) {
            releaseHandAnimObserver();
            stopHandSlideAnim();
        }
    }

    /**
     * Each release disposes the timer and nulls the field, so null tests such as
     * getJiuYinVideoSuccess's check of disposableStartAi stay accurate.
     */
    private void releaseAiSdkObserver() {
        safeDispose(disposableStartSdk);
        disposableStartSdk = null;
    }

    private void releaseAiTimeOutObserver() {
        safeDispose(disposableAiTimeOut);
        disposableAiTimeOut = null;
    }

    private void releaseStartAiObserver() {
        safeDispose(disposableStartAi);
        disposableStartAi = null;
    }

    private void releaseStarAudioObserver() {
        safeDispose(disposableToPageReadAudio);
        disposableToPageReadAudio = null;
    }

    private void releaseHandAnimObserver() {
        safeDispose(disposableToHandAnim);
        disposableToHandAnim = null;
    }

    private void releaseToScoreAnimObserver() {
        safeDispose(disposableToScoreAnim);
        disposableToScoreAnim = null;
    }

    @Override
    public void handTransWordOver(int index, BookWordTransObj bookWordTransObj) {
        handleTransWordSuccess(index, bookWordTransObj);
    }

    /**
     * A translation is shown only if the user is still on the page where the word was tapped,
     * nothing is flipping, the AI is idle, the settings view is hidden and no popup is open.
     * Otherwise it is dropped silently.
     */
    private void handleTransWordSuccess(int index, BookWordTransObj bookWordTransObj) {
        RaccoonLog.warnTagged(TAG, "handleTransWordSuccess 获取翻译成功");
        RaccoonLog.warnTagged(TAG, "curIndex = " + index + ",curPageIndex= " + curPageIndex + ",isFlipping = " + isFlipping);
        if (index != curPageIndex || isFlipping || checkAiIsWorking() || mViewBinding.settingView.getVisibility() == View.VISIBLE || mWordDetailPopWindow.isShowing()) {
            RaccoonLog.warnTagged(TAG, "抛弃翻译结果");
            return;
        }
        releaseAllObserver(true);
        showWordDetailPopupWindow(bookWordTransObj);

    }

    /**
     * Builds the popup text: "美" plus the US phonetic, then " 英" plus the UK phonetic, trimmed and
     * ended with a newline, then the explains joined by newlines. Example: us "kæt", uk "kat",
     * explains ["n. 猫", "n. cat"] gives "美kæt 英kat\nn. 猫\nn. cat". Without a basic block nothing
     * is shown.
     */
    private void showWordDetailPopupWindow(BookWordTransObj bookWordTransObj) {
        if (isFinishing()) {
            return;
        }
        if (mWordDetailPopWindow == null || mWordDetailPopWindow.isShowing()) {
            return;
        }
        RaccoonLog.warnTagged(TAG, "显示单词详情");
        isWordVoicePlaying = false;
        BookWordTransObj.BasicObj basicObj = bookWordTransObj.basic;
        if (basicObj != null) {
            WordDetailBean wordDetailBean = new WordDetailBean();
            wordDetailBean.word_en = bookWordTransObj.query;

            String wordDetail = "";
            if (basicObj.us_phonetic != null && !TextUtils.isEmpty(basicObj.us_phonetic)) {
                wordDetail = wordDetail + "美" + basicObj.us_phonetic;
            }
            if (basicObj.uk_phonetic != null && !TextUtils.isEmpty(basicObj.uk_phonetic)) {
                wordDetail = wordDetail + " 英" + basicObj.uk_phonetic;
            }
            if (!TextUtils.isEmpty(wordDetail)) {
                wordDetail = wordDetail.trim() + "\n";
            }
            for (int i = 0; i < basicObj.explains.length; i++) {
                if (i == 0) {
                    wordDetail = wordDetail + basicObj.explains[i];
                } else {
                    wordDetail = wordDetail + "\n" + basicObj.explains[i];
                }
            }
            wordDetailBean.word_en_detail = wordDetail;
            wordDetailBean.audio = basicObj.us_speech;

            // Both flip directions stay off while the popup is open. Its dismiss listener
            // recomputes them.
            setCanNotFlipEnable();
            mWordDetailPopWindow.updateWord(wordDetailBean);
            mWordDetailPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

    }

    // 禁用切页
    private void setCanNotFlipEnable() {
        mViewBinding.flipPageLayout.setEnableFlipPre(false);
        mViewBinding.flipPageLayout.setEnableFlipNext(false);
    }

    /**
     * Resets both playing flags and stops presenter audio and sound effects, so only one source
     * plays. It then sets the matching flag and starts that source. Any other type string leaves
     * everything stopped.
     */
    private void startVoicePlay(String tempPlayType, boolean isCanHandFlip) {
        isToneVoicePlaying = false;
        isRecordVoicePlaying = false;
        mPresenter.stopVoice();
        SoundPlayer.stopSound();
        if ("voice_tone".equals(tempPlayType)) {
            RaccoonLog.warnTagged(TAG, "goToPlayTone");
            isToneVoicePlaying = true;
            // The tone control stays in the not-playing state until handTonePlayStart reports that
            // playback began.
            bookContentAdapter.updateTranslation(mViewBinding.flipPageLayout.getCurPage(), false);
            mPresenter.playAudio("voice_tone", isCanHandFlip);

        } else if ("voice_record".equals(tempPlayType)) {
            RaccoonLog.warnTagged(TAG, "goToPlayRecord");
            isRecordVoicePlaying = true;
            // The record control is redrawn from the page's read state before the recording
            // starts.
            bookContentAdapter.updateRecord(mViewBinding.flipPageLayout.getCurPage(), checkOnePageDataFinish(), false);
            mPresenter.playAudio("voice_record", false);
        }
    }

    /**
     * Without a prepared SDK it shows a toast, restarts the init and returns without touching any
     * flag. With no current page item it does nothing. Otherwise it marks the microphone on,
     * expects a result, resets the stop type to 0, locks flipping and stops sound effects before
     * starting.
     */
    public void goToStartAi() {
        RaccoonLog.warnTagged(TAG, "goToStartAi");
        boolean isAiInit = DalteNixAiHelper.getInstance().isPrepared();//AI是否已经准备好
        if (!isAiInit) {
            ToastUtils.show(TextHelper.getLocalizedText("common_pb_speech_sdk_init_fail"));
            goToInitAi();
            return;
        }

        FlipPageLayout.PageItem target = mViewBinding.flipPageLayout.getCurPage();
        if (target != null) {
            bookContentAdapter.onSubtitleChanged(target, "AI working...");
            isAiWorking = true;
            isNeedHandAiResult = true;
            curStopType = 0;
            checkSetFlipEnable();
            SoundPlayer.stopSound();

            reallyStartAi();

        }
    }

    private void reallyStartAi() {
        // Stamping lastClickTime here makes canHandClick's one-second window count from the
        // microphone start, whether the start was tapped or automatic.
        lastClickTime = System.currentTimeMillis();
        RaccoonLog.warnTagged(TAG, "reallyStartAi lastClickTime = " + lastClickTime);
        mPresenter.startAi();
        FlipPageLayout.PageItem target = mViewBinding.flipPageLayout.getCurPage();
        bookContentAdapter.updateAiMicro(target, true);
    }

    /**
     * Leaves for the settlement screen. It stops the video, timers, animations, audio and sound
     * effects, and for model types 0 and 1 it saves progress: round progress when replaying from
     * the works wall, otherwise the current page index. It finishes only when navigation arrives.
     */
    private void goToOtherPage() {
        destroyUtil();
        stopJiuYin();
        releaseAllObserver(true);
        stopAllAnim("最后一页翻页完成，进入其他页面");
        stopAllAudio("最后一页翻页完成，进入其他页面", true, true);
        if (modelType == 0 || 1 == modelType) {
            if (playType == 1) {
                DalteNixHelper.getInstance().saveRoundProgress("READ");
            } else {
                DalteNixHelper.getInstance().saveCurrentPartIndex("READ", curPageIndex);
            }
        }
        ARouter.getInstance().build("/daltenix/SettlementPageActivity")
                .withString("from", "READ")
                .withBoolean("is_last_round", isLast)
                .withInt("read_play_type", playType)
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
     * Adds the read time, then routes by model type. Type 0 posts BookGuidCloseEvent, opens the
     * list and releases the helper on arrival. Type 1 opens guide study at the READ round's
     * position. Any other type releases the helper and finishes at once. For types 0 and 1, a lost
     * or interrupted route leaves this activity open.
     */
    private void gotoFinish() {
        DalteNixHelper.getInstance().accumulateReadTime();
        if (modelType == 0) {
            EventBus.getDefault().post(new BookGuidCloseEvent());
            ARouter.getInstance().build("/daltenix/DalteNixListActivity")
                    .withTransition(0, 0)
                    .navigation(ReadDalteNixActivity.this, new NavigationCallback() {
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
                            DalteNixHelper.getInstance().release();// 释放
                            finish();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onInterrupt");
                        }
                    });

        } else if (1 == modelType) {
            int pos = DalteNixHelper.getInstance().indexOfRoundSafe("READ");
            ARouter.getInstance().build("/daltenix/GuidStudyActivity")
                    .withString("from", "READ")
                    .withBoolean("picture_is_show_star", false)
                    .withInt("picture_want_to_pos", pos)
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
            DalteNixHelper.getInstance().release();// 释放
            finish();
        }
    }

    /**
     * Applies one evaluation result. It converts the score to stars, marks red words, stores the
     * recording path, score and star in the helper, and re-reads the page so the read checks see
     * the new star. Then it redraws the buttons and badge, plays the result animations, marks the
     * book read and recomputes flipping. Failure and timeout paths pass score 1.
     */
    private void completeAi(int index, int averageInt, String[] errorWords, String[] errorString, String tempAiInfo) {
        int starInt = getStarByScore(averageInt);
        RaccoonLog.infoTagged(TAG, "completeAi(AI作业服务完成) index = " + index + " , 得分score = " + averageInt + " , 得星star= " + starInt + "\n评测结果:" + tempAiInfoStringBuilder + "，aiInfo=" + tempAiInfo);
        FlipPageLayout.PageItem target = mViewBinding.flipPageLayout.getCurPage();
        bookContentAdapter.onSubtitleChanged(target, "AI作业服务完成...");
        bookContentAdapter.updateAiMicro(target, false);
        // Each caller here passes null for errorWords and the red words, or null, as the second
        // array.
        bookContentAdapter.updateSubtitle(target, errorWords, errorString);
        dalteNixHelper.setPcmFilePath(0, curPageIndex, mRecordFilePath, 0F); // 保存录音文件路径
        dalteNixHelper.setPictureScore(index, averageInt, starInt);
        // Re-reading the page object is what makes checkOnePageDataFinish return true for a newly
        // scored page.
        curPictureResObj = dalteNixHelper.getPictureRes(index);
        boolean isReadAll = checkOnePageDataFinish();
        RaccoonLog.warnTagged(TAG, "当前页面数据，是否有音频:" + isLocalHaveRecord() + ",是否有得分:" + isLocalHaveStar());
        bookContentAdapter.updateRecord(target, isReadAll, false);
        boolean isShowScore = "SCORE".equals(ReadModeConfig.getInstance().getEvaluateMode());
        bookContentAdapter.updateRecordScore(target, isShowScore && isReadAll, averageInt);
        showResultStarAnim(starInt, averageInt);
        DalteNixStateHelper.markRead(dalteNixHelper.getBookId());
        checkSetFlipEnable();
        ObraRia.trackBookReadAnswerClick(curPictureResObj.bookId, DalteNixHelper.getInstance().getLevelId(), curPictureResObj.packageId, curPictureResObj.roundId);
    }

    /**
     * 根据得分获取相应的等级
     */
    private int getStarByScore(int averageInt) {
        // Scores at or above the excellent threshold give 3 stars, at or above the great threshold
        // 2, and anything else 1. Example with thresholds 85 and 60: 85 gives 3, 70 gives 2, 59
        // gives 1. The failure score of 1 gives one star unless the great threshold is 1 or lower.
        int starInt = 1;
        if (averageInt >= DalteNixHelper.getExcellentScoreThreshold()) {
            starInt = 3;
        } else if (averageInt >= DalteNixHelper.getGreatThreshold()) {
            starInt = 2;
        } else {
            starInt = 1;
        }
        return starInt;
    }


    /**
     * 播放评测结果动画
     *
     * @param starNum
     * @param averageInt
     */
    public void showResultStarAnim(int starNum, int averageInt) {
        // Picks the assets at index starNum minus one. STAR mode plays a background and a star
        // animation, and the star animation starts the star sound and later the encouragement
        // voice. Every other mode plays the encouragement voice now plus a score background that
        // shows the number. 3 stars add confetti and fireworks; 2 stars add confetti.
        String scoreBgJson = null;
        String scoreBgImage = null;
        String starBgJson = null;
        String starBgImage = null;
        String starJson = null;
        String starImage = null;
        if (starNum == 1) {
            scoreBgJson = scoreBgArr[0];
            scoreBgImage = scoreBgArrFolder[0];
            starBgJson = starBgArr[0];
            starBgImage = starBgArrFolder[0];
            // Debug builds swap in the starArrAR animations and their shared folder.
            starJson = AppGlobals.isDebug() ? starArrAR[0] : starArr[0];
            starImage = AppGlobals.isDebug() ? starArrFolderAR[0] : starArrFolder[0];

        } else if (starNum == 2) {
            scoreBgJson = scoreBgArr[1];
            scoreBgImage = scoreBgArrFolder[1];
            starBgJson = starBgArr[1];
            starBgImage = starBgArrFolder[1];
            starJson = AppGlobals.isDebug() ? starArrAR[1] : starArr[1];
            starImage = AppGlobals.isDebug() ? starArrFolderAR[1] : starArrFolder[1];
        } else if (starNum == 3) {
            scoreBgJson = scoreBgArr[2];
            scoreBgImage = scoreBgArrFolder[2];
            starBgJson = starBgArr[2];
            starBgImage = starBgArrFolder[2];
            starJson = AppGlobals.isDebug() ? starArrAR[2] : starArr[2];
            starImage = AppGlobals.isDebug() ? starArrFolderAR[2] : starArrFolder[2];
        }
        boolean isStarMode = "STAR".equals(ReadModeConfig.getInstance().getEvaluateMode());
        if (isStarMode) {// 星星模式
            showStarOrScoreBgAnim(mViewBinding.bgLottie, starNum, starBgJson, starBgImage, false, averageInt);
            showStarAnim(mViewBinding.starLottie, starNum, starJson, starImage);
        } else {
            playEncourageVoice(starNum);
            showStarOrScoreBgAnim(mViewBinding.bgLottie, starNum, scoreBgJson, scoreBgImage, true, averageInt);
        }
        if (starNum == 3) {
            showSaHuaAnim(mViewBinding.sahauLottie, starNum, LottieHelper.SAHUA1_JSON, LottieHelper.SAHUA1_IMAGES);
            mFireWorksAnim(mViewBinding.fireworksLottie, starNum, LottieHelper.FIREWORKS_JSON, LottieHelper.FIREWORKS_IMAGES);
        } else if (starNum == 2) {
            showSaHuaAnim(mViewBinding.sahauLottie, starNum, LottieHelper.SAHUA1_JSON, LottieHelper.SAHUA1_IMAGES);
        }
    }

    /**
     * 播放鼓励语音
     *
     * @param starNum
     */
    private void playEncourageVoice(int starNum) {
        // Maps 1, 2 and 3 stars to try-again, great and excellent voices. Any other value plays
        // nothing.
        if (starNum == 1) {
            SoundPlayer.playSound(this, R.raw.read_try_again, 0);
        } else if (starNum == 2) {
            SoundPlayer.playSound(this, R.raw.read_great, 0);
        } else if (starNum == 3) {
            SoundPlayer.playSound(this, R.raw.read_excellent, 0);
        }
    }

    /**
     * 播放星星音频，随后延迟播放鼓励语音
     *
     * @param starNum
     */
    private void playStarVoice(int starNum) {
        // Plays the star sound now and the matching encouragement voice 1000 ms later. The delayed
        // voice sits in disposableToPageReadAudio, so releaseAllObserver can silence it.
        if (starNum == 1) {
            SoundPlayer.playSound(this, R.raw.read_star1, 0);
        } else if (starNum == 2) {
            SoundPlayer.playSound(this, R.raw.read_star2, 0);
        } else if (starNum == 3) {
            SoundPlayer.playSound(this, R.raw.read_star3, 0);
        }
        safeDispose(disposableToPageReadAudio);
        disposableToPageReadAudio = Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.untilDestroy(this))
                .subscribe(new ThrowingConsumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        disposableToPageReadAudio = null;
                        if (starNum == 1) {
                            SoundPlayer.playSound(ReadDalteNixActivity.this, R.raw.read_try_again, 0);
                        } else if (starNum == 2) {
                            SoundPlayer.playSound(ReadDalteNixActivity.this, R.raw.read_great, 0);
                        } else if (starNum == 3) {
                            SoundPlayer.playSound(ReadDalteNixActivity.this, R.raw.read_excellent, 0);
                        }
                    }
                });
    }


    /**
     * Cancels a running play, loads the assets, plays once at animSpeed, and hides the view on end
     * or cancel. The listener set is replaced, so callbacks from an earlier result cannot fire. An
     * empty path loads nothing.
     */
    private void showStarAnim(LottieAnimationView lottieAnimationView, int starNum, String jsonAssetsPath, String imagesAssetsFolder) {
        RaccoonLog.warnTagged(TAG, "播放星星动画 starNum=" + starNum);
        if (lottieAnimationView.isAnimating()) {
            RaccoonLog.warnTagged(TAG, "星星动画取消");
            lottieAnimationView.cancelAnimation();
        }
        if (!TextUtils.isEmpty(jsonAssetsPath) && !TextUtils.isEmpty(imagesAssetsFolder)) {

            LottieHelper.loadAnimationWithImages(lottieAnimationView, jsonAssetsPath, imagesAssetsFolder);

            lottieAnimationView.setRepeatCount(0);
            //设置播放速度
            lottieAnimationView.setSpeed(animSpeed);
            lottieAnimationView.setVisibility(View.VISIBLE);
            //清除动画监听器
            lottieAnimationView.removeAllAnimatorListeners();
            //添加动画监听器
            lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    RaccoonLog.warnTagged(TAG, "星星动画播放开始");
                    // The star sound is tied to the animation's real start rather than to this
                    // call.
                    playStarVoice(starNum);

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    RaccoonLog.warnTagged(TAG, "星星动画播放完成");
                    if (lottieAnimationView != null) {
                        lottieAnimationView.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    RaccoonLog.warnTagged(TAG, "星星动画取消时执行逻辑");
                    if (lottieAnimationView != null) {
                        lottieAnimationView.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    RaccoonLog.warnTagged(TAG, "星星动画重复播放时执行逻辑");

                }
            });
            lottieAnimationView.playAnimation();
        }

    }


    /**
     * 播放星星或得分的背景动画
     *
     * @param lottieAnimationView json视图动画组件
     * @param starNum             播放的动画等级1.2.3
     * @param jsonAssetsPath      json的assets中路径
     * @param imagesAssetsFolder  images文件夹在assets中路径
     * @param isShowScore         是否显示分数
     * @param score               分数
     */
    private void showStarOrScoreBgAnim(LottieAnimationView lottieAnimationView, final int starNum, String jsonAssetsPath, String imagesAssetsFolder, boolean isShowScore, int score) {
        // Sets isEvaluateAnimStaring and clears isAiStopWorking before anything loads, so taps and
        // flips stay blocked until the animation ends or is cancelled. The score text appears
        // after 800 ms. On end it hides everything, recomputes flipping, then shows either the
        // one-time correction guide or the delayed hand hint.
        RaccoonLog.warnTagged(TAG, "播放背景动画 starNum=" + starNum);
        if (lottieAnimationView.isAnimating()) {
            RaccoonLog.warnTagged(TAG, "背景动画取消");
            lottieAnimationView.cancelAnimation();
        }

        isEvaluateAnimStaring = true;
        isAiStopWorking = false;
        if (!TextUtils.isEmpty(jsonAssetsPath) && !TextUtils.isEmpty(imagesAssetsFolder)) {
            if (isShowScore) {
                // 延迟显示分数
                safeDispose(disposableToScoreAnim);
                // Delayed so the number appears after the background starts. The timer is
                // cancelled by releaseAllObserver.
                disposableToScoreAnim = Observable.timer(800L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(RxLife.untilDestroy(this))
                        .subscribe(new ThrowingConsumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                disposableToScoreAnim = null;
                                mViewBinding.scoreText.setText("" + score);
                                mViewBinding.scoreText.setVisibility(View.VISIBLE);
                            }
                        });
            }


            LottieHelper.loadAnimationWithImages(lottieAnimationView, jsonAssetsPath, imagesAssetsFolder);

            lottieAnimationView.setRepeatCount(0);
            //设置播放速度
            lottieAnimationView.setSpeed(animSpeed);
            lottieAnimationView.setVisibility(View.VISIBLE);
            // starAnimBg is shown as an overlay for the duration, stopping swipes in any
            // direction.
            mViewBinding.starAnimBg.setVisibility(View.VISIBLE);// 阻断上下左右翻页
            //清除动画监听器
            lottieAnimationView.removeAllAnimatorListeners();
            //添加动画监听器
            lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    RaccoonLog.warnTagged(TAG, "背景动画播放开始");

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    RaccoonLog.warnTagged(TAG, "背景动画播放完成");

                    if (lottieAnimationView != null) {
                        if (isShowScore) {
                            mViewBinding.scoreText.setVisibility(View.INVISIBLE);
                        }
                        lottieAnimationView.setVisibility(View.INVISIBLE);

                        mViewBinding.starAnimBg.setVisibility(View.INVISIBLE);// 停止阻断上下左右翻页
                        isEvaluateAnimStaring = false;
                        checkSetFlipEnable();

                        // 处理纠音小手动效逻辑
                        boolean isJiuYinEnable = ReadModeConfig.getInstance().isAutoCorrect();
                        // The guide needs auto-correct on, the persisted flag read from MMKV still
                        // false, a red word from this result, and that word's view found on the
                        // current page.
                        if (isJiuYinEnable) {
                            boolean isShowGuide = MmkvHelper.getBoolean2("common", "showed_jiu_yin_lottie", false);
                            if (!isShowGuide && !TextUtils.isEmpty(mFirstRedWord)) {

                                View targetView = bookContentAdapter.findTargetView(mViewBinding.flipPageLayout.getCurPage(), mFirstRedWord);
                                if (targetView != null) {
                                    if (mPresenter != null) {
                                        mPresenter.stopVoice();
                                    }
                                    RaccoonLog.warnTagged(TAG, "获取单词的view不为null，开启纠音小手动效");
                                    // Voice and timers stop before the guide. The hand-hint timer
                                    // starts only after the guide closes, and the early return
                                    // skips the plain hint start below.
                                    releaseAllObserver(true);
                                    JiuYinVideoLottieHelper.getInstance().showGuide(targetView, () -> {
                                        RaccoonLog.warnTagged(TAG, "纠音小手动效关闭");
                                        if (mPresenter != null) {
                                            mPresenter.stopVoice();
                                        }
                                        startHandSlideAnimObserver();
                                    });
                                    return;
                                }
                            } else {
                                RaccoonLog.warnTagged(TAG, "已经显示过引导动画，不再显示");
                            }
                        }
                        RaccoonLog.warnTagged(TAG, "得分动画播放完成,开启显示小手监听");
                        // Reached when no guide is shown. The hint timer itself does nothing
                        // unless the page is fully read.
                        startHandSlideAnimObserver();


                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // The cancel path only hides views and clears the animation flag. Flip rules
                    // and the hand hint are left to whatever cancelled it.
                    if (lottieAnimationView != null) {
                        lottieAnimationView.setVisibility(View.INVISIBLE);
                        if (isShowScore && mViewBinding.scoreText != null) {
                            mViewBinding.scoreText.setVisibility(View.INVISIBLE);
                        }
                        if (mViewBinding.starAnimBg != null) {

                            mViewBinding.starAnimBg.setVisibility(View.INVISIBLE);
                        }

                        isEvaluateAnimStaring = false;
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            lottieAnimationView.playAnimation();
        }


    }

    /**
     * Same load-play-hide pattern as the star animation, for the fireworks layer. It sets no state
     * flags.
     */
    private void mFireWorksAnim(LottieAnimationView lottieAnimationView, int starNum, String jsonAssetsPath, String imagesAssetsFolder) {
        RaccoonLog.warnTagged(TAG, "播放烟花动画 starNum=" + starNum);
        if (lottieAnimationView.isAnimating()) {
            RaccoonLog.warnTagged(TAG, "烟花动画取消");
            lottieAnimationView.cancelAnimation();
        }

        if (!TextUtils.isEmpty(jsonAssetsPath) && !TextUtils.isEmpty(imagesAssetsFolder)) {
            LottieHelper.loadAnimationWithImages(lottieAnimationView, jsonAssetsPath, imagesAssetsFolder);

            lottieAnimationView.setRepeatCount(0);
            //设置播放速度
            lottieAnimationView.setSpeed(animSpeed);
            lottieAnimationView.setVisibility(View.VISIBLE);
            //清除动画监听器
            lottieAnimationView.removeAllAnimatorListeners();
            //添加动画监听器
            lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    RaccoonLog.warnTagged(TAG, "烟花动画播放开始");

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    RaccoonLog.warnTagged(TAG, "烟花动画播放完成");

                    if (lottieAnimationView != null) {
                        lottieAnimationView.setVisibility(View.INVISIBLE);
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    RaccoonLog.warnTagged(TAG, "烟花动画取消时执行逻辑");
                    if (lottieAnimationView != null) {
                        lottieAnimationView.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    RaccoonLog.warnTagged(TAG, "烟花动画重播时执行逻辑");

                }
            });
            lottieAnimationView.playAnimation();
        }

    }

    /**
     * Same load-play-hide pattern, for the confetti layer shown on 2 and 3 stars. It sets no state
     * flags.
     */
    private void showSaHuaAnim(LottieAnimationView lottieAnimationView, int starNum, String jsonAssetsPath, String imagesAssetsFolder) {
        RaccoonLog.warnTagged(TAG, "播放撒花动画 starNum=" + starNum);
        if (lottieAnimationView.isAnimating()) {
            RaccoonLog.warnTagged(TAG, "撒花动画取消");
            lottieAnimationView.cancelAnimation();
        }

        if (!TextUtils.isEmpty(jsonAssetsPath) && !TextUtils.isEmpty(imagesAssetsFolder)) {
            LottieHelper.loadAnimationWithImages(lottieAnimationView, jsonAssetsPath, imagesAssetsFolder);

            lottieAnimationView.setRepeatCount(0);
            //设置播放速度
            lottieAnimationView.setSpeed(animSpeed);
            lottieAnimationView.setVisibility(View.VISIBLE);
            //清除动画监听器
            lottieAnimationView.removeAllAnimatorListeners();
            //添加动画监听器
            lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    RaccoonLog.warnTagged(TAG, "撒花动画播放开始");

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    RaccoonLog.warnTagged(TAG, "撒花动画播放完成");

                    if (lottieAnimationView != null) {
                        lottieAnimationView.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    RaccoonLog.warnTagged(TAG, "撒花动画取消时执行逻辑");
                    if (lottieAnimationView != null) {
                        lottieAnimationView.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    RaccoonLog.warnTagged(TAG, "撒花动画重复时执行逻辑");


                }
            });
            lottieAnimationView.playAnimation();
        }
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        handBackPress();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (ClickThrottle.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        keyFeedBack();
        int viewId = view.getId();
        if (viewId == R.id.daltenix_back_iv) {
            handBackPress();
        } else if (viewId == R.id.daltenix_setting_iv) {
            RaccoonLog.warnTagged(TAG, "点击设置");
            if (checkAiIsWorking()) {
                RaccoonLog.warnTagged(TAG, "Ai收音中,不可点击");
                NBSActionInstrumentation.onClickEventExit();

                return;
            }
            showSettingView();
        }
        NBSActionInstrumentation.onClickEventExit();

    }

    /**
     * 设置页
     */
    private void intiSettingView() {
        // Binds the settings panel. Its dismiss event hides the panel and runs the same
        // after-close steps as a second tap on the settings icon.
        RaccoonLog.warnTagged(TAG, "绑定设置SettingView");

        mViewBinding.settingView.bindData(true, false, true, true);
        mViewBinding.settingView.setSettingViewEvenListener(() -> {
            RaccoonLog.warnTagged(TAG, "mSettingView 消失");
            mViewBinding.settingView.setVisibility(View.GONE);
            settingViewDismiss();
        });
    }

    /**
     * 设置页消失
     */
    private void settingViewDismiss() {
        // After settings close, it starts the hand-hint timer, uploads the settings, and redraws
        // the score badge from the evaluate mode read fresh from ReadModeConfig.
        RaccoonLog.warnTagged(TAG, "mSettingView settingViewDismiss");

        // 设置按钮，隐藏监听启动
        startHandSlideAnimObserver();
        BookSettingUploadHelper.getInstance().uploadSettings();

        FlipPageLayout.PageItem target = mViewBinding.flipPageLayout.getCurPage();
        boolean isShowScore = "SCORE".equals(ReadModeConfig.getInstance().getEvaluateMode());
        bookContentAdapter.updateRecordScore(target, isShowScore && checkOnePageDataFinish(), curPictureResObj.score);// 按状态展示分数

    }

    private void showSettingView() {
        if (isFinishing()) {
            return;
        }
        if (mViewBinding.settingView == null) {
            return;
        }
        // 释放所有监听
        releaseAllObserver(true);

        // Toggle: a visible panel closes with the dismissal steps, a hidden one opens. Timers and
        // the hand hint are already cancelled above.
        if (mViewBinding.settingView != null && mViewBinding.settingView.getVisibility() == View.VISIBLE) {
            RaccoonLog.warnTagged(TAG, "mSettingView 设置页存在-点击设置按钮");
            mViewBinding.settingView.setVisibility(View.GONE);
            settingViewDismiss();
        } else {
            mViewBinding.settingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        RaccoonLog.warnTagged(TAG, "onResume");
        JiuYinVideoLottieHelper.getInstance().stop();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        RaccoonLog.warnTagged(TAG, "onPause");
        JiuYinVideoLottieHelper.getInstance().play();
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

    /**
     * Releases the correction-video helper before leaving the screen.
     */
    private void destroyUtil() {
        RaccoonLog.warnTagged(TAG, "--initAI,语音评测AI销毁");
        RaccoonLog.warnTagged(TAG, "--纠音销毁");
        JiuYinVideoLottieHelper.getInstance().release();
    }

    @Override
    protected void onDestroy() {
        // The presenter releases the recogniser and its timer. The video helper is released, an
        // open popup is dismissed, and the flip layout drops its adapter. The Rx timers end on
        // their own through RxLife.untilDestroy.
        if (mPresenter != null) {
            mPresenter.releaseAsr();
            mPresenter.cancelTimer();
        }
        JiuYinVideoLottieHelper.getInstance().release();
        if (mWordDetailPopWindow != null && mWordDetailPopWindow.isShowing()) {
            mWordDetailPopWindow.dismiss();
        }
        View childView = mViewBinding.flipPageLayout;
        if (childView != null) {
            childView.clearAnimation();
            mViewBinding.flipPageLayout.releaseAdapter();
        }
        super.onDestroy();
    }

    @Override
    public void startObserve() {
        getViewModel().getBookWordTrans().observe(this, bookWordTransObj -> {
            if (bookWordTransObj != null) {
                handleTransWordSuccess(wordQueryPageIndex, bookWordTransObj);
            }
        });
        getViewModel().getCorrectionAudioUrl().observe(this, correstAudioUrl -> {
            if (correstAudioUrl != null) {
                RaccoonLog.warnTagged(TAG, "获取纠音视频成功 videoUrl=" + correstAudioUrl);
                getJiuYinVideoSuccess(correstAudioUrl);
            }
        });
        getViewModel().getCorrectionWord().observe(this, correctionWord -> {
            if (correctionWord != null) {
                RaccoonLog.warnTagged(TAG, "获取纠音视频失败 word=" + correctionWord);
                getJiuYinVideoFail(correctionWord);
            }
        });
    }

    @Override
    public void handRecordPlayOver() {
        RaccoonLog.warnTagged(TAG, "handRecordPlayOver");
        isRecordVoicePlaying = false;
        bookContentAdapter.updateRecord(mViewBinding.flipPageLayout.getCurPage(), checkOnePageDataFinish(), false);
        startHandSlideAnimObserver();
    }

    @Override
    public void handRecordPlayError(String msg) {
        RaccoonLog.warnTagged(TAG, "handRecordPlayError");
        isRecordVoicePlaying = false;
        bookContentAdapter.updateRecord(mViewBinding.flipPageLayout.getCurPage(), checkOnePageDataFinish(), false);
        if (!msg.isEmpty()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void handRecordPlayStart(int duration) {
        RaccoonLog.warnTagged(TAG, "handRecordPlayStart duration = " + duration);

        if (checkAiIsWorking()) {
            RaccoonLog.warnTagged(TAG, "handRecordPlayStart,收音进行中");
            return;
        }
        bookContentAdapter.updateRecord(mViewBinding.flipPageLayout.getCurPage(), checkOnePageDataFinish(), true);
    }

    @Override
    public void handTonePlayError(String msg) {
        RaccoonLog.warnTagged(TAG, "handTonePlayError");
        isToneVoicePlaying = false;
        bookContentAdapter.updateTranslation(mViewBinding.flipPageLayout.getCurPage(), false);
        if (!msg.isEmpty()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void handTonePlayOver(boolean isCanHandClick) {
        RaccoonLog.warnTagged(TAG, "handTonePlayOver");
        isToneVoicePlaying = false;
        stopSubtitleUi();
        bookContentAdapter.updateTranslation(mViewBinding.flipPageLayout.getCurPage(), false);

        bookContentAdapter.pausePage(mViewBinding.flipPageLayout.getCurPage());
        if (!isCanHandClick) {
            return;
        }
        if (checkAiIsWorking()) {
            RaccoonLog.warnTagged(TAG, "handTonePlayOver,收音进行中，不调起麦克");
            return;
        }
        // 延迟调起麦克
        safeDispose(disposableStartAi);
        // Observable.timer emits once and completes, so doOnComplete runs once when the delay
        // ends. subscribe() needs no consumer.
        disposableStartAi = Observable.timer(startAiDelay, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new ThrowingAction() {
                    @Override
                    public void run() throws Exception {
                        RaccoonLog.warnTagged(TAG, "启动麦克:" + startAiDelay + "s");
                        disposableStartAi = null;
                        // Checked again when the timer fires, because a manual microphone tap may
                        // have started the AI during the delay.
                        if (checkAiIsWorking()) {
                            RaccoonLog.warnTagged(TAG, "handTonePlayOver,收音进行中，不调起麦克");
                            return;
                        }
                        stopJiuYin();
                        if (mViewBinding.settingView != null && mViewBinding.settingView.getVisibility() == View.VISIBLE) {
                            mViewBinding.settingView.setVisibility(View.GONE);
                        }
                        goToStartAi();
                        if (roundsObj != null) {
                            ObraRia.trackBookReadMicClick(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
                        }
                    }
                })
                .as(RxLife.untilDestroy(this))
                .subscribe();
    }

    /**
     * 原声播放开始音频
     *
     * @param duration
     */
    @Override
    public void handTonePlayStart(int duration) {
        // Playback start: the tone control shows the playing state unless the microphone is busy.
        RaccoonLog.warnTagged(TAG, "handTonePlayStart duration = " + duration);

        if (checkAiIsWorking()) {
            RaccoonLog.warnTagged(TAG, "handTonePlayStart,收音进行中");
            return;
        }
        bookContentAdapter.updateTranslation(mViewBinding.flipPageLayout.getCurPage(), true);

    }

    @Override
    public void handWordAudioPlayOver() {
        if (isFinishing()) {
            return;
        }
        if (mWordDetailPopWindow == null || !mWordDetailPopWindow.isShowing()) {
            return;
        }
        RaccoonLog.warnTagged(TAG, "播放单词音频结束");
        isWordVoicePlaying = false;
        mWordDetailPopWindow.setAudioPlaying(false);
    }

    @Override
    public void handWordAudioPlayStart() {
        if (isFinishing()) {
            return;
        }
        if (mWordDetailPopWindow == null || !mWordDetailPopWindow.isShowing()) {
            return;
        }
        RaccoonLog.warnTagged(TAG, "播放单词音频开始");
        isWordVoicePlaying = true;
        mWordDetailPopWindow.setAudioPlaying(true);
    }


    @Override
    public void handAiRecordCallBack(int index, long captureTime, String aiPath) {
        if (index != curPageIndex) {
            return;
        }
        if (curStopType == 3) {
            RaccoonLog.warnTagged(TAG, "!!!!!!非法!!!!!!!AI出错，不上传音频，" +
                    "handAiRecordCallBack index = " + index + ",curPageIndex = " + curPageIndex + ",duration = " + captureTime + ",filePath = " + aiPath);
            return;
        }
        RaccoonLog.infoTagged(TAG, "!!!!!!收到AI反馈1(录音地址反馈) index = " + index
                + ",curPageIndex = " + curPageIndex
                + ",duration = " + captureTime
                + ",filePath = " + aiPath
                + "!!!!!!");
        mRecordFilePath = aiPath;
    }

    @Override
    public void handAiResultCallBack(int index, boolean isSuccess, int averageInt, ArrayList<WordData> wordList, String aiInfo) {
        if (index != curPageIndex) {
            RaccoonLog.warnTagged(TAG, "index = " + index + ",curPageIndex = " + curPageIndex + ",数据出错丢弃");
            return;
        }
        if (!isNeedHandAiResult) {
            RaccoonLog.warnTagged(TAG, "无操作类型停止，AIResult丢弃");
            return;
        }

        RaccoonLog.infoTagged(TAG, "!!!!!!收到AI反馈2(评测结果反馈),index = " + index
                + ",curPageIndex = " + curPageIndex
                + ",success = " + isSuccess
                + ",score = " + averageInt
                + " !!!!!!\nSDK返回结果:" + aiInfo);

        PictureResObj averagePictureResObj = dalteNixHelper.getPictureRes(index);
        if (averagePictureResObj != null) {
            // The raw SDK text is kept on the page object whether or not evaluation succeeded.
            averagePictureResObj.aiJson = aiInfo;
        }
        if (!isSuccess) {
            // With needAiResultBlack false, stopAi only clears isAiWorking, records type 2 and
            // cancels the timeout. The presenter is not told to stop.
            stopAi(2, false, true, false);
            completeAi(curPageIndex, 1, null, null, "AI结果出错1分 " + aiInfo);
            return;
        } else {
            tempAiInfoStringBuilder = new StringBuilder();
            makeLightWords(wordList);
            String[] errorWordsArr = tempErrorWords.toArray(new String[0]);
            tempAiInfoStringBuilder.append(" 总分:").append(averageInt);
            tempAiInfoStringBuilder.append(" 详细评分:").append(aiInfo);
            tempAiInfoStringBuilder.append(" 当前使用总分");
            tempAiInfoStringBuilder.append("3星标准:>=").append(DalteNixHelper.getExcellentScoreThreshold());
            tempAiInfoStringBuilder.append("2星标准:>=").append(DalteNixHelper.getGreatThreshold());
            stopAi(2, false, false, true);
            completeAi(index, averageInt, null, errorWordsArr, tempAiInfoStringBuilder.toString());
        }
    }

    /**
     * 统计低于标准分的标红单词和单词平均分
     */
    private void makeLightWords(ArrayList<WordData> wordList) {
        // Words scoring below the read threshold turn red, and the first one is kept for the
        // guide. The average uses float division truncated to int. Example: threshold 60 and
        // scores 80, 50, 70 mark only the second word and give 200/3 = 66.67, stored as 66. A null
        // or empty list returns before anything is cleared.
        if (wordList == null || wordList.isEmpty()) {
            return;
        }
        mFirstRedWord = ""; // 清空标红的首个单词
        tempErrorWords.clear(); // 清空标红的单词
        int averageScore = 0;
        tempAiInfoStringBuilder.append("[");
        int wordSocreStandard = DalteNixHelper.getReadThreshold();
        for (int i = 0; i < wordList.size(); i++) {
            WordData tempWordData = wordList.get(i);
            int tempScore = tempWordData.score;
            String curWord = tempWordData.word;
            tempAiInfoStringBuilder.append(curWord).append(":").append(tempScore).append(" ");
            RaccoonLog.warnTagged(TAG, "Ai word = " + curWord + ",score = " + tempScore);
            if (tempScore < wordSocreStandard) {// 小于标准的标红
                if (TextUtils.isEmpty(mFirstRedWord)) {
                    mFirstRedWord = curWord;
                    RaccoonLog.warnTagged(TAG, "首个标红的单词是:" + mFirstRedWord);
                }
                tempErrorWords.add(curWord);
            }
            averageScore += tempScore;
        }

        tempAverageScore = (int) ((float) averageScore / wordList.size());

        tempAiInfoStringBuilder.append("] ");
        tempAiInfoStringBuilder.append(" 平均分:").append(tempAverageScore);
    }

    @Override
    public void handMediaProgress(long progressTime, long maxTime) {
        if (checkAiIsWorking()) {
            RaccoonLog.warnTagged(TAG, "handMediaProgress,收音进行中");
            return;
        }
        FlipPageLayout.PageItem target = mViewBinding.flipPageLayout.getCurPage();
        bookContentAdapter.updateProgressAt(target, progressTime, maxTime);
    }

    @Override
    public void switchAiToSecondStage() {
        safeDispose(disposableAiTimeOut);
        int originAudioDuration = curPictureResObj.originAudioDuration;
        final float aiTimeSecond = DalteNixHelper.getInstance().getMaxDurationForSentenceVoice(originAudioDuration) + 4.0F;
        RaccoonLog.warnTagged(TAG, "switchAiToSecondStage，AI超时回调设置为" + aiTimeSecond + "s，如果正常返回，超时监听会取消");
        disposableAiTimeOut = Observable.timer((long) aiTimeSecond, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new ThrowingAction() {
                    @Override
                    public void run() throws Exception {
                        RaccoonLog.warnTagged(TAG, "ai超时关闭:" + aiTimeSecond + "s");
                        disposableAiTimeOut = null;
                        RaccoonLog.warnTagged(TAG, "!!!!!!!!!!!handAiTimeOut!!!!!!!!!!!!!");
                        stopAi(1, true, false, true);
                        completeAi(curPageIndex, 1, null, null, "超时 1 分");
                    }
                })
                .as(RxLife.untilDestroy(this))
                .subscribe();
    }

    /**
     * Stops video, timers, audio and sound effects (subtitles stay) and shows the exit dialog.
     * Exit saves progress for model types 0 and 1 when a page is loaded, sets the READ round
     * finish status to 1, and plays the exit animation. Continue only plays the click sound and
     * restarts the hand-hint timer.
     */
    private void handBackPress() {
        RaccoonLog.warnTagged(TAG, "handBackPress");
        stopJiuYin();
        releaseAllObserver(true);
        stopAllAudio("挽留页显示", true, false);
        DalteNixSoundHelper.playReadyCanGoldCoin(this);
        DialogManager.getInstance().showDetainment(this, TextHelper.getLocalizedText("common_exit"), TextHelper.getLocalizedText("common_continue"), new BaseDialog.LeftRightListener() {
            @Override
            public void onLeft() {
                RaccoonLog.warnTagged(TAG, "退出");
                destroyUtil();
                releaseAllObserver(true);
                stopAllAudio("退场动画", false, true);
                if (modelType == 0 || 1 == modelType) {
                    if (curPictureResObj != null) {
                        DalteNixHelper.getInstance().setRoundFinishStatus("READ", 1);
                        if (playType == 1) {
                            DalteNixHelper.getInstance().saveRoundProgress("READ");
                        } else {
                            DalteNixHelper.getInstance().saveCurrentPartIndex("READ", curPageIndex);
                        }
                    }
                }
                showJumpPageAnim(mViewBinding.cutToLottie);
            }

            @Override
            public void onRight() {
                RaccoonLog.warnTagged(TAG, "继续");
                keyFeedBack();
                startHandSlideAnimObserver();
            }
        });


    }

    /**
     * True when a page is loaded and its recording file exists.
     */
    public boolean isLocalHaveRecord() {
        return curPictureResObj != null && curPictureResObj.isPcmFileExist();
    }

    /**
     * True when a page is loaded and it holds at least one star.
     */
    public boolean isLocalHaveStar() {
        return curPictureResObj != null && curPictureResObj.star > 0;
    }

    /**
     * A page counts as read only with both a recording and a star. This gates forward flipping,
     * recording replay, the score badge, the hand hint and the settlement step.
     */
    private boolean checkOnePageDataFinish() {
        boolean record = isLocalHaveRecord();
        boolean star = isLocalHaveStar();
        return record && star;
    }

    /**
     * Exit transition. On end a works-wall replay just finishes and other modes go through
     * gotoFinish. On cancel gotoFinish runs for every play type. Listeners are removed before
     * cancelling, so an earlier animation's callback cannot navigate a second time.
     */
    private void showJumpPageAnim(LottieAnimationView lottieAnimationView) {
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.removeAllAnimatorListeners();
            lottieAnimationView.cancelAnimation();
        }

        LottieHelper.loadAnimationWithImages(lottieAnimationView, "lottie/tuichuzhuanchang/tuichuzhuanchang.json", "lottie/tuichuzhuanchang/images");

        lottieAnimationView.setVisibility(View.VISIBLE);
        //清除动画监听器
        lottieAnimationView.removeAllAnimatorListeners();
        //添加动画监听器
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                RaccoonLog.warnTagged(TAG, "退场动画播放开始");
                SoundPlayer.playSound(ReadDalteNixActivity.this, R.raw.book_guid_transition, 0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                RaccoonLog.warnTagged(TAG, "退场动画播放完成");
                if (playType == 1) {
                    finish();
                } else {
                    gotoFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                RaccoonLog.warnTagged(TAG, "退场动画取消时执行逻辑");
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
     * Click sound for the back and continue actions.
     */
    public void keyFeedBack() {
        SoundPlayer.playSound(ReadDalteNixActivity.this, R.raw.common_clickpop_new, 0);

    }

    /**
     * Cancels the four result layers. Their cancel callbacks hide them, and the background's
     * cancel also clears isEvaluateAnimStaring. The hand hint and exit animation are not touched.
     */
    public void stopAllAnim(String msg) {
        RaccoonLog.warnTagged(TAG, "stopAllAnim " + " msg=" + msg);

        if (mViewBinding.fireworksLottie != null && mViewBinding.fireworksLottie.isAnimating()) {
            mViewBinding.fireworksLottie.cancelAnimation();
        }
        if (mViewBinding.sahauLottie != null && mViewBinding.sahauLottie.isAnimating()) {

            mViewBinding.sahauLottie.cancelAnimation();
        }
        if (mViewBinding.bgLottie != null && mViewBinding.bgLottie.isAnimating()) {

            mViewBinding.bgLottie.cancelAnimation();
        }
        if (mViewBinding.starLottie != null && mViewBinding.starLottie.isAnimating()) {

            mViewBinding.starLottie.cancelAnimation();
        }
    }

    /**
     * Stops presenter audio, optionally clears subtitles, and resets the buttons. It stops the
     * microphone as type 3, so a pending result is discarded and flipping is recomputed. msg is
     * then written into the page's subtitle area. Sound effects stop only with isClearSound.
     */
    public void stopAllAudio(String msg, boolean isClearSound, boolean isClearSubtitle) {
        RaccoonLog.warnTagged(TAG, "stopAllAudio " + " msg=" + msg);
        mPresenter.stopVoice();
        if (isClearSubtitle) {
            stopSubtitleUi();
        }
        stopVoiceUi();
        stopAi(3, false, false, true);
        completeAiSilent(msg);
        if (isClearSound) {
            SoundPlayer.stopSound();
        }

    }

    /**
     * Shows msg as the current page's subtitle text and resets the buttons again.
     */
    private void completeAiSilent(String msg) {
        RaccoonLog.warnTagged(TAG, "completeAiSilent " + msg);
        FlipPageLayout.PageItem target = mViewBinding.flipPageLayout.getCurPage();
        if (target != null) {
            bookContentAdapter.onSubtitleChanged(target, msg);
            stopVoiceUi();
        }
    }


    /**
     * 关闭AI
     *
     * @param type 关闭类型stopType（1超时返回mock结果 2正常返回结果 3页面未准备好 4手动关闭AI收音）
     */
    private void stopAi(int type, boolean needStopCapture, boolean isManual, boolean needAiResultBlack) {
        // Always clears isAiWorking, records the type and cancels the timeout. Only with
        // needAiResultBlack are the flags set by type and the presenter stopped. Types 1 and 3
        // discard later results and clear isAiStopWorking, types 2 and 4 keep them, and any other
        // type throws IllegalStateException.
        RaccoonLog.infoTagged(TAG, "stopAi(关闭AI) stopType（1超时返回mock结果|2正常返回结果|3页面未准备好|4手动关闭AI收音） = " + type + " ,取消超时监听");
        isAiWorking = false;
        curStopType = type;
        safeDispose(disposableAiTimeOut);
        disposableAiTimeOut = null;
        if (needAiResultBlack) {
            switch (type) {
                case 1:// 超时
                    isNeedHandAiResult = false;
                    isAiStopWorking = false;
                    break;
                case 2:// 正常返回结果
                    isNeedHandAiResult = true;
                    break;
                case 3:// 页面未准备好
                    isNeedHandAiResult = false;
                    isAiStopWorking = false;
                    // Only type 3 recomputes flipping here. Types 2 and 4 leave it to completeAi
                    // after the result arrives.
                    checkSetFlipEnable();
                    break;
                case 4:// 手动停止
                    isNeedHandAiResult = true;
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + type);
            }
            mPresenter.stopAi(false, needStopCapture, isManual);
        }

    }


    private void stopSubtitleUi() {
        RaccoonLog.warnTagged(TAG, "停止音轨字幕");
        // Null arrays remove every highlight and red mark from the current page's subtitle.
        bookContentAdapter.updateSubtitle(mViewBinding.flipPageLayout.getCurPage(), null, null);
    }

    private void stopVoicePlayUi(String voiceType) {
        // Both playing flags are cleared whichever control is reset.
        isToneVoicePlaying = false;
        isRecordVoicePlaying = false;
        if ("voice_tone".equals(voiceType)) {
            RaccoonLog.warnTagged(TAG, "stopTonePlayUI");
            bookContentAdapter.updateTranslation(mViewBinding.flipPageLayout.getCurPage(), false);
        } else if ("voice_record".equals(voiceType)) {
            RaccoonLog.warnTagged(TAG, "stopRecordPlayUI");
            bookContentAdapter.updateRecord(mViewBinding.flipPageLayout.getCurPage(), checkOnePageDataFinish(), false);
        }
    }

    private void stopVoiceUi() {
        // Resets the tone, record and microphone controls together.
        stopVoicePlayUi("voice_tone");
        stopVoicePlayUi("voice_record");
        bookContentAdapter.updateAiMicro(mViewBinding.flipPageLayout.getCurPage(), false);
    }


    /**
     * Null-tolerant dispose, so a timer never started or already released can be passed without a
     * check.
     */
    private void safeDispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }


    // 纠音-------------------------------------------------


    @Override
    public void setOnPreparedListener() {
        // The correction video is ready: loading text is hidden and the card shown. If the
        // activity is closing, the player is released instead.
        RaccoonLog.warnTagged(TAG, "MediaPlayer setOnPreparedListener 开始播放");
        if (isFinishing()) {
            JiuYinVideoLottieHelper.getInstance().releasePlayer();
            return;
        }
        mLayoutJiuyinVideoBinding.loadingText.setVisibility(View.GONE);

        mViewBinding.jiuyinVideo.playCardView.setVisibility(View.VISIBLE);


    }

    @Override
    public boolean setOnErrorListener() {
        // The video layer is hidden on error; the return value is true only while the activity is
        // finishing.
        RaccoonLog.warnTagged(TAG, "MediaPlayer setOnErrorListener 播放纠音视频出错");
        mLayoutJiuyinVideoBinding.contentLayout.setVisibility(View.GONE);
        if (isFinishing()) {
            return true;
        }
        return false;
    }

    @Override
    public void setOnCompletionListener() {
        if (isFinishing()) {
            return;
        }
        RaccoonLog.warnTagged(TAG, "MediaPlayer setOnCompletionListener 纠音视频播放结束，隐藏视频view");
        mLayoutJiuyinVideoBinding.contentLayout.setVisibility(View.GONE);
        startHandSlideAnimObserver();
    }

    @Override
    public void getJiuYinVideoSuccess(String videoUrl) {
        RaccoonLog.warnTagged(TAG, "getJiuYinVideoSuccess");
        Dialog dialog = DialogManager.getInstance().getCurrent();
        if (dialog != null && dialog.isShowing() && dialog instanceof DetainmentDialog) {
            RaccoonLog.warnTagged(TAG, "getJiuYinVideoSuccess 挽留页正在显示，不显示纠音视频");
            return;
        }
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

        RaccoonLog.warnTagged(TAG, "getJiuYinVideoSuccess 显示纠音视频 videoUrl=" + videoUrl);
        startPlayJiuYinVideo(videoUrl);
    }

    @Override
    public void getJiuYinVideoFail(String word) {
        RaccoonLog.warnTagged(TAG, "没有纠音视频，显示单词释义");
        stopJiuYin();
        getViewModel().onWordSelected(word);
    }


    /**
     * An empty URL is ignored. Timers and the hand hint stop, the loading state shows with the
     * card hidden until setOnPreparedListener, and the page's ids are reported before playback
     * starts.
     */
    private void startPlayJiuYinVideo(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        RaccoonLog.warnTagged(TAG, "startPlayJiuYinVideo 显示纠音视频 videoUrl=" + videoUrl);
        releaseAllObserver(true);
        mViewBinding.jiuyinVideo.playCardView.setVisibility(View.INVISIBLE);
        mLayoutJiuyinVideoBinding.contentLayout.setVisibility(View.VISIBLE);
        mLayoutJiuyinVideoBinding.loadingText.setVisibility(View.VISIBLE);
        if (curPictureResObj != null) {
            UserEventReporter.report(getApplicationContext(), "PG_WORD_CORRECT", Pair.create("book_id", curPictureResObj.bookId),
                    Pair.create("level_id", curPictureResObj.level_id), Pair.create("course_package_id", curPictureResObj.packageId),
                    Pair.create("book_round_id", curPictureResObj.roundId));
        }
        JiuYinVideoLottieHelper.getInstance().playVideo(videoUrl, mLayoutJiuyinVideoBinding.playerView);
    }

    /**
     * 停止纠音视频播放并隐藏视频view
     */
    private void stopJiuYin() {
        // Called before almost every user action, so only one of video, audio and microphone is
        // active at a time.
        RaccoonLog.warnTagged(TAG, "停止播放纠音视频，释放MediaPlayer资源");
        JiuYinVideoLottieHelper.getInstance().releasePlayer();
        mLayoutJiuyinVideoBinding.contentLayout.setVisibility(View.GONE);
    }


    /**
     * Only for a fully read page: after 3000 ms the swipe hint plays. If the settings panel is
     * open when the timer fires, the panel is hidden and the hint is skipped.
     */
    private void startHandSlideAnimObserver() {
        boolean isOnePageFinish = checkOnePageDataFinish();
        RaccoonLog.warnTagged(TAG, "开启显示小手监听 isOnePageFinish =" + isOnePageFinish);
        if (!isOnePageFinish) {
            return;
        }
        safeDispose(disposableToHandAnim);
        disposableToHandAnim = Observable.timer(3000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.untilDestroy(ReadDalteNixActivity.this))
                .subscribe(new ThrowingConsumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        disposableToHandAnim = null;
                        if (mViewBinding.settingView != null && mViewBinding.settingView.getVisibility() == View.VISIBLE) {
                            RaccoonLog.warnTagged(TAG, "单词弹框正在显示，不显示滑动动效");
                            mViewBinding.settingView.setVisibility(View.GONE);
                            return;
                        }

                        showHandSlideAnim(mViewBinding.handSlideLottie);

                    }
                });
    }

    /**
     * Acts only while the hint is animating; it then cancels and hides it.
     */
    private void stopHandSlideAnim() {
        // 停止动画
        if (mViewBinding.handSlideLottie != null && mViewBinding.handSlideLottie.isAnimating()) {
            RaccoonLog.warnTagged(TAG, "停止翻页小手动画");
            mViewBinding.handSlideLottie.cancelAnimation();
            mViewBinding.handSlideLottie.setVisibility(View.GONE);

        }
    }

    /**
     * Plays the composition preloaded in initView, after cancelling any running play and replacing
     * the listeners.
     */
    private void showHandSlideAnim(LottieAnimationView lottieAnimationView) {

        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }

        lottieAnimationView.setVisibility(View.VISIBLE);
        //清除动画监听器
        lottieAnimationView.removeAllAnimatorListeners();
        //添加动画监听器
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                RaccoonLog.warnTagged(TAG, "小手滑动动画播放开始");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                RaccoonLog.warnTagged(TAG, "小手滑动动画播放完成");

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        lottieAnimationView.playAnimation();
    }

    @Override
    public void loadData() {

    }
}
