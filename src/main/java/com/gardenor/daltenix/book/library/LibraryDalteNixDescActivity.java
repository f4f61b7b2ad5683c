/*
 * Shows the detail screen for one picture book and starts one of its rounds. The book id comes
 * from the launch intent; loadData asks the view model for the book's details, and the LiveData
 * observers in startObserve fill the cover, badge, tags, level, word list and round list through
 * showSuccess. Tapping a round goes through several gates in order: access check, storage check,
 * network check, audio permission and an optional user-permit dialog. It then calls
 * fetchDalteNixDetail with the round type saved in cuRoundType. handBookDetailSuccess either
 * routes to the round's page, when all content is already present, or opens the download page. The
 * isViewCanClick flag blocks repeat navigation while that request is in flight.
 */
package com.gardenor.daltenix.book.library;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.daltenix.bean.library.PictureLibraryBean;
import com.gardenor.daltenix.book.library.adapter.LibraryRoundListLandscapeAdapter;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.dialog.BaseDialog;
import com.gardenor.raccoon.common.dialog.DialogManager;
import com.gardenor.raccoon.common.dialog.UserPermitDialog;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.permission.PermissionLauncher;
import com.gardenor.raccoon.common.permission.config.PermissionNames;
import com.gardenor.raccoon.common.utils.FileUtil;
import com.gardenor.raccoon.common.utils.MainThreadExecutor;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.utils.ToastUtils;
import com.gardenor.raccoon.common.utils.UserRights;
import com.gardenor.raccoon.common.utils.statusbar.ImmersiveStatusBarUtils;

import com.gardenor.raccoon.business.daltenix.databinding.PictureLibraryDescBinding;
import app.obraria.ObraRia;
import storage.CacheDirUtil;
import io.reactivex.disposables.Disposable;
import app.settings.RaccoonSettings;
import textutils.TextHelper;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
@Route(path = "/daltenix/DalteNixLibraryDescActivity")
public class LibraryDalteNixDescActivity extends AbsVMActivity<DalteNixViewModel> implements View.OnClickListener {
    /**
     * Log tag used by every log call in this activity.
     */
    private static final String TAG = "DalteNix-DalteNixLibraryActivity";
    /**
     * Sent as the "from" extra on both navigation paths, to the download page and to the round
     * pages.
     */
    private static final String FROM_PICTURE_BOOK = "picture_book_gallery";
    /**
     * 绘本Id，用于绘本详情拉取
     */
    private String bookId;
    /**
     * 环节唯标识
     */
    private String cuRoundType;
    /**
     * Bound in initView; every later view access goes through this binding, so nothing may touch
     * it before initView runs.
     */
    private PictureLibraryDescBinding mViewBinding;
    /**
     * Created in setupViews over libraryRoundList; showSuccess replaces its data with the rounds
     * from the detail response.
     */
    private LibraryRoundListLandscapeAdapter roundListAdapter;
    /**
     * 控制是否可以点击跳转页面
     */
    private boolean isViewCanClick = true;
    private Disposable disposableToInitAi;
    /**
     * Starts empty, so the round list has no rows to tap until a detail response arrives.
     */
    private List<PictureLibraryBean.RoundsDTO> libraryRoundList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * 是否为VIP书目
     */
    private boolean bookIsVip;

    @Override
    public int getLayoutId() {
        return R.layout.layout_picture_library_desc;
    }

    @Override
    public void initView(@NonNull View view) {
        // The binding must exist before the localized labels and the click listener below are set.
        mViewBinding = PictureLibraryDescBinding.bind(view);
        mViewBinding.libraryLevelTvTmp.setText(TextHelper.getLocalizedText("daltenix_library_level"));
        mViewBinding.libraryLansiTvTmp.setText(TextHelper.getLocalizedText("daltenix_library_lansi"));
        mViewBinding.libraryCoreWordTv.setText(TextHelper.getLocalizedText("daltenix_library_core_word"));
        mViewBinding.wordEmptyTv.setText(TextHelper.getLocalizedText("daltenix_library_core_word_empty"));
        mViewBinding.backIv.setOnClickListener(this);
        //如果是rtl，需要反转一下这个view
        boolean rtl = AppGlobals.isRtl();
        if (rtl) {
            // A horizontal scale of -1 mirrors the back arrow so it points the other way in
            // right-to-left layouts.
            mViewBinding.backIv.setScaleX(-1);
        }
        // Reads bookId here so that it is set before loadData issues the detail request.
        handPrepareIntent(getIntent());
        // Keeps the screen on while this page is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        SoundPlayer.release();
        fullscreen();
    }

