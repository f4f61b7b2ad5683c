/*
 * Shows the reading report after a picture book is finished. The book and reading mode come from
 * the DalteNixHelper singleton, the report is requested through the view model, and the cover,
 * name, core-word tags, greeting and up to four statistics are filled in when it arrives. Loading,
 * report and error states reach the screen as three observed LiveData streams. Closing or going
 * back saves part index 0 in modes 0 and 1, adds up read time and routes to the book list,
 * releasing the helper and finishing only once that route arrives. App foreground and background
 * events resume or pause the helper's timer.
 */
package com.gardenor.daltenix.book.content.report;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.bean.ShareInfoBean;
import com.gardenor.raccoon.common.bean.report.BookReportObj;
import com.gardenor.raccoon.common.businesscommon.event.BookUnlockEvent;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.shareandpay.share.ShareManager;
import com.gardenor.raccoon.common.shareandpay.share.ShareOptionDialog;
import com.gardenor.raccoon.common.shareandpay.share.UMShareBean;
import com.gardenor.raccoon.common.utils.LottieHelper;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.utils.ToastUtils;
import com.gardenor.raccoon.common.utils.statusbar.ImmersiveStatusBarUtils;
import com.gardenor.raccoon.common.view.MultipleStatusView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import appevent.AppBackEvent;
import appevent.AppFrontEvent;
import com.gardenor.raccoon.business.daltenix.databinding.ReadReportBinding;
import textutils.TextHelper;
import app.obraria.ObraRia;

/**
 * 绘本-阅读报告
 */
@NBSInstrumented
@Route(path = "/daltenix/ReadReportActivity")
public class BookReportActivity extends AbsVMActivity<DalteNixViewModel> implements View.OnClickListener {
    /**
     * Log tag, prefixed so this screen's lines can be filtered with the rest of the feature's
     * logs.
     */
    private static final String TAG = "DalteNix-" + BookReportActivity.class.getSimpleName();
    //阅读报告分享弹窗
    private ShareOptionDialog mShareDialog;
    /**
     * Created on the first share and then reused for every later share from this screen.
     */
    private ShareManager mShareManager;
    /**
     * One bean reused across shares; each call to share overwrites its type, title, text, URL and
     * image.
     */
    private UMShareBean mUmShareBean;
    //书籍数据
    private BookDetailBean bookDetailBean;
    //当前页面的来源
    private String from;
    /**
     * Bound in initView, so every method that touches views must run after it.
     */
    private ReadReportBinding mViewBinding;

    private String shareViewPath;
    /**
     * Null until a report has arrived; the share button shows a toast instead of the dialog while
     * it is null.
     */
    private ShareInfoBean shareInfoBean;

    //绘本模式
    private int modelType;

    /**
     * Each lifecycle override below wraps the super call between an instrumentation begin and end
     * call, so the measured span covers only the platform work.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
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
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * The gesture is reported to instrumentation before normal dispatch; the return value is still
     * the platform's own.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_report_layout;
    }

    /**
     * The intent is read here, before initView and loadData use bookDetailBean and modelType.
     */
    @Override
    public void initParam(@NotNull Intent intent) {
        super.initParam(intent);
        handIntent(intent);
    }

    /**
     * Only "from" is read from the intent and is used for logging; everything the screen shows
     * depends on the helper state set by earlier screens.
     */
    private void handIntent(Intent intent) {
        from = intent.getStringExtra("from");
        RaccoonLog.warnTagged(TAG, "进入阅读报告页，from = " + from);
        // Book data and mode come from the DalteNixHelper singleton; only "from" is read from
        // the intent.
        bookDetailBean = DalteNixHelper.getInstance().getBookDetail();
        modelType = DalteNixHelper.getInstance().getModelType();

        RaccoonLog
                .warnTagged(TAG, "进入读绘本环节，from = " + from + ",modelType = " + modelType);
        // With no book the activity is finished and nothing is fetched, because requestInterface
        // and the tracking calls all check bookDetailBean first.
        if (null == bookDetailBean) {
            finish();
            return;
        }

        if (bookDetailBean != null) {
            RaccoonLog.warnTagged(TAG, "进入阅读报告页");
        }
    }

