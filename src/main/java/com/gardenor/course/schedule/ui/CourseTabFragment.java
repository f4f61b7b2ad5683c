/*
 * Runs the course tab. It loads the user's home data, ads, update info, canary release info,
 * WeChat guide data and agreement config through a ViewModel, and decides which popup, if any, to
 * show on top of it. initData registers LiveData observers and starts every request. Each result
 * callback records flags in one shared DialogEvent, prepares its dialog and calls tryShowDialog.
 * tryShowDialog waits until the achievement and certificate flows report finished, then offers
 * dialogs in a fixed priority order, using showingDialog to keep them from stacking. The user-info
 * result adds the NewHomePageFragment child, whose onDone callback starts the versioned
 * achievement/certificate requests the first time.
 */
package com.gardenor.course.schedule.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.achievement.bean.AchievementReadyBean;
import com.gardenor.achievement.manager.AchievementPendingMgr;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.IAccountService;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;
import com.gardenor.appstub.app.bean.TalkEvent;
import com.gardenor.appstub.course.bean.TMKWeChatBean;
import com.gardenor.appstub.course.interfaces.Refreshable;
import com.gardenor.appstub.home.bean.NewClassUserEvent;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.AdsInfo;
import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.bean.UserSampleRep;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.common.download.DownloadManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.strategy.StrategyConfig;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ChooseTimeTipUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.community.bean.ADIndexBean;
import com.gardenor.course.R;
import com.gardenor.course.bean.AdInfoBean;
import com.gardenor.course.bean.AppInfoBean;
import com.gardenor.course.bean.CanaryReleaseResp;
import com.gardenor.course.bean.event.DialogEvent;
import com.gardenor.course.certificate.manager.CertificatePendingManager;
import com.gardenor.course.dialog.CanaryReleaseDialog;
import com.gardenor.course.dialog.HongbaoDialog;
import com.gardenor.course.dialog.ProtocolUpdateDialog;
import com.gardenor.course.homepage.ui.NewHomePageFragment;
import com.gardenor.course.purchase.AdPopupDialog;
import com.gardenor.course.schedule.guideview.PayCourseUserGuide;
import com.gardenor.course.schedule.viewmodel.TabCourseViewModel;
import com.gardenor.course.testcourse.dialog.TMKWeChatGuideDialog;
import com.gardenor.course.testcourse.dialog.TMKWeChatGuideDialogFactory;
import com.gardenor.course.testcourse.ui.ExpACourseFragment;
import com.gardenor.hybird.widget.webview.WebViewSetting;
import com.umeng.analytics.MobclickAgent;

import app.recommend.StartDoneCallback;
import app.api.ApiResponse;
import app.notification.NotificationEnableDialog;
import notification.NotificationSettings;
import app.statusbar.StatusBarUtil;
import ad.data.AdDataHelper;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程表
 */
@NBSInstrumented
public class CourseTabFragment extends AbsBaseFragment implements StartDoneCallback, DownloadListener
{
    /**
     * tag
     */
    public static final String TAG = "";

    /**
     * 升级提示弹窗
     */
    private Dialog updateDialog;

    /**
     * 购买相关的弹窗广告
     */
    private Dialog purchaseDialog;
    /**
     * 当前完整可见的弹窗，即，它的window的焦点状态是active
     */
    private Dialog showingDialog;
    /**
     * 协议更新弹窗
     */
    private Dialog protocolDialog;
    /**
     * Built by createReminderDialog, which returns early once this is set, so later showings reuse
     * the same instance.
     */
    private Dialog reminderDialog;
    /**
     * Built by prepareWechatGuideDialog through weChatDialogFactory; set back to null when the
     * dialog is dismissed or cancelled.
     */
    private TMKWeChatGuideDialog weChatGuideDialog;
    /**
     * Built by prepareCanaryRelease; the dismiss and cancel listeners set in
     * showCanaryReleaseDialog null it again.
     */
    private Dialog canaryReleaseDialog;
    /**
     * Shown through the parent FragmentManager rather than showDialog, so it is never stored in
     * showingDialog and does not block other popups. Created once and reused.
     */
    private NotificationEnableDialog notificationDialog;
    /**
     * 上一次下载的开屏广告地址
     */
    private String splashAdUrl;
    /**
     * 购买弹窗广告的图片地址
     */
    private String purchaseAdPic;
    /**
     * Set to the current ad's link when a downloaded purchase image produces a purchase dialog.
     */
    private String purchaseAdLink;
    /**
     * 购买弹窗广告下载的临时ID
     */
    private String purchaseDownloadId;
    /**
     * 是否首次加载
     */
    private boolean firstLoad = true;
    /**
     * 是否正在请求首页数据
     */
    private boolean loading = false;
    /**
     * 进入后台的时间
     */
    private long backgroundTime;
    /**
     * 各弹窗的展示条件
     */
    private DialogEvent dialogEvent;
    /**
     * 最新一次成功请求的用户信息
     */
    private UserSampleRep userSampleRep;
    /**
     * The NewHomePageFragment child set in renderHomeContent. It stays null until the first
     * successful user-info load, which is why every refresh call checks it first.
     */
    private Refreshable homeRefreshable;
    /**
     * Created in initData. Every load request and every LiveData observer in this class goes
     * through it.
     */
    private TabCourseViewModel viewModel;
    /**
     * Created from the first successful WeChat response only; later responses do not rebuild it.
     * Nulled in onDestroy.
     */
    private TMKWeChatGuideDialogFactory weChatDialogFactory;
    /**
     * 购买弹窗广告对应的置顶ID对象
     */
    private ADIndexBean adIndexBean;
    /**
     * 当前购买弹窗广告
     */
    private AdExtendBean purchaseAdBean;
    /**
     * onResume 时的毫秒时间
     */
    private long resumeTime;
    /**
     * Mirrors onHiddenChanged; onPause reports stay time only while the tab is not hidden.
     */
    private boolean visible = true;
    /**
     * 购买弹窗广告列表
     */
    private List<AdExtendBean> purchaseHintAds;
    /**
     * Non-null once registered, which makes registerBackFrontListener a no-op on repeat calls.
     */
    private ActivityTracker.AppStateListener appStateListener;
    /**
     * Millisecond timestamp of the last return to foreground; onBack subtracts it to get the
     * online seconds.
     */
    public long frontTime = 0;

    /**
     * 页面内的 UI 数据，首次加载完成，可能是有效数据，可能是无效数据
     *
     * @see #onDone()
     */
    private boolean homeLoaded = false;
    //版本信息
    /**
     * 新版本的下载路径
     */
    private String apkUrl;
    /**
     * 是否强制更新
     */
    private String forcedUpdate;

    /**
     * 成就/证书弹窗请求的版本号，用于丢弃过期的回调
     */
    private int popupVersion = 0;
    /**
     * 成就弹窗的流程是否结束
     */
    private boolean achievementFinished = false;

    /**
     * 证书弹窗的流程是否结束
     */
    private boolean certificateFinished = false;