    @Override
    public void loadData() {
        // The adapter must be in place before the request, because showSuccess calls setNewData on
        // it.
        setupViews();
        requestMainInterface();
    }

    private void setupViews() {
        //创建并设置RecyclerView的布局方式
        linearLayoutManager = new LinearLayoutManager(this); // 默认垂直方向
        // Overrides the vertical default so rounds scroll sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.libraryRoundRl.setLayoutManager(linearLayoutManager);
        mViewBinding.libraryRoundRl.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the default implementation runs, which sets all offsets to zero, so items
                // get no extra spacing.
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
        roundListAdapter = new LibraryRoundListLandscapeAdapter(libraryRoundList);
        mViewBinding.libraryRoundRl.setAdapter(roundListAdapter);
        // Round taps are gated in order: click throttle, then book access, then the in-flight
        // flag, then an empty round type. Only after all of these does downLoadCourse run.
        roundListAdapter.setOnItemClickListener((adapter, view, position) -> {
            //防抖动
            if (ClickThrottle.isFastClick()) {
                return;
            }
            RaccoonLog.warnTagged(TAG, "是否为vip用户:" + AppGlobals.isDevMode()+"，该绘本是否是VIP绘本:" + bookIsVip);
            // When the loaded book is not available, a purchase dialog appears and no download
            // starts. Before any detail has loaded, bookIsVip is false, so this branch is taken.
            if (!bookIsVip) {
                ObraRia.trackLevelVipPopupShow();
                DialogManager.getInstance()
                        .showTwoButtonCheck(this, "", TextHelper.getLocalizedText("common_pb_dialog_rights_content"),
                                TextHelper.getLocalizedText("common_pb_dialog_rights_btn"), new BaseDialog.TwoButtonListener() {
                                    @Override
                                    public void onClick() {
                                        RaccoonLog.warnTagged(TAG, "前往开通");
                                        ObraRia.trackVipAcceptClick(bookIsVip ? "2" : "1");
                                        ObraRia.trackVipPopupBuyClick();
                                        // Its return value is not used; the page opened below
                                        // comes from AppGlobals.getBaseUrl().
                                        RaccoonSettings.getInstance().getBookPayUrl();
                                        String baseUrl = AppGlobals.getBaseUrl();
                                        if (!TextUtils.isEmpty(baseUrl)) {
                                            PageRouterUtil.openWebPage(LibraryDalteNixDescActivity.this, baseUrl, "");
                                        } else {
                                            ToastUtils.replaceAndShow(TextHelper.getLocalizedText("common_pb_link_error_exit"));
                                        }
                                        // 关闭弹窗
                                        MainThreadExecutor.getInstance().postDelayed(() -> DialogManager.getInstance().dismissCurrent(), 1000);
                                    }

                                    @Override
                                    public void onCancel() {
                                        //续费和购买弹窗，统一取消按钮埋点
                                        // 2：续费   1：购买
                                        RaccoonLog.warnTagged(TAG, "关闭售卖框");
                                        ObraRia.trackVipCloseClick(bookIsVip ? "2" : "1");
                                    }
                                });
            } else {
                // A fetch started by an earlier tap is still pending, so this tap only shows a
                // loading toast.
                if (!isViewCanClick) {
                    ToastUtils.show(TextHelper.getLocalizedText("common_pb_book_loading"));
                    return;
                }
                CacheDirUtil.getCacheDir(this);
                PictureLibraryBean.RoundsDTO item = (PictureLibraryBean.RoundsDTO) adapter.getItem(position);
                // Stored in a field because checkPermission later sends it with
                // fetchDalteNixDetail, after dialogs that may come in between.
                cuRoundType = item.roundType;
                // The tap is tracked before the empty check, so taps on rounds with an empty type
                // are also recorded.
                ObraRia.trackButtonClick(cuRoundType, bookIsVip ? "2" : "1", bookId);
                if (cuRoundType.isEmpty()) {
                    ToastUtils.show(TextHelper.getLocalizedText("common_pb_empty_stage"));
                    return;
                }
                //下载绘本内容
                downLoadCourse();
            }

        });
    }

