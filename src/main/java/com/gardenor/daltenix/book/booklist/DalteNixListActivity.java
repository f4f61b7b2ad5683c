/*
 * Shows the current level's books and games as a horizontal strip over a background strip that
 * scrolls at a third of its speed, with a collapsible task panel for level, check-in and weekly
 * progress. loadData fetches the global config. Its observer either opens a Lottie download screen
 * or requests the main list. The list observer fills the adapter and sets the study and unlocked
 * positions. Tapping an item passes a click throttle, the page lock, availability and lock checks,
 * then storage, network and permission checks, and finally fetches the book detail or opens a
 * game. The detail observer opens a report, study or download screen, and EventBus events and
 * grading results trigger reloads.
 */
package com.gardenor.daltenix.book.booklist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.daltenix.bean.level.BookLevelBean;
import com.gardenor.daltenix.bean.level.DalteNixListBeanObj;
import com.gardenor.daltenix.bean.list.BookListUnlockPositionBean;
import com.gardenor.daltenix.bean.list.DalteNixListBean;
import com.gardenor.daltenix.book.booklevellist.BookLevelListActivity;
import com.gardenor.daltenix.book.library.LibraryHomeActivity;
import com.gardenor.daltenix.customview.SettingView;
import com.gardenor.daltenix.customview.level.GalleryLayoutManager;
import com.gardenor.daltenix.gradingevaluation.activity.GradingEvaluationActivity;
import com.gardenor.daltenix.lottie.LottieDownloadActivity;
import com.gardenor.daltenix.lottie.LottieResourceHelper;
import com.gardenor.daltenix.utils.BookUploadHelper;
import com.gardenor.daltenix.utils.GameDataHelper;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.utils.DalteNixSoundHelper;
import com.gardenor.daltenix.utils.JiuYinVideoLottieHelper;
import com.gardenor.daltenix.view.BeanAnimationView;
import com.gardenor.daltenix.viewmodel.GradingViewModel;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.daltenix.widget.BookSettingUploadHelper;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.baseui.LoadingToast;
import com.gardenor.raccoon.common.bean.GameBean;
import com.gardenor.raccoon.common.bean.GlobalConfigBean;
import com.gardenor.raccoon.common.businesscommon.event.BookUnlockEvent;
import com.gardenor.raccoon.common.businesscommon.event.HomeUpdateEvent;
import com.gardenor.raccoon.common.businesscommon.event.RefreshDalteNixListEvent;
import com.gardenor.raccoon.common.businesscommon.daltenix.BookListItemBean;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.dialog.BaseDialog;
import com.gardenor.raccoon.common.dialog.DialogManager;
import com.gardenor.raccoon.common.dialog.UserPermitDialog;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.global.WebNavigator;
import com.gardenor.raccoon.common.gradingevaluation.bean.GradingResultBean;
import com.gardenor.raccoon.common.net.utils.JsonUtils;
import com.gardenor.raccoon.common.permission.PermissionLauncher;
import com.gardenor.raccoon.common.permission.config.PermissionNames;
import com.gardenor.raccoon.common.utils.ClickThrottle;
import com.gardenor.raccoon.common.utils.DisplayUtil;
import com.gardenor.raccoon.common.utils.FileUtil;
import com.gardenor.raccoon.common.utils.LottieHelper;
import com.gardenor.raccoon.common.utils.MainThreadExecutor;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.utils.ToastUtils;
import com.gardenor.raccoon.common.utils.UrlBuilder;
import com.gardenor.raccoon.common.utils.UserRights;
import com.gardenor.raccoon.common.utils.mediaplayer.BookMediaPlayer;
import com.gardenor.raccoon.common.utils.mediaplayer.BookPlayer;
import com.gardenor.raccoon.common.utils.daltenix.DalteNixAiHelper;
import com.gardenor.raccoon.common.utils.statusbar.ImmersiveStatusBarUtils;
import com.gardenor.raccoon.common.view.MultipleStatusView;
import com.gardenor.basiclib.bean.H5Params;

import app.obraria.ObraRia;
import app.constants.DalteNixConstants;
import app.settings.RaccoonSettings;
import appevent.AppBackEvent;
import appevent.AppFrontEvent;
import storage.CacheDirUtil;
import httputil.AgreementEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import com.gardenor.raccoon.business.daltenix.databinding.DalteNixListBinding;
import textutils.TextHelper;

/**
 * 绘本列表
 */
@NBSInstrumented
@Route(path = "/daltenix/DalteNixListActivity")
public class DalteNixListActivity extends AbsVMActivity<DalteNixViewModel> implements View.OnClickListener {
    private static final String TAG = "DalteNix-DalteNixListActivity";
    /**
     * Created once in startObserve. submitNextLevel sends through it, and the observer on its
     * gradingResult clears mIsSubmitIng and, on success, reloads the list.
     */
    private GradingViewModel mGradingEvaluationViewModel;
    /**
     * Built in initViewComponents, which initView calls. Later reads of getData() depend on it
     * already existing.
     */
    private DalteNixListAdapter dalteNixListAdapter;
    private LinearLayoutManager linearLayoutManager;//绘本的布局管理器
    private DalteNixListBinding mViewBinding;
    //绘本详情
    private List<BookListItemBean> dalteNixDetailBeanList = new ArrayList<>();
    /**
     * Set from each list response, copied into every item's level_id, and required to be non-empty
     * before the level picker can open.
     */
    private String curLevel = "";//当前级别
    /**
     * Only the exact text "0" hides the next-level button. Any other value, including null, lets
     * it appear when the strip reaches its last item.
     */
    private String nextLevelPackageId = "";//下一级别id

    /**
     * Drives the background strip. The book strip's scroll listener moves that strip by a third of
     * each horizontal scroll delta.
     */
    private GalleryLayoutManager galleryLayoutManager;//背景图片的布局管理器

    /**
     * Taken from BookMediaPlayer.getInstance() in initView. onResume plays into it, onPause stops
     * it, and handBackPress releases it and sets it to null.
     */
    private BookPlayer mediaPlayer;//后台音乐播放器
    /**
     * Opened the first time playBgAudio runs and reused on later resumes. Only handBackPress
     * closes it.
     */
    private AssetFileDescriptor afd;//后台音乐文件流

    /**
     * Index of the item that shows the aperture highlight and the reference point for the go-first
     * button. It is clamped to 0 when out of range and moves to any unlocked item the user taps.
     */
    private int curStudyPos = 0;//当前应该学习的绘本  根据进度接口走
    /**
     * Taken from the list response and clamped to 0 when out of range. The item at this index is
     * forced unlocked.
     */
    private int curUnlockedPos = 0;//当前已解锁到的绘本 根据进度接口走

    /**
     * Set by each list response and by the level picker's result. requestBookListDetail sends it,
     * and openBookLevelActivity requires it.
     */
    private String coursePackageId;//当前选择的课程包id
    /**
     * Shared by canHandClick and openBookLevelActivity. This gives the level button its own
     * one-second window on top of ClickThrottle.
     */
    private long lastClickTime;
    private boolean isNextLevelVisible = false;//下一级别是否可见
    /**
     * Goes false while a book detail request is in flight, and onClick and onItemChildClick then
     * reject input. handleBookDetailFail sets it back at once, and the 800 ms task in
     * handleBookDetailSuccess sets it back later.
     */
    private boolean isViewCanClick = true;//页面是否可以操作，默认为可操作
    /**
     * Stays true until the first list response arrives, so onResume skips updateGoFirst while the
     * strip has no items.
     */
    private boolean isFirstInto = true;
    /**
     * The last tapped item. The permission callbacks and the upload-permit dialog read it later,
     * so they act on whatever item was tapped most recently.
     */
    private BookListItemBean bean;
    /**
     * Non-null only while a bean reward sequence is running. Its finish callback clears it, so the
     * next response builds a new sequence.
     */
    private BeanAnimationView mBeanAnimationView;
    /**
     * The latest list response. jumpRatingActivity, submitNextLevel, playBeanAnimation and the
     * click tracking read it.
     */
    private DalteNixListBean mDalteNixListBean;
    /**
     * Together with isAnimating, this flag makes collapse and expand ignore requests that arrive
     * in the same state or during the 300 ms animation.
     */
    private boolean isTaskPanelExpanded = true; // 任务面板是否展开
    private boolean isAnimating = false; // 动画是否正在执行，防止连点
    /**
     * Set in submitNextLevel and cleared by either grading outcome, so only one next-level
     * submission is pending at a time.
     */
    private boolean mIsSubmitIng = false;//是否正在提交获取下一级别
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread. initAsr uses it for its 2 s delay.
     */
    private Handler mHandler = new Handler();

    /**
     * 图书馆文本最多显示两行
     */
    private void adjustTextViewFontSize() {
        // Returns early if called before initView binds the views. Its only caller runs right
        // after binding.
        if (mViewBinding == null || mViewBinding.pbLibraryText == null) {
            return;
        }

        mViewBinding.pbLibraryText.setMaxLines(2);
    }

    /**
     * 操作频繁
     *
     * @return
     */
    private boolean canHandClick() {
        long curTime = System.currentTimeMillis();
        long timeSpace = curTime - lastClickTime;
        // Passes only when more than 1000 ms have passed since the last accepted click. For
        // example, a tap at 1500 ms after one at 0 passes and moves lastClickTime to 1500, while a
        // tap at 900 ms fails.
        if (timeSpace > 1000) {
            RaccoonLog.warnTagged(TAG, "canHandClick 通过 时间间隔 = " + timeSpace);
            // Only accepted clicks move the window, so rejected taps don't extend the wait.
            lastClickTime = curTime;
            return true;
        }
        RaccoonLog.warnTagged(TAG, "canHandClick 未通过 时间间隔 = " + timeSpace);
        return false;
    }

