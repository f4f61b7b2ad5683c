/*
 * Runs the listen stage of a picture book: it picks the book either from the shared helper or,
 * when playType is 1 in modelType 0 or 1, from the intent, then shows its pages in a flip layout
 * and plays each page's audio through the presenter. Presenter callbacks for play start, progress,
 * play over and error drive the adapter's translation, subtitle and progress views. When a page's
 * audio ends and no stop was requested, a 2-second auto-flip timer or a 3-second hand-hint timer
 * starts, depending on the read mode. The flag isStopAllWorld separates a natural end of audio
 * from one forced by stopAllAudio, and flips, taps, back presses and going to the background all
 * cancel the pending timers and audio first. Tapping a word queries the view model, and the
 * translation is shown only if the user is still on that page with nothing in the way, while
 * leaving plays an exit animation and then routes by modelType.
 */
package com.gardenor.daltenix.book.content.listen;

import android.animation.Animator;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.rxjava.rxlife.RxLife;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.daltenix.bean.level.BookWordTransObj;
import com.gardenor.daltenix.bean.pop.WordDetailBean;
import com.gardenor.daltenix.book.content.BookContentAdapter;
import com.gardenor.daltenix.customview.FlipPageLayout;
import com.gardenor.daltenix.customview.pop.WordDetailPopup;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.utils.DalteNixSoundHelper;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.daltenix.widget.BookSettingUploadHelper;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.businesscommon.event.BookGuidCloseEvent;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj;
import com.gardenor.raccoon.common.dialog.BaseDialog;
import com.gardenor.raccoon.common.dialog.DialogManager;
import com.gardenor.raccoon.common.utils.LottieHelper;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.utils.ToastUtils;
import com.gardenor.raccoon.common.utils.statusbar.ImmersiveStatusBarUtils;

import appevent.AppBackEvent;
import appevent.AppFrontEvent;
import app.obraria.ObraRia;
import util.function.ThrowingConsumer;
import readmode.ReadModeConfig;
import textutils.TextHelper;
import com.gardenor.raccoon.business.daltenix.databinding.ContentBaseLayoutBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 听绘本环节
 */
@Route(path = "/daltenix/ListenDalteNixActivity")
@NBSInstrumented
public class ListenDalteNixActivity extends AbsVMActivity<DalteNixViewModel> implements View.OnClickListener, ListenContract.ListenView {

    public static final String TAG = "DalteNix-ListenDalteNixActivity";

    /**
     * Set in initView; every view access in this class goes through this binding, so nothing that
     * touches views may run before initView.
     */
    private ContentBaseLayoutBinding mViewBinding;

    /**
     * 来源页面（REPORT:阅读报告, picture_book_outside_list:作品墙）
     */
    private String from;
    /**
     * 是否是最后一个环节
     */
    private boolean isLast;
    /**
     * 播放类型：0读原音，1读用户音频--阅读报告或作品墙
     */
    private int playType = 0;
    /**
     * 模式类型：0 结束后返回绘本列表，1 结束后返回指引学习页，其他直接结束
     */
    private int modelType;
    /**
     * 图片列表数据
     */
    private List<PictureResObj> pictureResList;

    /**
     * 当前绘本数据
     */
    private BookDetailBean bookDetailBean;
    /**
     * 当前轮次信息
     */
    private BookDetailBean.RoundsObj roundsObj;
    /**
     * 当前显示的页面下标
     */
    private int curPageIndex;

    /**
     * 当前显示页面的数据
     */
    private PictureResObj curPageItemData;

    /**
     * Created in initView; plays page and word audio and reports back through the ListenView
     * callbacks (handVoicePlayStart, handMediaProgress, handVoicePlayOver, handVoicePlayError and
     * the word-audio pair).
     */
    private ListenDalteNixPresenter mPresenter;

    /**
     * Built in bindView only when there are pages, and set to null in onDestroy, which is why
     * every audio callback checks it before use.
     */
    private BookContentAdapter bookContentAdapter;

    /**
     * Created by bindPopWin at the end of bindView, so it stays null when bindView returns early
     * for a missing book or an empty page list.
     */
    private WordDetailPopup mWordDetailPopWindow;

    /**
     * Pending 2-second auto-flip timer; cleared inside its own callback when it fires, or by
     * releaseAutoFlipObserver when it is cancelled.
     */
    private Disposable disposableToAutoFlip;

    /**
     * Pending 3-second timer that shows the hand-slide hint in manual flip mode; cleared when it
     * fires or by releaseHandAnimObserverAndStopAnim.
     */
    private Disposable disposableToHandAnim;

    /**
     * True after stopAllAudio and false after startPageAudio; handVoicePlayOver only auto-flips or
     * starts the hand hint while this is false, so audio stopped on purpose never moves the book
     * on.
     */
    private boolean isStopAllWorld;

    /**
     * True from onFlipStart until onPageChanged; a translation result that arrives in between is
     * dropped by handleTransWordSuccess.
     */
    private boolean isFlipping;

    /**
     * Page index at the moment the last word query was made.
     */
    private int wordQueryPageIndex = -1;

    /**
     * 单词音频是否正在播放
     */
    private boolean isWordVoicePlaying;