    /**
     * 从Intent中取得绘本Id
     *
     * @param intent 启动参数
     */
    private void handPrepareIntent(Intent intent) {
        RaccoonLog.warnTagged(TAG, "<----handPrepareIntent--start-->");
        // Missing or empty ids end the activity with finish(); the remaining lines of this method
        // still run, and finish() does not stop later lifecycle calls that were already queued.
        bookId = intent.getStringExtra("expand_bookId");
        RaccoonLog.warnTagged(TAG, "bookId=" + bookId);
        if (TextUtils.isEmpty(bookId)) {
            this.finish();
        }
        RaccoonLog.warnTagged(TAG, "<----handPrepareIntent--end-->");
    }

    //获取绘本详情
    private void requestMainInterface() {
        RaccoonLog.warnTagged(TAG, "请求绘本馆详情接口");
        // The outcome arrives through the pictureLibrary, pictureLibraryLoading and
        // pictureLibraryError observers registered in startObserve.
        viewModel.fetchPictureLibraryDetail(bookId);
    }

    private void safeDispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void startObserve() {
        // The loading and error observers act only on TRUE; null and false values are ignored.
        viewModel.pictureLibraryLoading.observe(this, isLoading -> {
            if (isLoading != null && isLoading)
                showLoading();
        });
        // A null value, meaning a successful but empty response, leads to the empty-view branch
        // rather than showSuccess.
        viewModel.pictureLibrary.observe(this, bookDetailBean -> {
            if (bookDetailBean != null) {
                //页面展示状态：数据展示页
                showSuccess(bookDetailBean);
            } else {
                //页面展示状态：空布局
                showEmptyView();
            }
        });
        viewModel.pictureLibraryError.observe(this, error -> {
            if (error != null && error)
                //页面展示状态：加载失败
                showFail();
        });
        viewModel.bookDetailLoading.observe(this, isLoading -> {
            if (isLoading != null && isLoading)
                showLoading();
        });
        // Delivers the result of fetchDalteNixDetail started from checkPermission. A null
        // result is ignored.
        viewModel.bookDetailResult.observe(this, bookDetailBean -> {
            if (bookDetailBean != null)
                //分支处理绘本详情，根据不同modelType分发对应绘本到对应页面
                handBookDetailSuccess(bookDetailBean);
        });
        // Failure of the round detail request re-enables clicks through handBookDetailFail.
        viewModel.bookDetailError.observe(this, error -> {
            if (error != null && error)
                //绘本详情获取失败
                handBookDetailFail();
        });
    }

    /**
     * 显示加载中
     */
    public void showLoading() {
    }

    /**
     * 显示空布局
     */
    public void showEmptyView() {
        // Only logs; no view state changes here.
        RaccoonLog.warnTagged(TAG, "showEmptyView: 1 请求成功，返回数据为空，无原始数据，显示页面空布局");
    }

    /**
     * 显示加载失败
     */
    public void showFail() {
        //判断网络是否可用
        boolean networkAvailable = com.gardenor.basiclib.common.utils.NetworkUtils.isNetworkAvailable(getApplication());
        if (!networkAvailable) {
            RaccoonLog.warnTagged(TAG, "showFail: 请求失败，无原始数据，无网络：显示无网络页");
        } else {
            RaccoonLog.warnTagged(TAG, "showFail: 请求失败，无原始数据，加载失败点击重试：显示加载失败页");
        }
    }


    /**
     * 成功
     */

