/*
 * Shows one picture book's library detail page and starts the book's rounds. The book id comes
 * from the intent and is sent to the view model; the LiveData observers then drive the status view
 * and fill in the page. Tapping a round runs a chain of checks in a fixed order: VIP gate, free
 * storage, network type and mobile-data consent, audio permission, then the optional user-permit
 * dialog. Only after all of these is the round's detail requested. When that detail arrives, the
 * page either routes straight to the round's own page, because the local content is complete, or
 * opens the download page. The flag isViewCanClick blocks taps while a detail request is in
 * flight.
 */
package com.gardenor.daltenix.book.library;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.daltenix.bean.library.PictureLibraryBean;
import com.gardenor.daltenix.book.library.adapter.LibraryRoundListAdapter;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.dialog.BaseDialog;
import com.gardenor.raccoon.common.dialog.DialogManager;
import com.gardenor.raccoon.common.dialog.SellCourseDialog;
import com.gardenor.raccoon.common.dialog.UserPermitDialog;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.permission.PermissionLauncher;
import com.gardenor.raccoon.common.permission.config.PermissionNames;
import com.gardenor.raccoon.common.utils.DisplayUtil;
import com.gardenor.raccoon.common.utils.FileUtil;
import com.gardenor.raccoon.common.utils.MainThreadExecutor;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.utils.ToastUtils;
import com.gardenor.raccoon.common.utils.UserRights;
import com.gardenor.raccoon.common.utils.statusbar.ImmersiveStatusBarUtils;
import com.gardenor.raccoon.common.view.MultipleStatusView;

import com.gardenor.raccoon.business.daltenix.databinding.PictureLibraryBinding;
import app.obraria.ObraRia;
import storage.CacheDirUtil;
import httputil.AgreementEvent;
import io.reactivex.disposables.Disposable;
import app.settings.RaccoonSettings;
import textutils.TextHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 图书详情界面
 */