    /**
     * Binds the views, keeps the screen on, wires the retry and click handlers, then records the
     * page-enter event.
     */
    @Override
    public void initView(@NonNull View view) {
        mViewBinding = ReadReportBinding.bind(view);

        mViewBinding.reportShareReportTv.setText(TextHelper.getLocalizedText("common_pb_share_report"));

        //设置该activity始终保持屏幕亮着
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        fullscreen();

        mViewBinding.reportWordGv.setGravityStatus(0);
        // Retry on the error view sends the same report request again, which brings the loading
        // view back through the observers.
        mViewBinding.statusContentMsv.setOnViewClickListener(new MultipleStatusView.OnViewClickListener() {
            @Override
            public void onRetryClick() {
                requestInterface();
            }

            @Override
            public void onNoNetworkRetryClick() {
            }
        });

        mViewBinding.bookCloseIv.setOnClickListener(this);
        mViewBinding.reportPlayIv.setOnClickListener(this);
        mViewBinding.reportShareReportTv.setOnClickListener(this);

        // Records the page-enter event with the book, level and package ids when a book is
        // present.
        if (null != bookDetailBean) {
            ObraRia.trackReadReportPageEnter(bookDetailBean.bookId, bookDetailBean.level_id, bookDetailBean.package_id);
        }
    }

    /**
     * Short click sound, played on every accepted click before the action runs.
     */
    public void keyFeedBack() {
        SoundPlayer.playSound(this, R.raw.common_clickpop_new, 0);
    }

    /**
     * Every exit path calls onClickEventExit, so the instrumentation enter and exit calls stay
     * paired; a throttled click exits early and makes no sound.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);

        if (ClickThrottle.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        final int id = v.getId();
        keyFeedBack();
        if (id == R.id.book_close_iv) {
            // The round type read here becomes the key for the saved progress.
            String roundType = DalteNixHelper.getInstance().getFirstRoundType();
            RaccoonLog.warnTagged(TAG, "关闭阅读报告页 绘本存储进度 cuRoundType=" + roundType);
            // Only modes 0 and 1 reset the saved part index to 0; in any other mode the close
            // button leaves saved progress unchanged.
            if (modelType == 0
                    || 1 == modelType) {
                DalteNixHelper.getInstance().saveCurrentPartIndex(roundType, 0);
            }
            goToFinish();
        } else if (id == R.id.report_play_iv) {
            RaccoonLog.debugTagged(TAG, "播放数据");
            // Opens the listen screen in play type 1, with the book, "REPORT" as its source and
            // is_last_round false; this activity is not finished, so returning from there lands
            // back on the report.
            ARouter.getInstance()
                    .build("/daltenix/ListenDalteNixActivity")
                    .withInt("listen_play_type", 1)
                    .withSerializable("BookDetailBean", bookDetailBean)
                    .withString("from", "REPORT")
                    .withBoolean("is_last_round", false)
                    .withTransition(0, 0)
                    .navigation(this, new NavigationCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onArrival");
                        }

                        @Override
                        public void onFound(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onFound");
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onInterrupt");
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onLost");
                        }
                    });

            // The play click is tracked after navigation starts, whatever the navigation outcome.
            if (bookDetailBean != null) {
                ObraRia.trackReadReportPlayClick(bookDetailBean.bookId, bookDetailBean.level_id, bookDetailBean.package_id);
            }
        } else if (id == R.id.report_share_report_tv) {
            RaccoonLog.debugTagged(TAG, "点击晒报告");
            // Covers a click before the report has loaded, or a report whose shareInfo was null.
            if (null == shareInfoBean) {
                RaccoonLog.debugTagged(TAG, "报告返回的shareInfoBean为空");
                ToastUtils.show("分享链接为空，请重试");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            showShareDialog(shareInfoBean);

            if (bookDetailBean != null) {
                ObraRia.trackReadReportShareClick(bookDetailBean.bookId, bookDetailBean.level_id, bookDetailBean.package_id);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The base activity calls this to start the first fetch; the retry button reuses the same
     * path.
     */
    @Override
    public void loadData() {
        requestInterface();
    }