    public void showSuccess(PictureLibraryBean bookDetailBean) {
        // Must run before the tracking call and before any round tap, since both read bookIsVip.
        bookIsVip = bookDetailBean.isAvailable();
        RaccoonLog.warnTagged(TAG, "showSuccess: 请求绘本馆详情成功，返回数据成功 bookIsVip=" + bookIsVip);
        ObraRia.trackBookDetailsPageEnter(bookIsVip ? "2" : "1", bookDetailBean.id);
        //封面
        if (!TextUtils.isEmpty(bookDetailBean.coverUrl)) {
            ImageLoader2.loadImageWithPlaceholder(this, bookDetailBean.coverUrl, mViewBinding.ivCover, R.drawable.book_default);
        }
        //vip标签
        boolean rtl = AppGlobals.isRtl();
        // The badges are checked in a fixed order: SVIP first, then VIP, then free. If none
        // applies, the badge keeps whatever text and background it already had. Only the SVIP and
        // VIP backgrounds have mirrored variants for right-to-left layouts.
        if (bookDetailBean.isSVipIcon()) {
            mViewBinding.libraryVipOrNoTv.setText(TextHelper.getLocalizedText("daltenix_svip"));
            int resId = rtl ? R.drawable.book_list_shape_list_svip_rtl : R.drawable.book_list_shape_list_svip;
            mViewBinding.libraryVipOrNoTv.setBackground(getResources().getDrawable(resId));
        } else if (bookDetailBean.isVipIcon()) {
            mViewBinding.libraryVipOrNoTv.setText(TextHelper.getLocalizedText("daltenix_vip"));
            int resId = rtl ? R.drawable.book_list_shape_list_vip_rtl : R.drawable.book_list_shape_list_vip;
            mViewBinding.libraryVipOrNoTv.setBackground(getResources().getDrawable(resId));
        } else if (bookDetailBean.isFreeIcon()) {
            mViewBinding.libraryVipOrNoTv.setText(TextHelper.getLocalizedText("daltenix_no_cash"));
            mViewBinding.libraryVipOrNoTv.setBackground(getResources().getDrawable(R.drawable.library_shape_no_cash));
        }
        //标题
        mViewBinding.libraryTitleTv.setText(bookDetailBean.name);
        //主题 - 彩色标签
        List<String> topics = bookDetailBean.topics;
        if (topics != null && topics.size() > 0) {
            mViewBinding.libraryTipGv.setVisibility(View.VISIBLE);
            // buildTagView adds one view per topic to this group and alternates their colours.
            mViewBinding.libraryTipGv.setGravityStatus(0);
            buildTagView(bookDetailBean.topics);
        } else {
            mViewBinding.libraryTipGv.setVisibility(View.GONE);
        }

        // The level and lansi rows use INVISIBLE rather than GONE when empty, so their space in
        // the layout is kept.
        if (!TextUtils.isEmpty(bookDetailBean.levelName)) {
            mViewBinding.libraryLevelCl.setVisibility(View.VISIBLE);
            mViewBinding.libraryLevelTv.setText(bookDetailBean.levelName);
        } else {
            mViewBinding.libraryLevelCl.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(bookDetailBean.lansi)) {
            mViewBinding.libraryLansiCl.setVisibility(View.VISIBLE);
            mViewBinding.libraryLansiTv.setText(bookDetailBean.lansi);
        } else {
            mViewBinding.libraryLansiCl.setVisibility(View.INVISIBLE);
        }

        PictureLibraryBean.WordsDTO words = bookDetailBean.words;
        // Assumes words.data is non-null whenever words is present. With a null or empty word
        // list, the empty-word placeholder is shown and the word group is hidden.
        if (words != null && words.data.size() > 0) {
            mViewBinding.libraryCoreWordEmptyCl.setVisibility(View.GONE);
            mViewBinding.libWordGroup.setVisibility(View.VISIBLE);

            // The section title is replaced only when the response gives a non-empty name;
            // otherwise the localized default set in initView stays.
            if (!TextUtils.isEmpty(bookDetailBean.words.name)){
                mViewBinding.libraryCoreWordTv.setText(bookDetailBean.words.name);
            }
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            List<PictureLibraryBean.WordsDTO.DataDTO> words1 = bookDetailBean.words.data;
            mViewBinding.libWordGroup.setData(words1);
            // Word taps are only logged.
            mViewBinding.libWordGroup.setOnItemClickListener(position -> {
                RaccoonLog.warnTagged(TAG, "onItemClick: "+position);
            });
        } else {
            mViewBinding.libraryCoreWordEmptyCl.setVisibility(View.VISIBLE);
            mViewBinding.libWordGroup.setVisibility(View.INVISIBLE);
        }
        //环节
        List<PictureLibraryBean.RoundsDTO> rounds = bookDetailBean.rounds;
        // A null or empty round list hides the whole round section, so no round can be tapped.
        if (rounds != null && rounds.size() > 0) {
            mViewBinding.libraryRoundCl.setVisibility(View.VISIBLE);
            roundListAdapter.setNewData(bookDetailBean.rounds);
        } else {
            mViewBinding.libraryRoundCl.setVisibility(View.GONE);
        }

    }

