/*
 * Runs a guided picture-book session. Each page's video plays in a teacher view, and when it
 * completes the flip layout moves to the next page on its own, or leaves the book on the last
 * page. handIntent loads the book and the play and mode flags, and bindView depends on them.
 * bindView starts the first page. From then on the FlipPageLayout callbacks and the
 * ExoPlayerHelper callbacks pass control back and forth through curPageIndex, curPageItemData and
 * the isStopAllWorld flag. Back, the jump icon and the end of the book each save progress through
 * the DalteNixHelper singleton. They then route by modelType to another screen, and this activity
 * finishes only once that route arrives.
 */
package com.gardenor.daltenix.book.content.guide;

import android.animation.Animator;
import android.content.Intent;
import android.media.AudioManager;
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
import com.google.android.exoplayer2.PlaybackException;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.rxjava.rxlife.RxLife;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.daltenix.book.content.ContentConstants;
import com.gardenor.daltenix.customview.FlipPageLayout;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.utils.DalteNixSoundHelper;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.businesscommon.event.BookGuidCloseEvent;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj;
import com.gardenor.raccoon.common.dialog.BaseDialog;
import com.gardenor.raccoon.common.dialog.DialogManager;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.utils.ExoPlayerHelper;
import com.gardenor.raccoon.common.utils.LottieHelper;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.utils.ToastUtils;
import com.gardenor.raccoon.common.utils.statusbar.ImmersiveStatusBarUtils;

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

import com.gardenor.raccoon.business.daltenix.databinding.ContentGuideBinding;
import readmode.ReadModeConfig;
import appevent.AppBackEvent;
import appevent.AppFrontEvent;
import textutils.TextHelper;
import app.obraria.ObraRia;

/**
 * desc: 导读绘本页面
 */
@NBSInstrumented
@Route(path = "/daltenix/GuideDalteNixActivity")
public class GuideDalteNixActivity extends AbsVMActivity<DalteNixViewModel> implements View.OnClickListener {
    /**
     * Log tag used by every RaccoonLog call in this class.
     */
    public static final String TAG = "DalteNix-GuideDalteNixActivity";
    /**
     * Set in initView from the inflated layout. Every view access in this class goes through this
     * binding, so it must be bound before bindView or any playback callback runs.
     */
    private ContentGuideBinding mViewBinding;
    //读绘本页面来源
    private String from;
    //是否最后一轮
    private boolean isLast;
    //当前页面的索引
    private int curPageIndex;
    //当前页面的数据
    private PictureResObj curPageItemData;
    //所有pictureResObj列表
    private List<PictureResObj> pictureResList;
    //绘本内容adapter
    private BookContentAdapter bookContentAdapter;
    //翻页标志位
    private boolean isFlipping;
    //当前模式（2为绘本馆模式）
    private int modelType;
    //播放类型 0原音播放(不传参数默认原音播放)，1用户音频
    private int playType = 0;
    //音频语音播放队列标志
    private boolean isVoicePlaying;
    //停止所有世界的播放状态
    private boolean isStopAllWorld;
    //绘本实体类
    private BookDetailBean bookDetailBean;
    //当前要播放的绘本实体类
    private BookDetailBean.RoundsObj roundsObj;
    //启动默认翻页使用的定时器
    private Disposable disposableToAutoFlip;
    // 小手滑动动画观察对象
    private Disposable disposableToHandAnim;

    //暂停后回到页面时需要恢复视频播放
    private boolean isPause = false;

    /**
     * The base class inflates this layout. initView binds it with ContentGuideBinding, so the
     * layout must provide every view id that this class touches.
     */
    @Override
    public int getLayoutId() {
        return R.layout.daltenix_activity_content_guide_layout;
    }

    /**
     * Delegates to handIntent, which fills from, isLast, playType, modelType and bookDetailBean
     * from the intent and DalteNixHelper. It may call finish when no book can be found.
     */
    @Override
    public void initParam(@NotNull Intent intent) {
        super.initParam(intent);
        handIntent(intent);
    }

