/*
 * Runs a paged practice quiz. Each horizontal page shows one quiz item, and its stem and answer
 * audio play through QuizDalteNixPresenter. A tap on an answer marks it right or wrong, scores the
 * item by attempt count and unlocks the next page. Setup goes through initParam and handIntent
 * (book, mode, extras), then initView and bindView, which build the pager and adapter and start at
 * page 0. Page selection, answer taps and audio callbacks all act on the shared curQuizResObj and
 * curPageIndex. Two RxJava timers drive the delayed move to the next page or, after the last page,
 * to the settlement screen, and the back dialog's exit plays a Lottie transition before routing
 * away by modelType.
 */
package com.gardenor.daltenix.book.content.quiz;

import android.animation.Animator;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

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
import com.gardenor.daltenix.customview.horizontalview.OnViewPagerListener;
import com.gardenor.daltenix.customview.horizontalview.ViewPagerLayoutManager;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.utils.DalteNixSoundHelper;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.businesscommon.event.BookGuidCloseEvent;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.QuizResObj;
import com.gardenor.raccoon.common.dialog.BaseDialog;
import com.gardenor.raccoon.common.dialog.DialogManager;
import com.gardenor.raccoon.common.utils.LottieHelper;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.utils.statusbar.ImmersiveStatusBarUtils;
import textutils.TextHelper;
import app.obraria.ObraRia;
import com.gardenor.raccoon.business.daltenix.databinding.QuizBinding;
import appevent.AppBackEvent;
import appevent.AppFrontEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Implements QuizContract.View2 so the presenter can call back handTonePlayOver and
 * handTonePlayStart, and View.OnClickListener for the back icon. The annotations register the
 * route path used with ARouter and attach instrumentation hooks.
 */