@Route(path = "/daltenix/DalteNixLibraryActivity")
@NBSInstrumented
public class LibraryDalteNixDescPortraitActivity extends AbsVMActivity<DalteNixViewModel> implements View.OnClickListener {
    private static final String TAG = "DalteNix-DalteNixLibraryActivity";
    private PictureLibraryBinding mViewBinding;
    private Disposable disposableToInitAi;
    /**
     * Cleared just before each fetchDalteNixDetail call. It is set again in handBookDetailSuccess
     * after an 800 ms delay, or at once in handBookDetailFail. Both onClick and the round-item
     * listener check it, so a second request cannot start while one is pending.
     */
    private boolean isViewCanClick = true;
    /**
     * Read from the "expand_bookId" extra in handPrepareIntent. It is used for both view-model
     * requests and for tracking.
     */
    private String bookId;
    /**
     * Round type of the most recently tapped round. checkPermission passes it to
     * fetchDalteNixDetail together with bookId.
     */
    private String cuRoundType;
    /**
     * Set from PictureLibraryBean.isAvailable() in showSuccess. It stays false until the first
     * successful load. It gates the sell dialog and picks the "2" (true) or "1" (false) value sent
     * to every tracking call.
     */
    private boolean bookIsVip;
    private LibraryRoundListAdapter roundListAdapter;
    /**
     * Starts empty and is handed to the adapter in setupViews. showSuccess later replaces the
     * adapter's data with setNewData.
     */
    private List<PictureLibraryBean.RoundsDTO> libraryRoundList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Hands each touch to the gesture instrumentation before normal dispatch, and returns
        // whatever the superclass decides.
        NBSGestureInstrument.dispatchTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Appends one label per topic string to tipTags and never removes existing children.
     * Backgrounds alternate by index parity: indexes 0, 2, 4 get the first shape and 1, 3, 5 get
     * the second.
     */
    private void buildTagView(List<String> tagList) {
        for (int i = 0; i < tagList.size(); i++) {
            String tagStr = tagList.get(i);
            TextView mTagTextView = new TextView(this);
            mTagTextView.setGravity(Gravity.CENTER);
            mTagTextView.setText(tagStr);
            mTagTextView.setTextColor(Color.parseColor("#ffffff"));
            // Padding is given in dp and converted with DisplayUtil, so it scales with screen
            // density. Start and end are 8 dp, top is 1 dp and bottom is 2 dp.
            mTagTextView.setPaddingRelative(DisplayUtil.dpToPxRounded(this, 8), DisplayUtil.dpToPxRounded(this, 1), DisplayUtil.dpToPxRounded(this, 8), DisplayUtil.dpToPxRounded(this, 2));
            mTagTextView.setTextSize(10);

            Drawable drawable = null;
            if (i % 2 == 0) {
                drawable = getDrawable(R.drawable.common_shape_f6c543_8);
            } else {
                drawable = getDrawable(R.drawable.common_shape_52b7ff_8);
            }

            mTagTextView.setBackground(drawable);
            mViewBinding.tipTags.addView(mTagTextView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_picture_library;
    }

    @Override
    public void initView(@NonNull View rootView) {
        // The binding must be created here, before handPrepareIntent and before setupViews or any
        // observer touches mViewBinding, because every view access goes through it.
        mViewBinding = PictureLibraryBinding.bind(rootView);
        mViewBinding.nameText.setText(TextHelper.getLocalizedText("daltenix_library"));
        mViewBinding.levelTextTmp.setText(TextHelper.getLocalizedText("daltenix_library_level"));
        mViewBinding.lansiTextTmp.setText(TextHelper.getLocalizedText("daltenix_library_lansi"));
        mViewBinding.coreWordText.setText(TextHelper.getLocalizedText("daltenix_library_core_word"));
        mViewBinding.wordEmptyText.setText(TextHelper.getLocalizedText("daltenix_library_core_word_empty"));
        // If the extra is missing or empty, handPrepareIntent calls finish(). The rest of initView
        // still runs.
        handPrepareIntent(getIntent());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Releases any SoundPlayer state before this page starts. keyFeedBack later plays through
        // the same player.
        SoundPlayer.release();
        mViewBinding.backImage.setOnClickListener(this);
        fullscreen();
    }

    @Override
    public void loadData() {
        // Listeners and the round adapter are installed before the first request. showSuccess
        // needs roundListAdapter to be non-null when it calls setNewData.
        setupViews();
        requestMainInterface();
    }


    @Override
    public void startObserve() {
        // Both loading LiveData observers map to the same showLoading, so the page-load request
        // and the round-detail request share one loading view.
        viewModel.pictureLibraryLoading.observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                showLoading();
            }
        });
        // A null bean counts as a successful but empty response and shows the empty layout. Errors
        // come only through pictureLibraryError.
        viewModel.pictureLibrary.observe(this, pictureLibraryBean -> {
            if (pictureLibraryBean != null) {
                showSuccess(pictureLibraryBean);
            } else {
                showEmptyView();
            }
        });
        viewModel.pictureLibraryError.observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                showFail();
            }
        });

        // 绘本详情
        viewModel.bookDetailLoading.observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                showLoading();
            }
        });

        // Null results are ignored here. The click lock is then released only by a later success
        // or by bookDetailError.
        viewModel.bookDetailResult.observe(this, bookDetailBean -> {
            if (null!=bookDetailBean) {
                handBookDetailSuccess(bookDetailBean);
            }
        });

        viewModel.bookDetailError.observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                handBookDetailFail();
            }
        });
    }

    /**
     * 样式界面
     */
    private void setupViews() {

        // Fades the title bar in as the content scrolls. The ratio is scrollY divided by 100 dp in
        // pixels, so at density 3 the divisor is 300 px.
        mViewBinding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (mViewBinding.scrollView != null) {
                    float alpha = (Math.abs(mViewBinding.scrollView.getScrollY() * 1.0f) / DisplayUtil.dpToPxRounded(LibraryDalteNixDescPortraitActivity.this, 100));
                    // Past 0.8 the ratio is remapped so the dark-style bar fades in from 0.
                    // Example at density 3: scrollY 255 gives ratio 0.85, and 1 - 0.15*5 = 0.25.
                    // scrollY 300 gives 1.0, which maps to 1.0.
                    if (alpha > 0.8) {
                        alpha = 1 - (1 - alpha) * 5;
                        if (mViewBinding.titleLayout != null) {
                            mViewBinding.titleLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                            mViewBinding.titleLayout.setAlpha(alpha);
                        }
                        if (mViewBinding.backImage != null) {
                            mViewBinding.backImage.setImageResource(R.drawable.common_icon_back_black);
                            mViewBinding.backImage.setAlpha(alpha);
                        }
                        if (mViewBinding.nameText != null) {
                            mViewBinding.nameText.setTextColor(Color.parseColor("#000000"));
                            mViewBinding.nameText.setAlpha(alpha);
                        }
                    } else {
                        if (mViewBinding.titleLayout != null) {
                            mViewBinding.titleLayout.setBackgroundColor(Color.TRANSPARENT);
                        }
                        if (mViewBinding.backImage != null) {
                            mViewBinding.backImage.setImageResource(R.drawable.common_icon_back_white);
                        }
                        if (mViewBinding.nameText != null) {
                            mViewBinding.nameText.setTextColor(Color.parseColor("#ffffff"));
                        }

                        if (mViewBinding.titleLayout != null && mViewBinding.titleLayout.getAlpha() != 1) {
                            mViewBinding.titleLayout.setAlpha(1);
                        }
                        if (mViewBinding.backImage != null && mViewBinding.backImage.getAlpha() != 1) {
                            mViewBinding.backImage.setAlpha(1);
                        }
                        if (mViewBinding.nameText != null && mViewBinding.nameText.getAlpha() != 1) {
                            mViewBinding.nameText.setAlpha(1);
                        }
                    }
                }
            }
        });
        // Retry on the generic error view repeats the page-load request. The no-network retry
        // instead posts an AgreementEvent on EventBus and closes this page.
        mViewBinding.statusView.setOnViewClickListener(new MultipleStatusView.OnViewClickListener() {
            @Override
            public void onNoNetworkRetryClick() {
                RaccoonLog.warnTagged(TAG, "去登录");
                EventBus.getDefault().post(new AgreementEvent(""));
                finish();
            }

            @Override
            public void onRetryClick() {
                requestMainInterface();
            }
        });

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.roundList.setLayoutManager(linearLayoutManager);
        mViewBinding.roundList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
        roundListAdapter = new LibraryRoundListAdapter(libraryRoundList);
        mViewBinding.roundList.setAdapter(roundListAdapter);

        // Round taps are throttled first. When dev mode is off and bookIsVip is true, the sell
        // dialog is shown and no download starts. Otherwise the tapped round type is stored and
        // the download checks begin.
        roundListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickThrottle.isFastClick()) {
                return;
            }

            RaccoonLog.warnTagged(TAG, "是否为vip用户:" + AppGlobals.isDevMode() + "，该绘本是否是VIP绘本:" + bookIsVip);
            if (!AppGlobals.isDevMode() && bookIsVip) {
                ObraRia.trackLevelVipPopupShow();
                // This branch runs only when bookIsVip is true, so both tracking calls inside the
                // dialog always send "2".
                DialogManager.getInstance().showSellCourse(LibraryDalteNixDescPortraitActivity.this, new SellCourseDialog.SellCourseListener() {
                    @Override
                    public void onClose(Dialog dialog) {
                        RaccoonLog.warnTagged(TAG, "关闭售卖框");
                        ObraRia.trackVipCloseClick(bookIsVip ? "2" : "1");
                        dialog.dismiss();
                    }

                    @Override
                    public void onOpen(Dialog dialog) {
                        RaccoonLog.warnTagged(TAG, "前往开通");
                        ObraRia.trackVipAcceptClick(bookIsVip ? "2" : "1");
                        ObraRia.trackVipPopupBuyClick();
                        // With a non-empty pay URL, a web page is opened. Otherwise an error toast
                        // is shown. In both cases the current dialog is dismissed after 1000 ms
                        // through MainThreadExecutor, and handBackPress cancels that pending
                        // dismiss.
                        String payUrl = RaccoonSettings.getInstance().getBookPayUrl();
                        if (payUrl != null && !TextUtils.isEmpty(payUrl)) {
                            PageRouterUtil.openWebPage(LibraryDalteNixDescPortraitActivity.this, payUrl, "");
                        } else {
                            ToastUtils.replaceAndShow(TextHelper.getLocalizedText("common_pb_link_error_exit"));
                        }
                        MainThreadExecutor.getInstance().postDelayed(() -> DialogManager.getInstance().dismissCurrent(), 1000);
                    }
                });
            } else {
                // While a detail request is pending, the tap only shows a loading toast and
                // changes no state.
                if (isViewCanClick) {
                    CacheDirUtil.getCacheDir(this);
                    cuRoundType = roundListAdapter.getItem(position).roundType;
                    ObraRia.trackButtonClick(cuRoundType, bookIsVip ? "2" : "1", bookId);
                    // An empty round type shows an "empty stage" toast instead of starting the
                    // download chain.
                    if (!cuRoundType.isEmpty()) {
                        downLoadCourse();
                    } else {
                        ToastUtils.show(TextHelper.getLocalizedText("common_pb_empty_stage"));
                    }
                } else {
                    ToastUtils.show(TextHelper.getLocalizedText("common_pb_book_loading"));
                }
            }
        });
    }

    /**
     * Runs the pre-download checks in order: storage, network, mobile-data consent. Each passing
     * path ends in checkPermission. A failing path shows a dialog or toast and stops.
     */
    public void downLoadCourse() {
        // 资源下载前检查存储剩余空间
        // 判断下存储大小，限制在150m
        long dataAvailableSize = FileUtil.getDataAvailableSize() / 1024 / 1024;
        if (dataAvailableSize < 150) {
            RaccoonLog.infoTagged(TAG, "downLoadCourse:存储不足150M：" + dataAvailableSize);
            // The single button clears the cache directory before closing the dialog. The user has
            // to tap the round again to retry.
            DialogManager.getInstance().showSingleButton(this, TextHelper.getLocalizedText("common_mobile_space_not_enough"), TextHelper.getLocalizedText("common_i_know"), dialog -> {
                CacheDirUtil.clearCache(this);
                dialog.dismiss();
            });
            return;
        }

        // 先判断网络是否可用
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            // On a connected non-Wi-Fi network, the mobile-data setting decides whether to proceed
            // directly or to ask first. On Wi-Fi the chain continues without asking.
            if (!NetworkUtils.isWifiConnected(AppGlobals.getContext())) {
                boolean isUseMobileNet = RaccoonSettings.getInstance().isBookUse5gDownload();

                RaccoonLog.warnTagged(TAG, "使用流量下载，是否可以使用流量下载 isUseMobileNet = " + isUseMobileNet);
                if (isUseMobileNet) {
                    RaccoonLog.warnTagged(TAG, "使用流量下载，不提示流量提示弹框");
                    checkPermission();
                } else {
                    // 弹出流量下载提醒弹窗
                    DialogManager.getInstance().showUseMobile(this, TextHelper.getLocalizedText("common_dialog_use_mobile_tip"), TextHelper.getLocalizedText("common_cancel"), TextHelper.getLocalizedText("common_sure"), new BaseDialog.LeftRightListener() {
                        @Override
                        public void onRight() {
                            // 流量确认下载
                            RaccoonLog.warnTagged(TAG, "0. 5G网络可用，WIFI网络不可用，开始下载");
                            checkPermission();
                        }

                        @Override
                        public void onLeft() {
                            // 取消下载
                            RaccoonLog.warnTagged(TAG, "WIFI网络不可用，5G网络可用，点击取消");
                        }
                    });
                }
            } else {
                RaccoonLog.warnTagged(TAG, "0.WIFI网络可用，开始下载");
                checkPermission();
            }
        } else {
            // 网络断开
            RaccoonLog.warnTagged(TAG, "网络异常，请检查网络设置");
            ToastUtils.show(TextHelper.getLocalizedText("common_no_net_tip"));
        }
    }

    /**
     * Requests the audio permission set. Only onAllGranted can continue to the detail request. The
     * partial-grant and denied callbacks only log, so the round is not started.
     */
    private void checkPermission() {
        RaccoonLog.warnTagged(TAG, "1.开始检测语音权限");
        PermissionLauncher.requestPermissionsSimple(this, new PermissionLauncher.PermissionCallback2() {
            @Override
            public void onAllGranted() {
                // When hasUserRights() is true, the user-permit dialog must be accepted with its
                // right button before the request. Otherwise the request is sent immediately. Both
                // request paths clear isViewCanClick first.
                boolean isShowUserRight = UserRights.getInstance().hasUserRights();
                RaccoonLog.warnTagged(TAG, "2.检测上传许可权限,是否需要展示用户上传许可弹框,isShowUserRight="+isShowUserRight);
                if (isShowUserRight) {
                    new UserPermitDialog(LibraryDalteNixDescPortraitActivity.this, new BaseDialog.LeftRightListener() {
                        @Override
                        public void onRight() {
                            isViewCanClick = false;
                            viewModel.fetchDalteNixDetail(bookId,cuRoundType);
                        }

                        @Override
                        public void onLeft() {
                            RaccoonLog.warnTagged(TAG, "拒绝用户上传许可");
                        }
                    }).show();
                }else {
                    isViewCanClick = false;
                    viewModel.fetchDalteNixDetail(bookId,cuRoundType);
                }
            }

            @Override
            public void onGranted(List<String> permissions) {
                RaccoonLog.warnTagged(TAG, "onRequestPermissionFailure");
            }

            @Override
            public void onDenied(List<String> deniedPermissions, List<String> alwaysDeniedPermissions) {
                RaccoonLog.warnTagged(TAG, "onRequestPermissionFailureWithAskNeverAgain");
            }
        }, PermissionNames.getAudioPermissions());
    }

    @Override
    protected void onPause() {
        super.onPause();
        RaccoonLog.warnTagged(TAG, "onPause");
    }

    @Override
    protected void onStop() {
        // The instrumentation hooks wrap the superclass lifecycle calls here and in the overrides
        // below. Begin and end calls surround super so the measured span covers the framework
        // work.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
        RaccoonLog.warnTagged(TAG, "onStop");
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        RaccoonLog.warnTagged(TAG, "onResume");
        NBSAppInstrumentation.activityResumeEndIns();
    }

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
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onDestroy() {
        RaccoonLog.warnTagged(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Hardware back and the on-screen back button share one path, so the same cleanup runs
        // either way.
        handBackPress();
    }

    private void handBackPress() {
        RaccoonLog.warnTagged(TAG, "handBackPress");
        // Releases the helper, cancels any toast, and cancels every pending MainThreadExecutor
        // task before finishing. This includes the 800 ms click re-enable and the 1000 ms dialog
        // dismiss, so neither runs after the page closes.
        DalteNixHelper.getInstance().release();
        ToastUtils.cancelToast();
        MainThreadExecutor.getInstance().cancelAll();
        finish();
    }

    // 点击音效
    public void keyFeedBack() {
        SoundPlayer.playSound(this, R.raw.common_clickpop_new, 0);
    }

    private void handPrepareIntent(Intent intent) {
        RaccoonLog.warnTagged(TAG, "<----handPrepareIntent--start-->");
        bookId = intent.getStringExtra("expand_bookId");
        RaccoonLog.warnTagged(TAG, "bookId=" + bookId);
        // An empty or missing id closes the page. No request can make sense without bookId.
        if (TextUtils.isEmpty(bookId)) {
            finish();
        }
        RaccoonLog.warnTagged(TAG, "<----handPrepareIntent--end-->");
    }


    @Override
    public void onClick(View v) {
        // The instrumentation enter hook is called first. Each early return calls the exit hook,
        // so enter and exit stay paired.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (ClickThrottle.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = v.getId();
        // Clicks are dropped while a detail request is pending. The throttle is checked first, so
        // the click sound and back action run only once both checks pass.
        if (!isViewCanClick) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        keyFeedBack();
        // Only the back control's id is handled. Any other view registered with this listener just
        // plays the click sound.
        if (id == R.id.picture_library_iv_back) {
            ObraRia.trackBookDetailsBackClick(bookIsVip ? "2" : "1");
            RaccoonLog.debugTagged(TAG, "点击back");
            handBackPress();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the immersive status bar each time window focus changes, for example after a
        // dialog closes.
        ImmersiveStatusBarUtils.applyStatusBar(this, hasFocus);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    private void requestMainInterface() {
        RaccoonLog.warnTagged(TAG, "请求绘本馆详情接口");
        viewModel.fetchPictureLibraryDetail(bookId);
    }

    public void showEmptyView() {
        RaccoonLog.warnTagged(TAG, "showEmptyView: 1 请求成功，返回数据为空，无原始数据，显示页面空布局");
        mViewBinding.statusView.showEmpty();
    }

    /**
     * The network state at the moment of failure picks the view. With no connection the no-network
     * page is shown. Otherwise the error page is shown, and its retry calls requestMainInterface.
     */
    public void showFail() {
        // 1.无原始数据时，如果网络没链接，显示断网页
        // 2.无原始数据时，如果网络已经链接，显示加载失败页
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            RaccoonLog.warnTagged(TAG, "showFail: 请求失败，无原始数据，无网络：显示无网络页");
            mViewBinding.statusView.showNoNetworkView();
        } else {
            RaccoonLog.warnTagged(TAG, "showFail: 请求失败，无原始数据，加载失败点击重试：显示加载失败页");
            mViewBinding.statusView.showErrorView();
        }
    }

    public void showLoading() {
        mViewBinding.statusView.showLoadingView();
    }

    private void safeDispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void showSuccess(PictureLibraryBean libraryBean) {
        RaccoonLog.warnTagged(TAG, "showSuccess: 请求绘本馆详情成功，返回数据成功");
        // Everything below is filled from the response. Optional sections are shown or hidden
        // based on null or empty checks, so a sparse response still lays out.
        bookIsVip = libraryBean.isAvailable();
        ObraRia.trackBookDetailsPageEnter(bookIsVip ? "2" : "1", libraryBean.id);
        if (!TextUtils.isEmpty(libraryBean.coverUrl)) {
            // The same cover URL is loaded twice. The cover view gets a placeholder; the top
            // background gets the BlurTransformation bitmap transform.
            ImageLoader2.loadImageWithPlaceholder(this, libraryBean.coverUrl, mViewBinding.coverImage, R.drawable.book_default);

            Glide.with(this).load(libraryBean.coverUrl)
                    .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(10, 4)))
                    .into(mViewBinding.coverTopBgImage);
        }

        // The label checks run in a fixed priority: SVIP, then VIP, then free. If none applies,
        // vipText keeps its layout default.
        if (libraryBean.isSVipIcon()) {
            mViewBinding.vipText.setText(TextHelper.getLocalizedText("daltenix_svip"));
            mViewBinding.vipText.setBackground(getResources().getDrawable(R.drawable.library_shape_list_vip));
        } else if (libraryBean.isVipIcon()) {
            mViewBinding.vipText.setText(TextHelper.getLocalizedText("daltenix_vip"));
            mViewBinding.vipText.setBackground(getResources().getDrawable(R.drawable.library_shape_list_vip));
        } else if (libraryBean.isFreeIcon()) {
            mViewBinding.vipText.setText(TextHelper.getLocalizedText("daltenix_no_cash"));
            mViewBinding.vipText.setBackground(getResources().getDrawable(R.drawable.library_shape_no_cash));
        }

        mViewBinding.titleText.setText(libraryBean.name);

        if (libraryBean.topics != null && libraryBean.topics.size() > 0) {
            mViewBinding.tipTags.setVisibility(View.VISIBLE);
            // Tags are built only when topics is non-empty. An empty or null list hides the row
            // with GONE.
            mViewBinding.tipTags.setGravityStatus(0);
            buildTagView(libraryBean.topics);
        } else {
            mViewBinding.tipTags.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(libraryBean.levelName)) {
            mViewBinding.levelLayout.setVisibility(View.VISIBLE);
            mViewBinding.levelText.setText(libraryBean.levelName);
        } else {
            // INVISIBLE keeps the level row's space, unlike GONE, so the neighbouring lansi row
            // does not shift. The lansi row below uses the same rule.
            mViewBinding.levelLayout.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(libraryBean.lansi)) {
            mViewBinding.lansiLayout.setVisibility(View.VISIBLE);
            mViewBinding.lansiText.setText(libraryBean.lansi);
        } else {
            mViewBinding.lansiLayout.setVisibility(View.INVISIBLE);
        }

        if (libraryBean.words != null && libraryBean.words.data.size() > 0) {
            mViewBinding.coreWordEmptyLayout.setVisibility(View.GONE);
            mViewBinding.wordGroup.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(libraryBean.words.name)) {
                mViewBinding.coreWordText.setText(libraryBean.words.name);
            }

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            // Word item height is a fixed fraction of screen width, with the float product
            // truncated by the cast. On a 1080 px wide screen, 1080 × 0.2773 = 299.48, which gives
            // 299 px.
            int itemHeight = (int) (screenWidth * 0.2773f);
            List<PictureLibraryBean.WordsDTO.DataDTO> wordList = libraryBean.words.data;

            mViewBinding.wordGroup.setItemHeight(itemHeight);
            mViewBinding.wordGroup.setData(wordList);

            // Word taps only log the position. No navigation happens here.
            mViewBinding.wordGroup.setOnItemClickListener(position -> {
                RaccoonLog.warnTagged(TAG, "onItemClick: " + position);
            });
        } else {
            mViewBinding.coreWordEmptyLayout.setVisibility(View.VISIBLE);
            mViewBinding.wordGroup.setVisibility(View.GONE);
        }

        // A non-empty rounds list replaces the adapter data, which is what the round-click
        // listener reads with getItem(position). With no rounds, the whole section is hidden.
        if (libraryBean.rounds != null && libraryBean.rounds.size() > 0) {
            mViewBinding.roundLayout.setVisibility(View.VISIBLE);
            roundListAdapter.setNewData(libraryBean.rounds);
        } else {
            mViewBinding.roundLayout.setVisibility(View.GONE);
        }

        // Called last, so the status view is reset only after every section has been filled.
        mViewBinding.statusView.initStatus();
    }

    /**
     * @param bookDetailBean 本地资源完整时直接跳转其他页面，否则进入下载页
     */
    public void handBookDetailSuccess(BookDetailBean bookDetailBean) {
        RaccoonLog.warnTagged(TAG, "handBookDetailSuccess: 绘本详情请求成功");
        if (bookDetailBean != null) {
            // The helper's content directory and timer are updated before the completeness check,
            // and setBook is called before either navigation. The next page relies on the helper
            // already holding this book.
            DalteNixHelper.getInstance().updateContentDir(bookDetailBean);
            DalteNixHelper.getInstance().startTimer();
            boolean isExist = DalteNixHelper.getInstance().isAllContentExist(bookDetailBean);
            int modelType = bookDetailBean.modelType;
            // When all local content exists, only modelType 2 routes onward. Any other model type
            // does nothing here, and only the delayed re-enable below runs.
            if (isExist) {
                //说明本地资源完整存在
                RaccoonLog.infoTagged(TAG, "1.资源已经完整存在，跳转其他页面");
                if (2 == modelType) {
                    DalteNixHelper.getInstance().setBook(bookDetailBean);
                    // This local variable shadows the field. Navigation uses the round type
                    // returned in the response, not the one the user tapped.
                    String cuRoundType = bookDetailBean.cuRoundType;
                    if (cuRoundType != null && !cuRoundType.isEmpty()) {
                        gotoOtherPage(bookDetailBean.cuRoundType);
                    } else {
                        RaccoonLog.warnTagged(TAG, "handBookDetailSuccess: 绘本馆未传参cuRoundType");
                    }
                }
            } else {
                RaccoonLog.infoTagged(TAG, "1.本地资源不完整，下载图片任务");
                RaccoonLog.warnTagged(TAG, "handBookDetailSuccess: 进入下载页");
                DalteNixHelper.getInstance().setBook(bookDetailBean);
                // Incomplete content opens the download page. It receives the whole bean as a
                // Serializable extra and a "from" tag, and uses no transition animation.
                ARouter.getInstance()
                        .build("/daltenix/BookDetailActivity")
                        .withSerializable("BookDetailBean", bookDetailBean)
                        .withString("from", "picture_book_gallery")
                        .withTransition(0, 0).navigation(this, new NavigationCallback() {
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
        // The click lock is released 800 ms after every success path, including the branches that
        // do not navigate. handBackPress cancels this task if the page closes first.
        MainThreadExecutor.getInstance().postDelayed(() -> {
            isViewCanClick = true;
            if (mViewBinding.statusView != null) {
                mViewBinding.statusView.initStatus();
            }
        }, 800);
    }

    public void handBookDetailFail() {
        // On failure the lock is released at once instead of after a delay, so the user can tap a
        // round again right away.
        mViewBinding.statusView.initStatus();
        isViewCanClick = true;
        RaccoonLog.warnTagged(TAG, "handBookDetailFail: 绘本详情请求失败");
        ToastUtils.show(TextHelper.getLocalizedText("common_pb_book_detail_fail"));
    }

    private void gotoOtherPage(String jumpStr) {
        // Maps each known round type to a route. "STUDY" and "READ" are split inside the shared
        // branch. An unknown type falls through every branch, and nothing is opened.
        if (jumpStr.equals("GUIDE")) {
            gotoFinish("/daltenix/IntroduceBookActivity");
        } else if (TextUtils.equals(jumpStr, "AR_GUIDE")) {
            //AR导读
            gotoFinish("/daltenix/GuideDalteNixActivity");
        } else if (jumpStr.equals("LISTEN")) {
            //听
            gotoFinish("/daltenix/ListenDalteNixActivity");
        } else if (jumpStr.equals("PRACTICE")) {
            //测
            gotoFinish("/daltenix/QuizDalteNixActivity");
        } else if (jumpStr.equals("STUDY") || jumpStr.equals("READ")) {
            if (jumpStr.equals("STUDY")) {
                gotoFinish("/daltenix/WordDalteNixActivity");
            } else if (jumpStr.equals("READ")) {
                gotoFinish("/daltenix/ReadDalteNixActivity");
            }
        }
    }


    /**
     * Navigates without finishing this activity. Every target gets the same "from" tag,
     * is_last_round set to false, and no transition animation. An empty route is logged and
     * ignored.
     */
    private void gotoFinish(String jumpStr) {
        if (TextUtils.isEmpty(jumpStr)) {
            RaccoonLog.warnTagged(TAG, "gotoFinish jumpStr isEmpty");
            return;
        }
        RaccoonLog.warnTagged(TAG, "gotoFinish jumpStr =" + jumpStr);
        Postcard postcard = ARouter.getInstance().build(jumpStr);
        // Only the listen route adds listen_play_type, set to 0. Other targets get just the common
        // extras.
        if ("/daltenix/ListenDalteNixActivity".equals(jumpStr)) {
            postcard.withInt("listen_play_type", 0);
        }
        postcard.withString("from", "picture_book_gallery")
                .withBoolean("is_last_round", false)
                .withTransition(0, 0).navigation(this, new NavigationCallback() {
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

    @Override
    public boolean needEventBus() {
        return false;
    }
}
