/*
 * Shows the home page for users who are not logged in. Cached page JSON is drawn first, then a
 * fresh load through TestCourseViewModel replaces it with a banner, a stack of ConfigModuleView
 * modules and two bottom buttons. A separate ad load through TabCourseViewModel picks one popup
 * ad, downloads its picture and shows an AdPopupDialog once a usable file is on disk.
 * Pull-to-refresh and taps on the error layer repeat the loads. A LoginSucEvent closes the page.
 */
package com.gardenor.course.unregistered;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.login.bean.LoginSucEvent;
import com.gardenor.appstub.openclass.view.CourseBannerView;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.common.download.DownloadManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.community.bean.ADIndexBean;
import com.gardenor.course.R;
import com.gardenor.course.bean.UnregisteredHomeBean;
import com.gardenor.course.purchase.AdPopupDialog;
import com.gardenor.course.schedule.viewmodel.TabCourseViewModel;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;
import com.gardenor.course.testcourse.view.ConfigModuleView;
import com.gardenor.course.testcourse.viewmodel.TestCourseViewModel;
import com.gardenor.hybird.widget.webview.WebViewSetting;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ad.data.AdDataHelper;
import com.gardenor.course.databinding.ActivityUnregisteredHomeBinding;

/**
 * @description 未登陆首页
 */
@NBSInstrumented
@Route(path = "/unregistered/UnregisteredHome")
public class UnregisteredHomeActivity extends AbsBaseActivity {

    private static final String TAG = UnregisteredHomeActivity.class.getSimpleName();

    private ActivityUnregisteredHomeBinding mViewBinding;
    /**
     * Extra passed on to the login pages. initData replaces it with the intent's "notiInfo" extra,
     * which may be null.
     */
    private String mNotiInfo = "";
    /**
     * Set in onResume and read in onPause to report how long the page stayed visible.
     */
    private long mPreTime;
    private CourseBannerView mBannerView;
    /**
     * Server-configured targets for the two bottom buttons, set by setBottomBtn. While one is
     * null, its button opens the built-in login page instead.
     */
    private ExpClassModuleBean.ModuleSub mLoginBean, mRegisterBean;
    /**
     * Error layer inflated lazily from the view stub by showError. It stays null until the first
     * error.
     */
    private View mLlLinkError;
    private ImageView mErrorImg;
    private TextView mErrorText;