    /***
     * 动态申请权限
     */
    private void checkPermission() {
        RaccoonLog.warnTagged(TAG, "1.开始检测语音权限");
        // Only full grant continues. Partial grant and denial just log, so the tap ends silently
        // and the page stays unlocked.
        PermissionLauncher.requestPermissionsSimple(this, new PermissionLauncher.PermissionCallback2() {
            @Override
            public void onAllGranted() {
                boolean isShowUserRight = UserRights.getInstance().hasUserRights();
                RaccoonLog.warnTagged(TAG, "2.检测上传许可权限,是否需要展示用户上传许可弹框,isShowUserRight=" + isShowUserRight);
                // When hasUserRights is true, the detail fetch waits for the user's answer in the
                // upload-permit dialog. Refusing only logs, so the page stays usable.
                if (isShowUserRight) {
                    UserPermitDialog dialog = new UserPermitDialog(DalteNixListActivity.this, new BaseDialog.LeftRightListener() {
                        @Override
                        public void onRight() {
                            // Locks the page before the request, so further taps are rejected
                            // until a detail result arrives through the getBookDetail observer.
                            isViewCanClick = false;
                            viewModel.fetchBookDetailFromItem(bean);
                        }

                        @Override
                        public void onLeft() {
                            RaccoonLog.warnTagged(TAG, "拒绝用户上传许可");
                        }
                    });
                    dialog.show();
                } else {
                    isViewCanClick = false;
                    viewModel.fetchBookDetailFromItem(bean);
                }
            }

            @Override
            public void onGranted(List<String> grantedList) {
                RaccoonLog.warnTagged(TAG, "onRequestPermissionFailure");
            }

            @Override
            public void onDenied(List<String> deniedList, List<String> neverAskAgainList) {
                RaccoonLog.warnTagged(TAG, "onRequestPermissionFailureWithAskNeverAgain");
            }
        }, PermissionNames.getVoicePermissions());
    }

    /***
     * 动态申请权限
     */
    private void checkPermissionGame() {
        RaccoonLog.warnTagged(TAG, "1.开始检测语音权限");
        // Uses the same voice permission check as checkPermission, but full grant opens the game
        // page for bean directly. There is no detail request and no page lock.
        PermissionLauncher.requestPermissionsSimple(this, new PermissionLauncher.PermissionCallback2() {
            @Override
            public void onAllGranted() {
                jump2GameWeb(bean);
            }

            @Override
            public void onGranted(List<String> grantedList) {
                RaccoonLog.warnTagged(TAG, "onRequestPermissionFailure");
            }

            @Override
            public void onDenied(List<String> deniedList, List<String> neverAskAgainList) {
                RaccoonLog.warnTagged(TAG, "onRequestPermissionFailureWithAskNeverAgain");
            }

        }, PermissionNames.getVoicePermissions());
    }

    /**
     * 收起任务面板
     */
    private void collapseTaskPanel() {
        // Ignored when the panel is already collapsed or still animating. isAnimating is set at
        // once, so another drag during the 300 ms run can't start a second animator.
        if (!isTaskPanelExpanded || isAnimating) {
            return;
        }

        isAnimating = true;

        // 获取当前视图宽度
        int totalWidth = mViewBinding.taskRootLayout.getWidth() + DisplayUtil.dpToPxRounded(this, 24);
        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mViewBinding.taskRootLayout.getLayoutParams();
        final int startMargin = params.getMarginStart();
        final int endMargin = -totalWidth;

        // 属性动画
        ValueAnimator animator = ValueAnimator.ofInt(startMargin, endMargin);
        animator.setDuration(300);
        // Each frame writes the margin back with setLayoutParams, so the ConstraintLayout lays the
        // panel out again.
        animator.addUpdateListener(animation -> {
            int margin = (int) animation.getAnimatedValue();
            params.setMarginStart(margin);
            mViewBinding.taskRootLayout.setLayoutParams(params);
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The state flips only when the animation ends, so expandTaskPanel stays blocked
                // until the panel is fully hidden and the expand icon is showing.
                isTaskPanelExpanded = false;
                isAnimating = false;
                // 显示展开按钮
                mViewBinding.expandTaskPanelIcon.setVisibility(View.VISIBLE);

                RaccoonLog.warnTagged(TAG, "任务面板已收起");
            }
        });