    /**
     * Does nothing without a book, so no loading, report or error state is ever emitted in that
     * case.
     */
    private void requestInterface() {
        if (bookDetailBean != null) {
            getViewModel().fetchBookReport(bookDetailBean.bookId, bookDetailBean.package_id);
        }
    }

    /**
     * Three streams drive the screen: loading shows the spinner view, a non-null report fills the
     * page, and an error picks the failure view.
     */
    @Override
    public void startObserve() {
        getViewModel().getReportLoading().observe(this, aBoolean -> {
            // The Boolean may be null; a false value does nothing here, because the success path
            // clears the status view itself through initStatus.
            if (null != aBoolean && aBoolean) {
                mViewBinding.statusContentMsv.showLoadingView();
            }
        });
        getViewModel().getBookReport().observe(this, entity -> {
            if (entity != null) {
                handDataSuccess(entity);
            }
        });
        getViewModel().getReportError().observe(this, aBoolean -> {
            if (null != aBoolean && aBoolean) {
                handDataFail();
            }
        });
    }

    /**
     * The failure view depends on current connectivity: with no network the no-network view is
     * shown, otherwise the generic error view with retry.
     */
    private void handDataFail() {
        RaccoonLog.warnTagged(TAG, "阅读报告获取失败");
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            RaccoonLog.warnTagged(TAG, "showFail: 请求失败，无原始数据，无网络：显示无网络页");
            mViewBinding.statusContentMsv.showNoNetworkView();
        } else {
            RaccoonLog.warnTagged(TAG, "showFail: 请求失败，无原始数据，加载失败点击重试：显示加载失败页");
            mViewBinding.statusContentMsv.showErrorView();
        }
    }

    /**
     * Posts BookUnlockEvent each time a report is delivered, then clears the status overlay before
     * filling the views.
     */
    private void handDataSuccess(BookReportObj entity) {
        RaccoonLog.warnTagged(TAG, "阅读报告获取成功");
        EventBus.getDefault().post(new BookUnlockEvent());

        mViewBinding.statusContentMsv.initStatus();

        BookReportObj.DalteNixInfo BBInfo = entity.dalteNixInfo;
        if (BBInfo != null) {
            // The cover is loaded only for a non-empty URL; otherwise the layout's own image
            // stays.
            if (BBInfo.coverUrl != null && !TextUtils.isEmpty(BBInfo.coverUrl)) {
                ImageLoader2.loadImageWithPlaceholder(this, BBInfo.coverUrl, mViewBinding.reportCoverIv, R.drawable.common_default_img);
            }

            mViewBinding.reportLeftNameTv.setText(BBInfo.name);
            List<String> strings = BBInfo.coreWords;
            if (null != strings && strings.size() > 0) {
                // Tags are built only when the core-word list has at least one entry.
                buildTagView(BBInfo.coreWords);
            }
        }

        BookReportObj.ReadingResult readingResult = entity.readingResult;
        if (readingResult != null) {
            // The greeting replaces the layout text only when it is non-empty.
            if (readingResult.evaluateGreeting != null && !TextUtils.isEmpty(readingResult.evaluateGreeting)) {
                mViewBinding.reportDefeatPeopleTv.setText(readingResult.evaluateGreeting);
            }
        }

        // Stored for the share button; this may set it back to null if the report carries no share
        // info.
        shareInfoBean = entity.shareInfo;

        // Entries map by position to four fixed rows (study days, books, knowledge, speaking); any
        // entries past index 3 are ignored, and a two-entry list fills only the first two rows.
        List<BookReportObj.StatisticsInfo> strings1 = entity.userStatisticsInfo;
        if (strings1.size() > 0) {
            BookReportObj.StatisticsInfo userStatistics;
            for (int i = 0; i < strings1.size(); i++) {
                userStatistics = strings1.get(i);
                if (i == 0) {
                    mViewBinding.reportDayValueTv.setText(userStatistics.value);
                    mViewBinding.reportDayUnitTv.setText(userStatistics.valueSuffix);
                    mViewBinding.reportDayNameTv.setText(userStatistics.name);

                    String str = TextHelper.formatText("common_report_study_days", userStatistics.value, userStatistics.valueSuffix);
                    int index = str.lastIndexOf(userStatistics.value);

                    SpannableString spannableStr = new SpannableString(str);
                    spannableStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_color_fff434)),
                            index, index + userStatistics.value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else if (i == 1) {
                    mViewBinding.reportBookValueTv.setText(userStatistics.value);
                    mViewBinding.reportBookUnitTv.setText(userStatistics.valueSuffix);
                    mViewBinding.reportBookNameTv.setText(userStatistics.name);
                } else if (i == 2) {
                    mViewBinding.reportKnowledgeValueTv.setText(userStatistics.value);
                    mViewBinding.reportKnowledgeUnitTv.setText(userStatistics.valueSuffix);
                    mViewBinding.reportKnowledgeNameTv.setText(userStatistics.name);
                } else if (i == 3) {
                    mViewBinding.reportSpeakValueTv.setText(userStatistics.value);
                    mViewBinding.reportSpeakUnitTv.setText(userStatistics.valueSuffix);
                    mViewBinding.reportSpeakNameTv.setText(userStatistics.name);
                }
            }
        }

        //播放“都读完了”然后播放动画
        SoundPlayer.playSound(this, R.raw.guid_all_is_read, 0);
        showFireLottie();
        showGunBarrelLottie();
    }

    private String getQrCode() {
        return DalteNixHelper.getQrCodeUrl();
    }

    /**
     * 报告核心词小标签
     */
    private void buildTagView(List<String> strings) {
        String tag;
        TextView textView;
        for (int i = 0; i < strings.size(); i++) {
            tag = strings.get(i);
            textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setText(tag);
            textView.setTextColor(Color.parseColor("#ffffff"));
            // Padding is given in dp and turned into pixels, so the tags look the same size on any
            // screen density.
            textView.setPaddingRelative(ScreenUtils.dpToPx(this, 8.0F), ScreenUtils.dpToPx(this, 3.0F), ScreenUtils.dpToPx(this, 8.0F),
                    ScreenUtils.dpToPx(this, 4.0F));
            textView.setTextSize(12);

            int bgId;
            if (i < 3) {
                bgId = R.drawable.common_shape_ccabff_5;
            } else if (i < 6) {
                bgId = R.drawable.common_shape_ffbd41_5;
            } else {
                bgId = R.drawable.common_shape_50d3ff_5;
            }

            textView.setBackground(getDrawable(bgId));

            mViewBinding.reportWordGv.addView(textView);

            TextView textView1 = new TextView(this);
            textView1.setGravity(Gravity.CENTER);
            textView1.setText(tag);
            textView1.setTextColor(Color.parseColor("#ffffff"));
            textView1.setPaddingRelative(ScreenUtils.dpToPx(this, 8.0F), ScreenUtils.dpToPx(this, 1.0F), ScreenUtils.dpToPx(this, 8.0F),
                    ScreenUtils.dpToPx(this, 2.0F));
            textView1.setTextSize(14);
            textView1.setBackground(getDrawable(bgId));
        }
        // Scrolls back to the top after the tags are added, so the report opens at its start.
        mViewBinding.reportBookScrollView.scrollTo(0, 0);
    }

    /**
     * Returning true opts this screen in to EventBus delivery, which the onAppFront and onAppBack
     * subscribers below rely on.
     */
    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * super is not called, so back never just pops this activity; it always goes through the same
     * exit as the close button.
     */
    @Override
    public void onBackPressed() {
        handBackPress();
    }

    private void handBackPress() {
        RaccoonLog.warnTagged(TAG, "handBackPress");
        if (modelType == 0
                || 1 == modelType) {
            // Back saves under the fixed key "REPORT", while the close button saves under the
            // helper's first round type; both are limited to modes 0 and 1.
            DalteNixHelper.getInstance().saveCurrentPartIndex("REPORT", 0);
        }
        goToFinish();
    }

    /**
     * Sound stops whenever the screen is hidden, including while the listen screen opened from
     * here is in front.
     */
    @Override
    protected void onStop() { //页面不可见时 音频停止播放
        NBSAppInstrumentation.activityStop(this);
        SoundPlayer.stopSound();
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveStatusBarUtils.handleWindowFocusChanged(this, hasFocus);
    }

    /**
     * Read time is added up before navigation. The helper is released and this activity finished
     * only in onArrival; if the route is lost or interrupted, the screen stays open with the
     * helper still live.
     */
    private void goToFinish() {
        DalteNixHelper.getInstance().accumulateReadTime();
        // 直接返回绘本列表页
        ARouter.getInstance()
                .build("/daltenix/DalteNixListActivity")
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
    }

    /**
     * Releases the sound player that the click feedback, the "all read" sound and onStop use.
     */
    @Override
    protected void onDestroy() {
        SoundPlayer.release();
        super.onDestroy();
    }

    /**
     * Posted on the main thread; resumes the helper's reading timer when the app returns to the
     * foreground.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFront(AppFrontEvent event) {
        RaccoonLog.warnTagged(TAG, "绘本切换前台");
        DalteNixHelper.getInstance().resumeTimer();
    }

    /**
     * Pauses the same timer when the app goes to the background, so time spent away is not
     * counted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppBack(AppBackEvent event) {
        RaccoonLog.warnTagged(TAG, "绘本退到后台");
        DalteNixHelper.getInstance().pauseTimer();
    }

    /**
     * 分享
     */
    private void share(SHARE_MEDIA media, ShareInfoBean shareInfoBean) {
        if (null == shareInfoBean) {
            RaccoonLog.warnTagged(TAG, ">>>>> 分享内容数据为空");
            PromptManager.showToast("分享内容数据为空");
            return;
        }
        // A blank link stops the share with a toast before any share objects are created.
        if ((TextUtils.isEmpty(shareInfoBean.link))) {
            PromptManager.showToast("分享内容数据link为无效链接");
            return;
        }
        if (null == mShareManager) {
            mShareManager = new ShareManager(this);
        }

        if (null == mUmShareBean) {
            mUmShareBean = new UMShareBean();
        }
        // Share type 0 is set again on every call, because the bean is reused across shares.
        mUmShareBean.shareType = 0;
        mUmShareBean.shareTitle = shareInfoBean.title;
        mUmShareBean.shareText = shareInfoBean.desc;

        // The URL gets a suffix naming the target: for a link L, WEIXIN shares L +
        // "&share_type=wx" and WEIXIN_CIRCLE shares L + "&share_type=wxf"; any other platform
        // leaves the URL empty.
        String shareUrl = "";
        if (!TextUtils.isEmpty(shareInfoBean.link)) {
            if (media == SHARE_MEDIA.WEIXIN) {
                shareUrl = shareInfoBean.link + "&share_type=wx";
            } else if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                shareUrl = shareInfoBean.link + "&share_type=wxf";
            }
        }

        mUmShareBean.shareUrl = shareUrl;
        mUmShareBean.shareImgUrl = shareInfoBean.imgUrl;

        // Both the raw share info and the finished bean are logged, so a bad share can be traced
        // from the logs.
        RaccoonLog.warnTagged(TAG, "开始分享, 分享类型: " + media + " , 原始分享内容: " + shareInfoBean.toString());
        RaccoonLog.warnTagged(TAG, "开始分享, 加工后 shareUrl = " + shareUrl + " ,加工后UmShareBean: " + mUmShareBean.toString());
        mShareManager.share2(media, mUmShareBean);
    }

    /**
     * A new dialog is built on each click; each option shares with the given info and then records
     * its own tracking event.
     */
    private void showShareDialog(ShareInfoBean shareInfo) {
        mShareDialog = new ShareOptionDialog(this, new ShareOptionDialog.OnShareOptionListener() {
            @Override
            public void onFriendCircleClick() {
                share(SHARE_MEDIA.WEIXIN_CIRCLE, shareInfo);

                if (bookDetailBean != null) {
                    ObraRia.trackReadReportShareMomentsClick(bookDetailBean.bookId, bookDetailBean.level_id, bookDetailBean.package_id);
                }
            }

            @Override
            public void onWechatClick() {
                share(SHARE_MEDIA.WEIXIN, shareInfo);

                if (bookDetailBean != null) {
                    ObraRia.trackReadReportShareWechatClick(bookDetailBean.bookId, bookDetailBean.level_id, bookDetailBean.package_id);
                }
            }
        }, true);
        mShareDialog.show();
    }

    /**
     * Listeners are cleared before one is added, so running this again after another report does
     * not stack duplicate callbacks.
     */
    private void showFireLottie() {
        RaccoonLog.warnTagged(TAG, "播放烟花动画");

        // The fireworks animation plays once and hides itself when it ends.
        LottieHelper.loadAnimationWithImages(mViewBinding.reportFireworksLottie, LottieHelper.PIAOZHI_JSON, LottieHelper.FIREPAPER_IMAGES);
        mViewBinding.reportFireworksLottie.setRepeatCount(0);
        mViewBinding.reportFireworksLottie.setVisibility(View.VISIBLE);

        mViewBinding.reportFireworksLottie.removeAllAnimatorListeners();
        mViewBinding.reportFireworksLottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                RaccoonLog.warnTagged(TAG, "烟花动画播放开始");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                RaccoonLog.warnTagged(TAG, "烟花动画播放完成");
                // Hides the view so the finished animation does not cover the report.
                if (mViewBinding.reportFireworksLottie != null) {
                    mViewBinding.reportFireworksLottie.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                RaccoonLog.warnTagged(TAG, "在动画取消时执行逻辑");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                RaccoonLog.warnTagged(TAG, "在动画重复播放时执行逻辑");
            }
        });

        mViewBinding.reportFireworksLottie.playAnimation();
    }

    /**
     * Unlike the fireworks, the barrel animation stays visible on its last frame after it ends;
     * only log lines run in its callbacks.
     */
    private void showGunBarrelLottie() {
        RaccoonLog.warnTagged(TAG, "播放炮筒动画");
        LottieHelper.loadAnimationWithImages(mViewBinding.reportGunBarrelLottie, LottieHelper.PAOTONG_JSON, LottieHelper.PAOTONG_IMAGES);
        mViewBinding.reportGunBarrelLottie.setRepeatCount(0);
        mViewBinding.reportGunBarrelLottie.setVisibility(View.VISIBLE);

        // Cleared for the same reason as in showFireLottie: repeated reports must not stack
        // listeners.
        mViewBinding.reportGunBarrelLottie.removeAllAnimatorListeners();
        mViewBinding.reportGunBarrelLottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                RaccoonLog.warnTagged(TAG, "炮筒动画播放开始");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                RaccoonLog.warnTagged(TAG, "炮筒动画播放完成");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                RaccoonLog.warnTagged(TAG, "在动画取消时执行逻辑");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                RaccoonLog.warnTagged(TAG, "在动画重复播放时执行逻辑");
            }
        });

        mViewBinding.reportGunBarrelLottie.playAnimation();
    }
}