    /**
     * 绘本音频是否正在播放
     */
    private boolean isVoicePlaying;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.daltenix_activity_content_base_layout;
    }

    @Override
    public void startObserve() {
        getViewModel().getBookWordTrans().observe(this, bookWordTransObj -> {
            // Null results are ignored, so only a real translation can open the word popup.
            if (bookWordTransObj != null) {
                // A translation result is applied against the page index recorded when the word
                // was tapped.
                handleTransWordSuccess(wordQueryPageIndex, bookWordTransObj);
            }
        });
    }

    @Override
    public void initParam(@NotNull Intent intent) {
        super.initParam(intent);
        handIntent(intent);
    }

    /**
     * Chooses where the book comes from: modelType other than 0 and 1 always uses the helper's
     * book, playType 0 uses the helper's book, and otherwise the BookDetailBean extra is required.
     * Example: modelType 1 with playType 1 and a bean extra reads the cached copy by package_id
     * and bookId, merges it into the passed bean, and makes the passed bean the helper's current
     * book.
     */
    private void handIntent(Intent intent) {
        from = intent.getStringExtra("from");
        isLast = intent.getBooleanExtra("is_last_round", false);
        playType = intent.getIntExtra("listen_play_type", 0);
        modelType = DalteNixHelper.getInstance().getModelType();
        RaccoonLog.warnTagged(TAG, "进入听绘本环节，from(REPORT:阅读报告,picture_book_outside_list:作品墙) = "
                + from + ",isLast = " + isLast
                + ",playType(0读原音，1读用户音频--阅读报告或作品墙)="
                + playType + ",modelType = " + modelType);
        // Reads as "modelType is neither 0 nor 1", the case that ends with a plain finish in
        // gotoFinish.
        if (modelType != 0 && 1 != modelType) {
            bookDetailBean = DalteNixHelper.getInstance().getBookDetail();
        } else if (playType == 0) {
            bookDetailBean = DalteNixHelper.getInstance().getBookDetail();
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("BookDetailBean");
            if (serializableExtra instanceof BookDetailBean) {
                RaccoonLog.warnTagged(TAG, "------传入了BookDetailBean参数说明是阅读报告或作品墙过来的数据");
                BookDetailBean passedBean = (BookDetailBean) serializableExtra;
                // A local copy only exists if the same package and book were stored before; null
                // simply means the passed bean is used as it came.
                BookDetailBean cachedBean = DalteNixHelper.getInstance().readBookFromDisk(passedBean.package_id, passedBean.bookId);
                if (cachedBean != null) {
                    RaccoonLog.warnTagged(TAG, "------本地存在缓存数据,加工数据（把本地数据添加到传递来的Bean中）");
                    // The passed bean stays the result; per the log, the cached data is added into
                    // it rather than replacing it.
                    DalteNixHelper.getInstance().mergeProgress(passedBean, cachedBean);
                } else {
                    RaccoonLog.warnTagged(TAG, "----本地不存在缓存数据,使用传递参数初始化");
                }
                bookDetailBean = passedBean;
                // Resets the helper before installing this bean, so initView's getReadPictures and
                // getArRound read this book and not the previous one.
                DalteNixHelper.getInstance().release();
                DalteNixHelper.getInstance().setBook(bookDetailBean);
            } else {
                RaccoonLog.warnTagged(TAG, "----本地不存在缓存数据,跳转页面未传参");
                // In the intent branch a missing or wrongly typed extra leaves no book to show, so
                // the activity closes.
                finish();
            }
        }
        // Covers both the helper returning no book and the missing-extra branch.
        if (bookDetailBean == null) {
            finish();
        }
        if (bookDetailBean != null) {
            RaccoonLog.warnTagged(TAG, "进入听绘本页 绘本当前存储进度 cuRoundType="
                    + bookDetailBean.cuRoundType + ",currentRoundId=" + bookDetailBean.currentRoundId);
        }
    }

    @Override
    public void initView(@NonNull View rootView) {
        // 绑定视图
        mViewBinding = ContentBaseLayoutBinding.bind(rootView);
        // 创建Presenter
        mPresenter = new ListenDalteNixPresenter(this, this);
        // Attaches this activity as the view the presenter calls back on.
        mPresenter.attachView(this);

        RaccoonLog.warnTagged(TAG, "initView");
        // Pages and round come from the helper, which handIntent has already pointed at the chosen
        // book.
        pictureResList = DalteNixHelper.getInstance().getReadPictures();
        roundsObj = DalteNixHelper.getInstance().getArRound();
        // 设置播放类型
        mPresenter.setVoiceType(playType);
        bindView();

        mViewBinding.backIcon.setOnClickListener(this);
        mViewBinding.settingIcon.setOnClickListener(this);

        // Loads the hand-slide animation once here; showHandSlideAnim only replays it.
        LottieHelper.loadAnimationWithImages(mViewBinding.handSlideLottie, LottieHelper.HAND_SLIDE_JSON, LottieHelper.HAND_SLIDE_IMAGES);
    }

    @Override
    public void loadData() {

    }

    /**
     * The popup's callbacks tie word audio to page audio: playing a word cancels both timers and
     * stops the page audio, and closing the popup stops any word audio and re-enables flipping.
     */
    private void bindPopWin() {
        RaccoonLog.warnTagged(TAG, "绑定设置WordDetailPopWindow");
        mWordDetailPopWindow = new WordDetailPopup(this);
        mWordDetailPopWindow.setListener(new WordDetailPopup.WordPopupListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onPlayAudio(String uri) {
                RaccoonLog.warnTagged(TAG, "playAudio 播放弹框单词音频");

                // Cancels auto-flip and the hand hint so neither fires while a word is being
                // played.
                releaseAllObserver(true);
                stopVoicePlay();
                // An empty or null audio uri just leaves the page audio stopped without playing
                // anything.
                if (!TextUtils.isEmpty(uri)) {
                    mPresenter.playWordAudio(uri);
                }
            }

            @Override
            public void dismiss() {
                RaccoonLog.warnTagged(TAG, "mWordDetailPopWindow 消失");
                // Undoes setCanNotFlipEnable from showWordDetailPopupWindow, restoring the normal
                // rule for the current page.
                checkSetFlipEnable();
                // Only stops the presenter when word audio is actually playing, so a dismiss never
                // cuts off page audio started later.
                if (isWordVoicePlaying) {
                    mPresenter.stopVoice();
                }
                isWordVoicePlaying = false;

            }
        });
    }

    /**
     * Picks the starting page, wires the flip listener, adapter, settings view and word popup,
     * sends the page-enter tracking call, and starts audio on the starting page.
     */
    private void bindView() {
        curPageIndex = 0;
        if (bookDetailBean == null) {
            finish();
            return;
        }
        if (pictureResList == null || pictureResList.size() < 1) {
            RaccoonLog.infoTagged(TAG, "初始化传参pictureResList为空");
            return;
        }
        // Only adventure-or-sec books in original-audio mode resume from a saved page; every other
        // case starts at page 0. Example: with 5 pages, a saved curListenPartIndex of 3 starts on
        // page 3, while 7 or -1 falls back to page 0.
        if (bookDetailBean.isAdventureOrSec()) {
            if (playType == 0) {
                //从缓存中获取curPageIndex
                RaccoonLog.infoTagged(TAG, "从缓存中获取curPageIndex = " + bookDetailBean.curListenPartIndex);
                if (bookDetailBean.curListenPartIndex >= 0 && bookDetailBean.curListenPartIndex < pictureResList.size()) {
                    curPageIndex = bookDetailBean.curListenPartIndex;
                }
            }
        } else {
            curPageIndex = 0;
        }
        RaccoonLog.infoTagged(TAG, "从此页开始阅读:curPageIndex = " + curPageIndex);
        curPageItemData = pictureResList.get(curPageIndex);
        // The presenter must know the current page before any playVoiceFunction call, since it
        // plays that page's audio.
        mPresenter.updateCurPageData(curPageIndex, curPageItemData);

        checkSetFlipEnable();

        // The listener keeps curPageIndex, curPageItemData and the flip limits in step with the
        // layout and restarts audio after each completed flip.
        mViewBinding.flipPageLayout.setOnPageNotifyHelper(new FlipPageLayout.PageNotifyHelper() {
            @Override
            public void onPageChanged(int lastPage, int curPage) {
                // 已经滑动完成
                RaccoonLog.warnTagged(TAG, "onPageCompleteFlip lastPage = " + lastPage + ",curPage = " + curPage);
                // Clearing this here lets translation results be shown again on the new page.
                isFlipping = false;
                // 更新页码信息
                curPageIndex = curPage;
                // Reads the page data from the adapter, so it matches what the layout actually
                // shows.
                curPageItemData = bookContentAdapter.getItemAt(curPageIndex);
                checkSetFlipEnable();
                // 更新绘本播放录制器视图
                mPresenter.updateCurPageData(curPageIndex, curPageItemData);
                // Timers and audio of the previous page are dropped before the new page is
                // handled; isStopEffects is false, so the flip sound keeps playing.
                releaseAllObserver(true);
                stopAllAudio("滑动完成", false);
                // A completed flip that stays on the last page (lastPage equals curPage) goes to
                // goToAutoFlip, which on the last page leaves the book instead of starting audio.
                // Example: with 10 pages, onPageChanged(9, 9) goes to the settlement page in
                // playType 0 or finishes in playType 1.
                if (curPageIndex == pictureResList.size() - 1) {
                    if (lastPage == curPage) {
                        goToAutoFlip();
                        return;
                    }
                }
                // Any other completed flip plays the new page's audio from the start.
                startPageAudio();
            }

            @Override
            public void onCheckCompleted() {
                // 未开始滑动 或者 滑动过程取消了
                RaccoonLog.warnTagged(TAG, "onPageCompletedButNextFlip");
            }

            @Override
            public void onFlipStart() {
                // 翻页滑动的时候
                RaccoonLog.warnTagged(TAG, "onPageScrollWithMove");
                // Marks the flip as running so that late translation results are thrown away.
                isFlipping = true;
                RaccoonLog.warnTagged(TAG, "音效，播放翻页音效");
                SoundPlayer.playSound(ListenDalteNixActivity.this, R.raw.flip_page, 0);
                // 翻页时停止音频
                releaseAllObserver(true);
                stopAllAudio("界面滑动中停止", false);
            }
        });
        if (pictureResList == null || pictureResList.size() < 1) {
            RaccoonLog.infoTagged(TAG, "初始化传参pictureResList为空");
            return;
        }
        // playType 0 uses the default adapter mode and every other value uses listen mode.
        bookContentAdapter = new BookContentAdapter(this, pictureResList, playType == 0 ? BookContentAdapter.MODE_DEFAULT : BookContentAdapter.MODE_LISTEN);
        BookContentListener mListener = new BookContentListener();
        bookContentAdapter.setListener(mListener);
        // Opens the layout directly on the chosen starting page.
        mViewBinding.flipPageLayout.setAdapter(bookContentAdapter, curPageIndex, true);

        // The settings view and the popup are set up only after the adapter exists, so
        // isCanFlipPage and handleTransWordSuccess can rely on both once audio starts.
        intiSettingView();

        bindPopWin();

        // 埋点：页面进入
        if (roundsObj != null) {
            // Sends the page-enter tracking call with the current round's book, level, package and
            // round ids; it is skipped without round data.
            ObraRia.trackBookListenPageEnter(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
        }

        // 开始播放语音逻辑
        startPageAudio();
    }

    @Override
    public boolean needEventBus() {
        return true;
    }


    /**
     * Adds the read time to the helper first, then routes by modelType. modelType 0 posts a close
     * event and opens the book list, releasing the helper only once navigation arrives; modelType
     * 1 opens the guided-study page at the LISTEN round's position and keeps the helper's book;
     * any other value releases the helper and finishes at once.
     */
    private void gotoFinish() {
        // 绘本关闭时 累计阅读时长
        DalteNixHelper.getInstance().accumulateReadTime();
        if (modelType == 0) {
            EventBus.getDefault().post(new BookGuidCloseEvent());
            // The activity finishes only in onArrival, so a lost or interrupted navigation leaves
            // it open.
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
                            DalteNixHelper.getInstance().release();
                            finish();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onInterrupt");
                        }
                    });
        } else if (1 == modelType) {
            // 返回指引学习页
            int wantToPos = DalteNixHelper.getInstance().indexOfRoundSafe("LISTEN");
            ARouter.getInstance()
                    .build("/daltenix/GuidStudyActivity")
                    .withString("from", "LISTEN")
                    .withInt("picture_want_to_pos", wantToPos)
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
     * 展示滑动到下一页的手势动画的监听
     * 必须是手动翻页模式
     */
    private void startHandSlideAnimObserver() {
        RaccoonLog.warnTagged(TAG, "开启显示小手监听");
        safeDispose(disposableToHandAnim);
        disposableToHandAnim = Observable.timer(3 * 1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(RxLife.untilDestroy(this)).subscribe(new ThrowingConsumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        disposableToHandAnim = null;
                        // 仅手动翻页模式
                        if (!ReadModeConfig.getInstance().isAutoFlipPage()) {
                            // An open settings view is closed instead of showing the hint, so the
                            // hint never plays over it.
                            if (mViewBinding.settingView != null && mViewBinding.settingView.getVisibility() == View.VISIBLE) {
                                RaccoonLog.warnTagged(TAG, "单词弹框正在显示，不显示滑动动效");
                                mViewBinding.settingView.setVisibility(View.GONE);
                                return;
                            }
                            showHandSlideAnim(mViewBinding.handSlideLottie);
                        }
                    }
                });
    }

    /**
     * 是否可以翻页：
     * 设置页和单词释义框都没有显示，并且是自动翻页模式
     */
    private boolean isCanFlipPage() {
        if (mViewBinding.settingView != null && mViewBinding.settingView.getVisibility() == View.VISIBLE) {
            RaccoonLog.warnTagged(TAG, "设置页存在不能翻页");
            return false;
        }
        if (mWordDetailPopWindow != null && mWordDetailPopWindow.isShowing()) {
            RaccoonLog.warnTagged(TAG, "单词翻译存在不能翻页");
            return false;
        }
        boolean canFlipPage = ReadModeConfig.getInstance().isAutoFlipPage();
        RaccoonLog.warnTagged(TAG, " 是否可以翻页 isCanFlipPage =" + canFlipPage);
        return canFlipPage;
    }

    /**
     * 去自动翻页
     */
    private void goToAutoFlip() {
        RaccoonLog.warnTagged(TAG, "goToAutoFlip");
        if (mViewBinding.flipPageLayout.getPageCount() - 1 == curPageIndex) {
            if (playType == 0) {
                goToOtherPage();
            } else {
                finish();
            }
        } else {
            // Returns without a timer when something blocks flipping; nothing reschedules it until
            // the next page audio ends.
            if (!isCanFlipPage()) {
                return;
            }
            // 音频播放完成后延迟翻页
            safeDispose(disposableToAutoFlip);
            disposableToAutoFlip = Observable.timer(2000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.untilDestroy(this))
                    .subscribe(new ThrowingConsumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            disposableToAutoFlip = null;
                            RaccoonLog.warnTagged(TAG, "flipPageLayout startAutoFlip");
                            // 当单词释义或者设置弹框在显示时
                            if (!isCanFlipPage()) {
                                return;
                            }
                            // 开始播放翻页音效
                            SoundPlayer.playSound(ListenDalteNixActivity.this, R.raw.flip_page, 0);
                            // Flips forward one page; the flip listener then updates state and
                            // starts the next page's audio. Example: page 4 audio ends, 2 seconds
                            // later onPageChanged(4, 5) plays page 5.
                            mViewBinding.flipPageLayout.flipPage(1);
                        }
                    });
        }
    }

    /**
     * Opens the settlement page with the LISTEN source and isLast flag; this activity finishes
     * only after the navigation arrives.
     */
    private void goToOtherPage() {
        ARouter.getInstance()
                .build("/daltenix/SettlementPageActivity")
                .withString("from", "LISTEN")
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
     * 停止所有音频
     */
    public void stopAllAudio(String msg, boolean isStopEffects) {
        RaccoonLog.warnTagged(TAG, "stopAllAudio msg=" + msg);
        isStopAllWorld = true;
        stopVoicePlay();
        if (isStopEffects) {
            SoundPlayer.stopSound();
        }
    }


    /**
     * Cancels a running hint, shows the view and replaces all listeners before playing, so
     * listeners from earlier runs do not pile up; the listeners here only log.
     */
    private void showHandSlideAnim(LottieAnimationView lottieAnim) {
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
            public void onAnimationEnd(@NonNull @org.jetbrains.annotations.NotNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "小手滑动动画播放完成");
            }

            @Override
            public void onAnimationCancel(@NonNull @org.jetbrains.annotations.NotNull Animator animation) {
            }

            @Override
            public void onAnimationRepeat(@NonNull @org.jetbrains.annotations.NotNull Animator animation) {
            }
        });
        lottieAnim.playAnimation();
    }

    /**
     * Loads and plays the exit transition and calls gotoFinish when it ends or is cancelled, so
     * leaving always happens after the animation. Listeners are removed before cancelling a
     * running animation so an earlier listener cannot react to that cancel.
     */
    private void showJumpPageAnim(LottieAnimationView lottieAnim) {
        if (lottieAnim.isAnimating()) {
            lottieAnim.removeAllAnimatorListeners();
            lottieAnim.cancelAnimation();
        }
        LottieHelper.loadAnimationWithImages(lottieAnim, "lottie/tuichuzhuanchang/tuichuzhuanchang.json", "lottie/tuichuzhuanchang/images");
        lottieAnim.setVisibility(View.VISIBLE);
        lottieAnim.removeAllAnimatorListeners();
        lottieAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "退场动画播放开始");
                // The transition sound starts with the animation itself, not when the user taps.
                SoundPlayer.playSound(ListenDalteNixActivity.this, R.raw.book_guid_transition, 0);
            }

            @Override
            public void onAnimationEnd(@NonNull @org.jetbrains.annotations.NotNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "退场动画播放完成");
                gotoFinish();
            }

            @Override
            public void onAnimationCancel(@NonNull @org.jetbrains.annotations.NotNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "退场动画取消时执行逻辑");
                gotoFinish();
            }

            @Override
            public void onAnimationRepeat(@NonNull @org.jetbrains.annotations.NotNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "退场动画重复播放时执行逻辑");
            }
        });
        lottieAnim.playAnimation();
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
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        RaccoonLog.warnTagged(TAG, "onResume");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        RaccoonLog.warnTagged(TAG, "onPause");
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        RaccoonLog.warnTagged(TAG, "onNewIntent");
    }

    @Override
    protected void onDestroy() {
        RaccoonLog.warnTagged(TAG, "onDestroy");
        if (mPresenter != null) {
            mPresenter.cancelTimer();
        }
        if (mWordDetailPopWindow != null && mWordDetailPopWindow.isShowing()) {
            mWordDetailPopWindow.dismiss();
        }
        if (mViewBinding.flipPageLayout != null) {
            mViewBinding.flipPageLayout.clearAnimation();
            mViewBinding.flipPageLayout.releaseAdapter();
        }
        if (bookContentAdapter != null) {
            bookContentAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Reapplies the immersive status bar each time focus changes, for example after a dialog
        // closes.
        super.onWindowFocusChanged(hasFocus);
        ImmersiveStatusBarUtils.updateStatusBar(this, hasFocus);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppBack(AppBackEvent event) {
        RaccoonLog.warnTagged(TAG, "绘本退到后台");
        if (playType == 0) {
            DalteNixHelper.getInstance().pauseTimer();
        }
        releaseAllObserver(false);
        stopAllAudio("失去焦点", false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFront(AppFrontEvent event) {
        RaccoonLog.warnTagged(TAG, "绘本切换前台");
        if (playType == 0) {
            DalteNixHelper.getInstance().resumeTimer();
        }
    }

    public void keyFeedBack() {
        // 播放click 音效
        SoundPlayer.playSound(this, R.raw.common_clickpop_new, 0);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (ClickThrottle.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        keyFeedBack();
        int id = v.getId();
        if (id == R.id.daltenix_back_iv) {
            if (roundsObj != null) {
                ObraRia.trackBookListenBackClick(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
            }
            handBackPress();
        } else if (id == R.id.daltenix_setting_iv) {
            RaccoonLog.warnTagged(TAG, "点击设置");
            showSettingView();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        handBackPress();
    }

    /**
     * Toggles the settings view; both timers are cancelled first so no flip or hint fires while it
     * is open or as it closes.
     */
    private void showSettingView() {
        if (isFinishing()) {
            return;
        }
        if (mViewBinding.settingView == null) {
            return;
        }
        releaseAllObserver(true);
        if (mViewBinding.settingView != null && mViewBinding.settingView.getVisibility() == View.VISIBLE) {
            RaccoonLog.warnTagged(TAG, "mSettingView 设置页存在-点击设置按钮");
            mViewBinding.settingView.setVisibility(View.GONE);
            // Closing through the button runs the same follow-up as closing through the view's own
            // listener.
            settingViewDismiss();
        } else {
            mViewBinding.settingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In manual mode the hint timer restarts; in auto mode nothing restarts the flip timer, so
     * auto-flip resumes only after the next page audio ends. The current settings are uploaded in
     * both modes.
     */
    private void settingViewDismiss() {
        RaccoonLog.warnTagged(TAG, "mSettingView settingViewDismiss");
        if (!ReadModeConfig.getInstance().isAutoFlipPage()) {
            startHandSlideAnimObserver();
        }
        // 上传绘本设置
        BookSettingUploadHelper.getInstance().uploadSettings();
    }

    /**
     * Replay mode (playType 1) closes at once; any other mode stops audio and shows a dialog to
     * stay or exit.
     */
    private void handBackPress() {
        releaseAllObserver(true);
        if (playType == 1) {
            // 回看录音直接关闭
            stopAllAudio("回看录音页面关闭", false);
            finish();
        } else {
            stopAllAudio("handBackPress 显示挽留页", false);
            // 播放准备可领取金币音效
            DalteNixSoundHelper.playReadyCanGoldCoin(ListenDalteNixActivity.this);
            // 显示挽留页
            DialogManager.getInstance().showDetainment(ListenDalteNixActivity.this, TextHelper.getLocalizedText("common_exit")
                    , TextHelper.getLocalizedText("common_continue"),
                    new BaseDialog.LeftRightListener() {
                        @Override
                        public void onLeft() {
                            RaccoonLog.warnTagged(TAG, "退出");
                            stopAllAudio("显示挽留页-退出", false);
                            // 保存进度信息
                            if (modelType == 0 || 1 == modelType) {
                                if (curPageItemData != null && playType == 0) {
                                    DalteNixHelper.getInstance().setRoundFinishStatus("LISTEN", 1);
                                    DalteNixHelper.getInstance().saveCurrentPartIndex("LISTEN", curPageIndex);
                                }
                            }
                            // Leaving goes through the exit animation, whose end or cancel calls
                            // gotoFinish.
                            showJumpPageAnim(mViewBinding.cutToLottie);
                        }

                        @Override
                        public void onRight() {
                            RaccoonLog.warnTagged(TAG, "显示挽留页-继续");
                            // 点击音效
                            keyFeedBack();
                            // Continuing does not restart audio; only the manual-mode hint timer
                            // is restarted.
                            if (!ReadModeConfig.getInstance().isAutoFlipPage()) {
                                startHandSlideAnimObserver();
                            }
                        }
                    });
        }
    }

    /**
     * 播放当前页音频
     */
    private void startPageAudio() {
        isStopAllWorld = false;
        isVoicePlaying = true;
        if (playType == 0) {
            // 播放原音
            RaccoonLog.warnTagged(TAG, "goToPlayTone");
            if (mViewBinding.flipPageLayout.getCurPage() != null) {
                // 如果当前绘本视图不存在 不能进行播放行为
                mPresenter.playVoiceFunction(0);
            }
        } else if (playType == 1) {
            // 播放用户录音
            RaccoonLog.warnTagged(TAG, "goToPlayRecord");
            if (mViewBinding.flipPageLayout.getCurPage() != null) {
                // 如果当前绘本视图不存在 不能进行播放行为
                mPresenter.playVoiceFunction(1);
            }
        }
    }

    /**
     * 翻译查询结果回来后在界面上显示
     */
    private void handleTransWordSuccess(int curIndex, BookWordTransObj item) {
        RaccoonLog.warnTagged(TAG, "handleTransWordSuccess 获取翻译成功");
        RaccoonLog.warnTagged(TAG, "curIndex = " + curIndex + ",curPageIndex= " + curPageIndex + ",isFlipping = " + isFlipping);
        // 结果与当前页一致、未在翻页、设置页未显示且单词弹框未显示
        if (curIndex == curPageIndex && !isFlipping
                && mViewBinding.settingView.getVisibility() != View.VISIBLE
                && !mWordDetailPopWindow.isShowing()) {
            // Timers are cancelled only once the popup is really going to open.
            releaseAllObserver(true);
            showWordDetailPopupWindow(item);
        } else {
            RaccoonLog.warnTagged(TAG, "抛弃翻译结果");
        }
    }

    /**
     * 设置页 设置viewBind
     */
    private void intiSettingView() {
        RaccoonLog.warnTagged(TAG, "绑定设置SettingView");
        mViewBinding.settingView.bindData(false, true, false, true);
        mViewBinding.settingView.setSettingViewEvenListener(() -> {
            RaccoonLog.warnTagged(TAG, "mSettingView 消失");
            mViewBinding.settingView.setVisibility(View.GONE);
            settingViewDismiss();
        });
    }


    /**
     * Builds the popup text as phonetics on the first line followed by one meaning per line,
     * disables flipping in both directions, and shows the popup centred on the window. A result
     * without basic data shows nothing.
     */
    private void showWordDetailPopupWindow(BookWordTransObj item) {
        if (isFinishing()) {
            return;
        }
        if (mWordDetailPopWindow != null && !mWordDetailPopWindow.isShowing()) {
            RaccoonLog.warnTagged(TAG, "显示单词详情");
            isWordVoicePlaying = false;
            BookWordTransObj.BasicObj basicObj = item.basic;
            // 解析译文
            if (basicObj != null) {
                WordDetailBean wordDetailBean = new WordDetailBean();
                wordDetailBean.word_en = item.query;
                String transPhonetics = "";
                // Example: us "a" and uk "b" give "美a 英b"; with only uk set, the leading space is
                // removed by the trim below, giving "英b".
                if (basicObj.us_phonetic != null && !TextUtils.isEmpty(basicObj.us_phonetic)) {
                    transPhonetics += "美" + basicObj.us_phonetic;
                }
                if (basicObj.uk_phonetic != null && !TextUtils.isEmpty(basicObj.uk_phonetic)) {
                    transPhonetics += " 英" + basicObj.uk_phonetic;
                }
                if (!TextUtils.isEmpty(transPhonetics)) {
                    // A newline is added only after non-empty phonetics, so meanings start on the
                    // first line when there are none.
                    transPhonetics = transPhonetics.trim() + "\n";
                } else {
                    transPhonetics = "";
                }
                // Meanings are joined with newlines and no trailing newline. Example: {"x", "y"}
                // after "美a" gives "美a\nx\ny".
                for (int i = 0; i < basicObj.explains.length; i++) {
                    if (i == 0) {
                        transPhonetics += basicObj.explains[i];
                    } else {
                        transPhonetics += "\n" + basicObj.explains[i];
                    }
                }
                wordDetailBean.word_en_detail = transPhonetics;
                // The US speech uri is the one played when the popup's audio button is tapped.
                wordDetailBean.audio = basicObj.us_speech;
                // Flipping stays disabled until the popup's dismiss callback calls
                // checkSetFlipEnable.
                setCanNotFlipEnable();
                mWordDetailPopWindow.updateWord(wordDetailBean);
                mWordDetailPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * 停止播放音频
     */
    private void stopVoicePlay() {
        RaccoonLog.warnTagged(TAG, "stopVoicePlay");
        isVoicePlaying = false;
        mPresenter.stopVoice();
        if (bookContentAdapter != null && mViewBinding.flipPageLayout.getCurPage() != null) {
            bookContentAdapter.updateTranslation(mViewBinding.flipPageLayout.getCurPage(), false);
            if (playType == 0) {
                // 如果是原音播放
                // 需要将ui上字幕设置为隐藏
                stopSubtitleUi();
            }
        }
    }

    /**
     * Receives adapter events for the pages: translation toggles, tone taps and word taps; the
     * record and follow-read callbacks do nothing in this stage.
     */
    private class BookContentListener implements BookContentAdapter.AdapterListener, BookContentAdapter.TranslationListener {
        @Override
        public void onTranslationChanged(boolean isShow) {
            RaccoonLog.warnTagged(TAG, "onTranslationStateChanged isShow=" + isShow);

            // The toggle is reapplied to the current page and both neighbours, so a page that
            // slides in next already matches.
            updateAllPagesTranslationState();
        }

        @Override
        public void onRecordClicked() {
        }

        @Override
        public void onToneClicked() {
            // Restarts the current page's audio from the presenter's start, after cancelling
            // timers and stopping what is playing.
            RaccoonLog.warnTagged(TAG, "handVoiceClick");
            releaseAllObserver(true);
            stopVoicePlay();
            startPageAudio();
            if (roundsObj != null) {
                ObraRia.trackHornClick(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
            }
        }

        @Override
        public void onFollowReadClicked() {
        }

        @Override
        public void onTagClicked(View view, int adapterPosition, String word) {

            // Only the auto-flip timer is cancelled here; the result is matched against the page
            // index stored on the next line when it comes back through startObserve.
            releaseAllObserver(false);
            wordQueryPageIndex = curPageIndex;
            getViewModel().onWordSelected(word);

            if (roundsObj != null) {
                ObraRia.trackWordQueryClick(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
            }
        }
    }

    /**
     * The layout holds the current, previous and next pages; each one that exists gets its
     * translation state refreshed from the adapter.
     */
    private void updateAllPagesTranslationState() {
        if (bookContentAdapter == null || mViewBinding.flipPageLayout == null) {
            return;
        }

        FlipPageLayout.PageItem curPage = mViewBinding.flipPageLayout.getCurPage();
        if (curPage != null) {
            bookContentAdapter.refreshTranslationState(curPage);
        }

        FlipPageLayout.PageItem prePage = mViewBinding.flipPageLayout.getPrePage();
        if (prePage != null) {
            bookContentAdapter.refreshTranslationState(prePage);
        }

        FlipPageLayout.PageItem nextPage = mViewBinding.flipPageLayout.getNextPage();
        if (nextPage != null) {
            bookContentAdapter.refreshTranslationState(nextPage);
        }
    }


    /**
     * The first page cannot flip backwards; every other page can flip both ways, and forward
     * flipping is always enabled, including on the last page.
     */
    private void checkSetFlipEnable() {
        if (mViewBinding.flipPageLayout == null) {
            return;
        }
        if (curPageIndex == 0) {
            mViewBinding.flipPageLayout.setEnableFlipPre(false);
            mViewBinding.flipPageLayout.setEnableFlipNext(true);
        } else {
            mViewBinding.flipPageLayout.setEnableFlipPre(true);
            mViewBinding.flipPageLayout.setEnableFlipNext(true);
        }
    }

    /**
     * Used while the word popup is showing, so the page cannot change under it.
     */
    private void setCanNotFlipEnable() {
        mViewBinding.flipPageLayout.setEnableFlipPre(false);
        mViewBinding.flipPageLayout.setEnableFlipNext(false);
    }

    private void safeDispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Cancels the hint timer and stops the hint if it is running; safe to call when neither
     * exists.
     */
    private void releaseHandAnimObserverAndStopAnim() {
        safeDispose(disposableToHandAnim);
        disposableToHandAnim = null;
        stopHandAnim();
    }

    /**
     * The view is hidden only when it is animating at that moment; a hint that has finished keeps
     * its visibility.
     */
    private void stopHandAnim() {
        if (mViewBinding.handSlideLottie != null) {
            if (mViewBinding.handSlideLottie.isAnimating()) {
                RaccoonLog.warnTagged(TAG, "停止小手动画");
                mViewBinding.handSlideLottie.cancelAnimation();
                mViewBinding.handSlideLottie.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 释放自动翻页的观察者，可选同时释放小手动画
     */
    private void releaseAllObserver(boolean isStopHandAnim) {
        // The auto-flip timer is always cancelled; the hand hint is kept when the caller passes
        // false, as onAppBack and onTagClicked do.
        releaseAutoFlipObserver();
        if (isStopHandAnim) {
            releaseHandAnimObserverAndStopAnim();
        }
    }

    private void releaseAutoFlipObserver() {
        safeDispose(disposableToAutoFlip);
        disposableToAutoFlip = null;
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
    public void handVoicePlayError(int playType) {
        RaccoonLog.warnTagged(TAG, "handVoicePlayError");
        //  播放音频错误的回调
        isVoicePlaying = false;
        if (bookContentAdapter != null) {
            bookContentAdapter.updateTranslation(mViewBinding.flipPageLayout.getCurPage(), false);
        }
        ToastUtils.show(TextHelper.getLocalizedText("common_pb_audio_error_clean_cache"));
    }

    @Override
    public void handMediaProgress(long progress, long duration) {
        if (bookContentAdapter != null) {
            FlipPageLayout.PageItem curPage = mViewBinding.flipPageLayout.getCurPage();
            bookContentAdapter.updateProgressAt(curPage, progress, duration);
        }
    }

    /**
     * 绘本音频开始播放
     */
    @Override
    public void handVoicePlayStart(int playType) {
        if (bookContentAdapter != null) {
            bookContentAdapter.updateTranslation(mViewBinding.flipPageLayout.getCurPage(), true);
        }
    }


    /**
     * Null text values clear the current page's subtitle.
     */
    private void stopSubtitleUi() {
        RaccoonLog.warnTagged(TAG, "--停止音轨字幕");
        if (bookContentAdapter != null) {
            bookContentAdapter.updateSubtitle(mViewBinding.flipPageLayout.getCurPage(), null, null);
        }
    }

    @Override
    public void handVoicePlayOver(int playType) {
        RaccoonLog.warnTagged(TAG, "handVoicePlayOver");
        isVoicePlaying = false;
        if (playType == 0) {
            stopSubtitleUi();
        }
        if (bookContentAdapter != null) {
            bookContentAdapter.updateTranslation(mViewBinding.flipPageLayout.getCurPage(), false);
            bookContentAdapter.pausePage(mViewBinding.flipPageLayout.getCurPage());
        }
        RaccoonLog.warnTagged(TAG, "--handVoicePlayOver isStopAllWorld=" + isStopAllWorld);
        if (!isStopAllWorld) {
            if (ReadModeConfig.getInstance().isAutoFlipPage()) {
                goToAutoFlip();
            } else {
                RaccoonLog.warnTagged(TAG, "handVoicePlayOver 手动模式，开启显示小手监听");
                startHandSlideAnimObserver();
            }
        }
    }

}
