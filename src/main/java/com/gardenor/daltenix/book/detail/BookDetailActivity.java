/*
 * Shows a full-screen download progress page for a picture book passed in the intent, then routes
 * to the next page once its resources are ready. BookDetailPresenter does the checking and
 * downloading and reports back through the View2 methods, and the check outcome is handled in
 * bookExistCheckCompleteListener. Two RxJava timers race each other: a 500 ms delay before leaving
 * on success and a 30 s timeout that stops the download and backs out, and each disposes the
 * other. modelType from DalteNixHelper picks the destination: modes 0 and 1 go to the study guide
 * page, while mode 2 follows the book's cuRoundType. Back presses, download failure and timeout
 * all leave through handBackPress.
 */
package com.gardenor.daltenix.book.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.permission.PermissionLauncher;
import com.gardenor.raccoon.common.permission.config.PermissionNames;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.utils.statusbar.ImmersiveStatusBarUtils;
import com.gardenor.raccoon.common.view.BookLoadFullScreenProgressLayout;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.common.utils.ToastUtils;

import app.obraria.ObraRia;
import appevent.AppBackEvent;
import appevent.AppFrontEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import com.gardenor.raccoon.business.daltenix.databinding.BookDetailBinding;
import textutils.TextHelper;
import util.function.ThrowingConsumer;

/**
 * Registered with ARouter under /daltenix/BookDetailActivity; it reads a Serializable extra named
 * BookDetailBean and an optional from string.
 */