@NBSInstrumented
@Route(path = "/daltenix/QuizDalteNixActivity")
public class QuizDalteNixActivity extends AbsVMActivity<DalteNixViewModel> implements QuizContract.View2,
        View.OnClickListener {

    /**
     * Tag prefixed to every log line written by this screen.
     */
    public static final String TAG = "DalteNix-QuizDalteNixActivity";
    /**
     * Created in initView with this activity as both context and view. Every audio start and stop
     * goes through it, and onDestroy resets it.
     */
    private QuizDalteNixPresenter mPresenter;
    /**
     * Read from the DalteNixHelper singleton in handIntent; when it is null the screen finishes,
     * in both handIntent and bindView.
     */
    private BookDetailBean bookDetailBean;
    private String from;
    private QuizBinding mViewBinding;
    /**
     * The item on the page currently shown. bindView sets it to page 0 and onPageSelected replaces
     * it; answer taps, audio callbacks and the auto-flip checks all read it.
     */
    private QuizResObj curQuizResObj;
    /**
     * Index of the shown page, kept in step with curQuizResObj.
     */
    private int curPageIndex;
    private int listSize;
    /**
     * Taken from the is_last_round extra and only forwarded to the settlement screen.
     */
    private boolean isLast;
    /**
     * Pending timer that leaves for the settlement screen after the last page is completed. It is
     * separate from the flip timer so each can be disposed on its own.
     */
    private Disposable disposableToGoToOtherPage;
    private DalteNixHelper dalteNixHelper;
    /**
     * Copied from DalteNixHelper in handIntent. gotoFinish routes by it (0, 1 or any other value),
     * and the exit dialog saves progress only for 0 and 1.
     */
    private int modelType;
    /**
     * May be null; every tracking call is guarded by a null check on it.
     */
    private BookDetailBean.RoundsObj roundsObj;

    /**
     * Only updateRecordMaxPageIndex raises it, never past the last index, and it never goes down.
     */
    private int recordMaxPageIndex;//最大点亮过的页码
    /**
     * Progress is redrawn from onPageSelected only when the new position is at or past this value,
     * so paging back never lowers the bar.
     */
    private int recordHaveMaxPageIndex;//停留的历史页码

    /**
     * Pending timer that scrolls to the next page. releaseAllObserver disposes it whenever audio
     * restarts or a page is selected.
     */
    private Disposable disposableToAutoFlip;

    /**
     * Built in setupContentPager over quizResList; setClickable on it locks or unlocks answer
     * taps.
     */
    private QuizBookAdapter dalteNixListAdapter;
    List<QuizResObj> quizResList;

    /**
     * Only writes a log line; bindView calls it once after the pager is set up.
     */
    private void bindPopWin() {
        RaccoonLog.warnTagged(TAG, "绑定设置SettingPopWin");
    }

    //页面初始化
    private void bindView() {

        // Pulls the quiz list and practice round from the helper singleton. The code below needs
        // the list to hold at least one item, since page 0 is read and listSize divides the
        // progress.
        quizResList = dalteNixHelper.getQuizResources();
        roundsObj = dalteNixHelper.getPracticeRound();
        listSize = quizResList.size();
        // Reading always starts at page 0 here, and both high-water marks start there too.
        curPageIndex = 0;
        recordMaxPageIndex = curPageIndex;
        recordHaveMaxPageIndex = curPageIndex;
        if (bookDetailBean == null) {//防御
            finish();
            return;
        }
        RaccoonLog.infoTagged(TAG, "从此页开始阅读:curPageIndex = " + curPageIndex);


        // The adapter must exist before the code below, which notifies it and locks its clicks.
        setupContentPager();//初始化翻页控件

        bindPopWin();

        //是否为刚进来设置翻页
        //页面初始化的时候如果本页完成，需要绑定切换到下一页
        curQuizResObj = dalteNixHelper.getQuizResources().get(curPageIndex);
        // If page 0 is already marked ready, recordMaxPageIndex moves to 1, or stays 0 when the
        // list has a single item, before the flip check runs.
        updateRecordMaxPageIndex(curPageIndex, curQuizResObj.is_ready);
        checkSetFlipEnable();//设置当前点亮页是否可以翻页
        if (curQuizResObj.is_ready) {//如果本页完成，递归完或者延时去下一页
            //页面初始化的时候如果本页完成，递归到下一页或者分类页面的延时
            setViewCanClick(false);//本页完成时点击质量lock
            goToAutoFlip();//延时去往下一页或者分类页
        }
        setQuizProgress(curPageIndex);//初始化进度

        mViewBinding.pagerContent.scrollToPosition(curPageIndex);
        //绑定初始化点读文件、显示逻辑

        QuizResObj.TiGanObj tiGanObj = curQuizResObj.content;
        // When the stem has audio it starts at once, and the page is redrawn with its playing
        // state. startVoicePlay disposes the timer started above and, for a ready page, schedules
        // it again.
        if (tiGanObj != null && !TextUtils.isEmpty(tiGanObj.audio)) {
            startVoicePlay(tiGanObj.audio);//自动播放题干音频
            curQuizResObj.isVoicePlaying = true;
            dalteNixListAdapter.notifyItemChanged(curPageIndex);
        }
        // Page-enter tracking fires only when a practice round was found.
        if (roundsObj != null) {
            ObraRia.trackBookPracticePageEnter(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
        }
    }

    /**
     * Tests whether the shown page is below the highest unlocked one; e.g. on page 1 with
     * recordMaxPageIndex 3 it is true. The result is written to the log, and the pager receives
     * the fixed intercept flag value 17 in every case.
     */
    private void checkSetFlipEnable() {
        boolean canFlip = curPageIndex < recordMaxPageIndex;
        RaccoonLog.warnTagged(TAG, "checkSetFlipEnable = " + canFlip);
        if (mViewBinding.pagerContent != null) mViewBinding.pagerContent.setInterceptFlags(17);

    }

    /**
     * Schedules the next move once a page is done. After the delay, the last page stops all audio
     * and opens the settlement screen, and any other page scrolls one step forward. The delay is
     * 1000 ms, or 2400 ms for fieldType 3, so a right answer on a fieldType 3 page waits 2.4 s.
     * Each branch first disposes its own earlier timer, so repeated calls keep at most one pending
     * timer of each kind, and RxLife ties both to the activity's destruction.
     */
    private void goToAutoFlip() {
        RaccoonLog.warnTagged(TAG, "goToAutoFlip");
        int delayMs = 1000;
        if (curQuizResObj.fieldType == 3) {
            delayMs = 2400;
        }
        // The last-page test uses the adapter count, so with 5 items only curPageIndex 4 takes
        // this branch.
        if (dalteNixListAdapter.getItemCount() - 1 == curPageIndex) {
            RaccoonLog.warnTagged(TAG, "goToAutoFlip,最后一页");
            //最后一页完成延时跳转
            safeDispose(disposableToGoToOtherPage);
            disposableToGoToOtherPage = Observable.timer(delayMs, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.untilDestroy(this))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // The field is cleared because the timer has fired. All audio, sound
                            // effects included, is stopped before routing, so nothing keeps
                            // playing into the settlement screen.
                            disposableToGoToOtherPage = null;
                            stopAllAudio("返回-停止", true);
                            goToOtherPage();
                        }
                    });
        } else {//非最后一页延时跳转
            // A non-last page is scheduled only when the current page is ready.
            if (isCanAutoFlipPage()) {
                safeDispose(disposableToAutoFlip);
                disposableToAutoFlip = Observable.timer(delayMs, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(RxLife.untilDestroy(this))
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                disposableToAutoFlip = null;
                                // Readiness is read again when the timer fires rather than trusted
                                // from scheduling time.
                                if (isCanAutoFlipPage()) {
                                    stopVoicePlay();//停止声音播放
                                    RaccoonLog.warnTagged(TAG, "flipPageLayout startAutoFlip 切换到下一页");
                                    // The scroll leads to onPageSelected for the next page, which
                                    // updates curPageIndex and starts that page's audio.
                                    mViewBinding.pagerContent.smoothScrollToPosition(curPageIndex + 1);
                                }
                            }
                        });
            }

        }
    }

    //跳转到结算页
    private void goToOtherPage() {
        // Opens the settlement screen with no transition animation, passing from=PRACTICE and
        // is_last_round. This activity finishes only when navigation arrives, so a lost or
        // interrupted route leaves it open.
        ARouter.getInstance()
                .build("/daltenix/SettlementPageActivity")
                .withString("from", "PRACTICE")
                .withBoolean("is_last_round", isLast)
                .withTransition(0, 0)
                .navigation(QuizDalteNixActivity.this, new NavigationCallback() {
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

    //页面退场并且释放关闭、更新阅读时长、退场或释放

    private void gotoFinish() {
        // Read time is accumulated before any branch, so every exit path records it.
        DalteNixHelper.getInstance().accumulateReadTime();
        int from = modelType;
        // Mode 0 announces the close over EventBus and opens the list screen, then releases the
        // helper and finishes only after arrival.
        if (from == 0) {//发送退场广播
            EventBus.getDefault().post(new BookGuidCloseEvent());
            ARouter.getInstance().build("/daltenix/DalteNixListActivity").withTransition(0, 0).navigation(QuizDalteNixActivity.this, new NavigationCallback() {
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
                    DalteNixHelper.getInstance().release();
                    finish();
                }

                @Override
                public void onInterrupt(Postcard postcard) {
                    RaccoonLog.warnTagged(TAG, "onInterrupt");
                }
            });
        } else if (1 == from) {//闯关完成模式--清理数据、关闭本页面问候界面重进
            // Resets every item's score, attempt count, readiness and playing flags, and every
            // section's playing flag and status, in the shared helper list, then saves part index
            // 0 for PRACTICE.
            List<QuizResObj> resData = DalteNixHelper.getInstance().getQuizResources();//所有练习题
            if (resData.size() > 0) {
                for (int i = 0; i < resData.size(); i++) {
                    QuizResObj quizResObj = resData.get(i);
                    quizResObj.score = 0;
                    quizResObj.answer_num = 0;
                    quizResObj.isVoicePlaying = false;
                    quizResObj.is_ready = false;
                    List<QuizResObj.QuestionObj> sections = quizResObj.sections;
                    if (sections.size() > 0) {
                        for (QuizResObj.QuestionObj section : sections) {
                            section.isVoicePlaying = false;
                            section.pre_correct_status = 0;
                        }
                    }
                }
                RaccoonLog.warnTagged(TAG, "练习 闯关完成模式--清理数据");
                DalteNixHelper.getInstance().saveCurrentPartIndex("PRACTICE", 0);
            }
            // Position of the practice round, passed to the guide screen as picture_want_to_pos;
            // the finish again waits for arrival.
            int guidToPos = DalteNixHelper.getInstance().indexOfRoundSafe("PRACTICE");
            ARouter.getInstance()
                    .build("/daltenix/GuidStudyActivity")
                    .withString("from", "PRACTICE")
                    .withInt("picture_want_to_pos", guidToPos)
                    .withBoolean("picture_is_show_star", false)
                    .withTransition(0, 0)
                    .navigation(QuizDalteNixActivity.this, new NavigationCallback() {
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
            // Any other mode releases the helper and finishes at once, with no navigation.
            DalteNixHelper.getInstance().release();
            finish();
        }


    }

    //handle点击物理返回键后dialog选择
    private void handBackPress() {
        // Plays a sound, then asks whether to exit or continue; nothing is stopped or disposed
        // before the dialog is shown.
        RaccoonLog.warnTagged(TAG, "handBackPress");
        DalteNixSoundHelper.playReadyCanGoldCoin(QuizDalteNixActivity.this);
        DialogManager.getInstance().showDetainment(QuizDalteNixActivity.this, TextHelper.getLocalizedText("common_exit"),
                TextHelper.getLocalizedText("common_continue"), new BaseDialog.LeftRightListener() {
                    @Override
                    public void onRight() {
                        RaccoonLog.warnTagged(TAG, "继续");
                        keyFeedBack();
                        // Continue restarts the delayed flip only when the page is already ready;
                        // goToAutoFlip disposes any earlier timer of the same kind first.
                        if (isCanAutoFlipPage()) goToAutoFlip();
                    }

                    @Override
                    public void onLeft() {
                        RaccoonLog.warnTagged(TAG, "退出");
                        // Exit stops stem and answer audio and disposes both timers, but leaves
                        // SoundPlayer effects running.
                        stopAllAudio("返回-停止", false);
                        if (0 == modelType || 1 == modelType) {
                            //当前页面不是null，才能存PARTFINISH
                            //更新当前练习闭关、存储当前pos
                            if (curQuizResObj != null) {
                                // Saves round finish status 1 and the current page for PRACTICE,
                                // only in modes 0 and 1 and only when a page is loaded.
                                DalteNixHelper.getInstance().setRoundFinishStatus("PRACTICE", 1);
                                DalteNixHelper.getInstance().saveCurrentPartIndex("PRACTICE", curPageIndex);
                            }
                        }
                        // gotoFinish runs from the animation's end or cancel callback, not here.
                        showJumpPageAnim(mViewBinding.daltenixCutToLottie);

                    }
                });

    }

    /**
     * Reads the from and is_last_round extras and takes the book and mode from the DalteNixHelper
     * singleton. bindView later relies on the bookDetailBean set here.
     */
    private void handIntent(Intent intent) {
        RaccoonLog.warnTagged(TAG, "进入练习环节");
        from = intent.getStringExtra("from");
        isLast = intent.getBooleanExtra("is_last_round", false);
        bookDetailBean = DalteNixHelper.getInstance().getBookDetail();
        modelType = DalteNixHelper.getInstance().getModelType();
        RaccoonLog.warnTagged(TAG, "进入练习环节，from = " + from + ",isLast = " + isLast + ",modelType = " + modelType);

        if (bookDetailBean == null) {//防御
            finish();
            return;
        }
        if (bookDetailBean != null) {
            RaccoonLog.warnTagged(TAG,
                    "进入练习页 绘本存储进度 cuRoundType=" + bookDetailBean.cuRoundType + ",currentRoundId=" + bookDetailBean.currentRoundId);
        }
    }

    /**
     * Disposes both pending timers. It runs before any audio restart and on every page change, so
     * a stale timer cannot flip the page or leave the screen.
     */
    private void releaseAllObserver() {
        releaseToAutoFlipObserver();
        releaseToGoToOtherPage();
    }

    private void releaseToAutoFlipObserver() {
        safeDispose(disposableToAutoFlip);
        disposableToAutoFlip = null;
    }

    private void releaseToGoToOtherPage() {
        safeDispose(disposableToGoToOtherPage);
        disposableToGoToOtherPage = null;
    }

    private void safeDispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }


    /**
     * Maps the attempt count to a score from DalteNixHelper: 0 or 1 attempts give the full score,
     * 2 the mid-high value, 3 the mid-low value and 4 or more the low value. answer_num is
     * incremented before this runs, so a right first tap gives answer_num 1 and the full score,
     * and one wrong tap then a right one gives 2.
     */
    private void setItemScore(QuizResObj quizResObj) {
        int answerNum = quizResObj.answer_num;
        if (answerNum <= 1) {
            quizResObj.score = DalteNixHelper.getFullScore();//一次性答对、满分
        } else if (answerNum <= 2) {
            quizResObj.score = DalteNixHelper.getMidHighScoreThreshold();//两次答对
        } else if (answerNum <= 3) {
            quizResObj.score = DalteNixHelper.getMidLowScoreThreshold();//三次答对
        } else {
            quizResObj.score = DalteNixHelper.getLowScoreThreshold();//四次及以上答对
        }
    }


    /**
     * 设置整个页面是否可点击
     */
    private void setViewCanClick(boolean canClick) {
        dalteNixListAdapter.setClickable(canClick);

    }

    /**
     * Plays the exit transition. Both onAnimationEnd and onAnimationCancel call gotoFinish, so the
     * screen leaves whether the animation completes or is cancelled.
     */
    private void showJumpPageAnim(LottieAnimationView mLav) {
        // Old listeners are removed before cancelling; otherwise cancelAnimation would fire a
        // previous listener's cancel callback and run gotoFinish a second time.
        if (mLav.isAnimating()) {
            mLav.removeAllAnimatorListeners();
            mLav.cancelAnimation();
        }
        LottieHelper.loadAnimationWithImages(mLav, "lottie/tuichuzhuanchang/tuichuzhuanchang.json",
                "lottie/tuichuzhuanchang/images");
        mLav.setVisibility(View.VISIBLE);
        //动画监听
        mLav.removeAllAnimatorListeners();
        mLav.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                RaccoonLog.warnTagged(TAG, "退场动画播放开始");
                SoundPlayer.playSound(QuizDalteNixActivity.this, R.raw.book_guid_transition, 0);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                RaccoonLog.warnTagged(TAG, "退场动画播放完成");
                gotoFinish();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                RaccoonLog.warnTagged(TAG, "退场动画取消时执行逻辑");
                gotoFinish();//取消播放即跳转
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                RaccoonLog.warnTagged(TAG, "退场动画重复播放时执行逻辑");
            }
        });
        mLav.playAnimation();//播放动画
    }

    /**
     * 开始在线音频播放
     */
    private void startVoicePlay(String url) {
        RaccoonLog.warnTagged(TAG, "startVoicePlay");
        // An empty url returns early and leaves timers and current playback untouched.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Timers are disposed and the old clip is stopped before the new one starts. When the page
        // is already ready the flip timer is then rescheduled, so replaying audio on a finished
        // page restarts the delay from zero rather than cancelling the flip.
        releaseAllObserver();
        mPresenter.stopVoice();//先停止播放
        mPresenter.playVoice(url);
        if (curQuizResObj.is_ready) {
            setViewCanClick(false);
            goToAutoFlip();
        }
    }

    /**
     * 停止整体音频播放
     */
    private void stopVoicePlay() {
        RaccoonLog.warnTagged(TAG, "stopTonePlay");
        // Needs curQuizResObj to be set, since stopVoiceUi reads its sections. UI flags are
        // cleared first, then the timers are disposed, then playback is stopped.
        stopVoiceUi(curQuizResObj);
        releaseAllObserver();
        mPresenter.stopVoice();//再停止播放

    }

    /**
     * 关闭音频播放的UI改变
     */
    private void stopVoiceUi(QuizResObj quizResObj) {
        // Clears the playing flags on the item and all its sections, then redraws the item at
        // curPageIndex. That matches the argument in every call shown, since each passes
        // curQuizResObj.
        quizResObj.isVoicePlaying = false;
        List<QuizResObj.QuestionObj> sections = quizResObj.sections;
        for (QuizResObj.QuestionObj section : sections) {
            section.isVoicePlaying = false;
        }
        dalteNixListAdapter.notifyItemChanged(curPageIndex);
    }

    private boolean isCanAutoFlipPage() {
        // The current page's ready flag is the whole test; with no page loaded the answer is
        // false.
        if (curQuizResObj == null) {
            return false;
        }
        boolean isQuizFinish = curQuizResObj.is_ready;
        RaccoonLog.warnTagged(TAG, "本页是否完成 = " + curQuizResObj.is_ready + " ,isCanFlipPage = " + isQuizFinish);

        return isQuizFinish;


    }

    /**
     * Raises the unlocked index to one past a ready page, clamped to the last index. With 5 items,
     * finishing page 2 gives max(3, old) = 3, and finishing page 4 gives 5, clamped to 4. A page
     * that is not ready changes nothing.
     */
    private void updateRecordMaxPageIndex(int updatePageIndex, boolean isPageReady) {
        if (isPageReady) {
            recordMaxPageIndex = Math.max(updatePageIndex + 1, recordMaxPageIndex);
            recordMaxPageIndex = Math.min(quizResList.size() - 1, recordMaxPageIndex);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.daltenix_activity_quiz_layout;
    }

    @Override
    public void handTonePlayOver() {
        // Presenter callback when playback ends. A finished fieldType 3 page keeps its playing
        // state; any other case clears the playing flags and redraws the current page.
        RaccoonLog.warnTagged(TAG, "handTonePlayOver");
        if (curQuizResObj != null && curQuizResObj.is_ready && curQuizResObj.fieldType == 3) {
            //右图类型练习已经完成，音频已关闭
            RaccoonLog.warnTagged(TAG, "右图类型练习已经完成，音频已关闭");
        } else {
            stopVoiceUi(curQuizResObj);
        }
    }

    @Override
    public void handTonePlayStart(int position) {

    }

    @Override
    public void initParam(@NotNull Intent intent) {
        // super runs first, then handIntent reads the extras and helper state.
        super.initParam(intent);
        handIntent(intent);
    }

    @Override
    public void initView(@NonNull View view) {
        // Order matters: the binding, presenter and helper must exist before bindView, which plays
        // audio and reads the helper.
        mViewBinding = QuizBinding.bind(view);
        mPresenter = new QuizDalteNixPresenter(QuizDalteNixActivity.this, QuizDalteNixActivity.this);
        mPresenter.attachView(QuizDalteNixActivity.this);
        RaccoonLog.warnTagged(TAG, "initView");
        // Keeps the screen on while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dalteNixHelper = DalteNixHelper.getInstance();
        bindView();//绑定页面

        mViewBinding.daltenixBackIv.setOnClickListener(this);
    }

    public void keyFeedBack() {
        // Click sound, played for the back icon and for the continue choice.
        SoundPlayer.playSound(QuizDalteNixActivity.this, R.raw.common_clickpop_new, 0);
    }


    @Override
    public void loadData() {

    }

    @Override
    public boolean needEventBus() {
        // Asks the base activity for EventBus registration so onAppBack and onAppFront receive
        // events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppBack(AppBackEvent appBackEvent) {
        // Going to the background pauses read time and stops all audio, sound effects included.
        // onAppFront resumes only the timer, so audio stays stopped until it is played again or
        // the page changes.
        RaccoonLog.warnTagged(TAG, "绘本退到后台");
        DalteNixHelper.getInstance().pauseTimer();//暂停记录阅读时长
        stopAllAudio("失去焦点停止", true);//暂停播放音频
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFront(AppFrontEvent appFrontEvent) {
        RaccoonLog.warnTagged(TAG, "绘本切换前台");
        DalteNixHelper.getInstance().resumeTimer();//恢复记录阅读时长、不恢复播放音频
    }


    @Override
    public void onBackPressed() {
        // The system back key opens the same dialog as the back icon. super is not called, so back
        // alone never closes the screen.
        handBackPress();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Fast repeat clicks are dropped, and the instrumentation exit hook is still called on
        // this path.
        if (ClickThrottle.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        keyFeedBack();

        int id = v.getId();
        if (id == R.id.daltenix_back_iv) {
            handBackPress();
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(QuizDalteNixActivity.this);
        super.onCreate(savedInstanceState);
        // Volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        RaccoonLog.warnTagged(TAG, "打分规则 1次答对3星（100分），2次2星（75分），3次2星（50分），4次以上1星（25分)");
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    protected void onDestroy() {
        RaccoonLog.warnTagged(TAG, "onDestroy");
        // Null-checked because the presenter is only created in initView.
        if (mPresenter != null) {
            mPresenter.reset();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        RaccoonLog.warnTagged(TAG, "onNewIntent");
    }

    @Override
    protected void onPause() {
        super.onPause();
        RaccoonLog.warnTagged(TAG, "onPause");
    }


    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(QuizDalteNixActivity.this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(QuizDalteNixActivity.this);
        super.onResume();
        RaccoonLog.warnTagged(TAG, "onResume");

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(QuizDalteNixActivity.this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(QuizDalteNixActivity.this);
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the immersive status bar on each focus change.
        ImmersiveStatusBarUtils.setStatusBarFocus(this, hasFocus);
    }

    public void setQuizProgress(int position) {
        // A ready current page counts as done. On page 2 of 5 (0-based) with the page ready,
        // position becomes 3, the bar is set to 3*100/5 = 60 and the text reads 3/5 followed by
        // the localized suffix. Integer division rounds down, so 1 of 3 gives 33. The color span
        // covers only the first character.
        if (curQuizResObj.is_ready) position++;
        int progressPercent = position * 100 / listSize;
        mViewBinding.progressBar.setProgress(progressPercent);
        RaccoonLog.warnTagged(TAG, "percent=" + progressPercent);
        String quizProgressStr = position + "/" + listSize + TextHelper.getLocalizedText("daltenix_quest");
        SpannableString quizProgressStrSS = new SpannableString(quizProgressStr);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.common_color_fff700));
        quizProgressStrSS.setSpan(foregroundColorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewBinding.quizProgressTv.setText(quizProgressStrSS);

    }

    @Override
    public void startObserve() {

    }

    void setupContentPager() {
        // Horizontal paging layout manager; its listener drives everything that happens on a page
        // change.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(QuizDalteNixActivity.this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL); // 设置方向
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageReleased(boolean isNext, int position) {
            }

            @Override
            public void onPageSettling(int i) {
                // Touch is disabled while the pager settles and enabled again in onPageSelected,
                // so a new swipe cannot start mid-settle.
                mViewBinding.pagerContent.setCanTouch(false);
                RaccoonLog.warnTagged(TAG, "----onPageViewScroll,第" + i + "个view正在滚动");
                //滑动翻页的声音
                SoundPlayer.playSound(QuizDalteNixActivity.this, R.raw.flip_page, 0);
            }

            @Override
            public void onInitComplete() {
                RaccoonLog.warnTagged(TAG, "----pager初始化完成，onInitComplete");

            }

            @Override
            public void onPageDragging(int i) {
                RaccoonLog.warnTagged(TAG, "----onPageViewDrag,第" + i + "个view正在拖拽");
                // A drag stops stem and answer audio and both timers, but leaves sound effects
                // running.
                stopAllAudio("界面滑动中停止", false);
            }

            @Override
            public void onPageSelected(int position, boolean whetherStayInTheCurItem) {
                // On each settle this switches the current item, drops both timers, replays stem
                // audio when there is any, then locks or unlocks answers by readiness. A ready
                // page with stem audio already reschedules its flip inside startVoicePlay. The
                // explicit goToAutoFlip below covers the last page, which then goes to settlement,
                // and a page that is not ready gets its clicks unlocked.
                RaccoonLog.warnTagged(TAG, "----onPageSelected,停止滚动,第" + position + "个view选中");
                mViewBinding.pagerContent.setCanTouch(true);
                // The current item is taken from the adapter's data at the selected position.
                curQuizResObj = dalteNixListAdapter.getData().get(position);
                curPageIndex = position;
                releaseAllObserver();
                QuizResObj.TiGanObj tiGanObj = curQuizResObj.content;
                if (tiGanObj != null && !TextUtils.isEmpty(tiGanObj.audio)) {
                    stopVoicePlay();//停止原声音
                    startVoicePlay(tiGanObj.audio);//开始播放目标音
                    curQuizResObj.isVoicePlaying = true;
                    dalteNixListAdapter.notifyItemChanged(position);
                }
                if (curQuizResObj.is_ready) {
                    updateRecordMaxPageIndex(curPageIndex, true);
                    setViewCanClick(false);//本页完成时点击质量lock
                    if (curPageIndex == quizResList.size() - 1) {//最后一页完成时延时跳转
                        goToAutoFlip();
                    }
                } else {
                    setViewCanClick(true);
                }
                checkSetFlipEnable();
                if (position >= recordHaveMaxPageIndex) {//更新进度条
                    recordHaveMaxPageIndex = position;
                    setQuizProgress(curPageIndex);
                }

            }

        });
        mViewBinding.pagerContent.setLayoutManager(layoutManager);
        dalteNixListAdapter = new QuizBookAdapter(quizResList);
        dalteNixListAdapter.isFirstOnly(false);
        dalteNixListAdapter.setItemListener(new QuizBookAdapter.ItemListener() {

            @Override
            public void onPlayClick(int position) {//题干播放点击
                // Replays the stem of curQuizResObj; position is used only for the redraw and the
                // log.
                RaccoonLog.warnTagged(TAG, "handAnswerVoiceClick 第几页: " + position);
                QuizResObj.TiGanObj tiGanObj = curQuizResObj.content;
                if (tiGanObj != null && !TextUtils.isEmpty(tiGanObj.audio)) {
                    stopVoicePlay();//停止原声音
                    startVoicePlay(tiGanObj.audio);//开始播放目标音
                    curQuizResObj.isVoicePlaying = true;
                    dalteNixListAdapter.notifyItemChanged(position);
                } else {
                    RaccoonLog.warnTagged(TAG, "handAnswerVoiceClick 题干音频为空 position = " + position);
                }
                if (roundsObj != null) {
                    ObraRia.trackHornClick(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
                }
            }

            @Override
            public void onItemVoiceClick(int parPos, int position) {//答案播放点击
                // Plays one answer's audio. stopVoicePlay clears all flags and timers, then only
                // the tapped section is marked playing before its audio starts.
                RaccoonLog.warnTagged(TAG, "handAnswerVoiceClick 第几页: " + parPos + " ,onItemClick: " + position);
                stopVoicePlay();
                QuizResObj parObj = curQuizResObj;
                List<QuizResObj.QuestionObj> sections = parObj.sections;
                QuizResObj.QuestionObj quesObj = sections.get(position);
                for (QuizResObj.QuestionObj s : sections) {
                    s.isVoicePlaying = false;
                }
                quesObj.isVoicePlaying = true;
                dalteNixListAdapter.notifyItemChanged(parPos);//尽量不用全局刷新
                startVoicePlay(quesObj.audio);
                if (roundsObj != null) {
                    ObraRia.trackHornClick(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
                }
            }

            @Override
            public void onItemClick(View itemView, int parPos, int position) {
                // Throttled before any side effect, so a too-fast second tap counts no attempt.
                if (ClickThrottle.isFastClick()) return;
                Log.i("handAnswerClick", "第几页: " + parPos + " ,onItemClick: " + position);
                QuizResObj parObj = curQuizResObj;
                List<QuizResObj.QuestionObj> sections = parObj.sections;
                QuizResObj.QuestionObj quesObj = sections.get(position);

                // Previous marks and shake flags are cleared on all sections, so only the tapped
                // one shows a result.
                for (QuizResObj.QuestionObj s : sections) {
                    s.pre_correct_status = 0;
                    s.isShake = false;
                }
                //正确
                boolean isRightAns = quesObj.answer;
                // For fieldType 3 a right answer shows its right animation at once and stops the
                // stem audio directly through the presenter, without clearing timers.
                if (isRightAns && parObj.fieldType == 3) {//容器类型、右图类型答对马上显示对
                    quesObj.isShowRightAnim = true;
                    parObj.isVoicePlaying = false;
                    mPresenter.stopVoice();
                }
                quesObj.isShake = !isRightAns;
                quesObj.pre_correct_status = isRightAns ? 1 : 2;
                // Readiness follows the latest tap. answer_num counts every tap, right or wrong,
                // and setItemScore reads it.
                curQuizResObj.is_ready = isRightAns;//本页是否准备好了翻页
                parObj.answer_num++;
                dalteNixListAdapter.notifyItemChanged(parPos);//尽量不用全局刷新
                // A right answer scores the item, unlocks the next page, locks further taps,
                // refreshes progress when on or past the furthest visited page, and starts the
                // delayed flip or settlement.
                if (isRightAns) {//如果正确则计算本题积分
                    SoundPlayer.playSound(getApplicationContext(), R.raw.quiz_right_mic, 0);
                    setItemScore(curQuizResObj);//当前题，否则上一题会丢失数据
                    RaccoonLog.warnTagged(TAG, "得分后的QuizResObj：" + curQuizResObj.toString());
                    updateRecordMaxPageIndex(curPageIndex, true);
                    setViewCanClick(false);
                    checkSetFlipEnable();
                    if (parPos >= recordHaveMaxPageIndex) {//更新进度条
                        setQuizProgress(curPageIndex);
                    }
                    goToAutoFlip();//延时去往下一页或者分类页
                } else {
                    SoundPlayer.playSound(getApplicationContext(), R.raw.quiz_error_mic, 0);
                }

                if (roundsObj != null) {
                    ObraRia.trackChoiceAnswer(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
                }
            }
        });
        // The adapter is attached after the layout manager. Change animations are then turned off
        // so notifyItemChanged redraws an item in place; the cast needs the pager's item animator
        // to be a SimpleItemAnimator.
        mViewBinding.pagerContent.setAdapter(dalteNixListAdapter);

        ((SimpleItemAnimator) mViewBinding.pagerContent.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    public void stopAllAudio(String msg, boolean stopSound) {
        // Single stop path used for drags, exit, backgrounding and the settlement timer. stopSound
        // also cuts SoundPlayer effects; true is passed only for backgrounding and the settlement
        // route.
        RaccoonLog.warnTagged(TAG, "stopAllAudio" + msg);
        releaseAllObserver();
        stopVoicePlay();
        if (stopSound) SoundPlayer.stopSound();
    }
}