    /**
     * 15 minutes in milliseconds (900000). A purchase dialog shown after a longer background stay
     * may replace whatever showingDialog holds.
     */
    private static final int PURCHASE_DIALOG_FORCE_INTERVAL = 15 * 60 * 1000;
    /**
     * Online time must be strictly greater than this, so a 5-second session is not reported but a
     * 6-second one is.
     */
    private static final int MIN_ONLINE_SECONDS = 5;
    /**
     * Persistent flag set by the reminder dialog's second button; once it is true,
     * showReminderDialog no longer shows the reminder.
     */
    private static final String KEY_SP_REMINDED_DIALOG = "KEY_SP_REMINDED_DIALOG";

    /**
     * Set true after the first runtime notification-permission request, so later taps on the
     * notification popup open the system settings instead of asking again.
     */
    public static final String KEY_SP_REQUEST_NOTIFICATION_PERMISSION = "KEY_SP_REQUEST_NOTIFICATION_PERMISSION";
    @Override
    protected boolean needEventBus()
    {
        return true;
    }
    /**
     * Does nothing during the first load, which uses the full-screen loading animation instead of
     * the child's refresh indicator. After that it either triggers a child refresh or stops the
     * indicator; the failure path in onUserInfoLoaded passes false.
     */
    private void updateRefreshState(boolean refresh) {
        if (homeRefreshable == null) return;
        if (!firstLoad) {
            if (refresh) {
                homeRefreshable.refresh();
            } else {
                homeRefreshable.onStopRefresh();
            }
        }
    }
    /**
     * Finishes the host activity and then shows the updating toast.
     */
    private void showUpdatingAndExit() {
        if (mActivity != null)
        {
            mActivity.finish();
        }
        PromptManager.showToast(mActivity, getRString("course_tab_course_updateing"));
    }
    /**
     * The global flag stops showReminderDialog from showing again in this process. Clearing
     * showingDialog lets the tryShowDialog call that follows offer the next queued popup.
     */
    private void onReminderConfirmed() {
        GlobalParams.reminderConfirmed = true;
        reminderDialog.dismiss();
        showingDialog = null;
        tryShowDialog();
    }
    /**
     * 入口
     * 必须首次数据加载完成，即，调用过 onDone 方法
     */
    public void onCourseTabSelected() {
        // homeLoaded becomes true only in onDone, and onDone requests the popups itself the first
        // time, so an early tab selection loses nothing.
        if (!homeLoaded) {
            LevelLogger.logInfo(TAG, "onCourseTabSelected: 首页未加载完成，等待 onDone 后触发");
            return;
        }

        // Each call increments popupVersion, so results of any earlier in-flight request are
        // discarded.
        requestHomePopups();
    }

    @Override
    public void initData() {
        // Scoped to this fragment, so the same ViewModel and its LiveData are returned across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(TabCourseViewModel.class);
        // Observers are bound before any load starts, so every result reaches its callback. The
        // user-info observer also triggers the ad request (see onUserInfoResult), so ads are
        // always fetched after user info.
        viewModel.getAdData().observe(this, this::onAdInfoLoaded);
        viewModel.getUserSampleData().observe(this, this::onUserInfoResult);
        viewModel.getAppInfo().observe(this, this::onUpdateInfoLoaded);
        viewModel.getCanaryRelease().observe(this, this::onCanaryReleaseLoaded);
        viewModel.getTmkWeChat().observe(this, this::onTMKWeChatLoaded);
        viewModel.getUserAgreementConfigData().observe(this, this::onUserAgreementLoaded);
        // The home-data load is guarded by the loading flag; the four requests after it run
        // independently, and their callbacks may arrive in any order.
        loadHomeData();
        viewModel.loadAppInfo();
        viewModel.loadCanaryRelease();
        viewModel.loadTMKWeChatData();
        viewModel.getUserAgreementConfig();
    }
    /**
     * The loading flag blocks overlapping requests. onUserInfoLoaded clears it on both success and
     * failure, and onDone clears it too.
     */
    private void loadHomeData() {
        if (loading) {
            return;
        }
        loading = true;
        // On the first load no child page exists yet, so the full-screen animation is used; later
        // loads show the child's own refresh indicator.
        if (firstLoad) {
            startLoadingAnim();
        } else {
            Refreshable refreshable = homeRefreshable;
            if (refreshable != null)
            {
                refreshable.onStartRefresh();
            }
        }
        // The user id is read from GlobalParams at call time, so a reload after an account change
        // uses the new id.
        viewModel.loadUserSample(GlobalParams.userId);
    }
    /**
     * 并发请求成就和证书弹窗数据
     */
    private void requestHomePopups() {
        // Users for whom UserPrefs.isBuy is false skip both requests. Incrementing the version
        // still invalidates callbacks from an earlier request, and both flags are set true so
        // tryShowDialog is not left waiting.
        if (!UserPrefs.isBuy()) {
            LevelLogger.logInfo(TAG, "requestHomePopups: 体验用户，跳过成就/证书请求");
            popupVersion++;
            achievementFinished = true;
            certificateFinished = true;
            tryShowDialog();
            return;
        }
        // Pre-increment captures the new version. For example, popupVersion 3 becomes 4; a
        // callback from request 3 arriving later compares 3 with 4 and returns without touching
        // the flags.
        int version = ++popupVersion;
        // Both flags are reset so tryShowHomePopup and tryShowDialog wait for the two new flows
        // rather than acting on results from the previous request.
        achievementFinished = false;
        certificateFinished = false;
        LevelLogger.logInfo(TAG, "requestHomePopups: 并发请求成就和证书 version=" + version);

        AchievementPendingMgr.requestPending(getContext(), new AchievementPendingMgr.PendingCallback() {
            // Both callbacks run the same pair. Whichever flow finishes first fails the
            // both-finished check and returns; the second finds both flags true and makes the
            // popup decision.
            private void showPopups() {
                tryShowHomePopup();
                tryShowDialog();
            }

            @Override
            public void onResourceReady(String activationId) {
                LevelLogger.logInfo(TAG, "" + activationId);
            }

            @Override
            public void onFinish() {
                // 丢弃过期请求的回调
                if (version != popupVersion) {
                    return;
                }
                LevelLogger.logInfo(TAG, "成就流程结束 version=" + version);
                achievementFinished = true;
                // runOnUiThread moves the popup work onto the main thread and runs it at once if
                // already there. Without an activity the flag is still recorded but nothing is
                // shown.
                if (mActivity != null) {
                    mActivity.runOnUiThread(this::showPopups);
                }
            }
        });

        // Same contract as the achievement request: version check first, then the flag, then the
        // popup attempt on the UI thread.
        CertificatePendingManager.requestPending(mActivity, new CertificatePendingManager.FinishCallback() {
            private void showPopups() {
                tryShowHomePopup();
                tryShowDialog();
            }

            @Override
            public void onResourceReady(@NonNull String certId) {
                LevelLogger.logInfo(TAG, "证书资源下载完成 certId=" + certId);
            }

            @Override
            public void onFinish() {
                // 丢弃过期请求的回调
                if (version != popupVersion) {
                    return;
                }
                LevelLogger.logInfo(TAG, "" + version);
                certificateFinished = true;
                if (mActivity != null) {
                    mActivity.runOnUiThread(this::showPopups);
                }
            }
        });
    }

    @Override
    public void onStartLoad() {
    }

