/*
 * Shows the result screen at the end of a picture-book round. It reads the entry source, play type
 * and last-round flag from the launching Intent, and it takes the book and mode from the
 * DalteNixHelper singleton. loadData either builds a fixed three-star result for the AR_GUIDE and
 * BOOK_GAME sources or asks DalteNixViewModel to submit the score; startObserve routes the answer
 * into handPracticeScoreSuccess or handPracticeScoreFail. On success the coin counter, the Lottie
 * animations and the star voice play, and in modes 0 and 1 the round status and per-source
 * progress are saved through DalteNixHelper. The Continue click and the back press route by
 * source, mode, play type and isLast to another screen or finish.
 */
package com.gardenor.daltenix.book.settlement;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.daltenix.bean.settlement.BookScoreObj;
import com.gardenor.daltenix.customview.risenumberview.RiseNumberTextView;
import com.gardenor.daltenix.utils.BookUploadHelper;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.utils.DalteNixSoundHelper;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.businesscommon.RefreshMyWorkEvent;
import com.gardenor.raccoon.common.businesscommon.event.BookUnlockEvent;
import com.gardenor.raccoon.common.businesscommon.event.RefreshDalteNixListEvent;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.QuizResObj;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.WordResObj;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.utils.LottieHelper;
import com.gardenor.raccoon.common.utils.MainThreadExecutor;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.utils.statusbar.ImmersiveStatusBarUtils;
import com.gardenor.raccoon.common.view.MultipleStatusView;

import appevent.AppBackEvent;
import appevent.AppFrontEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.gardenor.raccoon.business.daltenix.databinding.SettlementPageBinding;

import textutils.TextHelper;

/**
 * 结算页
 */
@NBSInstrumented
@Route(path = "/daltenix/SettlementPageActivity")
public class SettlementPageActivity extends AbsVMActivity<DalteNixViewModel> implements View.OnClickListener {

    private static final String TAG = "DalteNix-" + SettlementPageActivity.class.getSimpleName();
    private TextView centerGoldCoinTv;
    /**
     * Counts up from the previous coin total to the new one when coins are newly earned; its end
     * listener is what reveals the Continue button in that case.
     */
    private RiseNumberTextView titleGoldCoinTv;
    /**
     * Star count shared by handPracticeScoreSuccess, which sets it, and showStarLottie and its
     * start listener, which read it; only 1, 2 or 3 produce an animation and voice.
     */
    private int curStar = 0;
    // 从 哪里进来
    private String from;
    // 播放类型
    private int playType;
    /**
     * Hidden in setupViews and made visible only after a result arrives, so Continue cannot be
     * pressed while the score is pending or has failed.
     */
    private View continueCl;
    private boolean isLast;
    /**
     * Taken from DalteNixHelper, not the Intent. Modes 0 and 1 save progress and navigate on
     * Continue; mode 2 and any other value just finish.
     */
    private int modelType;
    /**
     * May be null if DalteNixHelper holds no book; the upload and the progress log check for null
     * and skip in that case.
     */
    private BookDetailBean bookDetailBean;
    private LottieAnimationView mStarLottie;
    private View mSettlementGoldCoinCl;
    private TextView mShareReportContinueTv;

    private SettlementPageBinding mViewBinding;

    private MultipleStatusView mStatusView;