@NBSInstrumented
@Route(path = "/daltenix/BookDetailActivity")
public class BookDetailActivity extends AbsVMActivity<DalteNixViewModel> implements BookDetailContract.View2 ,
        View.OnClickListener {
    public static final String TAG = "DalteNix-BookDetailActivity";
    private BookDetailBinding mViewBinding;

    //绘本下载进度条
    private BookLoadFullScreenProgressLayout mDownloadLayout;

    private BookDetailPresenter mPresenter;

    /**
     * Read from the from extra and used only in a log line.
     */
    private String from;//谁调起的

    /**
     * Null means the intent carried no usable bean, and initView then finishes the activity.
     */
    private BookDetailBean bookDetailBean;

    /**
     * Set from DalteNixHelper, not from the intent. Modes 0 and 1 share every branch in this
     * class.
     */
    private int modelType;//绘本模式 0：闯关模式  1：闯关完成模式 2：绘本馆

    /**
     * Set in getDetailDateInterface and cleared by handBackPress; handBookDownloadProcess checks
     * it so that a 100% report after leaving starts no verification.
     */
    BookDetailContract.ResultCallback bookExistCheckCompleteListener;

    /**
     * 30 s timeout timer; it is disposed on success, on back, and when it fires.
     */
    private Disposable disposableTimeOut;
    /**
     * 500 ms delay before leaving on success; it is disposed by the timeout, by back, and in
     * onDestroy.
     */
    private Disposable disposableToOtherPage;

    /**
     * Set to true only by the timeout timer and never reset in this class; once true, progress
     * updates are ignored and the delayed navigation is skipped.
     */
    private boolean isTimeOut = false;


    @Override
    public void startObserve() {

    }

    @Override
    public void initParam(@NotNull Intent intent) {
        super.initParam(intent);
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView(@NonNull View nonNullView) {
        mViewBinding =  BookDetailBinding.bind(nonNullView);
        mDownloadLayout = mViewBinding.progressLayout;

        mPresenter = new BookDetailPresenter(this);
        //注册回调
        mPresenter.attachView(this);

        // handPrepareIntent can call finish(), but that does not return from this method, so the
        // null check below is what stops the keep-screen-on flag and the click listener from being
        // set.
        handPrepareIntent(getIntent());
        if (bookDetailBean == null){
            finish();
            return;
        }

        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mViewBinding.backButton.setOnClickListener(this);

        fullscreen();

    }

    @Override
    public int getLayoutId() {
        return R.layout.daltenix_activity_book_detail;
    }

    private void handPrepareIntent(Intent intent) {
        // A null intent returns before the bean check below; the check in initView then finishes
        // the activity.
        if (intent == null) return;
        from = intent.getStringExtra("from");
        //绘本运行模式
        modelType = DalteNixHelper.getInstance().getModelType();
        RaccoonLog.warnTagged(TAG, "进入下载页，from = " + from);

        // A missing extra, or one of another type, leaves bookDetailBean null.
        Object object = intent.getSerializableExtra("BookDetailBean");
        if (object instanceof BookDetailBean) {
            bookDetailBean = (BookDetailBean) object;
            RaccoonLog.warnTagged(TAG, "绘本模式( 0闯关模式 1闯关完成模式 2绘本馆 ) = " + modelType
                    + " , 绘本包ID = " + bookDetailBean.package_id
                    + " , 绘本ID = " + bookDetailBean.bookId
                    + " , 绘本版本 = " + bookDetailBean.version
            );
        }

        if (bookDetailBean == null) {
            RaccoonLog.warnTagged(TAG, "初始化传参bookDetailBean为空");
            finish();
        }
    }

    @Override
    public void loadData() {
        bindView();
    }

    private void bindView() {
        // Repeats the guard from initView in case loadData still runs after finish() was requested
        // for a missing bean.
        if (bookDetailBean == null) {
            RaccoonLog.warnTagged(TAG, "初始化传参bookDetailBean为空");
            return;
        }
        RaccoonLog.warnTagged(TAG, "----本地不存在缓存数据");
        //记录本地首轮数据
        if (0 == modelType || 1 == modelType) {
            List<BookDetailBean.RoundsObj> rounds = bookDetailBean.rounds;
            if (rounds != null && !rounds.isEmpty()) {
                BookDetailBean.RoundsObj oneRound = rounds.get(0);
                DalteNixHelper.getInstance().saveCurrentPartIndex(oneRound.roundType, 0);
            }
        }
        // Starts the resource check and the timeout before the download-page entry is tracked with
        // the bean's ids.
        getDetailDateInterface();
        // 前往下载页
        ObraRia.trackDownloadPageEnter( bookDetailBean.bookId,
                bookDetailBean.level_id,
                bookDetailBean.package_id,
                bookDetailBean.currentRoundId);
    }

    private void getDetailDateInterface() {
        // Resets the bar to 0 before any progress is reported.
        setDownloadLayoutProgress(0);
        // 获取下载资源完成后，检查缓存的监听事件
        bookExistCheckCompleteListener = new BookDetailContract.ResultCallback() {
            @Override
            public void onResult(boolean isResourceReady) {
                RaccoonLog.debugTagged(TAG, "经过检测绘本是否存在(存在跳转其他页，不存在下载)：" + isResourceReady);
                // The result can arrive after the activity is destroyed; it is ignored then.
                if (isDestroyed()) return;
                if (isResourceReady) {//资源都已经下载下来
                    setDownloadLayoutProgress(100);
                    // Disposing the timeout stops it from firing during the 500 ms wait, and
                    // disposing the old delay keeps a repeated success result from starting a
                    // second navigation.
                    safeDispose(disposableTimeOut);
                    safeDispose(disposableToOtherPage);
                    //停顿500ms后进入其他页面，这是成功后的观察者
                    disposableToOtherPage = Observable.timer(500, TimeUnit.MILLISECONDS)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(RxLife.untilDestroy(BookDetailActivity.this))
                            .subscribe(new ThrowingConsumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    RaccoonLog.warnTagged(TAG, "观察者生效，进入其他页面");
                                    safeDispose(disposableToOtherPage);
                                    // Guards against the timeout having already started backing
                                    // out, so the page does not also navigate forward.
                                    if (!isTimeOut){
                                        handGoToOtherPage();
                                    }
                                }
                            });
                } else {
                    RaccoonLog.debugTagged(TAG, "绘本资源不完整，请重新尝试下载");
                    ToastUtils.show(TextHelper.getLocalizedText("common_pb_book_resource_error"));
                    // A failed check finishes the page directly, not through handBackPress, so no
                    // read time is accumulated and no list-page navigation happens.
                    BookDetailActivity.this.finish();
                }
            }
        };
        mPresenter.bindData(bookDetailBean, bookExistCheckCompleteListener);
        mPresenter.checkResources();


        //封装超时请求
        safeDispose(disposableTimeOut);
        disposableTimeOut = Observable.timer(30 * 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.untilDestroy(BookDetailActivity.this))
                .subscribe(new ThrowingConsumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Fires when no success arrived within 30 s: it cancels the pending
                        // navigation, marks the timeout so that late progress and the delayed jump
                        // are ignored, stops the download, and backs out with the error-toast flag
                        // set.
                        RaccoonLog.warnTagged(TAG, "加载超时");
                        //加载超时
                        safeDispose(disposableTimeOut);
                        safeDispose(disposableToOtherPage);
                        isTimeOut = true;
                        mPresenter.stopDownload();
                        handBackPress(true);
                    }
                });
    }

    /**
     * 处理返回事件
     */
    private void handBackPress(boolean isOuttime) {
        RaccoonLog.warnTagged(TAG, "handBackPress");
        safeDispose(disposableTimeOut);
        safeDispose(disposableToOtherPage);
        // With the listener cleared, a later 100% progress report skips verifyResources.
        if(bookExistCheckCompleteListener!=null){
            bookExistCheckCompleteListener=null;
        }

        if (mPresenter != null) {
            mPresenter.clearCallback();
        }

        if (mPresenter != null) {
            mPresenter.stopDownload();
        }
        //绘本播放时长
        DalteNixHelper.getInstance().accumulateReadTime();
        // Modes 0 and 1 return to the list page and finish only when ARouter reports arrival; on
        // lost or interrupted navigation it only logs and the page stays open. Any other mode
        // releases the helper and finishes at once.
        if (0 == modelType
                || 1 == modelType){//模式为闯关 或者闯关完成 无论从哪里跳过来
            //关闭当前页，回到绘本列表页
            ARouter.getInstance().build("/daltenix/DalteNixListActivity")
                    .withTransition(0, 0)
                    .navigation(BookDetailActivity.this, new NavigationCallback() {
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
                            // isOuttime is true for timeout and download failure, so only those
                            // show the retry toast; a user's back press does not.
                            if (isOuttime){
                                ToastUtils.show(TextHelper.getLocalizedText("common_pb_load_error_retry"));
                            }
                            DalteNixHelper.getInstance().release();
                            BookDetailActivity.this.finish();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                            RaccoonLog.warnTagged(TAG, "onInterrupt");
                        }
                    });
        }else {
            DalteNixHelper.getInstance().release();
            finish();
        }
    }

    /**
     * Null-tolerant dispose; disposing an already disposed timer has no effect in RxJava, which
     * matters because several paths dispose the same timer.
     */
    private void safeDispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Opens path and finishes this activity once ARouter reports arrival; a null or empty path
     * only logs. Called from gotoOtherPage and, after the permission flow, from
     * AudioPermissionCallback and DialogCallback.
     */
    void gotoFinish(String path) {
        if (TextUtils.isEmpty(path)) {
            RaccoonLog.warnTagged(TAG, "jumpStr isEmpty");
            return;
        }
        Postcard postcard = ARouter.getInstance().build(path);
        // Only the listen page gets listen_play_type 0.
        if ("/daltenix/ListenDalteNixActivity".equals(path)){
            postcard.withInt("listen_play_type", 0);
        }
        // Every target gets from, is_last_round false, and no transition animation.
        postcard.withString("from", "绘本馆下载页")
                .withBoolean("is_last_round", false)
                .withTransition(0, 0).
                navigation(BookDetailActivity.this, new NavigationCallback() {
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
                        BookDetailActivity.this.finish();
                    }
                    @Override
                    public void onInterrupt(Postcard postcard) {
                        RaccoonLog.warnTagged(TAG, "onInterrupt");
                    }


                });

    }

    //前往其他页面  先检测该权限的问题
    private void gotoOtherPage(String cuRoundType) {

        // Maps a round type to a route. For example, PRACTICE opens QuizDalteNixActivity at once,
        // while READ first asks for audio permission and opens ReadDalteNixActivity only through
        // AudioPermissionCallback. An unknown type does nothing, and cuRoundType must be non-null,
        // which handGoToOtherPage checks before calling.
        if (cuRoundType.equals("GUIDE")) {//跳转绘本介绍页
           gotoFinish( "/daltenix/IntroduceBookActivity");
        }  else if (cuRoundType.equals("AR_GUIDE")) {
            //绘本AR介绍页
            gotoFinish( "/daltenix/GuideDalteNixActivity");
        }  else if (cuRoundType.equals("LISTEN")) {
            gotoFinish( "/daltenix/ListenDalteNixActivity");
        } else if (cuRoundType.equals("PRACTICE")) {
            gotoFinish( "/daltenix/QuizDalteNixActivity");
        } else if (cuRoundType.equals("STUDY") || cuRoundType.equals("READ")) {
            //需要音频权限
            if (cuRoundType.equals("STUDY")) {
                checkAudioPermission("/daltenix/WordDalteNixActivity");
            } else if (cuRoundType.equals("READ")) {
                checkAudioPermission("/daltenix/ReadDalteNixActivity");
            }
        }

    }

    //检查音频权限
    private void checkAudioPermission(String path) {
        // The path travels inside AudioPermissionCallback, so the chosen route opens only after
        // every requested permission is granted.
        PermissionLauncher.requestPermissionsSimple(
                this,
                new AudioPermissionCallback(this, path),
                PermissionNames.getAudio());
    }


    private void setDownloadLayoutProgress(int percentProcess) {
        // Calls made before initView binds the layout are dropped.
        if (mDownloadLayout!=null){
            mDownloadLayout.setProgress(percentProcess);
        }
    }

    /**
     * 前往其他页面
     */
    private void handGoToOtherPage() {
        // Readiness is asked again at navigation time, 500 ms after the check succeeded; a
        // negative answer ends the page with a toast.
        boolean ret = mPresenter.isResourceReady();
        if (!ret) {
            ToastUtils.show("绘本资源不存在，请退出重新尝试进入！");
            finish();
            return;
        }
        RaccoonLog.warnTagged(TAG, "进入其他页面");
        if (bookDetailBean != null){
            // Modes 0 and 1 always open the study guide at position 0 whatever cuRoundType is;
            // mode 2 follows cuRoundType; any other mode leaves the page open.
            if (0 == modelType
                    || 1 == modelType){  //闯关模式/闯关完成模式
                RaccoonLog.warnTagged(TAG, "进入下载页 绘本当前存储进度 cuRoundType=" + bookDetailBean.cuRoundType + ",currentRoundId=" + bookDetailBean.currentRoundId);
                ARouter.getInstance().build("/daltenix/GuidStudyActivity")
                        .withString("from", "picture_book_detail")
                        .withInt("picture_want_to_pos", 0)
                        .withTransition(0, 0)
                        .navigation(BookDetailActivity.this, new NavigationCallback() {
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
                                BookDetailActivity.this.finish();
                            }

                            @Override
                            public void onInterrupt(Postcard postcard) {
                                RaccoonLog.warnTagged(TAG, "onInterrupt");
                            }


                        });

            }else if (2 == modelType){//绘本馆模式
                //绘本当前进度
                if (bookDetailBean != null
                        && bookDetailBean.cuRoundType != null
                        && !bookDetailBean.cuRoundType.isEmpty()) {
                    gotoOtherPage(bookDetailBean.cuRoundType);
                } else {
                    // Without cuRoundType it only logs, so the download page stays on screen.
                    RaccoonLog.warnTagged(TAG, "handBookDetailSuccess: 绘本馆未传参cuRoundType");
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // The begin and end calls bracket super.onCreate so the instrumentation agent can time
        // creation.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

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
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key never finishes the activity directly
        // and handBackPress decides where to go.
        handBackPress(false);
    }


    @Override
    public void handBookDownloadFail() {
        // A failed download backs out with the error flag set, so the retry toast appears.
        showOpenFail();
    }

    @Override
    public void handBookDownloadProcess(int percentProcess) {
        RaccoonLog.debugTagged(TAG,"绘本下载过程回调percentProcess="+percentProcess);
        // After a timeout the page is already leaving, so progress is ignored.
        if (!isTimeOut){
            setDownloadLayoutProgress(percentProcess);
            if (percentProcess == 100) {
                //绘本音频和图片下载完成后，要检查绘本是否存在，存在就去下一级页面，不存在就吐司
                RaccoonLog.debugTagged(TAG,"绘本音频和图片下载完成后，要检查绘本是否存在，存在就去下一级页面，不存在就吐司");
                // A null listener means handBackPress already ran or the check was never started,
                // and no verification is requested.
                if(bookExistCheckCompleteListener!=null){
                    mPresenter.verifyResources();
                }
            }
        }

    }

    @Override
    public void handBookDownloadStart() {
        RaccoonLog.debugTagged(TAG,"绘本下载开始");
        setDownloadLayoutProgress(0);
    }

    /**
     * 绘本下载失败
     */
    private void showOpenFail() {
        handBackPress(true);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // A throttled click still calls onClickEventExit, so every enter call stays paired with an
        // exit.
        if (ClickThrottle.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        keyFeedBack();
        // The click sound plays for any unthrottled click, but only the iv_back id triggers
        // handBackPress.
        if (R.id.iv_back == v.getId()) {
            handBackPress(false);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void keyFeedBack() {
        SoundPlayer.playSound(this, R.raw.common_clickpop_new, 0);
    }

    /**
     * 应用切换到前台
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFront(AppFrontEvent appFrontEvent) {
        RaccoonLog.warnTagged(TAG, "绘本切换前台");
        // The helper's timer follows the app's foreground state while this page is subscribed: it
        // resumes here and pauses in onAppBack.
        DalteNixHelper.getInstance().resumeTimer();
    }

    /**
     * 应用退到后台
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppBack(AppBackEvent appBackEvent) {
        RaccoonLog.warnTagged(TAG, "绘本退到后台");
        DalteNixHelper.getInstance().pauseTimer();
    }

    @Override
    public boolean needEventBus() {
        return true;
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

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only the navigation delay is disposed here; both timers are also tied to destruction
        // through RxLife.untilDestroy.
        safeDispose(disposableToOtherPage);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on every focus change, with hasFocus passed to the status bar helper.
        ImmersiveStatusBarUtils.setLightStatusBar(this, hasFocus);
    }
}