    /**
     * 绘本详情获取失败后的情景
     */
    public void handBookDetailFail() {
        // Clicks are re-enabled at once here, unlike the 800 ms delay after a success, so the user
        // can retry immediately.
        isViewCanClick = true;
        RaccoonLog.warnTagged(TAG, "handBookDetailFail: 绘本详情请求失败");
        ToastUtils.show(TextHelper.getLocalizedText("common_pb_check_network_retry"));
    }

    /**
     * 成功
     */
    public void handBookDetailSuccess(BookDetailBean bookDetailBean) {
        RaccoonLog.warnTagged(TAG, "handBookDetailSuccess: 绘本详情请求成功");
        if (null != bookDetailBean) {
            // The content directory is updated and the timer started for every non-null result,
            // before checking whether the files exist.
            DalteNixHelper.getInstance().updateContentDir(bookDetailBean);
            // 下载完绘本详情，立即启动定时器
            DalteNixHelper.getInstance().startTimer();
            boolean isAllContentExist = DalteNixHelper.getInstance().isAllContentExist(bookDetailBean);
            int modelType = bookDetailBean.modelType;
            if (isAllContentExist) {
                RaccoonLog.infoTagged(TAG, "1.资源已经完整存在，跳转其他页面");
                // When content is complete, only modelType 2 navigates anywhere. Any other model
                // type skips navigation, and only the delayed unlock below runs.
                if (2 == modelType) {
                    DalteNixHelper.getInstance().setBook(bookDetailBean);
                    // This local shadows the field and comes from the response rather than from
                    // the tapped round. For example, with modelType 2, round type "LISTEN" and all
                    // content present, the flow reaches ListenDalteNixActivity with
                    // listen_play_type 0.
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
                // The book is stored in the helper before opening the download page, which also
                // receives it as a serializable extra.
                DalteNixHelper.getInstance().setBook(bookDetailBean);

                // 跳转到下载界面
                ARouter.getInstance()
                        .build("/daltenix/BookDetailActivity")
                        .withSerializable("BookDetailBean", bookDetailBean)
                        .withString("from", FROM_PICTURE_BOOK)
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
        // Runs on every call, including a null bean, so the click gate set in checkPermission
        // always reopens 800 ms later.
        MainThreadExecutor.getInstance().postDelayed(() -> {
            //解开多次跳转页面的限制
            isViewCanClick = true;
        }, 800);
    }

    /**
     * 下载绘本内容
     */
    public void downLoadCourse() {

        // 下载绘本前检测下载可用存储空间
        long sd = FileUtil.getDataAvailableSize();
        // Converts bytes to megabytes with integer division. For example, 157286399 bytes gives
        // 149 and blocks the download, while 157286400 bytes gives exactly 150 and passes.
        long availaleSize = sd / 1024 / 1024;

        if (availaleSize < 150) {
            RaccoonLog.infoTagged(TAG, "downLoadCourse:存储不足150M：" + availaleSize);
            // Confirming the low-space dialog clears this app's cache and dismisses the dialog;
            // the download is not retried.
            DialogManager.getInstance().showSingleButton(this, TextHelper.getLocalizedText("common_mobile_space_not_enough"), TextHelper.getLocalizedText("common_i_know"), d -> {
                CacheDirUtil.clearCache(LibraryDalteNixDescActivity.this);
                d.dismiss();
            });
            return;
        }
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            // On a connection that is not Wi-Fi, the saved mobile-data setting decides. If it is
            // on, the flow goes straight to checkPermission; otherwise the user must confirm a
            // data-use dialog first. The left button ends the flow with only a log.
            if (!NetworkUtils.isWifiConnected(AppGlobals.getContext())) {
                // 判断是否允许 5G 取流
                boolean isUseMobileNet = RaccoonSettings.getInstance().isBookUse5gDownload();
                RaccoonLog.warnTagged(TAG, "使用流量下载，是否可以使用流量下载 isUseMobileNet = " + isUseMobileNet);
                if (isUseMobileNet) {
                    RaccoonLog.warnTagged(TAG, "使用流量下载，不提示流量提示弹框");
                    checkPermission();
                } else {
                    //展示弹框提醒，使用移动网络需要花费流量
                    DialogManager.getInstance().showUseMobile(LibraryDalteNixDescActivity.this, TextHelper.getLocalizedText("common_dialog_use_mobile_tip"), TextHelper.getLocalizedText("common_cancel"), TextHelper.getLocalizedText("common_sure"), new BaseDialog.LeftRightListener() {
                        @Override
                        public void onLeft() {
                            RaccoonLog.warnTagged(TAG, "WIFI网络不可用，5G网络可用，点击取消");
                        }

                        @Override
                        public void onRight() {
                            RaccoonLog.warnTagged(TAG, "0. 5G网络可用，WIFI网络不可用，开始下载");
                            checkPermission();
                        }
                    });
                }
            } else {
                // Wi-Fi goes straight to the permission check, with no data-use prompt.
                RaccoonLog.warnTagged(TAG, "0.WIFI网络可用，开始下载");
                checkPermission();
            }
        } else {
            //2.网络异常，请检查网络设置
            RaccoonLog.warnTagged(TAG, "网络异常，请检查网络设置");
            // With no network at all, only a toast is shown and nothing is requested.
            ToastUtils.show(TextHelper.getLocalizedText("common_no_net_tip"));
        }
    }

    private void checkPermission() {

        RaccoonLog.warnTagged(TAG, "1.开始检测语音权限");
        // Only onAllGranted continues the flow. Partial grants and denials only write logs, so the
        // round detail is never fetched unless every audio permission is granted.
        PermissionLauncher.requestPermissionsSimple(LibraryDalteNixDescActivity.this, new PermissionLauncher.PermissionCallback2() {
            @Override
            public void onGranted(List<String> granted) {
                RaccoonLog.warnTagged(TAG, "onRequestPermissionFailure");
            }

            @Override
            public void onDenied(List<String> denied, List<String> denialOnTheSpot) {
                RaccoonLog.warnTagged(TAG, "onRequestPermissionFailureWithAskNeverAgain");
            }

            @Override
            public void onAllGranted() {
                boolean showUserRight = UserRights.getInstance().hasUserRights();
                RaccoonLog.warnTagged(TAG, "2.检测上传许可权限,是否需要展示用户上传许可弹框,isShowUserRight=" + showUserRight);
                // When hasUserRights() returns true, the permit dialog must be confirmed before
                // the fetch. Choosing left ends the flow without changing isViewCanClick.
                if (showUserRight) {
                    //请求上传许可的时候，禁止其他页面可点击跳转
                    UserPermitDialog dialog = new UserPermitDialog(LibraryDalteNixDescActivity.this, new BaseDialog.LeftRightListener() {
                        @Override
                        public void onRight() {
                            // The flag is cleared before the request so that a second tap during
                            // the fetch is refused. It is set back in handBookDetailFail or
                            // handBookDetailSuccess.
                            isViewCanClick = false;
                            viewModel.fetchDalteNixDetail(bookId, cuRoundType);
                        }

                        @Override
                        public void onLeft() {
                            RaccoonLog.warnTagged(TAG, "拒绝用户上传许可");
                        }
                    });
                    dialog.show();
                } else {
                    isViewCanClick = false;
                    viewModel.fetchDalteNixDetail(bookId, cuRoundType);
                }

            }
        }, PermissionNames.getAudioPermissions());
    }

    @Override
    public void onClick(View v) {
        // Every return path below calls onClickEventExit, so the enter and exit calls stay paired;
        // any new early return must do the same.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (ClickThrottle.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = v.getId();
        //防止页面多次点击进入其他流程
        if (!isViewCanClick) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The click sound plays only for clicks that pass both gates.
        keyFeedBack();
        if (id == mViewBinding.backIv.getId()) {
            ObraRia.trackBookDetailsBackClick(bookIsVip ? "2" : "1");
            RaccoonLog.debugTagged(TAG, "点击back");
            handBackPress();
        } else if (id == R.id.mIvBack) {
            // This path finishes without the helper release and cancellations that handBackPress
            // performs.
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void handBackPress() {
        RaccoonLog.warnTagged(TAG, "handBackPress");
        // Runs for both the on-screen back button and the system back key. It releases the helper,
        // cancels the toast and calls cancelAll on the main-thread executor before finishing.
        DalteNixHelper.getInstance().release();
        // 关闭toast，关闭线程池中所有任务
        ToastUtils.cancelToast();
        MainThreadExecutor.getInstance().cancelAll();
        finish();
    }

    /**
     * 构建彩色标签
     *
     * @param tagList 标签列表
     */
    private void buildTagView(List<String> tagList) {
        int length = tagList.size();
        for (int i = 0; i < length; i++) {
            String content = tagList.get(i);
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setText(content);
            textView.setTextColor(Color.parseColor("#ffffff"));
            // Padding and text size are looked up by resource name at runtime. A name that is not
            // present resolves to id 0, and the dimension lookup for id 0 throws
            // Resources.NotFoundException.
            textView.setPaddingRelative(getResources().getDimensionPixelSize(getResources().getIdentifier("tag_item_padding_start", "dimen", getPackageName())),
                    getResources().getDimensionPixelSize(getResources().getIdentifier("tag_item_padding_top", "dimen", getPackageName())),
                    getResources().getDimensionPixelSize(getResources().getIdentifier("tag_item_padding_end", "dimen", getPackageName())),
                    getResources().getDimensionPixelSize(getResources().getIdentifier("tag_item_padding_bottom", "dimen", getPackageName())));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(getResources().getIdentifier("tag_item_text_size", "dimen", getPackageName())));
            // Backgrounds alternate by index: tags 0, 2, 4 get the first shape and tags 1, 3, 5
            // get the second.
            textView.setBackground(getDrawable((i % 2 == 0) ? R.drawable.common_shape_f6c543_8 : R.drawable.common_shape_52b7ff_8));
            // Tags are appended to the group; nothing here removes views that were added before.
            mViewBinding.libraryTipGv.addView(textView);
        }
    }

    /**
     * Maps a round type to a route. GUIDE, AR_GUIDE, LISTEN, PRACTICE, STUDY and READ each open
     * one page, and any other value does nothing. The caller only passes non-null, non-empty
     * strings, which equals() on jumpStr relies on.
     */
    private void gotoOtherPage(String jumpStr) {
        if (jumpStr.equals("GUIDE")) {
            gotoFinish("/daltenix/IntroduceBookActivity");
        } else if (TextUtils.equals(jumpStr, "AR_GUIDE")) {
            gotoFinish("/daltenix/GuideDalteNixActivity");
        } else if (jumpStr.equals("LISTEN")) {
            gotoFinish("/daltenix/ListenDalteNixActivity");
        } else if (jumpStr.equals("PRACTICE")) {
            gotoFinish("/daltenix/QuizDalteNixActivity");
        } else if (jumpStr.equals("STUDY") || jumpStr.equals("READ")) {
            if (jumpStr.equals("STUDY")) {//单词
                gotoFinish("/daltenix/WordDalteNixActivity");
            } else if (jumpStr.equals("READ")) {
                gotoFinish("/daltenix/ReadDalteNixActivity");
            }
        }
    }

    private void gotoFinish(String jumpStr) {
        if (TextUtils.isEmpty(jumpStr)) {
            RaccoonLog.warnTagged(TAG, "gotoFinish jumpStr isEmpty");
            return;
        }
        RaccoonLog.warnTagged(TAG, "gotoFinish jumpStr =" + jumpStr);
        Postcard postcard = ARouter.getInstance().build(jumpStr);
        // Only the listen page gets the listen_play_type extra, set to 0.
        if ("/daltenix/ListenDalteNixActivity".equals(jumpStr)) {
            postcard.withInt("listen_play_type", 0);
        }
        // Every route gets the same source tag and is_last_round=false, with no transition
        // animation. The navigation callbacks only log.
        postcard.withString("from", FROM_PICTURE_BOOK)
                .withBoolean("is_last_round", false)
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

    @Override
    protected void onDestroy() {
        RaccoonLog.warnTagged(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        RaccoonLog.warnTagged(TAG, "onPause");
    }

    @Override
    protected void onResume() {
        // The instrumentation begin and end calls bracket the super call in each lifecycle
        // override.
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        RaccoonLog.warnTagged(TAG, "onResume");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the status-bar mode whenever focus changes, for example after a dialog closes.
        ImmersiveStatusBarUtils.applyStatusBarMode(this, hasFocus);
    }

    @Override
    protected void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
        RaccoonLog.warnTagged(TAG, "onStop");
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
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the on-screen back button, but skips the
        // click throttle and the isViewCanClick gate.
        handBackPress();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 按键反馈音
     */
    public void keyFeedBack() {
        // Played from onClick after the throttle and in-flight checks pass.
        SoundPlayer.playSound(this, R.raw.common_clickpop_new, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean needEventBus() {
        return false;
    }
}