        animator.start();
    }

    /**
     * 展开任务面板
     */
    private void expandTaskPanel() {
        // Mirror of collapseTaskPanel. It only runs from the collapsed state with no animation in
        // progress.
        if (isTaskPanelExpanded || isAnimating) {
            return;
        }

        isAnimating = true;

        // 隐藏展开按钮
        mViewBinding.expandTaskPanelIcon.setVisibility(View.GONE);

        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mViewBinding.taskRootLayout.getLayoutParams();
        final int startMargin = params.getMarginStart();
        // The expanded position is always 24 dp, whatever margin the panel had before it
        // collapsed.
        final int endMargin = DisplayUtil.dpToPxRounded(this, 24);

        // 属性动画
        ValueAnimator animator = ValueAnimator.ofInt(startMargin, endMargin);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            int margin = (int) animation.getAnimatedValue();
            params.setMarginStart(margin);
            mViewBinding.taskRootLayout.setLayoutParams(params);
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isTaskPanelExpanded = true;
                isAnimating = false;

                RaccoonLog.warnTagged(TAG, "任务面板已展开");
            }
        });

        animator.start();
    }

    /**
     * 处理返回的逻辑
     */
    private void handBackPress() {
        RaccoonLog.warnTagged(TAG, "handBackPress");
        // Tells subscribers to update the home page, passing 2, before audio and shared helpers
        // are torn down.
        EventBus.getDefault().post(new HomeUpdateEvent(2));
        stopAudio();

        // Releases the shared player and sets the field to null, so later stopAudio calls, such as
        // the one in onPause, skip it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // 关闭文件描述符
        try {
            // If close throws, the exception is only printed, afd is not set to null, and
            // finishing continues.
            if (afd != null) {
                afd.close();
                afd = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Resets or releases the upload, video Lottie and book helper singletons. As singletons,
        // they outlive this activity.
        BookUploadHelper.getInstance().reset();
        JiuYinVideoLottieHelper.getInstance().release();
        DalteNixHelper.getInstance().release();

        ToastUtils.cancelToast();
        // This class posts its 800 ms status reset, its 400 ms go-first refresh and the sell
        // dialog's 1000 ms dismiss through this same executor.
        MainThreadExecutor.getInstance().cancelAll();

        finish();
    }

    private void handPrepareIntent(Intent intent) {
        // Only logs. Nothing is read from the intent.
        RaccoonLog.warnTagged(TAG, "<----handPrepareIntent--start-->");
    }

    /**
     * 请求绘本详情失败
     */
    private void handleBookDetailFail() {
        // Clears the status view and unlocks the page at once, whereas the success path waits 800
        // ms.
        mViewBinding.statusView.initStatus();
        isViewCanClick = true;
        RaccoonLog.warnTagged(TAG,"handBookDetailFail: 绘本详情请求失败");

        // Clears the sound cache whenever a detail request fails.
        DalteNixSoundHelper.clearSoundCache(this);

        ToastUtils.show(TextHelper.getLocalizedText("common_pb_book_detail_fail"));
    }

    /**
     * 请求绘本详情成功
     * 跳转页面
     *
     * @param bookDetailBean
     */
    private void handleBookDetailSuccess(BookDetailBean bookDetailBean) {
        RaccoonLog.warnTagged(TAG,"handBookDetailSuccess: 绘本详情请求成功");

        if (bookDetailBean != null) {
            // The helper is pointed at this book and its timer started on every path, whether or
            // not the resources are complete.
            DalteNixHelper.getInstance().updateContentDir(bookDetailBean);

            DalteNixHelper.getInstance().startTimer();

            boolean isExist = DalteNixHelper.getInstance().isAllContentExist(bookDetailBean);
            int modelType = bookDetailBean.modelType;
            // When resources are complete, the user goes to the study or report screen. Otherwise
            // the bean goes to the download detail page.
            if (isExist) {
                RaccoonLog.infoTagged(TAG,"1.资源已经完整存在，跳转其他页面，modelTyp=" + modelType);

                // Only model types 0 and 1 are routed. Any other type with complete resources
                // opens no page, though the page still unlocks after 800 ms.
                if (modelType == 0 || 1 == modelType) {
                    // 1.读取本地缓存数据
                    BookDetailBean localBookDetailBean = DalteNixHelper.getInstance().readBookFromDisk(bookDetailBean.package_id, bookDetailBean.bookId);
                    if (localBookDetailBean != null) {
                        RaccoonLog.warnTagged(TAG,"----本地存在缓存数据：localBean=" + JsonUtils.toJson(localBookDetailBean));
                        RaccoonLog.warnTagged(TAG,"----正在学习的环节数据:" + localBookDetailBean.getStudyProgress());
                        List<BookDetailBean.RoundsObj> roundsObjList = localBookDetailBean.rounds;
                        // rounds is iterated without a null check, so a saved bean is expected to
                        // carry a rounds list.
                        for (int i = 0; i < roundsObjList.size(); i++) {
                            BookDetailBean.RoundsObj obj = roundsObjList.get(i);
                            RaccoonLog.warnTagged(TAG,"------本地存在缓存数据  本环节状态(0未完成，1完成): " + obj.finishStatus + " ，RoundsObj = " + obj.toString());
                        }
                        RaccoonLog.warnTagged(TAG,"------加工数据（把本地数据添加到接口返回类中），并持久化");
                        DalteNixHelper.getInstance().mergeProgress(bookDetailBean,localBookDetailBean);
                        DalteNixHelper.getInstance().saveBookJsonAsync(bookDetailBean);//加工完数据，保存到本地
                    } else {
                        RaccoonLog.warnTagged(TAG,"----本地不存在缓存数据：bookDetailBean = " + bookDetailBean.toString());
                    }
                    // Stores the merged bean as the current book before the next screen opens.
                    DalteNixHelper.getInstance().setBook(bookDetailBean);//设置当前绘本数据
                    RaccoonLog.warnTagged(TAG,"进入其他页面");

                    //获取当前应该跳转到哪一个环节，默认为0
                    int pictureWantToPos = 0;
                    RaccoonLog.warnTagged(TAG,"绘本当前存储进度 cuRoundType=" + bookDetailBean.cuRoundType + ",currentRoundId=" + bookDetailBean.currentRoundId);
                    // Only model type 0 resumes a saved round. Type 1 always starts at round index
                    // 0.
                    if (modelType == 0) {
                        // A null or empty saved round type keeps index 0.
                        if (bookDetailBean.cuRoundType != null && !bookDetailBean.cuRoundType.isEmpty()) {
                            //不为空，获取对应的环节
                            if (bookDetailBean.cuRoundType.equals("REPORT")) {
                                //报告页
                                ARouter.getInstance().build("/daltenix/ReadReportActivity")
                                        .withString("from", "picture_book_detail")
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
                                                // Only the report route closes this list once it
                                                // arrives. The study and download routes leave it on
                                                // the back stack.
                                                finish();
                                            }

                                            @Override
                                            public void onInterrupt(Postcard postcard) {
                                                RaccoonLog.warnTagged(TAG, "onInterrupt");
                                            }
                                        });
                                // Returning here skips the delayed unlock at the end of the
                                // method. The page is closed by onArrival instead.
                                return;
                            } else {
                                // indexOfRound turns the saved round type into the index sent as
                                // picture_want_to_pos.
                                pictureWantToPos = DalteNixHelper.getInstance().indexOfRound(bookDetailBean.cuRoundType);
                            }
                        }
                    }

                    //跳转练习界面
                    ARouter.getInstance().build("/daltenix/GuidStudyActivity")
                            .withString("from", "picture_book_detail")
                            .withInt("picture_want_to_pos", pictureWantToPos)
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
                                }

                                @Override
                                public void onInterrupt(Postcard postcard) {
                                    RaccoonLog.warnTagged(TAG, "onInterrupt");
                                }
                            });
                }
            } else {
                // Incomplete resources take the download path, which does the same disk merge as
                // the complete path.
                RaccoonLog.infoTagged(TAG,"1.本地资源不完整，下载图片任务");
                RaccoonLog.warnTagged(TAG,"handBookDetailSuccess: 进入下载页");
                // 1.读取本地缓存数据
                BookDetailBean localBookDetailBean = DalteNixHelper.getInstance().readBookFromDisk(bookDetailBean.package_id, bookDetailBean.bookId);
                if (localBookDetailBean != null) {
                    RaccoonLog.warnTagged(TAG,"----本地存在缓存数据：localBean = " + JsonUtils.toJson(localBookDetailBean));
                    RaccoonLog.warnTagged(TAG,"----正在学习的环节数据:" + localBookDetailBean.getStudyProgress());
                    List<BookDetailBean.RoundsObj> roundsObjList = localBookDetailBean.rounds;
                    for (int i = 0; i < roundsObjList.size(); i++) {
                        BookDetailBean.RoundsObj obj = roundsObjList.get(i);
                        RaccoonLog.warnTagged(TAG,"------本地存在缓存数据  本环节状态(0未完成，1完成): " + obj.finishStatus + " ，RoundsObj = " + obj.toString());
                    }
                    RaccoonLog.warnTagged(TAG,"------加工数据（把本地数据添加到接口返回类中），并持久化");
                    DalteNixHelper.getInstance().mergeProgress(bookDetailBean,localBookDetailBean);
                    DalteNixHelper.getInstance().saveBookJsonAsync(bookDetailBean);//加工完数据，保存到本地
                } else {
                    RaccoonLog.warnTagged(TAG,"----本地不存在缓存数据：bookDetailBean = " + bookDetailBean.toString());
                }
                DalteNixHelper.getInstance().setBook(bookDetailBean);//设置当前绘本数据
                // The whole bean travels as a Serializable extra, while the study route is given
                // only a round index.
                ARouter.getInstance().build("/daltenix/BookDetailActivity")
                        .withSerializable("BookDetailBean",bookDetailBean)
                        .withString("from", "picture_book_outside_list")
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
                            }

                            @Override
                            public void onInterrupt(Postcard postcard) {
                                RaccoonLog.warnTagged(TAG, "onInterrupt");
                            }
                        });
            }
        }

        // Resets the status view and unlocks taps 800 ms after routing, on every path except the
        // report route.
        MainThreadExecutor.getInstance().postDelayed(() -> {
            if(mViewBinding.statusView != null){
                mViewBinding.statusView.initStatus();
                isViewCanClick = true;
            }
        }, 800);
    }

    /**
     * 全局配置接口成功 - 预加载Lottie资源
     * @param globalConfigBean 全局配置数据
     */
    private void handleGlobalConfigSuccess(GlobalConfigBean globalConfigBean) {
        // 提取Lottie下载地址
        if (globalConfigBean != null && globalConfigBean.staticResources != null) {
            // Either the download screen starts or the list is requested here, never both. After a
            // download starts, the list is loaded only when requestMainInterface runs from another
            // path, such as a refresh event.
            String lottieUrl = globalConfigBean.staticResources.androidLottie;
            RaccoonLog.warnTagged(TAG, "获取到Lottie下载地址: " + lottieUrl);

            // 如果需要下载Lottie资源，启动下载页面
            if (LottieResourceHelper.getInstance().needsDownload(lottieUrl)) {
                RaccoonLog.warnTagged(TAG, "需要下载Lottie资源，启动下载Activity");
                Intent intent = new Intent(this, LottieDownloadActivity.class);
                intent.putExtra("lottie_url", lottieUrl);
                startActivity(intent);
            } else {
                requestMainInterface();
                RaccoonLog.warnTagged(TAG, "Lottie资源已存在，无需下载");
            }
        } else {
            // A missing config or missing static resources load the list directly.
            requestMainInterface();
            RaccoonLog.warnTagged(TAG, "获取到Lottie下载为空");
        }
    }

    /**
     * 显示失败页
     */
    private void handleShowFail() {
        // Both floating buttons are hidden, because there is no list behind them.
        mViewBinding.goFirstLayout.setVisibility(View.INVISIBLE);
        mViewBinding.goNextLevelLayout.setVisibility(View.INVISIBLE);

        // Offline shows the no-network view, whose retry posts an AgreementEvent and closes the
        // page. Online shows the error view, whose retry requests the list again.
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            RaccoonLog.warnTagged(TAG,"showFail: 请求失败，无原始数据，无网络：显示无网络页");
            // Offline releases the sounds, while the online branch only clears the sound cache.
            DalteNixSoundHelper.releaseSounds(getBaseContext());
            mViewBinding.statusView.showNoNetworkView();
        } else {
            RaccoonLog.warnTagged(TAG,"showFail: 请求失败，无原始数据，加载失败点击重试：显示加载失败页");
            DalteNixSoundHelper.clearSoundCache(this);
            mViewBinding.statusView.showErrorView();
        }
    }

    /**
     * 显示成功
     *
     * @param dalteNixListBean
     */
    private void handleShowSuccess(DalteNixListBean dalteNixListBean) {
        //保存课程包id，因为之后都用
        coursePackageId = dalteNixListBean.id;
        // Cleared on any non-null response, even one with no books, so onResume starts refreshing
        // the go-first button afterward.
        isFirstInto = false;
        curLevel = dalteNixListBean.level;
        mDalteNixListBean = dalteNixListBean;
        // Stores the response's user VIP level in the app-wide settings.
        RaccoonSettings.getInstance().setUserVipLevel(dalteNixListBean.userVipLevel);
        mViewBinding.levelNameText.setText("Level " + dalteNixListBean.level);
        nextLevelPackageId = dalteNixListBean.nextLevelPackageId;
        //是否需要录入评分
        if (!dalteNixListBean.getPlanExist()) {
            // With no plan, the user goes to grading. At this point jumpRatingActivity sends
            // key_lv_data as false and adds no option extras.
            jumpRatingActivity();
        }
        //任务数据-没有任务数据，整个任务面板都不显示
        if (dalteNixListBean.statisticsDto != null) {
            // The task panel is filled only when statistics are present. Without them, the panel
            // is left untouched.
            mViewBinding.taskRootLayout.setVisibility(View.VISIBLE);
            mViewBinding.curLvText.setText("Level" + dalteNixListBean.statisticsDto.currentLevel);
            mViewBinding.nextLvText.setText("Level" + dalteNixListBean.statisticsDto.nextLevel);

            // Each label reads completed/total. For example, 3 of 10 level books shows "3/10", and
            // the bar below gets max 10 and progress 3.
            mViewBinding.lvPbText.setText(dalteNixListBean.statisticsDto.levelCompletedBooks + "/" + dalteNixListBean.statisticsDto.levelTotalBooks);
            mViewBinding.pbTaskDailyText.setText(dalteNixListBean.statisticsDto.checkInDays + "/" + dalteNixListBean.statisticsDto.checkInTotalDays);
            mViewBinding.pbTaskBookText.setText(dalteNixListBean.statisticsDto.weekCompletedBooks + "/" + dalteNixListBean.statisticsDto.weekTotalBooks);

            mViewBinding.pbLvBeanText.setText(dalteNixListBean.statisticsDto.levelBeanNum);
            mViewBinding.pbTaskDailyBeanText.setText(dalteNixListBean.statisticsDto.checkInBeanNum);
            mViewBinding.pbTaskBookBeanText.setText(dalteNixListBean.statisticsDto.bookBeanNum);

            // 设置累计学习数据
            mViewBinding.taskTotalDaysText.setText(dalteNixListBean.statisticsDto.totalReadingDays);
            mViewBinding.taskTotalBooksText.setText(dalteNixListBean.statisticsDto.completedBooks);
            mViewBinding.taskTotalWordsText.setText(dalteNixListBean.statisticsDto.totalVocabulary);

            //  更新每周任务标题文本
            mViewBinding.pbTaskBookTitleText.setText(TextHelper.formatText("common_pb_homepage_task_reading_num",""+mDalteNixListBean.statisticsDto.weekTotalBooks));

            mViewBinding.lvProgressBar.setMax(dalteNixListBean.statisticsDto.levelTotalBooks);
            mViewBinding.lvProgressBar.setProgress(dalteNixListBean.statisticsDto.levelCompletedBooks);

            mViewBinding.dailyProgressBar.setMax(dalteNixListBean.statisticsDto.checkInTotalDays);
            mViewBinding.dailyProgressBar.setProgress(dalteNixListBean.statisticsDto.checkInDays);

            mViewBinding.taskBookProgressBar.setMax(dalteNixListBean.statisticsDto.weekTotalBooks);
            mViewBinding.taskBookProgressBar.setProgress(dalteNixListBean.statisticsDto.weekCompletedBooks);

            // Shows the full balance first. playBeanAnimation below may lower it to the amount
            // before the rewards.
            mViewBinding.bottomBeanText.setText("" + dalteNixListBean.statisticsDto.beanBalance);
        }


        // Any reward log entry starts the bean animation, which does nothing if statisticsDto is
        // null.
        if (dalteNixListBean.beanLogVoList != null && dalteNixListBean.beanLogVoList.size() > 0) {
            playBeanAnimation();
        }

        //绘本列表数据
        List<BookListItemBean> bookListItemBeans = dalteNixListBean.bookList;
        // An empty or missing book list leaves the previous items, status view and buttons as they
        // were.
        if (bookListItemBeans != null && bookListItemBeans.size() > 0) {
            RaccoonLog.warnTagged(TAG,"showSuccess: 请求成功，返回数据成功");

            // Compared as text, so only the exact string "0" hides the button. A null id keeps it
            // eligible.
            if ("0".equals(nextLevelPackageId)) {
                RaccoonLog.warnTagged(TAG,"showSuccess: 下一级别字段为0， 下一级别按钮隐藏");
                isNextLevelVisible = false;
                mViewBinding.goNextLevelLayout.setVisibility(View.INVISIBLE);
            } else {
                RaccoonLog.warnTagged(TAG,"showSuccess: 下一级别按钮可以显示");
                isNextLevelVisible = true;
            }

            // Defaults to 0. If parsing current_position throws, curUnlockedPos keeps its previous
            // value. If only unlocked_position fails, curStudyPos keeps its parsed value.
            curStudyPos = 0;//当前正在学习这一页 区别点击状态
            try {
                curStudyPos = Integer.parseInt(dalteNixListBean.current_position);
                // Out-of-range positions fall back to 0. For example, with 5 items, a
                // current_position of 7 or -1 becomes 0.
                if (curStudyPos < 0 || curStudyPos > bookListItemBeans.size() - 1) {
                    curStudyPos = 0;
                }
                curUnlockedPos = Integer.parseInt(dalteNixListBean.unlocked_position);
                if (curUnlockedPos < 0 || curUnlockedPos > bookListItemBeans.size() - 1) {
                    curUnlockedPos = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            RaccoonLog.warnTagged(TAG,"showSuccess: 当前正在学习的位置 curStudyPos=" + curStudyPos);

            // Stamps the package, level and index into every item. jump2GameWeb, reportProgress
            // and the click tracking later read these fields.
            for (int i = 0; i < bookListItemBeans.size(); i++) {
                BookListItemBean bookListItemBean = bookListItemBeans.get(i);
                bookListItemBean.package_id = dalteNixListBean.id;
                bookListItemBean.level_id = curLevel;
                bookListItemBean.item_position = i;
                // Exactly one item gets the aperture: the one at the study position.
                if (curStudyPos == i) {
                    bookListItemBean.isShowAperture = true;
                } else {
                    bookListItemBean.isShowAperture = false;
                }

                // Only the unlocked index is forced unlocked. All other items keep the lock state
                // the server sent.
                if (curUnlockedPos == i) {
                    bookListItemBean.locked = false;
                }
            }

            // Clearing first empties the list object the adapter was built with. The field is then
            // replaced by the server list, which goes to setNewData.
            dalteNixDetailBeanList.clear();
            dalteNixDetailBeanList = bookListItemBeans;
            dalteNixListAdapter.setNewData(dalteNixDetailBeanList);

            mViewBinding.statusView.initStatus();
            // Jumps the strip so the current study item is in the layout.
            mViewBinding.listView.scrollToPosition(curStudyPos);

            // Waits 400 ms so the scroll has been laid out before the visible range is read.
            // Skipped if the page is finishing.
            MainThreadExecutor.getInstance().postDelayed(() -> {
                if (isFinishing()) {
                    return;
                }
                updateGoFirst(linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition(), "showSuccess: 不显示回到最前", "showSuccess: 显示回到最前");
            }, 400);
        }
    }

    /**
     * 绘本解锁位置-请求失败
     */
    private void handleUnlockPositionFail() {
        // Same fallback views as handleShowFail, but without releasing or clearing sounds.
        RaccoonLog.warnTagged(TAG,"showSuccess: 获取解锁位置请求失败，返回数据失败");
        mViewBinding.goFirstLayout.setVisibility(View.INVISIBLE);
        mViewBinding.goNextLevelLayout.setVisibility(View.INVISIBLE);

        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            RaccoonLog.warnTagged(TAG,"showFail: 请求失败，无原始数据，无网络：显示无网络页");
            mViewBinding.statusView.showNoNetworkView();
        } else {
            RaccoonLog.warnTagged(TAG,"showFail: 请求失败，无原始数据，加载失败点击重试：显示加载失败页");
            mViewBinding.statusView.showErrorView();
        }
    }

    /**
     * 绘本解锁位置-请求成功
     *
     * @param listUnlockPositionBean 绘本解锁位置
     */
    private void handleUnlockPositionSuccess(BookListUnlockPositionBean listUnlockPositionBean) {
        RaccoonLog.warnTagged(TAG,"showSuccess: 获取解锁位置请求成功，返回数据成功");
        // Updates the items already in the adapter in place instead of loading a new list.
        List<BookListItemBean> bookListItemBeans = dalteNixListAdapter.getData();

            if (bookListItemBeans != null && bookListItemBeans.size() > 0) {
                // A local copy. The curUnlockedPos field is left unchanged here.
                int curUnlockedPos = 0;
                try {
                    curUnlockedPos = listUnlockPositionBean.unlock_position;
                    // Out-of-range unlock indexes fall back to 0, which unlocks the first item.
                    if (curUnlockedPos < 0 || curUnlockedPos > bookListItemBeans.size() - 1) {
                        curUnlockedPos = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RaccoonLog.warnTagged(TAG,"获取解锁位置接口-请求成功,curUnlockedPos=" + listUnlockPositionBean.unlock_position);
                // Unlocks only the item at that index and stops. Earlier items are not unlocked by
                // this loop.
                for (int i = 0; i < bookListItemBeans.size(); i++) {
                    BookListItemBean bookListItemBean = bookListItemBeans.get(i);

                    if (curUnlockedPos == i) {
                        bookListItemBean.locked = false;
                        break;
                    }
                }

                //设置完成状态
                List<String> completeBooks = listUnlockPositionBean.completeBooks;
                // Each completed book id marks the first PICTURE_BOOK item with that id as
                // schedule "100". Empty or null ids are skipped, and ids with no match change
                // nothing.
                if (completeBooks != null && completeBooks.size() > 0) {
                    for (int i = 0; i < completeBooks.size(); i++) {
                        String itemId = completeBooks.get(i);
                        if (itemId != null && !itemId.isEmpty()) {
                            //遍历
                            for (int j = 0; j < bookListItemBeans.size(); j++) {
                                BookListItemBean book_item = bookListItemBeans.get(j);
                                if ("PICTURE_BOOK".equals(book_item.type) &&
                                        itemId.equals(book_item.itemId)) {
                                    book_item.schedule = "100";
                                    RaccoonLog.warnTagged(TAG,"书本命中" + book_item.item_position);
                                    break;
                                }
                            }
                        }
                    }
                }

                //设置完成状态
                List<String> complete_games = listUnlockPositionBean.complete_games;
                // Same matching for games, restricted to GAME items, so a book and a game that
                // share an id don't mark each other.
                if (complete_games != null && complete_games.size() > 0) {
                    for (int i = 0; i < complete_games.size(); i++) {
                        String itemId = complete_games.get(i);
                        if (itemId != null && !itemId.isEmpty()) {
                            //遍历
                            for (int j = 0; j < bookListItemBeans.size(); j++) {
                                BookListItemBean book_item = bookListItemBeans.get(j);
                                if ("GAME".equals(book_item.type) &&
                                        itemId.equals(book_item.itemId)) {
                                    book_item.schedule = "100";
                                    RaccoonLog.warnTagged(TAG,"游戏命中" + book_item.item_position);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // One full refresh after all changes. It also runs when the adapter had no items.
            dalteNixListAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化语音识别模块
     */
    private void initAsr() {
        // Checks the speech engine 2 s after loadData. prepare runs only when isPrepared is false,
        // and its result is only logged.
        mHandler.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                // Instrumentation hooks wrap the run body.
                NBSRunnableInstrumentation.preRunMethod(this);
                boolean isAIPrepared = DalteNixAiHelper.getInstance().isPrepared();
                RaccoonLog.warnTagged(TAG, "--initData,AI是否已经准备好：" + isAIPrepared);

                if (!isAIPrepared) {
                    DalteNixAiHelper.getInstance().prepare(isSuc -> {
                        RaccoonLog.warnTagged(TAG, "onAiInitComplete: " + isSuc);
                    });
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 2000);
    }

    /**
     * 初始化其他视图组件
     */
    private void initViewComponents() {
        //背景列表
        galleryLayoutManager = new GalleryLayoutManager(LinearLayoutManager.HORIZONTAL);
        galleryLayoutManager.attachToRecyclerView(mViewBinding.bgListView, 10000);
        // 禁用Change动画
        ((SimpleItemAnimator) mViewBinding.bgListView.getItemAnimator()).setSupportsChangeAnimations(false);
        BookBgListAdapter bookBgListAdapter = new BookBgListAdapter(DalteNixListActivity.this);
        mViewBinding.bgListView.setAdapter(bookBgListAdapter);
        // Consumes every touch, so the background moves only through the book strip's scroll
        // listener.
        mViewBinding.bgListView.setOnTouchListener((v, event) -> true);

        //绘本列表
        linearLayoutManager = new LinearLayoutManager(DalteNixListActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.listView.setLayoutManager(linearLayoutManager);

        mViewBinding.listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Item 0 gets a 68 dp leading gap, on the left normally and on the right when
                // AppGlobals.isRtl() is true, which is also when loadLottie switches to mirrored
                // assets. The top offset is 0 for every position.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    //偶数
                    outRect.top = DisplayUtil.dpToPxRounded(DalteNixListActivity.this, 0);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        if (AppGlobals.isRtl()) {
                            outRect.right = DisplayUtil.dpToPxRounded(DalteNixListActivity.this, 68);
                        } else {
                            outRect.left = DisplayUtil.dpToPxRounded(DalteNixListActivity.this, 68);
                        }
                    }
                } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
                    // Odd positions also get a top offset of 0, so only the first and last items
                    // get extra offsets.
                    outRect.top = DisplayUtil.dpToPxRounded(DalteNixListActivity.this, 0);
                }

                // 最后一项留出末尾间距
                if (parent.getChildAdapterPosition(view) == dalteNixListAdapter.getData().size() - 1) {
                    // The last item gets a 150 dp trailing gap on the end side, mirrored under
                    // RTL. If there is a single item, it gets both the 68 dp lead and this gap.
                    if (AppGlobals.isRtl()) {
                        outRect.left = DisplayUtil.dpToPxRounded(DalteNixListActivity.this, 150);
                    } else {
                        outRect.right = DisplayUtil.dpToPxRounded(DalteNixListActivity.this, 150);
                    }
                }
            }
        });

        // The adapter starts on the field's current list, which is empty until the first response.
        dalteNixListAdapter = new DalteNixListAdapter(dalteNixDetailBeanList);
        // With isFirstOnly(false), the adapter's item animation runs each time an item appears,
        // not only the first time.
        dalteNixListAdapter.isFirstOnly(false);
        mViewBinding.listView.setAdapter(dalteNixListAdapter);
        // Only child-view clicks are routed. position indexes the adapter's data.
        dalteNixListAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, position));

        mViewBinding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting a drag collapses the task panel. Only the expand icon opens it again.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    collapseTaskPanel();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Parallax: the background moves a third of the strip's scroll. For example, dx 90
                // moves it 30 px, and integer division makes dx 2 move it 0.
                mViewBinding.bgListView.scrollBy(dx / 3, 0);
                // The next-level button shows only while the last item is visible and the response
                // allowed it. Leaving the end hides it and cancels its animation.
                if (isNextLevelVisible) {
                    if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                        mViewBinding.goNextLevelLayout.setVisibility(View.VISIBLE);
                        // showPageAnim returns while the animation is playing, so repeated scroll
                        // callbacks don't restart it.
                        showPageAnim(mViewBinding.nextLevelAnim);
                    } else {
                        mViewBinding.goNextLevelLayout.setVisibility(View.INVISIBLE);
                        if (mViewBinding.nextLevelAnim.isAnimating()) {
                            mViewBinding.nextLevelAnim.cancelAnimation();
                        }
                    }
                }

                int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
                int lastPos = linearLayoutManager.findLastVisibleItemPosition();
                // The go-first state is recomputed on every scroll callback.
                updateGoFirst(firstPos, lastPos, "onScrolled: 不显示回到最前", "onScrolled: 显示回到最前");
            }
        });

        mViewBinding.statusView.setOnViewClickListener(new MultipleStatusView.OnViewClickListener() {
            @Override
            public void onNoNetworkRetryClick() {
                // No-network retry doesn't fetch again. It posts an AgreementEvent with an empty
                // string and closes the page.
                RaccoonLog.warnTagged(TAG, "去登录");
                EventBus.getDefault().post(new AgreementEvent(""));
                finish();
            }

            @Override
            public void onRetryClick() {
                // 重新请求数据
                requestMainInterface();
            }
        });

        // Both floating buttons start hidden. The list response and scroll callbacks decide when
        // they appear.
        mViewBinding.goNextLevelLayout.setVisibility(View.INVISIBLE);
        mViewBinding.goFirstLayout.setVisibility(View.INVISIBLE);
        // topLevelAnim has already been loaded by loadLottie in initView, which runs before this
        // method.
        showPageAnim(mViewBinding.topLevelAnim);
        //  初始化设置视图
        intiSettingView();
        //点击事件
        mViewBinding.backIcon.setOnClickListener(this);
        // More click targets are registered in initView. All of them are handled in onClick.
        mViewBinding.levelLayout.setOnClickListener(this);
        mViewBinding.goFirstLeftLayout.setOnClickListener(this);
        mViewBinding.goNextLevelLayout.setOnClickListener(this);
        mViewBinding.rankingListIcon.setOnClickListener(this);
        mViewBinding.payVipAnim.setOnClickListener(this);
        mViewBinding.settingIcon.setOnClickListener(this);
    }

    /**
     *  初始化设置视图
     */
    private void intiSettingView() {
        // Uses the same flags that showSettingView passes when it reopens the view.
        mViewBinding.settingView.bindData(true, true, true, false);
        mViewBinding.settingView.setSettingViewEvenListener(new SettingView.SettingViewDismissListener() {
            @Override
            public void dismiss() {
                RaccoonLog.warnTagged(TAG, "mSettingView 消失");
                mViewBinding.settingView.setVisibility(View.GONE);
                // Closing from inside the view and tapping the settings icon again both end in
                // settingViewDismiss, which uploads the settings.
                settingViewDismiss();
            }
        });
    }

    /**
     * 跳转到游戏界面
     *
     * @param itemBean
     */
    private void jump2GameWeb(BookListItemBean itemBean) {
        // Builds the game descriptor from the tapped item, saves it as JSON through
        // GameDataHelper, then opens the game page with the same bean.
        GameBean gameBean = new GameBean();
        gameBean.gameUrl = itemBean.url;
        gameBean.gameId = itemBean.itemId;
        gameBean.levelId = itemBean.level_id;
        gameBean.packageId = itemBean.package_id;
        // The position is sent as text. For example, index 3 becomes "3".
        gameBean.positionId = "" + itemBean.item_position;

        String listStr = JsonUtils.toJson(gameBean);
        GameDataHelper.getInstance().saveGameData(listStr);

        WebNavigator.openGame(this, gameBean);

    }

    /**
     * 跳转录入评分页
     */
    private void jumpRatingActivity() {
        // Does nothing until a list response has been stored.
        if (null != mDalteNixListBean) {
            Intent intent = new Intent(this, GradingEvaluationActivity.class);
            intent.putExtra("key_lv_data", mDalteNixListBean.getPlanExist());
            // Option extras are added only when a plan exists and statistics are present. When
            // called from handleShowSuccess there is no plan, so only key_lv_data false is sent.
            if(mDalteNixListBean.getPlanExist() && mDalteNixListBean.statisticsDto != null){
                intent.putExtra("option_data", mDalteNixListBean.statisticsDto.weekTotalBooks);
                intent.putExtra("key_lv_option_data", mDalteNixListBean.statisticsDto.currentLevel);
            }
            startActivity(intent);
        }
    }

    /**
     * 按钮点击反馈音效
     */
    public void keyFeedBack() {
        // The click sound for every accepted button and unlocked item tap.
        SoundPlayer.playSound(DalteNixListActivity.this, R.raw.common_clickpop_new, 0);
    }

    /**
     * 加载Lottie动画资源
     */
    private void loadLottie() {
        // Each call loads the animation JSON together with its image folder from assets.
        LottieHelper.loadAnimationWithImages(mViewBinding.topLevelAnim, "lottie/booklist/huibenqiehuanIP/huibenqiehuanIP.json", "lottie/booklist/huibenqiehuanIP/images");
        LottieHelper.loadAnimationWithImages(mViewBinding.nextLevelAnim, "lottie/next_level/next_level.json", "lottie/next_level/images");
        LottieHelper.loadAnimationWithImages(mViewBinding.payVipAnim, "lottie/booklist/pay_vip/pay_vip.json", "lottie/booklist/pay_vip/images");

        // 切换为镜像方向的图标和动画
        if (AppGlobals.isRtl()) {
            // In RTL, the go-first icons swap sides, the next-level animation is reloaded from its
            // mirrored file, and the arrow icons are flipped with scaleX -1.
            mViewBinding.goFirstIcon.setImageResource(R.drawable.book_list_go_first_right);
            mViewBinding.bottomRightGoCurIcon.setImageResource(R.drawable.book_list_go_first_left);
            // Replaces the next-level animation loaded above, so under RTL that view is loaded
            // twice.
            LottieHelper.loadAnimationWithImages(mViewBinding.nextLevelAnim, "lottie/next_level/next_level_ar.json", "lottie/next_level/images");
            mViewBinding.taskArrowIcon.setScaleX(-1);
            mViewBinding.expandTaskPanelIcon.setScaleX(-1);
        }
    }

    /**
     * Adapter 点击事件监听
     * 点击子控件
     *
     * @param myAdapter
     */
    private void onItemChildClick(BaseQuickAdapter myAdapter, int position) {

        // Fast repeated taps are dropped before the item is even read.
        if (ClickThrottle.isFastClick()) {
            return;
        }

        // Stored in the field because the permission callbacks and the upload-permit dialog read
        // it later.
        bean = (BookListItemBean) myAdapter.getItem(position);
        if (bean == null) {
            ToastUtils.show("bean == null ");
            return;
        }
        RaccoonLog.warnTagged(TAG,"点击绘本、游戏，type=" + bean.type + " ,id=" + bean.itemId);
        //强制锁定期间不允许操作
        if (!isViewCanClick) {
            // Shown while a detail request is pending. The tap changes nothing else.
            ToastUtils.show(TextHelper.getLocalizedText("common_pb_book_loading"));
            return;
        }

        // Tracking runs before the availability and lock checks, so locked and unavailable taps
        // are counted too.
        if (TextUtils.equals(bean.type, "GAME")) {
            //当前点击的是游戏
            ObraRia.trackGameClick(bean.itemId, curLevel, bean.package_id, bean.locked, bean.isAvailable());
        } else {
            //当前点击的是绘本
            ObraRia.trackBookCoverClick(bean.itemId, curLevel, bean.package_id, bean.locked, bean.isAvailable());
        }

        // Access below depends only on bean.isAvailable(). The first logged value comes from
        // AppGlobals.isDevMode().
        RaccoonLog.warnTagged(TAG,"是否为vip用户:" + AppGlobals.isDevMode() + "，该绘本是否可读:" + bean.isAvailable());
        // 校验是否有权限访问，如果没有则显示售卖弹窗
        if (!bean.isAvailable()) {
            // An unavailable item stops sounds, warms up the sound helper and shows the sell
            // dialog. No progress is reported.
            ObraRia.trackLevelVipPopupShow();
            SoundPlayer.stopSound();

            // 预热操作
            DalteNixSoundHelper.warmUpSounds(this);

            // Pre-release builds use the svip wording key.
            DialogManager.getInstance().showTwoButtonCheck(this, "",
                    TextHelper.getLocalizedText(
                            AppGlobals.isPreRelease() ? "common_pb_dialog_rights_content_svip" : "common_pb_dialog_rights_content"
                    ),
                    TextHelper.getLocalizedText("common_pb_dialog_rights_btn"), new BaseDialog.TwoButtonListener() {
                        @Override
                        public void onClick() {
                            RaccoonLog.warnTagged(TAG, "前往开通");
                            ObraRia.trackVipPopupBuyClick();
                            // The dialog's buy button opens AppGlobals.getBaseUrl(), while the VIP
                            // entry in onClick uses the book pay URL from settings.
                            String bookPayUrl = AppGlobals.getBaseUrl();
                            if (!TextUtils.isEmpty(bookPayUrl)) {
                                openSellWeb(bookPayUrl);
                            } else {
                                ToastUtils.replaceAndShow(TextHelper.getLocalizedText("common_pb_link_error_exit"));
                            }
                            // Closes the current dialog one second after the tap, whether or not
                            // the page opened.
                            MainThreadExecutor.getInstance().postDelayed(() -> {
                                dismissSellDialog();
                            }, 1000);
                        }

                        @Override
                        public void onCancel() {
                            RaccoonLog.warnTagged(TAG, "关闭售卖框");
                        }

                        private void dismissSellDialog() {
                            DialogManager.getInstance().dismissCurrent();
                        }
                    });
            return;
        }

        //判断是否可学习
        if (bean.locked) {
            // A locked item plays a hint to study the earlier book first. Nothing is reported and
            // the aperture stays where it was.
            ToastUtils.show(TextHelper.getLocalizedText("common_pb_unlock_prev_first"));
            DalteNixSoundHelper.playBookNeedStudyPre(this);
        } else {
            keyFeedBack();
            // The aperture moves to the tapped item before anything opens, and the item stays the
            // study position even if the user later cancels.
            curStudyPos = position;
            if (dalteNixListAdapter != null) {
                List<BookListItemBean> items = dalteNixListAdapter.getData();
                if (items != null && items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        BookListItemBean bookListItemBean = items.get(i);
                        if (curStudyPos == i) {
                            bookListItemBean.isShowAperture = true;
                        } else {
                            bookListItemBean.isShowAperture = false;
                        }
                    }
                }
                // Full refresh so the old and new aperture items both redraw.
                dalteNixListAdapter.notifyDataSetChanged();
            }

            //点击需要触发的事件
            if (TextUtils.equals(bean.type, "GAME")) {
                // OPEN is reported before the network and permission checks, so it is sent even if
                // the user then declines or lacks storage.
                viewModel.reportProgress("OPEN",bean.package_id,bean.type,bean.itemId,bean.item_position);
                checkPermissionGame();
            } else if (TextUtils.equals(bean.type, "PICTURE_BOOK")) {
                viewModel.reportProgress("OPEN",bean.package_id,bean.type,bean.itemId,bean.item_position);
                downLoadCourse();
            } else {
                // Any type other than GAME or PICTURE_BOOK only shows a toast.
                Toast.makeText(DalteNixListActivity.this, TextHelper.getLocalizedText("common_pb_unknown_type"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 级别选择页
     *
     * @param coursePackageId
     */
    private void openBookLevelActivity(String coursePackageId) {
        // Both the package id and the level must be set, which happens only after a list response.
        // Otherwise it only logs.
        if (!TextUtils.isEmpty(coursePackageId) && !TextUtils.isEmpty(curLevel)) {
            Intent intent = new Intent(this, BookLevelListActivity.class);
            DalteNixListBeanObj dalteNixListBeanObj = new DalteNixListBeanObj();
            dalteNixListBeanObj.packageId = coursePackageId;
            dalteNixListBeanObj.levelName = "";
            dalteNixListBeanObj.levelType = curLevel;
            // The extra key is String.valueOf of the constant, so the receiving page has to read
            // it under the same text.
            intent.putExtra(String.valueOf(DalteNixConstants.BOOK_LEVEL_EXTRA_KEY), dalteNixListBeanObj);
            // The chosen level comes back through onActivityResult with REQUEST_CODE_BOOK_LEVEL.
            startActivityForResult(intent, DalteNixConstants.REQUEST_CODE_BOOK_LEVEL);
            // Restarts the one-second canHandClick window from the launch time.
            lastClickTime = System.currentTimeMillis();
        } else {
            RaccoonLog.warnTagged(TAG, "传参错误");
        }
    }

    /**
     * 打开售卖Web二级页
     *
     * @param webUrl
     */
    private void openSellWeb(String webUrl) {
        // Opens the web page with an empty title.
        PageRouterUtil.openWebPage(this, webUrl, "");
    }

    /**
     * 字节播放动画
     */
    private void playBeanAnimation() {
        // Adds up the beans of all reward entries and shows the balance minus that sum. The finish
        // callback then restores the full balance. For example, a balance of 50 with rewards 10
        // and 5 shows 35.
        int length = mDalteNixListBean.beanLogVoList.size();
        int callBackSize = 0;
        for (int i = 0; i < length; i++) {
            callBackSize += mDalteNixListBean.beanLogVoList.get(i).beanNum;
        }
        // Without statistics, nothing is shown or animated, and the sum above goes unused.
        if(null == mDalteNixListBean.statisticsDto) return;
        int balance = mDalteNixListBean.statisticsDto.beanBalance - callBackSize;
        // Clamped so the label never shows a negative amount.
        if(balance < 0 ) balance = 0 ;
        mViewBinding.bottomBeanText.setText("" + balance);

        // A sequence already running is kept and advanced, so a second response during it doesn't
        // rebuild it with the new log list.
        if (mBeanAnimationView == null) {
            // 创建动画视图
            mBeanAnimationView = new BeanAnimationView(this, mViewBinding.beanLayout, mDalteNixListBean.beanLogVoList, new BeanAnimationView.AnimationListener() {
                @Override
                public void onFinished() {
                    // Restores the full balance and clears the field, so the next response builds
                    // a new sequence.
                    mViewBinding.bottomBeanText.setText("" + mDalteNixListBean.statisticsDto.beanBalance);
                    mBeanAnimationView = null;
                }
            });

            // 设置目标位置
            mBeanAnimationView.setTargets(
                    mViewBinding.pbLvBeanLayout,
                    mViewBinding.pbTaskDailyBeanLayout,
                    mViewBinding.pbTaskBookBeanLayout,
                    mViewBinding.bottomBeanIcon
            );
        }

        // 显示下一个字节动画
        mBeanAnimationView.showNextBean();
    }

    /**
     * 后台循环播放背景音乐
     */
    private void playBgAudio() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        // The raw descriptor is opened once and kept for later resumes. handBackPress closes it.
        if(afd == null){
            afd = getResources().openRawResourceFd(R.raw.book_list_bg_music);
        }
        // Plays on a loop, and start runs only after onPrepared.
        mediaPlayer.playAssetFileLooping(afd, new BookPlayer.PlayerListener() {

            @Override
            public void onPrepared() {
                RaccoonLog.warnTagged(TAG, "playAudio onPrepared");
                // start receives this same listener.
                mediaPlayer.start(this);
            }

            @Override
            public void onError() {
                RaccoonLog.warnTagged(TAG, "playAiShortHint onError");
            }

            @Override
            public void onComplete() {
                RaccoonLog.warnTagged(TAG, "playAudio onComplete");
            }

            @Override
            public void onStarted() {
                RaccoonLog.warnTagged(TAG, "playAudio onStarted");
            }
        },true);
    }

    /**
     * 重新请求游戏和绘本列表 级别不变
     */
    private void requestBookListDetail() {
        // Reloads the items for the chosen package. The level label was already set by
        // onActivityResult, its only caller.
        viewModel.fetchDalteNixListByPackage(coursePackageId);
    }

    private void requestMainInterface() {
        RaccoonLog.warnTagged(TAG,"请求关卡列表接口");
        // Fetches without a package id. The response then sets coursePackageId and curLevel.
        viewModel.fetchDalteNixList();
    }

    /**
     * mSettingView 消失
     */
    private void settingViewDismiss() {
        RaccoonLog.warnTagged(TAG, "mSettingView settingViewDismiss");
        // Runs on every close of the settings view, whether closed from inside or by the settings
        // icon.
        BookSettingUploadHelper.getInstance().uploadSettings();
    }

    /**
     * 播放不循环动画
     */
    private void showPageAnim(LottieAnimationView anim) {
        // Returns while the animation is playing, so it isn't restarted.
        if (anim.isAnimating())
            return;
        anim.setVisibility(View.VISIBLE);
        anim.playAnimation();
    }

    /**
     * 打开设置界面
     */
    private void showSettingView() {
        // Returns early once the page is finishing or the view is missing.
        if (isFinishing() || mViewBinding.settingView == null) {
            return;
        }
        // The settings icon toggles the view: a second tap hides it and uploads the settings, just
        // like closing from inside.
        if (mViewBinding.settingView != null && mViewBinding.settingView.getVisibility() == View.VISIBLE) {
            RaccoonLog.warnTagged(TAG, "mSettingView 设置页存在-点击设置按钮");
            mViewBinding.settingView.setVisibility(View.GONE);
            settingViewDismiss();
            return;
        }

        // Data is bound again on every open with the same flags intiSettingView uses.
        mViewBinding.settingView.bindData(true, true, true, false);
        mViewBinding.settingView.setVisibility(View.VISIBLE);
    }

    /**
     * 停止播放音效
     */
    private void stopAudio() {
        // Only stops playback. Releasing the player is left to handBackPress.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * 提交下一级别，成功后重新请求列表
     */
    private void submitNextLevel() {
        // Statistics are required because the target level is read from statisticsDto.nextLevel.
        if (mDalteNixListBean == null || mDalteNixListBean.statisticsDto == null) return;

        // Offline shows a retry toast without touching mIsSubmitIng.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            LoadingToast.showToastWithAppContext(TextHelper.getLocalizedText("common_pb_no_network_retry"));
            return;
        }

        // Blocks duplicates until gradingResult emits. Both success and failure clear the flag.
        if (mIsSubmitIng) {
            return;
        }
        mIsSubmitIng = true;
        // Submits only the next level, with empty strings for the other fields. On success, the
        // whole list is requested again.
        mGradingEvaluationViewModel.submitGrading("",this.mDalteNixListBean.statisticsDto.nextLevel,"");
    }

    /**
     * 更新回到最前控件的状态
     *
     * @param visibleFirstPos
     * @param visibleLastPos
     * @param hideText
     * @param showText
     */
    private void updateGoFirst(int visibleFirstPos, int visibleLastPos, String hideText, String showText) {

        // Hides the button when the study item is in the visible range. Otherwise the left variant
        // shows if the item lies before the first visible position, and the right one if it lies
        // after. For example, with visible items 4 to 8, curStudyPos 2 shows the left variant and
        // 10 shows the right.
        if (curStudyPos >= visibleFirstPos && curStudyPos <= visibleLastPos) {
            mViewBinding.goFirstLayout.setVisibility(View.INVISIBLE);
        } else {
            if (curStudyPos < visibleFirstPos) {
                mViewBinding.goFirstLeftLayout.setVisibility(View.VISIBLE);
                mViewBinding.goFirstRightLayout.setVisibility(View.INVISIBLE);
            } else {
                mViewBinding.goFirstLeftLayout.setVisibility(View.INVISIBLE);
                mViewBinding.goFirstRightLayout.setVisibility(View.VISIBLE);
            }
            mViewBinding.goFirstLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bookUnlockEvent(BookUnlockEvent bookUnlockEvent) {
        // Only logs. Unlock state comes from the list and unlock-position responses.
        RaccoonLog.infoTagged(TAG,"bookUnlockEvent");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The instrumentation hook sees the event, then normal dispatch continues.
        NBSGestureInstrument. dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /***
     * 动态申请权限,然后下载文件
     */
    public void downLoadCourse() {
        // Free space in MB is bytes divided by 1024 twice, with integer division. For example,
        // 157,286,399 bytes gives 149, which is below 150, so the dialog shows and the tap ends.
        long mFreeSpace = FileUtil.getDataAvailableSize() / 1024 / 1024;
        if (mFreeSpace < 150) {
            RaccoonLog.infoTagged(TAG,"downLoadCourse:存储不足150M：" + mFreeSpace);
            // 弹框清理
            String mMsgText = TextHelper.getLocalizedText("common_mobile_space_not_enough");
            String mBtnText = TextHelper.getLocalizedText("common_i_know");
            DialogManager.getInstance().showSingleButton(this, mMsgText, mBtnText, (dialog) -> {
                // Clearing runs when the dialog's single button is tapped. The user then has to
                // tap the book again.
                CacheDirUtil.clearCache(this);
                // 然后关闭这个窗口
                dialog.dismiss();
            });
            return;
        }

        // Wi-Fi goes straight to the permission check. Mobile data needs the stored 5G download
        // setting or the user's OK in a dialog. Offline only shows a toast.
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            // 是否为流量网络
            if (NetworkUtils.isMobileNetwork(AppGlobals.getContext())) {
                // When true, the mobile-data dialog is skipped entirely.
                boolean isUseMobileNet = RaccoonSettings.getInstance().isBookUse5gDownload();
                RaccoonLog.warnTagged(TAG,"使用流量下载，是否可以使用流量下载 isUseMobileNet = " + isUseMobileNet);
                if (isUseMobileNet) {
                    // 允许使用流量下载，不需要提示
                    RaccoonLog.warnTagged(TAG,"使用流量下载，不提示流量提示弹框");
                    checkPermission();
                } else {
                    // 不允许使用流量下载，提示弹框
                    DialogManager.getInstance().showUseMobile(this, TextHelper.getLocalizedText("common_dialog_use_mobile_tip"),
                            TextHelper.getLocalizedText("common_cancel"), TextHelper.getLocalizedText("common_sure"),
                            new BaseDialog.LeftRightListener() {
                                @Override
                                public void onRight() {
                                    RaccoonLog.warnTagged(TAG,"0. 5G网络可用，WIFI网络不可用，开始下载");
                                    checkPermission();
                                }

                                @Override
                                public void onLeft() {
                                    RaccoonLog.warnTagged(TAG,"WIFI网络不可用，5G网络可用，点击取消");
                                }
                            });
                }
            } else {
                // wifi网络
                RaccoonLog.warnTagged(TAG,"0.WIFI网络可用，开始下载");
                checkPermission();
            }
        } else {
            //没有网络
            RaccoonLog.warnTagged(TAG,"网络异常，请检查网络设置");
            ToastUtils.show(TextHelper.getLocalizedText("common_no_net_tip"));
        }
    }

    @Override
    public int getLayoutId() {
        // The layout bound in initView through DalteNixListBinding.
        return R.layout.layout_picture_book_list;
    }

    @Override
    public void initParam(@NotNull Intent intent) {
        super.initParam(intent);
        // Passes getIntent() rather than the intent argument. Either way, the value only reaches a
        // log line.
        handPrepareIntent(getIntent());
    }

    @Override
    public void initView(@NonNull View view) {
        // Binding must come first, because everything below and initViewComponents use
        // mViewBinding.
        mViewBinding = DalteNixListBinding.bind(view);
        // 文本
         mViewBinding.myAchievementText.setText(TextHelper.getLocalizedText("pb_my_achievement"));
         mViewBinding.pbLibraryText.setText(TextHelper.getLocalizedText("pb_picture_book_library"));

        // 限制图书馆文本行数
        adjustTextViewFontSize();

         mViewBinding.levelEndTagText.setText(TextHelper.getLocalizedText("common_pb_switch_level"));
         mViewBinding.goFirstText.setText(TextHelper.getLocalizedText("daltenix_go_cur"));
         mViewBinding.bottomRightGoCurText.setText(TextHelper.getLocalizedText("daltenix_go_cur"));

        mViewBinding.pbTaskTitleText.setText(TextHelper.getLocalizedText("common_pb_homepage_task_title"));
        mViewBinding.weekPlanText.setText(TextHelper.getLocalizedText("common_pb_homepage_task_week_title"));
        mViewBinding.pbTaskDailyTitleText.setText(TextHelper.getLocalizedText("common_pb_homepage_task_daily_check"));
        mViewBinding.taskBottomTitleText.setText(TextHelper.getLocalizedText("common_pb_homepage_task_reading_achievement"));
        mViewBinding.taskTotalDaysUnitText.setText(TextHelper.getLocalizedText("common_pb_unit_day"));
        mViewBinding.taskTotalBooksUnitText.setText(TextHelper.getLocalizedText("common_pb_homepage_task_book"));
        mViewBinding.taskTotalWordsUnitText.setText(TextHelper.getLocalizedText("common_pb_homepage_task_word"));
        // 点击事件
         mViewBinding.myAchievementLayout.setOnClickListener(this);
         // The library text is itself a click target, handled together with the library Lottie id
         // in onClick.
         mViewBinding.pbLibraryText.setOnClickListener(this);
         mViewBinding.ratingIcon.setOnClickListener(this);
         mViewBinding.pbLvBeanLayout.setOnClickListener(this);
         mViewBinding.pbTaskModifyIcon.setOnClickListener(this);
         mViewBinding.expandTaskPanelIcon.setOnClickListener(this);

        mViewBinding.goFirstRightLayout.setOnClickListener(this);

        // Lottie files load before initViewComponents plays topLevelAnim.
        loadLottie();

        // 释放之前的音效
        SoundPlayer.release();
        // The shared player instance is taken here, and onResume plays into it.
        mediaPlayer = BookMediaPlayer.getInstance();
        // Runs last, after the texts, click targets and Lottie files are set.
        initViewComponents();
    }

    @Override
    public void loadData() {
        // Starts the chain from config to list. Results arrive through the observers set in
        // startObserve.
        viewModel.fetchGlobalConfig(); //请求全局配置
        // Speech engine setup is delayed by 2 s inside initAsr.
        initAsr();
    }

    @Override
    public boolean needEventBus() {
        // Returns true. The @Subscribe methods in this class need the activity to be registered.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only the level picker's result is handled. The bundle extra and its levelObj are read
        // without null checks.
        if (requestCode == DalteNixConstants.REQUEST_CODE_BOOK_LEVEL && null != data && null != data.getExtras()) {
            Bundle bundle = data.getBundleExtra("bundle");
            BookLevelBean levelObj = (BookLevelBean) bundle.getSerializable("levelObj");
            RaccoonLog.warnTagged(TAG,"级别列表返回结果，onActivityResult--->" + levelObj.toString());
            // Updates the label from the picked level before the reload.
            mViewBinding.levelNameText.setText("Level " + levelObj.name);
            coursePackageId = levelObj.coursePackageId;
            // Scrolls to the start before reloading. handleShowSuccess then scrolls to the new
            // study position.
            mViewBinding.listView.scrollToPosition(0);
            requestBookListDetail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppBack(AppBackEvent event) {
        RaccoonLog.warnTagged(TAG, "绘本退到后台");
        // Releases sound effects when the app goes to the background. Background music is handled
        // by onPause.
        SoundPlayer.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFront(AppFrontEvent event) {
        RaccoonLog.warnTagged(TAG, "绘本切换前台");
    }

    @Override
    public void onBackPressed() {
        // super is not called. handBackPress calls finish itself after cleanup.
        handBackPress();
    }

    @Override
    public void onClick(View v) {
        // Every early return below calls onClickEventExit, so each enter is paired with an exit.
        NBSActionInstrumentation.onClickEventEnter(v);
        final int id = v.getId();
        // Fast repeated clicks are dropped before any sound or action.
        if (ClickThrottle.isFastClick()){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // While a detail request is pending, every button on the page is ignored, including back.
        if(!isViewCanClick){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The feedback sound plays for every accepted click, back included.
        keyFeedBack();
        if (id == R.id.picturebooklist_iv_back) {//返回
            RaccoonLog.debugTagged(TAG,"点击back");
            handBackPress();
        } else if (id == R.id.picturebooklist_level_cl) {//级别切换
            RaccoonLog.debugTagged(TAG,"点击级别");
            // The level switch also needs a one-second gap since the last accepted level click or
            // picker launch.
            if (!canHandClick()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            ObraRia.trackLevelSwitchClick();
            if (NetworkUtils.isNetworkAvailable(getApplication())) {
                openBookLevelActivity(coursePackageId);
            } else {
                DalteNixSoundHelper.releaseSounds(getBaseContext());
                RaccoonLog.warnTagged(TAG, "无网络");
                ToastUtils.show(TextHelper.getLocalizedText("common_no_net_tip"));
            }
        } else if (id == R.id.booklist_go_first_left_cl || id == R.id.booklist_go_first_right_cl) {//跳转当前位置
            RaccoonLog.debugTagged(TAG,"回到当前位置");
            // Scrolls the book strip to the study item and resets the background strip to position
            // 0.
            if (dalteNixDetailBeanList != null && dalteNixDetailBeanList.size() > 0) {
                mViewBinding.listView.scrollToPosition(curStudyPos);
                mViewBinding.bgListView.scrollToPosition(0);
            }
        } else if (id == R.id.booklist_go_next_level_cl) {
            RaccoonLog.debugTagged(TAG,"下一级别");
            // Visible only when the last item is in view and the response allowed a next level.
            submitNextLevel();
        } else if (id == R.id.booklist_setting_iv) {
            RaccoonLog.debugTagged(TAG,"点击设置");
            // Tracking runs only once a list response exists.
            showSettingView();
            if(null != mDalteNixListBean){
                ObraRia.trackSetupEntryClick(mDalteNixListBean.level , mDalteNixListBean.id);
            }
        } else if (id == R.id.title_pay_vip_anim) {
            RaccoonLog.debugTagged(TAG,"点击售卖VIP入口");
            // The title VIP entry uses the book pay URL from settings, unlike the sell dialog's
            // base URL.
            String bookPayUrl = RaccoonSettings.getInstance().getBookPayUrl();
            if (bookPayUrl != null && !TextUtils.isEmpty(bookPayUrl)) {
                openSellWeb(bookPayUrl);
            } else {
                ToastUtils.replaceAndShow(TextHelper.getLocalizedText("common_pb_link_error_exit"));
            }
            ObraRia.trackLevelVipIconClick();
        } else if (id == R.id.booklist_ranking_list_iv) {
            String bookMoneyBoxUrl = RaccoonSettings.getInstance().getBookMoneyBoxUrl();
            RaccoonLog.debugTagged(TAG,"点击排行榜入口 moneyBoxUrl=" + bookMoneyBoxUrl);
            if(null != mDalteNixListBean){
                ObraRia.trackMoneyEntryClick(mDalteNixListBean.level , mDalteNixListBean.id);
            }

            // The money box URL gets app key, platform, version, talk token and user id as
            // parameters before the web view opens.
            if (bookMoneyBoxUrl != null && !TextUtils.isEmpty(bookMoneyBoxUrl)) {
                H5Params params = new H5Params();

                UrlBuilder build = new UrlBuilder(bookMoneyBoxUrl);
                build.addParam("appkey", AppGlobals.appKey);
                build.addParam("phoneType", AppGlobals.getPlatformKey());
                build.addParam("version", AppGlobals.getVersionName());
                build.addParam("talk_token", AppGlobals.getTalkToken());
                build.addParam("user_id", AppGlobals.getUserId());

                params.url = build.build();
                RaccoonLog.debugTagged(TAG,"点击排行榜入口 已拼接参数");
                WebNavigator.openBaseWebView(this, params);
            } else {
                ToastUtils.replaceAndShow(TextHelper.getLocalizedText("common_pb_link_error_exit"));
            }
        } else if (id == R.id.mLlMyAchievement) {
            // These entries need a network connection. Offline, they show a toast and exit the
            // click.
            if (!NetworkUtils.isNetworkAvailable(getApplication())) {
                ToastUtils.show(TextHelper.getLocalizedText("common_no_net_tip"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            WebNavigator.openMyWorks();
        } else if (id == R.id.mLottiePbLibrary||id == R.id.mTvPbLibrary) {
            if (!NetworkUtils.isNetworkAvailable(getApplication())) {
                ToastUtils.show(TextHelper.getLocalizedText("common_no_net_tip"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            startActivity(new Intent(this, LibraryHomeActivity.class));

        } else if (id == R.id.mIvPbTaskModify) {
            // The edit icon reuses jumpRatingActivity, which passes option extras when a plan and
            // statistics exist.
            if (!NetworkUtils.isNetworkAvailable(getApplication())) {
                ToastUtils.show(TextHelper.getLocalizedText("common_no_net_tip"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            jumpRatingActivity();
        } else if (id == R.id.mLlPbLvBean) {
        } else if (id == R.id.mIvExpandTaskPanel) {
            // The only way to reopen a panel collapsed by dragging.
            RaccoonLog.debugTagged(TAG,"点击展开任务面板按钮");
            expandTaskPanel();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        // Instrumentation hooks wrap the normal creation.
        super.onCreate(savedInstanceState);
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        RaccoonLog.warnTagged(TAG,"onDestroy");
        super.onDestroy();
        // The speech engine is freed after super.onDestroy.
        DalteNixAiHelper.getInstance().free();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        // Instrumentation hook, then normal key handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RaccoonLog.warnTagged(TAG,"onPause");
        // Dismisses any dialog still showing, such as the sell dialog, and stops the music without
        // releasing the player.
        DialogManager.getInstance().dismissCurrent();
        stopAudio();
    }

    @Override
    public void onRestart() {
        // Instrumentation hooks wrap the restart.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        RaccoonLog.warnTagged(TAG,"onResume");

        // 更新回到此处模块
        if (!isFirstInto && linearLayoutManager != null) {
            // Refreshes the go-first button when returning, since the study item may have moved on
            // another screen.
            updateGoFirst(linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition(), "onResume: 不显示回到最前", "onResume: 显示回到最前");
        }

        // Background music restarts on every resume, including the first.
        playBgAudio();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        // Instrumentation hooks wrap onStart.
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Instrumentation hook runs before super.onStop.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
        RaccoonLog.warnTagged(TAG,"onStop");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The immersive status bar is reapplied by the helper on each focus change.
        super.onWindowFocusChanged(hasFocus);
        // 使用工具类处理窗口焦点变化
        ImmersiveStatusBarUtils.handleWindowFocus(this, hasFocus);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDalteNixListEvent(RefreshDalteNixListEvent refreshDalteNixListEvent) {
        RaccoonLog.infoTagged(TAG,"refreshDalteNixListEvent data=" + refreshDalteNixListEvent.data);
        // cmd 1 reloads the list, cmd 2 reloads the list and the Lottie files, and cmd -100 leaves
        // the page the same way back does. Any other value only logs.
        int cmd = refreshDalteNixListEvent.cmd;
        if (cmd == 1) {
            requestMainInterface();
        } else if (cmd == -100) {
            handBackPress();
        } else if (cmd == 2) {
            requestMainInterface();
            // 同时重新加载Lottie动画
            loadLottie();
        }
    }

    @Override
    public void startObserve() {
        // A null config skips the Lottie check and loads the list directly.
        viewModel.getGlobalConfig().observe(this, globalConfigBean -> {
            if (globalConfigBean != null) {
                // 处理Lottie资源预加载
                handleGlobalConfigSuccess(globalConfigBean);
            }else{
                requestMainInterface();
            }
        });
        // A null list means the request failed, which shows the no-network or error view.
        viewModel.getDalteNixList().observe(this, dalteNixListBean -> {
            if (dalteNixListBean != null) {
                handleShowSuccess(dalteNixListBean);
            } else {
                handleShowFail();
            }
        });

        // A null value here shows the fallback views without touching the sounds.
        viewModel.getBookListUnlockPosition().observe(this, bookListUnlockPositionBeans -> {
            if (bookListUnlockPositionBeans != null) {
                handleUnlockPositionSuccess(bookListUnlockPositionBeans);
            } else {
                handleUnlockPositionFail();
            }
        });

        // A null detail unlocks the page at once. A non-null one routes to the next screen.
        viewModel.getBookDetail().observe(this, dalteNixDetailBean -> {
            if (dalteNixDetailBean != null) {
                handleBookDetailSuccess(dalteNixDetailBean);
            } else {
                handleBookDetailFail();
            }
        });

        // The user info result is only logged.
        viewModel.getUserInfo().observe(this, userInfoSimpleBean -> {
            if (userInfoSimpleBean != null) {
                RaccoonLog.warnTagged(TAG, "用户信息获取成功，isVip=" + userInfoSimpleBean.isVip);
            }
        });

        // Created only once, even if this method runs again.
        if (mGradingEvaluationViewModel == null) {
            mGradingEvaluationViewModel = createStateful(GradingViewModel.class);
        }
        // Both outcomes clear mIsSubmitIng, but only success reloads the list.
        mGradingEvaluationViewModel.gradingResult.observe(this, model -> {
            if(null != model){
                submitOptionSuccess(model);
            }else{
                submitOptionFail(ResourceUtil.getLocalizedString("course_task_complete_fail"));
            }
        });
    }

    public void submitOptionFail(String failText) {
        // Clears the in-flight flag so the next-level button can submit again.
        mIsSubmitIng = false;
    }

    public void submitOptionSuccess(GradingResultBean gradingResultBean) {
        mIsSubmitIng = false;
        RaccoonLog.warnTagged(TAG, "提交获取下一级别数据成功，进入下一级别页面");
        // Reloads the main list, which brings the new level, its items and its statistics.
        requestMainInterface();
    }

}