    /**
     * Sets up the page flipper and starts playback of the first page. It relies on handIntent
     * having set bookDetailBean and playType, and on initView having loaded pictureResList and
     * roundsObj.
     */
    private void bindView() {
        //初始显示的下一页
        curPageIndex = 0;
        // With no book there is nothing to show. handIntent may already have called finish for the
        // same reason.
        if (bookDetailBean == null) {
            finish();
            return;
        }
        // An empty or null picture list stops setup here, before the adapter exists.
        // bookContentAdapter then stays null, and the playback handlers check for that.
        if (pictureResList == null || pictureResList.size() < 1) {
            RaccoonLog.infoTagged(TAG, "初始化传参pictureResList为空");
            return;
        }
        //有缓存并且是冒险岛和二语的缓存功能, 回显当前句子的位置
        if (bookDetailBean.isAdventureOrSec() && playType == 0) {
            // The cached index is accepted only inside [0, size). For example, with 5 pages a
            // cached value of 7 or -1 falls back to 0, and 3 is kept.
            RaccoonLog.infoTagged(TAG, "从缓存中获取curPageIndex = " + bookDetailBean.curListenPartIndex);
            if (bookDetailBean.curListenPartIndex < 0 || bookDetailBean.curListenPartIndex >= pictureResList.size()) {
                curPageIndex = 0;
            } else {
                curPageIndex = bookDetailBean.curListenPartIndex;
            }
        }
        // The restored index reaches only this log line. The next statement sets page 0 for every
        // entry.
        RaccoonLog.infoTagged(TAG, "从此页开始阅读:curPageIndex = " + curPageIndex);
        curPageIndex = 0;// 听绘本目前只需要回到第一页
        // curPageItemData must be set before startPageAudio, because getVideoUrl reads its
        // videoLocal field.
        curPageItemData = pictureResList.get(this.curPageIndex);
        // 根据是否是第一页或者最后一页判断是否可以翻页
        checkSetFlipEnable();
        // This overrides the flags that checkSetFlipEnable just set, so the reader cannot swipe.
        // Pages advance only through flipPage.
        setEnableFilp(false);
        mViewBinding.daltenixFlipPageLayout.setOnPageNotifyHelper(new FlipPageLayout.PageNotifyHelper() {
            @Override
            public void onFlipStart() {
                // A flip has begun, whether from a timer or a drag. The pending auto-flip timer is
                // cancelled and stopAllAudio sets isStopAllWorld. A video completion that lands
                // mid-flip then does not trigger a second advance.
                RaccoonLog.warnTagged(TAG, "onPageScrollWithMove");
                isFlipping = true;
                RaccoonLog.warnTagged(TAG, "音效，播放翻页音效");
                SoundPlayer.playSound(GuideDalteNixActivity.this, R.raw.flip_page, 0);
                //取消自动翻页
                releaseAllObserver(true);
                stopAllAudio("界面滑动中停止", false);
            }

            @Override
            public void onCheckCompleted() {
                RaccoonLog.warnTagged(TAG, "onPageCompletedButNextFlip");
            }

            @Override
            public void onPageChanged(int lastPage, int curPage) {
                // Called after a flip settles. curPage becomes the new index, and that page's data
                // is read back from the adapter.
                RaccoonLog.warnTagged(TAG, "onPageCompleteFlip lastPage = " + lastPage + ",curPage = " + curPage);
                isFlipping = false;
                //拿当前页面的索引，用当前索引去获取数据
                curPageIndex = curPage;
                // The adapter is always built before this listener can fire, because setAdapter
                // comes after it.
                curPageItemData = bookContentAdapter.getItemAt(curPageIndex);
                //根据是否是第一页或者最后一页判断是否可以翻页
                checkSetFlipEnable();
                //主动停止掉所有的世界
                releaseAllObserver(true);
                // This sets isStopAllWorld true again. startPageAudio clears it before the new
                // page's video starts.
                stopAllAudio("滑动完成", false);
                // A flip that ends on the last page without moving, for example lastPage 4 and
                // curPage 4 out of 5 pages, goes straight to goToAutoFlip, which ends the book.
                // Any other result plays the video of the page now shown.
                if (curPageIndex == pictureResList.size() - 1 && lastPage == curPage) {
                    goToAutoFlip();
                } else {
                    startPageAudio();
                }
                //滑动完成后禁止手动滑动
                setEnableFilp(false);
            }
        });
        if (pictureResList == null || pictureResList.size() < 1) {
            RaccoonLog.infoTagged(TAG, "初始化传参pictureResList为空");
            return;
        }
        // The adapter is created in review mode with the full picture list. It is attached at
        // curPageIndex, which is 0 at this point.
        bookContentAdapter = new BookContentAdapter(this, pictureResList, ContentConstants.MODE_REVIEW);
        mViewBinding.daltenixFlipPageLayout.setAdapter(bookContentAdapter, curPageIndex, true);
        //绑定设置页
        intiSettingView();
        //==================================埋点==========================================================
        if (roundsObj != null) {
            // Reports that the listen page was entered, with the book, level, package and round
            // ids. This only happens when a round object is available.
            ObraRia.trackBookListenPageEnter(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
        }
        //启动播放语音
        startPageAudio();
    }

    /**
     * Reads the launch extras and picks where the book comes from. It leaves bookDetailBean null,
     * and calls finish, when no book is available.
     */
    private void handIntent(Intent intent) {
        from = intent.getStringExtra("from");
        isLast = intent.getBooleanExtra("is_last_round", false);
        playType = intent.getIntExtra("listen_play_type", 0);
        // The mode comes from the shared DalteNixHelper state, not from the intent. Modes 0 and 1
        // take the branch below, and mode 2 is the library mode named in the field comment.
        modelType = DalteNixHelper.getInstance().getModelType();
        RaccoonLog.warnTagged(TAG, "进入听绘本环节，from(REPORT:阅读报告,picture_book_outside_list:作品墙) = " + from + ",isLast = " + isLast + ",playType(0读原音，1读用户音频--阅读报告或作品墙)=" + playType + ",modelType = " + modelType);
        // Only modes 0 and 1 can take the book from the intent, and only when playType is 1. Every
        // other path reads the book held by DalteNixHelper.
        if (modelType == 0 || modelType == 1) {
            //使用报告或作品墙进入的时候不从静态工具类中取,从传过来的Bean中取
            if (playType == 0) {
                bookDetailBean = DalteNixHelper.getInstance().getBookDetail();
            } else {
                // Report and work-wall callers pass the whole book as a Serializable under this
                // key.
                Serializable sObj = intent.getSerializableExtra("BookDetailBean");
                if (sObj instanceof BookDetailBean) {
                    RaccoonLog.warnTagged(TAG, "------传入了BookDetailBean参数说明是阅读报告或作品墙过来的数据");
                    BookDetailBean bean = (BookDetailBean) sObj;
                    // If a copy of the same package and book exists on disk, its saved progress is
                    // merged into the passed bean before that bean is used.
                    BookDetailBean localBean = DalteNixHelper.getInstance().readBookFromDisk(bean.package_id, bean.bookId);
                    if (localBean != null) {
                        RaccoonLog.warnTagged(TAG, "------本地存在缓存数据,加工数据（把本地数据添加到传递来的Bean中）");
                        //合并数据
                        DalteNixHelper.getInstance().mergeProgress(bean, localBean);
                    } else {
                        RaccoonLog.warnTagged(TAG, "----本地不存在缓存数据,使用传递参数初始化");
                    }
                    bookDetailBean = bean;
                    // The helper's current book is cleared and then replaced by this bean. Later
                    // helper calls, such as saveCurrentPartIndex or getArPictures, therefore act
                    // on it.
                    DalteNixHelper.getInstance().release();
                    //设置当前绘本数据
                    DalteNixHelper.getInstance().setBook(bookDetailBean);
                } else {
                    RaccoonLog.warnTagged(TAG, "----本地不存在缓存数据,跳转页面未传参");
                    // Without the extra, bookDetailBean stays null, so the check below calls
                    // finish as well.
                    finish();
                }
            }
        } else {
            bookDetailBean = DalteNixHelper.getInstance().getBookDetail();
        }
        // Every path that ends without a book finishes the activity. Methods that run afterwards
        // must still handle a null bookDetailBean.
        if (bookDetailBean == null) {
            finish();
        }
        if (bookDetailBean != null) {
            RaccoonLog.warnTagged(TAG, "进入听绘本页 绘本当前存储进度 cuRoundType=" + bookDetailBean.cuRoundType + ",currentRoundId=" + bookDetailBean.currentRoundId + "item_position=" + bookDetailBean.item_position);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView(@NonNull View view) {
        // Binds the inflated root. The picture list and round are read from DalteNixHelper before
        // bindView, because bindView builds the adapter from them.
        mViewBinding = ContentGuideBinding.bind(view);
        RaccoonLog.warnTagged(TAG, "initView");
        pictureResList = DalteNixHelper.getInstance().getArPictures();
        roundsObj = DalteNixHelper.getInstance().getArRound();
        bindView();
        // In right-to-left locales the jump icon is mirrored horizontally, so its arrow points the
        // reading direction.
        if (AppGlobals.isRtl()) {
            mViewBinding.ivIntroduceJump.setScaleX(-1f);
        }
        //初始化小手滑动动画
        LottieHelper.loadAnimationWithImages(mViewBinding.daltenixHandSlideLottie, LottieHelper.HAND_SLIDE_JSON, LottieHelper.HAND_SLIDE_IMAGES);
        // The back, setting and jump icons all route to onClick, which dispatches on view id.
        mViewBinding.daltenixBackIv.setOnClickListener(this);
        mViewBinding.daltenixSettingIv.setOnClickListener(this);
        mViewBinding.ivIntroduceJump.setOnClickListener(this);
        //初始化视频播放器
        ExoPlayerHelper.getInstance().bindLifecycle(this);
    }

    @Override
    public void startObserve() {

    }

    @Override
    public boolean needEventBus() {
        // Returns true. onAppBack and onAppFront are this class's @Subscribe handlers for app
        // background and foreground events.
        return true;
    }

    /**
     * Marks the guide round finished and resets its page index through saveLinkFinishData, then
     * opens the settlement page with the last-round flag. This page finishes only on onArrival, so
     * a lost or interrupted route leaves it open.
     */
    private void jumpSettlementPage() {
        saveLinkFinishData();
        ARouter.getInstance()
                .build("/daltenix/SettlementPageActivity")
                .withString("from", "AR_GUIDE")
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

    @Override
    public void onClick(View view) {
        // The network instrumentation enter and exit calls are paired, so the throttled early
        // return also calls exit.
        NBSActionInstrumentation.onClickEventEnter(view);
        // Rapid repeat taps are dropped before any sound or action.
        if (ClickThrottle.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Plays the click sound for every accepted tap before dispatching it.
        keyFeedBack();
        int id = view.getId();
        if (id == R.id.daltenix_back_iv) {
            if (roundsObj != null) {
                ObraRia.trackBookListenBackClick(roundsObj.bookId, roundsObj.level_id, roundsObj.package_id, roundsObj.id);
            }
            // The back icon follows the same path as the system back key, after logging a tracking
            // event for the round.
            handBackPress();
        } else if (id == R.id.daltenix_setting_iv) {
            RaccoonLog.warnTagged(TAG, "点击设置");
            showSettingView();
        } else if (id == R.id.mIvIntroduceJump) {
            // The jump icon skips the remaining pages and goes straight to settlement.
            jumpSettlementPage();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void keyFeedBack() {
        SoundPlayer.playSound(this, R.raw.common_clickpop_new, 0);
    }

    /**
     * Toggles the settings panel. Opening it also cancels any pending auto flip, and isCanFlipPage
     * refuses to flip while the panel is visible.
     */
    private void showSettingView() {
        if (isFinishing()) {
            return;
        }
        if (mViewBinding.settingView == null) {
            return;
        }
        // The timer is cancelled before the panel changes. A flip scheduled earlier cannot then
        // fire while the panel is open.
        releaseAllObserver(true);
        if (mViewBinding.settingView != null && mViewBinding.settingView.getVisibility() == View.VISIBLE) {
            RaccoonLog.warnTagged(TAG, "mSettingView 设置页存在-点击设置按钮");
            mViewBinding.settingView.setVisibility(View.GONE);
            settingViewDismiss();
        } else {
            mViewBinding.settingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Configures the settings panel with four boolean options. Its own dismiss event hides it and
     * runs the same settingViewDismiss hook as the toggle in showSettingView.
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

    private void settingViewDismiss() {

    }

    /**
     * Handles back from either the icon or the system key. Any pending auto flip is cancelled
     * first, so a timer cannot move the page behind the dialog.
     */
    private void handBackPress() {
        //释放所有观察者
        releaseAllObserver(true);
        // In user-audio playback (playType 1, from the report or work wall) the page closes at
        // once. No dialog is shown and no progress is saved.
        if (playType == 1) {
            stopAllAudio("回看录音页面关闭", false);
            finish();
            return;
        }
        // 暂停视频
        ExoPlayerHelper.getInstance().pause();
        //音效
        DalteNixSoundHelper.playReadyCanGoldCoin(this);
        // Shows a keep-or-leave dialog. Left exits through the exit animation, and right resumes
        // the video paused just above.
        DialogManager.getInstance().showDetainment(this,
                TextHelper.getLocalizedText("common_exit"),
                TextHelper.getLocalizedText("common_continue"),
                new BaseDialog.LeftRightListener() {
                    @Override
                    public void onLeft() {
                        // Exit path. isStopAllWorld is set, so a video completion that arrives
                        // during the exit animation does not flip or open settlement.
                        stopAllAudio("handBackPress 显示挽留页", false);
                        RaccoonLog.warnTagged(TAG, "退出");
                        stopAllAudio("显示挽留页-退出", false);
                        //没有播放完成,需要把当前进度保存到缓存
                        if ((modelType == 0 || modelType == 1)
                                && (curPageItemData != null) && (playType == 0)) {
                            // Progress is saved only in modes 0 and 1 with original audio and a
                            // current page. For example, leaving on page 3 stores 3 as the guide's
                            // current part index.
                            DalteNixHelper.getInstance().setRoundFinishStatus("AR_GUIDE", 1);
                            DalteNixHelper.getInstance().saveCurrentPartIndex("AR_GUIDE", curPageIndex);
                        }
                        // The exit animation ends in gotoFinish, whether it completes or is
                        // cancelled.
                        showJumpPageAnim(mViewBinding.daltenixCutToLottie);
                    }

                    @Override
                    public void onRight() {
                        // Continue path. Plays the click sound and resumes the video that
                        // handBackPress paused before showing the dialog.
                        RaccoonLog.warnTagged(TAG, "显示挽留页-继续");
                        keyFeedBack();
                        ReadModeConfig.getInstance().isAutoFlipPage();
                        //恢复视频播放
                        ExoPlayerHelper.getInstance().resume();
                    }
                });
    }

    /**
     * Blocks both flip directions, the same as setEnableFilp(false).
     */
    private void setCanNotFlipEnable() {
        mViewBinding.daltenixFlipPageLayout.setEnableFlipPre(false);
        mViewBinding.daltenixFlipPageLayout.setEnableFlipNext(false);
    }

    /**
     * On the first page only forward flips are allowed. On any other page, including the last,
     * both directions are allowed.
     */
    private void checkSetFlipEnable() {
        if (null == mViewBinding.daltenixFlipPageLayout) {
            return;
        }
        if (curPageIndex == 0) {
            mViewBinding.daltenixFlipPageLayout.setEnableFlipPre(false);
            mViewBinding.daltenixFlipPageLayout.setEnableFlipNext(true);
        } else {
            mViewBinding.daltenixFlipPageLayout.setEnableFlipPre(true);
            mViewBinding.daltenixFlipPageLayout.setEnableFlipNext(true);
        }
    }

    /**
     * Sets both flip directions to the same value.
     */
    private void setEnableFilp(boolean isEnable) {
        mViewBinding.daltenixFlipPageLayout.setEnableFlipPre(isEnable);
        mViewBinding.daltenixFlipPageLayout.setEnableFlipNext(isEnable);
    }

    /**
     * 获取视频播放地址（优先本地）
     */
    private String getVideoUrl() {
        // Prefers the existing local copy returned by getExistingPath. When that is empty, the raw
        // videoLocal value is used as is, which may itself be empty and is handled by
        // startPageAudio. It needs curPageItemData to be non-null.
        RaccoonLog.warnTagged(TAG, "视频路径：" + curPageItemData.videoLocal);
        String voiceLocalPath = DalteNixHelper.getInstance().getExistingPath(curPageItemData.videoLocal);
        if (!TextUtils.isEmpty(voiceLocalPath)) {
            RaccoonLog.warnTagged(TAG, "本地视频存在，使用本地视频路径 voiceLocalPath=" + voiceLocalPath);
        } else {
            voiceLocalPath = curPageItemData.videoLocal;
            RaccoonLog.warnTagged(TAG, "本地视频不存在，使用云端本地视频路径 voiceLocalPath=" + voiceLocalPath);
        }
        return voiceLocalPath;
    }

    /**
     * 开始播放当前页面的音频
     */
    private void startPageAudio() {
        // Clears the stop flag and marks voice as playing before starting, so the completion of
        // this page's video is allowed to auto-advance.
        isStopAllWorld = false;
        //播放音频
        isVoicePlaying = true;
        RaccoonLog.warnTagged(TAG, "startPageAudio");
        // When the flip layout has no current page, nothing plays and no flip is scheduled.
        if (mViewBinding.daltenixFlipPageLayout.getCurPage() != null) {
            String videoUrl = getVideoUrl();
            // A page without a video hides the teacher view and flips after 700 ms, so silent
            // pages still advance. This path does not consult isCanFlipPage.
            if (TextUtils.isEmpty(videoUrl)) {
                RaccoonLog.warnTagged(TAG, "视频地址为空");
                mViewBinding.clTeacher.setVisibility(View.INVISIBLE);
                flipPage(700);
                return;
            }
            mViewBinding.clTeacher.setVisibility(View.VISIBLE);
            // The player renders into playerView. Its callbacks lead to start, completion and
            // error handling for the current page.
            ExoPlayerHelper.getInstance().play(this, videoUrl, mViewBinding.playerView, new ExoPlayerHelper.PlayerCallback() {
                @Override
                public void onIdle() {
                    RaccoonLog.warnTagged(TAG, "ExoPlayerHelper 空闲");
                }

                @Override
                public void onError(PlaybackException error) {
                    RaccoonLog.warnTagged(TAG, "ExoPlayerHelper 播放失败" + error.getMessage());
                    // An error only resets state and shows a clean-cache toast. No flip is
                    // scheduled, so the page stays where it is.
                    handVoicePlayError();
                }

                @Override
                public void onCompletion() {
                    RaccoonLog.warnTagged(TAG, "ExoPlayerHelper 播放完成");
                    // Clears play-when-ready before handling completion, so the finished video
                    // stays stopped until the next play call.
                    ExoPlayerHelper.getInstance().setPlayWhenReady(false);
                    handVoicePlayOver();
                }

                @Override
                public void onStart() {
                    RaccoonLog.warnTagged(TAG, "ExoPlayerHelper 播放开始");
                    handVoicePlayStart();
                }
            });
        }
    }


    /**
     * Tells the adapter that the current page is auto-playing, so the page view can reflect
     * playback.
     */
    public void handVoicePlayStart() {
        if (bookContentAdapter != null) {
            bookContentAdapter.setAutoPlay(mViewBinding.daltenixFlipPageLayout.getCurPage(), true);
        }
    }

    /**
     * 音频播放完成
     */
    public void handVoicePlayOver() {
        // Resets the page's playback UI. It then advances only if no stop was requested since
        // startPageAudio.
        RaccoonLog.warnTagged(TAG, "handVoicePlayOver");
        isVoicePlaying = false;
        stopSubtitleUi();
        if (bookContentAdapter != null) {
            bookContentAdapter.setAutoPlay(mViewBinding.daltenixFlipPageLayout.getCurPage(), false);
            bookContentAdapter.pauseAudio(mViewBinding.daltenixFlipPageLayout.getCurPage());
        }
        RaccoonLog.warnTagged(TAG, "--handVoicePlayOver isStopAllWorld=" + isStopAllWorld);
        // isStopAllWorld is true after a flip start, page change, back exit or background event.
        // In those cases the completion is ignored and nothing advances.
        if (isStopAllWorld) {
            return;
        }
        goToAutoFlip();

    }

    /**
     * 播放失败
     */
    public void handVoicePlayError() {
        // Marks playback stopped and clears the page's auto-play state without clearing subtitles.
        RaccoonLog.warnTagged(TAG, "handVoicePlayError");
        isVoicePlaying = false;
        if (bookContentAdapter != null) {
            bookContentAdapter.setAutoPlay(mViewBinding.daltenixFlipPageLayout.getCurPage(), false);
        }
        //提示清除缓存
        ToastUtils.show(TextHelper.getLocalizedText("common_pb_audio_error_clean_cache"));
    }

    /**
     * 停止播放音频
     */
    private void stopVoicePlay() {
        // Only clears flags and the page's auto-play and subtitle state. It does not call
        // ExoPlayerHelper, so the video itself is paused elsewhere, for example in onPause and
        // handBackPress.
        RaccoonLog.warnTagged(TAG, "stopVoicePlay");
        isVoicePlaying = false;
        if (bookContentAdapter != null && mViewBinding.daltenixFlipPageLayout.getCurPage() != null) {
            bookContentAdapter.setAutoPlay(mViewBinding.daltenixFlipPageLayout.getCurPage(), false);
            //原音播放的时候才有高亮效果,用户音频中无高亮和进度条
            if (playType == 0) {
                //停止可能在高亮句子
                stopSubtitleUi();
            }
        }
    }

    /**
     * 通知页面进度
     */
    public void handMediaProgress(long currentTime, long totalTime) {
        // Forwards playback time to the adapter for the current page's progress display.
        if (bookContentAdapter != null) {
            FlipPageLayout.PageItem pageItem = mViewBinding.daltenixFlipPageLayout.getCurPage();
            bookContentAdapter.updatePageProgress(pageItem, currentTime, totalTime);
        }
    }

    /**
     * Binding null words clears any highlighted subtitle on the current page.
     */
    private void stopSubtitleUi() {
        RaccoonLog.warnTagged(TAG, "--停止音轨字幕");
        if (bookContentAdapter != null) {
            bookContentAdapter.bindErrorWords(mViewBinding.daltenixFlipPageLayout.getCurPage(), null, null);
        }
    }

    /**
     * 延迟后自动翻到下一页
     */
    private void flipPage(long delay) {
        // Disposing the previous timer first keeps at most one scheduled flip. The timer result is
        // observed on the main thread, and RxLife disposes it when the activity is destroyed.
        safeDispose(disposableToAutoFlip);
        disposableToAutoFlip = Observable.timer(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.untilDestroy(this))
                .subscribe(x -> {
                    // Clears the reference once the timer fires, so releaseAutoFlipObserver has
                    // nothing left to dispose.
                    disposableToAutoFlip = null;
                    RaccoonLog.warnTagged(TAG, "flipPageLayout startAutoFlip");
                    // 音效
                    SoundPlayer.playSound(this, R.raw.flip_page, 0);
                    mViewBinding.daltenixFlipPageLayout.flipPage(1);
                });
    }

    /**
     * 跳转其他页面
     */
    private void goToOtherPage() {
        // Saves the finished status first, then navigates by modelType. Every route finishes this
        // activity only on arrival.
        saveLinkFinishData();
        RaccoonLog.warnTagged(TAG, "goToOtherPage modelType=" + modelType);
        if (modelType == 0) {
            // 听绘本结束返回阅读统计
            if (isLast) {
                // In mode 0, the last round opens the reading report.
                ARouter.getInstance().build("/daltenix/ReadReportActivity")
                        .withString("from", "GUIDE")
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
                // Otherwise it asks the helper for the position of the round after the guide and
                // opens the study screen there.
                int wantToPos = DalteNixHelper.getInstance().indexOfNextRound("AR_GUIDE");
                RaccoonLog.warnTagged(TAG, "goToOtherPage pos=" + wantToPos);
                ARouter.getInstance().build("/daltenix/GuidStudyActivity").withString("from", "AR_GUIDE").withInt("picture_want_to_pos", wantToPos).withTransition(0, 0).navigation(this, new NavigationCallback() {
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
        } else if (1 == modelType) {
            // Mode 1 opens the study screen at the guide round's position, passing the last-round
            // flag and showing the star.
            int wantToPos = DalteNixHelper.getInstance().indexOfRoundSafe("GUIDE");
            ARouter.getInstance().build("/daltenix/GuidStudyActivity").withString("from", "GUIDE").withBoolean("is_last_round", isLast).withBoolean("picture_is_show_star", true).withInt("picture_want_to_pos", wantToPos).withTransition(0, 0).navigation(this, new NavigationCallback() {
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
        } else if (2 == modelType) {
            RaccoonLog.warnTagged(TAG, "绘本馆模式导读退出");
            // Mode 2 returns to the library screen.
            ARouter.getInstance().build("/daltenix/DalteNixLibraryActivity")
                    .withString("from", "GUIDE")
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
            RaccoonLog.warnTagged(TAG, "其他模式导读退出");
            // Any other mode simply closes.
            finish();
        }
    }

    /**
     * 下一页
     */
    private void goToAutoFlip() {
        // Runs after a page's video completes, or when a flip ends on the last page. It either
        // ends the book or moves forward one page.
        RaccoonLog.warnTagged(TAG, "goToAutoFlip");
        // 最后一页
        if (mViewBinding.daltenixFlipPageLayout.getPageCount() - 1 == curPageIndex) {
            //原音时直接进入结算页
            if (playType == 0) {
                // Original audio goes to settlement, which saves the finished status. User-audio
                // playback just closes.
                jumpSettlementPage();
            } else {
                //用户音频时直接关闭页面
                finish();
            }
            return;
        }
        // 可以翻页时立即翻页
        if (isCanFlipPage()) {
            safeDispose(disposableToAutoFlip);
            // Even a zero delay goes through the Rx timer. The flip therefore runs on the main
            // thread after the current callback returns, not inside it.
            flipPage(0);
        }
    }

    /**
     * Auto flip is allowed only when the settings panel is hidden and the read-mode config has
     * auto flip turned on.
     */
    private boolean isCanFlipPage() {
        if (mViewBinding.settingView != null && mViewBinding.settingView.getVisibility() == View.VISIBLE) {
            RaccoonLog.warnTagged(TAG, "设置页存在不能翻页");
            return false;
        }
        boolean canFilp = ReadModeConfig.getInstance().isAutoFlipPage();
        RaccoonLog.warnTagged(TAG, " 是否可以翻页 isCanFlipPage =" + canFilp);
        return canFilp;
    }

    private void saveLinkFinishData() {
        // Modes 0 and 1 record the guide round's status and reset its part index to 0, so a later
        // entry starts from the first page.
        if (modelType == 0 || 1 == modelType) {
            DalteNixHelper.getInstance().setRoundStatus("AR_GUIDE", 1, 3);
            DalteNixHelper.getInstance().saveCurrentPartIndex("AR_GUIDE", 0);
        }
    }

    /**
     * Runs at the end of the exit animation. It adds the read time, then routes by modelType.
     */
    private void gotoFinish() {
        //统计绘本状态
        DalteNixHelper.getInstance().accumulateReadTime();
        if (modelType == 0) {
            // Mode 0 broadcasts that the guide closed before opening the book list.
            EventBus.getDefault().post(new BookGuidCloseEvent());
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
                            // The helper's book data is released only after the list screen
                            // arrives, then this page closes.
                            DalteNixHelper.getInstance().release();
                            finish();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onInterrupt");
                        }
                    });
        } else if (1 == modelType) {
            // Mode 1 returns to the study screen at the guide round without the star.
            int wantToPos = DalteNixHelper.getInstance().indexOfRoundSafe("AR_GUIDE");
            ARouter.getInstance().build("/daltenix/GuidStudyActivity").withString("from", "AR_GUIDE").withInt("picture_want_to_pos", wantToPos).withBoolean("picture_is_show_star", false).withTransition(0, 0).navigation(this, new NavigationCallback() {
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
            // Other modes release the helper's book and close without navigating.
            DalteNixHelper.getInstance().release();
            finish();
        }
    }

    /**
     * 退场动画
     */
    private void showJumpPageAnim(LottieAnimationView files) {
        // Listeners are removed before cancelling a running animation. Otherwise the cancel would
        // fire the old listener and call gotoFinish early.
        if (files.isAnimating()) {
            files.removeAllAnimatorListeners();
            files.cancelAnimation();
        }
        // Loads the exit-transition animation and its image folder into the given view before
        // showing it.
        LottieHelper.loadAnimationWithImages(files, "lottie/tuichuzhuanchang/tuichuzhuanchang.json", "lottie/tuichuzhuanchang/images");
        files.setVisibility(View.VISIBLE);
        // Keeps exactly one listener, so gotoFinish runs once per play.
        files.removeAllAnimatorListeners();
        files.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                RaccoonLog.warnTagged(TAG, "退场动画播放开始");
                //播放退场动画音
                SoundPlayer.playSound(GuideDalteNixActivity.this, R.raw.book_guid_transition, 0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                RaccoonLog.warnTagged(TAG, "退场动画播放完成");
                // Navigation starts only after the animation has finished.
                gotoFinish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                RaccoonLog.warnTagged(TAG, "退场动画取消时执行逻辑");
                // A cancelled exit animation still finishes the exit, so the user is not left on
                // this page.
                gotoFinish();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                RaccoonLog.warnTagged(TAG, "退场动画重复播放时执行逻辑");
            }
        });
        files.playAnimation();
    }

    /**
     * 显示小手动画
     */
    private void showHandSlideAnim(LottieAnimationView files) {
        // Restarts the hand-slide hint from a clean state. Its only listener just logs, so
        // cancelling here triggers nothing else.
        if (files.isAnimating()) {
            files.cancelAnimation();
        }
        files.setVisibility(View.VISIBLE);
        files.removeAllAnimatorListeners();
        files.addAnimatorListener(new Animator.AnimatorListener() {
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
        files.playAnimation();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes each touch to the gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes each key press to the instrumentation before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The back key is throttled like the icons, then follows the same path as the back icon.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        handBackPress();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The begin and end instrumentation calls wrap the whole of onCreate.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // 音量键控制媒体音量
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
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
    protected void onPause() {
        // Records the pause so onResume knows to restart the video, then pauses the player.
        super.onPause();
        RaccoonLog.warnTagged(TAG, "onPause");
        isPause = true;
        ExoPlayerHelper.getInstance().pause();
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
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        RaccoonLog.warnTagged(TAG, "onResume");
        // Resumes only after this activity's own pause. It clears isStopAllWorld so the resumed
        // video's completion can auto-advance again.
        if (isPause) {
            isPause = false;
            isStopAllWorld = false;
            ExoPlayerHelper.getInstance().resume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        RaccoonLog.warnTagged(TAG, "onDestroy");
        // Releases the flip layout's adapter before super.onDestroy. The shared player is released
        // last.
        if (mViewBinding.daltenixFlipPageLayout != null) {
            mViewBinding.daltenixFlipPageLayout.clearAnimation();
            mViewBinding.daltenixFlipPageLayout.releaseAdapter();
        }
        if (bookContentAdapter != null) {
            bookContentAdapter = null;
        }
        super.onDestroy();
        //释放播放器
        ExoPlayerHelper.getInstance().release();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Reapplies immersive mode each time window focus changes.
        super.onWindowFocusChanged(hasFocus);
        //沉浸式处理
        ImmersiveStatusBarUtils.applyImmersive(this, hasFocus);
    }

    /**
     * 绘本切入后台
     *
     * @param appBackEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppBack(AppBackEvent appBackEvent) {
        // In original-audio playback the helper's reading timer is paused. The auto-flip timer is
        // cancelled but the hand animation is kept, and isStopAllWorld is set.
        RaccoonLog.warnTagged(TAG, "绘本退到后台");
        if (playType == 0) {
            DalteNixHelper.getInstance().pauseTimer();
        }
        releaseAllObserver(false);
        stopAllAudio("失去焦点", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFront(AppFrontEvent appBackEvent) {
        // Only the reading timer resumes here. The video resumes through onResume.
        RaccoonLog.warnTagged(TAG, "绘本切换前台");
        if (playType == 0) {
            DalteNixHelper.getInstance().resumeTimer();
        }
    }

    /**
     * 停掉所有声音
     */
    public void stopAllAudio(String description, boolean includeSystemSound) {
        // Sets the stop flag that handVoicePlayOver checks, then clears the page's voice state.
        // Every caller in this class passes false, so system sounds keep playing.
        RaccoonLog.warnTagged(TAG, "stopAllAudio msg=" + description);
        // 停掉音轨的播放
        isStopAllWorld = true;
        stopVoicePlay();
        if (includeSystemSound) {
            SoundPlayer.stopSound();
        }
    }

    /**
     * Always cancels the auto-flip timer. The hand-animation timer is cancelled only when
     * releaseHandAnim is true.
     */
    private void releaseAllObserver(boolean releaseHandAnim) {
        // 自动翻页
        releaseAutoFlipObserver();
        if (releaseHandAnim) {
            // 小手滑动动画
            releaseHandAnimObserverAndStopAnim();
        }
    }

    /**
     * Accepts null, so callers can pass a timer field that was never set.
     */
    private void safeDispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Disposes and clears the field, so a later flipPage starts from nothing pending.
     */
    private void releaseAutoFlipObserver() {
        safeDispose(disposableToAutoFlip);
        disposableToAutoFlip = null;
    }

    /**
     * Disposes the hand-animation timer and clears its field.
     */
    private void releaseHandAnimObserverAndStopAnim() {
        safeDispose(disposableToHandAnim);
        disposableToHandAnim = null;
    }
}