    /**
     * 更新首页数据和状态
     */
    @Override
    public void onDone()
    {
        // Called through the callback the child page receives in renderHomeContent. Clearing
        // firstLoad switches later loads to the child's refresh indicator and turns
        // updateRefreshState from a no-op into a real call.
        firstLoad = false;
        loading = false;
        // Only the first onDone starts the popup requests; after that they are requested through
        // onCourseTabSelected.
        if (!homeLoaded) {
            homeLoaded = true;
            LevelLogger.logInfo(TAG, "");

            requestHomePopups();
        }
    }

    @Override
    public void refresh() {
        // Posts a TalkEvent with code 2026 to other subscribers before reloading; the reload is
        // dropped if one is already running.
        EventBus.getDefault().post(new TalkEvent(2026));
        loadHomeData();
    }
    /**
     * A null response leaves the page unchanged. Otherwise it installs or reuses the child page,
     * then opens at most one follow-up page chosen by priority.
     */
    private void renderHomeContent(UserSampleRep repo) {
        if (repo == null) {
            return;
        }
        setShowTitle(false);
        // Reusing the child found by tag keeps repeated user loads from stacking instances.
        // showCourseList is passed only when the child is first created; later loads keep the
        // existing child.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("courseF_preAdd");
        if (fragment == null) {
            NewHomePageFragment newHomePageFragment = NewHomePageFragment.newInstance(repo.showCourseList);
            newHomePageFragment.setCallback(this);
            fragment = newHomePageFragment;
            homeRefreshable = newHomePageFragment;
        } else {
            NewHomePageFragment newHomePageFragment = (NewHomePageFragment) fragment;
            homeRefreshable = newHomePageFragment;
            newHomePageFragment.setCallback(this);
        }
        // commitAllowingStateLoss avoids the exception a normal commit throws after the state is
        // saved, at the cost of possibly losing this transaction on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.course_list_root, fragment, "courseF_preAdd").commitAllowingStateLoss();
        // Posted on every successful render, so subscribers receive the latest newClassUser value.
        EventBus.getDefault().post(new NewClassUserEvent(repo.newClassUser));

         /*
         * 判断是跳转到V.I.P福利页面还是生成测试内容
         * V.I.P福利页面 > TMK免费领取页面（GlobalParams.showFreeCourse）> 测试内容
         */
        if (!TextUtils.isEmpty(GlobalParams.vipWelfareUrl)) {
            // First priority is a non-empty VIP welfare URL; when it is set, neither of the other
            // branches runs.
            H5Params h5Params = new H5Params();
            h5Params.url = GlobalParams.vipWelfareUrl;
            h5Params.title = ResourceUtil.getString("course_tab_course_vip_welfare");
            PageRouterUtil.openWebPage(mActivity, h5Params);
        } else if (GlobalParams.showFreeCourse && !TextUtils.isEmpty(repo.rcvFreeCourseUrl)) {
            // The flag is cleared before opening the page, so the free-course page opens once
            // until something sets showFreeCourse again.
            GlobalParams.showFreeCourse = false;
            H5Params h5Params = new H5Params();
            h5Params.isHiddenBack = true;
            h5Params.rightTxt = ResourceUtil.getString("course_tab_course_give_up");
            h5Params.routePath = "/bespoke/TMK";
            h5Params.url = repo.rcvFreeCourseUrl;
            PageRouterUtil.openWebPage(getContext(), h5Params);
        } else if (repo.isSetPurpose != 0) {
            // Reached only when neither page above applies; testCustomMode equal to 1 selects the
            // first boolean argument.
            PageRouterUtil.openTestCustom(getContext(), GlobalParams.testCustomMode == 1, true);
        }
    }

    /**
     * {@link AchievementPendingMgr#getReadyBean()}
     * {@link CertificatePendingManager#showPending(Activity)}
     */
    private void tryShowHomePopup() {
        // Called from both finish callbacks; only the call made after both flows have finished
        // passes this check.
        if (!achievementFinished || !certificateFinished) {
            LevelLogger.logInfo(TAG, "tryShowHomePopup: 等待中 achievement=" + achievementFinished + " certificate=" + certificateFinished);
            return;
        }

        // The popup needs an attached fragment and a live activity, and GlobalParams.currentTab
        // must be 0, the same tab condition canShowDialog and onResume use.
        if (!isAdded() || mActivity == null || mActivity.isFinishing() || GlobalParams.currentTab != 0) {
            LevelLogger.logInfo(TAG, "tryShowHomePopup: 环境不满足，跳过");
            return;
        }
        LevelLogger.logInfo(TAG, "tryShowHomePopup: 两个流程已完成，开始优先级决策");

        // Achievement popups take priority; the certificate popup is shown only when no
        // achievement is ready.
        if (showAchievementIfReady()) {
            return;
        }

        CertificatePendingManager.showPending(mActivity);
    }
    /**
     * @return  true - 成就弹窗已展示
     */
    private boolean showAchievementIfReady() {
        // A null ready bean means no achievement is pending, and the caller falls back to the
        // certificate popup.
        AchievementReadyBean readyBean = AchievementPendingMgr.getReadyBean();
        if (readyBean == null) {
            LevelLogger.logInfo(TAG, "成就无就绪数据");
            return false;
        }

        LevelLogger.logInfo(TAG, "" + readyBean.getActivationId());

        // All display data from the ready bean is passed through; the method returns true once the
        // page has been requested.
        PageRouterUtil.openAchievementTriggerPage(mActivity,
                readyBean.getPrimaryAnimPath(),
                readyBean.getSecondaryAnimPath(),
                readyBean.getAudioPath(),
                readyBean.getDimName(),
                readyBean.getPosterUrl(),
                readyBean.getPosterLocalPath(),
                readyBean.getShareText(),
                readyBean.getPageUrl(),
                readyBean.getActivationId(),
                readyBean.getAchievementType());
        return true;
    }