    /**
     * Indexed by curStar - 1, so one star uses element 0, two stars element 1, and three stars
     * element 2.
     */
    private String[] starArr = new String[]{"lottie/settlement/star/star1.json", "lottie/settlement/star/star2.json",
            "lottie/settlement/star/star3.json"};
    private String[] starArrFolder = new String[]{"lottie/settlement/star/images", "lottie/settlement/star/images",
            "lottie/settlement/star/images"};
    /**
     * Chosen instead of starArr when AppGlobals.isDebug() returns true; the image folders are the
     * same in both sets.
     */
    private String[] starArrAR = new String[]{"lottie/settlement/star/star1_ar.json", "lottie/settlement/star/star2_ar.json",
            "lottie/settlement/star/star3_ar.json"};
    private String[] starArrFolderAR = new String[]{"lottie/settlement/star/images", "lottie/settlement/star/images",
            "lottie/settlement/star/images"};
    /**
     * Read once when the activity is constructed; in setupViews it enlarges the Continue label to
     * size 28.
     */
    private boolean isPad = AppGlobals.isPad;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is reported to the gesture instrumentation first; the normal dispatch result
        // is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement_page;
    }

    private LottieAnimationView mLittle5Lottie;
    private LottieAnimationView mYouWinLottie;
    private LottieAnimationView mWinScatterFlowerLottie;

    @Override
    public void initView(@NonNull View rootView) {
        // Every view field below comes from this binding, so the other methods rely on initView
        // having run before they touch a view.
        mViewBinding = SettlementPageBinding.bind(rootView);

        // The Continue label is set from a localized string key rather than a layout literal.
        mViewBinding.reportShareReportTv.setText(TextHelper.getLocalizedText("daltenix_continue"));
        mStatusView = mViewBinding.statusContentMsv;
        centerGoldCoinTv = mViewBinding.centerGoldCoinTv;
        titleGoldCoinTv = mViewBinding.titleGoldCoinTv;
        continueCl = mViewBinding.settlementPageContinueCl;
        mLittle5Lottie = mViewBinding.settlementLittle5Lottie;
        mYouWinLottie = mViewBinding.settlementWinLottie;
        mStarLottie = mViewBinding.settlementStarLottie;
        mWinScatterFlowerLottie = mViewBinding.settlementScatterFlowersLottie;
        mSettlementGoldCoinCl = mViewBinding.settlementGoldCoinCl;
        mShareReportContinueTv = mViewBinding.reportShareReportTv;

        // 处理 intent 数据
        handIntent(getIntent());

        // A missing book is only logged here, and the screen still loads; the code that needs the
        // book checks for null itself.
        if (null == bookDetailBean) {
            // 没有获取到绘本数据
            RaccoonLog.warnTagged(TAG, "bookDetailBean=null");
        }
        // 常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The only click this activity handles is on the Continue container; onClick also checks
        // the view id.
        continueCl.setOnClickListener(this);
        fullscreen();
    }

    /**
     * 处理 intent 数据
     */
    private void handIntent(Intent intent) {
        // 从 哪里进来
        from = intent.getStringExtra("from");
        // Missing extras fall back to play type 0 and isLast false; from stays null if absent, and
        // the later string comparisons treat null as no match.
        playType = intent.getIntExtra("read_play_type", 0);
        isLast = intent.getBooleanExtra("is_last_round", false);
        // Book and mode come from the shared helper, so the screen before this one must have
        // filled DalteNixHelper.
        bookDetailBean = DalteNixHelper.getInstance().getBookDetail();
        modelType = DalteNixHelper.getInstance().getModelType();
        RaccoonLog.warnTagged(TAG, "进入结算页，from = " + from + ",isLast = " + isLast + ",modelType = " +
                modelType + "，playType播放类型（1作品墙重录0闯关模式） = " + playType);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the immersive status bar each time focus changes, because dialogs or
        // returning to the app can restore the system bars.
        ImmersiveStatusBarUtils.updateStatusBar(this, hasFocus);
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override brackets its super call with begin/end instrumentation calls, so
        // the measured span covers only the base lifecycle work.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean needEventBus() {
        // Returns true because this class declares @Subscribe handlers for app back and front
        // events.
        return true;
    }

    @Override
    public void loadData() {
        // Views are reset and the animations are loaded before any result is applied, so a direct
        // call to handPracticeScoreSuccess below finds everything ready.
        setupViews();
        // These two sources skip the network. A fixed result with three stars and three coins is
        // marked as a first gain. total_coin is not assigned here, so the coin figures depend on
        // that field's default in ScoreObj. star_num is parsed first, so three stars show either
        // way.
        if( TextUtils.equals(from, "AR_GUIDE") ||
                TextUtils.equals(from, "BOOK_GAME")) {
            BookScoreObj.ScoreObj scoreObj = new BookScoreObj.ScoreObj();
            scoreObj.score = "3";
            scoreObj.coin = "3";
            scoreObj.star_num = "3";
            scoreObj.first = true;
            handPracticeScoreSuccess(scoreObj);
        }else {
            requestInterface();
        }
    }

    /**
     * 请求 绘本 结算页接口
     */
    private void requestInterface() {
        // No value is returned; the loading, result and error outcomes come back through the view
        // model LiveData watched in startObserve.
        viewModel.submitScore(from, playType, isLast);
    }

    private void setupViews() {
        if (isPad) {
            mShareReportContinueTv.setTextSize(28);
        }
        // Continue and the title counter start hidden and empty, so the previous contents are not
        // shown before the new result arrives.
        continueCl.setVisibility(View.INVISIBLE);
        titleGoldCoinTv.setVisibility(View.INVISIBLE);
        titleGoldCoinTv.setText("");
        centerGoldCoinTv.setText("");

        // The animations are only loaded here; handPracticeScoreSuccess makes them visible and
        // plays them once a result exists.
        LottieHelper.loadAnimationWithImages(mLittle5Lottie, "lottie/settlement/little5/little5.json",
                "lottie/settlement/little5/images");
        LottieHelper.loadAnimationWithImages(mYouWinLottie, "lottie/settlement/you_win/you_win.json",
                "lottie/settlement/you_win/images");
        LottieHelper.loadAnimationWithImages(mWinScatterFlowerLottie, "lottie/settlement/win_sahua/win_sahua.json",
                "lottie/settlement/win_sahua/images");
        // The error view's retry resubmits the score through requestInterface; the no-network
        // retry callback has an empty body.
        mStatusView.setOnViewClickListener(new MultipleStatusView.OnViewClickListener() {
            @Override
            public void onNoNetworkRetryClick() {

            }

            @Override
            public void onRetryClick() {
                requestInterface();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppBack(AppBackEvent event) {
        RaccoonLog.warnTagged(TAG, "绘本退到后台");
        // Pauses the shared DalteNixHelper timer while the app is in the background; onAppFront
        // resumes it, and both run on the main thread.
        DalteNixHelper.getInstance().pauseTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFront(AppFrontEvent event) {
        RaccoonLog.warnTagged(TAG, "绘本切换前台");
        DalteNixHelper.getInstance().resumeTimer();
    }

    @Override
    public void startObserve() {
        // Only a true value shows the loading view; false or null does nothing, so a later result
        // or error replaces the loading view.
        viewModel.scoreLoading.observe(this, aBoolean -> {
            if (null != aBoolean && aBoolean) {
                showLoading();
            }
        });
        viewModel.scoreResult.observe(this, scoreObj -> {
            // A null result is ignored rather than treated as a failure; failures arrive only
            // through scoreError.
            if (scoreObj != null) {
                handPracticeScoreSuccess(scoreObj);
            }
        });
        viewModel.scoreError.observe(this, aBoolean -> {
            // Only a true error flag triggers the failure views; the retry path leads back here if
            // the resubmission fails too.
            if (null != aBoolean && aBoolean) {
                handPracticeScoreFail();
            }
        });
    }

    /**
     * 上报结算页得分成功
     */
    public void handPracticeScoreSuccess(BookScoreObj.ScoreObj scoreObj) {
        RaccoonLog.warnTagged(TAG, "结算页得分上报成功");
        // Clears the loading or error overlay from the status view before the result is drawn.
        mStatusView.initStatus();
        // 非重录模式下，最后一个环节通知绘本已学习完成
        if (playType != 1) {
            if (isLast) {
                //绘本完成一本
                RaccoonLog.warnTagged(TAG, "最后一个环节上报绘本已经学习完成");
                EventBus.getDefault().post(new BookUnlockEvent());
            }
        }

        int start_coin = 0;//开始金币
        int sum_coin = 0;//总金币
        int rise_coin = 0;//上升金币
        // Defaults to one star before parsing, so a star_num that fails to parse still plays the
        // one-star animation.
        curStar = 1;
        try {
            // 是不是第一次获得金币
            boolean first_coin = scoreObj.first;
            // Parsing runs in order: star_num, then total_coin, then coin. If one parse throws,
            // the values parsed before it are kept and the later ones stay 0.
            curStar = Integer.parseInt(scoreObj.star_num);
            // 累计金币，根据是否是第一次来决定是否拼接在一起
            start_coin = Integer.parseInt(scoreObj.total_coin);
            // 本次获得金币
            rise_coin = Integer.parseInt(scoreObj.coin);
            // Example: total_coin "20", coin "3", first true gives start 20 and sum 23. With first
            // false the sum stays 20 and the three coins are not added.
            if (first_coin) {
                sum_coin = start_coin + rise_coin;
            } else {
                sum_coin = start_coin;
            }
        } catch (Exception e) {
            // A parse failure is only printed; the screen still shows with whatever values were
            // parsed before it.
            e.printStackTrace();
        }
        RaccoonLog.warnTagged(TAG, "结算页得分上报成功,start_coin=" + start_coin +
                ",rise_coin=" + rise_coin + ",sum_coin=" + sum_coin);
        titleGoldCoinTv.setVisibility(View.VISIBLE);
        // Example: first gain with start 20 and sum 23 shows "+3" in the centre and counts the
        // title from 20 to 23 over 1000 ms; Continue appears only when that count ends.
        if (scoreObj.first) {
            centerGoldCoinTv.setText("+" + rise_coin);
            titleGoldCoinTv.setOnEndListener(() -> {
                if (null != continueCl) {
                    continueCl.setVisibility(View.VISIBLE);
                }
            });
            titleGoldCoinTv.setDuration(1 * 1000);
            titleGoldCoinTv.setStartNum(start_coin);
            titleGoldCoinTv.setEndNum(sum_coin);
            titleGoldCoinTv.start();
        } else {
            // Without a new gain, the centre coin group is hidden, the title shows the unchanged
            // total at once, and Continue is revealed immediately.
            mSettlementGoldCoinCl.setVisibility(View.INVISIBLE);
            titleGoldCoinTv.setText(sum_coin + "");
            continueCl.setVisibility(View.VISIBLE);
        }

        // 粉红小5动画
        showLittle5Lottie();
        // You Win 动画
        showYouWinLottie();
        // 星星 动画
        showStarLottie();
        // 散花 动画
        showWinScatterLottie();

        // Local progress is saved only in modes 0 and 1; the animations above play in every mode.
        if (modelType == 0 || 1 == modelType) {
            // Records the round for this source as status 1 with the star count just parsed,
            // before the per-source progress below.
            DalteNixHelper.getInstance().setRoundStatus(
                    from,
                    1,
                    curStar
            );

            RaccoonLog.warnTagged(TAG, "本地保存得分数据");
            // LISTEN and READ both need at least one picture resource; if there are none, only a
            // failure log is written and nothing is saved.
            if ("LISTEN".equals(from)
                    || "READ".equals(from)) {
                List<PictureResObj> pictures = DalteNixHelper.getInstance().getReadPictures();
                if (null != pictures && pictures.size() > 0) {
                    RaccoonLog.warnTagged(TAG, "读绘本||听绘本 本地保存绘本进度");
                    if ("READ".equals(from)) {
                        // In re-record mode READ saves round progress under "READ"; otherwise the
                        // part index for this source is reset to 0.
                        if (playType == 1) {
                            //重新录制需要进行保存（重重录制才走）
                            RaccoonLog.warnTagged(TAG, "重新录制保存环节得星");
                            DalteNixHelper.getInstance().saveRoundProgress("READ");
                        } else {
                            DalteNixHelper.getInstance().saveCurrentPartIndex(from, 0);
                        }
                        // 上传
                        if (null != bookDetailBean) {
                            // Uploads the read pictures with the book's package id, book id and
                            // version; this is skipped when no book is held.
                            BookUploadHelper uploadHelper = BookUploadHelper.getInstance();
                            uploadHelper.uploadBook(pictures,
                                    bookDetailBean.package_id, bookDetailBean.bookId, bookDetailBean.version);
                        }
                    } else {
                        DalteNixHelper.getInstance().saveCurrentPartIndex(from, 0);
                    }
                } else {
                    RaccoonLog.warnTagged(TAG, "读绘本||听绘本 本地保存绘本进度 失败");
                }
            } else if ("STUDY".equals(from)) {
                // STUDY only resets the part index to 0, and only when word resources exist.
                List<WordResObj> pictures = DalteNixHelper.getInstance().getWordResources();
                if (null != pictures && pictures.size() > 0) {
                    RaccoonLog.warnTagged(TAG, "读单词 本地保存绘本进度");
                    DalteNixHelper.getInstance().saveCurrentPartIndex(from, 0);
                } else {
                    RaccoonLog.warnTagged(TAG, "读单词 本地保存绘本进度 失败");
                }
            } else if ("PRACTICE".equals(from)) {
                // Scores, answer counts, voice flags and ready flags of every quiz module are
                // cleared before the part index is reset, so the next practice run starts from a
                // clean state.
                List<QuizResObj> pictures = DalteNixHelper.getInstance().getQuizResources();
                if (null != pictures && pictures.size() > 0) {
                    // 重置所有练习题的答题状态
                    QuizResObj moduleObj = null;
                    List<QuizResObj.QuestionObj> questionsObj;
                    for (int i = 0; i < pictures.size(); i++) {
                        moduleObj = pictures.get(i);
                        moduleObj.score = 0;
                        moduleObj.answer_num = 0;
                        moduleObj.isVoicePlaying = false;
                        moduleObj.is_ready = false;
                        questionsObj = moduleObj.sections;
                        // sections is read without a null check, so each quiz module must carry a
                        // non-null list, even if it is empty.
                        if (questionsObj.size() > 0) {
                            for (QuizResObj.QuestionObj question : questionsObj) {
                                question.isVoicePlaying = false;
                                question.pre_correct_status = 0;
                            }
                        }
                    }
                    RaccoonLog.warnTagged(TAG, "练习 本地保存绘本进度");
                    DalteNixHelper.getInstance().saveCurrentPartIndex(from, 0);
                } else {
                    RaccoonLog.warnTagged(TAG, "练习 本地保存绘本进度 失败");
                }
            }

            // Logs the stored round type and round id for tracing; it is skipped when there is no
            // book.
            if (null != bookDetailBean) {
                RaccoonLog.warnTagged(TAG, "绘本当前存储的进度 cuRoundType=" + bookDetailBean.cuRoundType + ",currentRoundId=" + bookDetailBean.currentRoundId);
            }
        }
    }

    /**
     * 粉红小 5 动画
     */
    private void showLittle5Lottie() {
        mLittle5Lottie.setVisibility(View.VISIBLE);
        // Earlier listeners are removed before one is added, so a second result, for example after
        // a retry, does not stack duplicate listeners.
        mLittle5Lottie.removeAllAnimatorListeners();
        mLittle5Lottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                RaccoonLog.warnTagged(TAG, "小5动画播放开始");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                RaccoonLog.warnTagged(TAG, "小5动画播放完成");
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                RaccoonLog.warnTagged(TAG, "在动画取消时执行逻辑");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                RaccoonLog.warnTagged(TAG, "在动画重复播放时执行逻辑");
            }
        });
        mLittle5Lottie.playAnimation();
    }

    /**
     * 星星动画
     */
    private void showStarLottie() {
        String path = null;
        String imageFolder = null;
        // Example: curStar 2 selects element 1, star2.json, or star2_ar.json when
        // AppGlobals.isDebug() is true. Any value outside 1 to 3 leaves path null, so no star
        // animation or voice plays.
        if (curStar == 1) {
            imageFolder = AppGlobals.isDebug() ? starArrFolderAR[0] : starArrFolder[0];
            path = AppGlobals.isDebug() ? starArrAR[0] : starArr[0];
        } else if (curStar == 2) {
            imageFolder = AppGlobals.isDebug() ? starArrFolderAR[1] : starArrFolder[1];
            path = AppGlobals.isDebug() ? starArrAR[1] : starArr[1];
        } else if (curStar == 3) {
            imageFolder = AppGlobals.isDebug() ? starArrFolderAR[2] : starArrFolder[2];
            path = AppGlobals.isDebug() ? starArrAR[2] : starArr[2];
        }
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(imageFolder)) {
            // The file is loaded per call, unlike the other animations loaded in setupViews,
            // because the file depends on the star count known only after the result.
            LottieHelper.loadAnimationWithImages(mStarLottie, path, imageFolder);
            mStarLottie.setVisibility(View.VISIBLE);
            mStarLottie.removeAllAnimatorListeners();
            mStarLottie.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // The star voice is played from the start callback and reads the curStar field
                    // at that moment, so it matches the animation just chosen.
                    RaccoonLog.warnTagged(TAG, "得星动画播放开始");
                    // 星星声音动画
                    showStarVoice(curStar);
                    // The guide sound is queued 1000 ms after the stars start. keyFeedBack's
                    // cancelAll drops it if Continue is pressed before then.
                    MainThreadExecutor.getInstance().postDelayed(() -> playGuideSound(), 1000);
                }

                private void playGuideSound() {
                    SoundPlayer.playSound(SettlementPageActivity.this, R.raw.guid_part_is_read, 0);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    RaccoonLog.warnTagged(TAG, "得星动画播放完成");
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    RaccoonLog.warnTagged(TAG, "在动画取消时执行逻辑");
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    RaccoonLog.warnTagged(TAG, "在动画重复播放时执行逻辑");
                }
            });
            mStarLottie.playAnimation();
        }
    }

    //星星播报语音
    private void showStarVoice(int curStar) {
        // The parameter hides the field of the same name. Values 1 to 3 each pick a voice clip,
        // and any other value plays nothing.
        if (curStar == 1) {
            SoundPlayer.playSound(this, R.raw.read_star1, 0);
        } else if (curStar == 2) {
            SoundPlayer.playSound(this, R.raw.read_star2, 0);
        } else if (curStar == 3) {
            SoundPlayer.playSound(this, R.raw.read_star3, 0);
        }
    }

    /**
     * 撒花动画
     */
    private void showWinScatterLottie() {
        mWinScatterFlowerLottie.setVisibility(View.VISIBLE);
        // Same listener reset as the other animations, so repeated success handling keeps a single
        // logging listener.
        mWinScatterFlowerLottie.removeAllAnimatorListeners();
        mWinScatterFlowerLottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                RaccoonLog.warnTagged(TAG, "撒花动画播放开始");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                RaccoonLog.warnTagged(TAG, "撒花动画播放完成");
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                RaccoonLog.warnTagged(TAG, "在动画取消时执行逻辑");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                RaccoonLog.warnTagged(TAG, "在动画重复播放时执行逻辑");
            }
        });
        mWinScatterFlowerLottie.playAnimation();
    }

    /**
     * you win 动画
     */
    private void showYouWinLottie() {
        mYouWinLottie.setVisibility(View.VISIBLE);
        // Same listener reset as the other animations, so repeated success handling keeps a single
        // logging listener.
        mYouWinLottie.removeAllAnimatorListeners();
        mYouWinLottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                RaccoonLog.warnTagged(TAG, "YouWin动画播放开始");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                RaccoonLog.warnTagged(TAG, "YouWin动画播放完成");
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                RaccoonLog.warnTagged(TAG, "在动画取消时执行逻辑");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                RaccoonLog.warnTagged(TAG, "在动画重复播放时执行逻辑");
            }
        });
        mYouWinLottie.playAnimation();
    }

    /**
     * 处理得分失败
     */
    public void handPracticeScoreFail() {
        RaccoonLog.warnTagged(TAG, "结算页得分上报失败");
        // With no network the sounds are released and the no-network view is shown. With a network
        // the error view is shown, whose retry goes back to requestInterface.
        if( !NetworkUtils.isNetworkAvailable( getApplication() ) ){
            //无网：显示无网页
            RaccoonLog.warnTagged(TAG, "showFail: 请求失败，无原始数据，无网络：显示无网页");
            //释放声音
            DalteNixSoundHelper.releaseSounds( getBaseContext()  );
            mStatusView.showNoNetworkView();
        }else{
            //请求失败：显示加载失败，点击重试
            RaccoonLog.warnTagged(TAG, "showFail: 请求失败，无原始数据，加载失败点击重试：显示加载失败页");
            mStatusView.showErrorView();
        }
    }

    /**
     * 显示加载
     */
    public void showLoading() {
        // Called only for a true scoreLoading value; the view stays until initStatus or a failure
        // view replaces it.
        mStatusView.showLoadingView();
    }

    @Override
    public void onClick(View v) {
        // Every path out of this method calls onClickEventExit once after this enter call,
        // including the early returns, so the instrumentation calls stay paired.
        NBSActionInstrumentation.onClickEventEnter(v);
        // Clicks arriving too fast are dropped before the feedback sound or any navigation.
        if (ClickThrottle.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Plays the click sound and cancels pending main-thread posts, including the delayed guide
        // sound.
        keyFeedBack();
        int id = v.getId();
        if (id == R.id.settlement_page_continue_cl) {
            RaccoonLog.debugTagged(TAG, "点击继续");
            MainThreadExecutor.getInstance().cancelAll();
            // BOOK_GAME is handled before any mode check: it refreshes the list with the "game"
            // tag and closes, whatever modelType is.
            if( TextUtils.equals( from, "BOOK_GAME") ){
                RaccoonLog.debugTagged(TAG, "游戏关卡结算逻辑");
                EventBus.getDefault().post(new RefreshDalteNixListEvent(1, "game"));
                finish();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // In mode 0, re-record mode refreshes the works list and closes; otherwise isLast
            // picks the report screen or the next round's guide screen.
            if ( modelType == 0 ) {
                if( playType == 1 || TextUtils.equals( from, "BOOK_GAME")){
                    RaccoonLog.debugTagged(TAG, "重重录制，点击继续");
                    EventBus.getDefault().post(new RefreshMyWorkEvent());
                    finish();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if( isLast ){
                    // 跳转到 学习报告
                    EventBus.getDefault().post(new RefreshDalteNixListEvent(1));
                    // Finishing waits for onArrival, so if the route is lost or interrupted this
                    // screen stays open and Continue can be pressed again.
                    ARouter.getInstance().build("/daltenix/ReadReportActivity")
                            .withString("from", from)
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
                }else{
                    // 跳转到 引导页---->【进入到下一个模块】
                    int to = DalteNixHelper.getInstance().indexOfNextRound(from );
                    // to is the next round's index from indexOfNextRound, passed as the picture
                    // position for the guide screen.
                    ARouter.getInstance().build("/daltenix/GuidStudyActivity")
                            .withString("from", from )
                            .withInt( "picture_want_to_pos", to)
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
            }else if( 1 == modelType ){
                // 跳转到 引导页，并显示星星
                int to = DalteNixHelper.getInstance().indexOfRoundSafe( from );
                // Mode 1 reopens the guide at this source's own round index from indexOfRoundSafe
                // and asks it to show stars; it finishes only on arrival.
                ARouter.getInstance().build("/daltenix/GuidStudyActivity")
                        .withString("from", from )
                        .withInt( "picture_want_to_pos", to)
                        .withBoolean("picture_is_show_star", true)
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
            }else if( 2 == modelType ){
                // 退出页面
                RaccoonLog.warnTagged(TAG, "绘本馆模式结算页退出");
                // Mode 2 and any unknown mode only close the screen; no event is posted and no
                // screen is opened.
                finish();
            }else{
                // 退出页面
                RaccoonLog.warnTagged(TAG, "其他模式导读退出");
                finish();
            }
        }
        // Ends the click span for every id, and for the Continue branches that do not return
        // early.
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Public, so other callers can stop pending main-thread work and play the click sound in one
     * call.
     */
    public void keyFeedBack() {
        //停止点击过程中的定时器操作
        MainThreadExecutor.getInstance().cancelAll();
        //点击按钮反馈音效
        SoundPlayer.playSound(this, R.raw.common_clickpop_new, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the system back action never finishes the screen
        // directly; handBackPress decides.
        handBackPress();
    }

    private void handBackPress() {
        RaccoonLog.warnTagged(TAG, "handBackPress");
        // Reading time is accumulated before leaving, whichever branch follows.
        DalteNixHelper.getInstance().accumulateReadTime();
        if( modelType == 0 || 1 == modelType ){
            // Modes 0 and 1 go back to the book list. The helper is released and the screen
            // finished only when the route arrives, so a failed route leaves both in place.
            ARouter.getInstance().build("/daltenix/DalteNixListActivity")
                .withTransition(0, 0).navigation(SettlementPageActivity.this, new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {
            }
            @Override
            public void onLost(Postcard postcard) {
            }
            @Override
            public void onArrival(Postcard postcard) {
                RaccoonLog.warnTagged(TAG, "onArrival");
                //handle release
                DalteNixHelper.getInstance().release();
                finish();
            }
            @Override
            public void onInterrupt(Postcard postcard) {
                RaccoonLog.warnTagged(TAG, "onInterrupt");
            }
        });
        }else{
            // Other modes release the helper and close at once without opening another screen.
            DalteNixHelper.getInstance().release();
            finish();
        }
    }
}