    /**
     * SpUtil key under which fillData stores the last non-empty page as JSON. loadOldData reads it
     * back on the next start.
     */
    private static final String KEY_UNREGISTERED_HOME_INFO = "key_unregistered_home_info";
    /**
     * Cached page parsed at startup. fillData uses it to decide whether a null fresh result shows
     * the error layer or leaves the cached views in place.
     */
    private UnregisteredHomeBean mOldBean;
    private TestCourseViewModel mViewModel;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        // The binding is inflated before setContentView. Every other method dereferences
        // mViewBinding, so it must be set here first.
        mViewBinding = ActivityUnregisteredHomeBinding.inflate(getLayoutInflater());
        setTitleState(false);
        setContentView(initLayout(mViewBinding.getRoot()));
    }

    @Override
    public void init() {
        super.init();

        initView();
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_NOTREGISTER_HOMEPAGE");
    }

    @Override
    public void initData() {
        super.initData();
        // Draws the cached page before any request so the screen is not blank while loading.
        loadOldData();
        mNotiInfo = getIntent().getStringExtra("notiInfo");

        // Horizontal drags do not start a pull-to-refresh.
        mViewBinding.ptrRvLayout.disableWhenHorizontalMove(true);
        mViewBinding.ptrRvLayout.setOnRefreshListener(new OnPtrRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads only the module data, not the ads. The observer calls
                // refreshComplete when the result arrives.
                queryModuledData();
            }
        });

        // Both observe methods create the view models that queryModuledData and queryADData
        // dereference, so they must run before those queries.
        dialogInfoObserve();
        unregisteredHomeDataObserve();

        startLoadingAnim();
        queryModuledData();
        queryADData();
    }

    private void initView() {
        setRText(mViewBinding.tvRegistered, "login_register");
        setRText(mViewBinding.btnLogin, "login_btn");

        mViewBinding.unregisteredBtnLottieView.playAnimation();

        // In locked mode, the login button and the animation move 100dp from the start edge and
        // the register button 12dp. The casts throw if the parent is not a RelativeLayout; the
        // catch then leaves the default layout.
        if (GlobalParams.isLocked) {
            try {
                ViewGroup.MarginLayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mViewBinding.btnLogin.getLayoutParams();
                layoutParams1.setMarginStart(ScreenUtils.dipToPx(100f));
                mViewBinding.btnLogin.setLayoutParams(layoutParams1);

                ViewGroup.MarginLayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mViewBinding.btnRegistered.getLayoutParams();
                layoutParams2.setMarginStart(ScreenUtils.dipToPx(12.0f));
                mViewBinding.btnRegistered.setLayoutParams(layoutParams2);

                ViewGroup.MarginLayoutParams layoutParams3 = (RelativeLayout.LayoutParams) mViewBinding.unregisteredBtnLottieView.getLayoutParams();
                layoutParams3.setMarginStart(ScreenUtils.dipToPx(100f));
                mViewBinding.unregisteredBtnLottieView.setLayoutParams(layoutParams3);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        // A fast repeated click is dropped entirely, including the super.onClick fallback. The
        // exit instrumentation still runs.
        if (!ClickThrottle.isFastClick()) {
            if (R.id.btn_registered == id) {//注册
                if (mRegisterBean == null) {
                    PageRouterUtil.openLoginCodeOrAccountActivity(this, false, mNotiInfo);
                } else {
                    itemClickJumpLogic(mRegisterBean);
                }
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_NOTREGISTER_LOGIN");
            } else if (R.id.btn_login == id) { //登录
                if (mLoginBean == null) {
                    PageRouterUtil.openLoginCodeOrAccountActivity(this, true, mNotiInfo);
                } else {
                    itemClickJumpLogic(mLoginBean);
                }
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_NOTREGISTER_SIGNIN");
            } else if (R.id.link_error == id) {
                clickErrorRefresh();
            } else {
                super.onClick(v);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 点击错误提示层,重新刷新请求
     */
    private void clickErrorRefresh() {
        // Retries only when network or wifi is reported. Otherwise the tap does nothing and the
        // layer stays.
        if (getNetWork() || getWifi()) {
            if (null != mLlLinkError)
                mLlLinkError.setVisibility(View.GONE);
            startLoadingAnim();
            queryModuledData();
            queryADData();
        }
    }

    /*****************************************下载&弹窗******************************************/
    private TabCourseViewModel mTabCourseVM;
    //弹窗广告数据
    private List<AdExtendBean> mPurchaseHintAds;
    //浮层广告规则拉取的bean
    private ADIndexBean mADIndexBean;
    private AdExtendBean mADExtendBean;
    private Dialog mPurchaseHintDlg;
    /**
     * Random id tagged onto the current picture download. The listener ignores any finished
     * download whose id no longer matches, so a superseded download never opens a dialog.
     */
    private String mLastPHAdsPicUUId;
    /**
     * URL of the last picked ad picture. Comparing against it decides between starting a download
     * and reusing the stored file.
     */
    private String mLastPHAdsPicUrl;
    /**
     * One listener instance serves every picture download.
     */
    private PurchaseHintDownloadListener mDownloadDialogInfo = new PurchaseHintDownloadListener();

    private void dialogInfoObserve() {
        mTabCourseVM = new ViewModelProvider(this).get(TabCourseViewModel.class);
        //弹窗广告浮层
        mTabCourseVM.getAdData().observe(this, response -> {
            // Failed responses are ignored. A response without purchaseHintAds keeps the previous
            // list, and that list is evaluated again.
            if (response != null && response.isSuccess()) {
                if (mPurchaseHintAds == null) {
                    mPurchaseHintAds = new ArrayList<>();
                }
                if (response.data.purchaseHintAds != null) {
                    mPurchaseHintAds.clear();
                    mPurchaseHintAds.addAll(response.data.purchaseHintAds);
                }
                // When the picture is already stored, initPurchaseHintAds builds the dialog
                // synchronously and the next call shows it. Otherwise the dialog appears later
                // from the download listener.
                initPurchaseHintAds();
                tryShowPurchaseHintDlg();
            }
        });
    }

    /**
     * 获取到广告列表信息后, 进行规则判断, 判断是否需要弹窗广告
     */
    private void initPurchaseHintAds() {
        if (mPurchaseHintAds == null) {
            return;
        }

        //选取1个弹窗广告
        Object[] pickBean = new AdDataHelper().pickAdByAbTest(mPurchaseHintAds);
        // As the casts below show, index 0 holds the chosen AdExtendBean and index 1 its
        // ADIndexBean.
        if (pickBean == null || pickBean.length < 2) {
            return;
        }

        if (pickBean[0] == null) return;
        mADIndexBean = (ADIndexBean) pickBean[1];
        AdExtendBean popupADBean = (AdExtendBean) pickBean[0];
        mADExtendBean = popupADBean;
        //获得链接
        String picUrl = popupADBean.pic;
        // On the first response mLastPHAdsPicUrl is null, so equalsIgnoreCase returns false and a
        // download starts.
        if (!picUrl.equalsIgnoreCase(mLastPHAdsPicUrl)) {
            //和上次比较, 如果不同, 删除已下载的图片文件
            File sourceFile = AdExtendBean.getTargetFile(picUrl, AdExtendBean.PURCHASE_DLG_FOLDER);
            // Removes any stale file stored for this URL before downloading it again.
            if (sourceFile != null) {
                sourceFile.delete();
            }

            //创建一个存储地址
            String saveFolder = AdExtendBean.PURCHASE_DLG_FOLDER;
            new File(saveFolder).mkdirs();
            DownloadHelper downloadHelper = DownloadManager.getInstance().download(picUrl, mDownloadDialogInfo, saveFolder);
            // A fresh id is made even when download returns null. In that case no helper carries
            // it and no success callback can match.
            mLastPHAdsPicUUId = UUID.randomUUID().toString();
            if (downloadHelper != null) {
                downloadHelper.type = -1;
                downloadHelper.setExtra(mLastPHAdsPicUUId);
            }
        } else {
            //和上次比较, 如果相同, 需要判断本地文件是否存在, 如果是最新的就不需要下载了
            File targetFile = AdExtendBean.getTargetFile(picUrl, AdExtendBean.PURCHASE_DLG_FOLDER);
            // A file under 1024 bytes is treated as incomplete. It is deleted and no dialog is
            // built, and this branch starts no new download.
            if (targetFile != null && targetFile.exists() && targetFile.length() >= 1024) {
                mPurchaseHintDlg = new AdPopupDialog(this, targetFile.getAbsolutePath(), mADExtendBean, mADIndexBean);
            } else if (targetFile != null) {
                //虽然存在, 但大小不对, 需要删除
                targetFile.delete();
            }
        }
        // Recorded in both branches, so a later response with the same URL takes the reuse branch.
        mLastPHAdsPicUrl = picUrl;
    }

    /**
     * Description 弹窗逻辑
     */
    private void tryShowPurchaseHintDlg() {
        // Null while no downloaded picture is ready, or after the last dialog was dismissed or
        // cancelled.
        if (mPurchaseHintDlg == null) {
            return;
        }

        MobclickAgent.onEvent(getApplicationContext(), "Salpop");
        // showAlertDialog skips showing when this same dialog is already on screen, so repeated ad
        // responses do not stack it.
        showAlertDialog(mPurchaseHintDlg);
        boolean showing = mPurchaseHintDlg.isShowing();
        // Clearing the field on dismiss lets the next ad response build a new dialog.
        mPurchaseHintDlg.setOnDismissListener(dialog -> {
            mPurchaseHintDlg = null;
        });
        mPurchaseHintDlg.setOnCancelListener(dialog -> {
            dismiss(mPurchaseHintDlg);
            mPurchaseHintDlg = null;
        });
    }

    private class PurchaseHintDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(DownloadHelper downloadHelper) {
        }

        @Override
        public void onDownloadExist(DownloadHelper downloadHelper) {
        }

        @Override
        public void onDownloadUpdated(DownloadHelper downloadHelper, long totalSize,
                                      long downloadSize, long downloadSpeed) {
        }

        @Override
        public void onDownloadSuccessed(DownloadHelper downloadHelper) {
            Object tmpObj = downloadHelper.getExtra();
            if (tmpObj instanceof String) {
                String uniqueId = (String) tmpObj;
                // Only the download tagged with the current id may build the dialog.
                if (mLastPHAdsPicUUId != null && mLastPHAdsPicUUId.equals(uniqueId)) {
                    File targetFile = AdExtendBean.getTargetFile(downloadHelper.url, AdExtendBean.PURCHASE_DLG_FOLDER);
                    // Uses the same 1024-byte threshold as initPurchaseHintAds.
                    if (targetFile != null && targetFile.exists() && targetFile.length() >= 1024) {
                        Activity activity = UnregisteredHomeActivity.this;
                        // Showing a dialog on a finishing activity would fail to attach a window,
                        // so the picture is left unused then.
                        if (activity != null && !activity.isFinishing()) {
                            mPurchaseHintDlg = new AdPopupDialog(UnregisteredHomeActivity.this,
                                    targetFile.getAbsolutePath(), mADExtendBean, mADIndexBean);
                            tryShowPurchaseHintDlg();
                        }
                    } else if (targetFile != null) {
                        //文件下载下来可能为空, 需要删除
                        targetFile.delete();
                    }
                }
            }
        }

        @Override
        public void onDownloadFailed(DownloadHelper downloadHelper) {
        }

        @Override
        public void onDownloadCanceled(DownloadHelper downloadHelper) {
        }
    }

    /*****************************************数据请求******************************************/

    private void queryADData() {
        // The result arrives through the observer set in dialogInfoObserve.
        mTabCourseVM.loadAdData();
    }

    //请求模块化数据
    private void queryModuledData() {
        mViewModel.loadUnregisteredHome();
    }

    private void unregisteredHomeDataObserve() {
        mViewModel = createStateful(TestCourseViewModel.class);
        mViewModel.unregisteredHome.observe(this, bean -> {
            // Every emission, including null, ends the refresh and loading animations before
            // fillData decides what to draw.
            mViewBinding.ptrRvLayout.refreshComplete();
            stopLoadingAnim();
            fillData(bean);
        });
    }

    /**
     * @description 加载老数据
     */
    private void loadOldData() {
        String result = SpUtil.getString(KEY_UNREGISTERED_HOME_INFO);
        // A missing or empty value leaves the page undrawn until the network result arrives.
        if (!TextUtils.isEmpty(result)) {
            UnregisteredHomeBean bean = JsonHelper.parseBean(result, UnregisteredHomeBean.class);
            mOldBean = bean;

            fillData(bean);
        }
    }

    /**
     * @description 填充数据
     */
    private void fillData(UnregisteredHomeBean bean) {
        // There are three cases. With neither cached nor fresh data, the error layer shows. With a
        // cached page and a null fresh result, the cached views stay. Otherwise the page is drawn.
        // From loadOldData, mOldBean equals bean, so a failed parse lands in the first case.
        if (mOldBean == null && bean == null) {
            showError();
            return;
        } else if (mOldBean != null && bean == null) {
            return;
        }

        //底部按钮
        setBottomBtn(bean.bottomList);

        //原轮播图没有模块数据
        if (bean.bannerList == null || bean.bannerList.size() == 0){
            if(bean.mModules == null || bean.mModules.size() == 0){
                showError();
                return;
            }
        }


        //缓存网络数据
        SpUtil.putString(KEY_UNREGISTERED_HOME_INFO, JsonHelper.toJsonString(bean));

        //组装轮播图
        createBannerView(bean.bannerList);
        //组装模块数据
        createModuleView(bean.mModules);
    }

    /**
     * 设置底部按钮
     */
    private void setBottomBtn(ArrayList<ExpClassModuleBean.Module> bottomList){
        if (bottomList == null || bottomList.size() == 0) return;

        ExpClassModuleBean.Module bean = bottomList.get(0);
        if (bean == null) return;

        List<ExpClassModuleBean.ModuleSub> btnList = bean.subModules;
        if (btnList == null || btnList.size() == 0) return;

        // The first entry sets the register button and every later non-empty entry sets the login
        // button, so the last one wins. For example, [A, null, C] gives register A and login C. An
        // empty or null first entry leaves the register button at its default.
        for (int i = 0; i < bean.subModules.size(); i++) {
            ExpClassModuleBean.ModuleSub subBean = bean.subModules.get(i);
            if(subBean == null || TextUtils.isEmpty(subBean.title)) continue;

            if (i == 0){
                mViewBinding.tvRegistered.setText(subBean.title);
                mRegisterBean = subBean;
            }else {
                mViewBinding.btnLogin.setText(subBean.title);
                mLoginBean = subBean;
            }
        }
    }

    //组装轮播图view
    private void createBannerView(List<AdExtendBean> bannerList) {
        // An empty list leaves any previously built banner in place.
        if (CollectionUtils.isEmpty(bannerList))
            return;

        // Cleared first so that a refresh replaces the banner instead of adding a second one.
        if (mViewBinding.expTopLayout.getChildCount() > 0)
            mViewBinding.expTopLayout.removeAllViews();

        CourseBannerView bannerView = new CourseBannerView(this, true);
        bannerView.setBannerSize(375, 200);
        bannerView.setBannerIndicH(33);
        bannerView.setPaddingRelative(0, 0, 0, 0);
        bannerView.setBannerRadius(0);

        // AdExtendBean items fit into a BannerItem2 list because addAll accepts them, which
        // requires them to be BannerItem2s.
        List<AutoScrollViewBanner.BannerItem2> dataList = new ArrayList<>(bannerList.size());
        dataList.addAll(bannerList);
        bannerView.setItemList(dataList);

        mViewBinding.expTopLayout.addView(bannerView);
    }

    //组装模块化内容view
    private void createModuleView(List<ExpClassModuleBean.Module> moduleList) {
        // An empty list keeps the previously built modules.
        if (CollectionUtils.isEmpty(moduleList))
            return;

        // Cleared so that a refresh does not append a duplicate set of modules.
        if (mViewBinding.llContent.getChildCount() > 0)
            mViewBinding.llContent.removeAllViews();

        //添加顶部间距
        addEmptyItem(22);

        for (ExpClassModuleBean.Module moduleBean : moduleList) {
            if(moduleBean == null){
                continue;
            }

            //组装view
            ConfigModuleView view = new ConfigModuleView(getContext());
            // Taps on a module's sub-items go through the same jump logic as the bottom buttons.
            view.setCallback(moduleBean1 -> {
                itemClickJumpLogic(moduleBean1);
            });

            // The module's type picks how the view fills itself: 23 as a banner, 30 through
            // addVajraModule, any other value through setUnregisteredHomeData.
            if(moduleBean.type == 23) {//banner
                view.setBannerView(moduleBean);
            }else if(moduleBean.type == 30) {
                view.addVajraModule(this, moduleBean);
            }else {//其他
                view.setUnregisteredHomeData(moduleBean);
            }
            view.setIvDotVisibility(true);

            //加入到ll中
            mViewBinding.llContent.addView(view);
        }
        addEmptyItem(40);
    }

    /**
     * @description item按钮跳转逻辑
     */
    private void itemClickJumpLogic(ExpClassModuleBean.ModuleSub subBean) {
        //h5跳转
        if (WebViewSetting.tryOpenUrl(this, null, subBean.url)) {
        } else {
            if (subBean.type == 1) { // h5页面
                H5Params h5Params = new H5Params();
                h5Params.url = subBean.url;
                h5Params.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(this, h5Params);
            } else if (subBean.type == 2) { // 视频
                String url = TextUtils.isEmpty(subBean.videoUrl) ? subBean.url : subBean.videoUrl;
                PageRouterUtil.openVideoActivity(this, url, subBean.title);
            }
        }
    }

    /*****************************************公共******************************************/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that LoginSucEvent is no longer delivered to a destroyed page.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuc(LoginSucEvent event) {
        // A successful login closes this page.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @description 添加空白间距
     */
    private void addEmptyItem(int height) {
        // The height is given in dp and converted to pixels. For example, addEmptyItem(22) adds a
        // blank view 22dp tall to llContent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                ScreenUtils.dipToPx(height));
        View view = new View(this);
        mViewBinding.llContent.addView(view, layoutParams);
    }

    @Override
    protected void prepareLinkErrorLayout(View linkError) {
        // Hook from the base class. Here it only makes the given view visible.
        if (null != linkError) {
            linkError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @description 显示错误
     */
    private void showError() {
        // A ViewStub inflates once, so the inflated layer and its children are kept in fields and
        // reused on later errors.
        if (mLlLinkError == null) {
            mLlLinkError = mViewBinding.viewStubError.inflate();
            mLlLinkError.setOnClickListener(this);

            mErrorImg = mLlLinkError.findViewById(R.id.error_hint_img);
            mErrorText = mLlLinkError.findViewById(R.id.error_hint);
        }

        if (mErrorText != null) {
            mErrorText.setText(ResourceUtil.getLocalizedString("net_error_data_again"));
        }
        if (mErrorImg != null) {
            mErrorImg.setImageResource(R.drawable.icon_no_internet);

        }

        mLlLinkError.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    /*****************************************生命周期******************************************/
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
        // Start time for the stay report sent in onPause.
        mPreTime = System.currentTimeMillis();
        MobclickAgent.onResume(this);
        mViewBinding.unregisteredBtnLottieView.resumeAnimation();
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Whole seconds, rounded down by long division. For example, 4500 ms is reported as "4".
        DataCollect.onClickEvent(getContext(), "PG_NOTREGISTER_STAYTIME", Pair.create("time", ("" + (System.currentTimeMillis() - mPreTime) / 1000)));
        MobclickAgent.onPause(this);
        mViewBinding.unregisteredBtnLottieView.pauseAnimation();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * showDialog
     */
    private void showAlertDialog(Dialog alertDialog) {
        // Dialogs are only ever passed here from tryShowPurchaseHintDlg, so this check stops the
        // popup being shown twice.
        if (mPurchaseHintDlg != null && mPurchaseHintDlg.isShowing()) {
            return;
        }
        mDialog = alertDialog;
        mDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        // Immersive mode is requested before super.onCreate, which sets up the window.
        setImmersiveMode(true);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


}