    /**
     * Persists the appointed ad under the ad_sucess preferences. Note the mapping: the link key
     * stores pic and the url key stores link. A null ad writes empty values so a stale ad is not
     * kept.
     */
    private void saveSuccessAd(AdExtendBean appointAdBean) {
        if (appointAdBean != null){
            SharedPreferences.Editor editor = mActivity.getSharedPreferences("ad_sucess",Context.MODE_PRIVATE).edit();
            editor.putString("key_ad_sucess_title",appointAdBean.title);
            editor.putString("key_ad_sucess_link",appointAdBean.pic);
            editor.putString("key_ad_sucess_url",appointAdBean.link);
            // apply writes in the background without blocking the UI thread.
            editor.apply();
        }else {
            SharedPreferences.Editor editor = mActivity.getSharedPreferences("ad_sucess",Context.MODE_PRIVATE).edit();
            editor.putString("key_ad_sucess_title","");
            editor.putString("key_ad_sucess_link","");
            editor.putString("key_ad_sucess_url","");
            editor.apply();
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Kept for onPause, which reports stay time only while the tab is visible.
        visible = !hidden;
        // Only an ExpACourseFragment child affects the status bar. Hiding the tab sets dark
        // status-bar mode when the page is not in dark mode; showing it restores the page's own
        // mode.
        if (homeRefreshable instanceof ExpACourseFragment) {
            ExpACourseFragment page = (ExpACourseFragment) homeRefreshable;
            if (hidden) {
                if (!page.isDarkMode()) {
                    StatusBarUtil.setStatusBarDarkModeByActivity(requireActivity(), true);
                }
            } else {
                StatusBarUtil.setStatusBarDarkModeByActivity(requireActivity(), page.isDarkMode());
            }
        }
    }
    /**
     * protocolDialog is assigned only here, so the protocol dialog is created and shown at most
     * once per fragment instance.
     */
    private void showProtocolDialog() {
        if (protocolDialog == null && canShowDialog() && !hasShowingDialog()) {
            // The dialog reports the user's choice through onProtocolAgreed, which forwards it to
            // the ViewModel.
            protocolDialog = new ProtocolUpdateDialog(getContext(), agreed -> onProtocolAgreed(agreed));
            DataCollect.onClickEvent(
                    requireContext(), "PG_HOME_PROTOCOL_UPDATES");
            showDialog(protocolDialog);
        }
    }
    /**
     * Bracketed by the instrumentation enter/exit calls like the other click handlers.
     */
    private void onNotificationPopupClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        DataCollect.onClickEvent(requireContext(), "CK_WINDOW_PUSHOPEN");
        final String key = KEY_SP_REQUEST_NOTIFICATION_PERMISSION;
        boolean requested = SpUtil.getBoolean(key);
        // On Android 13 (TIRAMISU) and later, the first tap asks for POST_NOTIFICATIONS at
        // runtime. The flag is stored whatever the user answers, so later taps, and all taps on
        // older versions, open the notification settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !requested) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 10095);
            SpUtil.putBoolean(key, true);
        } else {
            NotificationSettings.open(requireContext());
        }
        // The popup closes after either path.
        if (notificationDialog != null) {
            notificationDialog.dismiss();
        }
        DataCollect.onClickEvent(requireContext(), "CK_APP_MESSAGEPOPUP", new JSONObject());
        NBSActionInstrumentation.onClickEventExit();
    }
    /**
     * Every required field must be present: position, miniInfo, btnUrl, wxMiniAppId and indexUrl.
     * A factory must also exist, and the factory may return no dialog. If any of these fails,
     * weChatGuideDialog keeps its previous value.
     */
    private void prepareWechatGuideDialog(TMKWeChatBean tmkWeChatBean) {
        if (dialogEvent == null || tmkWeChatBean == null || tmkWeChatBean.position == null
                || tmkWeChatBean.miniInfo == null
                || TextUtils.isEmpty(tmkWeChatBean.miniInfo.btnUrl)
                || TextUtils.isEmpty(tmkWeChatBean.miniInfo.wxMiniAppId)
                || TextUtils.isEmpty(tmkWeChatBean.position.indexUrl)) {
            return;
        }
        if (weChatDialogFactory != null) {
            weChatGuideDialog = weChatDialogFactory.createDialog(TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_INIT);
            if (weChatGuideDialog == null) return;
        } else {
            return;
        }
        weChatGuideDialog.setOnContentClickListener(new TMKWeChatGuideDialog.OnWebViewContentClickListener() {
            @Override
            public void onContentClick() {

                // Posts a sticky event with code 2021, so a subscriber registered later still
                // receives it.
                EventBus.getDefault().postSticky(new TalkClassEvent(2021));
            }
        });
    }
    /**
     * Shown only if a dialog has been prepared, the activity can show dialogs and no other dialog
     * is tracked as showing.
     */
    private void showWechatGuideDialog() {
        if (weChatGuideDialog != null && canShowDialog() && !hasShowingDialog()) {
            showDialog(weChatGuideDialog);

            // The listeners are attached after showing. Dismissing clears the field so the same
            // dialog is not offered again; cancelling dismisses explicitly and also clears it.
            weChatGuideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    weChatGuideDialog = null;
                }
            });
            weChatGuideDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismiss(weChatGuideDialog);
                    weChatGuideDialog = null;
                }
            });
        }
    }
    /**
     * The normal path: it yields to any dialog already tracked in showingDialog.
     */
    private void showDialog(final Dialog dialog) {
        showDialogNow(dialog, false);
    }
    /**
     * 展示弹窗的时候，先考虑有旧的弹窗再如何处理
     */
    private void showDialogNow(Dialog dialog, boolean immediate) {
        // While showingDialog is set, only an immediate request proceeds. It replaces the tracked
        // reference and does not close the dialog already on screen.
        if (hasShowingDialog() && !immediate) return;
        showingDialog = dialog;
        dialog.show();
    }

    /**
     * Shown only when both the message and title texts are present.
     */
    private void showLevelTestDialog(UserSampleRep repo) {
        if (!canShowDialog() || hasShowingDialog()) return;

        if (repo == null) return;
        if (!TextUtils.isEmpty(repo.levelDialogInfo) && !TextUtils.isEmpty(repo.levelDialogTitle)) {
            final TalkAlertDialog dialog = new TalkAlertDialog(getActivity(),R.style.dialog_untran);

            Effectstype ed = Effectstype.FadeIn;
            dialog.setCanceledOnTouchOutside(true);
            // Runs on every dismissal, whether from the button or a touch outside, and posts to
            // the LevelTest confirm endpoint with no parameters.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    postRequest(ApiConfig.baseUrl + "/LevelTest/confirm",null,null);
                }
            });
            dialog.withTitle(repo.levelDialogTitle)
                    .withTitleColor("")
                    .withMessage(repo.levelDialogInfo)
                    .withMessageColor("")
                    .withDuration(500)
                    .withEffect(ed)
                    .withButton1Text(getRString("common_dialog_go_it_btn"))
                    .setButton1Click(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            dialog.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
            // Goes through showDialog, so it yields to any dialog already showing.
            showDialog(dialog);
        }
    }

    /**
     * Skipped when notifications are already enabled or shouldShowToday returns false. The
     * instance is reused and is shown only when it is not already shown.
     */
    private void tryShowEnableNotificationDialog() {
        if (!canShowDialog()) return;
        if (NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) {
            return;
        }
        if (!NotificationEnableDialog.shouldShowToday()) {
            return;
        }
        if (notificationDialog == null || !notificationDialog.isShown()) {
            try {
                if (notificationDialog == null) {
                    notificationDialog = new NotificationEnableDialog();
                }
                notificationDialog.counted = true;
                notificationDialog.setOnClickListener(this::onNotificationPopupClick);
                notificationDialog.show(getParentFragmentManager(), "notification");
                DataCollect.onPvEvent(requireContext(), "PG_WINDOW_PUSHOPEN");
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Requires that the permanent flag is unset, a tip text exists, dialogs can be shown, none is
     * showing, and the reminder was not confirmed in this process.
     */
    private void showReminderDialog() {
        boolean hasShown = SpUtil.getBoolean(KEY_SP_REMINDED_DIALOG);
        String tips = ChooseTimeTipUtils.getChooseTimeTip();
        if (!hasShown && !TextUtils.isEmpty(tips) && canShowDialog() && !hasShowingDialog() && !GlobalParams.reminderConfirmed) {
            createReminderDialog(tips);

            showDialog(reminderDialog);
        }
    }
    /**
     * Non-cancelable, so closing it always goes through one of the two buttons. Both buttons
     * confirm; the second also sets the permanent flag.
     */
    private void createReminderDialog(String tips) {
        if (reminderDialog != null) return;
        final TalkAlertDialog dialog = new TalkAlertDialog(mActivity, R.style.dialog_untran);
        dialog.setCancelable(false);
        Effectstype ed = Effectstype.FadeIn;
        dialog
                .withTitle(ResourceUtil.getString("common_title_reminder"))
                .withTitleColor("")
                .withMessage(tips)
                .withMessageColor("")
                .withEffect(ed)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(ResourceUtil.getString("common_dialog_confirm_btn"))
                .withButton2Text(ResourceUtil.getString("tab_subscribe_no_more_reminders"))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        onReminderConfirmed();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        onReminderConfirmed();
                        SpUtil.putBoolean(KEY_SP_REMINDED_DIALOG, true);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        reminderDialog = dialog;
    }
    /**
     * Builds the dialog without showing it. showUpdateDialog shows it later from tryShowDialog.
     * Server-supplied button and title texts fall back to local strings when empty.
     */
    private void showOldStyleUpdateDialog(String info, AppInfoBean appVersion) {
        String upgradeText = null, cancelText = null, dialogTitle = null;
        if (appVersion != null) {
            upgradeText = appVersion.upgradeText;
            cancelText = appVersion.cancelText;
            dialogTitle = appVersion.dialogTitle;
        }
        if (TextUtils.isEmpty(upgradeText)) {
            upgradeText = ResourceUtil.getString("common_dialog_confirm_btn");
        }
        if (TextUtils.isEmpty(cancelText)) {
            cancelText = ResourceUtil.getString("common_dialog_cancel_btn");
        }
        if (TextUtils.isEmpty(dialogTitle)) {
            dialogTitle = ResourceUtil.getString("tab_home_update_title");
        }
        String message = info.replace("", "\n");
        final TalkAlertDialog dialog = new TalkAlertDialog(mActivity, R.style.dialog_untran);
        dialog.setCancelable(false);
        Effectstype ed = Effectstype.FadeIn;
        dialog
                .withTitle(dialogTitle)
                .withTitleColor("")
                .withMessage(message)
                .withMessageColor("")
                .withEffect(ed)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(upgradeText)
                .setButton1Click(createUpgradeConfirmListener())
                .setButton2Click(createUpgradeCancelListener());
        if (!"".equals(forcedUpdate)) {
            dialog.withButton2Text(cancelText);
        }

        // Stored for showUpdateDialog; the listeners clear it again when a button is pressed.
        updateDialog = dialog;

    }

    /**
     * Shared by the old-style and new-style update dialogs. It closes the dialog, clears the field
     * so it is not offered again, starts the update and reports the choice.
     */
    private View.OnClickListener createUpgradeConfirmListener() {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss(updateDialog);
                updateDialog = null;
                startUpdate2();
                "".equals(forcedUpdate);
                DataCollect.onPvEvent(
                        AppDeviceInfo.getAppContext(),
                        "PG_UPGRADE_AGREED");
                NBSActionInstrumentation.onClickEventExit();
            }
        };
    }
    /**
     * Also shared by both update dialog styles. Depending on forcedUpdate, cancelling can still
     * start the update; either way the refusal is reported.
     */
    private View.OnClickListener createUpgradeCancelListener() {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss(updateDialog);
                updateDialog = null;
                if ("".equals(forcedUpdate)) {
                    startUpdate2();
                }
                DataCollect.onPvEvent(
                        AppDeviceInfo.getAppContext(),
                        "PG_UPGRADE_NO");
                NBSActionInstrumentation.onClickEventExit();
            }
        };
    }
    /**
     * url must not be null, because equalsIgnoreCase is called on it. A URL equal to the last one,
     * ignoring case, is not downloaded again. The field is updated either way.
     */
    private void downloadSplashAd(String url) {
        if (!url.equalsIgnoreCase(splashAdUrl)) {
            String downDir = AdsInfo.FOLDER;
            new File(downDir).mkdirs();
            DownloadHelper task = DownloadManager.getInstance().addTask(url, this, downDir);
            if (task != null) {
                // The task gets no extra, so onDownloadSuccessed ignores splash downloads and only
                // acts on purchase-image tasks.
                task.type = -1;
            }
        }
        splashAdUrl = url;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();

        // Start of the stay period that onPause reports in seconds.
        resumeTime = System.currentTimeMillis();

        MobclickAgent.onEvent(getActivity(), "Mainpagetab", "");
        LevelLogger.logInfo("", "" + GlobalParams.currentTab + ", mFirstLoad=" + firstLoad + ", GlobalParams.isLogin=" + GlobalParams.isSyncing + ", mNetWorkAvailable=" + mNetWorkAvailable + ", mWifiAvailable=" + mWifiAvailable + "， mRefreshable=" + homeRefreshable);
        // Refreshes the child page on resume only when this is tab 0, the first load is done,
        // GlobalParams.isSyncing is set, a network is available and a child page exists.
        if (GlobalParams.currentTab == 0 && !firstLoad && GlobalParams.isSyncing && (mNetWorkAvailable || mWifiAvailable) && homeRefreshable != null) {
            homeRefreshable.onStartRefresh();
            homeRefreshable.refresh();
            if (homeRefreshable instanceof ExpACourseFragment) {
                DataCollect.onPvEvent(getContext(), "PG_FREEHOME_A");
            }
        }
        // Popups are retried on every resume because canShowDialog may have refused them earlier,
        // for example while the window lacked focus.
        tryShowDialog();
        tryShowEnableNotificationDialog();
        DataCollect.onPvEvent(getActivity(), "PG_curriculum");
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The purchase dialog is discarded on pause. It comes back only through
        // prepareHomePurchaseAd or a finished image download.
        if (purchaseDialog != null) {
            purchaseDialog.dismiss();
            purchaseDialog = null;
        }
        if (visible) {
            JSONObject json = new JSONObject();
            // Reported in whole seconds; for example, 125400 ms gives 125.
            long pastTime = System.currentTimeMillis() - resumeTime;
            try {
                json.put("time", pastTime / 1000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DataCollect.onPvEvent(getContext(), "PG_HOME_STAY_TIME", json);
        }
    }
    /**
     * 准备首页购买弹窗广告
     */
    private void prepareHomePurchaseAd() {
        // purchaseHintAds becomes non-null only in onAdInfoLoaded, which also creates dialogEvent,
        // so dialogEvent is set wherever it is used below.
        if (purchaseHintAds == null) return;
        // pickAdByAbTest returns the ad at index 0 and its ADIndexBean at index 1; a shorter or
        // null result means no ad.
        Object[] pair = new AdDataHelper().pickAdByAbTest(purchaseHintAds);
        if (pair == null || pair.length < 2) return;
        Object obj = pair[0];
        if (obj == null) return;

        adIndexBean = (ADIndexBean) pair[1];
        String link = (purchaseAdBean = (AdExtendBean) obj).pic;
        // 检测图片地址有改变，则下载新的
        if (!link.equalsIgnoreCase(purchaseAdPic)) {
            String folder = AdExtendBean.PURCHASE_DLG_FOLDER;
            File old = AdExtendBean.getTargetFile(link, folder);
            if (old != null) {
                old.delete();
            }
            new File(folder).mkdirs();
            DownloadHelper task = DownloadManager.getInstance().addTask(link, this, folder);
            // A new random id tags the download; onDownloadSuccessed accepts only the task
            // carrying the latest id, so a slower earlier download cannot replace the current ad.
            String tmp = purchaseDownloadId = UUID.randomUUID().toString();
            if (task != null) {
                task.type = -1;
                task.setExtra(tmp);
            }
        } else {
            // 检测到 同名图片 存在则直接使用
            File path = AdExtendBean.getTargetFile(link, AdExtendBean.PURCHASE_DLG_FOLDER);
            // Files under 1024 bytes are treated as incomplete and deleted rather than shown.
            if (path != null && path.exists() && path.length() >= 1024L) {
                purchaseDialog = new AdPopupDialog(mActivity, path.getAbsolutePath(), purchaseAdBean, adIndexBean);
                dialogEvent.shouldShowPurchaseHintDialog = true;
            } else if (path != null) {
                // 文件不合法，删除
                path.delete();
            }
        }
        // Recorded before any download finishes, so a repeat call with the same picture takes the
        // cached-file branch.
        purchaseAdPic = link;
    }

    /**
     * Nothing is written unless position is present; miniInfo and weChat are optional and only
     * update their own globals.
     */
    private void saveWechatGlobalParams(TMKWeChatBean data) {
        if (data != null) {
            TMKWeChatBean.Position position = data.position;
            if (position != null) {
                // 约课
                GlobalParams.reserveUrl = position.reserveUrl;
                GlobalParams.reservePageId = position.reservePageId;

                GlobalParams.trailCoursePageId = position.trailCoursePageId;

                GlobalParams.tmkChannel = data.channel;
                TMKWeChatBean.MiniInfo mini = data.miniInfo;
                if (mini != null) {
                    GlobalParams.wxMiniAppId = mini.wxMiniAppId;
                    GlobalParams.wxMiniBtnUrl = mini.btnUrl;
                }

                TMKWeChatBean.WeChat chat = data.weChat;
                if (chat != null) {
                    GlobalParams.tmkWxName = chat.tmkWxName;
                    GlobalParams.tmkTips = chat.tips;
                }
            }
        }
    }
    private boolean hasShowingDialog() {
        return showingDialog != null;
    }

    /**
     * 协议弹窗在有效期内每天最多一次，且不超过配置的次数
     */
    private boolean shouldShowAgreementPopup() {
        // Allows the popup at most once per day, up to the configured number of times, and not
        // after the agreement's end date. Zero-padded yyyy-MM-dd strings sort the same as the
        // dates, so compareTo gives the chronological order.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = dateFormat.format(new Date());
        UserAgreementConfigBean bean = ((IAccountService) ARouter.getInstance()
                .build("/account/AccountService").navigation()).getUserAgreementConfigBean();
        UserAgreementConfigBean.CommonAgreement agreement = bean.getUserAgreement().getAgreementPopup();
        String endDate = agreement.getEndDate();
        String lastDate = SpUtil.getString("showPopDate" + GlobalParams.userId);
        int times = SpUtil.getInt("showPopTimes" + GlobalParams.userId);
        // Refused after the end date, when already shown today, or once the stored count reaches
        // the configured showTimes.
        if (today.compareTo(endDate) > 0
                || lastDate.equals(today)
                || times >= agreement.getShowTimes()) {
            return false;
        }
        // A true result records today and increments the per-user count, so each true result uses
        // up one allowed showing.
        SpUtil.putString("showPopDate" + GlobalParams.userId, today);
        SpUtil.putInt("showPopTimes" + GlobalParams.userId, times + 1);
        return true;
    }
    /**
     * First tries to open apkUrl through WebViewSetting. If that is not handled, it updates in-app
     * when installing packages is permitted, otherwise it opens the Play Store. Any exception is
     * printed and swallowed.
     */
    private void startUpdate2() {
        try {
            if (!WebViewSetting.tryOpenUrl(getActivity(), null, apkUrl)) {
                if (PermissionUtils.canInstallPackages(getActivity())) {
                    PageRouterUtil.getAppService().startUpdate(apkUrl);
                } else {
                    WebViewSetting.openPlayStoreLink(AppConfig.getGooglePlayMarket(),
                            getActivity(), null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The single gate for the home popups. Nothing shows until dialogEvent reports its conditions
     * met and both achievement and certificate flows have finished. Dialogs are offered in
     * priority order; the first one shown sets showingDialog, and the later checks in the same
     * pass see it and skip.
     */
    private void tryShowDialog() {
        if (dialogEvent == null || !dialogEvent.shouldShowDialog()) {
            return;
        }
        if (!achievementFinished || !certificateFinished) {
            LevelLogger.logInfo(TAG, "tryShowDialog: 等待成就/证书接口结果");
            return;
        }

        // 有成就、证书时跳过弹窗展示
        if (AchievementPendingMgr.hasPendingPopup() || CertificatePendingManager.hasPendingPopup()) {
            LevelLogger.logInfo(TAG, "tryShowDialog: 成就/证书待展示，其他弹窗让位");
            return;
        }

        // The protocol dialog is offered only to buyers, and only when the per-day and total
        // limits allow it.
        if (dialogEvent.shouldShowUpgradeAgreementDialog && UserPrefs.isBuy() && shouldShowAgreementPopup()) {
            showProtocolDialog();
        }

        // For buyers the remaining dialogs are offered only when the paid-course guide is enabled;
        // non-buyers always continue.
        if (UserPrefs.isBuy() && !PayCourseUserGuide.isGuideEnabled()) {
            return;
        }
        if (dialogEvent.tmkWeChatInfoFinished) {
            showWechatGuideDialog();
        }

        if(dialogEvent.shouldShowUpdateDialog) {
            showUpdateDialog();
        }

        if(dialogEvent.shouldShowTestLevelDialog) {
            showLevelTestDialog(userSampleRep);
        }

        if(dialogEvent.canaryReleaseRequestFinished) {
            showCanaryReleaseDialog();
        }

        // The purchase dialog comes last and is the only one that can override showingDialog,
        // after a long background stay.
        if(dialogEvent.shouldShowPurchaseHintDialog) {
            showPurchaseDialog();
        }
    }

    private void showCanaryReleaseDialog() {
        if (canaryReleaseDialog != null && canShowDialog() && !hasShowingDialog()) {

            canaryReleaseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    canaryReleaseDialog = null;
                }
            });
            canaryReleaseDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismiss(canaryReleaseDialog);
                    canaryReleaseDialog = null;
                }
            });

            showDialog(canaryReleaseDialog);
        }
    }

    private void showUpdateDialog() {
        if (updateDialog != null && canShowDialog() && !hasShowingDialog()) {
            showDialog(updateDialog);
        }
    }

    /**
     * 购买弹窗
     */
    private void showPurchaseDialog() {
        // The showing-dialog check is left to showDialogNow, so a forced display can still happen
        // while another dialog is tracked.
        if (purchaseDialog != null && canShowDialog()) {
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "Salpop");
            // 在后台停留超过 15 分钟后回到前台，即使有其他弹窗也强制展示
            boolean doDelay = backgroundTime != 0 && Math.abs(backgroundTime - System.currentTimeMillis()) > PURCHASE_DIALOG_FORCE_INTERVAL;
            showDialogNow(purchaseDialog, doDelay);

            // 展示后上报
            if (purchaseDialog.isShowing()) {
                DataCollect.onPvEvent(getActivity(), "PG_APP_POPUP_HOME",
                        Pair.create("test",""+purchaseAdBean.abtest),
                        Pair.create("advertising_id",purchaseAdBean.id));
            }

            // Both listeners drop the field so a closed purchase dialog is not shown again.
            purchaseDialog.setOnDismissListener(this::onPurchaseDialogDismissed);
            purchaseDialog.setOnCancelListener(this::onPurchaseDialogCancelled);
        }
    }

    /**
     * Refuses when the activity is destroyed, when its window lacks focus (an open dialog takes
     * focus, so this also stops stacking), when the tab is not 0, or when the activity is
     * finishing.
     */
    private boolean canShowDialog() {
        if (mActivity.isDestroyed()) {
            // 如果Activity已销毁，则不再弹出弹框
            AppLog.warn("Activity已销毁, 不再弹出弹框 :::::");
            return false;
        }

        if (mActivity.getWindow() == null
                || !mActivity.hasWindowFocus()) {
            // 如果Activity不处于顶层焦点, 则不再弹出弹框
            AppLog.warn("Activity window 失去焦点, 不再弹出弹框 ::::: ");
            return false;
        }

        // 业务相关判断
        return GlobalParams.currentTab == 0 && mActivity != null && !mActivity.isFinishing();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        View view = initLayout(R.layout.activity_base_course);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Starts tracking background and foreground switches; frontTime starts here so the first
        // onBack has a baseline.
        super.onActivityCreated(savedInstanceState);
        // 注册前后台切换监听
        registerBackFrontListener();
        frontTime = System.currentTimeMillis();
    }
    @Override
    public void onDestroy() {
        // Closes the tracked dialog so no window outlives the fragment.
        if (showingDialog != null) {
            showingDialog.dismiss();
            showingDialog = null;
        }
        weChatDialogFactory = null;
        super.onDestroy();
        // Unregisters after super.onDestroy; registration happened in onActivityCreated.
        unregisterBackFrontListener();
    }
    /**
     * 注册前后台切换监听
     */
    private void registerBackFrontListener()
    {
        if (appStateListener != null)
        {
            return;
        }

        appStateListener = new ActivityTracker.AppStateListener()
        {
            @Override
            public void onBack()
            {
                //记录退出应用的时候的时间
                backgroundTime = System.currentTimeMillis();
                AppLog.info(TAG, "");
                long endTime = System.currentTimeMillis();
                // Integer seconds since the last foreground; for example, 12.7 seconds online
                // gives 12, which is above the limit and is reported.
                int onLineTime = (int) ((endTime - frontTime) / 1000);
                AppLog.info(TAG, "" + onLineTime + "");
                if (onLineTime > MIN_ONLINE_SECONDS)
                {
                    // 在线超过 5 秒才上报
                    DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "ST_ONLINE_TIME",
                            Pair.create("onlinetime", "" + onLineTime),
                            Pair.create("timestamp", "" + System.currentTimeMillis()));
                }
            }

            @Override
            public void onFront()
            {
                // 回到前台时重新准备首页购买弹窗广告
                if (ActivityTracker.getInstance().getTopActivity() == mActivity && GlobalParams.currentTab == 0) {
                    prepareHomePurchaseAd();
                }
                AppLog.info(TAG, "");

                // 记录APP进入前台的时间
                frontTime = System.currentTimeMillis();
            }
        };
        ActivityTracker.getInstance().register(appStateListener);
    }
    /**
     * 取消注册前后台切换监听
     */
    private void unregisterBackFrontListener() {
        if (appStateListener != null) {
            ActivityTracker.getInstance().unregister(appStateListener);
        }
    }

    @Override
    public void onDownloadSuccessed(DownloadHelper task) {
        // 购买弹窗广告图片下载完成
        Object extra = task.getExtra();
        // 只处理最新一次的下载任务
        if (extra instanceof String) {
            String tmp = (String) extra;
            if (purchaseDownloadId != null && purchaseDownloadId.equals(tmp)) {
                File path = AdExtendBean.getTargetFile(task.url, AdExtendBean.PURCHASE_DLG_FOLDER);
                // Files that are missing or smaller than 1024 bytes are deleted and ignored.
                if (path == null || !path.exists() || path.length() < 1024L) {
                    if (path != null)
                    {
                        path.delete();
                    }
                    return;
                }
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                // Builds the dialog with the current ad and marks it showable. dialogEvent exists
                // here because purchase downloads start only after onAdInfoLoaded created it.
                purchaseDialog = new AdPopupDialog(mActivity, path.getAbsolutePath(), purchaseAdBean, adIndexBean);
                dialogEvent.shouldShowPurchaseHintDialog = true;
                purchaseAdLink = purchaseAdBean.link;
                tryShowDialog();
            }
        }
    }
    /**
     * 保存开屏广告并下载素材
     */
    private void saveSplashAds(AdsInfo adsInfo) {
        // Valid ads are saved for the current user and their media downloaded: adType 2 takes the
        // video fields, 1 the picture fields, and on pads the iPad variants. Null or invalid info
        // clears the saved splash ads.
        AdsInfo validInfo = adsInfo;
        if (validInfo != null && validInfo.isValid()) {
            PageRouterUtil.getLoginService().splashAdsSave(validInfo, GlobalParams.userId);
            if (validInfo.adType == 2) {
                String url = GlobalParams.isPad ? validInfo.videoIpadUrl : validInfo.videoUrl;
                downloadSplashAd(url);
            } else if (validInfo.adType == 1) {
                String url = GlobalParams.isPad ? validInfo.newPicIpad : validInfo.pic;
                downloadSplashAd(url);
            }
        } else {
            PageRouterUtil.getLoginService().splashAdsClear(GlobalParams.userId);
        }
    }
    /**
     * 开屏、首页广告 请求完成后的逻辑
     */
    private void onAdInfoLoaded(ApiResponse info) {
        // A failed response changes nothing.
        if (info == null || !info.isSuccess()) return;
        if(purchaseHintAds == null) {
            purchaseHintAds = new ArrayList<>();
        }
        if (dialogEvent == null) {
            dialogEvent = new DialogEvent();
        }
        // The ad list is replaced only when the response includes one, so a response without the
        // list keeps the previous ads.
        if (((AdInfoBean) info.data).purchaseHintAds != null) {
            purchaseHintAds.clear();
            purchaseHintAds.addAll(((AdInfoBean) info.data).purchaseHintAds);
        }
        // The purchase ad is prepared before tryShowDialog so a cached image can already be shown
        // in this pass.
        prepareHomePurchaseAd();
        saveSplashAds(((AdInfoBean) info.data).splashAds);

        tryShowDialog();

        saveSuccessAd(((AdInfoBean) info.data).appointAdBean);
    }
    private void onUserInfoLoaded(UserSampleRep data) {
        // Both outcomes end the load: the animation stops and the loading guard is released.
        stopLoadingAnim();
        loading = false;
        // On failure an error hint is shown and the child's refresh indicator is stopped.
        if (data == null || !data.isSucess()) {
            showDefaultErrorHint();
            updateRefreshState(false);
            return;
        }
        // Kept so tryShowDialog can pass it to showLevelTestDialog.
        userSampleRep = data;
        if (dialogEvent == null) {
            dialogEvent = new DialogEvent();
        }
        GlobalParams.areaCode = userSampleRep.areaCode;
        dialogEvent.userInfoRequestFinished = true;
        StrategyConfig.getInstance().fetchConfig();

        dialogEvent.shouldShowTestLevelDialog = data.showLevelDialog;

        // Runs before renderHomeContent, so a level-test dialog can appear before the child page
        // is installed.
        tryShowDialog();
        // 保存用户课堂角色、昵称和头像
        SpUtil.putInt("User", "UserRoleInClass" + GlobalParams.userId, data.roleInClassRoom);
        SpUtil.putString("UserInfo", "user_name", data.nickName);
        SpUtil.putString("UserInfo", "user_avatar", data.myAvatarUrl);

        LevelLogger.logInfo("TabCourseFragment", "设置用户昵称:" + data.nickName + " ，设置用户头像:" + data.myAvatarUrl);

        Tag[] tagParam = userSampleRep.pushTags;

        if (tagParam != null) {
            // Push tags are set only when the response carries them; the SDK's result code is only
            // logged.
            int result = PushManager.getInstance().setTag(AppDeviceInfo.getAppContext(), tagParam, GlobalParams.pushTagSn);
            LevelLogger.logDebug("getiopush", "setTag rst :" + result);
        }

        renderHomeContent(data);
    }
    /**
     * The ad request follows every user-info result, including failures.
     */
    private void onUserInfoResult(UserSampleRep data) {
        onUserInfoLoaded(data);
        viewModel.loadAdData();
    }
    /**
     * 协议更新流程监听回调
     */
    private void onProtocolAgreed(boolean agreed) {
        // Forwards the user's choice to the ViewModel and reports the click.
        viewModel.agreeAgreement(agreed);
        DataCollect.onClickEvent(requireContext(), "CK_HOME_PROTOCOL_UPDATES_AGREE");
    }

    /**
     * 新升级API请求结果
     */
    private void onUpdateInfoLoaded(AppInfoBean data) {
        // A null result leaves updateRequestFinished unset.
        if (data == null) return;
        if (dialogEvent == null) {
            dialogEvent = new DialogEvent();
        }
        dialogEvent.updateRequestFinished = true;
        final String newVersion = data.getStrUpDate();
        forcedUpdate = data.getIsForcedUp();
        apkUrl = data.getApkUrl();
        // A dialog is prepared only when isUpAndr equals "1"; isNewUpdateStyle selects the style.
        // Both styles end up in updateDialog, which tryShowDialog shows later.
        if ("1".equals(data.isUpAndr)) {
            if (!data.isNewUpdateStyle()) {
                showOldStyleUpdateDialog(newVersion, data);
            } else {
                showNewStyleUpdateDialog(data);
            }
            dialogEvent.shouldShowUpdateDialog = true;
            DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_UPGRADE",
                    new Pair<String, String>("version", AppDeviceInfo.versionName));
        }
        tryShowDialog();
    }
    /**
     * Builds but does not show the dialog; it uses the same confirm and cancel listeners as the
     * old style.
     */
    private void showNewStyleUpdateDialog(AppInfoBean data) {
        if (data == null) return;
        HongbaoDialog dialog = new HongbaoDialog(mActivity, createUpgradeConfirmListener(), createUpgradeCancelListener());
        dialog.setOwnerActivity(mActivity);
        dialog.bindInfo(data);
        dialog.setCancelVisible("".equals(forcedUpdate));
        updateDialog = dialog;
    }
    /**
     * TMK 微信
     */
    private void onTMKWeChatLoaded(FastBaseResp data) {
        // The factory is built from the first successful response only; later responses refresh
        // the globals and the prepared dialog but not the factory's data.
        if (data != null && data.isSuccessful()) {
            if (dialogEvent == null) {
                dialogEvent = new DialogEvent();
            }

            if (weChatDialogFactory == null)
            {
                weChatDialogFactory = new TMKWeChatGuideDialogFactory(getActivity(), (TMKWeChatBean) data.res);
            }

            saveWechatGlobalParams((TMKWeChatBean) data.res);
            dialogEvent.tmkWeChatInfoFinished = true;
            prepareWechatGuideDialog((TMKWeChatBean) data.res);
            tryShowDialog();
        }

        // Posted sticky on every result, including failures and null, so later subscribers receive
        // the latest WeChat response.
        EventBus.getDefault().postSticky(new TalkClassEvent(2020, data));
    }
    /**
     * A failed response leaves canaryReleaseRequestFinished unset, so tryShowDialog never offers
     * the canary dialog.
     */
    private void onCanaryReleaseLoaded(FastBaseResp data) {
        if (data == null || !data.isSuccessful()) return;
        if (dialogEvent == null) {
            dialogEvent = new DialogEvent();
        }
        dialogEvent.canaryReleaseRequestFinished = true;
        dialogEvent.releaseResp = (CanaryReleaseResp) data.res;
        prepareCanaryRelease();
        tryShowDialog();
    }

    /**
     * Skipped when the stored update_time under canary_release_sp equals the response's. Otherwise
     * the dialog is built only when isShow is 1 and a download URL is present.
     */
    private void prepareCanaryRelease() {
        if(dialogEvent == null || dialogEvent.releaseResp == null) return;
        String updateTime = SpUtil.getString("canary_release_sp", "update_time", "");
        if(TextUtils.equals(updateTime, dialogEvent.releaseResp.updateTime)) {
            return;
        }
        CanaryReleaseResp result = dialogEvent.releaseResp;
        if(result.isShow != 1 || TextUtils.isEmpty((result).downloadUrl)) return;
        canaryReleaseDialog = new CanaryReleaseDialog(mActivity, dialogEvent.releaseResp);
    }

    /**
     * 用户协议状态，影响协议更新弹窗
     */
    private void onUserAgreementLoaded(FastBaseResp response) {
        // The finished flag is set even when the response is unusable; in that case no agreement
        // dialog flag is set and no event is posted.
        if (dialogEvent == null) {
            dialogEvent = new DialogEvent();
        }
        dialogEvent.userAgreementConfigFinished = true;
        if (response == null || response.res == null || ((UserAgreementConfigBean)response.res).getUserAgreement() == null) return;
        // The protocol dialog becomes eligible only when getAgreeUserAgreement returns 0.
        dialogEvent.shouldShowUpgradeAgreementDialog = (((UserAgreementConfigBean) response.res).getUserAgreement().getAgreeUserAgreement() == 0);
        tryShowDialog();

        // Posts a plain string event after the agreement config is handled.
        EventBus.getDefault().post("home_config_data");
    }

    /**
     * Receives DialogEvent posts on the main thread and only logs them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAchievementManagerEvent(DialogEvent event) {
        LevelLogger.logDebug("Achievement", "finished");
    }

    private void onPurchaseDialogDismissed(DialogInterface dialog) {
        purchaseDialog = null;
    }
    /**
     * Dismisses explicitly on cancel, then drops the reference like the dismiss path.
     */
    private void onPurchaseDialogCancelled(DialogInterface dialog) {
        dismiss(purchaseDialog);
        purchaseDialog = null;
    }
}
